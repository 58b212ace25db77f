/*
 * Reads and writes a tournament header Logo as a JSON object with one required field, url, whose
 * value is kept untyped.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagTournamentHeaderDataByIdQuery

object UrlAdapter : Adapter<GetTagTournamentHeaderDataByIdQuery.Logo> {

    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTournamentHeaderDataByIdQuery.Logo {
        var url: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // AnyAdapter reads whatever JSON value sits here, such as a string, a number or a
                // nested object, into a plain Kotlin value.
                0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If url never appeared, missingField throws and names the field, and no Logo is built.
        return GetTagTournamentHeaderDataByIdQuery.Logo(
            url = url ?: missingField(reader, "url")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentHeaderDataByIdQuery.Logo) {
        writer.name("url")
        // AnyAdapter writes the untyped value back as the matching JSON type.
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
