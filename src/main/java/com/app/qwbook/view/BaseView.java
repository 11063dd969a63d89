package com.app.qwbook.view;

// What every presenter's view offers: a message to the user.
public interface BaseView {
    void showToast(String msg);
}
