/*
 * Reads the feed object of FootballNewsFeedQuery. The required __typename comes first, then, after
 * a rewind, ItemsPageAdapter2 reads the page fields from the same object. toJson writes both back
 * flat into one object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.FootballNewsFeedQuery.Feed
import com.valvorix.core.core_network.fragment.ItemsPageAdapter2

object TypenameNewsMainFeedAdapter : Adapter<Feed> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Feed {
    var __typename: String? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    // Rewinding requires a reader that supports it, such as the buffered one obj(true) gives, so
    // the caller must supply one.
    val newsMainFeedFragment = ItemsPageAdapter2.fromJson(reader, customScalarAdapters)
    // missingField throws if __typename was never seen, even though the fragment has already been
    // read.
    return Feed(
      __typename = __typename
      ?: missingField(reader, "__typename"),
      newsMainFeedFragment = newsMainFeedFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Feed
  ) {
    writeTypenameNewsMainFeed(writer, customScalarAdapters, value)
  }

  fun writeTypenameNewsMainFeed(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, `value`: Feed) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields follow __typename in the same object, with no key of their own.
    ItemsPageAdapter2.toJson(writer, customScalarAdapters, value.newsMainFeedFragment)
  }
}
