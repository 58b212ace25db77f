/*
 * Describes the GetTeamIcon GraphQL query, which looks up a football team by id and selects only
 * the WebP URL of its logo. IdInputAdapter8 writes the variables, and StatAdapter11 parses the
 * response into the chain stat, football, statTeam, logo.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.IdInputAdapter8
import com.valvorix.core.core_network.adapter.StatAdapter11

data class GetTeamIconQuery(
  val teamId: String
) : Query<GetTeamIconQuery.GetTeamIconData> {
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun id(): String = "1ab329c920a8c52f14e4eb1ad6f3f672e3dcc8755a9fbb33939e936a31a5705e"

  override fun document(): String = getQuery()

  override fun name(): String = "GetTeamIcon"

  override fun adapter(): Adapter<GetTeamIconData> = StatAdapter11.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withKeys: Boolean,
  ) {
    // The query declares one non-null variable, $id of type ID, and teamId is the only property
    // this query holds to fill it.
    IdInputAdapter8.toJson(writer, this, customScalarAdapters, withKeys)
  }

  companion object {
    fun getQuery() = "query GetTeamIcon(${'$'}id: ID!) { stat { football { stat_team(id: ${'$'}id) { logo { webp } } } } }"
  }

  data class GetTeamIconData(
    val stat: Stat
  ) : Query.Data

  data class Stat(
    val football: Football
  )

  /**
   * statTeam is the one nullable level, so a missing team leaves it null, while stat, football and
   * logo are declared non-null.
   */
  data class Football(
    val statTeam: StatTeam?
  )

  data class StatTeam(
    val logo: Logo
  )

  data class Logo(
    val webp: String
  )
}
