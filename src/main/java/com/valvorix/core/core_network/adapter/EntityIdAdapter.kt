/*
 * Writes the variables of GetChatRoomByEntityIdQuery as JSON, emitting only an entityId key with
 * its string value; because writer.name is used directly, the caller must already have opened the
 * enclosing object on the writer.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetChatRoomByEntityIdQuery

object EntityIdAdapter {
    // withDefaultValues is part of the variables-serialization signature but not needed here
    fun toJson(
        writer: JsonWriter,
        value: GetChatRoomByEntityIdQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("entityId")
        StringAdapter.toJson(writer, customScalarAdapters, value.entityId)
    }
}
