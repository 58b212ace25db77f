/*
 * Defines a GraphQL query that fetches, for one tournament id, the money statistics of the
 * tournament's current season along with recommended tournaments, plus the Kotlin classes its
 * response is held in. The query class gives Apollo's runtime its operation id, name, document
 * text, variable writer and response adapter. The response classes nest Data → Stat → Football →
 * StatTournament → CurrentSeason → MoneyStat, with per-team rows and two top-player lists below
 * MoneyStat. Where the document spreads a fragment, the class keeps a typename string next to a
 * field typed from the fragment package.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.StatTagQueriesAdapter
import com.valvorix.core.core_network.adapter.TournamentInputWriter

/**
 * As a data class, two queries with the same tournamentId are equal and share a hash code, so the
 * id alone distinguishes instances.
 */
data class GetTournamentCostTabDataQuery(val tournamentId: String) : Query<GetTournamentCostTabDataQuery.Data> {
    /**
     * The root is a field named "data" of type Query with no child selections here, so reading the
     * response relies on adapter() rather than on this field tree.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * This value identifies the operation when a server matches persisted queries by id, so
     * changing DOCUMENT without changing this value can leave the two out of step.
     */
    override fun id(): String = "9fb3cf15f25d0baf1d3d05162f61c8ad3a7788779d3041452357eea944085a91"

    override fun name(): String = "GetTournamentCostTabData"

    override fun document(): String = DOCUMENT

    /**
     * Response JSON is turned into Data by the adapter from StatTagQueriesAdapter, wrapped with
     * Apollo's obj().
     */
    override fun adapter(): Adapter<Data> = StatTagQueriesAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The document declares $tournamentId as ID!, so the writer it delegates to, which
        // receives this query, has to emit a value under that exact variable name.
        TournamentInputWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    companion object {
        /**
         * The document aliases averageAge twice, as tournamentPlayersAverageAge and
         * teamPlayersAverageAge, and aliases playersWithFinancialsCount as tournamentPlayersCount.
         * The Kotlin properties take the alias names, so renaming an alias here means renaming the
         * matching property as well. The topTeams selection is capped at 5 by its limit argument.
         */
        val DOCUMENT: String
            get() = "query GetTournamentCostTabData(\$tournamentId: ID!) { stat { football { stat_tournament(id: \$tournamentId) { __typename currentSeason { moneyStat { tournamentPlayersAverageAge: averageAge { __typename ...PlayerAverageAgeFragment } tournamentPlayersCount: playersWithFinancialsCount averageGoalsPerMatch top20playersByAnnualGrossEUR { career { __typename ...CostPlayerCareerFragment } } top20playersByMarketValueEUR { career { __typename ...CostPlayerCareerFragment } } financials { totalAnnualGrossEUR totalMarketValueEUR insights { __typename ...FinancialsInsightsFragment } } teams { team { id name tag { __typename ...TagTeamInfoFragment } } teamPlayersAverageAge: averageAge { __typename ...PlayerAverageAgeFragment } playersWithFinancialsCount playersInNationalWithFinancialsCount legionnairesWithFinancialsCount totalAnnualGrossEUR totalMarketValueEUR homeTournamentRank } } } ...TournamentInformationWidgetFragment } } } tagQueries { recommendationList { __typename ...RecommendationListTournamentsFragment } } }  fragment PlayerAverageAgeFragment on statRosterAverageAge { years months }  fragment CostPlayerCareerFragment on statCareer { player { id tag { id } picture(format: AVATAR, productType: VALVORIX) { main } firstName lastName currentClub { id name picture(format: LOGO, productType: VALVORIX) { main } } annualGrossEUR marketValueEUR } role startDate transferValue transferType transferCurrency }  fragment FinancialsInsightsFragment on statCostAndSalaryInsight { type totalAnnualGrossEUR totalMarketValueEUR }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment TournamentInformationWidgetFragment on statTournament { id tag { id } topTeams(limit: 5) { team { id name tag { id } logo { main } } wins } currentSeason { participantsNew { id name tag { id } logo { main } } mostSpaciousVenue { id name url capacity tag { id extra { __typename ... on TagTournamentExtra { interfaceTitle { defaultValue } } } title { defaultValue } } } } promotion { id name tag { id } } relegation { id name tag { id } } }  fragment RecommendationListTournamentsFragment on RecommendationTags { tournaments { id title { defaultValue } logo { url } } }"
    }

    /**
     * Both stat and tagQueries are non-null, while most optional data lower in the tree is
     * nullable. For example, an id that matches no tournament yields a null statTournament.
     */
    data class Data(
        val stat: Stat,
        val tagQueries: TagQueries,
    ) : Query.Data

    data class TagQueries(
        val recommendationList: RecommendationList?,
    )

    data class Stat(
        val football: Football,
    )

    data class Football(
        val statTournament: StatTournament?,
    ) {
        /**
         * The printed name is the GraphQL field name stat_tournament rather than the property
         * name.
         */
        override fun toString(): String = "Football(stat_tournament=$statTournament)"
    }

    data class RecommendationList(
        val typename: String,
        val recommendationListTournamentsFragment: com.valvorix.core.core_network.fragment.RecommendationListTournamentsFragment,
    )

    /**
     * Fields from TournamentInformationWidgetFragment sit in tournamentInformationWidgetFragment,
     * which is non-null even when currentSeason is null.
     */
    data class StatTournament(
        val typename: String,
        val currentSeason: CurrentSeason?,
        val tournamentInformationWidgetFragment: com.valvorix.core.core_network.fragment.TournamentInformationWidgetFragment,
    ) {
        override fun toString(): String =
            "Stat_tournament(typename=${typename}, currentSeason=$currentSeason, " +
                "tournamentInformationWidgetFragment=$tournamentInformationWidgetFragment)"
    }

    data class CurrentSeason(
        val moneyStat: MoneyStat?,
    )

    /**
     * Both top-20 lists and teams are non-null lists. A season with no data gives empty lists, and
     * consumers read moneyStat, which may be null, before reaching them.
     */
    data class MoneyStat(
        val tournamentPlayersAverageAge: TournamentPlayersAverageAge,
        val tournamentPlayersCount: Int,
        val averageGoalsPerMatch: Double,
        val top20playersByAnnualGrossEUR: List<AnnualGrossPlayerEntry>,
        val top20playersByMarketValueEUR: List<MarketValuePlayerEntry>,
        val financials: Financials,
        val teams: List<Team>,
    )

    data class TournamentPlayersAverageAge(
        val __typename: String,
        val playerAverageAgeFragment: com.valvorix.core.core_network.fragment.CostAmountFragment,
    )

    data class AnnualGrossPlayerEntry(
        val career: CareerByAnnualGross?,
    ) {
        /**
         * Each toString in these nested classes prints the selection's name, such as
         * Top20playersByAnnualGrossEUR, Career1 or Team1, so log output does not match the Kotlin
         * class names.
         */
        override fun toString(): String = "Top20playersByAnnualGrossEUR(career=$career)"
    }

    data class TeamPlayersAverageAge(
        val typename: String,
        val playerAverageAgeFragment: com.valvorix.core.core_network.fragment.CostAmountFragment,
    )

    data class CareerByAnnualGross(
        val typename: String,
        val costPlayerCareerFragment: com.valvorix.core.core_network.fragment.CostPlayerCareerFragment,
    ) {
        override fun toString(): String =
            "Career(typename=${typename}, costPlayerCareerFragment=$costPlayerCareerFragment)"
    }

    data class MarketValuePlayerEntry(
        val career: CareerByMarketValue?,
    ) {
        override fun toString(): String = "Top20playersByMarketValueEUR(career=$career)"
    }

    /**
     * The two totals are typed Any, so callers must check the runtime type before doing arithmetic
     * or formatting on them.
     */
    data class Financials(
        val totalAnnualGrossEUR: Any,
        val totalMarketValueEUR: Any,
        val insights: List<Insight>,
    )

    /**
     * Each row holds one team's counts and totals, with team details in TeamSummary and its
     * average age in TeamPlayersAverageAge.
     */
    data class Team(
        val team: com.valvorix.core.core_network.GetTournamentCostTabDataQuery.TeamSummary,
        val teamPlayersAverageAge: com.valvorix.core.core_network.GetTournamentCostTabDataQuery.TeamPlayersAverageAge,
        val playersWithFinancialsCount: Int,
        val playersInNationalWithFinancialsCount: Int,
        val legionnairesWithFinancialsCount: Int,
        val totalAnnualGrossEUR: Any,
        val totalMarketValueEUR: Any,
        val homeTournamentRank: Int,
    )

    /**
     * This has the same shape as CareerByAnnualGross but is kept separate so each top-20 list has
     * its own type.
     */
    data class CareerByMarketValue(
        val typename: String,
        val costPlayerCareerFragment: com.valvorix.core.core_network.fragment.CostPlayerCareerFragment,
    ) {
        override fun toString(): String =
            "Career1(typename=${typename}, costPlayerCareerFragment=$costPlayerCareerFragment)"
    }

    data class Insight(
        val __typename: String,
        val financialsInsightsFragment: com.valvorix.core.core_network.fragment.FinancialsInsightsFragment,
    )

    /**
     * Its tag is nullable, so a team without a tag still has its id and name.
     */
    data class TeamSummary(
        val id: String,
        val name: String,
        val tag: Tag?,
    ) {
        override fun toString(): String = "Team1(id=$id, name=$name, tag=$tag)"
    }

    data class Tag(
        val typename: String,
        val tagTeamInfoFragment: com.valvorix.core.core_network.fragment.TagTeamInfoFragment,
    )
}
