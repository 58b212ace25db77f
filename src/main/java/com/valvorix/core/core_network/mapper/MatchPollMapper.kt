/*
 * Converts match polls between the GraphQL types and the domain model. mapPoll reads an incoming
 * poll fragment: it maps the status and chosen option and rebuilds the vote counts with a derived
 * total. toTypePollOption goes the other way, turning a domain option into the GraphQL enum for
 * outgoing requests.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.MatchPoll
import com.valvorix.common.common_models.domain.match_new.MatchPollCounts
import com.valvorix.common.common_models.domain.match_new.MatchPollOption
import com.valvorix.common.common_models.domain.match_new.MatchPollStatus
import com.valvorix.core.core_network.fragment.MatchPollFragment
import com.valvorix.core.core_network.fragment.MatchVotes
import com.valvorix.core.core_network.type.MatchPollOption as GraphQLMatchPollOption
import com.valvorix.core.core_network.type.MatchPollStatus as GraphQLMatchPollStatus

class MatchPollMapper {
    /**
     * A null option stays null, meaning nothing was chosen. UNKNOWN__ is the generated enum's
     * entry for a server value the client doesn't know, and it throws rather than being dropped.
     */
    private fun toDomainPollOption(option: GraphQLMatchPollOption?): MatchPollOption? =
        when (option) {
            GraphQLMatchPollOption.HOME_TEAM -> MatchPollOption.HOME_TEAM
            GraphQLMatchPollOption.AWAY_TEAM -> MatchPollOption.AWAY_TEAM
            GraphQLMatchPollOption.DRAW -> MatchPollOption.DRAW
            GraphQLMatchPollOption.UNKNOWN__ -> throw IllegalArgumentException("Unsupported match poll option")
            null -> null
        }

    /**
     * The total is the sum of the three counts. For example, 3 draw, 5 home and 2 away votes give
     * totalVotes 10.
     */
    private fun toPollCounts(pollResult: MatchVotes?): MatchPollCounts? =
        pollResult?.let { poll ->
            MatchPollCounts(
                awayTeamVotes = poll.awayTeamVotes,
                homeTeamVotes = poll.homeTeamVotes,
                drawVotes = poll.drawVotes,
                totalVotes = poll.drawVotes + poll.homeTeamVotes + poll.awayTeamVotes,
            )
        }

    /**
     * Same rule as the option mapping: null passes through, and UNKNOWN__ throws
     * IllegalArgumentException.
     */
    private fun toDomainPollStatus(status: GraphQLMatchPollStatus?): MatchPollStatus? =
        when (status) {
            GraphQLMatchPollStatus.AVAILABLE -> MatchPollStatus.AVAILABLE
            GraphQLMatchPollStatus.CLOSED -> MatchPollStatus.CLOSED
            GraphQLMatchPollStatus.NOT_STARTED -> MatchPollStatus.NOT_STARTED
            GraphQLMatchPollStatus.UNKNOWN__ -> throw IllegalArgumentException("Unsupported match status option")
            null -> null
        }

    /**
     * The return null inside the inline let returns from mapPoll itself. A fragment whose status
     * is null therefore yields no poll, even if it carries results or a chosen option.
     */
    fun mapPoll(pollFragment: MatchPollFragment?): MatchPoll? =
        pollFragment?.let {
            MatchPoll(
                // status is resolved first: without it there is no poll
                status = toDomainPollStatus(pollFragment.status) ?: return null, // todo field can't be nullable?
                pollResult = toPollCounts(pollFragment.pollResult),
                chosenOption = toDomainPollOption(pollFragment.chosenOption),
            )
        }

    /**
     * No UNKNOWN__ branch is needed here, because the when covers every domain value. Adding a
     * domain option makes this stop compiling until it is mapped.
     */
    fun toTypePollOption(pollOption: MatchPollOption): GraphQLMatchPollOption =
        when (pollOption) {
            MatchPollOption.HOME_TEAM -> GraphQLMatchPollOption.HOME_TEAM
            MatchPollOption.AWAY_TEAM -> GraphQLMatchPollOption.AWAY_TEAM
            MatchPollOption.DRAW -> GraphQLMatchPollOption.DRAW
        }
}
