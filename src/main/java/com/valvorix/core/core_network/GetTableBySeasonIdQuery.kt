/*
 * Describes the GraphQL query that loads a football team's season tables and brackets for an
 * Apollo client. The three constructor values become the $teamId, $seasonId and $language
 * variables, which TeamSeasonVariablesAdapter writes. StatAdapter27 parses the reply into the
 * nested data classes at the bottom, which follow the selection path stat, football, stat_team,
 * teamSeasonsRaw, seasons. Each season carries the TagSeasonsFragment fields plus a list of
 * bracketsV2 entries holding BracketFragment.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.StatAdapter27
import com.valvorix.core.core_network.adapter.TeamSeasonVariablesAdapter
import com.valvorix.core.core_network.fragment.BracketFragment
import com.valvorix.core.core_network.fragment.TagSeasonsFragment
import com.valvorix.core.core_network.type.Language

/**
 * seasonId goes to the server as the seasonName argument of teamSeasonsRaw, not as an id. language
 * fills the lang argument of tabs and customTabs.
 */
data class GetTableBySeasonIdQuery(
    val teamId: String,
    val seasonId: String,
    val language: Language
) : Query<GetTableBySeasonIdQuery.GetTableBySeasonIdData> {

    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        TeamSeasonVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<GetTableBySeasonIdQuery.GetTableBySeasonIdData> =
        StatAdapter27.obj()

    companion object {
        private const val OPERATION_ID =
            "49d2dc521b2343429f42e1b431b9cca9f46a2a61bc1ec45796a1326370ac4a91"
        private const val OPERATION_NAME = "GetTableBySeasonId"
        // A getter evaluated on each read. Every fragment that the selection spreads, directly or
        // through another fragment, is defined once in this text. For example,
        // TeamStandingFragment reaches TableLineFragment through its three StandingLineWith
        // fragments. Those three fragments alias the same team field as lastAwayMatches,
        // lastHomeMatches and lastTotalMatches, so their lastFive selections stay apart on one
        // standing line. BracketFragment nodes resolve by __typename to a match series, a single
        // match or a team.
        val OPERATION_DOCUMENT: String
            get() =
            "query GetTableBySeasonId(\$teamId: ID!, \$seasonId: String!, \$language: Language!) " +
            "{ stat { football { stat_team(id: \$teamId) { id teamSeasonsRaw(seasonName: \$seasonId) { seasons { __typename ...TagSeasonsFragment bracketsV2 { __typename ...BracketFragment } } } } } } }  " +
            "fragment CustomTabFragment on CustomTab { id name hru redirect } " +
            " fragment TagTournamentInfoFragment on Tag { id hru title { defaultValue } logo { url } tabs(lang: \$language) customTabs(lang: \$language) { __typename ...CustomTabFragment } statObject { __typename ... on statTournament { id competitionFormat competitionType } } extra { __typename ... on TagTournamentExtra { interfaceTitle { defaultValue } } } } " +
            " fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } } " +
            " fragment TableLineFragment on statTeamStandingLine { current_outcome rankChange played points rank groupName goalDiff goalsAgainst goalsFor win loss draw current_outcome team { id name picture(format: KIT, productType: VALVORIX) { main } tag { __typename id ...TagTeamInfoFragment } } } " +
            " fragment LastMatchResultFragment on statLastForm { match { id scheduledAtStamp } result } " +
            " fragment StandingLineWithAwayFragment on statTeamStandingLine { __typename ...TableLineFragment lastAwayMatches: team { lastFive { __typename ...LastMatchResultFragment } } } " +
            " fragment StandingLineWithHomeFragment on statTeamStandingLine { __typename ...TableLineFragment lastHomeMatches: team { lastFive { __typename ...LastMatchResultFragment } } } " +
            " fragment StandingLineWithTotalFragment on statTeamStandingLine { __typename ...TableLineFragment lastTotalMatches: team { lastFive { __typename ...LastMatchResultFragment } } } " +
            " fragment TeamStandingFragment on statTeamStanding { away { __typename ...StandingLineWithAwayFragment } home { __typename ...StandingLineWithHomeFragment } total { __typename ...StandingLineWithTotalFragment } } " +
            " fragment TagSeasonsFragment on statSeason { id name shortName tournament { id name tag { __typename ...TagTournamentInfoFragment } } stages { endDate startDate name type includeStanding teamStanding { __typename ...TeamStandingFragment } } } " +
            " fragment PairTeamFragment on statTeamLite { id name tag { id } logo { webp } } " +
            " fragment BracketMatchFragment on statMatchLite { id scheduledAt winnerType: winner home { __typename ...PairTeamFragment } homeScore homePenaltyScore awayScore awayPenaltyScore away { __typename ...PairTeamFragment } matchStatus } " +
            " fragment BracketFragment on statSeasonBracket { layers { round { id name startDate endDate } nodes { value { __typename ... on statMatchSeriesLite { winner { id } items { __typename ...BracketMatchFragment } } ... on statMatchLite { __typename ...BracketMatchFragment } ... on statTeamLite { __typename ...PairTeamFragment } } } } }"
    }

    /**
     * stat is non-nullable, while statTeam below is nullable, so a missing team shows up as
     * Football.statTeam being null.
     */
    data class GetTableBySeasonIdData(val stat: Stat) : Query.Data

    data class Stat(val football: Football)

    data class Football(val statTeam: StatTeam?)

    /**
     * teamSeasonsRaw is a list, so one team can return several raw season groups, each with its
     * own seasons list.
     */
    data class StatTeam(val id: String, val teamSeasonsRaw: List<TeamSeasonsRaw>)

    data class TeamSeasonsRaw(val seasons: List<Season>)

    /**
     * typename keeps the __typename requested beside the fragment spread. An empty bracketsV2 list
     * means no bracket entries came back for that season.
     */
    data class Season(
        val typename: String,
        val bracketsV2: List<BracketsV2>,
        val tagSeasonsFragment: TagSeasonsFragment
    )

    /**
     * Pairs the __typename of a bracket with the BracketFragment fields, whose nodes may be
     * series, matches or teams.
     */
    data class BracketsV2(val typename: String, val bracketFragment: BracketFragment)
}
