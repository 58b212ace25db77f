/*
 * Decodes the parent object of a discussion, which can be a post or a news item. It first reads
 * "__typename", then rereads the same object through the adapter of each inline fragment whose
 * type condition matches. Writing emits "__typename" and then the fields of whichever fragments
 * are set, all inside one object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.DiscussionMainInfoQuery

internal object PostOrNewsAdapter : Adapter<DiscussionMainInfoQuery.ParentObject> {
    private val RESPONSE_KEYS = listOf<String>(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscussionMainInfoQuery.ParentObject {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Without "__typename" no fragment can be chosen, so decoding stops with an exception.
        val __typename = typename ?: throw IllegalStateException("__typename was not found")

        // Each matching inline fragment is read from the start of the same object
        val onPost = if (possibleTypes("Post").evaluate(customScalarAdapters.falseVariables, __typename,
                customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Without the rewind, PostIdTitleAdapter would start where the typename loop stopped
            // and would miss the fields it needs.
            reader.rewind()
            PostIdTitleAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        // This check is separate from the one for onPost; for example, a __typename of "News"
        // leaves onPost null and fills onNews.
        var onNews: DiscussionMainInfoQuery.OnNews? = null
        if (possibleTypes("News").evaluate(customScalarAdapters.falseVariables, __typename,
                customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNews = NewsItemAdapter2.fromJson(reader, customScalarAdapters)
        }

        return DiscussionMainInfoQuery.ParentObject(
            typename = __typename,
            onPost = onPost,
            onNews = onNews
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscussionMainInfoQuery.ParentObject) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Fragment fields go into the same object as "__typename", with no nested key.
        if (value.onPost != null) {
            PostIdTitleAdapter.toJson(writer, customScalarAdapters, value.onPost)
        }
        if (value.onNews != null) {
            NewsItemAdapter2.toJson(writer, customScalarAdapters, value.onNews)
        }
    }
}
