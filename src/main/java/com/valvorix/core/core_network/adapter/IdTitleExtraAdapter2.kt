/*
 * Converts a tag with an id, a title and an extra object between JSON and its model. The id is a
 * plain string, title is delegated to OptionDefaultValueAdapter, and extra to
 * TypenameOptionalExtraAdapter. Reading accepts the keys in any order, and writing emits them as
 * id, title, extra.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.adapter.OptionDefaultValueAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.IdSourceData

object IdTitleExtraAdapter2 : Adapter<IdSourceData.Tag> {
    /**
     * The indices 0, 1 and 2 in the when below are positions in this list.
     */
    private val rootKeys: List<String> = listOf("id", "title", "extra")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdSourceData.Tag {
        var id: String? = null
        var title: IdSourceData.Title? = null
        var extra: IdSourceData.Extra? = null

        while(true) {
            when (reader.selectName(rootKeys)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // The title object is read unbuffered, so its delegate gets a single forward pass
                // over it.
                1 -> title = OptionDefaultValueAdapter.obj().fromJson(reader, customScalarAdapters)
                // extra is read with buffering (obj(true)), so its delegate may rewind and re-read
                // the object. toJson uses the same flag.
                2 -> extra = TypenameOptionalExtraAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // All three fields are required. The first null in the order id, title, extra throws
        // through missingField, so a tag missing both title and extra reports title.
        return IdSourceData.Tag(
            id = id ?: missingField(reader, "id"),
            title = title ?: missingField(reader, "title"),
            extra = extra ?: missingField(reader, "extra")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdSourceData.Tag) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        OptionDefaultValueAdapter.obj().toJson(writer, customScalarAdapters, value.title)
        writer.name("extra")
        TypenameOptionalExtraAdapter.obj(true).toJson(writer, customScalarAdapters, value.extra)
    }
}
