/*
 * Maps the top-level data of the club main feed query to and from JSON; its only field, the
 * required object under "content", is handled by FeedPalAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.ClubMainFeedQuery

object ContentAdapter2 : Adapter<ClubMainFeedQuery.Data> {
    private val RESPONSE_NAMES = listOf("content")
    /**
     * FeedPalAdapter is wrapped with obj(false), which opens and closes the nested object without
     * buffering it. A missing "content" key makes missingField throw, so a returned Data always
     * carries content.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClubMainFeedQuery.Data {
        var content: ClubMainFeedQuery.Content? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> content = FeedPalAdapter.obj(false).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return ClubMainFeedQuery.Data(
            content = (content ?: missingField(reader, "content"))
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClubMainFeedQuery.Data) {
        writer.name("content")
        FeedPalAdapter.obj(false).toJson(writer, customScalarAdapters, value.content)
    }

}
