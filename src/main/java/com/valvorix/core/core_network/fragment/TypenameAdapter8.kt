/*
 * Reads a TeamStanding in two passes over the same JSON object. The first pass picks out
 * __typename, and after the rewind the second pass lets TeamScoresAdapter build the team standing
 * fragment from the same fields. toJson writes the typename and then the fragment's fields into
 * the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameAdapter8 : Adapter<TagSeasonsFragment.TeamStanding> {

    /**
     * Only __typename is selected here; the fragment's own fields are read by TeamScoresAdapter on
     * the second pass.
     */
    private val RESPONSE_KEYS = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagSeasonsFragment.TeamStanding {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // The typename is kept as a plain string and is not checked against any list of
                // expected types.
                0 -> __typename = StringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        // It reads from the rewound position, so any field the first pass did not use is still
        // there for it.
        val teamStandingFragment = TeamScoresAdapter.fromJson(reader,customScalarAdapters)
        return TagSeasonsFragment.TeamStanding(
            __typename = __typename ?: missingField(reader, "__typename"),
            teamStandingFragment = teamStandingFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagSeasonsFragment.TeamStanding) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name is written before this call, so the fragment's fields sit next to __typename in
        // the same object.
        TeamScoresAdapter.toJson(writer, customScalarAdapters, value.teamStandingFragment)
    }
}
