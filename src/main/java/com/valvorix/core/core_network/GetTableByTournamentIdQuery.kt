/*
 * Defines a GraphQL query that loads football season statistics, meaning the team standings for
 * each stage and the playoff brackets, for one or more season ids. seasonId and language are
 * written as variables by SeasonLanguageArgsAdapter.writeVariables. StatAdapter2 parses the
 * response into the nested Data, Stat, Football and StatSeason classes. Most of the selected
 * fields live in fragments appended to the same document string, so each parsed season keeps only
 * its __typename, its TagSeasonsFragment and its list of BracketsV2 entries.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.SeasonLanguageArgsAdapter
import com.valvorix.core.core_network.adapter.StatAdapter2
import com.valvorix.core.core_network.fragment.BracketFragment
import com.valvorix.core.core_network.fragment.TagSeasonsFragment
import com.valvorix.core.core_network.type.Language

/**
 * Both properties are required. seasonId fills the [String!]! variable passed as the id of
 * stat_season. language fills Language!, which TagTournamentInfoFragment uses as the lang argument
 * of tabs and customTabs.
 */
data class GetTableByTournamentIdQuery(
    val seasonId: List<String>,
    val language: Language
) : Query<GetTableByTournamentIdQuery.Data> {

    companion object {
        /**
         * Each standing line is selected three times, through the home, away and total wrappers.
         * Each wrapper aliases the team's lastFive under its own name (lastHomeMatches,
         * lastAwayMatches, lastTotalMatches), so the three selections do not clash within one
         * object. Bracket node values are matched against statMatchSeriesLite, statMatchLite and
         * statTeamLite, and a value of any other type yields only __typename.
         */
        val queryDocument: String
            get() = "query GetTableByTournamentId(${'$'}seasonId: [String!]!, ${'$'}language: Language!) { stat { football { stat_season(id: ${'$'}seasonId) { __typename ...TagSeasonsFragment bracketsV2 { __typename ...BracketFragment } } } } }  fragment CustomTabFragment on CustomTab { id name hru redirect }  fragment TagTournamentInfoFragment on Tag { id hru title { defaultValue } logo { url } tabs(lang: ${'$'}language) customTabs(lang: ${'$'}language) { __typename ...CustomTabFragment } statObject { __typename ... on statTournament { id competitionFormat competitionType } } extra { __typename ... on TagTournamentExtra { interfaceTitle { defaultValue } } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment TableLineFragment on statTeamStandingLine { current_outcome rankChange played points rank groupName goalDiff goalsAgainst goalsFor win loss draw current_outcome team { id name picture(format: KIT, productType: VALVORIX) { main } tag { __typename id ...TagTeamInfoFragment } } }  fragment LastMatchResultFragment on statLastForm { match { id scheduledAtStamp } result }  fragment StandingLineWithAwayFragment on statTeamStandingLine { __typename ...TableLineFragment lastAwayMatches: team { lastFive { __typename ...LastMatchResultFragment } } }  fragment StandingLineWithHomeFragment on statTeamStandingLine { __typename ...TableLineFragment lastHomeMatches: team { lastFive { __typename ...LastMatchResultFragment } } }  fragment StandingLineWithTotalFragment on statTeamStandingLine { __typename ...TableLineFragment lastTotalMatches: team { lastFive { __typename ...LastMatchResultFragment } } }  fragment TeamStandingFragment on statTeamStanding { away { __typename ...StandingLineWithAwayFragment } home { __typename ...StandingLineWithHomeFragment } total { __typename ...StandingLineWithTotalFragment } }  fragment TagSeasonsFragment on statSeason { id name shortName tournament { id name tag { __typename ...TagTournamentInfoFragment } } stages { endDate startDate name type includeStanding teamStanding { __typename ...TeamStandingFragment } } }  fragment PairTeamFragment on statTeamLite { id name tag { id } logo { webp } }  fragment BracketMatchFragment on statMatchLite { id scheduledAt winnerType: winner home { __typename ...PairTeamFragment } homeScore homePenaltyScore awayScore awayPenaltyScore away { __typename ...PairTeamFragment } matchStatus }  fragment BracketFragment on statSeasonBracket { layers { round { id name startDate endDate } nodes { value { __typename ... on statMatchSeriesLite { winner { id } items { __typename ...BracketMatchFragment } } ... on statMatchLite { __typename ...BracketMatchFragment } ... on statTeamLite { __typename ...PairTeamFragment } } } } }"
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = "ae4b37a7e04d10674bce2ca2623c4bc000166d70eb2627d67fd0e21ed2d4db88"

    override fun name(): String = "GetTableByTournamentId"

    override fun document(): String = queryDocument

    /**
     * StatAdapter2 reads the top-level response object, and obj() wraps it into the Adapter<Data>
     * that the Query interface expects.
     */
    override fun adapter(): Adapter<Data> = StatAdapter2.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = SeasonLanguageArgsAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

    data class Data(
        val stat: Stat
    ) : Query.Data

    data class Stat(
        val football: Football
    )

    /**
     * statSeason may be null and may also hold null entries, so callers have to check both before
     * reading a season.
     */
    data class Football(
        val statSeason: List<StatSeason?>?
    )

    /**
     * bracketsV2 is declared non-null, so a parsed season always carries a list of brackets,
     * possibly an empty one. The tournament, stages and standings are reached through
     * tagSeasonsFragment.
     */
    data class StatSeason(
        val __typename: String,
        val bracketsV2: List<BracketsV2>,
        val tagSeasonsFragment: TagSeasonsFragment
    )

    /**
     * Each entry keeps __typename next to BracketFragment, whose layers pair a round with its
     * nodes.
     */
    data class BracketsV2(
        val __typename: String,
        val bracketFragment: BracketFragment
    )
}
