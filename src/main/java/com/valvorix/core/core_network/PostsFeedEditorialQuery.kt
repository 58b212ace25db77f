/*
 * Describes a paged GraphQL query for the published post feed, filterable by sport, tag and the
 * main or main-in-section flags. The constructor properties are the variables:
 * PageQueryVariablesAdapter writes them when Apollo serializes the request, and PostsDataAdapter
 * reads the response into Data, whose posts.feed holds a __typename and a PostMainFeedFragment.
 * The query text inlines every fragment that PostMainFeedFragment depends on, down to body
 * elements and text formats.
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
import com.valvorix.core.core_network.adapter.PageQueryVariablesAdapter
import com.valvorix.core.core_network.adapter.PostsDataAdapter
import com.valvorix.core.core_network.fragment.PostMainFeedFragment
import com.valvorix.core.core_network.type.Language
import com.valvorix.core.core_network.type.SportID
import com.valvorix.core.core_network.type.TagIDsInput

data class PostsFeedEditorialQuery(
    val pageNumber: Int,
    val pageSize: Int,
    val language: Optional<Language?> = Optional.Absent,
    val sport: Optional<List<SportID>?> = Optional.Absent,
    val tagId: Optional<TagIDsInput?> = Optional.Absent,
    val isMain:Optional<Boolean?> = Optional.Absent,
    val isMainInSection: Optional<Boolean?> = Optional.Absent
) : Query<PostsFeedEditorialQuery.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = "ae99e6fe182cfb04541b925a4f40cc456178bb577929b4db9f54d698f11d0952"

    override fun document(): String = Document.queryText()

    override fun name(): String = Document.OPERATION_NAME

    override fun adapter(): Adapter<Data> = PostsDataAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // All seven constructor properties reach the request only through this adapter call, with
        // withDefaultValues passed through unchanged.
        PageQueryVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    companion object Document {


        /**
         * ${'$'} yields a literal dollar sign inside the raw string. Several variables are renamed
         * in the input: isMain becomes main, isMainInSection becomes mainInSection and tagId
         * becomes tag, while status is fixed to PUBLISHED. For example, pageNumber 2 and pageSize
         * 20 are sent as pagination ByPage with page 2 and pageSize 20. language is used only by
         * defaultValue in LocalizedSBFragment, and mainPhoto is always requested as webp at
         * quality 85.
         */
        fun queryText():String = """query $OPERATION_NAME(${'$'}pageNumber: Int!, ${'$'}pageSize: Int!, ${'$'}language: Language, ${'$'}sport: [SportID!], ${'$'}tagId: TagIDsInput, ${'$'}isMain: Boolean, ${'$'}isMainInSection: Boolean) { posts: postQueries { feed(input: { sport: ${'$'}sport pagination: { ByPage: { page: ${'$'}pageNumber pageSize: ${'$'}pageSize }  }  main: ${'$'}isMain mainInSection: ${'$'}isMainInSection tag: ${'$'}tagId status: PUBLISHED } ) { __typename ...PostMainFeedFragment } } }  fragment AuthorShortInfoFragment on Author { user { id name hasActiveSubscription } }  fragment BlogShortInfoFragment on Blog { id title avatar { url } subscribersCount description founder { id name } }  fragment ReactionsFragment on ObjectReactions { likeCount dislikeCount userReaction { reactionType } }  fragment TextFormatFragment on TextFormat { bold italic color }  fragment ParagraphElement on BodyParagraphElement { value { __typename ... on BodyText { text format { __typename ...TextFormatFragment } } ... on BodyLink { href text format { __typename ...TextFormatFragment } } } type }  fragment StructuredBodyFragment on BodyTopElement { type value { __typename ... on BodyAd { name platforms size } ... on BodyParagraph { elements { __typename ...ParagraphElement } } ... on BodySubtitle { text level elements { __typename ...ParagraphElement } } ... on BodyImage { source width height } ... on BodyList { type style items { elements { __typename ...ParagraphElement } } } ... on BodyIframe { source } ... on BodyTwitter { id } ... on BodyLinkedImage { href image { source width height } } ... on BodyYoutube { start source } ... on BodyInstagram { url } } }  fragment LocalizedSBFragment on LocalizedSB { defaultValue(language: ${'$'}language) { __typename ...StructuredBodyFragment } }  fragment PaginationInfoFragment on PaginationByPage { currentPage pageSize hasNextPage }  fragment PostMainFeedFragment on PostFeedPage { items { id link label author { __typename ...AuthorShortInfoFragment } displayAuthor { __typename ...AuthorShortInfoFragment } mainPhoto { webp(quality: 85) } title { defaultValue } blog { __typename ...BlogShortInfoFragment } reactions { __typename ...ReactionsFragment } structuredDescription { __typename ...LocalizedSBFragment } publicationTime modifiedTime commentsCount status } paginationInfo { __typename ...PaginationInfoFragment } }"""



        const val OPERATION_NAME: String = "PostsFeedEditorial"
    }


    /**
     * posts matches the alias posts: postQueries in the query text, so the response key is posts
     * rather than postQueries.
     */
    data class Data(
            val posts: Posts
    ) : Query.Data

    /**
     * feed is nullable, so callers must handle a missing feed even though Data.posts itself is
     * non-null.
     */
    data class Posts(
            val feed: Feed?
    )


    /**
     * typename holds the response's __typename, and postMainFeedFragment holds the page items and
     * pagination info selected by PostMainFeedFragment.
     */
    data class Feed(
            val typename: String,
            val postMainFeedFragment: PostMainFeedFragment
    )



}
