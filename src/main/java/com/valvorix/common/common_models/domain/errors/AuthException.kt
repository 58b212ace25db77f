package com.valvorix.common.common_models.domain.errors

/** Sign-in or account linking failed; the type says why. */
class AuthException(val type: Type) : Exception("Auth error: $type") {
    enum class Type {
        ALREADY_EXISTS,
        UNKNOWN
    }
}
