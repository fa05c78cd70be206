package com.zalravio.android.avia.common.event

import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * A configurable event bus class powered by coroutines and flows for type-safe event publishing and
 * subscribing to those events. Publishing an event is as easy as calling the post method, and
 * subscribing and unsubscribing is just a matter of calling subscribe or unsubscribe and passing in
 * the listener.
 */
class EventBus<E : Event>(
  private val parentScope: CoroutineScope = MainScope(),
) {

  private var collectJob: Job? = null
  private val listenersByTopic = Collections.synchronizedMap(HashMap<String, MutableSet<EventListener<E>>>())

  /**
   * With no replay or buffer, emit suspends until every active collector takes the event, and
   * events posted while no collector runs are dropped.
   */
  private val events = MutableSharedFlow<E>()

  /**
   * Subscribe a listener to have their onEvent method called when an event occurs.
   *
   * @param listener The object that should be called when a specific event occurs
   * @param topics The events for which the listener is concerned
   */
  @JvmOverloads
  fun subscribe(
    listener: EventListener<E>,
    topics: List<String> = listener.topics()
  ) {
    // A listener with no topics returns here before the collector starts, so it never receives
    // events.
    if (topics.isEmpty()) {
      return
    }
    // The collector starts on the first non-empty subscribe and starts again after close().
    if (collectJob == null) {
      collectJob = parentScope.launch {
        // The listener set is copied before dispatch so onEvent may subscribe or unsubscribe
        // without changing the set being iterated.
        events.collect { event ->
          listenersByTopic[event.topic]?.toList()?.forEach { it.onEvent(event) }
        }
      }
    }

    topics.forEach { topic ->
      listenersByTopic.getOrPut(topic) {
        Collections.synchronizedSet(mutableSetOf())
      }.add(listener)
    }
  }

  /**
   * Unsubscribe a listener from receiving event notifications. If no topics are provided,
   * the listener is removed from its own topics.
   *
   * @param listener The object from which the event should be removed
   * @param topics The event types for which the listener is no longer concerned
   */
  @JvmOverloads
  fun unsubscribe(
    listener: EventListener<E>,
    topics: List<String> = listener.topics()
  ) {
    topics.forEach { topic ->
      listenersByTopic[topic]?.let { listeners ->
        listeners.remove(listener)
        // Empty topics are removed so the isEmpty check below shows whether any listener remains.
        if (listeners.isEmpty()) {
          listenersByTopic.remove(topic)
        }
      }
    }
    // Once the last listener is gone, collection stops until the next subscribe.
    if (listenersByTopic.isEmpty()) {
      close()
    }
  }

  /**
   * Publish an event to notify subscribed listeners that the event has occurred.
   */
  fun post(event: E) {
    // Emitting in a new coroutine keeps post from suspending the caller.
    parentScope.launch {
      events.emit(event)
    }
  }

  fun close() {
    collectJob?.cancel()
    collectJob = null
  }

}
