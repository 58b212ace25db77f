package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.inner_tools.NetworkCallRequest
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.core.core_network.di.NetworkClientModule
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider
import com.valvorix.core.core_network.mapper.CountryMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.UserMapper
import com.valvorix.core.core_network.models.AuthResponse
import contentserver.ContentServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** The app's client chain (NetworkClientModule), pointed at the content server stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkClientTest {
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val module = NetworkClientModule()
    private lateinit var headers: HeaderInterceptorProvider

    private fun client(language: String = "uk"): ApolloClient {
        val app = RuntimeEnvironment.getApplication()
        val data = AppInitialData(
            productionBaseUrl = "", userId = "", authToken = "", antiDDOSHeader = "",
            baseApiUrl = server.url(), deviceId = "device-1", pushToken = "push-1",
            appLocale = Locale(language), localeCode = language, isNetworkMonitorEnabled = true,
            isFirebaseTestAppEnabled = false, isLogServerIsEnabled = false, isAdDisabled = true,
            hasActiveSubscription = false, adNativeNewsFeedFrequency = 0, adNativePostsFeedFrequency = 0,
            adInterstitialScreenNumbersRaw = "", isFakePremiumEnabled = false,
        )
        headers = module.provideHeaderInterceptorProvider(data, app, utils.eventMediator, utils.dispatchers, utils.appTypeHolder)
        val plugin = module.provideNetworkFlipperPlugin()
        val okHttp = module.provideOkHttpClient(
            headers,
            module.provideInspectorInitializer(app, plugin),
            module.provideInspectorInterceptor(plugin),
            module.provideNetworkCallInterceptor(utils.eventMediator, utils.dispatchers),
        )
        val engine = module.provideOkHttpWebSocketEngine(okHttp)
        return module.provideApolloClient(
            okHttp, engine, module.provideWebSocketMessageInterceptor(engine, utils.eventMediator, utils.dispatchers), data,
        )
    }

    @After
    fun stop() {
        headers.dispose()
        server.stop()
    }

    @Test
    fun signInSendsTheAppHeadersAndLogsTheCall() = runBlocking {
        val source = AuthNetworkSourceImpl(client(), UserMapper())
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val logged = mutableListOf<NetworkCallRequest>()
        scope.launch {
            utils.eventMediator.observe("network_call_request").map { it.value }
                .filterIsInstance<NetworkCallRequest>().collect { logged += it }
        }

        val session = (source.signInWhenFirebaseFailed("fan@example.com", "dynamo1927") as Result2.Success<AuthResponse>).data
        val refused = source.signInWhenFirebaseFailed("fan@example.com", "wrong")

        assertEquals("u1", session.userId)
        assertEquals("Kyiv Fan", session.name)
        assertTrue(session.token.isNotEmpty())
        assertTrue(refused is Result2.Error)
        val request = withTimeout(5_000) { while (logged.isEmpty()) delay(10); logged.first() }
        assertEquals(server.url(), request.endpoint)
        assertEquals("fc_dynamo_kiev", request.headers["x-valvorix-app"])
        assertEquals("device-1", request.headers["X-device-id"])
        assertEquals("uk", request.headers["x-language"])
        assertEquals("push-1", request.headers["x-push-token"])
        assertTrue(request.payload.contains("AuthWhenFirebaseFailed"))
        scope.cancel()
    }

    @Test
    fun theSignInTokenFromTheAuthEventIsSentWithLaterCalls() = runBlocking {
        val apollo = client()
        headers.scheduleHeaderInterceptorWork()
        val votes = VoteNetworkSourceImpl(apollo, NetworkMapper())
        assertTrue(votes.submitVote("7001", ContentType.NEWS, VoteResult.VOTE_UP) is Result2.Error)

        val token = (AuthNetworkSourceImpl(apollo, UserMapper())
            .signInWhenFirebaseFailed("fan@example.com", "dynamo1927") as Result2.Success<AuthResponse>).data.token
        // The header provider follows the event the auth interactor publishes after a sign-in.
        val voted = withTimeout(5_000) {
            var result = votes.submitVote("7001", ContentType.NEWS, VoteResult.VOTE_UP)
            while (result !is Result2.Success<Int>) {
                utils.eventMediator.publish(BooleanEvent("auth_token", token))
                delay(20)
                result = votes.submitVote("7001", ContentType.NEWS, VoteResult.VOTE_UP)
            }
            result
        }
        assertTrue(voted.data >= 1)
    }

    @Test
    fun countriesAreMappedFromTheServerAnswerInTheAppLanguage() = runBlocking {
        val countries = CountryNetworkSourceImpl(client(language = "en"), CountryMapper()).getCountries()

        val ukraine = countries.first { it.code == "UA" }
        assertEquals("Ukraine", ukraine.name)
        assertTrue(ukraine.picture.endsWith("flag-ua.png"))
    }
}
