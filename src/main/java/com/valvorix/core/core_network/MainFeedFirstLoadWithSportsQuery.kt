/*
 * Builds one GraphQL query that, in a single request, loads the first page of news, the single top
 * post, the first page of posts and the sport list. Callers build the query from its variables;
 * Apollo then calls serializeVariables to write them, sends document() or id(), and decodes the
 * reply through adapter() into Data, whose nested classes mirror the aliases news, posts and
 * sports in the document. Every feed asks for page 1, so this query never fetches later pages.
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
import com.valvorix.core.core_network.adapter.SectionsDataAdapter
import com.valvorix.core.core_network.adapter.SettingsInputAdapter2
import com.valvorix.core.core_network.fragment.PostMainFeedFragment
import com.valvorix.core.core_network.fragment.SportsFragment
import com.valvorix.core.core_network.fragment.NewsMainFeedFragment
import com.valvorix.core.core_network.type.Language
import com.valvorix.core.core_network.type.SportID

/**
 * Each property matches a $-variable in OPERATION_DOCUMENT. Optional.Absent leaves the variable
 * out of the request, which differs from Optional.Present(null), an explicit null. The two page
 * sizes are declared Int! there, so they are plain required Ints. For example, newsPageSize = 10
 * requests 10 news items, while superTop always requests pageSize 1 whatever is passed.
 */
data class MainFeedFirstLoadWithSportsQuery(
    val sport: Optional<List<SportID>?> = Optional.Absent,
    val language: Optional<Language?> = Optional.Absent,
    val postsPageSize: Int,
    val newsPageSize: Int,
    val isMain: Optional<Boolean> = Optional.Absent,
    val isMainInSection: Optional<Boolean> = Optional.Absent
) : Query<MainFeedFirstLoadWithSportsQuery.Data> {

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // Writing the variables is handed to SettingsInputAdapter2, and withDefaults is passed
        // through unchanged.
        SettingsInputAdapter2.write(writer, this, customScalarAdapters, withDefaults)
    }

    /**
     * The reply's data object is read by SectionsDataAdapter wrapped with obj(), producing Data.
     */
    override fun adapter(): Adapter<MainFeedFirstLoadWithSportsQuery.Data> = SectionsDataAdapter.obj()

    override fun name(): String = "MainFeedFirstLoadWithSports"

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The root is a field named data of type Query, under which the aliased top-level fields of
     * the document sit.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    /**
     * Returns the fixed operation id kept next to the full document text.
     */
    override fun id(): String = OPERATION_ID

    /**
     * Wraps the feed under the news alias; the feed pairs the returned __typename with the
     * NewsMainFeedFragment fields.
     */
    data class News(val feed: Feed)
    data class Feed(val __typename: String, val newsMainFeedFragment: NewsMainFeedFragment)
    /**
     * superTop and posts are nullable while news and sports are not, so readers of Data must
     * handle a missing top post or post page.
     */
    data class Posts(val superTop: SuperTop?, val posts: Posts1?)
    /**
     * Holds the page fetched with top: true and pageSize 1, so it carries at most the one top
     * post.
     */
    data class SuperTop(val typename: String, val postMainFeedFragment: PostMainFeedFragment)
    data class Posts1(val typename: String, val postMainFeedFragment: PostMainFeedFragment)
    /**
     * Carries the sectionQueries result, whose SportsFragment lists each sport's id and name.
     */
    data class Sports2(val __typename: String, val sportsFragment: SportsFragment)
    data class Data(val news: News, val posts: Posts, val sports: Sports2) : Query.Data

    companion object {
        private const val OPERATION_ID = "28e6842c0e79632ca9e50509e23f1a2478aaa863c07af1aca583697fe29affd9"

        /**
         * As a getter, this rebuilds the string on each access. ${'$'} emits a literal dollar sign
         * so GraphQL variable names are not read as Kotlin templates. language feeds both the news
         * feed input and LocalizedSBFragment's defaultValue, isMain filters news and both post
         * feeds, and isMainInSection filters only the posts list.
         */
        val OPERATION_DOCUMENT: String
            get() = "query MainFeedFirstLoadWithSports(${'$'}sport: [SportID!], ${'$'}language: Language, ${'$'}postsPageSize: Int!, ${'$'}newsPageSize: Int!, ${'$'}isMain: Boolean, ${'$'}isMainInSection: Boolean) { news: newsQueries { feed(input: { sport: ${'$'}sport pagination: { ByPage: { page: 1 pageSize: ${'$'}newsPageSize }  }  language: ${'$'}language isMain: ${'$'}isMain status: PUBLISHED } ) { __typename ...NewsMainFeedFragment } } posts: postQueries { superTop: feed(input: { sport: ${'$'}sport pagination: { ByPage: { page: 1 pageSize: 1 }  }  main: ${'$'}isMain top: true status: PUBLISHED } ) { __typename ...PostMainFeedFragment } posts: feed(input: { sport: ${'$'}sport pagination: { ByPage: { page: 1 pageSize: ${'$'}postsPageSize }  }  main: ${'$'}isMain mainInSection: ${'$'}isMainInSection status: PUBLISHED } ) { __typename ...PostMainFeedFragment } } sports: sectionQueries { __typename ...SportsFragment } }  fragment PaginationInfoFragment on PaginationByPage { currentPage pageSize hasNextPage }  fragment NewsMainFeedFragment on NewsFeedPage { items { id title { defaultValue } sports { name { defaultValue } } publicationTime commentsCount isMain isMainSection label link mainPhoto { webp(quality: 85) } } paginationInfo { __typename ...PaginationInfoFragment } }  fragment AuthorShortInfoFragment on Author { user { id name hasActiveSubscription } }  fragment BlogShortInfoFragment on Blog { id title avatar { url } subscribersCount description founder { id name } }  fragment ReactionsFragment on ObjectReactions { likeCount dislikeCount userReaction { reactionType } }  fragment TextFormatFragment on TextFormat { bold italic color }  fragment ParagraphElement on BodyParagraphElement { value { __typename ... on BodyText { text format { __typename ...TextFormatFragment } } ... on BodyLink { href text format { __typename ...TextFormatFragment } } } type }  fragment StructuredBodyFragment on BodyTopElement { type value { __typename ... on BodyAd { name platforms size } ... on BodyParagraph { elements { __typename ...ParagraphElement } } ... on BodySubtitle { text level elements { __typename ...ParagraphElement } } ... on BodyImage { source width height } ... on BodyList { type style items { elements { __typename ...ParagraphElement } } } ... on BodyIframe { source } ... on BodyTwitter { id } ... on BodyLinkedImage { href image { source width height } } ... on BodyYoutube { start source } ... on BodyInstagram { url } } }  fragment LocalizedSBFragment on LocalizedSB { defaultValue(language: ${'$'}language) { __typename ...StructuredBodyFragment } }  fragment PostMainFeedFragment on PostFeedPage { items { id link label author { __typename ...AuthorShortInfoFragment } displayAuthor { __typename ...AuthorShortInfoFragment } mainPhoto { webp(quality: 85) } title { defaultValue } blog { __typename ...BlogShortInfoFragment } reactions { __typename ...ReactionsFragment } structuredDescription { __typename ...LocalizedSBFragment } publicationTime modifiedTime commentsCount status } paginationInfo { __typename ...PaginationInfoFragment } }  fragment SportsFragment on SectionQueries { sportList { id name { defaultValue } } }"
    }
}
