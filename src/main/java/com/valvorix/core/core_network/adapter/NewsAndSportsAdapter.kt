/*
 * Maps an object with two required fields. newsQueries goes to FeedAdapter2 and is read directly,
 * while sports goes to TypedFragmentWrapperAdapter and is read into a buffer so that adapter can
 * rewind. Both fields must be present or parsing fails, and writeValue writes them back in the
 * same order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.NewsAndSportsQuery.NewsFeedData
import com.valvorix.core.core_network.NewsAndSportsQuery.NewsQueriesField
import com.valvorix.core.core_network.NewsAndSportsQuery.SportsField

object NewsAndSportsAdapter : com.apollographql.apollo.api.Adapter<NewsFeedData> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): NewsFeedData {
        var newsQueries: NewsQueriesField? = null
        var sports: SportsField? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> newsQueries = FeedAdapter2.obj().fromJson(reader, customScalarAdapters)
                1 -> sports = TypedFragmentWrapperAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each check throws on its own, so when both fields are missing the error names
        // newsQueries, the first one checked.
        if (newsQueries == null) {
            missingField(reader, "newsQueries")
        }
        if (sports == null) {
            missingField(reader, "sports")
        }
        return NewsFeedData(
            newsQueries = newsQueries,
            sports = sports
        )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: NewsFeedData) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Writes into an object the caller has opened. Each field uses the same wrapper here as in
     * fromJson: unbuffered for newsQueries, buffered for sports.
     */
    fun writeValue(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: NewsFeedData) {
        writer.name("newsQueries")
        FeedAdapter2.obj().toJson(writer, customScalarAdapters, value.newsQueries)
        writer.name("sports")
        TypedFragmentWrapperAdapter.obj(true).toJson(writer, customScalarAdapters, value.sports)
    }

    /**
     * newsQueries at index 0 and sports at index 1 correspond to the when branches in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("newsQueries", "sports")
}
