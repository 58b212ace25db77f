/*
 * Builds the OkHttp client and web socket engine through NetworkClientModule's providers, as the
 * app's dependency graph would, and checks that a message the server sends on a raw socket opened
 * with that engine reappears on the event mediator as a SocketPacketModel. The Apollo client is
 * built only for its side effect; a collector on the mediator records published packets while the
 * test sends a graphql-ws connection_init and waits for the server's answer to show up among them.
 */
package com.valvorix.core.core_network.ws

import android.app.Application
import com.apollographql.apollo.api.http.HttpHeader
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData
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
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/** The chat web socket: the engine NetworkClientModule gives Apollo, and its packets on the event mediator. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatSocketTest {
    private val server = ContentServer().apply { start(0) }

    @After
    fun stop() = server.stop()

    @Test
    fun packetsReceivedOnTheSocketArePublishedOnTheEventMediator() = runBlocking {
        val utils = buildAppComponent()
        val module = NetworkClientModule()
        // Besides baseApiUrl pointing at the local server, the device id and the locale, the
        // fields are empty, zero or false, except isAdDisabled.
        val data = AppInitialData(
            productionBaseUrl = "", userId = "", authToken = "", antiDDOSHeader = "",
            baseApiUrl = server.url(), deviceId = "device-1", pushToken = "",
            appLocale = Locale("uk"), localeCode = "uk", isNetworkMonitorEnabled = false,
            isFirebaseTestAppEnabled = false, isLogServerIsEnabled = false, isAdDisabled = true,
            hasActiveSubscription = false, adNativeNewsFeedFrequency = 0, adNativePostsFeedFrequency = 0,
            adInterstitialScreenNumbersRaw = "", isFakePremiumEnabled = false,
        )
        val app = RuntimeEnvironment.getApplication()
        val headers = module.provideHeaderInterceptorProvider(data, app, utils.eventMediator, utils.dispatchers, utils.appTypeHolder)
        val plugin = module.provideNetworkFlipperPlugin()
        val okHttp = module.provideOkHttpClient(
            headers,
            module.provideInspectorInitializer(app, plugin),
            module.provideInspectorInterceptor(plugin),
            module.provideNetworkCallInterceptor(utils.eventMediator, utils.dispatchers),
        )
        val engine = module.provideOkHttpWebSocketEngine(okHttp)
        // Building the client starts the interceptor that republishes the socket's packets.
        module.provideApolloClient(okHttp, engine, module.provideWebSocketMessageInterceptor(engine, utils.eventMediator, utils.dispatchers), data)
        val published = mutableListOf<SocketPacketModel>()
        // Unconfined runs the launched collector in this thread until its first suspension, so it
        // subscribes to the mediator before the socket is opened.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch {
            utils.eventMediator.observe("socket_packet").map { it.value }
                .filterIsInstance<SocketPacketModel>().collect { published += it }
        }

        // The interceptor starts collecting on a background thread; give it time to subscribe.
        delay(300)
        val connection = engine.open(
            server.url().replaceFirst("http", "ws"),
            listOf(HttpHeader("Sec-WebSocket-Protocol", "graphql-ws")),
        )
        connection.send("{\"type\":\"connection_init\",\"payload\":{}}")
        val answer = connection.receive()

        assertTrue(answer.contains("connection_ack"))
        // Polls every 10 ms for a packet whose payload equals the ack text; after 5 seconds
        // withTimeout throws and fails the test.
        withTimeout(5_000) { while (published.none { it.payload == answer }) delay(10) }
        connection.close()
        // Cancelling the scope stops the mediator collector so it does not outlive the test.
        scope.cancel()
    }
}
