package com.valvorix.core.core_network.models

object GetMatchesIntent {
    /** Results (PAST) or the calendar (FUTURE). */
    enum class MatchStatus { FUTURE, PAST }
}
