/*
 * Maps the top-level Data of the custom-tab-content query. Data holds one required "tagQueries"
 * object, which CustomTabQueryAdapter parses and writes.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagCustomTabContentQuery.Data
import com.valvorix.core.core_network.GetTagCustomTabContentQuery.TagQueries

object TagQueriesAdapter2 : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("tagQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var tagQueries: TagQueries? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // This is a non-nullable, unbuffered object, so the nested adapter reads the
                // stream directly.
                0 -> tagQueries = CustomTabQueryAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws through missingField when "tagQueries" never appeared, which lets the Data
        // constructor take a non-null value.
        tagQueries ?: missingField(reader, "tagQueries")

        return Data(
            tagQueries = tagQueries
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        writer.name("tagQueries")
        // Mirrors the read path with the same unwrapped object adapter.
        CustomTabQueryAdapter.obj().toJson(writer, customScalarAdapters, value.tagQueries)
    }
}
