/*
 * Writes the only variable of DeleteChatMessageMutation, the messageId string, under the messageId
 * key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.DeleteChatMessageMutation

internal object MessageIdInputAdapter {

    fun write(writer: JsonWriter, value: DeleteChatMessageMutation, customScalarAdapters: CustomScalarAdapters, ignoreCase: Boolean) {
        // Variables Section
        writer.name("messageId")
        // The name must come before the value, since JsonWriter pairs each name with the value
        // that follows it.
        StringAdapter.toJson(writer, customScalarAdapters, value.messageId)
    }
}
