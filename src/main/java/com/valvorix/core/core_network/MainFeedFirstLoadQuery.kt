/*
 * Loads the first screen of the main feed in one request: a news page, a single top post and a
 * page of posts, all filtered by the same sport argument. The constructor values become variables
 * written by FeedFilterInputAdapter, document() holds the text that names them, and
 * NewsPostsAdapter parses the reply into Data with a news branch and a posts branch. An Optional
 * argument left Absent is a different value from one given as null, and both equals() and
 * hashCode() reflect that difference.
 */
package com.valvorix.core.core_network

import com.valvorix.core.core_network.type.Language
import com.valvorix.core.core_network.type.SportID
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.FeedFilterInputAdapter
import com.valvorix.core.core_network.adapter.NewsPostsAdapter
import com.valvorix.core.core_network.fragment.NewsMainFeedFragment
import com.valvorix.core.core_network.fragment.PostMainFeedFragment

/**
 * Arguments of type G default to Optional.Absent. The two page sizes have no default because the document
 * declares them Int!.
 */
class MainFeedFirstLoadQuery(
  val sport: Optional<List<SportID>?> = Optional.Absent,
  val language: Optional<Language?> = Optional.Absent,
  val postsPageSize: Int,
  val newsPageSize: Int,
  val isMain: Optional<Boolean?> = Optional.Absent,
  val isMainInSection: Optional<Boolean?> = Optional.Absent
) : Query<MainFeedFirstLoadQuery.Data> {
  // Operation name
  override fun name(): String = OPERATION_NAME

  // GraphQL document of the operation
  override fun document(): String = Companion.document()

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


  override fun id(): String = OPERATION_ID

  // Writes the query variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) = FeedFilterInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * NewsPostsAdapter, wrapped by obj(), builds Data; news and posts are non-null in Data, while
   * SuperTop and PostsFeed may come back null.
   */
  override fun adapter(): Adapter<Data> =
      NewsPostsAdapter.obj()

  /**
   * All six constructor values are compared; Optional.Absent and Optional.Present(null) are
   * unequal, so a query that leaves isMain out does not equal one that sets it to null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MainFeedFirstLoadQuery) return false
    if (sport != other.sport) return false
    if (language != other.language) return false
    if (postsPageSize != other.postsPageSize) return false
    if (newsPageSize != other.newsPageSize) return false
    if (isMain != other.isMain) return false
    if (isMainInSection != other.isMainInSection) return false
    return true
  }

  /**
   * Folds the same six values as equals() in the same order, multiplying by 31 between steps; the
   * page sizes are Ints and are added directly. Example: with every other hash 0, postsPageSize 20
   * and newsPageSize 10 give 31*20+10 = 630, and the two remaining steps give 31*630 = 19530 and
   * then 31*19530 = 605430.
   */
  override fun hashCode(): Int {
    var result = sport.hashCode()
    result = 31 * result + language.hashCode()
    result = 31 * result + postsPageSize
    result = 31 * result + newsPageSize
    result = 31 * result + isMain.hashCode()
    result = 31 * result + isMainInSection.hashCode()
    return result
  }

  override fun toString(): String {
    return "MainFeedFirstLoadQuery(sport=$sport, language=$language, postsPageSize=$postsPageSize, newsPageSize=$newsPageSize, isMain=$isMain, isMainInSection=$isMainInSection)"
  }

  /**
   * news and posts are filled from the aliases news: newsQueries and posts: postQueries in the
   * document.
   */
  data class Data(
    val news: News,
    val posts: Posts
  ) : Query.Data

  data class News(
    val feed: NewsFeed
  )

  data class NewsFeed(
    val __typename: String,
    val newsMainFeedFragment: NewsMainFeedFragment
  )

  /**
   * superTop and posts are two aliased calls to the same feed field with different inputs, so both
   * carry PostMainFeedFragment but come from separate results.
   */
  data class Posts(
    val superTop: SuperTop?,
    val posts: PostsFeed?
  )

  /**
   * Filled from the superTop feed call, which requests page 1 with pageSize 1 and top: true, so it
   * asks for a single post; that call passes isMain as main but does not pass isMainInSection.
   */
  data class SuperTop(
    val typename: String,
    val postMainFeedFragment: PostMainFeedFragment
  )

  /**
   * Named PostsFeed because Posts already names the postQueries wrapper above.
   */
  data class PostsFeed(
    val __typename: String,
    val postMainFeedFragment: PostMainFeedFragment
  )

  companion object {
    /**
     * Returned by id() and kept as a literal next to the document text.
     */
    const val OPERATION_ID: String = "b28292270ab0231976a318e821bd4c1ef9e34005bb46d0ade05834418eae7a2e"

    val OPERATION_NAME: String = "MainFeedFirstLoad"

    fun document(): String {
      // Every feed call fixes page: 1 and status: PUBLISHED, so this operation only ever fetches
      // first pages of published items. language filters the news feed and also picks the
      // localized structured body in LocalizedSBFragment; postsPageSize and newsPageSize each set
      // the page size of their own feed only.
      return "query MainFeedFirstLoad(\$sport: [SportID!], \$language: Language, \$postsPageSize: Int!, \$newsPageSize: Int!, \$isMain: Boolean, \$isMainInSection: Boolean) { news: newsQueries { feed(input: { sport: \$sport pagination: { ByPage: { page: 1 pageSize: \$newsPageSize }  }  language: \$language isMain: \$isMain status: PUBLISHED } ) { __typename ...NewsMainFeedFragment } } posts: postQueries { superTop: feed(input: { sport: \$sport pagination: { ByPage: { page: 1 pageSize: 1 }  }  main: \$isMain top: true status: PUBLISHED } ) { __typename ...PostMainFeedFragment } posts: feed(input: { sport: \$sport pagination: { ByPage: { page: 1 pageSize: \$postsPageSize }  }  main: \$isMain mainInSection: \$isMainInSection status: PUBLISHED } ) { __typename ...PostMainFeedFragment } } }  fragment PaginationInfoFragment on PaginationByPage { currentPage pageSize hasNextPage }  fragment NewsMainFeedFragment on NewsFeedPage { items { id title { defaultValue } sports { name { defaultValue } } publicationTime commentsCount isMain isMainSection label link mainPhoto { webp(quality: 85) } } paginationInfo { __typename ...PaginationInfoFragment } }  fragment AuthorShortInfoFragment on Author { user { id name hasActiveSubscription } }  fragment BlogShortInfoFragment on Blog { id title avatar { url } subscribersCount description founder { id name } }  fragment ReactionsFragment on ObjectReactions { likeCount dislikeCount userReaction { reactionType } }  fragment TextFormatFragment on TextFormat { bold italic color }  fragment ParagraphElement on BodyParagraphElement { value { __typename ... on BodyText { text format { __typename ...TextFormatFragment } } ... on BodyLink { href text format { __typename ...TextFormatFragment } } } type }  fragment StructuredBodyFragment on BodyTopElement { type value { __typename ... on BodyAd { name platforms size } ... on BodyParagraph { elements { __typename ...ParagraphElement } } ... on BodySubtitle { text level elements { __typename ...ParagraphElement } } ... on BodyImage { source width height } ... on BodyList { type style items { elements { __typename ...ParagraphElement } } } ... on BodyIframe { source } ... on BodyTwitter { id } ... on BodyLinkedImage { href image { source width height } } ... on BodyYoutube { start source } ... on BodyInstagram { url } } }  fragment LocalizedSBFragment on LocalizedSB { defaultValue(language: \$language) { __typename ...StructuredBodyFragment } }  fragment PostMainFeedFragment on PostFeedPage { items { id link label author { __typename ...AuthorShortInfoFragment } displayAuthor { __typename ...AuthorShortInfoFragment } mainPhoto { webp(quality: 85) } title { defaultValue } blog { __typename ...BlogShortInfoFragment } reactions { __typename ...ReactionsFragment } structuredDescription { __typename ...LocalizedSBFragment } publicationTime modifiedTime commentsCount status } paginationInfo { __typename ...PaginationInfoFragment } }"
    }
  }
}
