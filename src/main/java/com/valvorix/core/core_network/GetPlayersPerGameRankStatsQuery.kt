/*
 * Describes a GraphQL query that fetches per-game player ranking statistics for one or more
 * football seasons, filtered by limit, ranking attributes, positions and teams. serializeVariables
 * passes the constructor values to SeasonQueryVariablesAdapter, which writes them as the operation
 * variables. StatResponseAdapter, wrapped by obj(), reads the response into the tree stat →
 * football → statSeason → rankingPlayerStatPerGame. Each ranking entry keeps its fields in a
 * PlayersStatFragment, whose selection is written out at the end of the document string together
 * with TagPersonInfoFragment.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.SeasonQueryVariablesAdapter
import com.valvorix.core.core_network.adapter.StatResponseAdapter
import com.valvorix.core.core_network.fragment.PlayersStatFragment
import com.valvorix.core.core_network.type.Position
import com.valvorix.core.core_network.type.StatRankingAttribute

/**
 * Only seasonId is required. The other four default to Optional.Absent, which in Apollo means the
 * variable is not provided; Optional.Present(null) is different and sends an explicit null. An
 * empty seasonId list still fits the [String!]! type.
 */
public data class GetPlayersPerGameRankStatsQuery(
  public val seasonId: List<String>,
  public val limit: Optional<Int?> = Optional.Absent,
  public val attributes: Optional<List<StatRankingAttribute>?> = Optional.Absent,
  public val amplua: Optional<List<Position>?> = Optional.Absent,
  public val teams: Optional<List<String>?> = Optional.Absent,
) : Query<GetPlayersPerGameRankStatsQuery.Data> {
  public override fun document(): String  = document

  public override fun name(): String  = "GetPlayersPerGameRankStats"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  public override fun id(): String  = "e8fbe8dcde1cd5aa5cf1ee48d2af563896d7be1455e022178ba53dfff4435325"

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    SeasonQueryVariablesAdapter.toJson(writer, this, customScalarAdapters, withDefaults)
  }

  public override fun adapter(): Adapter<Data>  = StatResponseAdapter.obj()

  public data class Data(
    public val stat: Stat,
  ) : Query.Data

  public data class Stat(
    public val football: Football,
  )

  /**
   * statSeason maps the stat_season field. Both the list and its elements can be null, so readers
   * must skip null seasons. Each season that is present has a non-null tournament and ranking
   * list.
   */
  public data class Football(
    public val statSeason: List<StatSeason?>?,
  )

  public data class StatSeason(
    public val id: String,
    public val shortName: String,
    public val tournament: Tournament,
    public val rankingPlayerStatPerGame: List<RankingPlayerStatPerGame>,
  )

  public data class Tournament(
    public val id: String,
  )

  /**
   * typename holds the __typename value that the document requests next to the fragment spread.
   */
  public data class RankingPlayerStatPerGame(
    public val typename: String,
    public val playersStatFragment: PlayersStatFragment,
  )

  public companion object {
    /**
     * The plural variable $attributes is sent under the singular field name attribute in the
     * ranking input.
     */
    public val document: String = "query GetPlayersPerGameRankStats(\$seasonId: [String!]!, \$limit: Int, \$attributes: [statRankingAttribute!], \$amplua: [Position!], \$teams: [String!]) { stat { football { stat_season(id: \$seasonId) { id shortName tournament { id } rankingPlayerStatPerGame(input: { limit: \$limit attribute: \$attributes amplua: \$amplua teams: \$teams } ) { __typename ...PlayersStatFragment } } } } }  fragment TagPersonInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagPersonExtra { firstName { defaultValue } lastName { defaultValue } lastNameAlt { defaultValue } } } statObject { __typename ... on statPlayer { picture(format: AVATAR, productType: VALVORIX) { main } positions { localizedPosition abbreviation } } } }  fragment PlayersStatFragment on statRankingPlayerStat { attribute items { rank value player { id lastName tag { __typename ...TagPersonInfoFragment } } team { id tag { logo { url } } } } }"
  }
}
