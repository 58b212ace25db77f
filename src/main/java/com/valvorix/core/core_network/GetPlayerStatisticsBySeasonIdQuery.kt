/*
 * Defines a GraphQL query, built on the Apollo API, that fetches one football player's profile and
 * that player's per-match statistics for one season, along with the Kotlin types the response is
 * read into. The query object holds the three variables. serializeVariables passes them to
 * VariablesAdapter, and adapter() returns StatQueryWrapperAdapter wrapped by obj() to build Data.
 * The nested classes follow the selection set in document, from Data down through StatPlayer and
 * PlayerTeamSeasonsForStat to each PlayerTeamSeason. Each PlayerTeamSeason carries a match with
 * fragment data and a block of numeric counters.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.StatQueryWrapperAdapter
import com.valvorix.core.core_network.adapter.VariablesAdapter
import com.valvorix.core.core_network.fragment.MatchShortDataFragment
import com.valvorix.core.core_network.fragment.TagTournamentInfoFragment
import com.valvorix.core.core_network.type.Language
import com.valvorix.core.core_network.type.Position

/**
 * id fills $id for stat_player and seasonId fills $seasonId for playerTeamSeasonsForStat. language
 * fills $language, which document uses only in the tabs and customTabs fields of
 * TagTournamentInfoFragment.
 */
data class GetPlayerStatisticsBySeasonIdQuery(
    val id: String,
    val seasonId: String,
    val language: Language
) : Query<GetPlayerStatisticsBySeasonIdQuery.Data> {
    override fun name(): String = "GetPlayerStatisticsBySeasonId"

    /**
     * The root is a field named data whose type is the Query object type.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * Returned as a fixed constant, so editing document does not change this value.
     */
    override fun id(): String = "4420bbc425e68695bab561454fa7b04866982b705ec5c1d7b9a354580f64a096"

    override fun document(): String = document

    /**
     * The boolean is passed through unchanged, together with this query, so the three constructor
     * values are written by VariablesAdapter.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        z: Boolean
    ) = VariablesAdapter.write(writer, this, customScalarAdapters, z)

    /**
     * obj() wraps StatQueryWrapperAdapter so it reads the response as a JSON object.
     */
    override fun adapter(): Adapter<Data> = StatQueryWrapperAdapter.obj()

    override fun toString(): String =
        "GetPlayerStatisticsBySeasonIdQuery(id=$id, seasonId=$seasonId, language=$language)"

    data class Data(val stat: Stat) : Query.Data

    data class Stat(val football: Football)

    /**
     * statPlayer is null when the response holds null for stat_player, so callers must handle a
     * missing player.
     */
    data class Football(val statPlayer: StatPlayer?) {
        override fun toString(): String = "Football(stat_player=$statPlayer)"
    }

    data class StatPlayer(
        val id: String,
        val fieldPosition: Position,
        val lastName: String,
        val tag: Tag?,
        val playerTeamSeasons__for__stat: List<PlayerTeamSeasonsForStat>
    ) {
        override fun toString(): String =
            "Stat_player(id=$id, fieldPosition=$fieldPosition, lastName=$lastName, tag=$tag, playerTeamSeasons__for__stat=$playerTeamSeasons__for__stat)"
    }

    data class Tag(val extra: Extra)

    /**
     * typename keeps the __typename of extra. onTagPersonExtra is filled only when that type is
     * TagPersonExtra, following the inline fragment in document.
     */
    data class Extra(
        val typename: String,
        val onTagPersonExtra: OnTagPersonExtra?
    )

    data class OnTagPersonExtra(val lastName: LastName?)

    data class LastName(val defaultValue: String?)

    /**
     * Both the list and each entry are nullable, so a consumer has to check at two levels before
     * reading a match.
     */
    data class PlayerTeamSeasonsForStat(val matches: List<PlayerTeamSeason?>?)

    data class PlayerTeamSeason(
        val match: MatchHolder?,
        val isNotInSquad: Boolean?,
        val isOnTheBench: Boolean?,
        val stat: MatchStats?
    ) {
        override fun toString(): String =
            "Match(match=$match, isNotInSquad=$isNotInSquad, isOnTheBench=$isOnTheBench, stat=$stat)"
    }

    /**
     * season comes from the query's own selection on match. matchShortDataFragment holds the
     * MatchShortDataFragment fields spread onto that same object.
     */
    data class MatchHolder(
        val __typename: String,
        val season: Season,
        val matchShortDataFragment: MatchShortDataFragment
    ) {
        override fun toString(): String =
            "Match1(__typename=${__typename}, season=$season, matchShortDataFragment=$matchShortDataFragment)"
    }

    data class Season(val id: String, val tournament: Tournament)

    data class Tournament(val id: String, val tag: TagTournamentInfo?)

    /**
     * tagTournamentInfoFragment holds the TagTournamentInfoFragment selection made on the
     * tournament's tag.
     */
    data class TagTournamentInfo(
        val typename: String,
        val tagTournamentInfoFragment: TagTournamentInfoFragment
    ) {
        override fun toString(): String =
            "Tag1(typename=${typename}, tagTournamentInfoFragment=$tagTournamentInfoFragment)"
    }

    /**
     * Every counter is a nullable Int. For example, a PlayerTeamSeason where the player was not in
     * the squad may still have a stat object whose fields are null.
     */
    data class MatchStats(
        val minutesPlayed: Int?,
        val goalsScored: Int?,
        val assists: Int?,
        val goalsConceded: Int?,
        val penaltyGoalsScored: Int?,
        val cleanSheet: Int?,
        val redCards: Int?,
        val yellowCards: Int?
    ) {
        override fun toString(): String =
            "Stat1(minutesPlayed=$minutesPlayed, goalsScored=$goalsScored, assists=$assists, goalsConceded=$goalsConceded, penaltyGoalsScored=$penaltyGoalsScored, cleanSheet=$cleanSheet, redCards=$redCards, yellowCards=$yellowCards)"
    }

    companion object {
        /**
         * Every fragment reached from the operation is defined in this string, because a spread
         * must resolve within the same document. For example, MatchShortDataFragment spreads
         * MatchTeamShortDataFragment, which in turn spreads TagTeamInfoFragment. Removing any one
         * of these definitions leaves a spread unresolved.
         */
        const val document: String = "query GetPlayerStatisticsBySeasonId(\$id: ID!, \$seasonId: ID!, \$language: Language!) { stat { football { stat_player(id: \$id) { id fieldPosition lastName tag { extra { __typename ... on TagPersonExtra { lastName { defaultValue } } } } playerTeamSeasonsForStat(id: \$seasonId) { matches { match { __typename season { id tournament { id tag { __typename ...TagTournamentInfoFragment } } } ...MatchShortDataFragment } isNotInSquad isOnTheBench stat { minutesPlayed goalsScored assists goalsConceded penaltyGoalsScored cleanSheet redCards yellowCards } } } } } } }  fragment CustomTabFragment on CustomTab { id name hru redirect }  fragment TagTournamentInfoFragment on Tag { id hru title { defaultValue } logo { url } tabs(lang: \$language) customTabs(lang: \$language) { __typename ...CustomTabFragment } statObject { __typename ... on statTournament { id competitionFormat competitionType } } extra { __typename ... on TagTournamentExtra { interfaceTitle { defaultValue } } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment MatchTeamShortDataFragment on statTeamMatch { team { id name tag { __typename id ...TagTeamInfoFragment } logo { main } } score penaltyScore }  fragment MatchBettingOddsFragment on statMatch { bettingOdds { bookmaker { id name } hxa { h x a } } }  fragment MatchShortDataFragment on statMatch { __typename id currentMinute scheduledAtStamp hadPenalties isUserSubscribed roundName away { __typename ...MatchTeamShortDataFragment } home { __typename ...MatchTeamShortDataFragment } inFavorites matchStatus periodId dateOnly season { tournament { name } } ...MatchBettingOddsFragment }"
    }
}
