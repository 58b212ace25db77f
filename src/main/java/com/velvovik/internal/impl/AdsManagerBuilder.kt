/*
 * Collects manager options through chained ManagerBuilder calls and turns them into a
 * MediationManager. build wraps the Activity in a context service and passes it to createManager.
 * Outside the main process that returns a NoOpMediationManager. Otherwise it fills in or rejects
 * an empty CAS ID, reuses a live manager already registered under that ID, or constructs an
 * AdsManager from this builder.
 */
package com.velvovik.internal.impl

import android.app.Activity
import android.util.Log
import com.velvovik.internal.services.Session
import com.velvovik.mediation.ContextService
import com.velvovik.sdk.MobileAds
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.ConsentFlow
import com.cleversolutions.ads.InitializationListener
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.android.CAS.ManagerBuilder

internal class AdsManagerBuilder : ManagerBuilder {

    @JvmField
    var contextService: ContextService? = null
    @JvmField
    var casId = ""
    @JvmField
    var demoAllowed = false
    /**
     * Starts at 7 and is replaced as a whole by withAdTypes.
     */
    @JvmField
    var adTypeMask = 7
    @JvmField
    var secondaryId = ""
    @JvmField
    val extras = HashMap<String, Any>()
    @JvmField
    var pendingNetwork: String? = null
    @JvmField
    var unusedName: String? = null
    @JvmField
    var managerRef: InitializationListener? = null

    override fun withAdTypes(vararg adTypes: AdType): ManagerBuilder {
        // The mask is reset before each type's flag is OR-ed in. An empty call leaves 0, and
        // repeated types add nothing.
        adTypeMask = 0
        for (type in adTypes) adTypeMask = adTypeMask or type.toFlag()
        return this
    }

    override fun withTestAdMode(enable: Boolean): ManagerBuilder {
        demoAllowed = enable
        return this
    }

    override fun build(context: Activity): MediationManager {
        return createManager(Session.createContextService(context))
    }

    override fun withCasId(casId: String): ManagerBuilder {
        this.casId = casId
        return this
    }

    fun createManager(contextService: ContextService): MediationManager {
        val context = contextService.getApplication()
        if (!MobileAds.isMainProcess(context)) {
            Log.d("CAS.AI",
                "Second process initialized!\n" +
                        "The second process could be created by services such as Yandex App Metric.\n" +
                        "The code in the Application.onCreate() method runs for each processes.\n" +
                        "Make sure the third party libraries is initialized in the main process only."
            )
            // In a secondary process, debug logging is turned off and only the Yandex adapter hook
            // runs. Any failure there is ignored.
            Session.debugMode = false
            try {
                Session.networks.findAdapter("Yandex").initMainFromSecondProcess(context)
            } catch (ignored: Throwable) {
            }
            return NoOpMediationManager(casId)
        }

        // Stored only on the main-process path, before this builder is handed to AdsManager.
        this.contextService = contextService

        if (casId.isEmpty()) {
            // An empty ID becomes "demo" only when test ad mode is on. Otherwise the call logs an
            // error and throws.
            if (demoAllowed) {
                casId = "demo"
            } else {
                Log.e(
                    "CAS.AI",
                    "The CAS ID cannot be empty. You can use .withCasId(BuildConfig.APPLICATION_ID) to set CAS ID for your application."
                )
                throw RuntimeException("The CAS ID cannot be empty. You can use .withCasId(BuildConfig.APPLICATION_ID) to set CAS ID for your application.")
            }
        }
        // If the map has no entry for this ID, or its get() returns null, the code falls through
        // and builds a new AdsManager.
        val foundReference = Session.managers[casId]
        val found = foundReference?.get()
        if (found != null) {
            if (Session.debugMode) Log.d("CAS.AI", "MediationManager with ID $casId already initialized")
            return found
        }
        return AdsManager(this)
    }

    fun getAdTypeMask(): Int = adTypeMask

    fun getConsentFlow(): ConsentFlow? = null

    fun getCasId(): String = casId
}
