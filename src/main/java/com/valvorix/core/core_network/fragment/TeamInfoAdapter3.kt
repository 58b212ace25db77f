/*
 * Maps the tournament object inside TagSeasonsFragment, with keys id, name and tag, to and from
 * TagSeasonsFragment.Tournament. id and name are required strings, and tag is an optional nested
 * object typed as StageFragment.Tag. fromJson reads the keys in any order and then checks the
 * required ones. toJson always writes all three keys, with tag written as null when absent.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TeamInfoAdapter3 : Adapter<TagSeasonsFragment.Tournament> {
    private val RESPONSE_NAMES = listOf("id", "name", "tag")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TagSeasonsFragment.Tournament {
        var id: String? = null
        var name: String? = null
        var tag: StageFragment.Tag? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the tag object so an inner adapter can rewind within it.
                // nullable() maps a JSON null to a null tag.
                2 -> tag = TypenameFragmentAdapter11.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Both id and name must have been read. If either key was absent, missingField throws
        // before any Tournament is built, while a missing tag simply leaves it null.
        return TagSeasonsFragment.Tournament(
            id = id ?: missingField(reader, "id"),
            name = name ?: missingField(reader, "name"),
            tag = tag
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TagSeasonsFragment.Tournament,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        TypenameFragmentAdapter11.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.tag)
    }
}
