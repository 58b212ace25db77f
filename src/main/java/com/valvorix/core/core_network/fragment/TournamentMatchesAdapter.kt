/*
 * Converts the tournament-with-matches part of a match center fragment: a required tournament
 * reference and a required list of matches. Both fields are read in any order, checked for
 * presence, and written back in tournament, matches order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object TournamentMatchesAdapter : Adapter<MatchCenterFragment.TournamentMatches> {
  private val RESPONSE_NAMES: List<String> = listOf("tournament", "matches")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MatchCenterFragment.TournamentMatches {
    var tournament: MatchCenterFragment.TournamentRef? = null
    var matches: List<MatchCenterFragment.Match>? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> tournament = TypenameNodeAdapter.obj(true).fromJson(reader,
            customScalarAdapters)
        // matches uses list() without nullable(), so neither the list nor any entry may be null.
        // An empty list passes the check below.
        1 -> matches = TypenameFragmentAdapter4.obj(true).list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so a response lacking tournament never reaches the constructor even if
    // matches was read successfully.
    if (tournament == null) {
      missingField(reader, "tournament")
    }
    if (matches == null) {
      missingField(reader, "matches")
    }
    return MatchCenterFragment.TournamentMatches(
      tournament = tournament,
      matches = matches
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MatchCenterFragment.TournamentMatches,
  ) {
    writer.name("tournament")
    TypenameNodeAdapter.obj(true).toJson(writer,
        customScalarAdapters, value.tournament)
    writer.name("matches")
    TypenameFragmentAdapter4.obj(true).list()
        .toJson(writer, customScalarAdapters, value.matches)
  }
}
