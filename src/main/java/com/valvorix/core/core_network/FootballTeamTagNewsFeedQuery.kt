/*
 * Fetches one page of published news for a tag plus a football team's last-five results in one
 * GraphQL request. TeamPageVariablesWriter turns the constructor values into operation variables,
 * getDocument supplies the text, and NewsStatAdapter parses the reply into the nested Data
 * classes, which follow the document's news and stat aliases.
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
import com.valvorix.core.core_network.adapter.NewsStatAdapter
import com.valvorix.core.core_network.adapter.TeamPageVariablesWriter
import com.valvorix.core.core_network.fragment.NewsMainFeedFragment
import com.valvorix.core.core_network.type.Language
import com.valvorix.core.core_network.type.StatResult
import com.valvorix.core.core_network.type.TagIDsInput

/**
 * teamId is used only by the stat_team lookup, while tagId and pageSize shape the news feed;
 * language defaults to Optional.Absent when the caller sets nothing.
 */
data class FootballTeamTagNewsFeedQuery(
    val teamId: String,
    val pageSize: Int,
    val tagId: TagIDsInput,
    val language: Optional<Language?> = Optional.Absent
) : Query<FootballTeamTagNewsFeedQuery.Data> {

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        TeamPageVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = NewsStatAdapter.obj()

    override fun name(): String = "FootballTeamTagNewsFeed"

    override fun document(): String = getDocument()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    /**
     * Fixed operation identifier that Apollo can send for persisted queries; it pairs with the
     * exact text returned by getDocument.
     */
    override fun id(): String = "81c1bf4de1102ff2a0e631a95201f5edcf5f28d82e4defb5726c72bb0368928b"

    data class Data(
        val news: News,
        val stat: Stat
    ) : Query.Data

    data class Feed(val typename: String, val newsMainFeedFragment: NewsMainFeedFragment)

    data class Football(val last_five: Last_five?)

    data class News(val feed: Feed)

    /**
     * Named after the last_five alias, not a schema field; both the list and its entries may be
     * null, so readers must handle a missing result at each level.
     */
    data class Last_five(val lastFive: List<LastFive?>?)

    data class LastFive(val result: StatResult?)

    data class Stat(val football: Football)

    companion object {
        /**
         * The page is fixed at 1 and status at PUBLISHED in the text, so only the first page can
         * be requested; pageSize, tagId, language and teamId are bound from the variables at run
         * time.
         */
        fun getDocument(): String = "query FootballTeamTagNewsFeed(\$teamId: ID!, \$pageSize: Int!, \$tagId: TagIDsInput!, \$language: Language) { news: newsQueries { feed(input: { pagination: { ByPage: { page: 1 pageSize: \$pageSize }  }  language: \$language tag: \$tagId status: PUBLISHED } ) { __typename ...NewsMainFeedFragment } } stat { football { last_five: stat_team(id: \$teamId) { lastFive { result } } } } }  fragment PaginationInfoFragment on PaginationByPage { currentPage pageSize hasNextPage }  fragment NewsMainFeedFragment on NewsFeedPage { items { id title { defaultValue } sports { name { defaultValue } } publicationTime commentsCount isMain isMainSection label link mainPhoto { webp(quality: 85) } } paginationInfo { __typename ...PaginationInfoFragment } }"
    }
}
