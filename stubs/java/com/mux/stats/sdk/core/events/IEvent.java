// Stand-in for the Mux Data core SDK (not served): an event sent through an EventBus.
package com.mux.stats.sdk.core.events;

public interface IEvent {
    String getType();
}
