/*
 * Converts a feed page with two required fields: a list of items, each parsed by
 * UnionNewsPostAdapter, and pagination info, parsed by PaginationByPageAdapter3. Reading and
 * writing go through the same adapter chains, and fromJson fails if either field is absent.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.TagsMainFeedFirstLoadQuery

object ItemsPaginationAdapter : Adapter<TagsMainFeedFirstLoadQuery.FeedPAL> {

    private val RESPONSE_NAMES = listOf("items", "paginationInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagsMainFeedFirstLoadQuery.FeedPAL {
        var items: List<TagsMainFeedFirstLoadQuery.Item>? = null
        var paginationInfo: TagsMainFeedFirstLoadQuery.PaginationInfo? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // obj(true) buffers each item object so that the wrapped adapter can read it again.
            // list() applies this to every array element, and with no nullable() neither the list
            // nor its elements may be null.
            0 -> items = UnionNewsPostAdapter.obj(true).list()
            	.fromJson(reader, customScalarAdapters)
              1 -> paginationInfo = PaginationByPageAdapter3.obj(true).fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // Fields may arrive in either order and are checked only after the object is consumed. For
        // example, a page with "items" but no "paginationInfo" reaches missingField on the second
        // argument.
        return TagsMainFeedFirstLoadQuery.FeedPAL(
            items = items ?: missingField(reader, "items"),
            paginationInfo = paginationInfo ?: missingField(reader, "paginationInfo")
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TagsMainFeedFirstLoadQuery.FeedPAL
    ) {

        writer.name("items")
        UnionNewsPostAdapter.obj(true).list().toJson(writer, customScalarAdapters,
            value.items)

        writer.name("paginationInfo")
        PaginationByPageAdapter3.obj(true).toJson(writer, customScalarAdapters, value.paginationInfo)
    }
}
