/*
 * Reads and writes one feed item of the user-comments query, whose shape depends on its
 * __typename. fromJson first scans the object for __typename. Only when that type matches Post
 * does it rewind the reader and parse the same object again through IdTitleAdapter2 into onPost;
 * for other types onPost stays null. toJson writes __typename and then, when onPost is set, the
 * Post fields into the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.GetUserCommentsQuery

object FeedItemAdapter : Adapter<GetUserCommentsQuery.FeedItem> {

    private val fieldNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserCommentsQuery.FeedItem {
        var typename: String? = null
        var idTitle: GetUserCommentsQuery.IdTitle? = null

        while (reader.selectName(fieldNames) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // The type check below needs __typename, so parsing stops with an exception when it is
        // absent.
        if (typename == null) throw IllegalStateException("__typename was not found")

        // For a Post, read the same object again as the Post fragment
        if (possibleTypes("Post").evaluate(
                customScalarAdapters.falseVariables,
                typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null,
            )
        ) {
            // rewind() returns to the start of the current object, which needs that object to have
            // been buffered, as obj(true) does. For a typename such as "Comment" this branch is
            // skipped and onPost stays null.
            reader.rewind()
            idTitle = IdTitleAdapter2.fromJson(reader, customScalarAdapters)
        }

        return GetUserCommentsQuery.FeedItem(
            __typename = typename,
            onPost = idTitle
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserCommentsQuery.FeedItem) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        val idTitle = value.onPost
        if (idTitle != null) {
            // No field name is written: the Post fields go directly into the item's own object
            // beside __typename. This matches how fromJson reads them back from that same object.
            IdTitleAdapter2.toJson(writer, customScalarAdapters, idTitle)
        }
    }
}
