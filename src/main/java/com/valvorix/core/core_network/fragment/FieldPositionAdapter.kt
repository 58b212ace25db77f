/*
 * Converts a MatchSquadLineUpListFragment.Injured to and from JSON. fromJson reads the typename
 * and field position, rewinds, and then PlayerFragmentAdapter6 reads the embedded player fragment
 * from the same object. toJson mirrors this: it writes both fields, then PlayerFragmentAdapter6
 * appends its own keys to the same object, which the caller opens and closes. PositionAdapter here
 * is the explicitly imported one from the type.adapter package, which Kotlin prefers over the
 * same-named object in this package, so it yields the Position type.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.type.Position
import com.valvorix.core.core_network.type.adapter.PositionAdapter

public object FieldPositionAdapter : Adapter<MatchSquadLineUpListFragment.Injured> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "fieldPosition")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchSquadLineUpListFragment.Injured {
        var typename: String? = null
        var position: Position? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // PositionAdapter maps "fieldPosition" to Position; the local and property are
                // named position, not fieldPosition.
                1 -> position = PositionAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment's fields are read from the same object again
        reader.rewind()
        val matchSquadPlayer = PlayerFragmentAdapter6.fromJson(reader, customScalarAdapters)
        // Both required checks run after the fragment read, so a missing __typename or
        // fieldPosition is reported only if PlayerFragmentAdapter6 finishes first. missingField
        // does not return, which lets both values pass as non-null into the constructor below.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        if (position == null) {
            missingField(reader, "fieldPosition")
        }

        return MatchSquadLineUpListFragment.Injured(
            typename = typename,
            position = position,
            matchSquadPlayer = matchSquadPlayer
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: MatchSquadLineUpListFragment.Injured,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("fieldPosition")
        PositionAdapter.toJson(writer, customScalarAdapters, value.position)
        PlayerFragmentAdapter6.toJson(writer, customScalarAdapters, value.matchSquadPlayer)
    }
}
