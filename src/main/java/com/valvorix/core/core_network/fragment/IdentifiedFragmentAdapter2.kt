/*
 * Reads and writes MatchWidgetTeamDetailFragment.Tag, an object with __typename and id plus fields
 * parsed by StatEntityAdapter. fromJson takes the two own fields, rewinds to the start of the same
 * object and hands it to StatEntityAdapter. toJson writes the own fields, then StatEntityAdapter
 * adds its fields to the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdentifiedFragmentAdapter2 : Adapter<MatchWidgetTeamDetailFragment.Tag> {
    private val RESPONSE_NAMES = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchWidgetTeamDetailFragment.Tag {
        var typename: String? = null
        var id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the fragment fields from the start of the same object
        reader.rewind()
        // Runs after the rewind, so it sees the whole object, __typename and id included.
        val tagPersonInfoFragment = StatEntityAdapter.fromJson(reader, customScalarAdapters)
        // missingField throws for an absent __typename or id, but only after the fragment has
        // already been parsed.
        return MatchWidgetTeamDetailFragment.Tag(
            typename = typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            tagPersonInfoFragment = tagPersonInfoFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchWidgetTeamDetailFragment.Tag) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        StatEntityAdapter.toJson(writer, customScalarAdapters, value.tagPersonInfoFragment)
    }
}
