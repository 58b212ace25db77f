/*
 * Reads and writes a person tag that carries __typename and id plus the fields of
 * TagPersonInfoFragment in the same JSON object. It follows the same two-pass pattern as
 * IdentifiedNodeAdapter, with StatEntityAdapter parsing the second pass.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ReferencedNodeAdapter : Adapter<PersonTagFragment.Tag> {
    private val FIELD_NAMES =
        listOf(
            "__typename",
            "id",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PersonTagFragment.Tag {
        var typename: String? = null
        var id: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment is read again from the start of the object
        reader.rewind()
        // On this second pass StatEntityAdapter reads id again and skips __typename, which is not
        // in its own list.
        val tagPersonInfoFragment = StatEntityAdapter.fromJson(reader, customScalarAdapters)
        // id is checked both here and inside StatEntityAdapter. When id is absent, the error comes
        // from StatEntityAdapter, because that read runs before these checks.
        if (typename == null) missingField(reader, "__typename")
        if (id == null) missingField(reader, "id")
        return PersonTagFragment.Tag(
            typename = typename,
            id = id,
            tagPersonInfoFragment = tagPersonInfoFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PersonTagFragment.Tag,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        StatEntityAdapter.toJson(writer, customScalarAdapters, value.tagPersonInfoFragment)
    }
}
