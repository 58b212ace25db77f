/*
 * Converts the Feed object of a BlogPostsFeedQuery response, a __typename together with a
 * paginated-items fragment. Reading takes __typename in one pass over the object, rewinds, and
 * lets PaginatedItemsFragmentAdapter parse the same object fully. Writing puts the typename first
 * and then the fragment's fields into that one object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.BlogPostsFeedQuery
import com.valvorix.core.core_network.fragment.PaginatedItemsFragmentAdapter

object TypenameFragmentAdapter55 : Adapter<BlogPostsFeedQuery.Feed> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlogPostsFeedQuery.Feed {
    // Stays null if the object has no __typename, which leads to the missingField error below.
    var typename: String? = null
    while(true) {
      when(reader.selectName(responseNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    // The fragment adapter parses the whole object, __typename included, and returns the fragment
    // model stored as postMainFeedFragment.
    val postMainFeedFragment = PaginatedItemsFragmentAdapter.fromJson(reader, customScalarAdapters)
    // missingField is evaluated only here, after the fragment read, so an absent __typename fails
    // after PaginatedItemsFragmentAdapter has consumed the object.
    return BlogPostsFeedQuery.Feed(
      typename = typename ?: missingField(reader, "__typename"),
      postMainFeedFragment = postMainFeedFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BlogPostsFeedQuery.Feed,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // No name is written for the fragment, so its fields land flat beside __typename.
    PaginatedItemsFragmentAdapter.toJson(writer, customScalarAdapters, value.postMainFeedFragment)
  }

  private val responseNames: List<String> = listOf("__typename")
}
