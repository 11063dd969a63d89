/*
 * Recharge grid for VIP plans, labelled with the plan name, a space and the price: a plan named
 * Month at 68 shows "Month ¥68". setSelectedPosition just forwards to select.
 */
package unnamed;

import android.content.Context;

import com.app.qwbook.bean.VIPPayParameter;

import java.util.List;

public class VipRechargeAdapter extends RechargeAdapter {

    public VipRechargeAdapter(Context context, List<VIPPayParameter.Paylist> list) {
        super(context, list);
    }

    public void setSelectedPosition(int position) {
        select(position);
    }

    @Override
    public String labelOf(Object item) {
        VIPPayParameter.Paylist vip = (VIPPayParameter.Paylist) item;
        return vip.name + " ¥" + vip.getMoney();
    }
}
