/*
 * Holds a tournament information widget as Apollo fragment data: the tournament id and optional
 * tag, its top teams with win counts, and optional current season, promotion and relegation
 * blocks. Those three optional blocks are typed with classes from other fragment files, not the
 * nested classes here. The nested classes describe each nested object; the numbered ones, Tag1 to
 * Tag5 and Logo1, are separate classes with the same fields.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class TournamentInformationWidgetFragment(
    val id: String,
    val tag: Tag?,
    val topTeams: List<TournamentInformationWidgetFragment.TopTeam>,
    val currentSeason: SeasonParticipantsFragment.CurrentSeason?,
    val promotion: PromotionFragment.Promotion?,
    val relegation: RelegationInfoFragment.Relegation?
) : Fragment.Data {
    data class Tag(
        val id: String
    )

    data class TopTeam(
        val team: Team,
        val wins: Int
    )

    data class Promotion(
        val id: String,
        val name: String,
        val tag: Tag4?
    )

    data class Relegation(
        val id: String,
        val name: String,
        val tag: Tag5?
    )

    data class CurrentSeason(
        val participantsNew: List<ParticipantsNew>,
        val mostSpaciousVenue: MostSpaciousVenue?
    )

    /**
     * The logo field uses the package-level Logo class, not the nested Logo below, and the tag
     * field uses TagFragment's Tag1.
     */
    data class Team(
        val id: String,
        val name: String,
        val tag: TagFragment.Tag1?,
        val logo: com.valvorix.core.core_network.fragment.Logo
    )

    data class ParticipantsNew(
        val id: String,
        val name: String,
        val tag: Tag2?,
        val logo: Logo1
    )

    data class MostSpaciousVenue(
        val id: String,
        val name: String,
        val url: String?,
        val capacity: Int,
        val tag: Tag3?
    )

    data class Tag1(
        val id: String
    )

    data class Logo(
        val main: String
    )

    data class Tag2(
        val id: String
    )

    data class Logo1(
        val main: String
    )

    /**
     * Unlike the other tag classes, this one carries an extra block and a title as well as the id.
     */
    data class Tag3(
        val id: String,
        val extra: Extra,
        val title: Title
    )

    data class Tag4(
        val id: String
    )

    data class Tag5(
        val id: String
    )

    /**
     * __typename names the concrete GraphQL type of extra, and onTagTournamentExtra is set only
     * when that type matches the inline fragment; otherwise it is null.
     */
    data class Extra(
        val __typename: String,
        val onTagTournamentExtra: TournamentInformationWidgetFragment.OnTagTournamentExtra?
    )

    data class Title(
        val defaultValue: String?
    )

    data class OnTagTournamentExtra(
        val interfaceTitle: InterfaceTitle?
    )

    data class InterfaceTitle(
        val defaultValue: String?
    )
}
