/*
 * Converts a page of child thread items to and from ChildThreadFragment. The required items list
 * is parsed element by element through TypenameWithStatAdapter, and the optional paginationInfo
 * object through PaginationAdapter. Both directions use the same wrapped adapters, so reading and
 * writing stay symmetric.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ItemsPageAdapter : Adapter<ChildThreadFragment> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChildThreadFragment {
        var _items: List<ChildThreadFragment.ChildThreadItem>? = null
        var _paginationInfo: ChildThreadFragment.PaginationInfo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) wraps each element as a buffered object, so an inner adapter can read
                // that object again; list() then applies it to every array entry.
                0 -> _items = TypenameWithStatAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                // nullable() turns a JSON null into a null paginationInfo instead of failing.
                1 -> _paginationInfo = PaginationAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only items is required: a missing items key throws through missingField, while a missing
        // paginationInfo stays null.
        return ChildThreadFragment(
            items = _items ?: missingField(reader, "items"),
            paginationInfo = _paginationInfo
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChildThreadFragment) {
        writer.name("items")
        TypenameWithStatAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.items)
        writer.name("paginationInfo")
        // The same nullable wrapper writes a null paginationInfo as JSON null.
        PaginationAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.paginationInfo)
    }

    private val RESPONSE_NAMES: List<String> = listOf("items", "paginationInfo")
}
