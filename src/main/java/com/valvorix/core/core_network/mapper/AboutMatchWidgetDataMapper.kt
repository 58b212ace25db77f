/*
 * Builds the about-match widget model from several network fragments: start time, match state,
 * stadium, referees and each team's next match. mapMatch assembles it in one expression. It hands
 * date parsing to DateUtils and state mapping to MatchHelperMapper, and uses NetworkMapper for
 * referee types and team names. mapMatchEvent treats the home and away next-match fragments the
 * same way. Missing nested fields become empty strings, zero, an empty list or null.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.AboutMatchWidgetData
import com.valvorix.common.common_models.domain.match_new.MatchReferee
import com.valvorix.common.common_models.domain.match_new.MatchStadiumShortModel
import com.valvorix.common.common_models.domain.match_new.MatchTeamNextMatchModel
import com.valvorix.common.common_models.domain.extensions.ModelExtensions
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.core.core_network.fragment.MatchInfoFragment
import com.valvorix.core.core_network.fragment.MatchTeamsNextMatchFragment
import com.valvorix.core.core_network.fragment.RefereeStatFragment
import com.valvorix.core.core_network.type.MatchStatus

/**
 * The three collaborators are the only fields, so each mapping result depends only on its
 * arguments and on them.
 */
class AboutMatchWidgetDataMapper(
    private val dateFormat: DateUtils,
    private val matchHelperMapper: MatchHelperMapper,
    private val commonMapper: NetworkMapper
) {

    /**
     * scheduledAt must match the ISO-style pattern with a zone offset given below. Stadium
     * capacity becomes 0 when matchInfo is null, while attendance is passed through unchanged. A
     * null referee list becomes an empty list, but either next match may stay null.
     */
    fun mapMatch(
        scheduledAt: String,
        matchStatus: MatchStatus,
        matchAttendance: Int,
        matchReferees: List<RefereeStatFragment>?,
        matchInfo: MatchInfoFragment?,
        homeTeamNextMatch: MatchTeamsNextMatchFragment?,
        awayTeamNextMatch: MatchTeamsNextMatchFragment?,
    ): AboutMatchWidgetData = AboutMatchWidgetData(
        startTime = dateFormat.parseTimestampMs(scheduledAt, inputFormat = "yyyy-MM-dd'T'HH:mm:ssX"),
        matchState = matchHelperMapper.mapMatchState(matchStatus),
        matchStadium = MatchStadiumShortModel(
            tagId = matchInfo?.tag?.id.orEmpty(),
            // An empty stadium name falls back to the tag title; a missing one stays empty.
            name = matchInfo?.name?.let { stadiumName ->
                if (stadiumName.isEmpty()) matchInfo?.tag?.title?.defaultValue else stadiumName
            }.orEmpty(),
            capacity = matchInfo?.capacity ?: 0,
            attendance = matchAttendance,
            cityName = matchInfo?.city.orEmpty(),
            countryName = matchInfo?.country?.name.orEmpty()
        ),
        referees = matchReferees?.map {
            // An empty referee name falls back to the tag title, or empty. The flag is the
            // referee's own country picture, or an empty string.
            MatchReferee(
                id = it.tag?.id.orEmpty(),
                name = it.name.takeIf { refereeName ->
                    refereeName.isNotEmpty()
                } ?: it.tag?.title?.defaultValue.orEmpty(),
                logo = ModelExtensions.toStringOrEmpty(it.tag?.logo?.webp),
                countryFlagLink = it.country?.picture?.main ?: "",
                type = commonMapper.toMatchRefereeType(it.type),
            )
        } ?: emptyList(),
        homeTeamNextMatch = mapMatchEvent(match = homeTeamNextMatch),
        awayTeamNextMatch = mapMatchEvent(match = awayTeamNextMatch),
    )

    /**
     * Only the first entry of teaser.next is used. A null fragment, a null teaser or an empty list
     * all give null before any team data is read.
     */
    private fun mapMatchEvent(match: MatchTeamsNextMatchFragment?): MatchTeamNextMatchModel? = match
        ?.teaser
        ?.next
        ?.firstOrNull()
        ?.let { nextMatch ->
            val homeTeamFragment = nextMatch.home?.team?.matchTeamInfoFragment
            val awayTeamFragment = nextMatch.away?.team?.matchTeamInfoFragment
            // Both sides must carry team info. If either is missing, the whole next match is
            // dropped rather than shown half-filled.
            if (homeTeamFragment != null && awayTeamFragment != null) {
                val nextMatchId = nextMatch.id
                val firstTeamLogo = homeTeamFragment.logo.main
                // The name comes from the tag's team info and the fragment's own name, and
                // NetworkMapper decides which one wins.
                val firstTeamName = commonMapper.resolveTeamName(
                    homeTeamFragment.tag?.tagTeamInfoFragment,
                    homeTeamFragment.name,
                )
                val secondTeamName = commonMapper.resolveTeamName(
                    awayTeamFragment.tag?.tagTeamInfoFragment,
                    awayTeamFragment.name,
                )
                val secondTeamLogo = awayTeamFragment.logo.main
                MatchTeamNextMatchModel(
                    id = nextMatchId,
                    homeTeamName = firstTeamName,
                    homeTeamLogo = firstTeamLogo,
                    awayTeamName = secondTeamName,
                    awayTeamLogo = secondTeamLogo,
                )
            } else {
                // This null and a null from the chain above both reach the widget as no next match
                // for that team.
                null
            }
        }
}
