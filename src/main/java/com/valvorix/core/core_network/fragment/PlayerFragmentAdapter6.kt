package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PlayerFragmentAdapter6 : Adapter<MatchSquadPlayerFragment> {
    /**
     * The index selectName returns is the position of a name in this list, so each when branch
     * below depends on this exact order. Moving a name without renumbering its branch stores
     * values into the wrong field.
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
        var avatar: MatchSquadPlayerFragment.Avatar? = null
        var firstName: String? = null
        var lastName: String? = null
        var name: String? = null
        var positions: List<MatchSquadPlayerFragment.Position?>? = null
        var tag: MatchSquadPlayerFragment.Tag? = null
        // The loop runs until selectName returns an index outside 0..8. If a name appears twice,
        // the later value is kept, because each branch only reassigns its variable.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
                1 -> dateOfBirth = Adapters.a.fromJson(reader, customScalarAdapters)
                2 -> nationality = Adapters.b(Adapters.a(Adapters.obj(PictureNameAdapter))).fromJson(reader, customScalarAdapters)
                3 -> avatar = Adapters.obj(MainLabelAdapter).fromJson(reader, customScalarAdapters)
                4 -> firstName = Adapters.a.fromJson(reader, customScalarAdapters)
                5 -> lastName = Adapters.a.fromJson(reader, customScalarAdapters)
                6 -> name = Adapters.a.fromJson(reader, customScalarAdapters)
                7 -> positions = Adapters.b(Adapters.a(Adapters.b(Adapters.obj(LocalizedPositionAdapter)))).fromJson(reader, customScalarAdapters)
                8 -> tag = Adapters.b(Adapters.obj(MatchIdFragmentAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Six fields must be present. Nationality, positions and tag have no presence check, so a
        // response without them yields null for those fields.
        if (id == null) Assertions.missingField(reader, "id")
        if (dateOfBirth == null) Assertions.missingField(reader, "dateOfBirth")
        if (avatar == null) Assertions.missingField(reader, "avatar")
        if (firstName == null) Assertions.missingField(reader, "firstName")
        if (lastName == null) Assertions.missingField(reader, "lastName")
        if (name == null) Assertions.missingField(reader, "name")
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

    /**
     * Every field is written, including nulls, using the same adapter chains as fromJson. This
     * lets the output read back into an equal value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchSquadPlayerFragment) {
        writer.j0("id")
        Adapters.a.toJson(writer, customScalarAdapters, value.id)
        writer.j0("dateOfBirth")
        Adapters.a.toJson(writer, customScalarAdapters, value.dateOfBirth)
        writer.j0("nationality")
        Adapters.b(Adapters.a(Adapters.obj(PictureNameAdapter))).toJson(writer, customScalarAdapters, value.nationality)
        writer.j0("avatar")
        Adapters.obj(MainLabelAdapter).toJson(writer, customScalarAdapters, value.avatar)
        writer.j0("firstName")
        Adapters.a.toJson(writer, customScalarAdapters, value.firstName)
        writer.j0("lastName")
        Adapters.a.toJson(writer, customScalarAdapters, value.lastName)
        writer.j0("name")
        Adapters.a.toJson(writer, customScalarAdapters, value.name)
        writer.j0("positions")
        Adapters.b(Adapters.a(Adapters.b(Adapters.obj(LocalizedPositionAdapter)))).toJson(writer, customScalarAdapters, value.positions)
        writer.j0("tag")
        Adapters.b(Adapters.obj(MatchIdFragmentAdapter, true)).toJson(writer, customScalarAdapters, value.tag)
    }
}
