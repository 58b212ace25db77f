// Stand-in for the Snowplow tracker's events (see com.snowplowanalytics.snowplow.Snowplow).
package com.snowplowanalytics.snowplow.event

import java.util.UUID

interface Event

/**
 * A null screenId stays null here, whereas Snowplow's ScreenView makes a random one.
 */
class ScreenView(val name: String, val screenId: UUID? = null) : Event

class Structured(val category: String, val action: String) : Event {
    var label: String? = null
        private set
    var property: String? = null
        private set

    fun label(label: String?) = apply { this.label = label }
    fun property(property: String?) = apply { this.property = property }
}

class DeepLinkReceived(val url: String) : Event {
    var referrer: String? = null
        private set

    fun referrer(referrer: String?) = apply { this.referrer = referrer }
}
