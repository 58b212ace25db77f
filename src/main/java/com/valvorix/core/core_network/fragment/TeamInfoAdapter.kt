/*
 * Converts a team summary between JSON and MatchTeamShortDataFragment.Team. The team has required
 * id and name strings, an optional tag object and a required logo object, and each nested object
 * goes to its own adapter. Keys may come in any order. Writing uses the RESPONSE_NAMES order
 * inside an object the caller opens.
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

object TeamInfoAdapter : Adapter<MatchTeamShortDataFragment.Team> {
    private val RESPONSE_NAMES = listOf("id", "name", "tag", "logo")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamShortDataFragment.Team {
        var id: String? = null
        var name: String? = null
        var tag: MatchTeamShortDataFragment.Tag? = null
        var logo: MatchTeamShortDataFragment.Logo? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the tag object so the inner adapter can rewind within it, and
                // nullable() accepts a null tag.
                2 -> tag = EntityIdFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                // logo has no nullable() wrapper, so unlike tag it expects an object here, not
                // null.
                3 -> logo = MainStringAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent id, name or logo throws through missingField, checked in that order; tag may
        // be absent and stays null.
        return MatchTeamShortDataFragment.Team(
            id = id ?: missingField(reader, "id"),
            name = name ?: missingField(reader, "name"),
            tag = tag,
            logo = logo ?: missingField(reader, "logo")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchTeamShortDataFragment.Team
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        EntityIdFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.tag)
        writer.name("logo")
        MainStringAdapter.obj().toJson(writer, customScalarAdapters, value.logo)
    }
}
