/*
 * Converts GetTransfersWidgetTopTournamentsQuery.Logo between JSON and Kotlin. The object holds a
 * single required string, webp.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTransfersWidgetTopTournamentsQuery

object WebpAdapter : Adapter<GetTransfersWidgetTopTournamentsQuery.Logo> {

    private val RESPONSE_NAMES = listOf<String>("webp")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTransfersWidgetTopTournamentsQuery.Logo {
        var webp: String? = null
        loop@ while (true) {
            // A result other than 0 ends the loop, so webp stays null if the key never appears.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> webp = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // missingField returns Nothing, so the constructor below always receives a non-null
        // string.
        if (webp == null) {
            missingField(reader, "webp")
        }
        return GetTransfersWidgetTopTournamentsQuery.Logo(webp)
    }


    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTransfersWidgetTopTournamentsQuery.Logo
    ) {
        // The key matches the name in RESPONSE_NAMES, so this output reads back through fromJson.
        writer.name("webp")
        StringAdapter.toJson(writer, customScalarAdapters, value.webp)
    }

}
