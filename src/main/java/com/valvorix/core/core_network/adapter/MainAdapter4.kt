/*
 * Reads and writes the Logo object of GetPlayerInjuriesQuery. It holds one required string field,
 * "main", handled by StringAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPlayerInjuriesQuery

object MainAdapter4 : Adapter<GetPlayerInjuriesQuery.Logo> {
    private val responseNames: List<String> = listOf("main")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerInjuriesQuery.Logo {
        var main: String? = null
        // Each match of "main" overwrites the previous value, so with duplicate keys the last one
        // wins. Other keys are skipped until the object ends.
        while (reader.selectName(responseNames) == 0) {
            main = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // If "main" never appeared, missingField throws instead of building a Logo with a null
        // string.
        return GetPlayerInjuriesQuery.Logo(
            main = main ?: missingField(reader, "main")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerInjuriesQuery.Logo) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
