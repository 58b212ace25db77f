/*
 * Converts TagInfoFragment.Tag to and from a JSON object holding two required nested objects,
 * title and extra. fromJson reads both in any order and throws through missingField if either is
 * absent. toJson writes title, then extra.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object TitleExtraAdapter : Adapter<TagInfoFragment.Tag> {
    private val RESPONSE_NAMES = listOf("title", "extra")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagInfoFragment.Tag {
        var title: TitledFragment.Title? = null
        var extra: TagPersonFullInfoFragment.Extra? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // title is read with a plain obj(), while extra uses obj(true), which buffers that
                // nested object before TagPersonOptionalAdapter reads it.
                0 -> title = TitleAdapter.obj().fromJson(reader, customScalarAdapters)
                1 -> extra = TagPersonOptionalAdapter.obj(true)
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // After these throwing checks, both locals are non-null for the constructor.
        if (title == null) missingField(reader, "title")
        if (extra == null) missingField(reader, "extra")
        return TagInfoFragment.Tag(title, extra)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagInfoFragment.Tag) {
        writer.name("title")
        TitleAdapter.obj().toJson(writer, customScalarAdapters, value.title)
        writer.name("extra")
        TagPersonOptionalAdapter.obj(true).toJson(writer, customScalarAdapters, value.extra)
    }
}
