/*
 * Describes a GraphQL query with no variables that fetches the football top leagues list. For each
 * tournament entry it reads the id, name, webp logo, an optional tag id and the transfer windows.
 * The document includes the TransferWindowFragment definition that it spreads, and each
 * TransferWindow stores that fragment's data beside its __typename. adapter() parses responses
 * into the nested Data, Stat and Football chain.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.StatWrapperAdapter7
import com.valvorix.core.core_network.fragment.TransferWindowFragmentVariables

class GetTransfersWidgetTopTournamentsQuery : Query<GetTransfersWidgetTopTournamentsQuery.Data> {
  companion object QueryDocument {
    /**
     * The document requests stat_topLeagues, while Football exposes that list as topLeagues. The
     * inline fragment on statTournament fills onStatTournament.
     */
    fun document(): String = "query GetTransfersWidgetTopTournaments { stat { football { stat_topLeagues { __typename ... on statTournament { id name logo { webp } tag { id } transferWindows { __typename ...TransferWindowFragment } } } } } }  fragment TransferWindowFragment on TransferWindow { window year }"
  }

  // The query declares no variables, so nothing is written.
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  override fun adapter(): Adapter<Data> = StatWrapperAdapter7.obj()

  override fun name(): String = "GetTransfersWidgetTopTournaments"

  override fun document(): String = QueryDocument.document()

  override fun equals(other: Any?): Boolean = other is GetTransfersWidgetTopTournamentsQuery

  /**
   * Hashes by class to match equals, which treats every instance as equal.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun id(): String = "96f5f70a509908fd8d70ad77b642ad4d3e94eee524f7a049ab89371e98baa833"

  data class Data(
    val stat: Stat,
  ) : Query.Data

  data class Stat(
    val football: Football,
  )

  /**
   * Both the list and its individual elements may be null.
   */
  data class Football(
    val topLeagues: List<StatTopLeague?>?,
  )

  data class StatTopLeague(
    val typename: String,
    val onStatTournament: OnStatTournament,
  )

  data class OnStatTournament(
    val id: String,
    val name: String,
    val logo: Logo,
    val tag: Tag?,
    val transferWindows: List<TransferWindow>,
  )

  data class Logo(
    val webp: String,
  )

  data class Tag(
    val id: String,
  )

  data class TransferWindow(
    val typename: String,
    val transferWindowFragment: TransferWindowFragmentVariables,
  )
}
