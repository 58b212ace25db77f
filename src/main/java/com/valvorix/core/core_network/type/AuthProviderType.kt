package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

/**
 * Each rawValue must equal the server's string exactly, since fromRawValue compares nothing else.
 */
enum class AuthProviderType(val rawValue: String) {
    GOOGLE("GOOGLE"),
    FACEBOOK("FACEBOOK"),
    APPLE("APPLE"),
    FIREBASE_EMAIL_LINK("FIREBASE_EMAIL_LINK"),
    FIREBASE_PHONE("FIREBASE_PHONE"),
    FIREBASE_EMAIL_PASSWORD("FIREBASE_EMAIL_PASSWORD"),
    /**
     * An enum value of AuthProviderType which wasn't known at compile time.
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        /**
         * Lists only the six known values; UNKNOWN__ is kept out because it stands for any string
         * not listed here.
         */
        val typeInfo: EnumType = EnumType(
            name = "AuthProviderType",
            values = listOf(
                "GOOGLE",
                "FACEBOOK",
                "APPLE",
                "FIREBASE_EMAIL_LINK",
                "FIREBASE_PHONE",
                "FIREBASE_EMAIL_PASSWORD"
            )
        )

        /**
         * Create a [AuthProviderType] from its raw value.
         *
         * @param rawValue The raw value to transform into its corresponding [AuthProviderType].
         * @return The created [AuthProviderType]
         */
        fun fromRawValue(rawValue: String): AuthProviderType = AuthProviderType.entries.find {
            // Exact, case-sensitive match, so "google" yields UNKNOWN__ instead of GOOGLE; no
            // input throws.
            it.rawValue == rawValue
        } ?: AuthProviderType.UNKNOWN__
    }
}
