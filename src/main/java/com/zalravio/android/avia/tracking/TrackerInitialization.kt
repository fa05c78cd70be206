/*
 * Brings AviaTracking's trackers in line with a new Config. Trackers whose keys are no longer
 * enabled are destroyed, or all of them when recreating. Missing ones are created, and only those
 * new ones are prepared concurrently with their snapshot and given the player info provider.
 * Prepare failures are logged rather than thrown, and the config is stored last.
 */
package com.zalravio.android.avia.tracking

import com.zalravio.android.avia.common.logging.AviaLog
import com.zalravio.android.avia.tracking.config.Config
import com.zalravio.android.avia.tracking.event.provider.TrackingPlayerInfoConsumer
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

internal class TrackerInitialization(
    private val config: Config,
    private val tracking: AviaTracking,
    private val recreateTrackers: Boolean
) {
    suspend fun run() {
            val newConfigKeys = config.getEnabledConfigs()
            tracking.trackers.keys.filter {
                recreateTrackers || it !in newConfigKeys
            }.forEach {
                tracking.destroyTracker(it)
            }
            // Taken after destruction, so with recreateTrackers every enabled key is created
            // again.
            val enabledTrackerKeys = tracking.trackers.keys.toList()
            val trackersToCreate = newConfigKeys.filter { it !in enabledTrackerKeys }
            trackersToCreate.forEach {
                tracking.createTracker(it)
            }
            val jobs = supervisorScope {
                tracking.trackers.filter { it.key in trackersToCreate }.map {
                    async {
                        it.value.prepare(config.getSnapshot(it.key))
                        (it.value as? TrackingPlayerInfoConsumer)?.let { consumer ->
                            consumer.setProvider(tracking.playerInfoProvider)
                        }
                    }
                }
            }
            // supervisorScope waits for every child, so each job has completed here, and one
            // failure doesn't cancel its siblings.
            val jobFailures = jobs.mapNotNull { it.getCompletionExceptionOrNull() }
            jobFailures.forEach {
                AviaLog.Loggers.w("tracker prepare error: ${it.message}", it)
            }
            tracking.config = config
            tracking.dataSources["config"] = config
        }
}
