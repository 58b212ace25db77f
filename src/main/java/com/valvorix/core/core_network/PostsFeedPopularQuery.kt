/*
 * Describes the GraphQL query that fetches one page of the popular posts feed, optionally narrowed
 * by sport and tag. Variables go from the constructor through serializeVariables into
 * PageQueryVariablesAdapter2. The response comes back through PostsAdapter.obj() as Data, whose
 * posts field holds a feedPopular page that may be null. The document aliases postQueries as
 * posts, which is why Data calls its field posts. id(), document() and name() return companion
 * constants shared by all instances.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.valvorix.core.core_network.adapter.PageQueryVariablesAdapter2
import com.valvorix.core.core_network.adapter.PostsAdapter
import com.valvorix.core.core_network.fragment.PostMainFeedFragment
import com.valvorix.core.core_network.type.Language
import com.valvorix.core.core_network.type.SportID
import com.valvorix.core.core_network.type.TagIDsInput

/**
 * Fetches one page of the popular feed. Only pageNumber and pageSize are required; language, sport
 * and tagId default to Optional.Absent.
 */
class PostsFeedPopularQuery(
  val pageNumber: Int,
  val pageSize: Int,
  val language: Optional<Language?> = Optional.Absent,
  val sport: Optional<SportID?> = Optional.Absent,
  val tagId: Optional<TagIDsInput?> = Optional.Absent
) : Query<PostsFeedPopularQuery.Data> {
  /**
   * A new CompiledField named data, with object type Query, is built on each call and nothing is
   * cached.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * Returns the companion constant, so every instance reports the same identifier.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Response adapter for Data, called with its optional parameter left at the default
  override fun adapter(): Adapter<Data> =
      PostsAdapter.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    // Delegates all variable writing to PageQueryVariablesAdapter2, passing this query and the
    // withDefaults flag through unchanged.
    return PageQueryVariablesAdapter2.write(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * Compares all five constructor values. Optional fields are compared as wrappers, so
   * Optional.Absent and Optional.Present(null) in the same field make two queries unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PostsFeedPopularQuery) return false

    return pageNumber == other.pageNumber && pageSize == other.pageSize &&
        language == other.language && sport == other.sport && tagId == other.tagId
  }

  /**
   * Starts from pageNumber itself and folds in each remaining field with multiplier 31, the same
   * fields equals uses. For example, pageNumber 2 and pageSize 10 give 2, then 31*2+10 = 72, then
   * 31*72 plus the language hash, and so on for sport and tagId; Int arithmetic wraps on overflow.
   */
  override fun hashCode(): Int {
    var result = pageNumber
    result = 31 * result + pageSize
    result = 31 * result + language.hashCode()
    result = 31 * result + sport.hashCode()
    result = 31 * result + tagId.hashCode()
    return result
  }

  override fun toString(): String =
      "PostsFeedPopularQuery(pageNumber=$pageNumber, pageSize=$pageSize, " +
          "language=$language, sport=$sport, tagId=$tagId)"

  /**
   * Response data of the query.
   */
  public class Data(
    public val posts: Posts
  ) : Query.Data {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return posts == other.posts
    }

    override fun hashCode(): Int = posts.hashCode()

    override fun toString(): String = "Data(posts=$posts)"
  }

  /**
   * feedPopular may be null, and then hashCode yields 0 because Kotlin's Any?.hashCode() returns 0
   * for null.
   */
  public class Posts(
    public val feedPopular: FeedPopular?
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Posts) return false

      return feedPopular == other.feedPopular
    }

    override fun hashCode(): Int = feedPopular.hashCode()

    override fun toString(): String = "Posts(feedPopular=$feedPopular)"
  }

  /**
   * Holds the response __typename alongside the PostMainFeedFragment read from the same object,
   * since the document selects only those two under feedPopular.
   */
  public class FeedPopular(
    public val typename: String,
    public val postMainFeedFragment: PostMainFeedFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FeedPopular) return false

      // Both the type name and the whole fragment must match for two pages to be equal.
      return typename == other.typename &&
          postMainFeedFragment == other.postMainFeedFragment
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + postMainFeedFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "FeedPopular(__typename=$typename, postMainFeedFragment=$postMainFeedFragment)"
  }

  public companion object {
    /**
     * The full query text returned by document(), including every fragment that
     * PostMainFeedFragment reaches. The feedPopular input carries only sport, pagination and tag;
     * no status or main value appears in it. language is used only by the defaultValue selection
     * in LocalizedSBFragment, and mainPhoto is requested as webp with quality 85.
     */
    public val OPERATION_DOCUMENT: String =
        "query PostsFeedPopular(\$pageNumber: Int!, \$pageSize: Int!, \$language: Language, " +
        "\$sport: SportID, \$tagId: TagIDsInput) { posts: postQueries { feedPopular(input: { " +
        "sport: \$sport pagination: { ByPage: { page: \$pageNumber pageSize: \$pageSize }  }  " +
        "tag: \$tagId } ) { __typename ...PostMainFeedFragment } } }  fragment " +
        "AuthorShortInfoFragment on Author { user { id name hasActiveSubscription } }  fragment " +
        "BlogShortInfoFragment on Blog { id title avatar { url } subscribersCount description " +
        "founder { id name } }  fragment ReactionsFragment on ObjectReactions { likeCount " +
        "dislikeCount userReaction { reactionType } }  fragment TextFormatFragment on TextFormat " +
        "{ bold italic color }  fragment ParagraphElement on BodyParagraphElement { value { " +
        "__typename ... on BodyText { text format { __typename ...TextFormatFragment } } ... on " +
        "BodyLink { href text format { __typename ...TextFormatFragment } } } type }  fragment " +
        "StructuredBodyFragment on BodyTopElement { type value { __typename ... on BodyAd { name " +
        "platforms size } ... on BodyParagraph { elements { __typename ...ParagraphElement } } " +
        "... on BodySubtitle { text level elements { __typename ...ParagraphElement } } ... on " +
        "BodyImage { source width height } ... on BodyList { type style items { elements { " +
        "__typename ...ParagraphElement } } } ... on BodyIframe { source } ... on BodyTwitter { " +
        "id } ... on BodyLinkedImage { href image { source width height } } ... on BodyYoutube { " +
        "start source } ... on BodyInstagram { url } } }  fragment LocalizedSBFragment on " +
        "LocalizedSB { defaultValue(language: \$language) { __typename " +
        "...StructuredBodyFragment } }  fragment PaginationInfoFragment on PaginationByPage { " +
        "currentPage pageSize hasNextPage }  fragment PostMainFeedFragment on PostFeedPage { " +
        "items { id link label author { __typename ...AuthorShortInfoFragment } displayAuthor { " +
        "__typename ...AuthorShortInfoFragment } mainPhoto { webp(quality: 85) } title { " +
        "defaultValue } blog { __typename ...BlogShortInfoFragment } reactions { __typename " +
        "...ReactionsFragment } structuredDescription { __typename ...LocalizedSBFragment } " +
        "publicationTime modifiedTime commentsCount status } paginationInfo { __typename " +
        "...PaginationInfoFragment } }"

    /**
     * Returned by id() for every instance of this query.
     */
    public val OPERATION_ID: String =
        "cc1e36508588de8d2a7f0a3a8df25d36eb42e7094032199fec894cc681be5821"

    /**
     * Returned by name(), and matches the operation name at the start of OPERATION_DOCUMENT.
     */
    public val OPERATION_NAME: String = "PostsFeedPopular"
  }
}
