/*
 * Writes the variables of the discussion read comments mutation: threadId as a string, then
 * setReadUntil through AnyAdapter, which writes whatever map, list, string, number, boolean or
 * null it holds as the matching JSON. Both fields are always written.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.DiscussionReadCommentsMutation

internal object ThreadReadUntilVariablesAdapter {
    fun write(
        writer: JsonWriter,
        value: DiscussionReadCommentsMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("threadId")
        StringAdapter.toJson(writer, customScalarAdapters, value.threadId)
        writer.name("setReadUntil")
        AnyAdapter.toJson(writer, customScalarAdapters, value.setReadUntil)
    }
}
