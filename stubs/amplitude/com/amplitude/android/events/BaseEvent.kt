// Stand-in for Amplitude's event (see com.amplitude.android.Amplitude).
package com.amplitude.android.events

open class BaseEvent {
    var eventType: String = ""
    var eventProperties: MutableMap<String, Any?>? = null
}
