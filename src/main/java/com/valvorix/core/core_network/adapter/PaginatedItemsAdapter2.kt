/*
 * Converts the PaginatedItems of GetUserCommentsQuery between JSON and its model. It holds a
 * required list of comments, each a nested object parsed by CommentAdapter, and an optional
 * paginationInfo object parsed by PaginationByPageAdapter2. write emits the same two fields in the
 * same order, and toJson only delegates to it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetUserCommentsQuery

object PaginatedItemsAdapter2 : Adapter<GetUserCommentsQuery.PaginatedItems> {
    private val FIELD_NAMES = listOf("items", "paginationInfo")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserCommentsQuery.PaginatedItems) {
        write(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserCommentsQuery.PaginatedItems {
        var items: List<GetUserCommentsQuery.CommentData>? = null
        var paginationInfo: GetUserCommentsQuery.PaginationInfo? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The list itself may not be null, but it may be empty: [] yields an empty items
                // list and passes the check below.
                0 -> items = CommentAdapter
                    .obj()
                    .list()
                    .fromJson(reader, customScalarAdapters)

                // obj(true) asks for the buffered form of the object adapter, and nullable() lets
                // a JSON null leave paginationInfo null.
                1 -> paginationInfo = PaginationByPageAdapter2
                    .obj(true)
                    .nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Only items is required; missingField does not return, so every result has a non-null
        // items list.
        if (items == null) {
            missingField(reader, "items")
        }
        return GetUserCommentsQuery.PaginatedItems(
            items = items,
            paginationInfo = paginationInfo
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserCommentsQuery.PaginatedItems) {
        writer.name("items")
        CommentAdapter.obj().list().toJson(writer, customScalarAdapters, value.items)
        writer.name("paginationInfo")
        PaginationByPageAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.paginationInfo)
    }
}
