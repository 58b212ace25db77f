/*
 * The possible vote outcomes; UNKNOWN is the value VoteRatingModel.empty() uses.
 */
package com.valvorix.common.common_models.domain.vote

enum class VoteResult {
    VOTE_UP,
    VOTE_DOWN,
    UNKNOWN,
}
