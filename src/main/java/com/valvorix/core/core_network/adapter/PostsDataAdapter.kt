/*
 * Converts the data root of the editorial posts feed query. It holds one required posts object,
 * which FeedAdapter7 parses inside an obj() wrapper.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.PostsFeedEditorialQuery

internal object PostsDataAdapter: Adapter<PostsFeedEditorialQuery.Data> {

    private val KEYS = listOf("posts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostsFeedEditorialQuery.Data {
        var _posts: PostsFeedEditorialQuery.Posts? = null
        while(true) {
            when(reader.selectName(KEYS)) {
                0 -> {
                    _posts = FeedAdapter7.obj().fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // The posts key must be present; otherwise missingField throws instead of returning an
        // empty feed.
        return PostsFeedEditorialQuery.Data(
            posts = _posts ?: missingField(reader, "posts")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostsFeedEditorialQuery.Data) {
        writer.name("posts")
        FeedAdapter7.obj().toJson(writer, customScalarAdapters, value.posts)
    }


}
