/*
 * Turns thread notification type strings into entries through fromRawValue, which needs an exact,
 * case-sensitive match on rawValue.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class ThreadNotificationType(
    val rawValue: String,
) {
    COMMENT_REPLY("COMMENT_REPLY"),
    POST_COMMENT("POST_COMMENT"),
    /**
     * UNDEFINED is a listed value, distinct from UNKNOWN__, which fromRawValue returns for
     * unmatched strings such as "comment_reply".
     */
    UNDEFINED("UNDEFINED"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        private val typeDescriptor =
            EnumType(
                "ThreadNotificationType",
                listOf("COMMENT_REPLY", "POST_COMMENT", "UNDEFINED"),
            )

        // Values the client does not know map to UNKNOWN__.
        fun fromRawValue(rawValue: String): ThreadNotificationType =
            entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
