/*
 * Maps DiscussionCommentsQuery.CommentsQueries to and from JSON, with its one feed field delegated
 * to FragmentTypenameFeedAdapter. Reading and writing wrap that adapter the same way, buffered and
 * nullable, so a null feed round-trips as JSON null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.DiscussionCommentsQuery

object FeedAdapter4 : Adapter<DiscussionCommentsQuery.CommentsQueries> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "feed"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscussionCommentsQuery.CommentsQueries {
    var feed: DiscussionCommentsQuery.Feed? = null
    // The loop stops at the first selectName result other than 0. A missing feed key is not an
    // error here.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // An absent feed or a JSON null gives null. The object is buffered so
        // FragmentTypenameFeedAdapter can rewind over it.
        0 -> feed = FragmentTypenameFeedAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DiscussionCommentsQuery.CommentsQueries(
      feed = feed
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiscussionCommentsQuery.CommentsQueries,
  ) {
    writer.name("feed")
    // Writes JSON null when value.feed is null.
    FragmentTypenameFeedAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.feed)
  }
}
