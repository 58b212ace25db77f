/*
 * Reads and writes GetTagTeamTransfersQuery.DateDeath, a wrapper around one optional "dateDeath"
 * value of no fixed type that NullableAnyAdapter converts.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagTeamTransfersQuery

internal object DateDeathAdapter2 : Adapter<GetTagTeamTransfersQuery.DateDeath> {
    private val RESPONSE_NAMES = listOf("dateDeath")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamTransfersQuery.DateDeath {
        // Stays null when the field is absent or is JSON null. No missingField check follows, so
        // either case yields DateDeath(dateDeath = null).
        var dateDeath: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> dateDeath = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTagTeamTransfersQuery.DateDeath(
            dateDeath = dateDeath
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamTransfersQuery.DateDeath) {
        writer.name("dateDeath")
        // A null value is written as JSON null, so the name is still followed by a value.
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.dateDeath)
    }
}
