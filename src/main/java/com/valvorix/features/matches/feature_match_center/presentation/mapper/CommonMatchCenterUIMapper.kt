/*
 * Turns domain matches and tournaments into list items; the all, live and favorites mappers share
 * it. mapMatches hands each match to MatchShortTeaserUIMapper with its source position and a
 * background type, and drops any match that mapper returns null for. mapTournament builds a
 * tournament header whose id joins a fixed prefix, the tournament id and a caller string, which is
 * a date or a screen name. The country logo falls back to a placeholder string resource when the
 * country is empty.
 */
package com.valvorix.features.matches.feature_match_center.presentation.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.common.common_models.domain.match.TournamentModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchShortTeaserUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundType
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.matches.feature_match_center.presentation.models.MatchCenterTournamentUIModel

internal class CommonMatchCenterUIMapper(
    private val resourceManager: ResourceManager,
    private val matchShortTeaserUIMapper: MatchShortTeaserUIMapper,
) {

    /**
     * The favorite, subscribed and calendar id sets are passed to the teaser mapper unchanged.
     * Only the calendar set has no default.
     */
    fun mapMatches(
        matches: List<Match>,
        isLastGroup: Boolean,
        idPrefix: String = "",
        favoriteMatchesIds: Set<String> = emptySet(),
        subscribedMatchesIds: Set<String> = emptySet(),
        matchesSavedToCalendarIds: Set<String>,
        showTime: Boolean = true,
    ): List<ListItem> = buildList {
        matches.forEachIndexed { index, match ->
            val teaserItem = matchShortTeaserUIMapper.mapMatchShortTeaser(
                match = match,
                backgroundMainType = getBackgroundForList(index, matches.lastIndex, isLastGroup),
                shortType = showTime,
                idPrefix = idPrefix,
                position = index,
                favoriteMatchesIds = favoriteMatchesIds,
                subscribedMatchesIds = subscribedMatchesIds,
                matchesSavedToCalendarIds = matchesSavedToCalendarIds
            )
            // A null teaser is skipped, so the result can be shorter than matches. The positions
            // passed on are the source indexes, so they can have gaps.
            teaserItem?.let(::add)
        }
    }

    /**
     * Tournament id 42 with dateSelected "live_screen" gives the id
     * "match_center_tournament_id_42_live_screen_item_id". Callers set isSingleTournament when the
     * tournament produced no match items, and it becomes disabled.
     */
    fun mapTournament(
        tournament: TournamentModel,
        dateSelected: String,
        isSingleTournament: Boolean
    ): MatchCenterTournamentUIModel =
        MatchCenterTournamentUIModel(
            id = "${PREFIX_TOURNAMENT_ID}${tournament.id}_${dateSelected}_item_id",
            tagId = tournament.id,
            tournamentName = tournament.title,
            tournamentLogo = tournament.iconUrl,
            countryLogo = tournament.country.ifEmpty { resourceManager.getString(StringResourceIds.countryPlaceholder) },
            disabled = isSingleTournament
        )

    /**
     * Only the last match of the last group gets LAST. With three matches and isLastList true,
     * indexes 0 and 1 get MIDDLE and index 2 gets LAST. With isLastList false, all three get
     * MIDDLE.
     */
    private fun getBackgroundForList(
        index: Int,
        lastIndex: Int,
        isLastList: Boolean,
    ): BackgroundType = when {
        index == lastIndex && isLastList -> BackgroundType.LAST
        else -> BackgroundType.MIDDLE
    }

    companion object {
        private const val PREFIX_TOURNAMENT_ID = "match_center_tournament_id_"

        const val VERTICAL_SPACING = 8
    }
}
