/*
 * Converts a TeamMostPopularLineupFragment.Player1 to and from JSON. Reading collects id,
 * firstName, lastName, name and tag in whatever order they appear, then requires the four strings
 * and leaves tag optional. The tag is read as a nested object by
 * TeamMostPopularLineupFragmentTagAdapter. Writing emits the five fields in list order.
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

object TeamMostPopularLineupFragmentPlayer1Adapter : Adapter<TeamMostPopularLineupFragment.Player1> {
    private val RESPONSE_NAMES = listOf("id", "firstName", "lastName", "name", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamMostPopularLineupFragment.Player1 {
        var _id: String? = null
        var _firstName: String? = null
        var _lastName: String? = null
        var _name: String? = null
        var _tag: TeamMostPopularLineupFragment.Tag? = null
        // Each index follows RESPONSE_NAMES: 0 id, 1 firstName, 2 lastName, 3 name, 4 tag.
        // Reordering that list without also changing the cases would put values into the wrong
        // slots.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _lastName = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _tag = TeamMostPopularLineupFragmentTagAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // firstName, lastName and name are checked separately, so an object lacking only lastName
        // fails on that field even when name is present.
        return TeamMostPopularLineupFragment.Player1(
            id = _id ?: missingField(reader, "id"),
            firstName = _firstName ?: missingField(reader, "firstName"),
            lastName = _lastName ?: missingField(reader, "lastName"),
            name = _name ?: missingField(reader, "name"),
            tag = _tag,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamMostPopularLineupFragment.Player1) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("firstName")
        StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        // tag is always written, as null when absent, so the output holds all five names.
        writer.name("tag")
        TeamMostPopularLineupFragmentTagAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
