/*
 * Converts tournament-related query results into domain models: season pickers, recommendation
 * groups, country tournament lists and the tournament information widget. Recommendations and
 * short lists share mapTournament, which turns a tag fragment into a TournamentModel. Missing
 * optional parts are handled either as null sections or as empty strings and lists, depending on
 * the field.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.extensions.toLogoUrl
import com.valvorix.common.common_models.domain.season.NamedIdModel
import com.valvorix.common.common_models.domain.statistics.StatisticsSnapshot
import com.valvorix.common.common_models.domain.tournaments.RecommendedTournaments
import com.valvorix.common.common_models.domain.tournaments.TournamentBrief
import com.valvorix.common.common_models.domain.tournaments.TournamentInfoItem
import com.valvorix.common.common_models.domain.tournaments.TournamentInformation
import com.valvorix.common.common_models.domain.tournaments.TournamentModel
import com.valvorix.common.common_models.domain.tournaments.TournamentTeam
import com.valvorix.common.common_models.domain.tournaments.TournamentVenue
import com.valvorix.core.core_network.GetShortTournamentListByCountryIdQuery
import com.valvorix.core.core_network.GetTournamentSeasonsWithStatQuery
import com.valvorix.core.core_network.GetTournamentsRecommendationsQuery
import com.valvorix.core.core_network.fragment.RecommendationListTournamentsFragment
import com.valvorix.core.core_network.fragment.TagTournamentInfoFragment
import com.valvorix.core.core_network.fragment.TournamentInformationWidgetFragment

class TournamentMapper {

    /**
     * The current season is optional, but seasonsWithStat is always mapped, and both use the short
     * name as the display name.
     */
    fun mapSeasonStatistics(statTournament: GetTournamentSeasonsWithStatQuery.StatTournament?) =
        statTournament?.let { data ->
            StatisticsSnapshot(
                current = data.currentSeason?.let {
                    NamedIdModel(
                        id = it.id,
                        name = it.shortName
                    )
                },
                seasons = data.seasonsWithStat.map {
                    NamedIdModel(
                        id = it.id,
                        name = it.shortName
                    )
                }
            )
        }

    /**
     * Each of the three groups becomes an empty list when absent, so the result never holds null
     * groups.
     */
    fun mapRecommendations(recommendation: GetTournamentsRecommendationsQuery.RecommendationList) =
        RecommendedTournaments(
            ru = recommendation.tournaments?.let { list ->
                list.mapNotNull {
                    mapTournament(it.tagTournamentInfoFragment)
                }
            }.orEmpty(),
            euro = recommendation.internationalClubTournaments?.mapNotNull {
                mapTournament(it.tagTournamentInfoFragment)
            }.orEmpty(),
            international = recommendation.internationalTeamsTournaments?.mapNotNull {
                mapTournament(it.tagTournamentInfoFragment)
            }.orEmpty(),
        )

    /**
     * Entries without a tag are skipped.
     */
    fun mapTournaments(tournaments: List<GetShortTournamentListByCountryIdQuery.TournamentsShortList>) =
        tournaments.mapNotNull {
            mapTournament(it.tag?.tagTournamentInfoFragment)
        }

    /**
     * Promotion, relegation, venue, appearedIn and venues may each be null, while id and topTeams
     * are always filled.
     */
    fun mapTournamentInformation(
        informationFragment: TournamentInformationWidgetFragment,
        previousTournaments: RecommendationListTournamentsFragment?
    ) = TournamentInformation(
        id = informationFragment.tag?.id ?: informationFragment.id,
        promotion = informationFragment.promotion?.let {
            // A promotion or relegation target without a tag keeps its name but gets an empty tag.
            TournamentInfoItem(
                tag = it.tag?.id.orEmpty(),
                name = it.name,
            )
        },
        relegation = informationFragment.relegation?.let {
            TournamentInfoItem(
                tag = it.tag?.id.orEmpty(),
                name = it.name,
            )
        },
        venue = informationFragment.currentSeason?.mostSpaciousVenue?.let {
            // The venue name prefers the tag's default title over the raw venue name.
            TournamentVenue(
                tag = it.tag?.id.orEmpty(),
                name = it.tag?.title?.defaultValue ?: it.name,
                capacity = it.capacity
            )
        },
        topTeams = informationFragment.topTeams.map {
            // A team without a tag gets an empty id.
            TournamentTeam(
                id = it.team.tag?.id.orEmpty(),
                name = it.team.name,
                logoUrl = it.team.logo.main,
                wins = it.wins
            )
        },
        appearedIn = previousTournaments?.let { previous ->
            previousTournaments.tournaments?.map {
                // Tournaments with no title or logo get empty strings; appearedIn is null when
                // previousTournaments or its list is null.
                TournamentBrief(
                    id = it.id,
                    name = it.title.defaultValue ?: "",
                    logoUrl = it.logo?.url?.toString() ?: ""
                )
            }
        },
        venues = informationFragment.currentSeason?.let { season ->
            season.participantsNew.map {
                // The season participants reuse TournamentTeam and fill only the id and name.
                TournamentTeam(
                    id = it.tag?.id.orEmpty(),
                    name = it.name,
                )
            }
        }
    )

    /**
     * id comes from the stat tournament and is empty if that is missing, tag is the tag fragment's
     * own id, and the logo goes through toLogoUrl.
     */
    private fun mapTournament(tournamentInfo: TagTournamentInfoFragment?) =
        tournamentInfo?.let {
            TournamentModel(
                id = it.statObject?.onStatTournament?.id.orEmpty(),
                tag = it.id,
                name = it.title.defaultValue.orEmpty(),
                logoUrl = it.logo?.url.toLogoUrl()
            )
        }

}
