/*
 * GridView adapter whose cells are TextViews labelled by labelOf. selected holds the highlighted
 * position and starts at 0. select changes it and redraws every cell. Subclasses change the label
 * by overriding labelOf.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.qwbook.R;
import com.app.qwbook.bean.PayInfolist;

import java.util.List;

// Grid of recharge options; the selected one is highlighted.
public class RechargeAdapter extends BaseAdapter {
    public final Context context;
    public final List<?> list;
    public int selected = 0;

    public RechargeAdapter(Context context, List<?> list) {
        this.context = context;
        this.list = list;
    }

    public void select(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    public String labelOf(Object item) {
        // The base label casts each item to PayInfolist, so the list must hold PayInfolist items;
        // money 50 gives "¥50".
        return "¥" + ((PayInfolist) item).getMoney();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is a recycled cell, so every state below is set again on each call, or old
        // highlights would stay.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_recharge, parent, false));
        view.setText(labelOf(list.get(position)));
        // The selected flag and the background are both set, so a reused cell loses the highlight
        // when it no longer holds the selected position.
        view.setSelected(position == selected);
        view.setBackgroundResource(position == selected ? R.color.itemSelected : R.color.itemNormal);
        return view;
    }
}
