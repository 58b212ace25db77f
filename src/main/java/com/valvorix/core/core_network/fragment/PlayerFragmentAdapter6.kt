/*
 * Parses and writes a squad player object for MatchSquadPlayerFragment. fromJson collects nine
 * fields by matching each key against RESPONSE_NAMES and hands nested objects and lists to other
 * fragment adapters. It then rejects the object if any of six required fields is missing. toJson
 * emits the same keys in the same order with the same adapter chains as fromJson.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PlayerFragmentAdapter6 : Adapter<MatchSquadPlayerFragment> {
    /**
     * The position of each name here is the branch number in the when inside fromJson, so
     * reordering this list means renumbering those branches.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "dateOfBirth",
        "nationality",
        "avatar",
        "firstName",
        "lastName",
        "name",
        "positions",
        "tag",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchSquadPlayerFragment {
        var id: String? = null
        var dateOfBirth: String? = null
        var nationality: List<MatchSquadPlayerFragment.Nationality>? = null
        var avatar: Avatar? = null
        var firstName: String? = null
        var lastName: String? = null
        var name: String? = null
        var positions: List<MatchSquadPlayerFragment.Position2?>? = null
        var tag: MatchSquadPlayerFragment.Tag? = null
        // Keys may arrive in any order. Reading ends once selectName returns an index outside
        // 0..8, which takes the else branch.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> dateOfBirth = StringAdapter.fromJson(reader, customScalarAdapters)
                // list().nullable() gives a nullable list of non-null items, so nationality may be
                // absent or null but its entries may not be.
                2 -> nationality = PictureNameAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                // avatar has no nullable() wrapper and is also checked below, so it must arrive as
                // a present object.
                3 -> avatar = MainLabelAdapter.obj().fromJson(reader, customScalarAdapters)
                4 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() on both sides of list() makes both the list and each entry optional,
                // matching List<Position2?>?.
                7 -> positions = LocalizedPositionAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                // obj(true) buffers the tag object before handing it to MatchIdFragmentAdapter, so
                // that adapter can rewind the reader over it.
                8 -> tag = MatchIdFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each missingField call throws. nationality, positions and tag are not checked because
        // they may stay null.
        if (id == null) missingField(reader, "id")
        if (dateOfBirth == null) missingField(reader, "dateOfBirth")
        if (avatar == null) missingField(reader, "avatar")
        if (firstName == null) missingField(reader, "firstName")
        if (lastName == null) missingField(reader, "lastName")
        if (name == null) missingField(reader, "name")
        return MatchSquadPlayerFragment(
            id = id,
            dateOfBirth = dateOfBirth,
            nationality = nationality,
            avatar = avatar,
            firstName = firstName,
            lastName = lastName,
            name = name,
            positions = positions,
            tag = tag,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchSquadPlayerFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("dateOfBirth")
        StringAdapter.toJson(writer, customScalarAdapters, value.dateOfBirth)
        writer.name("nationality")
        PictureNameAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.nationality)
        writer.name("avatar")
        MainLabelAdapter.obj().toJson(writer, customScalarAdapters, value.avatar)
        writer.name("firstName")
        StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("positions")
        LocalizedPositionAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.positions)
        writer.name("tag")
        MatchIdFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
