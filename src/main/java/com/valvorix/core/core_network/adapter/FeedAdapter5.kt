/*
 * Reads and writes CommentListQuery.CommentsQueries, whose single nullable feed field is delegated
 * to TypenameAndFragmentQAdapter wrapped as an object adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.CommentListQuery

internal object FeedAdapter5 : Adapter<CommentListQuery.CommentsQueries> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentListQuery.CommentsQueries {
      var feed: CommentListQuery.Feed? = null
      
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the feed object so the nested adapter can rewind within it.
          // nullable() turns a JSON null into a null feed instead of an error.
          0 -> feed = TypenameAndFragmentQAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the feed key never appears, feed stays null and the result is still built.
      return CommentListQuery.CommentsQueries(
        feed = feed
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentListQuery.CommentsQueries) {
      writer.name("feed")
      TypenameAndFragmentQAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.feed)
    }

   private val RESPONSE_NAMES = listOf("feed")
}
