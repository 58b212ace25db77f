/*
 * Models a match with its id, scheduled time stamp, penalty and broadcast flags, status, optional
 * home, away and venue, and a nullable list of timeline events. Each Event has a
 * StatEnumTypeTimeline type and an optional MatchEvents value that holds one slot per event kind:
 * red card, yellow card, yellow-red card, score change, substitution and penalty shootout. Home
 * and away both wrap MatchWidgetTeamDetailFragment, though under different nested class names.
 */
package com.valvorix.core.core_network.fragment

import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.StatEnumTypeTimeline

data class ImageQueries(
    val id: String,
    val scheduledAtStamp: Int,
    val hadPenalties: Boolean,
    val matchStatus: MatchStatus,
    val existsBroadcast: Boolean,
    val away: ImageQueries.Lineup?,
    val home: ImageQueries.TypenameMetaData?,
    val venue: ImageQueries.Tag?,
    val events: List<ImageQueries.Event?>?,
) {

    data class Event(
        val id: String,
        val type: com.valvorix.core.core_network.type.StatEnumTypeTimeline,
        val outcome: String?,
        val value: ImageQueries.MatchEvents?,
    )

    data class Lineup(
        val __typename: String,
        val matchWidgetTeamDetailFragment: MatchWidgetTeamDetailFragment,
    )

    /**
     * The typename and every slot are nullable, and nothing in the model limits how many slots are
     * set at once.
     */
    data class MatchEvents(
        val __typename: String?,
        val redCardEvent: ImageQueries.RedCardEvent?,
        val yellowCardEvent: ImageQueries.YellowCardEvent?,
        val yellowRedCardEvent: ImageQueries.TypenameFragment?,
        val scoreChangeEvent: ImageQueries.ScoreChangeEvent?,
        val substitutionEvent: ImageQueries.SubstitutionEvent?,
        val penaltyShootoutEvent: ImageQueries.PenaltyShootoutEvent?,
    )

    data class PenaltyShootoutEvent(
        val __typename: String,
        val penaltyFragment: PenaltyFragment,
    )

    data class ScoreChangeEvent(
        val __typename: String,
        val scoreChangeFragment: ScoreChangeFragment,
    )

    data class SubstitutionEvent(
        val __typename: String,
        val substitutionFragment: SubstitutionFragment,
    )

    /**
     * Used for the venue: an id and name with an optional TeamInfo tag, whose title is the
     * top-level DefaultValue type.
     */
    data class Tag(
        val id: kotlin.String,
        val name: kotlin.String,
        val tag: ImageQueries.TeamInfo?,
    )

    data class TeamInfo(
        val id: String,
        val logo: ImageQueries.WebpImage?,
        val title: DefaultValue,
    )

    data class TypenameFragment(
        val typename: String,
        val yellowRedCardFragment: YellowRedCardFragment,
    )

    data class TypenameMetaData(
        val typename: String,
        val matchWidgetTeamDetailFragment: MatchWidgetTeamDetailFragment,
    )

    data class WebpImage(
        val webp: Any,
    )

    /**
     * This is the only event wrapper here whose typename may be null.
     */
    data class YellowCardEvent(
        val __typename: String?,
        val playerEvent: YellowCardFragment,
    )

    data class RedCardEvent(
        val typename: String,
        val event: RedCardFragment,
    )
}
