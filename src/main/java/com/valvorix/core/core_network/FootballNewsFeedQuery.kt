/*
 * Describes one GraphQL query that fetches a page of the football news feed through the Apollo
 * Query interface. serializeVariables hands this object to PaginationInputAdapter, which writes
 * the constructor values as the query's variables. The reply is read back by NewsQueriesAdapter4
 * into Data, then NewsQueries, then Feed, whose content comes from NewsMainFeedFragment. The
 * sport, the published status and the photo quality are fixed inside the document text, so only
 * the page, the page size and the language change from call to call.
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
import com.valvorix.core.core_network.adapter.NewsQueriesAdapter4
import com.valvorix.core.core_network.adapter.PaginationInputAdapter
import com.valvorix.core.core_network.fragment.NewsMainFeedFragment
import com.valvorix.core.core_network.type.Language

/**
 * pageNumber and pageSize fill required Int! variables. language fills a nullable Language
 * variable and defaults to Optional.Absent, which is distinct from Optional.Present(null).
 */
data class FootballNewsFeedQuery(
    val pageNumber: Int,
    val pageSize: Int,
    val language: Optional<Language?> = Optional.Absent
) : Query<FootballNewsFeedQuery.Data> {

    companion object {
        /**
         * The ${'$'} form yields a literal dollar sign, so ${'$'}pageNumber reaches the server as
         * $pageNumber instead of being read as a Kotlin string template.
         */
        val queryDocument: String
            get() = "query FootballNewsFeed(${'$'}pageNumber: Int!, ${'$'}pageSize: Int!, ${'$'}language: Language) { newsQueries { feed(input: { sport: FOOTBALL pagination: { ByPage: { page: ${'$'}pageNumber pageSize: ${'$'}pageSize }  }  language: ${'$'}language status: PUBLISHED } ) { __typename ...NewsMainFeedFragment } } }  fragment PaginationInfoFragment on PaginationByPage { currentPage pageSize hasNextPage }  fragment NewsMainFeedFragment on NewsFeedPage { items { id title { defaultValue } sports { name { defaultValue } } publicationTime commentsCount isMain isMainSection label link mainPhoto { webp(quality: 85) } } paginationInfo { __typename ...PaginationInfoFragment } }"
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    override fun id(): String = "b3b5711a666a77ad25e8a6006d9aa8c4a57d31d6bc325afe5957550382efaf85"

    override fun name(): String = "FootballNewsFeed"

    override fun document(): String = queryDocument

    override fun adapter(): Adapter<Data> = NewsQueriesAdapter4.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = PaginationInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)

    data class Data(
        val newsQueries: NewsQueries
    ) : Query.Data

    data class NewsQueries(
        val feed: Feed
    )

    data class Feed(
        val __typename: String,
        val newsMainFeedFragment: NewsMainFeedFragment
    )
}
