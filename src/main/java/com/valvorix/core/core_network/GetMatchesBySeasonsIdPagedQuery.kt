/*
 * Describes the GetMatchesBySeasonsIdPaged GraphQL query for Apollo. FilterInputAdapter writes the
 * constructor properties as variables. The document asks for the seasons named in ids, together
 * with one page of their matches. ProfileStatAdapter reads the reply into the Data tree Stat,
 * Football, StatSeason and PageListMatches. Each match row is a ListItem carrying
 * MatchShortDataFragment, whose fields come from the fragments appended to the document text.
 * Paging is driven by limit and pageNumber, and PageInfo.hasNextPage is the field the reply gives
 * for whether another page follows.
 */
package com.valvorix.core.core_network

import com.valvorix.core.core_network.type.StatTournamentRoundInput
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.FilterInputAdapter
import com.valvorix.core.core_network.adapter.ProfileStatAdapter
import com.valvorix.core.core_network.fragment.MatchShortDataFragment
import com.valvorix.core.core_network.type.StatMatchListSort
import com.valvorix.core.core_network.type.StatMatchStatusSort

/**
 * Only teamId, round and roundId match variables declared without ! in the document, hence their
 * Optional type. pageNumber is sent as the currentPage argument and teamId as idTeam, so
 * pageNumber = 3 asks pageListMatches for currentPage: 3.
 */
data class GetMatchesBySeasonsIdPagedQuery(
    val ids: kotlin.collections.List<String>,
    val teamId: Optional<String?>,
    val status: StatMatchStatusSort,
    val limit: Int,
    val pageNumber: Int,
    val sort: StatMatchListSort,
    val round: Optional<StatTournamentRoundInput?>,
    val roundId: Optional<String?>
) : Query<GetMatchesBySeasonsIdPagedQuery.Data> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = FilterInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)

    override fun adapter(): Adapter<Data> = ProfileStatAdapter.obj()

    override fun name(): String = "GetMatchesBySeasonsIdPaged"

    override fun document(): String = QueryText.queryText

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = "0db0425e3b4290fe6678fa9da13648c902f6d1ae2715c5876c1009d812189f5f"

    data class Data(val stat: Stat) : Query.Data

    data class Stat(val football: Football)

    /**
     * Maps the document's stat_season field. Both the list and each of its elements may be null,
     * so callers have to skip null seasons.
     */
    data class Football(val statSeason: kotlin.collections.List<StatSeason?>?)

    data class StatSeason(
        val id: String,
        val startDate: String,
        val endDate: String,
        val tournament: Tournament,
        val pageListMatches: PageListMatches?
    )

    data class Tournament(
        val id: String,
        val name: String,
        val competitionFormat: String,
        val tag: Tag?
    )

    data class Tag(val id: String, val title: Title)

    /**
     * pageInfo and list may each be null independently, and hasNextPage is the only paging field
     * selected.
     */
    data class PageListMatches(val pageInfo: PageInfo?, val list: kotlin.collections.List<ListItem?>?)

    data class PageInfo(val hasNextPage: Boolean)

    /**
     * The document selects __typename next to the fragment spread, and it is kept here alongside
     * the fragment's data.
     */
    data class ListItem(val __typename: String, val matchShortDataFragment: MatchShortDataFragment)

    data class Title(val defaultValue: String?)

    companion object QueryText {
        /**
         * The operation text is followed by the four fragment definitions it uses, either directly
         * or through MatchShortDataFragment's nested spreads. Dropping any one of them leaves an
         * undefined fragment, and a GraphQL server rejects such a document.
         */
        val queryText: String
            get() = "query GetMatchesBySeasonsIdPaged(\$ids: [String!]!, \$teamId: ID, \$status: statMatchStatusSort!, \$limit: Int!, \$pageNumber: Int!, \$sort: statMatchListSort!, \$round: statTournamentRoundInput, \$roundId: ID) { stat { football { stat_season(id: \$ids) { id startDate endDate tournament { id name competitionFormat tag { id title { defaultValue } } } pageListMatches(idTeam: \$teamId, status: \$status, sort: \$sort, limit: \$limit, currentPage: \$pageNumber, round: \$round, roundId: \$roundId) { pageInfo { hasNextPage } list { __typename ...MatchShortDataFragment } } } } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment MatchTeamShortDataFragment on statTeamMatch { team { id name tag { __typename id ...TagTeamInfoFragment } logo { main } } score penaltyScore }  fragment MatchBettingOddsFragment on statMatch { bettingOdds { bookmaker { id name } hxa { h x a } } }  fragment MatchShortDataFragment on statMatch { __typename id currentMinute scheduledAtStamp hadPenalties isUserSubscribed roundName away { __typename ...MatchTeamShortDataFragment } home { __typename ...MatchTeamShortDataFragment } inFavorites matchStatus periodId dateOnly season { tournament { name } } ...MatchBettingOddsFragment }"
    }
}
