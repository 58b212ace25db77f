/*
 * Describes one Apollo GraphQL query that fetches a football player's cost data by id, together
 * with a recommendation list, in a single request. PersonIdInputAdapter writes the variables, and
 * StatAndTagQueriesAdapter parses the JSON response into the nested data classes below. The
 * companion object supplies the query text. Data has two roots: stat, which leads down to a
 * nullable statPlayer, and tagQueries. Each fragment-typed field holds the data of a fragment
 * spread, next to the __typename the query requests for that spread.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.PersonIdInputAdapter
import com.valvorix.core.core_network.adapter.StatAndTagQueriesAdapter
import com.valvorix.core.core_network.fragment.CostPlayerCareerFragment
import com.valvorix.core.core_network.fragment.PlayerFinancialInsightsFragment
import com.valvorix.core.core_network.fragment.PlayerInformationFragment
import com.valvorix.core.core_network.fragment.RecommendationPlayers
import com.valvorix.core.core_network.fragment.TagTeamInfoFragment
import com.valvorix.core.core_network.type.Position

/**
 * personId is the only variable and is sent as $personId of type ID!, so the server expects it to
 * be present.
 */
data class GetPersonCostTabDataQuery(val personId: String) : Query<GetPersonCostTabDataQuery.Data> {
    override fun name(): String = "GetPersonCostTabData"

    /**
     * Passes the whole query to the adapter, which writes personId into the variables JSON.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        return PersonIdInputAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Parsing works only while StatAndTagQueriesAdapter matches both these data classes and the
     * selections in queryText.
     */
    override fun adapter(): Adapter<Data> = StatAndTagQueriesAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * Apollo can send this id in place of the full text when persisted queries are used, so it has
     * to correspond to queryText.
     */
    override fun id(): String = "f7f2c1c087ba36788a1880d284b59448bba3469ff27f177898abb985671d5587"

    override fun document(): String = QueryDocument.queryText()

    /**
     * stat and tagQueries mirror the query's two top-level selections.
     */
    data class Data(val stat: Stat, val tagQueries: TagQueries) : Query.Data

    data class Stat(val football: Football)

    /**
     * statPlayer is nullable, so callers must handle a response that contains no player.
     */
    data class Football(val statPlayer: StatPlayer?)

    /**
     * typename is kept because the query asks for __typename alongside the
     * PlayerInformationFragment spread, and playerInformationFragment holds that fragment's
     * fields.
     */
    data class StatPlayer(
        val typename: String,
        val fieldPosition: Position,
        val currentClub: CurrentClub?,
        val moneyStat: MoneyStat?,
        val annualGrossEUR: Int?,
        val marketValueEUR: Int?,
        val playerInformationFragment: PlayerInformationFragment
    )

    data class CurrentClub(
        val homeTournament: HomeTournament?,
        val name: String,
        val logo: ClubLogo,
        val tag: TagTeam?,
        val squad: Squad?,
    )

    data class HomeTournament(
        val name: String,
        val logo: TournamentLogo,
        val tag: Tag?
    )

    data class TournamentLogo(val main: String)

    data class Tag(
        val id: String,
        val title: Title
    )

    data class Title(val defaultValue: String?)

    data class ClubLogo(val main: String)

    data class TagTeam(
        val typename: String,
        val id: String,
        val tagTeamInfoFragment: TagTeamInfoFragment
    )

    /**
     * The query requests the squad with withMoneyStat: true, and each player's career carries the
     * CostPlayerCareerFragment fields.
     */
    data class Squad(
        val players: List<Player>
    )

    data class Player(
        val career: Career?
    )

    data class Career(
        val typename: String,
        val costPlayerCareerFragment: CostPlayerCareerFragment
    )

    /**
     * The place fields are ranks by annual gross and by market value, each within the home
     * tournament or the top 5 tournaments, either overall or by position. Any of them may be null.
     */
    data class MoneyStat(
        val insights: List<Insight>,
        val placeInHomeTournamentByAnnualGross: Int?,
        val placeInHomeTournamentByAnnualGrossByPosition: Int?,
        val placeInTop5TournamentsByAnnualGross: Int?,
        val placeInTop5TournamentsByAnnualGrossByPosition: Int?,
        val placeInHomeTournamentByMarketValue: Int?,
        val placeInHomeTournamentByMarketValueByPosition: Int?,
        val placeInTop5TournamentsByMarketValue: Int?,
        val placeInTop5TournamentsByMarketValueByPosition: Int?
    )

    /**
     * The insight fragment has separate branches for age, club and country insights, so the fields
     * that are filled depend on typename.
     */
    data class Insight(
        val typename: String,
        val playerFinancialInsightsFragment: PlayerFinancialInsightsFragment
    )

    data class TagQueries(
        val recommendationList: RecommendationList?
    )

    /**
     * recommendationListPlayersFragment, of type RecommendationPlayers, carries the
     * RecommendationListPlayersFragment spread.
     */
    data class RecommendationList(
        val typename: String,
        val recommendationListPlayersFragment: RecommendationPlayers
    )

    companion object QueryDocument {
        // The $ signs are escaped so that Kotlin does not treat them as string templates.
        // CountryFragment is included because PlayerFinancialInsightsFragment spreads it in its
        // country branch. The aliases playerInsightType and clubInsightType keep the two
        // differently typed type fields apart.
        fun queryText(): String = "query GetPersonCostTabData(\$personId: ID!) { stat { football { stat_player(id: \$personId) { __typename ...PlayerInformationFragment fieldPosition currentClub { homeTournament { name logo { main } tag { id title { defaultValue } } } name logo { main } tag { __typename id ...TagTeamInfoFragment } squad(input: { withMoneyStat: true } ) { players { career { __typename ...CostPlayerCareerFragment } } } } moneyStat { insights { __typename ...PlayerFinancialInsightsFragment } placeInHomeTournamentByAnnualGross placeInHomeTournamentByAnnualGrossByPosition placeInTop5TournamentsByAnnualGross placeInTop5TournamentsByAnnualGrossByPosition placeInHomeTournamentByMarketValue placeInHomeTournamentByMarketValueByPosition placeInTop5TournamentsByMarketValue placeInTop5TournamentsByMarketValueByPosition } annualGrossEUR marketValueEUR } } } tagQueries { recommendationList { __typename ...RecommendationListPlayersFragment } } }  fragment PlayerInformationFragment on statPlayer { id type totalStat { goalsScored matchesPlayed } placeOfBirth countryOfBirth { name } trophies { tournament { url name tag { id } } } careersGroup { club { team { tag { id } id name } role startDate endDate transferType transferValue transferCurrency } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment CostPlayerCareerFragment on statCareer { player { id tag { id } picture(format: AVATAR, productType: VALVORIX) { main } firstName lastName currentClub { id name picture(format: LOGO, productType: VALVORIX) { main } } annualGrossEUR marketValueEUR } role startDate transferValue transferType transferCurrency }  fragment CountryFragment on statCountry { code name picture(format: PNG, productType: VALVORIX) { main } }  fragment PlayerFinancialInsightsFragment on statMoneyPlayerInsight { __typename ... on statMoneyPlayerInsightAge { playerInsightType: type moneyType rank totalRanks } ... on statMoneyPlayerInsightClub { cost clubInsightType: type value } ... on statMoneyPlayerInsightCountry { moneyType country { __typename ...CountryFragment } rank totalRanks } }  fragment RecommendationListPlayersFragment on RecommendationTags { players { id title { defaultValue } statObject { __typename ... on statPlayer { id name } } } }"
    }
}
