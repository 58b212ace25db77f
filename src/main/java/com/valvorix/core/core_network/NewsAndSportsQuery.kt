/*
 * Describes one GraphQL query that fetches a page of published news and the list of sports in a
 * single request. Page number and size are required. The sport, tag, language and two main-flag
 * filters are Apollo Optionals that stay out of the request unless set. Apollo writes the
 * variables through PageFilterInputAdapter, sends name() with document() or the id(), and parses
 * the reply through NewsAndSportsAdapter into NewsFeedData. NewsFeedData has two branches: one
 * holds the feed page fragment and the other holds the sports fragment.
 */
package com.valvorix.core.core_network

import com.valvorix.core.core_network.type.SportID
import com.valvorix.core.core_network.type.Language
import com.valvorix.core.core_network.type.TagIDsInput
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.NewsAndSportsAdapter
import com.valvorix.core.core_network.adapter.PageFilterInputAdapter
import com.valvorix.core.core_network.fragment.NewsMainFeedFragment
import com.valvorix.core.core_network.fragment.SportsFragment

/**
 * Optional.Absent leaves a variable out of the request entirely, while Optional.Present(null)
 * sends an explicit null, so these two are distinct on the wire.
 */
data class NewsAndSportsQuery(
    val pageNumber: Int,
    val pageSize: Int,
    val sport: Optional<List<SportID>?> = Optional.Absent,
    val tagId: Optional<TagIDsInput?> = Optional.Absent,
    val language: Optional<Language?> = Optional.Absent,
    val isMain: Optional<Boolean?> = Optional.Absent,
    val isMainInSection: Optional<Boolean?> = Optional.Absent,
) : Query<NewsAndSportsQuery.NewsFeedData> {

    /**
     * withDefaults is passed through unchanged, so the rules for writing variables live entirely
     * in PageFilterInputAdapter.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) = PageFilterInputAdapter.write(writer, this, customScalarAdapters, withDefaults)

    override fun adapter(): Adapter<NewsFeedData> = NewsAndSportsAdapter.obj()

    override fun name(): String = "NewsFeedWithSports"

    override fun document(): String = QueryDocument.document()

    /**
     * The root field is named data and has type Query; Apollo's normalized cache uses it as the
     * entry point for this operation's records.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    override fun id(): String = "27a331d22a5eb14534854a60db57d08e53dbe20a80aaa6611e653e584335579c"

    override fun toString(): String =
        "NewsFeedWithSportsQuery(pageNumber=$pageNumber, pageSize=$pageSize, sport=$sport, tagId=$tagId, language=$language, isMain=$isMain, isMainInSection=$isMainInSection)"

    companion object QueryDocument {
        /**
         * The feed input always adds status: PUBLISHED, and pageNumber and pageSize go into the
         * ByPage pagination object as page and pageSize. sectionQueries is aliased to sports,
         * which is the key the response adapter must read.
         */
        fun document(): String = "query NewsFeedWithSports(\$pageNumber: Int!, \$pageSize: Int!, \$sport: [SportID!], \$tagId: TagIDsInput, \$language: Language, \$isMain: Boolean, \$isMainInSection: Boolean) { newsQueries { feed(input: { sport: \$sport pagination: { ByPage: { page: \$pageNumber pageSize: \$pageSize }  }  language: \$language tag: \$tagId isMain: \$isMain isMainInSection: \$isMainInSection status: PUBLISHED } ) { __typename ...NewsMainFeedFragment } } sports: sectionQueries { __typename ...SportsFragment } }  fragment PaginationInfoFragment on PaginationByPage { currentPage pageSize hasNextPage }  fragment NewsMainFeedFragment on NewsFeedPage { items { id title { defaultValue } sports { name { defaultValue } } publicationTime commentsCount isMain isMainSection label link mainPhoto { webp(quality: 85) } } paginationInfo { __typename ...PaginationInfoFragment } }  fragment SportsFragment on SectionQueries { sportList { id name { defaultValue } } }"
    }

    data class NewsFeedData(
        val newsQueries: NewsQueriesField,
        val sports: SportsField
    ) : Query.Data {
        override fun toString(): String = "Data(newsQueries=$newsQueries, sports=$sports)"
    }

    /**
     * __typename and the fragment fields come from the same JSON object, so the fragment holds the
     * page items and the pagination info.
     */
    data class FeedItem(
        val typename: String,
        val newsMainFeedFragment: NewsMainFeedFragment
    ) {
        override fun toString(): String =
            "Feed(__typename=$typename, newsMainFeedFragment=$newsMainFeedFragment)"
    }

    data class NewsQueriesField(
        val feed: FeedItem
    ) {
        override fun toString(): String = "NewsQueries(feed=$feed)"
    }

    data class SportsField(
        val typename: String,
        val sportsFragment: SportsFragment
    ) {
        override fun toString(): String = "Sports(__typename=$typename, sportsFragment=$sportsFragment)"
    }
}
