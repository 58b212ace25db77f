/*
 * A mediation manager that does nothing: it keeps the given ID, reports debug off and not
 * initialized, and ignores show and stop. createManager returns it outside the main process.
 */
package com.velvovik.internal.impl

import android.app.Activity
import com.velvovik.sdk.base.EventList
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.MediationManager

internal class NoOpMediationManager(override val managerId: String) : MediationManager {

    override val baseSettings: EventList = EventList()
    override val debugMode: Boolean
        get() = false
    override val isInitialized: Boolean
        get() = false

    override fun show(activity: Activity, callback: AdCallback?) {
    }

    override fun stop() {
    }
}
