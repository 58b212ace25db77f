/*
 * Maps the team-tag posts query's PostQueries object to and from JSON; its single feed field is
 * optional and is handled by TypenameFragmentAdapter17. The buffered obj(true) wrapper is used on
 * both paths, so the nested adapter may rewind the feed object while parsing.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.FootballTeamTagPostsFeedQuery

object FeedResponseAdapter : Adapter<FootballTeamTagPostsFeedQuery.PostQueries> {

    private val RESPONSE_NAMES = listOf(
        "feed"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FootballTeamTagPostsFeedQuery.PostQueries {
        var _feed: FootballTeamTagPostsFeedQuery.Feed? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _feed = TypenameFragmentAdapter17.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // feed stays null when the key is absent or the value is a JSON null, because no
        // missingField check applies here.
        return FootballTeamTagPostsFeedQuery.PostQueries(
            feed = _feed
        )
    }

    /**
     * The feed key is written even when the value is null, producing "feed": null through the
     * nullable() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FootballTeamTagPostsFeedQuery.PostQueries) {
        writer.name("feed")
        TypenameFragmentAdapter17.obj(true).nullable().toJson(writer, customScalarAdapters, value.feed)
    }
}
