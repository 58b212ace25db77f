/*
 * Turns match domain models into MatchItem rows for compact match teasers, and groups short-teaser
 * lists into cards. Each mapMatchShortTeaser overload, one taking Match and one taking
 * ShortTeaserMatchModel, derives the same row fields. These are split team names, score text with
 * optional penalties, status text, live, not-played and winner flags, and membership in the
 * favourite, subscription and calendar id sets. The Match overload also reads the match stage and
 * infers penalties from the penalty scores. The ShortTeaserMatchModel overload uses the state
 * alone and the model's own hadPenalties flag. mapTeaserList chunks matches into cards of three,
 * assigns each row a background from its position, and appends the ad teaser to every card when
 * one is given.
 */
package com.valvorix.common.common_ui.presentation.mapper.matches

import com.valvorix.common.common_models.domain.ads.AdTeaserModel
import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.common.common_models.domain.match.MatchStage
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.ShortTeaserMatchModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundType
import com.valvorix.common.common_ui.presentation.ui_model.match.DeviceCalendarMatchInfoUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchItem
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchTeaserCardUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchTeaserUiModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class MatchShortTeaserUIMapper(
    private val resourceManager: ResourceManager,
    private val dateUtil: DateFormatter
) {
    /**
     * Returns null when the input list is null or empty, otherwise a model wrapping every card.
     */
    fun mapTeaserList(
        matchesList: List<ShortTeaserMatchModel>?,
        adTeaser: AdTeaserModel?
    ): MatchTeaserUiModel? {
        val teaserList = mapTeasersChunked(matchesList, adTeaser)
        return if (teaserList != null) MatchTeaserUiModel(matchesList = teaserList) else null
    }

    /**
     * Every argument is required here; a null match gives null.
     */
    fun mapMatchShortTeaser(
        match: Match?,
        backgroundMainType: BackgroundType,
        shortType: Boolean,
        idPrefix: String,
        position: Int,
        favoriteMatchesIds: Set<String>,
        subscribedMatchesIds: Set<String>,
        matchesSavedToCalendarIds: Set<String>
    ): MatchItem? {
        return match?.let {
            // Names are split at the first space into at most two parts: "Real Madrid CF" gives
            // "Real" and "Madrid CF". A one-word name gives an empty second part, and its
            // has-second-name flag is false.
            val awayTeamProcessed = it.awayTeamModel.name.split(" ", limit = 2)
            val homeTeamProcessed = it.homeTeamModel.name.split(" ", limit = 2)

            val awayTeamSecondPart = awayTeamProcessed.getOrNull(1) ?: ""
            val homeTeamSecondPart = homeTeamProcessed.getOrNull(1) ?: ""
            // Half time counts as not played, which also keeps the live indicator off during the
            // break.
            val matchIsNotPlayed = isMatchNotPlayed(it.matchState, it.matchStage)

            // The minute text gets a "'" suffix: "93" gives "93'". An empty minute gives an empty
            // string, which also hides the live indicator.
            val currentMinute =
                if (it.currentMinute.isNotEmpty()) "${it.currentMinute}'" else ""
            // All three conditions must hold: live state, not half time or an interrupted state,
            // and a minute to show.
            val showLiveIndicator = it.matchState == MatchState.MATCH_LIVE &&
                    !matchIsNotPlayed &&
                    currentMinute.isNotEmpty()
            val notStarted = it.matchState == MatchState.MATCH_NOT_STARTED
            // A half-time stage overrides the state in the status text.
            val matchStatus = resolveMatchStatus(it.matchState, it.matchStage)

            val matchResult = "${it.homeTeamModel.score}:${it.awayTeamModel.score}"
            // Penalties are inferred when either side has a penalty score, and a missing side
            // prints as 0. For example, scores 1 and 1 with penalty scores 4 and null give "1:1
            // (4-0)".
            val matchHadPenalties = it.homeTeamModel.penaltyScore != null || it.awayTeamModel.penaltyScore != null
            val matchResultWithPenalties =
                "$matchResult (${it.homeTeamModel.penaltyScore ?: 0}-${it.awayTeamModel.penaltyScore ?: 0})"
            val startTime = it.startTime

            MatchItem(
                id = "${idPrefix}match_short_teaser_${it.id}_item_id",
                matchId = it.id,
                notStarted = notStarted,
                matchHadPenalties = matchHadPenalties,
                showScoreOrStatus = isWinnerVisible(it.matchState) || matchHadPenalties,
                showLiveIndicator = showLiveIndicator,
                matchNotPlayed = matchIsNotPlayed,

                awayTeamWinner = it.duelWinnerTeamId == it.awayTeamModel.id,
                homeTeamWinner = it.duelWinnerTeamId == it.homeTeamModel.id,
                homeTeamHasSecondName = homeTeamSecondPart.isNotEmpty(),
                awayTeamHasSecondName = awayTeamSecondPart.isNotEmpty(),

                matchTime = if (it.isOnlyDate) {
                    // Date-only matches get the relative day text. Otherwise shortType selects a
                    // bare time format, and the full form uses the relative day format.
                    DateFormatter.formatRelativeDayText(resourceManager::getString, startTime)
                } else {
                    if (shortType) DateFormatter.getTimeFormat(startTime) else DateFormatter.formatRelativeDay(
                        resourceManager::getString,
                        startTime
                    )
                },
                matchDate = startTime,
                isOnlyDate = it.isOnlyDate,
                startTime = startTime,
                matchStatus = matchStatus,
                pairedHomeTeam = it.homeTeamModel.name,
                pairedAwayTeam = it.awayTeamModel.name,
                homeTeam = homeTeamProcessed[0],
                homeTeamSecondName = homeTeamSecondPart,
                awayTeam = awayTeamProcessed[0],
                awayTeamSecondName = awayTeamSecondPart,
                awayLogo = it.awayTeamModel.logo,
                homeTeamLogo = it.homeTeamModel.logo,
                matchResult = if (matchHadPenalties) {
                    matchResultWithPenalties
                } else {
                    matchResult },
                currentTime = currentMinute,
                photoType = backgroundMainType,
                position = position,

                isFavorite = favoriteMatchesIds.contains(it.id),
                hasSubscription = subscribedMatchesIds.contains(it.id),
                hasCalendar = matchesSavedToCalendarIds.contains(it.id),
                canModifyList = isCanModifyMatchList(it.matchState),
                matchParams = it.mapParam()
            )
        }
    }

    /**
     * Defaults let callers omit the prefix, position and id sets; with empty sets, every
     * membership flag is false.
     */
    fun mapMatchShortTeaser(
        match: ShortTeaserMatchModel?,
        backgroundMainType: BackgroundType,
        shortType: Boolean,
        idPrefix: String = "",
        position: Int = 0,
        favoriteMatchesIds: Set<String> = emptySet(),
        subscribedMatchesIds: Set<String> = emptySet(),
        matchesSavedToCalendarIds: Set<String> = emptySet()
    ): MatchItem? {
        if (match == null) return null
        val homeTeamProcessed = match.homeTeamModel.name.split(" ", limit = 2)
        val awayTeamProcessed = match.awayTeamModel.name.split(" ", limit = 2)

        val homeTeamSecondPart = homeTeamProcessed.getOrNull(1) ?: ""
        val awayTeamSecondPart = awayTeamProcessed.getOrNull(1) ?: ""

        // Unlike the Match overload, the live indicator depends on the state alone, with no stage
        // or minute check.
        val showLiveIndicator = match.matchState == MatchState.MATCH_LIVE
        val notStarted = match.matchState == MatchState.MATCH_NOT_STARTED
        // No stage is passed, so the half-time text never appears for this model.
        val matchStatus = resolveMatchStatus(match.matchState)

        val matchResult = "${match.homeTeamModel.score}:${match.awayTeamModel.score}"
        // Missing penalty scores print as 0, as in "2:2 (5-0)". This text is used only when
        // hadPenalties is true.
        val matchResultWithPenalties = "$matchResult " +
                "(${match.homeTeamModel.penaltyScore ?: 0}-${match.awayTeamModel.penaltyScore ?: 0})"
        val startTime = match.startTime

        return MatchItem(
            id = "${idPrefix}match_short_teaser_${match.id}_item_id",
            matchId = match.id,
            notStarted = notStarted,
            matchHadPenalties = match.hadPenalties,
            showScoreOrStatus = isWinnerVisible(match.matchState) || match.hadPenalties,
            showLiveIndicator = showLiveIndicator,
            matchNotPlayed = isMatchNotPlayed(match.matchState),
            pairedHomeTeam = match.homeTeamModel.name,
            pairedAwayTeam = match.awayTeamModel.name,
            homeTeam = homeTeamProcessed[0],
            homeTeamSecondName = homeTeamSecondPart,
            homeTeamLogo = match.homeTeamModel.logo,
            homeTeamWinner = match.duelWinnerTeamId == match.homeTeamModel.id,
            homeTeamHasSecondName = homeTeamSecondPart.isNotEmpty(),
            awayTeam = awayTeamProcessed[0],
            awayTeamSecondName = awayTeamSecondPart,
            awayLogo = match.awayTeamModel.logo,
            awayTeamWinner = match.duelWinnerTeamId == match.awayTeamModel.id,
            awayTeamHasSecondName = awayTeamSecondPart.isNotEmpty(),
            matchResult = if (!match.hadPenalties) matchResult else matchResultWithPenalties,
            currentTime = match.currentMinute.toString() + "'",
            matchTime = if (match.onlyDate) {
                DateFormatter.formatRelativeDayText(resourceManager::getString, startTime)
            } else {
                if (shortType) DateFormatter.getTimeFormat(startTime) else DateFormatter.formatRelativeDay(
                    resourceManager::getString,
                    startTime
                )
            },
            matchDate = startTime,
            isOnlyDate = match.onlyDate,
            startTime = startTime,
            matchStatus = matchStatus,
            photoType = backgroundMainType,
            position = position,
            isFavorite = favoriteMatchesIds.contains(match.id),
            hasSubscription = subscribedMatchesIds.contains(match.id),
            hasCalendar = matchesSavedToCalendarIds.contains(match.id),
            canModifyList = isCanModifyMatchList(match.matchState),
            matchParams = match.mapParam()
        )
    }

    /**
     * A half-time stage wins over any state. Not-started and live states give empty text, and
     * abandoned and delayed share the interrupted text. UNKNOWN throws IllegalArgumentException,
     * so an unknown state makes either mapMatchShortTeaser overload throw.
     */
    private fun resolveMatchStatus(matchState: MatchState, matchStage: MatchStage? = null): String {
        return if (matchStage == MatchStage.HALF_TIME) resourceManager.getString(StringResourceIds.halfTime)
        else when (matchState) {
            MatchState.MATCH_NOT_STARTED -> ""
            MatchState.MATCH_ENDED -> resourceManager.getString(StringResourceIds.matchEnded)
            MatchState.MATCH_POSTPONED -> resourceManager.getString(StringResourceIds.matchPostponed)
            MatchState.MATCH_CANCELED -> resourceManager.getString(StringResourceIds.matchCanceled)
            MatchState.MATCH_LIVE -> ""
            MatchState.UNKNOWN -> throw IllegalArgumentException("Unsupported match state")
            MatchState.MATCH_ABANDONED, MatchState.MATCH_DELAYED -> {
                resourceManager.getString(StringResourceIds.matchInterrupted)
            }
        }
    }

    /**
     * Calendar info uses the full, unsplit team names and the raw start time.
     */
    private fun Match.mapParam(): DeviceCalendarMatchInfoUIModel {
        return DeviceCalendarMatchInfoUIModel(
            id = id,
            startTimeMs = startTime,
            homeFullTeamName = homeTeamModel.name,
            awayFullTeamName = awayTeamModel.name
        )
    }

    private fun ShortTeaserMatchModel.mapParam(): DeviceCalendarMatchInfoUIModel {
        return DeviceCalendarMatchInfoUIModel(
            id = id,
            startTimeMs = startTime,
            homeFullTeamName = homeTeamModel.name,
            awayFullTeamName = awayTeamModel.name
        )
    }

    /**
     * mapIndexedNotNull only unwraps the nullable return type; a non-null input always yields a
     * row. The list's last index is passed as listSize.
     */
    private fun mapTeaserItems(
        matchItems: List<ShortTeaserMatchModel>,
        addLastBackground: Boolean
    ): List<MatchItem> {
        return matchItems.mapIndexedNotNull { index, shortTeaserMatchModel ->
            mapMatchShortTeaser(
                match = shortTeaserMatchModel,
                backgroundMainType = resolveBackgroundType(
                    index = index,
                    listSize = matchItems.lastIndex,
                    addLastBackground = addLastBackground
                ),
                shortType = false
            )
        }
    }

    /**
     * listSize holds the last index. For three rows with addLastBackground true, indexes 0, 1 and
     * 2 give FIRST, MIDDLE and LAST. With addLastBackground false, the last row stays MIDDLE, and
     * a lone row is FIRST instead of SINGLE.
     */
    private fun resolveBackgroundType(
        index: Int,
        listSize: Int,
        addLastBackground: Boolean
    ): BackgroundType {
        return if (index == 0 && listSize == 0 && addLastBackground) BackgroundType.SINGLE
        else if (index == 0) BackgroundType.FIRST
        else if (index == listSize && addLastBackground) BackgroundType.LAST
        else BackgroundType.MIDDLE
    }

    /**
     * Favourite, subscription and calendar changes are allowed in every state except live and
     * ended.
     */
    private fun isCanModifyMatchList(matchState: MatchState): Boolean {
        return matchState != MatchState.MATCH_LIVE && matchState != MatchState.MATCH_ENDED
    }

    private fun isMatchNotPlayed(
        matchState: MatchState,
        matchStage: MatchStage? = null
    ): Boolean {
        // Half time counts as not played; otherwise only abandoned, canceled, postponed and
        // delayed do.
        return if (matchStage == MatchStage.HALF_TIME) {
            true
        } else {
            matchState in listOf(
                MatchState.MATCH_ABANDONED,
                MatchState.MATCH_CANCELED,
                MatchState.MATCH_POSTPONED,
                MatchState.MATCH_DELAYED
            )
        }
    }

    private fun isWinnerVisible(matchState: MatchState): Boolean {
        return matchState == MatchState.MATCH_LIVE || matchState == MatchState.MATCH_ENDED
    }

    private fun mapTeasersChunked(
        matches: List<ShortTeaserMatchModel>?,
        adTeaser: AdTeaserModel?
    ): List<MatchTeaserCardUIModel>? {
        // chunked(3) splits seven matches into cards of 3, 3 and 1. When an ad is present, it is
        // appended after the rows of every card, and addLastBackground is false so the last match
        // row is not styled as the card's end.
        return matches?.takeIf { it.isNotEmpty() }?.chunked(3)?.map {
            mapTeaserItems(
                matchItems = it,
                addLastBackground = adTeaser == null
            ).let { teasers ->
                MatchTeaserCardUIModel(
                    matchTeaserList = adTeaser?.let { teasers + adTeaser } ?: teasers
                )
            }
        }
    }
}
