/*
 * Helpers that build a real auth stack for Robolectric tests. serverClient builds the app's
 * network graph through NetworkClientModule against a given base URL, authInteractor puts the real
 * auth interactor and repository over that client, and runWithMainLooper drives their suspend
 * calls. The client must be built first, since authInteractor takes it. The
 * HeaderInterceptorProvider returned beside the client is what callers dispose when they are done.
 * The billing hooks are inline objects with fixed results.
 */
package com.valvorix.core.core_auth

import android.os.Looper
import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionProfileIdInteractor
import com.valvorix.common.common_bl.user.domain.AddPremiumForCurrentUserInteractor
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.core_auth.data.firebase.FirebaseAuthServicesImpl
import com.valvorix.core.core_auth.data.repository.auth.AuthRepositoryImpl
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractorImpl
import com.valvorix.core.core_network.di.NetworkClientModule
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider
import com.valvorix.core.core_network.mapper.UserMapper
import com.valvorix.core.core_network.source.impl.AuthNetworkSourceImpl
import com.valvorix.core.core_settings.di.SettingsComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The Apollo client the network module builds, pointed at the content server, with its header interceptor. */
fun serverClient(url: String, utils: AppComponent, locale: String = "uk"): Pair<ApolloClient, HeaderInterceptorProvider> {
    val app = RuntimeEnvironment.getApplication()
    val module = NetworkClientModule()
    // Only baseApiUrl, deviceId and the locale carry real values. The locale string, "uk" by
    // default, feeds both appLocale and localeCode, and ads are off with zero feed frequencies.
    val data = AppInitialData(
        productionBaseUrl = "", userId = "", authToken = "", antiDDOSHeader = "",
        baseApiUrl = url, deviceId = "device-1", pushToken = "",
        appLocale = Locale(locale), localeCode = locale, isNetworkMonitorEnabled = false,
        isFirebaseTestAppEnabled = false, isLogServerIsEnabled = false, isAdDisabled = true,
        hasActiveSubscription = false, adNativeNewsFeedFrequency = 0, adNativePostsFeedFrequency = 0,
        adInterstitialScreenNumbersRaw = "", isFakePremiumEnabled = false,
    )
    val headers = module.provideHeaderInterceptorProvider(data, app, utils.eventMediator, utils.dispatchers, utils.appTypeHolder)
    // As the app's start does: the session token published at sign-in goes on the requests.
    headers.scheduleHeaderInterceptorWork()
    val plugin = module.provideNetworkFlipperPlugin()
    // The header provider has to exist before the OkHttp client, which takes it. The Flipper
    // plugin from the line above is shared by the inspector initializer and the inspector
    // interceptor.
    val okHttp = module.provideOkHttpClient(
        headers,
        module.provideInspectorInitializer(app, plugin),
        module.provideInspectorInterceptor(plugin),
        module.provideNetworkCallInterceptor(utils.eventMediator, utils.dispatchers),
    )
    // The WebSocket engine is built from the same OkHttp client, and the message interceptor
    // passed to the Apollo client wraps that very engine.
    val engine = module.provideOkHttpWebSocketEngine(okHttp)
    val client = module.provideApolloClient(
        okHttp, engine, module.provideWebSocketMessageInterceptor(engine, utils.eventMediator, utils.dispatchers), data,
    )
    return client to headers
}

/** The auth interactor over the server's auth source; billing is unpaid, so no premium is added. */
fun authInteractor(client: ApolloClient, utils: AppComponent, settings: SettingsComponent): AuthInteractor = AuthInteractorImpl(
    userDataLocalSource = settings.userSettings,
    authRepository = AuthRepositoryImpl(AuthNetworkSourceImpl(client, UserMapper()), utils.resultHandler),
    authorizedStatusInteractor = utils.authNotification,
    firebaseAuthServices = FirebaseAuthServicesImpl(RuntimeEnvironment.getApplication()),
    dispatcherProvider = utils.dispatchers,
    getSubscriptionProfileIdInteractor = object : GetSubscriptionProfileIdInteractor {
        // Every call returns an error, so the interactor never gets a subscription profile id from
        // here.
        override suspend fun execute(): Result2<String> = Result2.Error(IllegalStateException("unpaid"))
    },
    addPremiumForCurrentUserInteractor = object : AddPremiumForCurrentUserInteractor {
        override suspend fun execute(profileId: String): Result2<Unit> = Result2.Success(Unit)
    },
    appScopeProvider = utils.mainDispatchers,
    eventMediator = utils.eventMediator,
)

/** Runs a suspend call off the main thread while the main looper keeps running (the interactor hops to it). */
fun <T> runWithMainLooper(block: suspend () -> T): T {
    @Suppress("OPT_IN_USAGE")
    val call = GlobalScope.async(Dispatchers.IO) { block() }
    // While the block waits on work posted to the main looper, this loop runs that looper every 5
    // ms so the work gets done. It has no limit of its own and ends only once the deferred
    // completes, normally or with an exception.
    while (!call.isCompleted) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    // getCompleted returns the block's result or rethrows the exception it ended with, so failures
    // surface in the calling test.
    @Suppress("OPT_IN_USAGE")
    return call.getCompleted()
}
