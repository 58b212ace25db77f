/*
 * Maps MatchSquadLineUpListFragment.PlayerIn to and from JSON. fromJson collects the FIELD_NAMES
 * entries in a single pass, then requires the four string fields and lets tag be absent or null;
 * toJson writes all five names in the same order, with tag written even when null.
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

object PlayerFragmentAdapter3 : Adapter<MatchSquadLineUpListFragment.PlayerIn> {
    private val FIELD_NAMES = listOf(
        "id",
        "firstName",
        "lastName",
        "name",
        "tag",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            MatchSquadLineUpListFragment.PlayerIn {
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var name: String? = null
        var tag: MatchSquadLineUpListFragment.Tag? = null

        while (true) {
            // Each index matches the position of its name in FIELD_NAMES, so reordering that list
            // without changing these branches would store values in the wrong variables.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) reads the nested tag object with buffering before TypenameIdAdapter2
                // parses it, and nullable() lets a JSON null through as a null tag.
                4 -> tag =
                    TypenameIdAdapter2.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // missingField raises an error for the first absent required field, so if both id and name
        // are missing only id is reported; because it never returns, these values can be passed
        // below as non-null.
        if (id == null) {
            missingField(reader, "id")
        }
        if (firstName == null) {
            missingField(reader, "firstName")
        }
        if (lastName == null) {
            missingField(reader, "lastName")
        }
        if (name == null) {
            missingField(reader, "name")
        }
        return MatchSquadLineUpListFragment.PlayerIn(
            id = id,
            firstName = firstName,
            lastName = lastName,
            name = name,
            tag = tag,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchSquadLineUpListFragment.PlayerIn
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("firstName")
        StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        TypenameIdAdapter2
            .obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.tag)
    }
}
