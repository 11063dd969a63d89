/*
 * Event that WXPayEntryActivity posts with WeChat's errCode as text and a message matching it.
 */
package com.app.qwbook.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

// WeChat's pay answer: code "0" is paid.
public class WXPayStateEvent implements LiveEvent {
    public final String code;
    public final String msg;

    public WXPayStateEvent(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
