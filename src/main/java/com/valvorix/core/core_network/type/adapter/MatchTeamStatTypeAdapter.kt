/*
 * Converts MatchTeamStatType to and from its raw string form: toJson writes rawValue and fromJson
 * passes the next string token to fromRawValue. A JSON null fails at the not-null assertion with a
 * NullPointerException before fromRawValue is reached.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.MatchTeamStatType

object MatchTeamStatTypeAdapter : Adapter<MatchTeamStatType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MatchTeamStatType {
        val rawValue = reader.nextString()!!
        return MatchTeamStatType.fromRawValue(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchTeamStatType,
    ) {
        writer.value(value.rawValue)
    }
}
