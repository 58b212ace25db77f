package com.valvorix.core.core_network.interceptor

import okhttp3.Interceptor

/**
 * Hands the OkHttp client the interceptor that adds the app's headers, and keeps the tokens in
 * them current while it is started.
 */
interface HeaderInterceptorProvider {
    /** Starts following the auth and push token events. */
    fun init()

    fun getInterceptor(): Interceptor

    /** Stops following the token events. */
    fun dispose()

    /** Called once at app start: from then on the headers follow token changes. */
    fun scheduleHeaderInterceptorWork() = init()
}
