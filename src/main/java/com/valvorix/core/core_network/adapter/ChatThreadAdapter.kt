/*
 * Reads and writes one discussion item of the current user's discussions query, which has four
 * required fields. fromJson never opens or closes an object itself, so the reader must already be
 * inside the item. It gathers fields by name in any order, then throws through missingField for
 * any field that never arrived. toJson writes the same four names in a fixed order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.CurrentUserDiscussionsQuery

object ChatThreadAdapter : Adapter<CurrentUserDiscussionsQuery.Item> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CurrentUserDiscussionsQuery.Item {
        var id: String? = null
        var threadInitialComment: CurrentUserDiscussionsQuery.ThreadInitialComment? = null
        var userFirstComment: CurrentUserDiscussionsQuery.UserFirstComment? = null
        var unreadMessagesCount: Int? = null
        while (true) {
            // selectName gives the index of the next known name in RESPONSE_NAMES, or -1 when the
            // object ends. For example, {"unreadMessagesCount":3,"id":"a"} hits branch 3 and then
            // branch 0.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object before the nested adapter reads it, so that
                // adapter may rewind within it.
                1 -> threadInitialComment = NamedFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
                2 -> userFirstComment = UserFirstCommentAdapter.obj(true).fromJson(reader, customScalarAdapters)
                3 -> unreadMessagesCount = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so past these checks every local is non-null. A duplicate key
        // simply keeps the last value read.
        if (id == null) {
            missingField(reader, "id")
        }
        if (threadInitialComment == null) {
            missingField(reader, "threadInitialComment")
        }
        if (userFirstComment == null) {
            missingField(reader, "userFirstComment")
        }
        if (unreadMessagesCount == null) {
            missingField(reader, "unreadMessagesCount")
        }
        return CurrentUserDiscussionsQuery.Item(
            id = id,
            threadInitialComment = threadInitialComment,
            userFirstComment = userFirstComment,
            unreadMessagesCount = unreadMessagesCount,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrentUserDiscussionsQuery.Item,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("threadInitialComment")
        NamedFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.threadInitialComment)
        writer.name("userFirstComment")
        UserFirstCommentAdapter.obj(true).toJson(writer, customScalarAdapters, value.userFirstComment)
        writer.name("unreadMessagesCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.unreadMessagesCount)
    }

    /**
     * List positions are the branch numbers in fromJson, so reordering names here remaps every
     * branch.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "threadInitialComment",
        "userFirstComment",
        "unreadMessagesCount",
    )
}
