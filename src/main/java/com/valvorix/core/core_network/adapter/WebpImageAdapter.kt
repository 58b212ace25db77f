/*
 * Maps a team logo in GetTeamIconQuery to and from JSON, keeping only its required "webp" string.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamIconQuery

internal object WebpImageAdapter : Adapter<GetTeamIconQuery.Logo> {
    private val RESPONSE_KEYS = listOf<String>(
        "webp"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamIconQuery.Logo {
        var webp: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // StringAdapter expects a non-null string, so a JSON null for "webp" is not
                // accepted as a value.
                0 -> webp = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If "webp" never appears, missingField raises the error instead of returning a Logo.
        return GetTeamIconQuery.Logo(
            webp = webp ?: missingField(reader, "webp")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamIconQuery.Logo) {
        writer.name("webp")
        StringAdapter.toJson(writer, customScalarAdapters, value.webp)
    }
}
