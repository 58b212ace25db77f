/*
 * Defines the Apollo query behind a team's main page and the model its response is read into.
 * Apollo takes the text, name and id from the companion, writes the constructor values through
 * TeamSettingsInputAdapter, and parses the data object with ContentStatAdapter2 into
 * ContentStatValue. The response comes back in two independent branches: content carries the feed
 * for the tag, and stat.football carries teaser matches and last-five results, both requested for
 * the same teamId.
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
import com.valvorix.core.core_network.adapter.ContentStatAdapter2
import com.valvorix.core.core_network.adapter.TeamSettingsInputAdapter
import com.valvorix.core.core_network.fragment.MatchShortDataFragment
import com.valvorix.core.core_network.fragment.NewsContentFeedFragment
import com.valvorix.core.core_network.fragment.PaginationInfoFragment
import com.valvorix.core.core_network.fragment.PostContentFeedFragment
import com.valvorix.core.core_network.type.Language
import com.valvorix.core.core_network.type.StatResult
import com.valvorix.core.core_network.type.TagIDsInput

/**
 * A team's main page in one request: the first page of the feed of its tag, and the team's teaser
 * matches (last, next, current) with its last five results. Nested type names follow the adapters
 * in core_network.adapter.
 */
data class TeamSettingsInput(
    val tagId: Optional<TagIDsInput?> = Optional.Absent,
    val language: Language,
    val pageSize: Int,
    val teamId: String,
    val teaserLastMatchesCount: Int,
    val teaserNextMatchesCount: Int,
) : Query<TeamSettingsInput.ContentStatValue> {

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Apollo sends this as operationName; it matches TeamMainFeedWithTeaser after the query
     * keyword in the document, not the Kotlin class name.
     */
    override fun name(): String = OPERATION_NAME

    /**
     * tagId is the only Optional variable; language, pageSize, teamId and both teaser counts are
     * required by the document (Language!, Int!, ID!) and are always set on the instance.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        TeamSettingsInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Response keys are the aliases content and stat rather than feedQueries, so
     * ContentStatAdapter2 must read those alias names.
     */
    override fun adapter(): Adapter<ContentStatValue> = ContentStatAdapter2.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /** The root: the feed under "content", the team's matches under "stat". */
    data class ContentStatValue(val content: ContentItem, val stat: StatItemU1) : Query.Data

    /**
     * feedPal answers feedPAL and is nullable, so readers must handle a missing feed.
     */
    data class ContentItem(val feedPal: FeedPalItem?)

    /**
     * The document fixes page: 1, so this query only ever returns the first page, with pageSize
     * bounding how many items come back.
     */
    data class FeedPalItem(val items: List<FeedEntry>, val paginationInfo: PaginationInfo)

    /** A news item or a post; the fragment of the other type stays null. */
    data class FeedEntry(
        val typename: String,
        val newsContentFeedFragment: NewsContentFeedFragment?,
        val postContentFeedFragment: PostContentFeedFragment?,
    )

    /**
     * pageInfo follows PaginationInfoFragment on PaginationByPage (currentPage, pageSize,
     * hasNextPage) and is nullable, so it may be absent even when __typename is present.
     */
    data class PaginationInfo(val __typename: String, val pageInfo: PaginationInfoFragment?)

    /**
     * football mirrors stat { football { ... } }, where stat_team is selected twice under the
     * aliases teaserMatches and last_five.
     */
    data class StatItemU1(val football: TeaserAndLastFiveModel)

    /**
     * teaserData has the shape of the teaserMatches branch and lastFive that of the last_five
     * branch; each may be null on its own.
     */
    data class TeaserAndLastFiveModel(val teaserData: TeaserData?, val lastFive: LastFive?)

    data class TeaserData(val teaser: Teaser?)

    /**
     * last and next are requested with teaser(last: teaserLastMatchesCount, next:
     * teaserNextMatchesCount), and current is one match or null; the lists and their elements are
     * all nullable.
     */
    data class Teaser(
        val last: List<TypenameWithMatch?>?,
        val next: List<TypenameWrapper?>?,
        val current: TypenameWrapper?,
    )

    /**
     * Same shape as TypenameWrapper but used only for last, with the fragment under
     * matchShortDataFragment instead of fragment, so code walking last and next reads different
     * property names.
     */
    data class TypenameWithMatch(val __typename: String, val matchShortDataFragment: MatchShortDataFragment)

    data class TypenameWrapper(val __typename: String, val fragment: MatchShortDataFragment)

    /**
     * The outer lastFive stands for the last_five alias object and the inner list for the team's
     * lastFive selection.
     */
    data class LastFive(val lastFive: List<PlayerFragmentData?>?)

    /**
     * Holds only the result of one past match, the single field the document selects for lastFive.
     */
    data class PlayerFragmentData(val result: StatResult?)

    companion object {
        const val OPERATION_ID: String = "55c3e056e03a9e11cd24a6c8d679e83c9b4ad3b96458d026f6d96dcb284c147b"

        const val OPERATION_NAME: String = "TeamMainFeedWithTeaser"

        /**
         * language is used twice: as newsLanguages: [$language], a one-element list, and as the
         * language argument of LocalizedSBFragment for post descriptions.
         */
        val OPERATION_DOCUMENT: String
            get() = "query TeamMainFeedWithTeaser(\$tagId: TagIDsInput, \$language: Language!, \$pageSize: Int!, \$teamId: ID!, \$teaserLastMatchesCount: Int!, \$teaserNextMatchesCount: Int!) { content: feedQueries { feedPAL(input: { tag: \$tagId pagination: { ByPage: { page: 1 pageSize: \$pageSize }  }  newsLanguages: [\$language] status: PUBLISHED } ) { items { __typename ...NewsContentFeedFragment ...PostContentFeedFragment } paginationInfo { __typename ...PaginationInfoFragment } } } stat { football { teaserMatches: stat_team(id: \$teamId) { teaser(last: \$teaserLastMatchesCount, next: \$teaserNextMatchesCount) { last { __typename ...MatchShortDataFragment } next { __typename ...MatchShortDataFragment } current { __typename ...MatchShortDataFragment } } } last_five: stat_team(id: \$teamId) { lastFive { result } } } } }  fragment NewsContentFeedFragment on News { id link titleAlias: title { defaultValue } sports { name { defaultValue } } publicationTime commentsCount isMain isMainSection label mainPhoto { webp(quality: 85) } }  fragment PostContentFeedFragment on Post { id label link author { __typename ...AuthorShortInfoFragment } displayAuthor { __typename ...AuthorShortInfoFragment } mainPhoto { webp(quality: 85) } reactions { __typename ...ReactionsFragment } title { defaultValue } blog { __typename ...BlogShortInfoFragment } structuredDescription { __typename ...LocalizedSBFragment } publicationTime commentsCount modifiedTime }  fragment PaginationInfoFragment on PaginationByPage { currentPage pageSize hasNextPage }  fragment MatchShortDataFragment on statMatch { __typename id currentMinute scheduledAtStamp hadPenalties isUserSubscribed roundName away { __typename ...MatchTeamShortDataFragment } home { __typename ...MatchTeamShortDataFragment } inFavorites matchStatus periodId dateOnly season { tournament { name } } ...MatchBettingOddsFragment }  fragment AuthorShortInfoFragment on Author { user { id name hasActiveSubscription } }  fragment ReactionsFragment on ObjectReactions { likeCount dislikeCount userReaction { reactionType } }  fragment BlogShortInfoFragment on Blog { id title avatar { url } subscribersCount description founder { id name } }  fragment LocalizedSBFragment on LocalizedSB { defaultValue(language: \$language) { __typename ...StructuredBodyFragment } }  fragment MatchTeamShortDataFragment on statTeamMatch { team { id name tag { __typename id ...TagTeamInfoFragment } logo { main } } score penaltyScore }  fragment MatchBettingOddsFragment on statMatch { bettingOdds { bookmaker { id name } hxa { h x a } } }  fragment StructuredBodyFragment on BodyTopElement { type value { __typename ... on BodyAd { name platforms size } ... on BodyParagraph { elements { __typename ...ParagraphElement } } ... on BodySubtitle { text level elements { __typename ...ParagraphElement } } ... on BodyImage { source width height } ... on BodyList { type style items { elements { __typename ...ParagraphElement } } } ... on BodyIframe { source } ... on BodyTwitter { id } ... on BodyLinkedImage { href image { source width height } } ... on BodyYoutube { start source } ... on BodyInstagram { url } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment ParagraphElement on BodyParagraphElement { value { __typename ... on BodyText { text format { __typename ...TextFormatFragment } } ... on BodyLink { href text format { __typename ...TextFormatFragment } } } type }  fragment TextFormatFragment on TextFormat { bold italic color }"
    }
}
