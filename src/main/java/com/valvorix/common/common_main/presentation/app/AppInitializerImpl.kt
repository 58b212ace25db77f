/*
 * Runs the application's one-time startup and applies the stored locale on request. initialize
 * hooks a process lifecycle observer and an activity watcher, then starts Firebase, Google Mobile
 * Ads, Adapty, OneSignal, subscriptions, ads, Monedata and connectivity tracking in a fixed order.
 * Adapty is activated before OneSignal and the Firebase instance-id fetch because both later send
 * identifiers to Adapty under the companion-object keys. Errors returned by Adapty callbacks are
 * logged, not thrown.
 */
package com.valvorix.common.common_main.presentation.app

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.adapty.Adapty
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyConfig
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OneSignal
import com.onesignal.user.subscriptions.IPushSubscriptionObserver
import com.onesignal.user.subscriptions.PushSubscriptionChangedState
import com.valvorix.common.common_main.CommonStringIds
import com.valvorix.common.common_main.push.firebase.FirebaseAppInitializer
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.extension.supportsMonedata
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager
import io.monedata.Monedata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppInitializerImpl(
    private val appInitialData: AppInitialData,
    private val adsManager: AdsManager,
    private val premiumSubscriptionsManager: SubscriptionsManager,
    private val commonUtilsApi: AppComponent,
    private val headerInterceptorProvider: HeaderInterceptorProvider,
    private val appTypeHolder: AppTypeHolder,
    private val firebaseProvider: FirebaseAppInitializer
) : AppInitializer {
    override fun initialize(app: Application, applicationId: String) {
        val context = app.applicationContext

        val applicationLifecycleObserver = commonUtilsApi.appLifecycleObserver
        // Registers on the process-wide lifecycle, so the observer sees the whole app going to
        // foreground and background rather than a single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(applicationLifecycleObserver)

        initFirebase()
        // Ads start inside a coroutine on the main dispatcher scope, so MobileAds initialization
        // is only queued here and may finish after initialize returns.
        initGoogleAds(app, commonUtilsApi.mainDispatchers.main)
        headerInterceptorProvider.scheduleHeaderInterceptorWork()
        commonUtilsApi.activitiesWatcher.observe(app)
        // Must stay before initOneSignal and fetchFirebaseInstanceId: both send integration
        // identifiers to Adapty, and an existing push subscription id is sent as soon as OneSignal
        // starts.
        activateAdapty(app);
        initOneSignal(app)
        premiumSubscriptionsManager.init(app)
        adsManager.init()
        initMonedata(app)
        initTracking()

        initOptionalSdk()
        // Runs last; the instance id arrives asynchronously through a success listener and is then
        // forwarded to Adapty.
        fetchFirebaseInstanceId(app)
    }

    override fun applyLocale(app: Application) {
        // The same locale is applied twice: once to the Application's resources and once as the
        // current locale kept by the language component.
        val appLocale = appInitialData.appLocale
        Logger.logInfo("Locale to set ${appLocale.country} ${appLocale.language}")
        commonUtilsApi.language.setAppLocale(app, appLocale)
        commonUtilsApi.language.setCurrentLocale(appLocale)
    }

    private fun attachOneSignalId(subscriptionId: String) {
        Logger.log("OneSignalSubscriptionId attach to Adapty: $subscriptionId")
        // Links the push subscription to the Adapty profile; a failure only reaches the callback,
        // where it is logged.
        Adapty.setIntegrationIdentifier(OneSignalSubscriptionId, subscriptionId) { error ->
            logOneSignalAdaptyError(error)
        }
    }

    private fun logOneSignalAdaptyError(error: AdaptyError?) {
        error?.let { Logger.logException(it) }
    }

    private fun activateAdapty(context: Context) {
        // The device id becomes Adapty's customer user id, so the Adapty profile is keyed to this
        // device; the builder itself receives the stringAppName resource.
        val deviceId = appInitialData.deviceId
        val configuration = AdaptyConfig
            .Builder(context.getString(CommonStringIds.stringAppName))
            .withCustomerUserId(deviceId)
            .build()

        Adapty.activate(context, configuration)
    }

    private fun initFirebase() {
        firebaseProvider.refreshToken()
    }

    private fun initGoogleAds(context: Context, mainScope: CoroutineScope) {
        mainScope.launch {
            MobileAds.initialize(context) { status ->
                logInitStatus(status)
            }
            // Muting is requested right after initialization is requested, in the same coroutine,
            // without waiting for the status callback.
            MobileAds.setAppMuted(true)
        }
    }

    private fun logInitStatus(status: InitializationStatus) {
        Logger.log("GOOGLE ADS INIT STATUS: ${status.adapterStatusMap}")
    }

    private fun initOptionalSdk() {
        if (appInitialData.isLogServerIsEnabled) {
            commonUtilsApi.logger.initialize()
        }
    }

    private fun initMonedata(application: Application) {
        if (appTypeHolder.appType.supportsMonedata()) {
            // The id is read from the stringError resource; a blank value skips Monedata entirely,
            // as does an app type without Monedata support.
            val monedataId = commonUtilsApi.resourceManager.getString(CommonStringIds.stringError)
            if (monedataId.isNotBlank()) {
                Monedata.initialize(application, monedataId, true)
            }
        }
    }

    private fun initTracking() {
        commonUtilsApi.networkConnectivity.start()
    }

    private fun initOneSignal(context: Context) {
        // A blank app id skips both OneSignal initialization and the subscription observer, so
        // nothing from push is attached to Adapty.
        val oneSignalAppId = context.getString(CommonStringIds.stringLoading)
        if (oneSignalAppId.isNotBlank()) {
            OneSignal.initWithContext(context, oneSignalAppId)
            observePushSubscription()
        }
    }

    private fun fetchFirebaseInstanceId(context: Context) {
        FirebaseAnalytics.getInstance(context).appInstanceId.addOnSuccessListener { instanceId ->
            sendFirebaseInstanceId(instanceId)
        }
    }

    private fun sendFirebaseInstanceId(instanceId: String?) {
        instanceId?.let {
            Adapty.setIntegrationIdentifier(FirebaseInstanceId, instanceId) { error ->
                logFirebaseAdaptyError(error)
            }
        }
    }

    private fun logFirebaseAdaptyError(error: AdaptyError?) {
        error?.let { Logger.logException(it) }
    }

    private fun observePushSubscription() {
        with(OneSignal.User.pushSubscription) {
            // Sends an id that is already present at startup; the observer then sends the current
            // id again on each later subscription change.
            if (id.isNotBlank()) attachOneSignalId(OneSignal.User.pushSubscription.id)

            addObserver(object : IPushSubscriptionObserver {
                override fun onPushSubscriptionChange(state: PushSubscriptionChangedState) {
                    attachOneSignalId(state.current.id)
                }
            })
        }
    }

    companion object {
        private const val OneSignalSubscriptionId = "one_signal_subscription_id"
        private const val FirebaseInstanceId = "firebase_app_instance_id"
    }
}
