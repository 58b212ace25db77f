/*
 * Reads and writes the top-level data of TagsMainFeedFirstLoadQuery. Its only field arrives under
 * the JSON key feedQueries, is parsed by FeedPalDataAdapter and is stored in the feedPAL property.
 * The field is required, so parsing fails if it never appears.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.TagsMainFeedFirstLoadQuery

object FeedQueriesAdapter : Adapter<TagsMainFeedFirstLoadQuery.Data> {
    private val RESPONSE_NAMES = listOf("feedQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagsMainFeedFirstLoadQuery.Data {
        var feedPAL: TagsMainFeedFirstLoadQuery.FeedQueries? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> feedPAL = FeedPalDataAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField raises an error, so data with no feedQueries entry never reaches the
        // constructor.
        if (feedPAL == null) {
            missingField(reader, "feedQueries")
        }
        return TagsMainFeedFirstLoadQuery.Data(
            feedPAL = feedPAL
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagsMainFeedFirstLoadQuery.Data) {
        // Output keeps the JSON key feedQueries rather than the property name, so writing matches
        // reading.
        writer.name("feedQueries")
        FeedPalDataAdapter.obj().toJson(writer, customScalarAdapters, value.feedPAL)
    }
}
