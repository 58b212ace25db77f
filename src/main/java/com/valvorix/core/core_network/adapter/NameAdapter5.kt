/*
 * Maps the country object of the tag tournament header query, which carries just a required string
 * "name", between JSON and the model. fromJson collects the name while scanning keys, and toJson
 * writes it back under the same key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagTournamentHeaderDataByIdQuery

internal object NameAdapter5: Adapter<GetTagTournamentHeaderDataByIdQuery.Country> {
    /**
     * Key list for selectName; the position of "name" here is the 0 branch below, so the two must
     * change together.
     */
    private val RESPONSE_NAMES = listOf("name")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTournamentHeaderDataByIdQuery.Country {
        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws via missingField when no "name" key was seen; a repeated key keeps the last
        // value.
        return GetTagTournamentHeaderDataByIdQuery.Country(name = name ?: missingField(reader, "name"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentHeaderDataByIdQuery.Country) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

}
