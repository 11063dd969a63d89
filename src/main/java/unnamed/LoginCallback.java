/*
 * Reports a login: the user info on success, or a bare error signal.
 */
package unnamed;

import com.app.qwbook.bean.LoginReqUserInfo;

public interface LoginCallback {
    void onLoginSuccess(LoginReqUserInfo loginReqUserInfo);

    void onError();
}
