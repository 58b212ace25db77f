/*
 * Writes the variables of a ChatLastMessageSubscription into an open JSON writer as one field,
 * chatId, encoded with the string adapter. It does not begin or end an object, so the caller must
 * wrap it in one.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.ChatLastMessageSubscription

public object ChatIdInputAdapter {
    public fun write(
        writer: JsonWriter,
        value: ChatLastMessageSubscription,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("chatId")
        StringAdapter.toJson(writer, customScalarAdapters, value.chatId)
    }
}
