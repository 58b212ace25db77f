/*
 * Requests one page of popular posts for a tag, with the page number, page size and an optional
 * language supplied as variables. The document holds the query and also every fragment that
 * PostMainFeedFragment uses, since the whole text is sent as one request.
 * PagedQueryVariablesAdapter writes the four variables. PostQueriesAdapter4 reads the response
 * into Data, then PostQueries, then FeedPopular, where the post list and pagination info arrive as
 * a PostMainFeedFragment next to the returned __typename. Callers move between pages by building a
 * new instance with a different pageNumber.
 */
package com.valvorix.core.core_network

import com.valvorix.core.core_network.type.Language
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.valvorix.core.core_network.adapter.PagedQueryVariablesAdapter
import com.valvorix.core.core_network.adapter.PostQueriesAdapter4
import com.valvorix.core.core_network.fragment.PostMainFeedFragment
import com.valvorix.core.core_network.type.TagIDsInput

data class TagPopularPostsQuery(
    val tagId: TagIDsInput,
    val language: Optional<Language?> = Optional.Absent,
    val pageSize: Int,
    val pageNumber: Int
) : Query<TagPopularPostsQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "d785abeb43241bdccf898e73ccf8bfe1e18af5b2960ad077fa136436b2db8ad8"
        val OPERATION_DOCUMENT: String
            get() = "query TagPopularPosts(\$tagId: TagIDsInput!, \$language: Language, \$pageSize: Int!, \$pageNumber: Int!) { postQueries { feedPopular(input: { pagination: { ByPage: { page: \$pageNumber pageSize: \$pageSize }  }  tag: \$tagId } ) { __typename ...PostMainFeedFragment } } }  fragment AuthorShortInfoFragment on Author { user { id name hasActiveSubscription } }  fragment BlogShortInfoFragment on Blog { id title avatar { url } subscribersCount description founder { id name } }  fragment ReactionsFragment on ObjectReactions { likeCount dislikeCount userReaction { reactionType } }  fragment TextFormatFragment on TextFormat { bold italic color }  fragment ParagraphElement on BodyParagraphElement { value { __typename ... on BodyText { text format { __typename ...TextFormatFragment } } ... on BodyLink { href text format { __typename ...TextFormatFragment } } } type }  fragment StructuredBodyFragment on BodyTopElement { type value { __typename ... on BodyAd { name platforms size } ... on BodyParagraph { elements { __typename ...ParagraphElement } } ... on BodySubtitle { text level elements { __typename ...ParagraphElement } } ... on BodyImage { source width height } ... on BodyList { type style items { elements { __typename ...ParagraphElement } } } ... on BodyIframe { source } ... on BodyTwitter { id } ... on BodyLinkedImage { href image { source width height } } ... on BodyYoutube { start source } ... on BodyInstagram { url } } }  fragment LocalizedSBFragment on LocalizedSB { defaultValue(language: \$language) { __typename ...StructuredBodyFragment } }  fragment PaginationInfoFragment on PaginationByPage { currentPage pageSize hasNextPage }  fragment PostMainFeedFragment on PostFeedPage { items { id link label author { __typename ...AuthorShortInfoFragment } displayAuthor { __typename ...AuthorShortInfoFragment } mainPhoto { webp(quality: 85) } title { defaultValue } blog { __typename ...BlogShortInfoFragment } reactions { __typename ...ReactionsFragment } structuredDescription { __typename ...LocalizedSBFragment } publicationTime modifiedTime commentsCount status } paginationInfo { __typename ...PaginationInfoFragment } }"
        const val OPERATION_NAME: String = "TagPopularPosts"
    }

    /**
     * Same root as the other query operations: the Query type under the "data" key.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Writes tagId, language, pageSize and pageNumber through the shared paged-query adapter.
        PagedQueryVariablesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * obj() makes the adapter read Data as a JSON object.
     */
    override fun adapter(): Adapter<Data> = PostQueriesAdapter4.obj()

    data class Data(
        val postQueries: PostQueries
    ) : Query.Data

    data class PostQueries(
        val feedPopular: FeedPopular?
    )

    data class FeedPopular(
        val typename: String,
        val postMainFeedFragment: PostMainFeedFragment
    )
}
