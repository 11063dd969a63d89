/*
 * RecyclerView adapter over the caller's list of ranked books. Each row shows a 1-based rank
 * before the title, plus the author. A tap passes that row's book to the listener. The adapter
 * keeps the list reference it was given, so the caller must notify it after changing that list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.qwbook.R;
import com.app.qwbook.bean.RankListEntity;

import java.util.List;

// One row per ranked book; a tap hands the book to the listener.
public class RankingListAdapter extends RecyclerView.Adapter<RankingListAdapter.Holder> {
    public final Context context;
    public final List<RankListEntity.Booklist> list;
    public RankingListOnItemListener listener;

    public RankingListAdapter(Context context, List<RankListEntity.Booklist> list) {
        this.context = context;
        this.list = list;
    }

    public void setRenkingListOnitemListener(RankingListOnItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_ranking_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The book is captured per bind, and each rebind of a recycled row replaces its click
        // listener, so taps always match the row's current book.
        RankListEntity.Booklist book = list.get(position);
        // Position 0 shows "1. " followed by the title.
        holder.title.setText((position + 1) + ". " + book.title);
        holder.author.setText(book.author);
        // The listener is read at click time, so one set after binding still works; with none set,
        // a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(book);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView author;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            author = itemView.findViewById(R.id.tv_author);
        }
    }
}
