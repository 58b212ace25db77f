/*
 * Describes a GraphQL query that fetches one page of a tag's published feed, mixing news and post
 * items, plus paging info. The constructor values fill the query variables through
 * TagFeedVariablesWriter. The JSON reply is read back through ContentAdapter2 into the nested
 * Data, Content, FeedPAL and Item classes. The query text is sent along with name() and id().
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.ContentAdapter2
import com.valvorix.core.core_network.adapter.TagFeedVariablesWriter
import com.valvorix.core.core_network.fragment.NewsContentFeedFragment
import com.valvorix.core.core_network.fragment.PaginationInfoFragment
import com.valvorix.core.core_network.fragment.PostContentFeedFragment
import com.valvorix.core.core_network.type.Language
import com.valvorix.core.core_network.type.TagIDsInput

/**
 * pageNumber and pageSize are placed into the ByPage pagination input. For example, pageNumber = 2
 * and pageSize = 20 sends page: 2 pageSize: 20.
 */
data class ClubMainFeedQuery(
    val tagId: TagIDsInput,
    val language: Language,
    val pageSize: Int,
    val pageNumber: Int,
) : Query<ClubMainFeedQuery.Data> {
    /**
     * The response root is a field named "data" of GraphQL type Query.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * This fixed operation identifier is returned unchanged for every instance, whatever the
     * variable values.
     */
    override fun id(): String = "ec4c0dbd5b41bb7720583a54dc58c8aa2ad21ecc55bf3548d4ec907a2b5e2ba1"

    override fun name(): String = "ClubMainFeed"

    override fun document(): String = query

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // Variable writing is left entirely to TagFeedVariablesWriter, which gets this query so it
        // can read the four properties.
        TagFeedVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    override fun adapter(): Adapter<Data> {
        // obj() wraps the adapter so it reads the response as a JSON object.
        return ContentAdapter2.obj()
    }

    data class Data(
        val content: Content,
    ) : Query.Data

    data class Content(
        val feedPAL: FeedPAL?,
    )

    data class FeedPAL(
        val items: List<Item>,
        val paginationInfo: PaginationInfo,
    )

    /**
     * An item is either News or Post, and typename holds its concrete GraphQL type. The two
     * nullable fragment fields let one class hold either kind.
     */
    data class Item(
        val typename: String,
        val newsContentFeedFragment: NewsContentFeedFragment?,
        val postContentFeedFragment: PostContentFeedFragment?,
    )

    /**
     * Paging details come from PaginationInfoFragment on PaginationByPage, including hasNextPage.
     */
    data class PaginationInfo(
        val __typename: String,
        val paginationInfoFragment: PaginationInfoFragment?,
    )


    companion object {

        /**
         * language is used twice here: as the only entry in newsLanguages, and as the argument to
         * defaultValue in LocalizedSBFragment. The filter fixes status to PUBLISHED, and photos
         * are requested as webp at quality 85.
         */
        val query: String
            get() = "query ClubMainFeed(\$tagId: TagIDsInput!, \$language: Language!, \$pageSize: Int!, \$pageNumber: Int!) { content: feedQueries { feedPAL(input: { tag: \$tagId pagination: { ByPage: { page: \$pageNumber pageSize: \$pageSize }  }  newsLanguages: [\$language] status: PUBLISHED } ) { items { __typename ...NewsContentFeedFragment ...PostContentFeedFragment } paginationInfo { __typename ...PaginationInfoFragment } } } }  fragment NewsContentFeedFragment on News { id link titleAlias: title { defaultValue } sports { name { defaultValue } } publicationTime commentsCount isMain isMainSection label mainPhoto { webp(quality: 85) } }  fragment AuthorShortInfoFragment on Author { user { id name hasActiveSubscription } }  fragment ReactionsFragment on ObjectReactions { likeCount dislikeCount userReaction { reactionType } }  fragment BlogShortInfoFragment on Blog { id title avatar { url } subscribersCount description founder { id name } }  fragment TextFormatFragment on TextFormat { bold italic color }  fragment ParagraphElement on BodyParagraphElement { value { __typename ... on BodyText { text format { __typename ...TextFormatFragment } } ... on BodyLink { href text format { __typename ...TextFormatFragment } } } type }  fragment StructuredBodyFragment on BodyTopElement { type value { __typename ... on BodyAd { name platforms size } ... on BodyParagraph { elements { __typename ...ParagraphElement } } ... on BodySubtitle { text level elements { __typename ...ParagraphElement } } ... on BodyImage { source width height } ... on BodyList { type style items { elements { __typename ...ParagraphElement } } } ... on BodyIframe { source } ... on BodyTwitter { id } ... on BodyLinkedImage { href image { source width height } } ... on BodyYoutube { start source } ... on BodyInstagram { url } } }  fragment LocalizedSBFragment on LocalizedSB { defaultValue(language: \$language) { __typename ...StructuredBodyFragment } }  fragment PostContentFeedFragment on Post { id label link author { __typename ...AuthorShortInfoFragment } displayAuthor { __typename ...AuthorShortInfoFragment } mainPhoto { webp(quality: 85) } reactions { __typename ...ReactionsFragment } title { defaultValue } blog { __typename ...BlogShortInfoFragment } structuredDescription { __typename ...LocalizedSBFragment } publicationTime commentsCount modifiedTime }  fragment PaginationInfoFragment on PaginationByPage { currentPage pageSize hasNextPage }"
    }
}
