/*
 * Builds an OkHttpClient from NetworkClientModule's provider methods and points it at a local
 * ContentServer on a free port. The client is assembled from a header interceptor provider, an
 * inspector initializer, an inspector interceptor and a network-call interceptor. Requests go out
 * as raw GraphQL POSTs, so anything beyond the body comes from the interceptors. One test collects
 * the network_call_request events published through the event mediator and checks the recorded
 * headers. The other publishes an auth_token event and waits until later calls are accepted.
 */
package com.valvorix.core.core_network.interceptor

import android.app.Application
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.inner_tools.NetworkCallRequest
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.core.core_network.di.NetworkClientModule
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
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/** The OkHttp client NetworkClientModule builds for Apollo, against the content server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeaderInterceptorTest {
    /**
     * start(0) lets the server pick a free port. server.url() is read only after that, so
     * baseApiUrl below points at the running server.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val module = NetworkClientModule()
    /**
     * deviceId, pushToken and localeCode reappear as header values in the first test, and
     * baseApiUrl is both the request target and the expected endpoint. The assertions read none of
     * the other fields.
     */
    private val data = AppInitialData(
        productionBaseUrl = "", userId = "", authToken = "", antiDDOSHeader = "",
        baseApiUrl = server.url(), deviceId = "device-1", pushToken = "push-1",
        appLocale = Locale("uk"), localeCode = "uk", isNetworkMonitorEnabled = true,
        isFirebaseTestAppEnabled = false, isLogServerIsEnabled = false, isAdDisabled = true,
        hasActiveSubscription = false, adNativeNewsFeedFrequency = 0, adNativePostsFeedFrequency = 0,
        adInterstitialScreenNumbersRaw = "", isFakePremiumEnabled = false,
    )
    /**
     * The provider gets the same event mediator and dispatchers that the tests publish to and
     * collect from. stop() disposes it after each test.
     */
    private val headers = module.provideHeaderInterceptorProvider(
        data, RuntimeEnvironment.getApplication(), utils.eventMediator, utils.dispatchers, utils.appTypeHolder,
    )
    /**
     * The Flipper plugin is created once and handed to both the inspector initializer and the
     * inspector interceptor, so they share one instance.
     */
    private val client: OkHttpClient = module.provideNetworkFlipperPlugin().let { plugin ->
        module.provideOkHttpClient(
            headers,
            module.provideInspectorInitializer(RuntimeEnvironment.getApplication(), plugin),
            module.provideInspectorInterceptor(plugin),
            module.provideNetworkCallInterceptor(utils.eventMediator, utils.dispatchers),
        )
    }

    /**
     * Sends the query as a JSON body to baseApiUrl and parses the whole response. body!! requires
     * a body to be present, and use closes the response once it has been read.
     */
    private fun post(query: String): JSONObject = client.newCall(
        Request.Builder().url(data.baseApiUrl)
            .post(JSONObject().put("query", query).toString().toRequestBody("application/json".toMediaType()))
            .build(),
    ).execute().use { JSONObject(it.body!!.string()) }

    /**
     * Walks data.authMutations.emailPasswordSignin.session.token. Any missing level makes
     * getJSONObject throw, which fails the test.
     */
    private fun signIn(): String = post(
        "mutation { authMutations { emailPasswordSignin(email: \"fan@example.com\", password: \"dynamo1927\") " +
            "{ session { token } } } }",
    ).getJSONObject("data").getJSONObject("authMutations").getJSONObject("emailPasswordSignin")
        .getJSONObject("session").getString("token")

    /**
     * Reacts to one news object. The second test reads the presence of an errors key in the answer
     * as the sign that the call was rejected.
     */
    private fun like(): JSONObject = post(
        "mutation { reactionsMutations { react(input: {objectID: \"7001\", objectClass: NEWS, reactionType: LIKE}) " +
            "{ object { likeCount } } } }",
    )

    @After
    fun stop() {
        // Disposed before the server stops, so the provider's work does not outlive the test.
        headers.dispose()
        server.stop()
    }

    @Test
    fun everyCallCarriesTheAppHeadersAndIsLoggedForTheNetworkMonitor() = runBlocking {
        val logged = mutableListOf<NetworkCallRequest>()
        // Unconfined starts the collector on the calling thread and runs it until its first
        // suspension, so it is subscribed before signIn() sends anything.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch {
            // Event values are filtered to NetworkCallRequest, so other payload types on this key
            // are ignored.
            utils.eventMediator.observe("network_call_request").map { it.value }
                .filterIsInstance<NetworkCallRequest>().collect { logged += it }
        }

        signIn()

        // The event may be recorded after execute() returns, so the list is polled every 10 ms for
        // up to 5 s before the first entry is taken.
        val request = withTimeout(5_000) { while (logged.isEmpty()) delay(10); logged.first() }
        assertEquals(server.url(), request.endpoint)
        assertEquals("fc_dynamo_kiev", request.headers["x-valvorix-app"])
        assertEquals("device-1", request.headers["X-device-id"])
        assertEquals("uk", request.headers["x-language"])
        assertEquals("push-1", request.headers["x-push-token"])
        // No auth_token event has been published in this test, so the first call carries no auth
        // header.
        assertEquals(null, request.headers["X-Auth-Token"])
        assertTrue(request.payload.contains("emailPasswordSignin"))
        // Cancels the collector so it stops listening once the assertions have passed.
        scope.cancel()
    }

    @Test
    fun theTokenOfASignInIsSentWithLaterCallsOnceItsEventIsPublished() = runBlocking {
        // Called before any request, so the provider's scheduled work is already running when the
        // auth_token event is published below.
        headers.scheduleHeaderInterceptorWork()
        // Before any token is published the like is rejected. This shows that the later success
        // comes from the token.
        assertTrue(like().has("errors"))

        val token = signIn()
        // The event is published again after every rejected attempt, because the provider's
        // scheduled work may not pick up the first one in time. The loop ends at the first answer
        // without errors, or fails after 5 s.
        val liked = withTimeout(5_000) {
            var answer = like()
            while (answer.has("errors")) {
                utils.eventMediator.publish(BooleanEvent("auth_token", token))
                delay(20)
                answer = like()
            }
            answer
        }
        // The rejected attempts in the loop add nothing, so a likeCount of 1 shows that only the
        // accepted call counted.
        assertEquals(1, liked.getJSONObject("data").getJSONObject("reactionsMutations")
            .getJSONObject("react").getJSONObject("object").getInt("likeCount"))
    }
}
