/*
 * Maps transfer type strings to entries, and fromRawValue scans entries in declaration order,
 * falling back to UNKNOWN__ when none matches.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class TransferType(
    val rawValue: String,
) {
    TRANSFER("TRANSFER"),
    FREE_TRANSFER("FREE_TRANSFER"),
    BACK_FROM_LOAN("BACK_FROM_LOAN"),
    LOAN("LOAN"),
    /**
     * UNKNOWN is a real listed value, so fromRawValue("UNKNOWN") returns this entry and not
     * UNKNOWN__.
     */
    UNKNOWN("UNKNOWN"),
    PLAYER_SWAP("PLAYER_SWAP"),
    FREE_AGENT("FREE_AGENT"),
    TRIAL("TRIAL"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * The list names eight values, every entry except UNKNOWN__.
         */
        private val typeDescriptor =
            EnumType(
                "transferType",
                listOf(
                    "TRANSFER",
                    "FREE_TRANSFER",
                    "BACK_FROM_LOAN",
                    "LOAN",
                    "UNKNOWN",
                    "PLAYER_SWAP",
                    "FREE_AGENT",
                    "TRIAL",
                ),
            )

        // Values the client does not know map to UNKNOWN__.
        fun fromRawValue(rawValue: String): TransferType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
