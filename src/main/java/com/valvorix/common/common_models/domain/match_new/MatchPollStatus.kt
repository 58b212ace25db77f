/*
 * Enumerates the three states a match poll can be in: available, closed or not started.
 */
package com.valvorix.common.common_models.domain.match_new

enum class MatchPollStatus {
    AVAILABLE,
    CLOSED,
    NOT_STARTED
}
