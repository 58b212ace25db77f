/*
 * Defines an Apollo query that loads a team's most popular football lineup for one season,
 * together with the names of a list of seasons. The three constructor values become the variables
 * $id, $seasonId and $seasonsId, and the reply is decoded through the adapter into Data, Stat,
 * Football, StatTeam, PopularLineup and StatSeason. The lineup's own fields arrive in
 * TeamMostPopularLineupFragment, nested inside PopularLineup.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.SeasonInputAdapter
import com.valvorix.core.core_network.adapter.StatAdapter20
import com.valvorix.core.core_network.fragment.TeamMostPopularLineupFragment

/**
 * The document declares id and seasonId as ID! variables. id selects the team in stat_team, and
 * seasonId is passed to popularLineup as idSeason. seasonsId fills the [String!]! argument of
 * stat_season.
 */
public data class GetTeamPopularLineupQuery(
  public val id: kotlin.String,
  public val seasonId: kotlin.String,
  public val seasonsId: kotlin.collections.List<kotlin.String>,
) : Query<GetTeamPopularLineupQuery.Data> {
  override fun document(): String = document

  override fun name(): String = "GetTeamPopularLineup"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun id(): String = "8dc00ddd521a1ea3679f54bcc05df48045f5b70ad1bb580765cb6732290079cf"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: kotlin.Boolean,
  ) {
    SeasonInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = StatAdapter20.obj()

  public data class Data(
    public val stat: Stat,
  ) : Query.Data

  public data class Stat(
    public val football: Football,
  )

  /**
   * statSeason is a nullable list with nullable entries, so a caller must handle both a missing
   * list and missing seasons inside it.
   */
  public data class Football(
    public val statTeam: StatTeam?,
    public val statSeason: kotlin.collections.List<StatSeason?>?,
  )

  public data class StatTeam(
    public val popularLineup: PopularLineup?,
  )

  public data class PopularLineup(
    public val typename: kotlin.String,
    public val teamMostPopularLineupFragment: TeamMostPopularLineupFragment,
  )

  public data class StatSeason(
    public val teamSeasonName: kotlin.String,
  )

  public companion object {
    /**
     * The document defines both fragments because TeamMostPopularLineupFragment spreads
     * TagPersonInfoFragment on each player's tag, and a GraphQL document must define every
     * fragment it uses. The backslash before each dollar sign keeps the variable names literal in
     * the Kotlin string.
     */
    public val document: String
      get() =
        "query GetTeamPopularLineup(\$id: ID!, \$seasonId: ID!, \$seasonsId: [String!]!) { stat { football { stat_team(id: \$id) { popularLineup(idSeason: \$seasonId) { __typename ...TeamMostPopularLineupFragment } } stat_season(id: \$seasonsId) { teamSeasonName } } } }  fragment TagPersonInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagPersonExtra { firstName { defaultValue } lastName { defaultValue } lastNameAlt { defaultValue } } } statObject { __typename ... on statPlayer { picture(format: AVATAR, productType: VALVORIX) { main } positions { localizedPosition abbreviation } } } }  fragment TeamMostPopularLineupFragment on statTeamPopularLineup { formation lineup { players { coordinates { vertical { x y } } appearances jerseyNumber player { id firstName lastName name tag { __typename id ...TagPersonInfoFragment } } } } }"
  }
}
