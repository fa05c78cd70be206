/*
 * Receiver contract: topics() names subscribed topics; onEvent gets matching events.
 */
package com.zalravio.android.avia.common.event

interface EventListener<E : Event> {
  fun topics(): List<String>
  fun onEvent(event: E)
}
