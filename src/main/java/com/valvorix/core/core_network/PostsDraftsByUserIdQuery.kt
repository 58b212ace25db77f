/*
 * Loads one page of the signed-in user's unpublished posts, each with author, blog, reactions and
 * a localized description. The document reads currentUserFeed, so no user id travels with the
 * request. PageInputAdapter writes pageNumber, pageSize and language as variables, and
 * PostQueriesAdapter2 maps the reply into Data, PostQueries and CurrentUserFeed.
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
import com.valvorix.core.core_network.adapter.PageInputAdapter
import com.valvorix.core.core_network.adapter.PostQueriesAdapter2
import com.valvorix.core.core_network.fragment.PostMainFeedFragment
import com.valvorix.core.core_network.type.Language

/**
 * pageNumber and pageSize go straight into the ByPage pagination, so pageNumber 2 with pageSize 20
 * asks for the second page of 20 drafts; language defaults to Optional.Absent.
 */
data class PostsDraftsByUserIdQuery(
    val pageNumber: Int,
    val pageSize: Int,
    val language: Optional<Language?> = Optional.Absent
) : Query<PostsDraftsByUserIdQuery.Data> {

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        PageInputAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = PostQueriesAdapter2.obj()

    override fun name(): String = "PostsDraftsByUserId"

    override fun document(): String = getDocument()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    /**
     * Fixed operation identifier that Apollo can send for persisted queries; it pairs with the
     * exact text returned by getDocument.
     */
    override fun id(): String = "0d73959db461d96512e481c5b943fda4389bb8fa7bc8d059943286a4eea49bd7"

    data class Data(val postQueries: PostQueries) : Query.Data

    /**
     * currentUserFeed is nullable, so callers need a branch for a missing feed as well as for an
     * empty items list.
     */
    data class PostQueries(val currentUserFeed: CurrentUserFeed?)

    /**
     * Holds the two parts the document requests for the feed: its __typename and the
     * PostMainFeedFragment spread, whose paginationInfo carries currentPage, pageSize and
     * hasNextPage for asking for the next page.
     */
    data class CurrentUserFeed(val typename: String, val postMainFeedFragment: PostMainFeedFragment)

    companion object {
        /**
         * status is pinned to UNPUBLISHED in the text, so the query returns drafts only. $language
         * is used solely inside LocalizedSBFragment to pick the defaultValue of each structured
         * description, while titles request defaultValue with no argument.
         */
        fun getDocument(): String = "query PostsDraftsByUserId(\$pageNumber: Int!, \$pageSize: Int!, \$language: Language) { postQueries { currentUserFeed(input: { status: UNPUBLISHED pagination: { ByPage: { page: \$pageNumber pageSize: \$pageSize }  }  } ) { __typename ...PostMainFeedFragment } } }  fragment AuthorShortInfoFragment on Author { user { id name hasActiveSubscription } }  fragment BlogShortInfoFragment on Blog { id title avatar { url } subscribersCount description founder { id name } }  fragment ReactionsFragment on ObjectReactions { likeCount dislikeCount userReaction { reactionType } }  fragment TextFormatFragment on TextFormat { bold italic color }  fragment ParagraphElement on BodyParagraphElement { value { __typename ... on BodyText { text format { __typename ...TextFormatFragment } } ... on BodyLink { href text format { __typename ...TextFormatFragment } } } type }  fragment StructuredBodyFragment on BodyTopElement { type value { __typename ... on BodyAd { name platforms size } ... on BodyParagraph { elements { __typename ...ParagraphElement } } ... on BodySubtitle { text level elements { __typename ...ParagraphElement } } ... on BodyImage { source width height } ... on BodyList { type style items { elements { __typename ...ParagraphElement } } } ... on BodyIframe { source } ... on BodyTwitter { id } ... on BodyLinkedImage { href image { source width height } } ... on BodyYoutube { start source } ... on BodyInstagram { url } } }  fragment LocalizedSBFragment on LocalizedSB { defaultValue(language: \$language) { __typename ...StructuredBodyFragment } }  fragment PaginationInfoFragment on PaginationByPage { currentPage pageSize hasNextPage }  fragment PostMainFeedFragment on PostFeedPage { items { id link label author { __typename ...AuthorShortInfoFragment } displayAuthor { __typename ...AuthorShortInfoFragment } mainPhoto { webp(quality: 85) } title { defaultValue } blog { __typename ...BlogShortInfoFragment } reactions { __typename ...ReactionsFragment } structuredDescription { __typename ...LocalizedSBFragment } publicationTime modifiedTime commentsCount status } paginationInfo { __typename ...PaginationInfoFragment } }"
    }
}
