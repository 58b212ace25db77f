package com.valvorix.common.common_utils.network

/** Started once at app start; from then on it follows the app's network traffic. */
interface NetworkClient {
    fun start()
}
