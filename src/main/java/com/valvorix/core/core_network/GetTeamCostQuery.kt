/*
 * Describes a GraphQL query that fetches one football team's cost picture: its squad's average
 * age, the players' careers, the squad's financial totals and insights, its rankings by pay and
 * market value, and its home tournament, together with a list of recommended clubs. The team stat
 * id is the only variable, and TeamStatIdInputAdapter writes it into the request.
 * LiveStatAndTagQueriesAdapter reads the response into the nested Data classes below. Each
 * fragment spread in the query keeps its fields in a separate fragment class held by the matching
 * wrapper class.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.LiveStatAndTagQueriesAdapter
import com.valvorix.core.core_network.adapter.TeamStatIdInputAdapter
import com.valvorix.core.core_network.fragment.CostPlayerCareerFragment
import com.valvorix.core.core_network.fragment.FinancialsInsightsFragment
import com.valvorix.core.core_network.fragment.RecommendationListClubsFragment
import com.valvorix.core.core_network.fragment.TeamInformation

data class GetTeamCostQuery(val teamStatId: String) : Query<GetTeamCostQuery.Data> {
    companion object {
        /**
         * The four fragment definitions are appended after the operation because GraphQL rejects a
         * spread whose fragment is not defined in the same document. The escaped dollar signs keep
         * $teamStatId literal rather than a Kotlin template.
         */
        fun document(): String = "query GetTeamCost(\$teamStatId: ID!) { stat { football { stat_team(id: \$teamStatId) { __typename ...TeamInformationWidgetFragment squad(input: { withMoneyStat: true role: PLAYER } ) { averageAge { years months } players { career { __typename ...CostPlayerCareerFragment } } financials { insights { __typename ...FinancialsInsightsFragment } totalMarketValueEUR totalAnnualGrossEUR totalMonthlyGrossEUR } placeInHomeTournamentByAnnualGross placeInTop5TournamentsByAnnualGross placeInHomeTournamentByMarketValue placeInTop5TournamentsByMarketValue } homeTournament { id tag { id } name picture(format: LOGO, productType: VALVORIX) { main } } } } } tagQueries { recommendationList { __typename ...RecommendationListClubsFragment } } }  fragment TeamInformationWidgetFragment on statTeam { id type roster { role career { player { currentNational { id teamType } } } } rosterAverageAge { years months } legionnaires { player { id } } founded currentTournaments { url name tag { id } } trophies { tournament { url name tag { id } } } }  fragment CostPlayerCareerFragment on statCareer { player { id tag { id } picture(format: AVATAR, productType: VALVORIX) { main } firstName lastName currentClub { id name picture(format: LOGO, productType: VALVORIX) { main } } annualGrossEUR marketValueEUR } role startDate transferValue transferType transferCurrency }  fragment FinancialsInsightsFragment on statCostAndSalaryInsight { type totalAnnualGrossEUR totalMarketValueEUR }  fragment RecommendationListClubsFragment on RecommendationTags { clubs { id statObject { __typename ... on statTeam { url name } } } }"

        /**
         * id() returns this fixed string, and it is not derived from document(), so editing the
         * query text leaves it unchanged.
         */
        const val OPERATION_ID: String = "37a978fbd034c9f0051960b9c4f148827cababaf8f10fd5d8eb4b9ce73bd5ac4"
    }

    /**
     * The root is the "data" field typed Query, with no selections listed here.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    override fun id(): String = OPERATION_ID

    override fun document(): String = Companion.document()

    override fun name(): String = "GetTeamCost"

    /**
     * The query declares $teamStatId as ID!, and the non-null teamStatId property is the value
     * written here.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        TeamStatIdInputAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Data is built by an adapter that is not defined in this file, so its output must match the
     * class shapes below.
     */
    override fun adapter(): Adapter<Data> = LiveStatAndTagQueriesAdapter.obj()


    data class Data(
        val stat: Stat,
        val tagQueries: TagQueries
    ) : Query.Data

    data class Stat(
        val football: Football
    )

    data class Football(
        val statTeam: StatTeam?
    )

    /**
     * statTeam may be null. When it is present, __typename comes from the spread on statTeam, and
     * teamInformationWidgetFragment holds the fields selected by TeamInformationWidgetFragment.
     */
    data class StatTeam(
        val __typename: String,
        val squad: Squad?,
        val homeTournament: HomeTournament?,
        val teamInformationWidgetFragment: TeamInformation
    )

    /**
     * Holds the squad selected with withMoneyStat true and role PLAYER. Each of the four rankings
     * may be null independently of the others.
     */
    data class Squad(
        val averageAge: AverageAge,
        val players: List<Player>,
        val financials: Financials?,
        val placeInHomeTournamentByAnnualGross: Int?,
        val placeInTop5TournamentsByAnnualGross: Int?,
        val placeInHomeTournamentByMarketValue: Int?,
        val placeInTop5TournamentsByMarketValue: Int?
    )

    data class AverageAge(
        val years: Int,
        val months: Int
    )

    data class Player(
        val career: Career?
    )

    data class Career(
        val __typename: String,
        val costPlayerCareerFragment: CostPlayerCareerFragment
    )

    /**
     * The three EUR totals are typed Any, so a caller must check their runtime type before doing
     * arithmetic.
     */
    data class Financials(
        val insights: List<Insight>,
        val totalMarketValueEUR: Any,
        val totalAnnualGrossEUR: Any,
        val totalMonthlyGrossEUR: Any
    )

    data class Insight(
        val typename: String,
        val financialsInsightsFragment: FinancialsInsightsFragment
    )

    /**
     * picture is requested in LOGO format, and main holds its value.
     */
    data class HomeTournament(
        val id: String,
        val tag: Tag?,
        val name: String,
        val picture: Picture
    )

    data class Tag(
        val id: String
    )

    data class Picture(
        val main: String
    )

    data class TagQueries(
        val recommendationList: RecommendationList?
    )

    /**
     * Wraps the RecommendationListClubsFragment spread, whose clubs carry a url and name only when
     * their statObject is a statTeam.
     */
    data class RecommendationList(
        val typename: String,
        val recommendationListClubsFragment: RecommendationListClubsFragment
    )
}
