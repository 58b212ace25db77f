/*
 * Writes the variables of the discussion unread comments query. The discussionId property is sent
 * as the string variable "threadId", so the Kotlin name and the wire name differ.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.DiscussionUnreadCommentsQuery

object ThreadIdInputAdapter {
    fun write(
        writer: JsonWriter,
        value: DiscussionUnreadCommentsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        writer.name("threadId")
        StringAdapter.toJson(writer, customScalarAdapters, value.discussionId)
    }
}
