/*
 * Apollo fragment data for a season, holding an id, an end date and a tournament typed as
 * TournamentFragment.Tournament. The nested classes describe a tournament with an optional tag
 * that carries a title and an extra.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class SeasonTournamentFragment(
    val id: String,
    val endDate: String,
    val tournament: TournamentFragment.Tournament
) : Fragment.Data {
    data class InterfaceTitle(
        val defaultValue: String?
    )

    data class OnTagTournamentExtra(
        val interfaceTitle: InterfaceTitle?
    )

    /**
     * onTagTournamentExtra is typed by TagTournamentExtraFragment, not by the nested
     * OnTagTournamentExtra declared above.
     */
    data class Extra(
        val __typename: String,
        val onTagTournamentExtra: TagTournamentExtraFragment.OnTagTournamentExtra?
    )

    data class Title(
        val defaultValue: String?
    )

    data class Tag(
        val id: String,
        val title: Title,
        val extra: Extra
    )

    data class Tournament(
        val id: String,
        val name: String,
        val tag: Tag?
    )
}
