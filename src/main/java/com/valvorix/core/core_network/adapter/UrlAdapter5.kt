/*
 * Maps the logo item of the tag team header query. Its only field, "url", is typed Any and passed
 * through AnyAdapter, so whatever JSON value the server sends is kept as read and written back
 * through the same adapter by toJson.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

internal object UrlAdapter5: Adapter<GetTagTeamHeaderDataByIdQuery.ItemLogo> {
    private val RESPONSE_NAMES = listOf("url")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamHeaderDataByIdQuery.ItemLogo {
        // Any? lets the variable start null; a repeated "url" key keeps the last value.
        var url: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws if "url" was never seen.
        return GetTagTeamHeaderDataByIdQuery.ItemLogo(url = url ?: missingField(reader, "url"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamHeaderDataByIdQuery.ItemLogo) {
    writer.name("url")
    AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
