/*
 * Converts the posts block of the main feed's first load. It holds two optional nested objects,
 * superTop and posts, and each is handed to its own adapter. Both nested adapters run through
 * obj(true), which buffers the nested object, and nullable(), which maps a JSON null to a null
 * field.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.MainFeedFirstLoadQuery

internal object SuperTopPostsAdapter: Adapter<MainFeedFirstLoadQuery.Posts> {

    /**
     * selectName returns the position in this list: 0 routes to superTop and 1 to posts. The JSON
     * may give the two keys in either order.
     */
    private val KEYS = listOf(
        "superTop",
        "posts"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MainFeedFirstLoadQuery.Posts {
        var _superTop: MainFeedFirstLoadQuery.SuperTop? = null
        var _posts: MainFeedFirstLoadQuery.PostsFeed? = null
        while(true) {
            when(reader.selectName(KEYS)) {
                0 -> {
                    // The buffering from obj(true) lets the inner adapter go back over the
                    // object's fields, such as __typename, while it reads.
                    _superTop = TypenameFragmentAdapter26.obj(true).nullable().fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    _posts = TypenameWithFragmentAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // Neither field is checked with missingField, so an object with neither key yields Posts
        // with both fields null.
        return MainFeedFirstLoadQuery.Posts(
            superTop = _superTop,
            posts = _posts
        )
    }

    /**
     * Both keys are written every time, superTop first and then posts, with null for any absent
     * value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MainFeedFirstLoadQuery.Posts) {
        writer.name("superTop")
        TypenameFragmentAdapter26.obj(true).nullable().toJson(writer, customScalarAdapters, value.superTop)
        writer.name("posts")
        TypenameWithFragmentAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.posts)
    }


}
