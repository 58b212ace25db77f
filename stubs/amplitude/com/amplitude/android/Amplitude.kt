// Stand-in for the Amplitude analytics SDK: no events leave the device. The clients keep the
// tracked events in memory, in one list as Amplitude's servers would get them, and each its user id
// and device id.
package com.amplitude.android

import android.content.Context
import com.amplitude.android.events.BaseEvent
import com.amplitude.core.ServerZone

class Configuration(
    val apiKey: String,
    val context: Context,
    val flushQueueSize: Int = 30,
    val flushIntervalMillis: Int = 30000,
    val serverZone: ServerZone = ServerZone.US,
    val autocapture: Set<AutocaptureOption> = emptySet(),
)

enum class AutocaptureOption { SESSIONS, APP_LIFECYCLES, DEEP_LINKS, SCREEN_VIEWS }

class AutocaptureOptionsBuilder {
    internal val options = mutableSetOf<AutocaptureOption>()
    val sessions = AutocaptureOption.SESSIONS
    val appLifecycles = AutocaptureOption.APP_LIFECYCLES
    val deepLinks = AutocaptureOption.DEEP_LINKS
    val screenViews = AutocaptureOption.SCREEN_VIEWS

    operator fun AutocaptureOption.unaryPlus() {
        options += this
    }
}

fun autocaptureOptions(build: AutocaptureOptionsBuilder.() -> Unit): Set<AutocaptureOption> =
    AutocaptureOptionsBuilder().apply(build).options.toSet()

class Amplitude(val configuration: Configuration) {
    var userId: String? = null
        private set
    var deviceId: String? = null
        private set

    fun track(event: BaseEvent) {
        synchronized(events) { events += event }
    }

    fun setUserId(userId: String?) = apply { this.userId = userId }

    fun setDeviceId(deviceId: String) = apply { this.deviceId = deviceId }

    companion object {
        val events = mutableListOf<BaseEvent>()
    }
}
