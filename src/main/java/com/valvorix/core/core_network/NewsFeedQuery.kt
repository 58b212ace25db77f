/*
 * Describes the paged GraphQL query behind a news feed. pageNumber and pageSize are required.
 * sport, tagId, language, isMain and isMainInSection are Apollo Optional values that default to
 * Absent, so a caller sets only the filters it needs. serializeVariables hands all of them to
 * QueryVariablesAdapter. The reply is read through adapter() into Data, whose Feed carries the
 * type name and the fields of NewsMainFeedFragment, including pagination info.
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
import com.valvorix.core.core_network.adapter.NewsQueriesAdapter3
import com.valvorix.core.core_network.adapter.QueryVariablesAdapter
import com.valvorix.core.core_network.fragment.NewsMainFeedFragment
import com.valvorix.core.core_network.type.Language
import com.valvorix.core.core_network.type.SportID
import com.valvorix.core.core_network.type.TagIDsInput

data class NewsFeedQuery(
    val pageNumber: Int,
    val pageSize: Int,
    val sport: Optional<List<SportID>?> = Optional.Absent,
    val tagId: Optional<TagIDsInput?> = Optional.Absent,
    val language: Optional<Language?> = Optional.Absent,
    val isMain: Optional<Boolean?> = Optional.Absent,
    val isMainInSection: Optional<Boolean?> = Optional.Absent,
) : Query<NewsFeedQuery.Data> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withKeys: Boolean) {
        QueryVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withKeys)
    }

    override fun adapter(): Adapter<Data> =
        NewsQueriesAdapter3.obj()

    companion object {
        const val OPERATION_ID: String =
            "c120a7b1e09bdd193813dc4da773418b80e8f960b58aab6e75b7f4113ac53523"
        // The two page values sit inside pagination.ByPage, so NewsFeedQuery(pageNumber = 2,
        // pageSize = 20) asks for page 2 of 20 items. status is fixed to PUBLISHED and the photo
        // quality to 85 in the text, so changing either means editing this string.
        val QUERY_DOCUMENT: String
            get() = "query NewsFeed(${'$'}pageNumber: Int!, ${'$'}pageSize: Int!, ${'$'}sport: [SportID!], ${'$'}tagId: TagIDsInput, ${'$'}language: Language, ${'$'}isMain: Boolean, ${'$'}isMainInSection: Boolean) { newsQueries { feed(input: { sport: ${'$'}sport pagination: { ByPage: { page: ${'$'}pageNumber pageSize: ${'$'}pageSize }  }  language: ${'$'}language tag: ${'$'}tagId isMain: ${'$'}isMain isMainInSection: ${'$'}isMainInSection status: PUBLISHED } ) { __typename ...NewsMainFeedFragment } } }  fragment PaginationInfoFragment on PaginationByPage { currentPage pageSize hasNextPage }  fragment NewsMainFeedFragment on NewsFeedPage { items { id title { defaultValue } sports { name { defaultValue } } publicationTime commentsCount isMain isMainSection label link mainPhoto { webp(quality: 85) } } paginationInfo { __typename ...PaginationInfoFragment } }"
        const val OPERATION_NAME: String = "NewsFeed"
    }

    override fun document(): String = QUERY_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    data class Data(
        val newsQueries: NewsQueries,
    ) : Query.Data

    data class NewsQueries(
        val feed: Feed,
    )

    /**
     * Unlike the other result classes, the type name field here is typename, without underscores.
     */
    data class Feed(
        val typename: String,
        val newsMainFeedFragment: NewsMainFeedFragment,
    )
}
