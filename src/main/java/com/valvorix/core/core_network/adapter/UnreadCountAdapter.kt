/*
 * Reads and writes the per-thread discussion entry of the discussion unread comments query, which
 * carries only a required unread message count. fromJson loops until selectName returns -1,
 * keeping the last count seen, and throws through missingField if the field never appeared. toJson
 * writes the one field back.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.DiscussionUnreadCommentsQuery

object UnreadCountAdapter :
    Adapter<DiscussionUnreadCommentsQuery.FetchUserDiscussionsByThreadID> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DiscussionUnreadCommentsQuery.FetchUserDiscussionsByThreadID {
        var unreadMessagesCount: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> unreadMessagesCount = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so unreadMessagesCount is smart-cast to Int for the constructor. An
        // empty object {} fails here rather than producing a count of zero.
        if (unreadMessagesCount == null) {
            missingField(reader, "unreadMessagesCount")
        }
        return DiscussionUnreadCommentsQuery.FetchUserDiscussionsByThreadID(
            unreadMessagesCount = unreadMessagesCount,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DiscussionUnreadCommentsQuery.FetchUserDiscussionsByThreadID,
    ) {
        writer.name("unreadMessagesCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.unreadMessagesCount)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "unreadMessagesCount",
    )
}
