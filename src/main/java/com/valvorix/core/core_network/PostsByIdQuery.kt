/*
 * Describes the GraphQL query that loads one post by id together with a first page of its
 * top-level comments, a page of replies under each of them, and its linked matches. Constructor
 * values become the query variables: the three Optional ones map to the nullable $language,
 * $childrenCursor and $superTagForComments, while childrenCount and commentsForLoad are required
 * Int! values. The Apollo runtime reads document(), id() and name(), calls serializeVariables to
 * write the variables through CommentInputAdapter.toJson, and parses the reply with the
 * PostQueriesAdapter reader into PostsByIdData, then PostQueries, then PostGet. equals, hashCode
 * and toString cover all six variables, so two instances with equal values compare equal and hash
 * alike.
 */
package com.valvorix.core.core_network

import com.valvorix.core.core_network.type.Language
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.valvorix.core.core_network.adapter.CommentInputAdapter
import com.valvorix.core.core_network.adapter.PostQueriesAdapter
import com.valvorix.core.core_network.fragment.CommentsFeedFragment
import com.valvorix.core.core_network.fragment.ImageFragment
import com.valvorix.core.core_network.fragment.ImageQueries

@Suppress("DEPRECATION", "DEPRECATED_SYMBOL_WITH_MESSAGE", "NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName", "UNUSED_VARIABLE", "UNUSED")
class PostsByIdQuery(
  val id: String,
  val language: Optional<Language?> = Optional.Absent,
  val childrenCursor: Optional<String?> = Optional.Absent,
  val childrenCount: Int,
  val commentsForLoad: Int,
  val superTagForComments: Optional<String?> = Optional.Absent
) : Query<PostsByIdQuery.PostsByIdData> {
  /**
   * Marks the response root as a field named data whose type is Query, matching the Query.Data
   * that PostsByIdData implements.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = QUERY_DOCUMENT
  /**
   * Passes this instance and withDefaults to CommentInputAdapter.toJson; no variable is written
   * inside this class itself.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    CommentInputAdapter.toJson(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * obj() wraps PostQueriesAdapter as an adapter for a JSON object, the shape of the data payload.
   */
  override fun adapter(): Adapter<PostsByIdData> =
      PostQueriesAdapter.obj()
  /**
   * Compares every constructor value in declaration order, the same order hashCode folds them in.
   * The Optional wrappers are compared as they are, so a variable left Optional.Absent and one
   * given as Optional.Present(null) make two queries unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PostsByIdQuery) return false
    if (id != other.id) return false
    if (language != other.language) return false
    if (childrenCursor != other.childrenCursor) return false
    if (childrenCount != other.childrenCount) return false
    if (commentsForLoad != other.commentsForLoad) return false
    if (superTagForComments != other.superTagForComments) return false
    return true
  }

  override 
    /**
     * Folds the six values with the multiplier 31 in Int arithmetic, so overflow wraps silently.
     * childrenCount enters fourth and is then multiplied by 31 twice more, so raising it from 10
     * to 11 with everything else unchanged shifts the result by 31 × 31 = 961, since an Int hashes
     * to its own value.
     */
    fun hashCode(): Int {
      var __result = id.hashCode()
      __result = 31 * __result + language.hashCode()
      __result = 31 * __result + childrenCursor.hashCode()
      __result = 31 * __result + childrenCount.hashCode()
      __result = 31 * __result + commentsForLoad.hashCode()
      __result = 31 * __result + superTagForComments.hashCode()
      return __result
  }
  override 
    /**
     * trimMargin drops the leading | and the blank first and last lines of the raw string, leaving
     * a single line such as PostsByIdQuery(id=42, ...).
     */
    fun toString(): String = 
      """
      |PostsByIdQuery(id=$id, language=$language, childrenCursor=$childrenCursor, childrenCount=$childrenCount, commentsForLoad=$commentsForLoad, superTagForComments=$superTagForComments)
      """.trimMargin()

  /**
   * Top of the parsed result; postQueries is non-null, so a parsed PostsByIdData always reaches a
   * PostGet through postQueries.get.
   */
  data class PostsByIdData(
    val postQueries: PostQueries
  ) : Query.Data {
    // Prints the label Data rather than the class name, so logs show Data(postQueries=...).
    override fun toString(): String = "Data(postQueries=$postQueries)"
  }

  /**
   * One post as returned by the get field. topLevelComments is required, while matches is nullable
   * and may hold no list at all, so readers must handle null apart from an empty list. Its
   * toString prints the label Get.
   */
  data class PostGet(
    val __typename: String,
    val topLevelComments: TopLevelComments,
    val matches: List<Match>?,
    val postContentFragment: ImageFragment
  ) {
    override fun toString(): String =
        "Get(__typename=$__typename, topLevelComments=$topLevelComments, matches=$matches, postContentFragment=$postContentFragment)"
  }

  /**
   * The document selects each match with __typename plus the MatchContentDataFragment spread; this
   * class pairs that type name with matchContentDataFragment.
   */
  data class Match(
    val __typename: String,
    val matchContentDataFragment: ImageQueries
  )

  data class PostQueries(
    val get: PostGet
  )

  /**
   * Wraps the first comments page: the document asks for it sorted BEST with first:
   * $commentsForLoad, and requests each item's childThread sorted OLDEST with after:
   * $childrenCursor and first: $childrenCount, so one cursor value applies to the replies of every
   * top-level comment.
   */
  data class TopLevelComments(
    val typename: String,
    val commentsFeedFragment: CommentsFeedFragment
  )

  /**
   * QUERY_DOCUMENT is a getter over one string literal; each \$ escape stops Kotlin from reading
   * $id, $language and the others as string templates, so the sent text keeps them as GraphQL
   * variable references. $language also reaches fragments such as PostContentFragment,
   * LocalizedSBFragment and TagShortFragment, and the superTag input of topLevelComments takes
   * $superTagForComments.
   */
  companion object {
    /**
     * Together with OPERATION_NAME and the document text, this is the value id() reports to the
     * runtime; it is a compile-time constant.
     */
    const val OPERATION_ID: String = "d6db2e85b783f3ccf2428f3911c016a8b2a0969bbc01c11564e1dc857681b0bd"
    /**
     * The GraphQL document used to create this query
     */
    val QUERY_DOCUMENT: String
      get() = "query PostsById(\$id: ID!, \$language: Language, \$childrenCursor: String, \$childrenCount: Int!, \$commentsForLoad: Int!, \$superTagForComments: String) { postQueries { get(input: { id: \$id } ) { __typename ...PostContentFragment topLevelComments(input: { sort: BEST pagination: { ByCursor: { first: \$commentsForLoad }  }  superTag: \$superTagForComments } ) { __typename ...CommentsFeedFragment } matches { __typename ...MatchContentDataFragment } } } }  fragment AuthorShortInfoFragment on Author { user { id name hasActiveSubscription } }  fragment ReactionsFragment on ObjectReactions { likeCount dislikeCount userReaction { reactionType } }  fragment TextFormatFragment on TextFormat { bold italic color }  fragment ParagraphElement on BodyParagraphElement { value { __typename ... on BodyText { text format { __typename ...TextFormatFragment } } ... on BodyLink { href text format { __typename ...TextFormatFragment } } } type }  fragment StructuredBodyFragment on BodyTopElement { type value { __typename ... on BodyAd { name platforms size } ... on BodyParagraph { elements { __typename ...ParagraphElement } } ... on BodySubtitle { text level elements { __typename ...ParagraphElement } } ... on BodyImage { source width height } ... on BodyList { type style items { elements { __typename ...ParagraphElement } } } ... on BodyIframe { source } ... on BodyTwitter { id } ... on BodyLinkedImage { href image { source width height } } ... on BodyYoutube { start source } ... on BodyInstagram { url } } }  fragment LocalizedSBFragment on LocalizedSB { defaultValue(language: \$language) { __typename ...StructuredBodyFragment } }  fragment CustomTabFragment on CustomTab { id name hru redirect }  fragment TagShortFragment on Tag { id hru type logo { url } tabs(lang: \$language) customTabs(lang: \$language) { __typename ...CustomTabFragment } title { defaultValue } sport { id } statObject { __typename ... on statTeam { id } ... on statPlayer { id } ... on statTournament { id competitionFormat competitionType } } }  fragment PostContentFragment on Post { id link mainSport { id } author { __typename ...AuthorShortInfoFragment } displayAuthor { __typename ...AuthorShortInfoFragment } blog { id avatar { url } title } mainPhoto { webp(quality: 85) meta { height width } } reactions { __typename ...ReactionsFragment } title { defaultValue(language: \$language) } structuredDescription { __typename ...LocalizedSBFragment } structuredBody { __typename ...LocalizedSBFragment } publicationTime commentsCount tags { __typename ...TagShortFragment } label url(input: { language: \$language } ) }  fragment UserShortDataFragment on User { id name avatar { url } hasActiveSubscription }  fragment ParentCommentFragment on Comment { id created isDeleted user { __typename ...UserShortDataFragment } text }  fragment CommentFragment on Comment { id created isDeleted isReadByUser user { __typename ...UserShortDataFragment } parentComment { __typename ...ParentCommentFragment } reactions { __typename ...ReactionsFragment } text application }  fragment PaginationByCursorFragment on PaginationByCursor { endCursor startCursor totalItemsCount hasNextPage hasPrevPage }  fragment ChildThreadFragment on CommentsFeedPage { items { __typename ...CommentFragment } paginationInfo { __typename ...PaginationByCursorFragment } }  fragment CommentsFeedFragment on CommentsFeedPage { items { __typename ...CommentFragment childThread(input: { sort: OLDEST pagination: { ByCursor: { after: \$childrenCursor first: \$childrenCount }  }  } ) { __typename ...ChildThreadFragment } } paginationInfo { __typename ...PaginationByCursorFragment } }  fragment TagPersonInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagPersonExtra { firstName { defaultValue } lastName { defaultValue } lastNameAlt { defaultValue } } } statObject { __typename ... on statPlayer { picture(format: AVATAR, productType: VALVORIX) { main } positions { localizedPosition abbreviation } } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment MatchTeamShortDataFragment on statTeamMatch { team { id name tag { __typename id ...TagTeamInfoFragment } logo { main } } score penaltyScore }  fragment MatchBettingOddsFragment on statMatch { bettingOdds { bookmaker { id name } hxa { h x a } } }  fragment MatchShortDataFragment on statMatch { __typename id currentMinute scheduledAtStamp hadPenalties isUserSubscribed roundName away { __typename ...MatchTeamShortDataFragment } home { __typename ...MatchTeamShortDataFragment } inFavorites matchStatus periodId dateOnly season { tournament { name } } ...MatchBettingOddsFragment }  fragment MatchTeamFragment on statTeamMatch { score penaltyScore team { id name logo { main } tag { __typename id ...TagTeamInfoFragment } lastFive { match { __typename ...MatchShortDataFragment } result } } }  fragment MatchWidgetTeamDetailFragment on statTeamMatch { __typename lineup { lineupStarting player { id avatar { main } firstName lastName name tag { __typename id ...TagPersonInfoFragment } } } ...MatchTeamFragment }  fragment StatPlayerFragment on statPlayer { id name firstName lastName avatar { main } tag { __typename id ...TagPersonInfoFragment } }  fragment RedCardFragment on statRedCard { player { __typename ...StatPlayerFragment } team matchTime stoppageMin }  fragment YellowCardFragment on statYellowCard { player { __typename ...StatPlayerFragment } team matchTime stoppageMin }  fragment YellowRedCardFragment on statYellowRedCard { player { __typename ...StatPlayerFragment } team matchTime stoppageMin }  fragment ScoreChangeFragment on statScoreChange { assist { __typename ...StatPlayerFragment } goalScorer { __typename ...StatPlayerFragment } team matchTime stoppageMin methodScore }  fragment SubstitutionFragment on statSubstitution { playerOut { __typename ...StatPlayerFragment } playerIn { __typename ...StatPlayerFragment } team matchTime stoppageMin }  fragment PenaltyFragment on statPenaltyShootout { player { __typename ...StatPlayerFragment } status team matchTime stoppageMin }  fragment MatchContentDataFragment on statMatch { id scheduledAtStamp hadPenalties matchStatus existsBroadcast away { __typename ...MatchWidgetTeamDetailFragment } home { __typename ...MatchWidgetTeamDetailFragment } venue { id name tag { id logo { webp(quality: 85) } title { defaultValue } } } events { id type outcome value { __typename ... on statRedCard { __typename ...RedCardFragment } ... on statYellowCard { __typename ...YellowCardFragment } ... on statYellowRedCard { __typename ...YellowRedCardFragment } ... on statScoreChange { __typename ...ScoreChangeFragment } ... on statSubstitution { __typename ...SubstitutionFragment } ... on statPenaltyShootout { __typename ...PenaltyFragment } } } }"
    /**
     * Equal to the operation name declared in QUERY_DOCUMENT; name() returns it.
     */
    const val OPERATION_NAME: String = "PostsById"
  }
}
