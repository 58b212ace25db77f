/*
 * Reads and writes the three vote counts of a match. fromJson loops over the keys, stores each
 * count it finds, and then requires all three before it builds MatchVotes. toJson writes the
 * counts back in the same order as NAMES. Neither method opens or closes the surrounding object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MatchVotesAdapter : Adapter<MatchVotes> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchVotes {
        var drawVotes: Int? = null
        var awayTeamVotes: Int? = null
        var homeTeamVotes: Int? = null

        while (true) {
            // Indexes follow NAMES: 0 is drawVotes, 1 awayTeamVotes, 2 homeTeamVotes. A repeated
            // key keeps its last value, and any other result from selectName ends the loop.
            when (reader.selectName(NAMES)) {
                0 -> drawVotes = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> awayTeamVotes = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> homeTeamVotes = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each of the three counts is required. missingField throws on the first one absent in
        // this order, so an object lacking both drawVotes and homeTeamVotes reports drawVotes.
        if(drawVotes == null) {
            missingField(reader, "drawVotes")
        }

        if(awayTeamVotes == null) {
            missingField(reader, "awayTeamVotes")
        }

        if(homeTeamVotes == null) {
            missingField(reader, "homeTeamVotes")
        }

        return MatchVotes(
            drawVotes = drawVotes,
            awayTeamVotes = awayTeamVotes,
            homeTeamVotes = homeTeamVotes
        )
    }

    /**
     * Writes plain integers for all three counts; none of them can be null here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchVotes) {
        writer.name("drawVotes")
        IntAdapter.toJson(writer, customScalarAdapters, value.drawVotes)
        writer.name("awayTeamVotes")
        IntAdapter.toJson(writer, customScalarAdapters, value.awayTeamVotes)
        writer.name("homeTeamVotes")
        IntAdapter.toJson(writer, customScalarAdapters, value.homeTeamVotes)
    }

    private val NAMES: List<String> = listOf("drawVotes", "awayTeamVotes", "homeTeamVotes")
}
