/*
 * Supplies an OkHttp interceptor that adds client, device, language, app and push-token headers to
 * every request, plus auth headers when a session token is present. The token fields are volatile
 * and are read inside the interceptor lambda when each request runs, so a collector thread can
 * change them while other threads send requests. init starts two background collectors that
 * replace the push or auth token from mediator events and then rebuild the interceptor. dispose
 * cancels those collectors, and the last token values stay in effect.
 */
package com.valvorix.core.core_network.interceptor

import android.content.Context
import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.util.function.UserAgentBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import java.util.Locale

class HeaderInterceptorProviderImpl(
    private val context: Context,
    private val sessionToken: String,
    private val antiDDOSHeader: String,
    private val deviceId: String,
    private val pushToken: String,
    private val locale: Locale,
    private val eventMediator: EventMediator,
    private val dispatcherProvider: CoroutineDispatchers,
    private val appType: AppType,
) : HeaderInterceptorProvider {

    private var scope: CoroutineScope? = null

    /**
     * This is built during construction, before the token fields below are set. That works because
     * the lambda reads those fields only when a request runs.
     */
    private var interceptor: Interceptor = createInterceptor()

    @Volatile
    private var currentPushToken: String = pushToken
    @Volatile
    private var currentAuthToken: String = sessionToken

    private fun createInterceptor(): Interceptor {
        // Computed once per interceptor instance, so it is refreshed only when rebuildInterceptor
        // runs.
        val userAgentHeader = UserAgentBuilder.build(context)
        return Interceptor { chain ->
            val localPushToken = pushToken
            val antiDdos = antiDDOSHeader
            val locale = locale.language
            val currentRequest = chain.request()
            val newRequestBuilder = currentRequest.newBuilder()
            newRequestBuilder.header("User-Agent", userAgentHeader)
            newRequestBuilder.header("X-device-id", deviceId)
            newRequestBuilder.header("x-language", locale)
            newRequestBuilder.header("x-valvorix-app", appType.appName)
            // The validation token is sent only together with a non-empty auth token. With an
            // empty auth token, neither header is added.
            if (currentAuthToken.isNotEmpty()) {
                newRequestBuilder.header("X-Auth-Token", currentAuthToken)
                if (antiDdos.isNotEmpty()) newRequestBuilder.header("X-User-Validation-Token", antiDdos)
            }
            // Example: if the last push_token event carried non-string data, currentPushToken is
            // "", so the constructor's pushToken is sent instead.
            val token = currentPushToken.ifEmpty { localPushToken }
            newRequestBuilder.header("x-push-token", token)
            newRequestBuilder.method(
                currentRequest.method,
                currentRequest.body
            )
            return@Interceptor chain.proceed(newRequestBuilder.build())
        }
    }

    private fun rebuildInterceptor() {
        interceptor = createInterceptor()
    }

    override fun init() {
        scope = CoroutineScope(dispatcherProvider.background)
        scope?.launch {
            eventMediator.observe("push_token")
                .collect { event ->
                    if (event is BooleanEvent) {
                        // Only a BooleanEvent is acted on, and a payload that is not a String
                        // resets the token to empty.
                        currentPushToken = event.data as? String ?: ""
                        rebuildInterceptor()
                    }
                }
        }
        scope?.launch {
            eventMediator.observe("auth_token")
                .collect { event ->
                    if (event is BooleanEvent) {
                        currentAuthToken = event.data as? String ?: ""
                        rebuildInterceptor()
                    }
                }
        }
    }

    override fun getInterceptor(): Interceptor = interceptor

    override fun dispose() {
        scope?.cancel()
        scope = null
    }

}
