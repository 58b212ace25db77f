/*
 * Converts a closest-match entry of the matches-by-country query, which pairs one required
 * tournament object with a required array of matches. Both nested parts go through buffered
 * obj(true) wrappers: tournament through TypenameFragmentAdapter33 and each match through
 * TypenameFragmentAdapter27. This lets those inner adapters reread their object. Reading and
 * writing use the same two keys.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchesByCountryQuery.ClosestMatch
import com.valvorix.core.core_network.GetMatchesByCountryQuery.Match
import com.valvorix.core.core_network.GetMatchesByCountryQuery.Tournament

object TournamentMatchesAdapter : Adapter<ClosestMatch> {
    private val RESPONSE_NAMES = listOf("tournament", "matches")
    /**
     * Keys may arrive in either order. Each one sets its own variable, and a repeated key replaces
     * the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClosestMatch {
        var _tournament: Tournament? = null
        var _matches: List<Match>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _tournament =
                    TypenameFragmentAdapter33.obj(true).fromJson(reader, customScalarAdapters)
                // list() applies the buffered object adapter to each array element in turn, so an
                // empty array gives an empty list.
                1 -> _matches =
                    TypenameFragmentAdapter27.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required. tournament is checked before matches, and whichever is missing
        // first makes missingField throw.
        return ClosestMatch(
            tournament = _tournament ?: missingField(reader, "tournament"),
            matches = _matches ?: missingField(reader, "matches")
        )
    }

    /**
     * Always writes tournament before matches, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClosestMatch) {
        writer.name("tournament")
        TypenameFragmentAdapter33.obj(true).toJson(writer, customScalarAdapters, value.tournament)
        writer.name("matches")
        TypenameFragmentAdapter27.obj(true).list().toJson(writer, customScalarAdapters, value.matches)
    }
}
