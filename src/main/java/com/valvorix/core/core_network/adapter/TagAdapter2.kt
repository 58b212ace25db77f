/*
 * Maps the Tournament object of the IdSourceData model, which holds one optional tag object, to
 * and from JSON. IdTitleExtraAdapter2 handles the inner object through obj(). The nullable()
 * wrapper lets a JSON null pass through as a null tag in both directions.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.IdSourceData

object TagAdapter2 : Adapter<IdSourceData.Tournament> {

    private val FIELD_NAMES = listOf("tag")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): IdSourceData.Tournament {
        // No missingField check follows, so a missing tag key and an explicit null both give tag =
        // null.
        var tag: IdSourceData.Tag? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // nullable() is the outermost wrapper, so a JSON null comes back as null and
                // IdTitleExtraAdapter2 never sees it.
                0 -> tag = IdTitleExtraAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return IdSourceData.Tournament(
            tag = tag
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IdSourceData.Tournament
    ) {
        writer.name("tag")
        IdTitleExtraAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
