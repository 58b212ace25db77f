/*
 * Serializes a MiddleMessagesInput as the four fields id, chatID, afterCount and beforeCount,
 * always in that order and with none skipped, since none of them is Optional. It writes only
 * name/value pairs and no braces, so the caller must already have opened an object on the writer.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.MiddleMessagesInput

object ChatMessagesPageInputAdapter : Adapter<MiddleMessagesInput> {
    /**
     * The type is only ever sent, so reading one back is an error.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MiddleMessagesInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MiddleMessagesInput,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // The JSON key is chatID while the Kotlin property is chatId.
        writer.name("chatID")
        StringAdapter.toJson(writer, customScalarAdapters, value.chatId)
        writer.name("afterCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.afterCount)
        writer.name("beforeCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.beforeCount)
    }
}
