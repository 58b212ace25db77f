package com.valvorix.core.core_network.fragment

data class Value(
    val __typename: String?,
    val onStatMatchStarted: OnStatMatchStarted?,
    val onStatMatchEnded: OnStatMatchEnded?,
    val onStatBreakStart: OnStatBreakStart?,
    val onStatYellowCard: OnStatYellowCard?,
    val onStatRedCard: OnStatRedCard?,
    val onStatYellowRedCard: OnStatYellowRedCard?,
    val onStatScoreChange: OnStatScoreChange?,
    val onStatSubstitution: OnStatSubstitution?,
    val onStatPenaltyShootout: OnStatPenaltyShootout?,
    val onStatInjury: OnStatInjury?,
)
