/*
 * Builds the Apollo query for a single news item and reads its response into a nested model.
 * Apollo takes the operation text, name and id from the companion constants, writes the
 * constructor values as GraphQL variables through CommentInputWriter, and parses the JSON under
 * the root data field into Data with NewsQueriesAdapter2. The response runs from Data through
 * NewsQueries to Get, and Get branches into the content fragment, the TopLevelComments wrapper and
 * the Match list. Each variable drives one part of the document: id picks the item,
 * commentsForLoad and superTagForComments shape the comment page, childrenCount and childrenCursor
 * shape every reply thread, and language localizes titles, bodies, tabs and the url.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.CommentInputWriter
import com.valvorix.core.core_network.adapter.NewsQueriesAdapter2
import com.valvorix.core.core_network.fragment.CommentsFeedFragment
import com.valvorix.core.core_network.fragment.ImageQueries
import com.valvorix.core.core_network.fragment.NewsContentFragment
import com.valvorix.core.core_network.type.Language

/**
 * Fetches one news item by id: its content, the first page of top-level comments with the first
 * replies of each, and the linked matches (the news twin of PostsByIdQuery, same variables).
 */
data class NewsByIdQuery(
    val id: String,
    val language: Optional<Language?> = Optional.Absent,
    val childrenCursor: Optional<String?> = Optional.Absent,
    val childrenCount: Int,
    val commentsForLoad: Int,
    val superTagForComments: Optional<String?> = Optional.Absent,
) : Query<NewsByIdQuery.Data> {
    /**
     * Describes the root of the response as a field named data of GraphQL type Query, under which
     * the adapter's fields sit.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * Returns the operation id stored beside the document text, which Apollo uses to identify the
     * operation, so this id and OPERATION_DOCUMENT are edited as a pair.
     */
    override fun id(): String = OPERATION_ID

    /**
     * Apollo sends this as the request's operationName, so it must equal NewsById, the name after
     * the query keyword in OPERATION_DOCUMENT.
     */
    override fun name(): String = OPERATION_NAME

    /**
     * Returns the full text including every fragment the selection spreads; under GraphQL rules, a
     * fragment that is spread but not defined in this string makes the document invalid.
     */
    override fun document(): String = OPERATION_DOCUMENT

    /**
     * obj() wraps NewsQueriesAdapter2 so that it reads Data from a JSON object; any change to the
     * selection set in the document has to be mirrored there and in the data classes below.
     */
    override fun adapter(): Adapter<Data> = NewsQueriesAdapter2.obj()

    /**
     * id, childrenCount and commentsForLoad are plain values and so always set on the instance,
     * while language, childrenCursor and superTagForComments are Optional so callers can leave
     * them unset; withDefaultValues is handed on unchanged.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        CommentInputWriter.toJson(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(val newsQueries: NewsQueries) : Query.Data

    /**
     * get answers get(input: { id: $id }), the one news item chosen by the id variable.
     */
    data class NewsQueries(val get: Get)

    /**
     * link comes from the direct selection and newsContentFragment from the NewsContentFragment
     * spread on the same object; matches is nullable as a field, so callers have to handle a null
     * list as well as an empty one.
     */
    data class Get(
        val __typename: String,
        val link: String?,
        val topLevelComments: TopLevelComments,
        val matches: List<Match>?,
        val newsContentFragment: NewsContentFragment,
    )

    /**
     * One page of top-level comments sorted BEST, requested with first: commentsForLoad and
     * superTag: superTagForComments; each item also carries a childThread sorted OLDEST, requested
     * with first: childrenCount after childrenCursor, and that one cursor is applied to every
     * comment's thread.
     */
    data class TopLevelComments(
        val __typename: String,
        val commentsFeedFragment: CommentsFeedFragment,
    )

    /**
     * The field is typed as ImageQueries but corresponds to the MatchContentDataFragment spread on
     * matches, which brings team lineups with tags, the venue and the card, goal, substitution and
     * penalty events.
     */
    data class Match(
        val __typename: String,
        val matchContentDataFragment: ImageQueries,
    )

    companion object {
        const val OPERATION_ID: String = "d30b461bba173a7ecd8e0e9cc7bb1d902c5e17a3a6f24094b2409c0f1e9f3fab"

        const val OPERATION_NAME: String = "NewsById"

        /**
         * Variables marked ! here (id, childrenCount, commentsForLoad) match the non-Optional
         * constructor parameters and the nullable ones match the Optional parameters, so changing
         * a variable's nullability here means changing its Kotlin type too.
         */
        val OPERATION_DOCUMENT: String
            get() = "query NewsById(\$id: ID!, \$language: Language, \$childrenCursor: String, \$childrenCount: Int!, \$commentsForLoad: Int!, \$superTagForComments: String) { newsQueries { get(input: { id: \$id } ) { __typename link ...NewsContentFragment topLevelComments(input: { sort: BEST pagination: { ByCursor: { first: \$commentsForLoad }  }  superTag: \$superTagForComments } ) { __typename ...CommentsFeedFragment } matches { __typename ...MatchContentDataFragment } } } }  fragment ReactionsFragment on ObjectReactions { likeCount dislikeCount userReaction { reactionType } }  fragment TextFormatFragment on TextFormat { bold italic color }  fragment ParagraphElement on BodyParagraphElement { value { __typename ... on BodyText { text format { __typename ...TextFormatFragment } } ... on BodyLink { href text format { __typename ...TextFormatFragment } } } type }  fragment StructuredBodyFragment on BodyTopElement { type value { __typename ... on BodyAd { name platforms size } ... on BodyParagraph { elements { __typename ...ParagraphElement } } ... on BodySubtitle { text level elements { __typename ...ParagraphElement } } ... on BodyImage { source width height } ... on BodyList { type style items { elements { __typename ...ParagraphElement } } } ... on BodyIframe { source } ... on BodyTwitter { id } ... on BodyLinkedImage { href image { source width height } } ... on BodyYoutube { start source } ... on BodyInstagram { url } } }  fragment LocalizedSBFragment on LocalizedSB { defaultValue(language: \$language) { __typename ...StructuredBodyFragment } }  fragment CustomTabFragment on CustomTab { id name hru redirect }  fragment TagShortFragment on Tag { id hru type logo { url } tabs(lang: \$language) customTabs(lang: \$language) { __typename ...CustomTabFragment } title { defaultValue } sport { id } statObject { __typename ... on statTeam { id } ... on statPlayer { id } ... on statTournament { id competitionFormat competitionType } } }  fragment AuthorFullInfoFragment on Author { user { id name avatar { url } hasActiveSubscription } }  fragment NewsContentFragment on News { id link hru title { defaultValue(language: \$language) } sports { name { defaultValue } } source { name url } publicationTime commentsCount isMain mainPhoto { webp(quality: 85) meta { height width } } structuredBody { __typename ...LocalizedSBFragment } structuredDescription { __typename ...LocalizedSBFragment } author { __typename ...AuthorFullInfoFragment } displayAuthor { __typename ...AuthorFullInfoFragment } tags { __typename ...TagShortFragment } label url(input: { language: \$language } ) }  fragment UserShortDataFragment on User { id name avatar { url } hasActiveSubscription }  fragment ParentCommentFragment on Comment { id created isDeleted user { __typename ...UserShortDataFragment } text }  fragment CommentFragment on Comment { id created isDeleted isReadByUser user { __typename ...UserShortDataFragment } parentComment { __typename ...ParentCommentFragment } reactions { __typename ...ReactionsFragment } text application }  fragment PaginationByCursorFragment on PaginationByCursor { endCursor startCursor totalItemsCount hasNextPage hasPrevPage }  fragment ChildThreadFragment on CommentsFeedPage { items { __typename ...CommentFragment } paginationInfo { __typename ...PaginationByCursorFragment } }  fragment CommentsFeedFragment on CommentsFeedPage { items { __typename ...CommentFragment childThread(input: { sort: OLDEST pagination: { ByCursor: { after: \$childrenCursor first: \$childrenCount }  }  } ) { __typename ...ChildThreadFragment } } paginationInfo { __typename ...PaginationByCursorFragment } }  fragment TagPersonInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagPersonExtra { firstName { defaultValue } lastName { defaultValue } lastNameAlt { defaultValue } } } statObject { __typename ... on statPlayer { picture(format: AVATAR, productType: VALVORIX) { main } positions { localizedPosition abbreviation } } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment MatchTeamShortDataFragment on statTeamMatch { team { id name tag { __typename id ...TagTeamInfoFragment } logo { main } } score penaltyScore }  fragment MatchBettingOddsFragment on statMatch { bettingOdds { bookmaker { id name } hxa { h x a } } }  fragment MatchShortDataFragment on statMatch { __typename id currentMinute scheduledAtStamp hadPenalties isUserSubscribed roundName away { __typename ...MatchTeamShortDataFragment } home { __typename ...MatchTeamShortDataFragment } inFavorites matchStatus periodId dateOnly season { tournament { name } } ...MatchBettingOddsFragment }  fragment MatchTeamFragment on statTeamMatch { score penaltyScore team { id name logo { main } tag { __typename id ...TagTeamInfoFragment } lastFive { match { __typename ...MatchShortDataFragment } result } } }  fragment MatchWidgetTeamDetailFragment on statTeamMatch { __typename lineup { lineupStarting player { id avatar { main } firstName lastName name tag { __typename id ...TagPersonInfoFragment } } } ...MatchTeamFragment }  fragment StatPlayerFragment on statPlayer { id name firstName lastName avatar { main } tag { __typename id ...TagPersonInfoFragment } }  fragment RedCardFragment on statRedCard { player { __typename ...StatPlayerFragment } team matchTime stoppageMin }  fragment YellowCardFragment on statYellowCard { player { __typename ...StatPlayerFragment } team matchTime stoppageMin }  fragment YellowRedCardFragment on statYellowRedCard { player { __typename ...StatPlayerFragment } team matchTime stoppageMin }  fragment ScoreChangeFragment on statScoreChange { assist { __typename ...StatPlayerFragment } goalScorer { __typename ...StatPlayerFragment } team matchTime stoppageMin methodScore }  fragment SubstitutionFragment on statSubstitution { playerOut { __typename ...StatPlayerFragment } playerIn { __typename ...StatPlayerFragment } team matchTime stoppageMin }  fragment PenaltyFragment on statPenaltyShootout { player { __typename ...StatPlayerFragment } status team matchTime stoppageMin }  fragment MatchContentDataFragment on statMatch { id scheduledAtStamp hadPenalties matchStatus existsBroadcast away { __typename ...MatchWidgetTeamDetailFragment } home { __typename ...MatchWidgetTeamDetailFragment } venue { id name tag { id logo { webp(quality: 85) } title { defaultValue } } } events { id type outcome value { __typename ... on statRedCard { __typename ...RedCardFragment } ... on statYellowCard { __typename ...YellowCardFragment } ... on statYellowRedCard { __typename ...YellowRedCardFragment } ... on statScoreChange { __typename ...ScoreChangeFragment } ... on statSubstitution { __typename ...SubstitutionFragment } ... on statPenaltyShootout { __typename ...PenaltyFragment } } } }"
    }
}
