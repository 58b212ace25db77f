package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class BroadcastMessageUpdateType(val rawValue: String) {
    UPDATE("UPDATE"),
    DELETE("DELETE"),
    /**
     * An enum value of BroadcastMessageUpdateType which wasn't known at compile time.
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        /**
         * Only UPDATE and DELETE are declared; UNKNOWN__ is absent from this list.
         */
        val typeInfo: EnumType = EnumType(
            name = "BroadcastMessageUpdateType",
            values = listOf(
                "UPDATE",
                "DELETE"
            )
        )

        /**
         * Create a [BroadcastMessageUpdateType] from its raw value.
         *
         * @param rawValue The raw value to transform into its corresponding [BroadcastMessageUpdateType].
         * @return The created [BroadcastMessageUpdateType]
         */
        fun fromRawValue(rawValue: String): BroadcastMessageUpdateType = BroadcastMessageUpdateType.entries.find {
            // Any other raw string, including "delete", yields UNKNOWN__, so an unlisted update
            // type is never taken for UPDATE or DELETE.
            it.rawValue == rawValue
        } ?: BroadcastMessageUpdateType.UNKNOWN__
    }
}
