/*
 * Serializes the variables of ChatMessagesByAnchorIdQuery by writing its input value as a nested
 * JSON object under the input key, through ChatMessagesPageInputAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.ChatMessagesByAnchorIdQuery
import com.valvorix.core.core_network.type.adapter.ChatMessagesPageInputAdapter

internal object InputAdapter2 {

    fun write(writer: JsonWriter, value: ChatMessagesByAnchorIdQuery, customScalarAdapters: CustomScalarAdapters, ignoreCase: Boolean) {
        // Variables Section
        writer.name("input")
        // obj() wraps the input adapter so its fields are written inside their own JSON object.
        ChatMessagesPageInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
