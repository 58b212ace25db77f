/*
 * Maps the JSON object of a tag in GetNewsTagsQuery to GetNewsTagsQuery.Tag and back, carrying
 * only its id string. fromJson scans for the id key and requires it, and write emits it under the
 * same name.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetNewsTagsQuery

object IdAdapter9 : Adapter<GetNewsTagsQuery.Tag> {

    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNewsTagsQuery.Tag {
        var id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
            // StringAdapter is not wrapped in nullable(), so a JSON null here is not accepted as
            // an id.
            0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
            }
        }
        return GetNewsTagsQuery.Tag(
            id = id ?: missingField(reader, "id")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNewsTagsQuery.Tag) = write(writer, customScalarAdapters, value)

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNewsTagsQuery.Tag) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
