/*
 * Reads and writes pagination info whose shape depends on its __typename. Reading first scans for
 * __typename, and then, only when that names PaginationByPage, rewinds the reader and lets
 * PageInfoAdapter2 read the same object again into the embedded fragment. Writing emits __typename
 * and, when a fragment is present, its fields into the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object PaginationTypenameAdapter : Adapter<PaginatedFragment.PaginationInfo> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PaginatedFragment.PaginationInfo {
        var typename: String? = null
        var paginationInfoFragment: PaginationInfoFragment? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename aborts with IllegalStateException, because the type decides whether
        // the fragment is read.
        if (typename == null) throw IllegalStateException("__typename was not found")

        // The fragment is only present for the PaginationByPage type
        if (possibleTypes("PaginationByPage").evaluate(
                customScalarAdapters.falseVariables,
                typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            // This relies on a reader that can go back to the object's start, such as the buffered
            // one obj(true) provides. For example, typename PaginationByPage gives a filled
            // fragment, and any other typename leaves it null.
            reader.rewind()
            paginationInfoFragment = PageInfoAdapter2.fromJson(reader, customScalarAdapters)
        }
        return PaginatedFragment.PaginationInfo(
            typename = typename!!,
            paginationInfoFragment = paginationInfoFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PaginatedFragment.PaginationInfo,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        if (value.paginationInfoFragment != null) {
            PageInfoAdapter2.toJson(writer, customScalarAdapters, value.paginationInfoFragment)
        }
    }
}
