/*
 * Holds the My page's requests. User info and login both parse a User and call view.onSuccess,
 * told apart by the second argument: 0 for user info, 1 for login. sign parses a SignEntity and
 * hands it to onSignSuccess.
 */
package unnamed;

import com.app.qwbook.bean.SignEntity;
import com.app.qwbook.bean.User;
import com.app.qwbook.view.MyView;

public class MyPresenter extends BasePresenter<MyView> {

    public MyPresenter(MyView view) {
        super(view);
    }

    public void getUserInfo() {
        post("user/info", User.class, response -> view.onSuccess(response, 0));
    }

    public void sign() {
        post("user/sign", SignEntity.class, view::onSignSuccess);
    }

    // type names the login: one-click token, "qq", "SinaWeibo" or the WeChat payload
    public void login(String type, String data) {
        post("user/login", User.class, response -> view.onSuccess(response, 1), "type", type, "data", data);
    }
}
