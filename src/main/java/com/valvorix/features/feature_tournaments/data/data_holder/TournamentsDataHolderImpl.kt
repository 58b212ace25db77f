/*
 * Keeps two tournament lists in memory, international club and national team, which setTournaments
 * replaces together and the getters return as the same list references that were passed in. Before
 * the first set, or after clear, both getters return empty lists.
 */
package com.valvorix.features.feature_tournaments.data.data_holder

import com.valvorix.common.common_models.domain.tournaments.TournamentModel
import com.valvorix.features.feature_tournaments.domain.data_holder.TournamentsDataHolder

internal class TournamentsDataHolderImpl : TournamentsDataHolder {
    private var intClubTournaments: List<TournamentModel> = emptyList()
    private var nationalTeamTournaments: List<TournamentModel> = emptyList()

    override fun setTournaments(
        intClubTournaments: List<TournamentModel>,
        nationalTeamTournaments: List<TournamentModel>,
    ) {
        this.intClubTournaments = intClubTournaments
        this.nationalTeamTournaments = nationalTeamTournaments
    }

    override fun getIntClubTournaments(): List<TournamentModel> = intClubTournaments

    override fun getNationalTeamTournaments(): List<TournamentModel> = nationalTeamTournaments

    /**
     * Empties both lists together, so neither getter can return data from an earlier set.
     */
    override fun clear() {
        intClubTournaments = emptyList()
        nationalTeamTournaments = emptyList()
    }
}
