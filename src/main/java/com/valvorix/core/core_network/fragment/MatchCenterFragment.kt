/*
 * Holds the match center result: a live match count and a list of tournaments, each a
 * TournamentRef with its tournament fragment plus the matches listed under it, every match
 * carrying a teaser fragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class MatchCenterFragment(
  val liveMatchesCount: Int,
  val tournaments: List<MatchCenterFragment.TournamentMatches>
) : Fragment.Data {
  data class Tournament(
    val tournament: Tournament1,
    val matches: List<Match>
  )

  data class Tournament1(
    val __typename: String,
    val matchTournamentFragment: MatchTournamentFragment
  )

  data class Match(
    val __typename: String,
    val matchLiteTeaserDataFragment: MatchLiteTeaserDataFragment
  )

    data class TournamentMatches(
        val tournament: MatchCenterFragment.TournamentRef,
        val matches: List<MatchCenterFragment.Match>,
    )

    data class TournamentRef(
        val __typename: String,
        val matchTournamentFragment: MatchTournamentFragment,
    )
}
