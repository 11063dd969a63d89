/*
 * Empty marker event; observers on LiveEventBus react to its arrival alone.
 */
package com.app.qwbook.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class LogoutstateEvent implements LiveEvent {
}
