// Stand-in for the Mux Data core SDK (not served): receives the events an EventBus dispatches.
package com.mux.stats.sdk.core.events;

public interface IEventListener {
    void handle(IEvent event);
}
