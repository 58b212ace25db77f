/*
 * Describes one GraphQL query that fetches, in a single request, a page of posts filtered by tag
 * and the recent results of one football team. The query object holds the variables.
 * serializeVariables hands them to TeamTagInputAdapter, and adapter() supplies
 * PostQueriesStatAdapter to turn the response into the nested Data classes. Data splits into two
 * independent branches, postQueries.feed and stat.football.lastFive, matching the two top-level
 * selections in OPERATION_DOCUMENT. id(), document() and name() return companion constants, so
 * instances differ only by their variables.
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
import com.valvorix.core.core_network.adapter.PostQueriesStatAdapter
import com.valvorix.core.core_network.adapter.TeamTagInputAdapter
import com.valvorix.core.core_network.fragment.PostMainFeedFragment
import com.valvorix.core.core_network.type.Language
import com.valvorix.core.core_network.type.StatResult
import com.valvorix.core.core_network.type.TagIDsInput

/**
 * teamId, pageSize, pageNumber and tagId must be given, while language and isMain default to
 * Optional.Absent. In the document, teamId is used only by the stat_team lookup. pageNumber,
 * pageSize, isMain and tagId shape the feed input, and language is read only by the defaultValue
 * selection in LocalizedSBFragment.
 */
class FootballTeamTagPostsFeedQuery(
  val teamId: String,
  val pageSize: Int,
  val pageNumber: Int,
  val language: Optional<Language?> = Optional.Absent,
  val tagId: TagIDsInput,
  val isMain: Optional<Boolean?> = Optional.Absent
) : Query<FootballTeamTagPostsFeedQuery.Data> {
  /**
   * A new CompiledField named data, with object type Query, is built on each call and nothing is
   * cached.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * Returns the companion constant, so it is the same for every instance whatever its variables.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Response adapter for Data, called with its optional parameter left at the default
  override fun adapter(): Adapter<Data> =
      PostQueriesStatAdapter.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    // Delegates all variable writing to TeamTagInputAdapter, passing this query and the
    // withDefaults flag through unchanged.
    return TeamTagInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * Compares all six constructor values. Optional fields are compared as wrappers, so a query
   * holding Optional.Absent and one holding Optional.Present(null) for the same field are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FootballTeamTagPostsFeedQuery) return false

    return teamId == other.teamId && pageSize == other.pageSize && pageNumber == other.pageNumber &&
        language == other.language && tagId == other.tagId && isMain == other.isMain
  }

  /**
   * Folds the same six fields that equals uses with multiplier 31, so equal queries hash alike.
   * For example, with a teamId hash h, pageSize 20 and pageNumber 1, the value goes to 31*h+20,
   * then to 31*(31*h+20)+1, and then the three remaining hashes are folded in the same way; Int
   * arithmetic wraps on overflow.
   */
  override fun hashCode(): Int {
    var result = teamId.hashCode()
    result = 31 * result + pageSize
    result = 31 * result + pageNumber
    result = 31 * result + language.hashCode()
    result = 31 * result + tagId.hashCode()
    result = 31 * result + isMain.hashCode()
    return result
  }

  override fun toString(): String =
      "FootballTeamTagPostsFeedQuery(teamId=$teamId, pageSize=$pageSize, " +
          "pageNumber=$pageNumber, language=$language, tagId=$tagId, isMain=$isMain)"

  /**
   * Response data of the query.
   */
  public class Data(
    public val postQueries: PostQueries,
    public val stat: Stat
  ) : Query.Data {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return postQueries == other.postQueries && stat == other.stat
    }

    override fun hashCode(): Int {
      var result = postQueries.hashCode()
      result = 31 * result + stat.hashCode()
      return result
    }

    override fun toString(): String = "Data(postQueries=$postQueries, stat=$stat)"
  }

  /**
   * Wraps the feed branch. feed may be null, and then hashCode yields 0 because Kotlin's
   * Any?.hashCode() returns 0 for null.
   */
  public class PostQueries(
    public val feed: Feed?
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PostQueries) return false

      return feed == other.feed
    }

    override fun hashCode(): Int = feed.hashCode()

    override fun toString(): String = "PostQueries(feed=$feed)"
  }

  /**
   * Holds the response __typename alongside the PostMainFeedFragment read from the same object,
   * since the document selects only __typename and that fragment under feed.
   */
  public class Feed(
    public val typename: String,
    public val postMainFeedFragment: PostMainFeedFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Feed) return false

      // Both the type name and the whole fragment must match, so two feed pages with the same
      // items but different __typename values are unequal.
      return typename == other.typename &&
          postMainFeedFragment == other.postMainFeedFragment
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + postMainFeedFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Feed(__typename=$typename, postMainFeedFragment=$postMainFeedFragment)"
  }

  /**
   * Non-null in Data, so the stat branch is always present in a parsed response, while the
   * lastFive data under it may still be null.
   */
  public class Stat(
    public val football: Football
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Stat) return false

      return football == other.football
    }

    override fun hashCode(): Int = football.hashCode()

    override fun toString(): String = "Stat(football=$football)"
  }

  /**
   * lastFive carries the stat_team result that the document aliases as last_five, looked up by the
   * query's teamId.
   */
  public class Football(
    public val lastFive: LastFiveList?
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Football) return false

      return lastFive == other.lastFive
    }

    override fun hashCode(): Int = lastFive.hashCode()

    override fun toString(): String = "Football(last_five=$lastFive)"
  }

  /**
   * Both the list and each element may be null, so callers must handle a missing list and null
   * entries separately. Two empty lists compare equal through List equality.
   */
  public class LastFiveList(
    public val results: List<LastFiveResult?>?
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LastFiveList) return false

      return results == other.results
    }

    override fun hashCode(): Int = results.hashCode()

    override fun toString(): String = "Last_five(lastFive=$results)"
  }

  public class LastFiveResult(
    public val result: StatResult?
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LastFiveResult) return false

      return result === other.result
    }

    /**
     * result is nullable, and a null result hashes to 0.
     */
    override fun hashCode(): Int = result.hashCode()

    override fun toString(): String = "LastFive(result=$result)"
  }

  public companion object {
    /**
     * The full query text returned by document(), including every fragment reached from
     * PostMainFeedFragment. status is fixed to PUBLISHED in the text rather than passed as a
     * variable, and mainPhoto is requested as webp with quality 85.
     */
    public val OPERATION_DOCUMENT: String =
        "query FootballTeamTagPostsFeed(\$teamId: ID!, \$pageSize: Int!, " +
        "\$pageNumber: Int!, \$language: Language, \$tagId: TagIDsInput!, \$isMain: Boolean) { " +
        "postQueries { feed(input: { pagination: { ByPage: { page: \$pageNumber " +
        "pageSize: \$pageSize }  }  main: \$isMain tag: \$tagId status: PUBLISHED } ) { " +
        "__typename ...PostMainFeedFragment } } stat { football { last_five: stat_team(id: " +
        "\$teamId) { lastFive { result } } } } }  fragment AuthorShortInfoFragment on Author { " +
        "user { id name hasActiveSubscription } }  fragment BlogShortInfoFragment on Blog { id " +
        "title avatar { url } subscribersCount description founder { id name } }  fragment " +
        "ReactionsFragment on ObjectReactions { likeCount dislikeCount userReaction { " +
        "reactionType } }  fragment TextFormatFragment on TextFormat { bold italic color }  " +
        "fragment ParagraphElement on BodyParagraphElement { value { __typename ... on BodyText { " +
        "text format { __typename ...TextFormatFragment } } ... on BodyLink { href text format { " +
        "__typename ...TextFormatFragment } } } type }  fragment StructuredBodyFragment on " +
        "BodyTopElement { type value { __typename ... on BodyAd { name platforms size } ... on " +
        "BodyParagraph { elements { __typename ...ParagraphElement } } ... on BodySubtitle { text " +
        "level elements { __typename ...ParagraphElement } } ... on BodyImage { source width " +
        "height } ... on BodyList { type style items { elements { __typename " +
        "...ParagraphElement } } } ... on BodyIframe { source } ... on BodyTwitter { id } ... on " +
        "BodyLinkedImage { href image { source width height } } ... on BodyYoutube { start source " +
        "} ... on BodyInstagram { url } } }  fragment LocalizedSBFragment on LocalizedSB { " +
        "defaultValue(language: \$language) { __typename ...StructuredBodyFragment } }  fragment " +
        "PaginationInfoFragment on PaginationByPage { currentPage pageSize hasNextPage }  " +
        "fragment PostMainFeedFragment on PostFeedPage { items { id link label author { " +
        "__typename ...AuthorShortInfoFragment } displayAuthor { __typename " +
        "...AuthorShortInfoFragment } mainPhoto { webp(quality: 85) } title { defaultValue } blog " +
        "{ __typename ...BlogShortInfoFragment } reactions { __typename ...ReactionsFragment } " +
        "structuredDescription { __typename ...LocalizedSBFragment } publicationTime " +
        "modifiedTime commentsCount status } paginationInfo { __typename " +
        "...PaginationInfoFragment } }"

    /**
     * Returned by id() for every instance of this query.
     */
    public val OPERATION_ID: String =
        "0445089b7e63542201839d7a8a0181230155315b572e60a6fcdfebe6330d40f4"

    /**
     * Returned by name(), and matches the operation name at the start of OPERATION_DOCUMENT.
     */
    public val OPERATION_NAME: String = "FootballTeamTagPostsFeed"
  }
}
