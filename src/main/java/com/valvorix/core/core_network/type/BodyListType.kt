package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class BodyListType(val rawValue: String) {
    ordered("ordered"),
    unordered("unordered"),
    /**
     * An enum value of BodyListType which wasn't known at compile time.
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        /**
         * UNKNOWN__ is omitted here; only "ordered" and "unordered" are declared values.
         */
        val typeInfo: EnumType = EnumType(
            name = "BodyListType",
            values = listOf(
                "ordered",
                "unordered"
            )
        )

        /**
         * Create a [BodyListType] from its raw value.
         *
         * @param rawValue The raw value to transform into its corresponding [BodyListType].
         * @return The created [BodyListType]
         */
        fun fromRawValue(rawValue: String): BodyListType = BodyListType.entries.find {
            // Case-sensitive; an unmatched string such as "Ordered" gives UNKNOWN__, never an
            // exception.
            it.rawValue == rawValue
        } ?: BodyListType.UNKNOWN__
    }
}
