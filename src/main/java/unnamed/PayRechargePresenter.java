/*
 * Loads recharge options and places orders. pay shows the loading dialog before ordering, while
 * order posts alone. Any payType other than 1 goes as pay_type "2", parsed into WXPayEntity for
 * onOrderWXSuccess.
 */
package unnamed;

import com.app.qwbook.bean.PayParameter;
import com.app.qwbook.bean.WXPayEntity;
import com.app.qwbook.bean.ZFBPayEntity;
import com.app.qwbook.view.PayRechargeView;

public class PayRechargePresenter extends BasePresenter<PayRechargeView> {

    public PayRechargePresenter(PayRechargeView view) {
        super(view);
    }

    public void loadData() {
        post("pay/list", PayParameter.class, view::onSuccess);
    }

    // payType 1 is Alipay, 2 WeChat; type 1 is a recharge, 2 a VIP purchase
    public void pay(int payType, int type, String money) {
        showLoading();
        order(payType, type, money);
    }

    // Posts the order without the loading dialog
    public void order(int payType, int type, String money) {
        if (payType == 1) {
            // type is sent as a decimal string, so 2 becomes "2"; money is passed through
            // unchanged.
            post("pay/order", ZFBPayEntity.class, view::onOrderSuccess, "pay_type", "1", "type", type + "", "money", money);
        } else {
            post("pay/order", WXPayEntity.class, view::onOrderWXSuccess, "pay_type", "2", "type", type + "", "money", money);
        }
    }
}
