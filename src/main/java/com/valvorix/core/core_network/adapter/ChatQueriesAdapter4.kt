/*
 * Converts the top-level data of the chat messages query between JSON and
 * GetChatMessagesQuery.GetChatMessagesData. Its one optional field, chatQueries, is a nested
 * object handled by HistoryMessagesAdapter wrapped in obj() and nullable(). fromJson scans the
 * current object's keys and builds the data class, while toJson hands off to write, which emits
 * the field name and its value.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetChatMessagesQuery

object ChatQueriesAdapter4 : Adapter<GetChatMessagesQuery.GetChatMessagesData> {

    /**
     * Index 0 of this list matches the branch in fromJson, so any new key needs a branch at the
     * same index.
     */
    private val RESPONSE_NAMES = listOf(
        "chatQueries",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatMessagesQuery.GetChatMessagesData {
        var chatQueries: GetChatMessagesQuery.ChatQueries? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null or an absent key both leave chatQueries null, and a repeated key
                // keeps the last value read.
                0 -> chatQueries = HistoryMessagesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetChatMessagesQuery.GetChatMessagesData(chatQueries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatMessagesQuery.GetChatMessagesData) {
        write(writer = writer, customScalarAdapters = customScalarAdapters, value = value)
    }

    /**
     * Writes only the name/value pair, not braces, so the caller must open and close the object.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatMessagesQuery.GetChatMessagesData) = with(writer) {
        name("chatQueries")
        HistoryMessagesAdapter.obj().nullable().toJson(this, customScalarAdapters, value.chatQueries)
    }
}
