/*
 * Describes the Apollo GraphQL query "GetShortTournamentListByCountryId", which takes a country id
 * and a language and returns that country's short tournament list. serializeVariables writes both
 * values, and adapter() parses the response through the nested classes along stat, football,
 * statCountry, tournamentsShortList and tag. Each tag carries its TagTournamentInfoFragment data.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.IdLanguageWriter
import com.valvorix.core.core_network.adapter.StatsWrapperAdapter2
import com.valvorix.core.core_network.fragment.TagTournamentInfoFragment
import com.valvorix.core.core_network.type.Language

data class GetShortTournamentListByCountryIdQuery(
  val id: String,
  val language: Language
) : Query<GetShortTournamentListByCountryIdQuery.Data> {
  override fun name(): String = "GetShortTournamentListByCountryId"

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


  override fun id(): String = OPERATION_ID

  /**
   * Parsing of the response is delegated to StatsWrapperAdapter2, wrapped with obj().
   */
  override fun adapter(): Adapter<Data> = StatsWrapperAdapter2.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues:
      Boolean) {
    // Writing of id and language is delegated to IdLanguageWriter, which receives this query to
    // read both fields.
    IdLanguageWriter.writeIdLanguage(writer, this, customScalarAdapters, withDefaultValues)
  }

  data class Data(
    val stat: Stat
  ) : Query.Data

  data class Stat(
    val football: Football
  )

  /**
   * statCountry is nullable, so an unknown country id can yield a Football with no country instead
   * of a failure.
   */
  data class Football(
    val statCountry: StatCountry?
  )

  data class StatCountry(
    val tournamentsShortList: List<TournamentsShortList>
  )

  /**
   * tag is nullable, so callers must skip list entries that have no tag.
   */
  data class TournamentsShortList(
    val tag: Tag?
  )

  data class Tag(
    val __typename: String,
    val tagTournamentInfoFragment: TagTournamentInfoFragment
  )

  companion object {
    public const val OPERATION_ID: String =
        "6a02605d03d0d8a7783f53a0d6fd3d6461512160918f02a3903cbb8df84f75ba"

    /**
     * The string is rebuilt on each access, and ${'$'} puts in literal GraphQL variable markers.
     * The language variable is used only inside the fragment, for the tabs and customTabs fields.
     * The id variable selects stat_country, which the model exposes as statCountry.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetShortTournamentListByCountryId(${'$'}id: ID!, ${'$'}language: Language!) { stat { football { stat_country(id: ${'$'}id) { tournamentsShortList { tag { __typename ...TagTournamentInfoFragment } } } } } }  fragment CustomTabFragment on CustomTab { id name hru redirect }  fragment TagTournamentInfoFragment on Tag { id hru title { defaultValue } logo { url } tabs(lang: ${'$'}language) customTabs(lang: ${'$'}language) { __typename ...CustomTabFragment } statObject { __typename ... on statTournament { id competitionFormat competitionType } } extra { __typename ... on TagTournamentExtra { interfaceTitle { defaultValue } } } }"
  }
}
