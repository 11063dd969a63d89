package com.app.qwbook.view;

import com.app.qwbook.bean.SignEntity;
import com.app.qwbook.bean.User;

import unnamed.BaseResponse;

public interface MyView extends BaseView {
    // verifySuccess is 0 for a user info refresh, 1 after a login
    void onSuccess(BaseResponse<User> response, int verifySuccess);

    void onSignSuccess(BaseResponse<SignEntity> response);
}
