package com.valvorix.common.common_models.domain.match_new

/** The "who wins" poll of a match: its state, the vote counts and the user's choice. */
data class MatchPoll(
    val status: MatchPollStatus,
    val pollResult: MatchPollCounts?,
    val chosenOption: MatchPollOption?,
) {
    val counts: MatchPollCounts? get() = pollResult
}
