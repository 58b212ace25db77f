/*
 * Converts NestedFragment, a home/away player comparison, to and from Apollo JSON. fromJson keeps
 * one nullable local per field, fills it as keys arrive in any order, and builds the object once
 * the reader reports no further known key. toJson writes the same five keys in NAMES order. The
 * two player objects go through their own adapters wrapped in obj(true).
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object PlayerComparisonAdapter : Adapter<NestedFragment> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): NestedFragment {
        var homePlayerValue: Int? = null
        var awayPlayerValue: Int? = null
        var homePlayer: MatchBestPlayersFragment.HomePlayer? = null
        var awayPlayer: NestedFragment.AwayPlayer? = null
        var type: String? = null
        // Each selectName result is an index into NAMES, so branches 0 to 4 must stay in step with
        // that list's order, and any other result leaves through the else branch.
        while (true) {
            when (
                reader.selectName(NAMES)
            ) {
                0 -> homePlayerValue = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> awayPlayerValue = IntAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) has the nested adapter read the player as a buffered object rather
                // than straight from the stream.
                2 ->
                    homePlayer = TypenameFragmentAdapter23
                        .obj(true)
                        .fromJson(reader, customScalarAdapters)

                3 ->
                    awayPlayer = FragmentWithTypenameAdapter3
                        .obj(true)
                        .fromJson(reader, customScalarAdapters)

                // type is the last key in NAMES. Once the loop exits, all five fields are
                // required, and any that is still null makes missingField fail the parse, for
                // example JSON that lacks awayPlayer.
                4 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                else ->
                    return NestedFragment(
                        homePlayerValue = homePlayerValue ?: missingField(reader, "homePlayerValue"),
                        awayPlayerValue = awayPlayerValue ?: missingField(reader, "awayPlayerValue"),
                        homePlayer = homePlayer ?: missingField(reader, "homePlayer"),
                        awayPlayer = awayPlayer ?: missingField(reader, "awayPlayer"),
                        type = type ?: missingField(reader, "type")
                    )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NestedFragment
    ) {
        // Only name/value pairs are written here, so the enclosing beginObject/endObject must come
        // from the caller.
        writer.name("homePlayerValue")
        IntAdapter.toJson(writer, customScalarAdapters, value.homePlayerValue)
        writer.name("awayPlayerValue")
        IntAdapter.toJson(writer, customScalarAdapters, value.awayPlayerValue)
        writer.name("homePlayer")
        TypenameFragmentAdapter23
            .obj(true)
            .toJson(writer, customScalarAdapters, value.homePlayer)
        writer.name("awayPlayer")
        FragmentWithTypenameAdapter3
            .obj(true)
            .toJson(writer, customScalarAdapters, value.awayPlayer)
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }

    private val NAMES: List<String> =
        listOf(
            "homePlayerValue",
            "awayPlayerValue",
            "homePlayer",
            "awayPlayer",
            "type"
        )
}
