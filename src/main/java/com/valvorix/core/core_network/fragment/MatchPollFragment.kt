/*
 * Holds a match poll as a fragment value: its status, the chosen option if there is one, and the
 * poll result, with equality, hashing and text built from those fields. The nested PollResult
 * class carries three vote counts and has its own value equality.
 */
package com.valvorix.core.core_network.fragment

import com.valvorix.core.core_network.type.MatchPollOption
import com.valvorix.core.core_network.type.MatchPollStatus

class MatchPollFragment(
    val status: MatchPollStatus,
    val chosenOption: MatchPollOption?,
    val pollResult: MatchVotes?
) : com.apollographql.apollo.api.Fragment.Data {
    /**
     * Fields are compared in declaration order, and the first mismatch returns false. Nullable
     * fields count as equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> {
                true
            }

            other !is MatchPollFragment -> {
                false
            }

            else -> {
                if (status != other.status) {
                    false
                } else if (chosenOption != other.chosenOption) {
                    false
                } else {
                    pollResult == other.pollResult
                }
            }
        }
    }

    /**
     * Combines status, chosenOption and pollResult with the 31-multiplier scheme, using 0 for a
     * null field, so objects that are equal under equals get the same hash.
     */
    override fun hashCode(): Int {
        var result: Int = status.hashCode()
        result = 31 * result + (chosenOption?.hashCode() ?: 0)
        result = 31 * result + (pollResult?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MatchPollFragment(status=" + status + ", chosenOption=" + chosenOption + ", pollResult=" + pollResult + ")"
    }

    class PollResult(
        val drawVotes: Int,
        val awayTeamVotes: Int,
        val homeTeamVotes: Int
    ) {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> {
                    true
                }

                other !is PollResult -> {
                    false
                }

                else -> {
                    if (drawVotes != other.drawVotes) {
                        false
                    } else if (awayTeamVotes != other.awayTeamVotes) {
                        false
                    } else {
                        homeTeamVotes == other.homeTeamVotes
                    }
                }
            }
        }

        /**
         * Worked example: drawVotes 1, awayTeamVotes 2 and homeTeamVotes 3 give 1, then 31*1+2 =
         * 33, then 31*33+3 = 1026. Large counts wrap around in Int arithmetic, which still hashes
         * consistently.
         */
        override fun hashCode(): Int {
            var result: Int = drawVotes
            result = 31 * result + awayTeamVotes
            result = 31 * result + homeTeamVotes
            return result
        }

        override fun toString(): String {
            return "PollResult(drawVotes=" + drawVotes + ", awayTeamVotes=" + awayTeamVotes + ", homeTeamVotes=" + homeTeamVotes + ")"
        }
    }
}
