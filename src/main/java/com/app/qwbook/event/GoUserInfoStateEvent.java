package com.app.qwbook.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

// Asks the main screen to show the page at index.
public class GoUserInfoStateEvent implements LiveEvent {
    public final int index;

    public GoUserInfoStateEvent(int index) {
        this.index = index;
    }
}
