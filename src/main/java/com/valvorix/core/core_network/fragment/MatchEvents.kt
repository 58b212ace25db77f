/*
 * Models match timeline events as Apollo fragment data: a nullable list of events, each with an
 * id, a timeline type, an optional outcome and an optional value. The value is a union wrapper
 * that carries the raw __typename plus one nullable slot per possible stat kind. Most slots wrap a
 * shared fragment such as a card, substitution, penalty or score change. A reader checks
 * __typename or finds the non-null slot to pick the matching kind.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.StatEnumTypeTimeline

public data class MatchEvents(
    val events: List<MatchTimelineFragment.Event?>?,
) : Fragment.Data {
    public data class Event(
        val id: String,
        val type: StatEnumTypeTimeline,
        val outcome: String?,
        val value: Value?,
    )

    /**
     * Every slot is nullable, so code reading a Value must handle the case where all of them are
     * null.
     */
    public data class Value(
        val __typename: String,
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

    public data class OnStatScoreChange(
        val __typename: String,
        val scoreChangeFragment: ScoreChangeFragment,
    )

    public data class Player(
        val __typename: String,
        val statPlayerFragment: StatPlayerFragment,
    )

    public data class OnStatSubstitution(
        val __typename: String,
        val substitutionFragment: SubstitutionFragment,
    )

    /**
     * The match start, match end and break start slots each carry only a time string.
     */
    public data class OnStatMatchStarted(
        val time: String,
    )

    public data class OnStatMatchEnded(
        val time: String,
    )

    public data class OnStatBreakStart(
        val time: String,
    )

    public data class OnStatYellowCard(
        val __typename: String,
        val yellowCardFragment: YellowCardFragment,
    )

    public data class OnStatRedCard(
        val typename: String,
        val redCardFragment: RedCardFragment,
    )

    public data class OnStatYellowRedCard(
        val typename: String,
        val yellowRedCardFragment: YellowRedCardFragment,
    )

    public data class OnStatPenaltyShootout(
        val __typename: String,
        val penaltyFragment: PenaltyFragment,
    )

    /**
     * Unlike its siblings, this slot holds its fields directly, each one nullable, and has no
     * __typename.
     */
    public data class OnStatInjury(
        val player: PlayerRef?,
        val team: String?,
        val matchTime: Int?,
        val stoppageMin: Int?,
    )
}
