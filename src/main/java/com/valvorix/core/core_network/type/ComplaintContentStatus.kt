package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class ComplaintContentStatus(val rawValue: String) {
    OPEN("OPEN"),
    APPROVED("APPROVED"),
    DECLINED("DECLINED"),
    /**
     * An enum value of ComplaintContentStatus which wasn't known at compile time.
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        /**
         * Lists the three declared statuses; UNKNOWN__ is left out because it only covers strings
         * not in this list.
         */
        val typeInfo: EnumType = EnumType(
            name = "ComplaintContentStatus",
            values = listOf(
                "OPEN",
                "APPROVED",
                "DECLINED"
            )
        )

        /**
         * Create a [ComplaintContentStatus] from its raw value.
         *
         * @param rawValue The raw value to transform into its corresponding [ComplaintContentStatus].
         * @return The created [ComplaintContentStatus]
         */
        fun fromRawValue(rawValue: String): ComplaintContentStatus = ComplaintContentStatus.entries.find {
            // Exact match only: "open" or an unlisted status gives UNKNOWN__, never an exception.
            it.rawValue == rawValue
        } ?: ComplaintContentStatus.UNKNOWN__
    }
}
