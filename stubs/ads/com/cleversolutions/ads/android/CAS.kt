// Stand-in for the CAS entry point (see com.cleversolutions.ads.MediationManager): builds the one
// mediation manager of the app, which never has an ad to show.
package com.cleversolutions.ads.android

import android.app.Activity
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.MediationSettings

object CAS {
    @Volatile
    @JvmStatic
    var manager: MediationManager? = null
        private set

    @JvmStatic
    val settings: MediationSettings = MediationSettings()

    @JvmStatic
    fun buildManager() = ManagerBuilder()

    class ManagerBuilder internal constructor() {
        private var managerId = ""
        private val adTypes = mutableSetOf<AdType>()
        private var testAdMode = false

        fun withManagerId(id: String) = apply { managerId = id }
        fun withAdTypes(vararg types: AdType) = apply { adTypes += types }
        fun withTestAdMode(test: Boolean) = apply { testAdMode = test }
        fun initialize(activity: Activity): MediationManager =
            MediationManager(managerId, adTypes.toSet()).also { manager = it }
    }
}
