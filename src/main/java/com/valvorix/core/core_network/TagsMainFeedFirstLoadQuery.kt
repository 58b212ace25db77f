/*
 * Defines an Apollo query that loads one page of a tag's main feed, mixing news and posts,
 * together with paging details. The constructor values become $tagId, $language, $pageSize and
 * $pageNumber, and the reply is decoded through the adapter into FeedQueries, FeedPAL, Item and
 * PaginationInfo. Each item's content arrives in one of two fragments picked by its __typename.
 * The document always asks for PUBLISHED content in a single news language.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.FeedQueriesAdapter
import com.valvorix.core.core_network.adapter.TagPageInputAdapter
import com.valvorix.core.core_network.fragment.NewsContentFeedFragment
import com.valvorix.core.core_network.fragment.PaginationInfoFragment
import com.valvorix.core.core_network.fragment.PostContentFeedFragment
import com.valvorix.core.core_network.type.Language
import com.valvorix.core.core_network.type.TagIDsInput

/**
 * language is used twice, once wrapped in a one-element list for newsLanguages and once as the
 * defaultValue argument in LocalizedSBFragment, so post descriptions follow the same language.
 * pageNumber and pageSize fill ByPage; for example, pageNumber 2 with pageSize 20 requests page 2
 * of 20 items.
 */
public data class TagsMainFeedFirstLoadQuery(
  public val tagId: TagIDsInput,
  public val language: Language,
  public val pageSize: kotlin.Int,
  public val pageNumber: kotlin.Int,
) : Query<TagsMainFeedFirstLoadQuery.Data> {
  override fun document(): String = document

  override fun name(): String = "TagsMainFeedFirstLoad"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun id(): String = "7fbb9e34c5fe9edb4e0920f5daf016c661f3741de8c52ec0e1f32e86dc93a977"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: kotlin.Boolean,
  ) {
    TagPageInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = FeedQueriesAdapter.obj()

  public data class Data(
    public val feedPAL: FeedQueries,
  ) : Query.Data

  /**
   * feedPAL is nullable, so items and paginationInfo can be reached only when the server returns
   * the feed.
   */
  public data class FeedQueries(
    public val feedPAL: FeedPAL?,
  )

  public data class FeedPAL(
    public val items: kotlin.collections.List<Item>,
    public val paginationInfo: PaginationInfo,
  )

  /**
   * The document spreads NewsContentFeedFragment on News and PostContentFeedFragment on Post, so
   * each fragment is null unless __typename names its type, and an item of any other type carries
   * both as null.
   */
  public data class Item(
    public val __typename: kotlin.String,
    public val newsContentFeedFragment: NewsContentFeedFragment?,
    public val postContentFeedFragment: PostContentFeedFragment?,
  )

  /**
   * paginationInfoFragment applies only to PaginationByPage and is null for any other returned
   * type. When it is present, currentPage and hasNextPage show whether to request the next
   * pageNumber.
   */
  public data class PaginationInfo(
    public val typename: kotlin.String,
    public val paginationInfoFragment: PaginationInfoFragment?,
  )

  public companion object {
    /**
     * The document holds every fragment the two feed fragments spread, down to TextFormatFragment
     * and ParagraphElement, since GraphQL rejects a document that uses an undefined fragment.
     */
    public val document: String
      get() =
        "query TagsMainFeedFirstLoad(\$tagId: TagIDsInput!, \$language: Language!, \$pageSize: Int!, \$pageNumber: Int!) { feedQueries { feedPAL(input: { tag: \$tagId pagination: { ByPage: { page: \$pageNumber pageSize: \$pageSize }  }  newsLanguages: [\$language] status: PUBLISHED } ) { items { __typename ...NewsContentFeedFragment ...PostContentFeedFragment } paginationInfo { __typename ...PaginationInfoFragment } } } }  fragment NewsContentFeedFragment on News { id link titleAlias: title { defaultValue } sports { name { defaultValue } } publicationTime commentsCount isMain isMainSection label mainPhoto { webp(quality: 85) } }  fragment AuthorShortInfoFragment on Author { user { id name hasActiveSubscription } }  fragment ReactionsFragment on ObjectReactions { likeCount dislikeCount userReaction { reactionType } }  fragment BlogShortInfoFragment on Blog { id title avatar { url } subscribersCount description founder { id name } }  fragment TextFormatFragment on TextFormat { bold italic color }  fragment ParagraphElement on BodyParagraphElement { value { __typename ... on BodyText { text format { __typename ...TextFormatFragment } } ... on BodyLink { href text format { __typename ...TextFormatFragment } } } type }  fragment StructuredBodyFragment on BodyTopElement { type value { __typename ... on BodyAd { name platforms size } ... on BodyParagraph { elements { __typename ...ParagraphElement } } ... on BodySubtitle { text level elements { __typename ...ParagraphElement } } ... on BodyImage { source width height } ... on BodyList { type style items { elements { __typename ...ParagraphElement } } } ... on BodyIframe { source } ... on BodyTwitter { id } ... on BodyLinkedImage { href image { source width height } } ... on BodyYoutube { start source } ... on BodyInstagram { url } } }  fragment LocalizedSBFragment on LocalizedSB { defaultValue(language: \$language) { __typename ...StructuredBodyFragment } }  fragment PostContentFeedFragment on Post { id label link author { __typename ...AuthorShortInfoFragment } displayAuthor { __typename ...AuthorShortInfoFragment } mainPhoto { webp(quality: 85) } reactions { __typename ...ReactionsFragment } title { defaultValue } blog { __typename ...BlogShortInfoFragment } structuredDescription { __typename ...LocalizedSBFragment } publicationTime commentsCount modifiedTime }  fragment PaginationInfoFragment on PaginationByPage { currentPage pageSize hasNextPage }"
  }
}
