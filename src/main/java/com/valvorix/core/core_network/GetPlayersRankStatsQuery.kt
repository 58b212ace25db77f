/*
 * Describes a GraphQL query that loads player ranking stats for the given season ids, returning
 * the outfield players and the goalkeepers for each season as two separate rankings. The variables
 * are written out by the variables adapter, and the response is parsed by the Data adapter into
 * the nested Data, Stat, Football and StatSeason classes, where each season carries the shared
 * fragment's fields.
 */
package com.valvorix.core.core_network

import com.valvorix.core.core_network.type.StatRankingAttribute
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetPlayersRankStatsQuery_VariablesAdapter
import com.valvorix.core.core_network.adapter.StatHolderAdapter2
import com.valvorix.core.core_network.fragment.SeasonPlayerRankingStatFragment

/**
 * Only seasonId is required; the other variables use Apollo Optional, so an Absent value leaves
 * the variable out while a Present(null) value sends an explicit null.
 */
data class GetPlayersRankStatsQuery(
  val seasonId: List<String>,
  val limit: Optional<Int?>,
  val attributes: Optional<List<StatRankingAttribute>?>,
  val goalkeeperAttributes: Optional<List<StatRankingAttribute>?>,
  val teams: Optional<List<String>?>,
) : Query<GetPlayersRankStatsQuery.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun id(): String = "db1093b773b5abdb67b7ca8538d33e53f62f9726aecb094fbb640de983fa30e9"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The Data adapter must match the field nesting in the document below, or parsing will fail.
   */
  override fun adapter(): Adapter<Data> = StatHolderAdapter2.obj()

  override fun name(): String = OPERATION_NAME

  /**
   * The withDefaultValues flag is passed through unchanged to the generated variables adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit = GetPlayersRankStatsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  data class Data(
    val stat: Stat,
  ) : Query.Data

  data class Stat(
    val football: Football,
  )

  data class Football(
    val statSeason: List<StatSeason?>?,
  )

  data class StatSeason(
    val __typename: String,
    val seasonPlayerRankingStatFragment: SeasonPlayerRankingStatFragment,
  )
  companion object {
    /**
     * The limit and teams variables apply to both ranking aliases. The attributes variable applies
     * only to the players alias, and goalkeeperAttributes only to the goalkeepers alias, which
     * also filters by amplua GOALKEEPER. The ${'$'} form writes a literal dollar sign into the
     * Kotlin string.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetPlayersRankStats(${'$'}seasonId: [String!]!, ${'$'}limit: Int, ${'$'}attributes: [statRankingAttribute!], ${'$'}goalkeeperAttributes: [statRankingAttribute!], ${'$'}teams: [String!]) { stat { football { stat_season(id: ${'$'}seasonId) { __typename ...SeasonPlayerRankingStatFragment } } } }  fragment TagPersonInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagPersonExtra { firstName { defaultValue } lastName { defaultValue } lastNameAlt { defaultValue } } } statObject { __typename ... on statPlayer { picture(format: AVATAR, productType: VALVORIX) { main } positions { localizedPosition abbreviation } } } }  fragment PlayersStatFragment on statRankingPlayerStat { attribute items { rank value player { id lastName tag { __typename ...TagPersonInfoFragment } } team { id tag { logo { url } } } } }  fragment SeasonPlayerRankingStatFragment on statSeason { id shortName tournament { id } players: rankingPlayerStat(input: { limit: ${'$'}limit attribute: ${'$'}attributes teams: ${'$'}teams } ) { __typename ...PlayersStatFragment } goalkeepers: rankingPlayerStat(input: { limit: ${'$'}limit attribute: ${'$'}goalkeeperAttributes amplua: GOALKEEPER teams: ${'$'}teams } ) { __typename ...PlayersStatFragment } }"

    /**
     * This value matches the operation name in the document.
     */
    const val OPERATION_NAME: String = "GetPlayersRankStats"
  }
}
