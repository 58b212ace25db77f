/*
 * Converts MatchSquadPlayerFragment.Tag to and from JSON. Reading takes two passes over one
 * object: first the required __typename and id, then, after a rewind, StatEntityAdapter reads
 * tagPersonInfoFragment. Writing mirrors this, with both fields followed by StatEntityAdapter's
 * own fields in the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object MatchIdFragmentAdapter : Adapter<MatchSquadPlayerFragment.Tag> {

    /**
     * A name's position here is what selectName returns, so the order must match the when
     * branches.
     */
    private val RESPONSE_NAMES = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchSquadPlayerFragment.Tag {
        var __typename: String? = null
        var id: String? = null

        // Both fields start null so that their absence can be caught below; the loop stops once
        // selectName gives an index outside 0 and 1.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // the fragment reads its fields from the same object again
        reader.rewind()
        val tagInfoFragment = StatEntityAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename or id fails through missingField, so {"__typename":"T"} alone never
        // produces a Tag.
        return MatchSquadPlayerFragment.Tag(
            typename = __typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            tagPersonInfoFragment = tagInfoFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchSquadPlayerFragment.Tag) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        StatEntityAdapter.toJson(writer, customScalarAdapters, value.tagPersonInfoFragment)
    }
}
