/*
 * Converts a person JSON object to TeamMostPopularLineupFragment.PlayerDetails and back with
 * Apollo's streaming JsonReader and JsonWriter. fromJson reads fields in whatever order they
 * arrive, keeping each in a local nullable variable. It then builds the result, requiring every
 * field except tag. toJson writes the same five fields in RESPONSE_NAMES order. The object has no
 * mutable state, so one instance serves all calls.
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

object PersonFragmentAdapter : Adapter<TeamMostPopularLineupFragment.PlayerDetails> {
    /**
     * Each name's position is the number that selectName returns, and the when branches below
     * depend on it. Reordering this list means renumbering those branches.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "firstName",
        "lastName",
        "name",
        "tag"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TeamMostPopularLineupFragment.PlayerDetails {
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var name: String? = null
        var tag: TypenameIdData? = null

        // Any result outside 0..4 ends the loop, and the fields gathered so far are used to build
        // the result.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() turns a JSON null into a null tag, and obj(true) makes
                // TypenameIdAdapter3 handle the nested object's braces in buffered mode.
                4 -> tag = TypenameIdAdapter3.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField raises an error for an absent required field. For example, input without
        // "lastName" fails, while input without "tag" yields tag = null.
        return TeamMostPopularLineupFragment.PlayerDetails(
            id = id ?: missingField(reader, "id"),
            firstName = firstName ?: missingField(reader, "firstName"),
            lastName = lastName ?: missingField(reader, "lastName"),
            name = name ?: missingField(reader, "name"),
            tag = tag
        )
    }

    /**
     * Only the field names and values are written. The enclosing begin/end object calls are left
     * to the caller, as the obj() wrapper does.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TeamMostPopularLineupFragment.PlayerDetails,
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
        // Uses the same wrapper as fromJson, so a written tag reads back the same way.
        TypenameIdAdapter3.obj(true).nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
