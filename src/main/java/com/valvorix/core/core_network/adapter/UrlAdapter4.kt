/*
 * Converts the Logo object of GetTagTournamentTransfersQuery, which has a single required url
 * field, between JSON and Logo. The url is typed Any and passes through AnyAdapter in both
 * directions, so its form is whatever that adapter reads.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery

object UrlAdapter4 : Adapter<GetTagTournamentTransfersQuery.Logo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTournamentTransfersQuery.Logo {
        var url: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A logo object without a "url" key, such as {}, is rejected by missingField rather than
        // producing a Logo.
        return GetTagTournamentTransfersQuery.Logo(
            url = url ?: missingField(reader, "url")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentTransfersQuery.Logo) {
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES: List<String> = listOf("url")
}
