/*
 * Maps a JSON object with one optional "feed" member to and from PostsFeedQuery.PostQueries,
 * handing the member's contents to TypenameProfileFragmentAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.PostsFeedQuery

object FeedAdapter8 : Adapter<PostsFeedQuery.PostQueries> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostsFeedQuery.PostQueries {
    var feed: PostsFeedQuery.Feed? = null

    while(true) {
      when (reader.selectName(NAMES)) {
        // obj(true) buffers the nested object so its adapter can rewind over it, and nullable()
        // accepts a JSON null; a missing key also leaves feed null, so no missingField check
        // follows.
        0 -> feed = TypenameProfileFragmentAdapter.obj(
            true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return PostsFeedQuery.PostQueries(
      feed = feed
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PostsFeedQuery.PostQueries,
  ) {
    writer.name("feed")
    TypenameProfileFragmentAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.feed)
  }

  private val NAMES: List<String> = listOf("feed")
}
