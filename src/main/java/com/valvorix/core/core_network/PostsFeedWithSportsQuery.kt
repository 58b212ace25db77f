/*
 * Defines a GraphQL query that fetches one page of the published post feed and the sport list in a
 * single round trip, plus the typed result classes. serializeVariables writes the five variables
 * through PagedQueryVariablesAdapter2, and the response is decoded by SportsPostQueriesAdapter
 * into Data. Data holds two independent branches: PostQueries leads to Feed, whose content is kept
 * whole in PostMainFeedFragment, and Sports2 keeps SportsFragment. Each class has field-by-field
 * equals and hashCode, so queries with equal variables compare equal.
 */
package com.valvorix.core.core_network

import com.valvorix.core.core_network.type.Language
import com.valvorix.core.core_network.type.SportID
import com.valvorix.core.core_network.type.TagIDsInput
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.valvorix.core.core_network.adapter.PagedQueryVariablesAdapter2
import com.valvorix.core.core_network.adapter.SportsPostQueriesAdapter
import com.valvorix.core.core_network.fragment.PostMainFeedFragment
import com.valvorix.core.core_network.fragment.SportsFragment

/**
 * Loads one page of the main post feed together with the sport list in a single request.
 * pageNumber and pageSize are required Int! values. language, sport and tagId default to Optional.Absent,
 * and the document declares them nullable.
 */
class PostsFeedWithSportsQuery(
  val pageNumber: Int,
  val pageSize: Int,
  val language: Optional<Language?> = Optional.Absent,
  val sport: Optional<List<SportID>?> = Optional.Absent,
  val tagId: Optional<TagIDsInput?> = Optional.Absent,
) : Query<PostsFeedWithSportsQuery.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * obj() adapts SportsPostQueriesAdapter to the object-typed Data root, which decodes both the
   * feed and sports branches.
   */
  override fun adapter(): Adapter<Data> = SportsPostQueriesAdapter.obj()

  // Writes the operation variables as JSON.
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // The writer receives withDefaults unchanged, and each Optional field tells it whether a
    // variable is present or absent.
    PagedQueryVariablesAdapter2.writeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  override fun document(): String = QueryDocument.document()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PostsFeedWithSportsQuery) {
      return false
    }
    if (pageNumber != other.pageNumber) {
      return false
    }
    if (pageSize != other.pageSize) {
      return false
    }
    // Optional values compare as wholes, so Absent and present-null count as different queries
    // even though neither sends a value.
    if (language != other.language) {
      return false
    }
    if (sport != other.sport) {
      return false
    }
    if (tagId != other.tagId) {
      return false
    }
    return true
  }

  /**
   * pageNumber seeds the hash directly; for example, pageNumber 2 and pageSize 20 give 31 * 2 + 20
   * = 82 before the three Optional hashes are folded in the same way.
   */
  override fun hashCode(): Int {
    var result = pageNumber
    result = 31 * result + pageSize
    result = 31 * result + language.hashCode()
    result = 31 * result + sport.hashCode()
    result = 31 * result + tagId.hashCode()
    return result
  }

  override fun toString(): String = "PostsFeedWithSportsQuery(pageNumber=$pageNumber, pageSize=$pageSize, language=$language, sport=$sport, tagId=$tagId)"

  /**
   * sports is the alias the document gives to sectionQueries, so the response key is sports, not
   * sectionQueries.
   */
  class Data(val postQueries: PostQueries, val sports: Sports2) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (postQueries != other.postQueries) {
        return false
      }
      if (sports != other.sports) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = postQueries.hashCode()
      result = 31 * result + sports.hashCode()
      return result
    }

    override fun toString(): String = "Data(postQueries=$postQueries, sports=$sports)"
  }

  /**
   * feed is nullable, and hashCode yields 0 for a null feed through Kotlin's nullable hashCode.
   */
  class PostQueries(val feed: Feed?) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is PostQueries) {
        return false
      }
      if (feed != other.feed) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = feed.hashCode()

    override fun toString(): String = "PostQueries(feed=$feed)"
  }

  /**
   * Holds the __typename requested next to the fragment spread and the whole PostMainFeedFragment,
   * which carries the items and pagination info.
   */
  class Feed(val __typename: String, val postMainFeedFragment: PostMainFeedFragment) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Feed) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (postMainFeedFragment != other.postMainFeedFragment) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + postMainFeedFragment.hashCode()
      return result
    }

    override fun toString(): String = "Feed(__typename=$__typename, postMainFeedFragment=$postMainFeedFragment)"
  }

  /**
   * Same pattern for the sectionQueries result: __typename plus the SportsFragment that holds the
   * sport list.
   */
  class Sports2(val __typename: String, val sportsFragment: SportsFragment) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Sports2) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (sportsFragment != other.sportsFragment) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + sportsFragment.hashCode()
      return result
    }

    override fun toString(): String = "Sports(__typename=$__typename, sportsFragment=$sportsFragment)"
  }

  object QueryDocument {
    /**
     * language is used only inside LocalizedSBFragment to pick the structured description text,
     * not to filter the feed. status is fixed to PUBLISHED, and the page is set by pageNumber and
     * pageSize. Every fragment that is spread, including the nested ones, must stay defined in
     * this string.
     */
    fun document(): String = "query PostsFeedWithSports(${'$'}pageNumber: Int!, ${'$'}pageSize: Int!, ${'$'}language: Language, ${'$'}sport: [SportID!], ${'$'}tagId: TagIDsInput) { postQueries { feed(input: { sport: ${'$'}sport pagination: { ByPage: { page: ${'$'}pageNumber pageSize: ${'$'}pageSize }  }  tag: ${'$'}tagId status: PUBLISHED } ) { __typename ...PostMainFeedFragment } } sports: sectionQueries { __typename ...SportsFragment } }  fragment AuthorShortInfoFragment on Author { user { id name hasActiveSubscription } }  fragment BlogShortInfoFragment on Blog { id title avatar { url } subscribersCount description founder { id name } }  fragment ReactionsFragment on ObjectReactions { likeCount dislikeCount userReaction { reactionType } }  fragment TextFormatFragment on TextFormat { bold italic color }  fragment ParagraphElement on BodyParagraphElement { value { __typename ... on BodyText { text format { __typename ...TextFormatFragment } } ... on BodyLink { href text format { __typename ...TextFormatFragment } } } type }  fragment StructuredBodyFragment on BodyTopElement { type value { __typename ... on BodyAd { name platforms size } ... on BodyParagraph { elements { __typename ...ParagraphElement } } ... on BodySubtitle { text level elements { __typename ...ParagraphElement } } ... on BodyImage { source width height } ... on BodyList { type style items { elements { __typename ...ParagraphElement } } } ... on BodyIframe { source } ... on BodyTwitter { id } ... on BodyLinkedImage { href image { source width height } } ... on BodyYoutube { start source } ... on BodyInstagram { url } } }  fragment LocalizedSBFragment on LocalizedSB { defaultValue(language: ${'$'}language) { __typename ...StructuredBodyFragment } }  fragment PaginationInfoFragment on PaginationByPage { currentPage pageSize hasNextPage }  fragment PostMainFeedFragment on PostFeedPage { items { id link label author { __typename ...AuthorShortInfoFragment } displayAuthor { __typename ...AuthorShortInfoFragment } mainPhoto { webp(quality: 85) } title { defaultValue } blog { __typename ...BlogShortInfoFragment } reactions { __typename ...ReactionsFragment } structuredDescription { __typename ...LocalizedSBFragment } publicationTime modifiedTime commentsCount status } paginationInfo { __typename ...PaginationInfoFragment } }  fragment SportsFragment on SectionQueries { sportList { id name { defaultValue } } }"
  }

  /**
   * id() and name() return these constants, so every instance reports the same values whatever its
   * variables.
   */
  companion object {
    const val OPERATION_ID: String =
      "812d0ba09dc536bf432f38b46c55d01efd2234b971a163a9d7c028d45a2587c3"

    const val OPERATION_NAME: String = "PostsFeedWithSports"
  }
}
