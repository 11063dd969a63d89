/*
 * Adds the VIP plan list and a user-info reload to the recharge presenter. createOrder calls order
 * directly, so unlike pay it shows no loading dialog.
 */
package unnamed;

import com.app.qwbook.bean.User;
import com.app.qwbook.bean.VIPPayParameter;
import com.app.qwbook.view.PayRechargeView;

public class PayVIPPresenter extends PayRechargePresenter {

    public PayVIPPresenter(PayRechargeView view) {
        super(view);
    }

    public void getVipPayList() {
        post("pay/viplist", VIPPayParameter.class, view::onvipSuccess);
    }

    public void createOrder(int payWay, int type, String money) {
        order(payWay, type, money);
    }

    public void getUserInfo() {
        post("user/info", User.class, view::onUserInfoSuccess);
    }
}
