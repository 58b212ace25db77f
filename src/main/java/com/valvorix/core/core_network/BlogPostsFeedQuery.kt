/*
 * Describes the BlogPostsFeed GraphQL query as an Apollo Query: one page of published posts,
 * optionally limited to a blog, with descriptions localized to a language. Apollo calls
 * serializeVariables to turn the four constructor properties into request variables. It sends
 * either the document text or the constant id, then parses the response through adapter() into
 * Data. The response path runs from Data to PostQueries to a nullable Feed, whose page content
 * sits in PostMainFeedFragment. The operation name, document and id are constants shared by every
 * instance.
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
import com.valvorix.core.core_network.adapter.PagedRequestVariablesAdapter
import com.valvorix.core.core_network.adapter.PostQueriesAdapter9
import com.valvorix.core.core_network.fragment.PostMainFeedFragment
import com.valvorix.core.core_network.type.Language

/**
 * pageNumber and pageSize are required (Int! in the document). language and blogId default to
 * Optional.Absent, which Apollo treats as an unset variable, distinct from Optional.Present(null),
 * an explicit null.
 */
data class BlogPostsFeedQuery(
  val pageNumber: Int,
  val pageSize: Int,
  val language: Optional<Language?> = Optional.Absent,
  val blogId: Optional<String?> = Optional.Absent,
) : Query<BlogPostsFeedQuery.Data> {
  data class Data(
    val postQueries: PostQueries,
  ) : Query.Data

  /**
   * feed may be null, so callers must check it before reading the page or its paginationInfo.
   */
  data class PostQueries(
    val feed: Feed?,
  )

  /**
   * typename carries the __typename requested beside the fragment spread. The spread's fields are
   * held whole in postMainFeedFragment rather than copied into this class.
   */
  data class Feed(
    val typename: String,
    val postMainFeedFragment: PostMainFeedFragment,
  )

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    /**
     * Variable writing goes to a shared adapter, and withDefaults is passed through unchanged.
     */
    PagedRequestVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * obj() wraps the adapter so it reads and writes the response as a JSON object.
   */
  override fun adapter(): Adapter<BlogPostsFeedQuery.Data> = PostQueriesAdapter9.obj()

  override fun document(): String = document

  /**
   * Must match the operation name declared in document, BlogPostsFeed.
   */
  override fun name(): String = "BlogPostsFeed"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * Constant operation identifier, which Apollo can send in place of the full document when
   * persisted queries are in use.
   */
  override fun id(): String = "9e7dadad893e0b2a92d79da261727987c03e343275a314ca70997c55d24af52d"

  companion object {
    /**
     * The feed always asks for status PUBLISHED, page-based pagination and webp photos at quality
     * 85. $language appears only inside LocalizedSBFragment, so it affects structuredDescription
     * alone, while title reads defaultValue with no language. The fragment definitions after the
     * query are the ones reached from PostMainFeedFragment.
     */
    val document: String =
        "query BlogPostsFeed(${'$'}pageNumber: Int!, ${'$'}pageSize: Int!, ${'$'}language: Language, ${'$'}blogId: String) { postQueries { feed(input: { pagination: { ByPage: { page: ${'$'}pageNumber pageSize: ${'$'}pageSize }  }  blogID: ${'$'}blogId status: PUBLISHED } ) { __typename ...PostMainFeedFragment } } }  fragment AuthorShortInfoFragment on Author { user { id name hasActiveSubscription } }  fragment BlogShortInfoFragment on Blog { id title avatar { url } subscribersCount description founder { id name } }  fragment ReactionsFragment on ObjectReactions { likeCount dislikeCount userReaction { reactionType } }  fragment TextFormatFragment on TextFormat { bold italic color }  fragment ParagraphElement on BodyParagraphElement { value { __typename ... on BodyText { text format { __typename ...TextFormatFragment } } ... on BodyLink { href text format { __typename ...TextFormatFragment } } } type }  fragment StructuredBodyFragment on BodyTopElement { type value { __typename ... on BodyAd { name platforms size } ... on BodyParagraph { elements { __typename ...ParagraphElement } } ... on BodySubtitle { text level elements { __typename ...ParagraphElement } } ... on BodyImage { source width height } ... on BodyList { type style items { elements { __typename ...ParagraphElement } } } ... on BodyIframe { source } ... on BodyTwitter { id } ... on BodyLinkedImage { href image { source width height } } ... on BodyYoutube { start source } ... on BodyInstagram { url } } }  fragment LocalizedSBFragment on LocalizedSB { defaultValue(language: ${'$'}language) { __typename ...StructuredBodyFragment } }  fragment PaginationInfoFragment on PaginationByPage { currentPage pageSize hasNextPage }  fragment PostMainFeedFragment on PostFeedPage { items { id link label author { __typename ...AuthorShortInfoFragment } displayAuthor { __typename ...AuthorShortInfoFragment } mainPhoto { webp(quality: 85) } title { defaultValue } blog { __typename ...BlogShortInfoFragment } reactions { __typename ...ReactionsFragment } structuredDescription { __typename ...LocalizedSBFragment } publicationTime modifiedTime commentsCount status } paginationInfo { __typename ...PaginationInfoFragment } }"
  }
}
