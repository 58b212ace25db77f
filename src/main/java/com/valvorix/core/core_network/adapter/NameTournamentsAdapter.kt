/*
 * Maps a season object, holding a name and a list of tournaments, onto
 * GetTeamSeasonsAndTournamentsQuery.Season and back. Each tournament element goes through
 * TypenameFragmentAdapter15 behind a buffered object wrapper inside a list wrapper. Reading and
 * writing use the same adapter chain, so output from toJson has the shape fromJson expects.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamSeasonsAndTournamentsQuery

object NameTournamentsAdapter : Adapter<GetTeamSeasonsAndTournamentsQuery.Season> {
    private val RESPONSE_NAMES = listOf(
        "name",
        "tournaments",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeamSeasonsAndTournamentsQuery.Season {
        var name: String? = null
        var tournaments: List<GetTeamSeasonsAndTournamentsQuery.Tournament>? = null
        // Fields are taken in the order the JSON gives them. Any selectName result other than 0 or
        // 1 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // list() walks the JSON array element by element, and obj(true) buffers each
                // element in memory so TypenameFragmentAdapter15 may rewind within it. Elements
                // keep the array's order, and an empty array gives an empty list, which still
                // counts as present.
                1 -> tournaments = TypenameFragmentAdapter15
                    .obj(true)
                    .list()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Both fields are required, so a missing name or tournaments key makes missingField throw.
        // tournaments has no nullable() wrapper, so it is never null in the result.
        return GetTeamSeasonsAndTournamentsQuery.Season(
            name = name ?: missingField(reader, "name"),
            tournaments = tournaments ?: missingField(reader, "tournaments")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamSeasonsAndTournamentsQuery.Season
    ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tournaments")
        // Each tournament is written as its own object inside a JSON array, in list order.
        TypenameFragmentAdapter15
            .obj(true)
            .list()
            .toJson(writer, customScalarAdapters, value.tournaments)
    }
}
