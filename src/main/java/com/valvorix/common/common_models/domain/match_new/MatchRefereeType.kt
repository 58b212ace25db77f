/*
 * Enumerates seven referee roles, from main and the two assistants to VAR, plus UNKNOWN.
 */
package com.valvorix.common.common_models.domain.match_new

enum class MatchRefereeType {
    MAIN,
    FIRST_ASSISTANT,
    SECOND_ASSISTANT,
    FOURTH,
    VAR,
    VAR_ASSISTANT,
    UNKNOWN
}
