/*
 * Reads and writes the top-level data of TagPostsQuery, which is a single required "postQueries"
 * object whose contents FeedAdapter9 handles.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.TagPostsQuery

object PostQueriesAdapter7 : Adapter<TagPostsQuery.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagPostsQuery.Data {
    var postQueries: TagPostsQuery.PostQueries? = null

    while(true) {
      when (reader.selectName(NAMES)) {
        // FeedAdapter9 is wrapped with obj() alone, with no nullable() layer, since this member is
        // required.
        0 -> postQueries = FeedAdapter9.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField throws when the key was absent, so TagPostsQuery.Data is never built with a
    // null postQueries.
    if (postQueries == null) {
      missingField(reader, "postQueries")
    }
    return TagPostsQuery.Data(
      postQueries = postQueries
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TagPostsQuery.Data,
  ) {
    writer.name("postQueries")
    FeedAdapter9.obj().toJson(writer, customScalarAdapters, value.postQueries)
  }

  private val NAMES: List<String> = listOf("postQueries")
}
