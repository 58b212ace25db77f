/*
 * Builds UI models for one playoff round: duel rows and a round header. mapRoundDuels groups the
 * round's duels into pairs with toPairs and builds both duels of each pair through buildTeamModel
 * and mapDuelItems. buildTeamModel fills a team's name, logo, per-game scores from getTeamScores,
 * a loser flag and, for a still-unknown team, a placeholder label from getStartLabel.
 * mapDuelsHeader names the selected round and says whether earlier and later rounds exist. Time
 * parsing goes through DateUtils and dot-date formatting through DateFormatter.
 */
package com.valvorix.common.common_ui.presentation.mapper.playoff_duel

import com.valvorix.common.common_models.domain.extensions.toPairs
import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffDuel
import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffGame
import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffRound
import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffTeam
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.playoff_duels.PlayoffDuelUiModel
import com.valvorix.common.common_ui.presentation.ui_model.playoff_duels.PlayoffDuelsHeaderItem
import com.valvorix.common.common_ui.presentation.ui_model.playoff_duels.PlayoffTeamsUiModel
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class PlayoffDuelMapper(
    private val dateUtils: DateFormatter,
    private val dateFormat: DateUtils,
    private val resourceManager: ResourceManager
) {
    fun mapRoundDuels(
        model: PlayoffRound,
        expandedIds: Set<String>
    ): List<PlayoffDuelUiModel> {
        // Only the last pair gets BOTTOM_ROUNDED; every other row is FLAT, the first included. If
        // duel1 is null, its teams get empty names and unknown-team labels. A null duel2 leaves
        // the second slot empty.
        return model.duels.toPairs().mapIndexed { index, (duel1, duel2) ->
            PlayoffDuelUiModel(
                id = "${duel1?.id}_item_id",
                backgroundMainType = if (index == model.duels.toPairs()
                        .lastIndex
                ) BackgroundMainType.BOTTOM_ROUNDED else BackgroundMainType.FLAT,
                duel1 = PlayoffTeamsUiModel(
                    id = duel1?.id ?: "",
                    team1 = buildTeamModel(
                        duel = duel1,
                        date = model.startDate,
                        isFirstTeam = true,
                    ),
                    team2 = buildTeamModel(
                        duel = duel1,
                        date = model.startDate,
                        isFirstTeam = false,
                    ),
                    games = mapDuelItems(duel1?.games),
                    isExpanded = expandedIds.contains(duel1?.id ?: "")
                ),
                duel2 = if (duel2 != null) {
                    PlayoffTeamsUiModel(
                        id = duel2.id,
                        team1 = buildTeamModel(
                            duel = duel2,
                            date = model.startDate,
                            isFirstTeam = true,
                        ),
                        team2 = buildTeamModel(
                            duel = duel2,
                            date = model.startDate,
                            isFirstTeam = false,
                        ),
                        games = mapDuelItems(duel2.games),
                        isExpanded = expandedIds.contains(duel2.id)
                    )
                } else {
                    null
                }
            )
        }
    }

    /**
     * isFirstTeam chooses team1 or team2 of the duel, and the same flag decides which side of each
     * game's score is read.
     */
    private fun buildTeamModel(
        duel: PlayoffDuel?,
        date: String,
        isFirstTeam: Boolean
    ): PlayoffTeamsUiModel.TeamScores {
        val team = if (isFirstTeam) duel?.team1 else duel?.team2
        // isLooser is true only once the duel has a winnerId and this team's id differs from it,
        // which also covers a missing team. With no winner yet, neither team is marked.
        return PlayoffTeamsUiModel.TeamScores(
            name = team?.name ?: "",
            logo = team?.logo ?: "",
            scores = getTeamScores(
                duel = duel,
                isFirstTeam = isFirstTeam,
            ),
            isLooser = duel?.winnerId != null && team?.teamId != duel.winnerId,
            startLabel = getStartLabel(
                team = team,
                date = date,
            )
        )
    }

    /**
     * Only a missing team gets a label; a present team returns null.
     */
    private fun getStartLabel(team: PlayoffTeam?, date: String) =
        if (team == null) {
            // A round date that cannot be parsed becomes 0, which lies in the past, so the
            // after-start label with the unknown-team icon is chosen.
            val currentDateRaw =
                dateFormat.parseToTimeMs(date) ?: 0L
            // Before the round's start time the label has no icon; at or after it, the
            // unknown-team icon is added.
            val currentDate = currentDateRaw > System.currentTimeMillis()
            if (currentDate) {
                PlayoffTeamsUiModel.StartLabel(
                    iconRes = null,
                    label = resourceManager.getString(StringResourceIds.unknownTeamBeforeStart)
                )
            } else {
                PlayoffTeamsUiModel.StartLabel(
                    iconRes = DrawableIds.unknownTeamIcon,
                    label = resourceManager.getString(StringResourceIds.unknownTeamAfterStart)
                )
            }
        } else {
            null
        }

    /**
     * A duel with no games list, or no duel at all, gives an empty list.
     */
    private fun getTeamScores(
        duel: PlayoffDuel?,
        isFirstTeam: Boolean,
    ): List<String> {
        val games = duel?.games ?: return emptyList()
        return games.mapIndexed { index, game ->
            val score = when {
                // team1 reads the home score in even-indexed games and the away score in odd ones,
                // and team2 the reverse. For example, games 2:1 then 0:3 give team1 ["2","3"] and
                // team2 ["1","0"].
                isFirstTeam && index % 2 == 0 -> game.homeScore
                isFirstTeam -> game.awayScore
                !isFirstTeam && index % 2 == 0 -> game.awayScore
                else -> game.homeScore
            }
            // A missing score for one game shows as "-" without affecting the other games.
            score?.toString() ?: "-"
        }
    }

    /**
     * Null games give an empty list. The last game gets a BOTTOM border and all others MIDDLE, so
     * a single game is BOTTOM.
     */
    private fun mapDuelItems(games: List<PlayoffGame>?): List<PlayoffTeamsUiModel.DuelItem> {
        return games?.mapIndexed { index, game ->
            PlayoffTeamsUiModel.DuelItem(
                id = game.id,
                date = formatDate(dateFormat.parseToTimeMs(game.date)),
                score = formatScore(game),
                homeTeamName = game.homeTeam?.name.orEmpty(),
                awayTeamName = game.awayTeam?.name.orEmpty(),
                borderDrawItemType = if (games.lastIndex == index) {
                    BorderDrawItemType.BOTTOM
                } else {
                    BorderDrawItemType.MIDDLE
                }
            )
        } ?: emptyList()
    }

    /**
     * A game date that parseToTimeMs cannot turn into a timestamp shows as an empty string.
     */
    private fun formatDate(timestamp: Long?): String = timestamp?.let {
        dateUtils.formatDotDate(it)
    } ?: ""

    /**
     * If either regular score is missing, the result is "-:-". Penalties are appended only when
     * the game is flagged and both penalty values are present, so 1:1 with 4:3 on penalties gives
     * "1:1 (4:3)".
     */
    private fun formatScore(game: PlayoffGame): String {
        if (game.homeScore == null || game.awayScore == null) return "-:-"
        var score = "${game.homeScore}:${game.awayScore}"
        if (game.hasPenaltyScore && game.penaltyHome != null && game.penaltyAway != null) {
            score += " (${game.penaltyHome}:${game.penaltyAway})"
        }
        return score
    }

    fun mapDuelsHeader(
        playoffRoundsStages: List<PlayoffRound>,
        roundId: String,
        backgroundMainType: BackgroundMainType,
    ): PlayoffDuelsHeaderItem? {
        // indexOfFirst gives -1 for an unknown roundId, and getOrNull(-1) is null, so no header is
        // built.
        val currentRoundIndex = playoffRoundsStages.indexOfFirst { it.id == roundId }

        // With three rounds, index 0 shows only next, index 2 only prev, and index 1 both. A
        // single round shows neither.
        return playoffRoundsStages.getOrNull(currentRoundIndex)?.let { overallStage ->
            PlayoffDuelsHeaderItem(
                id = "playoff_duels_header_item_id",
                backgroundMainType = backgroundMainType,
                name = overallStage.name,
                isShowPrev = currentRoundIndex > 0,
                isShowNext = currentRoundIndex < playoffRoundsStages.lastIndex
            )
        }
    }
}
