/*
 * Reads and writes the Posts object of the main feed first load query, which holds two optional
 * parts, superTop and posts. Each part is delegated to its own adapter, and both are wrapped in
 * obj(true), which buffers the nested object in memory before that adapter reads it. Absent or
 * null fields leave the matching property null rather than failing.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.MainFeedFirstLoadWithSportsQuery.Posts
import com.valvorix.core.core_network.MainFeedFirstLoadWithSportsQuery.Posts1
import com.valvorix.core.core_network.MainFeedFirstLoadWithSportsQuery.SuperTop

internal object SuperTopPostsAdapter2 : Adapter<Posts> {
    private val RESPONSE_NAMES: List<String> = listOf<String>("superTop", "posts")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Posts {
        var superTop: SuperTop? = null
        var posts: Posts1? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // superTop and posts may come in either order, and a repeated name overwrites the
                // earlier value.
                0 -> superTop = TypenameProfileAdapter.obj(
                    true).nullable().fromJson(reader, customScalarAdapters)
                1 -> posts = TypenameFragmentAdapter32.obj(
                    true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Posts(
            superTop = superTop,
            posts = posts
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Posts,
    ) {
        writer.name("superTop")
        // Writing uses the same obj(true).nullable() chain as reading, so a null property is
        // written as a JSON null under its name.
        TypenameProfileAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
            value.superTop)
        writer.name("posts")
        TypenameFragmentAdapter32.obj(true).nullable().toJson(writer, customScalarAdapters,
            value.posts)
    }
}
