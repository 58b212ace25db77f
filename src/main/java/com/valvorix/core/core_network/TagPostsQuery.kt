/*
 * Describes a paginated GraphQL query for published posts that carry the given tag, with their
 * body text optionally localized. The four constructor properties fill $tagId, $language,
 * $pageSize and $pageNumber, and the document places the two page values inside the ByPage
 * pagination input of feed, next to a fixed PUBLISHED status. PageVariablesAdapter writes these
 * variables and PostQueriesAdapter7 reads the reply into Data, PostQueries and Feed, with the post
 * list and paging details held in PostMainFeedFragment. Being a data class, it gets equals,
 * hashCode and copy over all four properties.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.PageVariablesAdapter
import com.valvorix.core.core_network.adapter.PostQueriesAdapter7
import com.valvorix.core.core_network.fragment.PostMainFeedFragment
import com.valvorix.core.core_network.type.Language
import com.valvorix.core.core_network.type.TagIDsInput

data class TagPostsQuery(
    val tagId: TagIDsInput,
    val language: Optional<Language?> = Optional.Absent,
    val pageSize: kotlin.Int,
    val pageNumber: kotlin.Int
) : Query<TagPostsQuery.Data> {

  data class Data(val postQueries: PostQueries) : Query.Data

  /**
   * feed is nullable, so a reply may carry no page of posts at all.
   */
  data class PostQueries(val feed: Feed?)

  data class Feed(val __typename: String, val postMainFeedFragment: PostMainFeedFragment)

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * Fixed string, not computed from OPERATION_DOCUMENT here; editing the document leaves it
   * unchanged.
   */
  override fun id(): String = "166d2bf1e3498289663adae908e60f29ffeebab2e6cebba8639c3d22b8701daa"

  override fun document(): String = OPERATION_DOCUMENT

  companion object {
    // Full GraphQL document sent for this query, including all fragments it uses
    val OPERATION_DOCUMENT: String
      get() = "query TagPosts(\$tagId: TagIDsInput!, \$language: Language, \$pageSize: Int!, \$pageNumber: Int!) { postQueries { feed(input: { pagination: { ByPage: { page: \$pageNumber pageSize: \$pageSize }  }  tag: \$tagId status: PUBLISHED } ) { __typename ...PostMainFeedFragment } } }  fragment AuthorShortInfoFragment on Author { user { id name hasActiveSubscription } }  fragment BlogShortInfoFragment on Blog { id title avatar { url } subscribersCount description founder { id name } }  fragment ReactionsFragment on ObjectReactions { likeCount dislikeCount userReaction { reactionType } }  fragment TextFormatFragment on TextFormat { bold italic color }  fragment ParagraphElement on BodyParagraphElement { value { __typename ... on BodyText { text format { __typename ...TextFormatFragment } } ... on BodyLink { href text format { __typename ...TextFormatFragment } } } type }  fragment StructuredBodyFragment on BodyTopElement { type value { __typename ... on BodyAd { name platforms size } ... on BodyParagraph { elements { __typename ...ParagraphElement } } ... on BodySubtitle { text level elements { __typename ...ParagraphElement } } ... on BodyImage { source width height } ... on BodyList { type style items { elements { __typename ...ParagraphElement } } } ... on BodyIframe { source } ... on BodyTwitter { id } ... on BodyLinkedImage { href image { source width height } } ... on BodyYoutube { start source } ... on BodyInstagram { url } } }  fragment LocalizedSBFragment on LocalizedSB { defaultValue(language: \$language) { __typename ...StructuredBodyFragment } }  fragment PaginationInfoFragment on PaginationByPage { currentPage pageSize hasNextPage }  fragment PostMainFeedFragment on PostFeedPage { items { id link label author { __typename ...AuthorShortInfoFragment } displayAuthor { __typename ...AuthorShortInfoFragment } mainPhoto { webp(quality: 85) } title { defaultValue } blog { __typename ...BlogShortInfoFragment } reactions { __typename ...ReactionsFragment } structuredDescription { __typename ...LocalizedSBFragment } publicationTime modifiedTime commentsCount status } paginationInfo { __typename ...PaginationInfoFragment } }"
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = PageVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

  override fun adapter(): Adapter<Data> = PostQueriesAdapter7.obj()

  override fun name(): String = "TagPosts"
}
