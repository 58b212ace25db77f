package com.valvorix.features.feature_tournaments.domain.data_holder

import com.valvorix.common.common_models.domain.tournaments.TournamentModel

/** Keeps the international club and national team tournaments between the tournaments screens. */
interface TournamentsDataHolder {
    fun setTournaments(intClubTournaments: List<TournamentModel>, nationalTeamTournaments: List<TournamentModel>)

    fun getIntClubTournaments(): List<TournamentModel>

    fun getNationalTeamTournaments(): List<TournamentModel>

    fun clear()
}
