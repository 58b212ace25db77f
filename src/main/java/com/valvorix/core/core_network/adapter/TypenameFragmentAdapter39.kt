/*
 * Parses a popular lineup whose fields come from a fragment. It first reads __typename, then
 * rewinds the same object so that FormationAdapter reads the fragment fields from the start.
 * rewind() needs a reader that can replay the object, such as the buffered one obj(true) provides.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamPopularLineupQuery.PopularLineup
import com.valvorix.core.core_network.fragment.FormationAdapter
import com.valvorix.core.core_network.fragment.TeamMostPopularLineupFragment

public object TypenameFragmentAdapter39 : Adapter<PopularLineup> {
    private val RESPONSE_KEYS: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PopularLineup {
        var typename: String? = null
        var teamMostPopularLineupFragment: TeamMostPopularLineupFragment? = null
        while (true) {
            val selectName = reader.selectName(RESPONSE_KEYS)
            when (selectName) {
                // Other keys are skipped on this pass; FormationAdapter reads them after the
                // rewind.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        teamMostPopularLineupFragment = FormationAdapter.fromJson(reader, customScalarAdapters)
        // This check runs after the fragment is parsed, so a fragment error surfaces before a
        // missing __typename.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return PopularLineup(
            typename = typename,
            teamMostPopularLineupFragment = teamMostPopularLineupFragment
        )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PopularLineup) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No name is written before the fragment, so its fields go into the same JSON object,
        // right after __typename.
        FormationAdapter.toJson(writer, customScalarAdapters, value.teamMostPopularLineupFragment)
    }
}
