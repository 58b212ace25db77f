/*
 * Reads and writes PostQueries, whose only field "feed" may be absent or null. The nested object
 * goes through TypedFragmentAdapter2 wrapped by obj(true) and nullable(), so a JSON null becomes a
 * null feed and a null feed is written as JSON null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.PostsByUserIdQuery

object FeedQueryAdapter : Adapter<PostsByUserIdQuery.PostQueries> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostsByUserIdQuery.PostQueries {
        var _feed: PostsByUserIdQuery.Feed? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // No missingField check follows, so an absent "feed" key leaves _feed null, the
                // same as an explicit null.
                0 -> _feed = TypedFragmentAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PostsByUserIdQuery.PostQueries(
            feed = _feed,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostsByUserIdQuery.PostQueries) {
        // The "feed" name is written even when the value is null.
        writer.name(RESPONSE_NAME_FEED)
        TypedFragmentAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.feed)
    }

    private const val RESPONSE_NAME_FEED: String = "feed"
    private val RESPONSE_NAMES: List<String> = listOf(RESPONSE_NAME_FEED)
}
