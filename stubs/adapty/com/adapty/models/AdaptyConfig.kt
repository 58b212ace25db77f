// Stand-in for Adapty's activation settings (see Adapty).
package com.adapty.models

/**
 * Holds the API key and an optional customer user id, built only through Builder; without an id,
 * Adapty.getProfile answers with an error.
 */
class AdaptyConfig private constructor(val apiKey: String, val customerUserId: String?) {
    class Builder(private val apiKey: String) {
        private var customerUserId: String? = null
        fun withCustomerUserId(id: String?) = apply { customerUserId = id }
        fun build() = AdaptyConfig(apiKey, customerUserId)
    }
}
