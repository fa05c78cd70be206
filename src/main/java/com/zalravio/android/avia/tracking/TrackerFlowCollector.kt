/*
 * Runs each emitted action inline and logs any Exception instead of rethrowing it, so one failing
 * action doesn't end collection.
 */
package com.zalravio.android.avia.tracking

import com.zalravio.android.avia.common.logging.AviaLog
import kotlinx.coroutines.flow.FlowCollector

internal object TrackerFlowCollector : FlowCollector<() -> Unit> {

    override suspend fun emit(value: () -> Unit): Unit = try {
        value.invoke()
    } catch (e: Exception) {
        AviaLog.Loggers.e("TrackerFlow exception: ${e.message}", e)

    }
}
