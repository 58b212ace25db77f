/*
 * Converts the defaultValue object of GetTagTournamentHeaderDataByIdQuery.TagTitle between JSON
 * and the model, in both directions. fromJson and toJson are independent, and RESPONSE_NAMES
 * supplies the only key the reader looks for.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagTournamentHeaderDataByIdQuery

internal object DefaultValueAdapter7 : Adapter<GetTagTournamentHeaderDataByIdQuery.TagTitle> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTagTournamentHeaderDataByIdQuery.TagTitle {
        var defaultValue: String? = null

        while (true) {
            // selectName returns the position of the next known key in RESPONSE_NAMES and skips
            // other keys. It returns -1 once the object ends, which breaks the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing or null defaultValue leaves the field null, and no error is raised.
        return GetTagTournamentHeaderDataByIdQuery.TagTitle(
            defaultValue = defaultValue,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTournamentHeaderDataByIdQuery.TagTitle
    ) {
        // Only the field is written here; the enclosing braces come from the caller.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }

    private val RESPONSE_NAMES = listOf("defaultValue")
}
