/*
 * Reads and writes LastFiveFragment.LastFiveData, which holds lastFive, a nullable list of
 * nullable items that are each handled by TypenamedNodeAdapter. Both directions build the same
 * adapter chain, so writing and reading agree on the JSON shape.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object LastFiveAdapter4 : Adapter<LastFiveFragment.LastFiveData> {
    private val RESPONSE_NAMES = listOf("lastFive")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LastFiveFragment.LastFiveData,
    ) {
        writer.name("lastFive")
        // Read the chain from the inside out: obj(true) wraps the item adapter for a JSON object,
        // the first nullable allows null items, list handles the array, and the outer nullable
        // allows the whole field to be null.
        TypenamedNodeAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.lastFive)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastFiveFragment.LastFiveData {
        var lastFive: List<LastFive?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> lastFive = TypenamedNodeAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return LastFiveFragment.LastFiveData(
            lastFive,
        )
    }
}
