/*
 * Writes the chat-room query's id variable as a string under the key "id"; opening and closing the
 * enclosing variables object is left to the caller.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetChatRoomQuery

object IdInputAdapter3 {
    fun write(
        writer: JsonWriter,
        value: GetChatRoomQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

}
