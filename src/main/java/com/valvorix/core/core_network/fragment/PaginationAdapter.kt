/*
 * Reads pagination info whose concrete type is known only from __typename. A first pass picks up
 * the typename. If it is PaginationByCursor, the reader is rewound and PageInfoAdapter reads the
 * cursor fields from the same object. Any other typename gives a PaginationInfo with a null
 * paginationByCursorFragment. toJson writes __typename and then the cursor fragment's fields when
 * they are present.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object PaginationAdapter: Adapter<ChildThreadFragment.PaginationInfo> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChildThreadFragment.PaginationInfo {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        var paginationByCursorFragment:  PaginationByCursorFragment? = null
        // No branch can be chosen without a typename, so decoding stops here with an
        // IllegalStateException.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // evaluate is true only when __typename is in the possible-types set. "PaginationByCursor"
        // triggers the second read, and any other name skips it.
        if (possibleTypes("PaginationByCursor").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Read the same object again for the fragment's fields
            reader.rewind()
            paginationByCursorFragment = PageInfoAdapter.fromJson(reader, customScalarAdapters)
        }
        return ChildThreadFragment.PaginationInfo(__typename, paginationByCursorFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChildThreadFragment.PaginationInfo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment adapter is called without obj(), so its fields land in the same object as
        // __typename.
        if ((value.paginationByCursorFragment != null)) {
            PageInfoAdapter.toJson(writer, customScalarAdapters, value.paginationByCursorFragment)
        }
    }
}
