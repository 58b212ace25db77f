/*
 * Carries one match event as __typename plus nullable slots for match start and end, breaks,
 * cards, score changes, substitutions, penalty shootouts and injuries. The class itself allows any
 * mix of slots to be set or left null.
 */
package com.valvorix.core.core_network.fragment

data class Value(
    val __typename: String?,
    val onStatMatchStarted: MatchEvents.OnStatMatchStarted?,
    val onStatMatchEnded: MatchEvents.OnStatMatchEnded?,
    val onStatBreakStart: StatBreakFragment.OnStatBreakStart?,
    val onStatYellowCard: MatchEvents.OnStatYellowCard?,
    val onStatRedCard: MatchEvents.OnStatRedCard?,
    val onStatYellowRedCard: MatchEvents.OnStatYellowRedCard?,
    val onStatScoreChange: MatchEventsFragment.OnStatScoreChange?,
    val onStatSubstitution: MatchEvents.OnStatSubstitution?,
    val onStatPenaltyShootout: MatchEvents.OnStatPenaltyShootout?,
    val onStatInjury: MatchEvents.OnStatInjury?,
)
