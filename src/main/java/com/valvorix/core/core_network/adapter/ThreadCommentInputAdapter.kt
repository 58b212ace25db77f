/*
 * Writes the discussion comments query's six variables as name/value pairs into a JSON object the
 * caller has already opened. objectClass and sort go through generated type adapters, and the rest
 * go through the built-in string and int adapters.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.DiscussionCommentsQuery
import com.valvorix.core.core_network.type.adapter.CommentsSortAdapter
import com.valvorix.core.core_network.type.adapter.ObjectClassAdapter

object ThreadCommentInputAdapter {

    fun toJson(
        writer: JsonWriter,
        value: DiscussionCommentsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Every variable is written unconditionally and in this fixed order, so the emitted object
        // always has all six keys.
        writer.name("objectClass")
        ObjectClassAdapter.toJson(writer, customScalarAdapters, value.objectClass)
        writer.name("objectId")
        StringAdapter.toJson(writer, customScalarAdapters, value.objectId)
        writer.name("threadId")
        StringAdapter.toJson(writer, customScalarAdapters, value.threadId)
        writer.name("sort")
        CommentsSortAdapter.toJson(writer, customScalarAdapters, value.sort)
        writer.name("childrenCursor")
        StringAdapter.toJson(writer, customScalarAdapters, value.childrenCursor)
        writer.name("childrenCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.childrenCount)
    }
}
