/*
 * Converts a feed object of MultipleTagNewsFeedQuery between JSON and
 * MultipleTagNewsFeedQuery.Feed. Apart from __typename, the object's fields belong to a fragment
 * handled by ItemsPageAdapter2. fromJson first takes __typename, then rewinds and lets the
 * fragment adapter parse the same object. write puts __typename first and then the fragment's
 * fields into that same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.valvorix.core.core_network.MultipleTagNewsFeedQuery
import com.valvorix.core.core_network.fragment.ItemsPageAdapter2

object ContentTypenameFragmentAdapter : com.apollographql.apollo.api.Adapter<MultipleTagNewsFeedQuery.Feed> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): MultipleTagNewsFeedQuery.Feed {
  var __typename:String? = null
  while (true) {
    // Only __typename is listed, so the loop keeps nothing else and ends at the first result other
    // than 0.
    when (reader.selectName(RESPONSE_NAMES)) {
      0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
      else -> break
    }
  }
  // The fragment reads the same object again from its start
  reader.rewind()
  // The fragment adapter is called without obj(), so it reads plain fields from the object that is
  // already open.
  val itemsPage_1 = ItemsPageAdapter2.fromJson(reader, customScalarAdapters)
  return MultipleTagNewsFeedQuery.Feed(
   __typename = __typename ?: com.apollographql.apollo.api.missingField(reader, "__typename"),
   newsMainFeedFragment = itemsPage_1
  )
}

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters:
	 				   com.apollographql.apollo.api.CustomScalarAdapters, value: MultipleTagNewsFeedQuery.Feed) {
        write(writer, customScalarAdapters, value)
    }
    
    private val RESPONSE_NAMES = listOf("__typename")


    internal fun write(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: MultipleTagNewsFeedQuery.Feed) {
        writer.name("__typename")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // writeValue adds the fragment's fields directly after __typename, with no field name or
        // nested object around them.
        ItemsPageAdapter2.writeValue(writer, customScalarAdapters, value.newsMainFeedFragment)
  }
  
}
