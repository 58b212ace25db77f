/*
 * Describes a GraphQL query that fetches one page of posts by the given author ids through the
 * Apollo Query interface. PostsFilterInputAdapter.write writes the constructor properties as
 * variables. PostQueriesDataAdapter parses the reply into Data, PostQueries and Feed, whose
 * content comes from PostMainFeedFragment. Each post item carries its author, blog, reactions and
 * structured description. The page ends with pagination info holding the current page, the page
 * size and whether a next page exists.
 */
package com.valvorix.core.core_network

import com.valvorix.core.core_network.type.DocumentStatus
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.PostQueriesDataAdapter
import com.valvorix.core.core_network.adapter.PostsFilterInputAdapter
import com.valvorix.core.core_network.fragment.PostMainFeedFragment
import com.valvorix.core.core_network.type.Language

/**
 * language is declared first and has a default, so positional calls must still pass it before
 * authorId, while named arguments avoid this. language and postStatus default to Optional.Absent.
 * authorId, pageNumber and pageSize fill the required [ID!]!, Int! and Int! variables.
 */
data class PostsByUserIdQuery(
    val language: Optional<Language?> = Optional.Absent,
    val authorId: List<String>,
    val pageNumber: Int,
    val pageSize: Int,
    val postStatus: Optional<DocumentStatus?> = Optional.Absent
) : Query<PostsByUserIdQuery.Data> {

    companion object {
        val queryDocument: String
            get() = "query PostsByUserId(${'$'}language: Language, ${'$'}authorId: [ID!]!, ${'$'}pageNumber: Int!, ${'$'}pageSize: Int!, ${'$'}postStatus: DocumentStatus) { postQueries { feed(input: { author: ${'$'}authorId pagination: { ByPage: { page: ${'$'}pageNumber pageSize: ${'$'}pageSize }  }  status: ${'$'}postStatus } ) { __typename ...PostMainFeedFragment } } }  fragment AuthorShortInfoFragment on Author { user { id name hasActiveSubscription } }  fragment BlogShortInfoFragment on Blog { id title avatar { url } subscribersCount description founder { id name } }  fragment ReactionsFragment on ObjectReactions { likeCount dislikeCount userReaction { reactionType } }  fragment TextFormatFragment on TextFormat { bold italic color }  fragment ParagraphElement on BodyParagraphElement { value { __typename ... on BodyText { text format { __typename ...TextFormatFragment } } ... on BodyLink { href text format { __typename ...TextFormatFragment } } } type }  fragment StructuredBodyFragment on BodyTopElement { type value { __typename ... on BodyAd { name platforms size } ... on BodyParagraph { elements { __typename ...ParagraphElement } } ... on BodySubtitle { text level elements { __typename ...ParagraphElement } } ... on BodyImage { source width height } ... on BodyList { type style items { elements { __typename ...ParagraphElement } } } ... on BodyIframe { source } ... on BodyTwitter { id } ... on BodyLinkedImage { href image { source width height } } ... on BodyYoutube { start source } ... on BodyInstagram { url } } }  fragment LocalizedSBFragment on LocalizedSB { defaultValue(language: ${'$'}language) { __typename ...StructuredBodyFragment } }  fragment PaginationInfoFragment on PaginationByPage { currentPage pageSize hasNextPage }  fragment PostMainFeedFragment on PostFeedPage { items { id link label author { __typename ...AuthorShortInfoFragment } displayAuthor { __typename ...AuthorShortInfoFragment } mainPhoto { webp(quality: 85) } title { defaultValue } blog { __typename ...BlogShortInfoFragment } reactions { __typename ...ReactionsFragment } structuredDescription { __typename ...LocalizedSBFragment } publicationTime modifiedTime commentsCount status } paginationInfo { __typename ...PaginationInfoFragment } }"
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = "f5a239414a9ba0942bdcbf28500aaf8111c5a5030eac600d9fb94a7e0066e057"

    override fun name(): String = "PostsByUserId"

    override fun document(): String = queryDocument

    /**
     * PostQueriesDataAdapter reads the top-level response object, and obj() wraps it into the
     * Adapter<Data> that the Query interface expects.
     */
    override fun adapter(): Adapter<Data> = PostQueriesDataAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = PostsFilterInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)

    data class Data(
        val postQueries: PostQueries
    ) : Query.Data

    /**
     * feed is nullable here, unlike in FootballNewsFeedQuery, so callers must handle a reply whose
     * postQueries holds no feed.
     */
    data class PostQueries(
        val feed: Feed?
    )

    /**
     * __typename is stored next to the fragment, so the parsed page keeps the concrete type name
     * the server reported.
     */
    data class Feed(
        val __typename: String,
        val postMainFeedFragment: PostMainFeedFragment
    )
}
