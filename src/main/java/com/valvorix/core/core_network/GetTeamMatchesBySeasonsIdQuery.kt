/*
 * Describes a parameterised GraphQL query for football seasons. For each season id in ids, it
 * returns the season's dates and tournament, plus that season's matches for team idTeam, which can
 * be narrowed by result. The three properties are the query variables, and serializeVariables
 * writes them through TeamResultInputAdapter. The reply is decoded by StatWrapperAdapter2 into the
 * Data tree below, and each match is read into a MatchShortDataFragment.
 */
package com.valvorix.core.core_network

import com.valvorix.core.core_network.type.StatResult
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.StatWrapperAdapter2
import com.valvorix.core.core_network.adapter.TeamResultInputAdapter
import com.valvorix.core.core_network.fragment.MatchShortDataFragment

/**
 * As a data class, equals and hashCode come from ids, idTeam and result. Two queries are equal
 * only when all three variables match.
 */
data class GetTeamMatchesBySeasonsIdQuery(
    val ids: List<String>,
    val idTeam: String,
    val result: Optional<StatResult?>,
) : Query<GetTeamMatchesBySeasonsIdQuery.Data> {
  override fun adapter(): Adapter<Data> {
    return StatWrapperAdapter2.obj()
  }

  override fun name(): String {
    return "GetTeamMatchesBySeasonsId"
  }

  override fun document(): String {
    return QUERY_DOCUMENT
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


  override fun id(): String {
    return ID
  }

  /**
   * All writing is passed to TeamResultInputAdapter, which gets this query and withDefaultValues.
   * The order and presence of the variables depend on that adapter.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    TeamResultInputAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  data class Data(
    val stat: Stat,
  ) : Query.Data

  data class Stat(
    val football: Football,
  )

  data class Football(
    val stat_season: List<Stat_season?>?,
  )

  data class Stat_season(
    val id: String,
    val startDate: String,
    val endDate: String,
    val tournament: Tournament,
    val matches: List<Match?>?,
  )

  data class Tournament(
    val id: String,
    val name: String,
    val competitionFormat: String,
    val tag: Tag?,
  )

  data class Tag(
    val id: String,
    val title: Title,
  )

  data class Title(
    val defaultValue: String?,
  )

  data class Match(
    val typename: String,
    val matchShortDataFragment: MatchShortDataFragment,
  )

  companion object {
    /**
     * $ids feeds stat_season(id:), while $idTeam and $result only filter the nested matches. The
     * fragment definitions come after the operation because MatchShortDataFragment spreads the
     * team and betting-odds fragments.
     */
    const val QUERY_DOCUMENT: String = "query GetTeamMatchesBySeasonsId(\$ids: [String!]!, \$idTeam: ID!, \$result: statResult) { stat { football { stat_season(id: \$ids) { id startDate endDate tournament { id name competitionFormat tag { id title { defaultValue } } } matches(idTeam: \$idTeam, result: \$result) { __typename ...MatchShortDataFragment } } } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment MatchTeamShortDataFragment on statTeamMatch { team { id name tag { __typename id ...TagTeamInfoFragment } logo { main } } score penaltyScore }  fragment MatchBettingOddsFragment on statMatch { bettingOdds { bookmaker { id name } hxa { h x a } } }  fragment MatchShortDataFragment on statMatch { __typename id currentMinute scheduledAtStamp hadPenalties isUserSubscribed roundName away { __typename ...MatchTeamShortDataFragment } home { __typename ...MatchTeamShortDataFragment } inFavorites matchStatus periodId dateOnly season { tournament { name } } ...MatchBettingOddsFragment }"

    const val ID: String = "05b5ec81cdc9345fc7a3cd45412f81bf9a0d435b27bc7c5f85454fa6f9c8bcea"
  }
}
