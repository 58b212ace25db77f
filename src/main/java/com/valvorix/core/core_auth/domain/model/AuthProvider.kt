/*
 * Names the three sign-in methods the auth code tells apart.
 */
package com.valvorix.core.core_auth.domain.model

enum class AuthProvider {
    FB, GOOGLE, EMAIL
}
