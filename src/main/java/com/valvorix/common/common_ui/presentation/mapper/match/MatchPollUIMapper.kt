/*
 * Converts a domain match poll into its UI model, or into null when there is no poll or it has not
 * started. For each of home, away and draw it derives a 0–1 fraction and a percentage label from
 * the vote counts. Two private enum mappers translate the chosen option and the status, and their
 * results also set votingDisabled and hideOptions.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.match_new.MatchPoll
import com.valvorix.common.common_models.domain.match_new.MatchPollOption
import com.valvorix.common.common_models.domain.match_new.MatchPollStatus
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchPollUIModel

class MatchPollUIMapper {

    fun mapPoll(poll: MatchPoll?): MatchPollUIModel? = when {
        poll == null || poll.status == MatchPollStatus.NOT_STARTED -> null
        else -> {
            // A null counts gives 0f for every fraction and "0%" for every label. In
            // votingDisabled, && binds tighter than ||, so voting is disabled when counts exist
            // and an option was chosen, or when the status is CLOSED. hideOptions holds when
            // nothing is chosen and the poll is AVAILABLE.
            MatchPollUIModel(
                homeTeamFraction = poll.counts?.let { counts ->
                    counts.homeTeamVotes.takeIf {
                        // A vote count of zero skips the division and falls back to 0f. Example:
                        // 30 home votes of 120 give 30*100/120 = 25.0, then 25.0/100 = 0.25.
                        it != 0
                    }?.let { it.toFloat() * 100 / counts.totalVotes }
                }?.let { it / 100 } ?: 0f,
                awayTeamFraction = poll.counts?.let { counts ->
                    counts.awayTeamVotes.takeIf {
                        it != 0
                    }?.let { it.toFloat() * 100 / counts.totalVotes }
                }?.let { it / 100 } ?: 0f,
                drawFraction = poll.counts?.let { counts ->
                    counts.drawVotes.takeIf {
                        it != 0
                    }?.let { it.toFloat() * 100 / counts.totalVotes }
                }?.let { it / 100 } ?: 0f,
                homeTeamWinFavorite = poll.counts?.let { counts ->
                    counts.homeTeamVotes.takeIf {
                        // Labels keep one decimal, so 25.0 becomes "25.0%". A zero count yields
                        // "0%" without a decimal.
                        it != 0
                    }?.let { it.toFloat() * 100 / counts.totalVotes }
                }?.let { "%.1f%%".format(it) } ?: "0%",
                awayTeamWinFavorite = poll.counts?.let { counts ->
                    counts.awayTeamVotes.takeIf {
                        it != 0
                    }?.let { it.toFloat() * 100 / counts.totalVotes }
                }?.let { "%.1f%%".format(it) } ?: "0%",
                drawFavorite = poll.counts?.let { counts ->
                    counts.drawVotes.takeIf {
                        it != 0
                    }?.let { it.toFloat() * 100 / counts.totalVotes }
                }?.let { "%.1f%%".format(it) } ?: "0%",
                chosenOption = mapChosenOption(poll.chosenOption),
                status = mapPollStatus(poll.status),
                votingDisabled = poll.counts != null && mapChosenOption(poll.chosenOption) != null ||
                        mapPollStatus(poll.status) == MatchPollUIModel.PollStatus.CLOSED,
                hideOptions = mapChosenOption(poll.chosenOption) == null &&
                        mapPollStatus(poll.status) == MatchPollUIModel.PollStatus.AVAILABLE
            )
        }
    }

    /**
     * The when covers every enum value plus null, so a new MatchPollOption value will not compile
     * until it is mapped here.
     */
    private fun mapChosenOption(option: MatchPollOption?): MatchPollUIModel.PollChosenOption? = when (option) {
        MatchPollOption.AWAY_TEAM -> MatchPollUIModel.PollChosenOption.AWAY_TEAM
        MatchPollOption.HOME_TEAM -> MatchPollUIModel.PollChosenOption.HOME_TEAM
        MatchPollOption.DRAW -> MatchPollUIModel.PollChosenOption.DRAW
        null -> null
    }

    private fun mapPollStatus(status: MatchPollStatus): MatchPollUIModel.PollStatus = when (status) {
        MatchPollStatus.AVAILABLE -> MatchPollUIModel.PollStatus.AVAILABLE
        MatchPollStatus.CLOSED -> MatchPollUIModel.PollStatus.CLOSED
        MatchPollStatus.NOT_STARTED -> MatchPollUIModel.PollStatus.NOT_STARTED
    }

}
