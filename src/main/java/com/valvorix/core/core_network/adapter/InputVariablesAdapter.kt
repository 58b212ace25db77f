/*
 * Serializes the variables of GetChatMessagesQuery, which consist of one input object written by
 * ChatPaginationInputAdapter under the name input. The writer must already be inside the variables
 * object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetChatMessagesQuery
import com.valvorix.core.core_network.type.adapter.ChatPaginationInputAdapter

object InputVariablesAdapter {

    fun writeVariables(
        writer: JsonWriter,
        value: GetChatMessagesQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        writer.name("input")
        ChatPaginationInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
