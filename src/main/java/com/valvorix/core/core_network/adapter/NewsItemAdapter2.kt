/*
 * Serializes the news variant of the discussion main info query: a required string "id" and a
 * required nested "newsTitle" object. fromJson reads both in any key order and delegates newsTitle
 * to DefaultValueAdapter12 inside obj(). It then rejects the object if either field is missing.
 * toJson writes id and then newsTitle.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.DiscussionMainInfoQuery

object NewsItemAdapter2 : Adapter<DiscussionMainInfoQuery.OnNews> {
    private val RESPONSE_NAMES = listOf("id", "newsTitle")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DiscussionMainInfoQuery.OnNews {
        var id: String? = null
        var newsTitle: DiscussionMainInfoQuery.NewsTitle? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // The title adapter is not wrapped in nullable(), so the value under newsTitle is
                // read as a JSON object rather than accepted as null.
                1 -> newsTitle = DefaultValueAdapter12.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id is checked first, so if both fields are absent the reported missing field is "id".
        if (id == null) {
            missingField(reader, "id")
        }
        if (newsTitle == null) {
            missingField(reader, "newsTitle")
        }

        return DiscussionMainInfoQuery.OnNews(
            id = id,
            newsTitle = newsTitle,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DiscussionMainInfoQuery.OnNews,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("newsTitle")
        // This needs a non-null newsTitle, which fromJson guarantees for any value it builds.
        DefaultValueAdapter12.obj().toJson(writer, customScalarAdapters, value.newsTitle)
    }
}
