/*
 * Maps the Title of the team-matches-by-seasons query to and from a JSON object that holds only
 * the nullable string defaultValue.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTeamMatchesBySeasonsIdQuery

object DefaultValueOutputAdapter : Adapter<GetTeamMatchesBySeasonsIdQuery.Title> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamMatchesBySeasonsIdQuery.Title {
        var defaultValue: String? = null
        // selectName gives 0 for the only listed key, and any other result breaks the labeled
        // loop, so an object with no defaultValue still yields a Title with defaultValue = null.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetTeamMatchesBySeasonsIdQuery.Title(
            defaultValue = defaultValue,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamMatchesBySeasonsIdQuery.Title) {
        // Name and value are written as a pair, and a null value is written out rather than
        // skipped.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }

    private val RESPONSE_NAMES = listOf("defaultValue")
}
