/*
 * Describes a GraphQL query for one page of the main news feed, chosen by a single NewsFeedInput
 * variable. serializeVariables passes this instance to InputAdapter, which writes that variable.
 * NewsQueriesDataAdapter, wrapped by obj(), reads the response into Data → NewsQueries → Feed. The
 * feed's items and paging data stay inside NewsMainFeedFragment, whose selection is appended to
 * the document string together with PaginationInfoFragment.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.InputAdapter
import com.valvorix.core.core_network.adapter.NewsQueriesDataAdapter
import com.valvorix.core.core_network.fragment.NewsMainFeedFragment
import com.valvorix.core.core_network.type.NewsFeedInput

public data class MultipleTagNewsFeedQuery(
  public val input: NewsFeedInput,
) : Query<MultipleTagNewsFeedQuery.Data> {
  public override fun document(): String  = document

  public override fun name(): String  = "MultipleTagNewsFeed"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  public override fun id(): String  = "14378b1fbec480ed05deaf07dd6c9b9c016804e12eca3d267269512f6dd28501"

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    InputAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  public override fun adapter(): Adapter<Data>  = NewsQueriesDataAdapter.obj()

  /**
   * newsQueries and feed are both non-null, so the response must contain both before a Data can be
   * built.
   */
  public data class Data(
    public val newsQueries: NewsQueries,
  ) : Query.Data

  public data class NewsQueries(
    public val feed: Feed,
  )

  public data class Feed(
    public val __typename: String,
    public val newsMainFeedFragment: NewsMainFeedFragment,
  )

  public companion object {
    /**
     * Each item requests mainPhoto as webp at quality 85. Paging is described by currentPage,
     * pageSize and hasNextPage.
     */
    public val document: String = "query MultipleTagNewsFeed(\$input: NewsFeedInput!) { newsQueries { feed(input: \$input) { __typename ...NewsMainFeedFragment } } }  fragment PaginationInfoFragment on PaginationByPage { currentPage pageSize hasNextPage }  fragment NewsMainFeedFragment on NewsFeedPage { items { id title { defaultValue } sports { name { defaultValue } } publicationTime commentsCount isMain isMainSection label link mainPhoto { webp(quality: 85) } } paginationInfo { __typename ...PaginationInfoFragment } }"
  }
}
