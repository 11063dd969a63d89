/*
 * Data-free marker event; receiving it on LiveEventBus is the entire message.
 */
package com.app.qwbook.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class RefreshUserInfoStateEvent implements LiveEvent {
}
