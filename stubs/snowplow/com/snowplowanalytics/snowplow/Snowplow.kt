// Stand-in for the Snowplow tracker (v2+ API): there is no collector here, so nothing is sent.
// The tracker keeps the events it is given, in memory, for as long as the app runs.
package com.snowplowanalytics.snowplow

import android.content.Context
import com.snowplowanalytics.snowplow.configuration.Configuration
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.event.Event
import java.util.UUID

class TrackerController internal constructor(
    val namespace: String,
    val network: NetworkConfiguration,
    val configurations: List<Configuration>,
) {
    val events = mutableListOf<Event>()

    fun track(event: Event): UUID {
        synchronized(events) { events += event }
        return UUID.randomUUID()
    }
}

object Snowplow {
    @Volatile
    var defaultTracker: TrackerController? = null
        private set

    fun createTracker(
        context: Context,
        namespace: String,
        network: NetworkConfiguration,
        vararg configurations: Configuration,
    ): TrackerController =
        TrackerController(namespace, network, configurations.toList()).also { defaultTracker = it }
}
