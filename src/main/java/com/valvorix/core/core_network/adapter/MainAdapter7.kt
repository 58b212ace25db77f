package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagTeamTransfersQuery

/**
 * Holds one required string, main, for a picture item.
 */
object MainAdapter7 : Adapter<GetTagTeamTransfersQuery.PictureItem> {
    private val RESPONSE_NAMES = listOf("main")

    /**
     * Decode a [GetTagTeamTransfersQuery.PictureItem] from the reader
     * The returned object has all its nested objects read from the reader
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTagTeamTransfersQuery.PictureItem {
        var main: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A repeated main key overwrites the earlier value.
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // main is required: if it is absent, missingField throws.
        return GetTagTeamTransfersQuery.PictureItem(
            main = main ?: missingField(reader, "main"),
        )
    }

    /**
     * Encode the given [value] as JSON and write it to the [writer]
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTeamTransfersQuery.PictureItem,
    ) {
        writer.name("main")
        // Written as a plain JSON string under the key named just before.
        val main = value.main
        StringAdapter.toJson(writer, customScalarAdapters, main)
    }
}
