/*
 * Converts the FootballTeamTagNewsFeedQuery.Data root between JSON and its model, which holds a
 * news object and a stat object. Nothing here carries a fragment, so fromJson makes a single pass
 * over the keys with no rewind.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.FootballTeamTagNewsFeedQuery

object NewsStatAdapter : Adapter<FootballTeamTagNewsFeedQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FootballTeamTagNewsFeedQuery.Data {
        var news: FootballTeamTagNewsFeedQuery.News? = null
        var stat: FootballTeamTagNewsFeedQuery.Stat? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Both nested objects are decoded through obj() without buffering, and both are
                // required: a response lacking either key fails in missingField below.
                0 -> news = FeedAdapter3.obj().fromJson(reader, customScalarAdapters)
                1 -> stat = FootballAdapter8.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return FootballTeamTagNewsFeedQuery.Data(
            news = news ?: missingField(reader, "news"),
            stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FootballTeamTagNewsFeedQuery.Data
    ) {
        // news is written before stat, following FIELD_NAMES, though fromJson accepts the keys in
        // either order because it matches them by name.
        writer.name("news")
        FeedAdapter3.obj().toJson(writer, customScalarAdapters, value.news)
        writer.name("stat")
        FootballAdapter8.obj().toJson(writer, customScalarAdapters, value.stat)
    }

    private val FIELD_NAMES = listOf(
        "news",
        "stat"
    )
}
