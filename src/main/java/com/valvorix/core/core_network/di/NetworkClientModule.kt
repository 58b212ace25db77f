/*
 * Builds the networking stack: header, logging, network call and optional Flipper interceptors are
 * chained into one OkHttpClient, which in turn backs the OkHttpWebSocketEngine and the
 * ApolloClient. The provider methods hold no state and construct a new object on each call, so
 * sharing depends on the caller passing results onward. provideOkHttpClient needs the interceptor
 * providers first, and provideApolloClient needs the client, the web socket engine and the
 * WebSocketMessageInterceptor, which it starts before building.
 */
package com.valvorix.core.core_network.di

import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import com.apollographql.apollo.network.ws.SubscriptionWsProtocol
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_network.inspection.FlipperNetworkInspector
import com.valvorix.core.core_network.inspection.InspectorInitializer
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProviderImpl
import com.valvorix.core.core_network.interceptor.NetworkCallInterceptor
import com.valvorix.core.core_network.ws.OkHttpWebSocketEngine
import com.valvorix.core.core_network.ws.WebSocketMessageInterceptor
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class NetworkClientModule {

    fun provideHeaderInterceptorProvider(
        appInitialData: AppInitialData,
        context: Context,
        eventMediator: EventMediator,
        dispatcherProvider: CoroutineDispatchers,
        appTypeHolder: AppTypeHolder
    ): HeaderInterceptorProvider {
        // Session token, anti-DDOS header, device id, push token and locale are read from
        // appInitialData once, when this provider is built, and handed over as values.
        return HeaderInterceptorProviderImpl(
            context = context,
            sessionToken = appInitialData.authToken,
            antiDDOSHeader = appInitialData.antiDDOSHeader,
            deviceId = appInitialData.deviceId,
            pushToken = appInitialData.pushToken,
            locale = appInitialData.appLocale,
            eventMediator = eventMediator,
            dispatcherProvider = dispatcherProvider,
            appType = appTypeHolder.appType
        )
    }

    /**
     * The returned inspector's isEnabled flag is what provideOkHttpClient checks before adding the
     * Flipper interceptor.
     */
    fun provideInspectorInitializer(
        context: Context,
        networkFlipperPlugin: NetworkFlipperPlugin
    ): InspectorInitializer {
        return FlipperNetworkInspector(
            context = context,
            networkFlipperPlugin = networkFlipperPlugin
        )
    }

    fun provideNetworkCallInterceptor(
        eventMediator: EventMediator,
        dispatcherProvider: CoroutineDispatchers
    ): NetworkCallInterceptor = NetworkCallInterceptor(
        eventMediator = eventMediator,
        dispatcherProvider = dispatcherProvider
    )

    fun provideNetworkFlipperPlugin(): NetworkFlipperPlugin {
        return NetworkFlipperPlugin()
    }

    fun provideOkHttpWebSocketEngine(
        client: OkHttpClient
    ): OkHttpWebSocketEngine = OkHttpWebSocketEngine(client)

    fun provideApolloClient(
        client: OkHttpClient,
        okHttpWebSocketEngine: OkHttpWebSocketEngine,
        webSocketMessageInterceptor: WebSocketMessageInterceptor,
        appInitialData: AppInitialData
    ): ApolloClient {
        // An empty baseApiUrl falls back to productionBaseUrl; any non-empty value, even
        // whitespace, is used as given.
        val baseUrl = appInitialData.baseApiUrl.takeIf { it.isNotEmpty() }
            ?: appInitialData.productionBaseUrl
        // start is called on every call of this method, before the client is built.
        webSocketMessageInterceptor.start()
        return ApolloClient.Builder()
            .serverUrl(baseUrl)
            .okHttpClient(client)
            .webSocketEngine(okHttpWebSocketEngine)
            .wsProtocol(
                SubscriptionWsProtocol.Factory(
                    connectionPayload = { emptyMap() }
                )
            )
            .webSocketReopenWhen { _, attempt ->
                delay(100 * attempt)
                true
            }
            .build()
    }

    fun provideInspectorInterceptor(
        networkFlipperPlugin: NetworkFlipperPlugin
    ): FlipperOkhttpInterceptor = FlipperOkhttpInterceptor(networkFlipperPlugin)

    fun provideOkHttpClient(
        headerInterceptorProvider: HeaderInterceptorProvider,
        inspectorInitializer: InspectorInitializer,
        inspectorInterceptor: FlipperOkhttpInterceptor,
        networkCallInterceptor: NetworkCallInterceptor
    ): OkHttpClient {
        // OkHttp runs application interceptors in the order added: headers, then logging, then the
        // network call interceptor, and the Flipper one last, seeing the request as the earlier
        // ones left it.
        val client = OkHttpClient.Builder()
            .addInterceptor(headerInterceptorProvider.getInterceptor())
            .addInterceptor(HttpLoggingInterceptor().apply {
                // Level NONE keeps the logging interceptor in the chain but makes it log nothing.
                level = HttpLoggingInterceptor.Level.NONE
            })
            .addInterceptor(networkCallInterceptor)

        if (inspectorInitializer.isEnabled) {
            client.addInterceptor(inspectorInterceptor)
        }
        return client.build()
    }

    fun provideWebSocketMessageInterceptor(
        webSocketEngine: OkHttpWebSocketEngine,
        eventMediator: EventMediator,
        dispatcherProvider: CoroutineDispatchers
    ): WebSocketMessageInterceptor = WebSocketMessageInterceptor(
        webSocketEngine = webSocketEngine,
        eventMediator = eventMediator,
        dispatcherProvider = dispatcherProvider
    )
}
