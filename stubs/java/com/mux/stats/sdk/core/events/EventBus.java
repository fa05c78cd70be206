// Stand-in for the Mux Data core SDK (not served): dispatches each event to the listeners added, in order.
package com.mux.stats.sdk.core.events;

import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private final CopyOnWriteArrayList<IEventListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(IEventListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void removeListener(IEventListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /** A null event is ignored. */
    public void dispatch(IEvent event) {
        if (event == null) {
            return;
        }
        for (IEventListener listener : listeners) {
            listener.handle(event);
        }
    }
}
