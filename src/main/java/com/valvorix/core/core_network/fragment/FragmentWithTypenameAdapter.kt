/*
 * Reads and writes an object whose own __typename field sits beside the fields of a nested
 * fragment that shares the same JSON object. fromJson takes __typename in a first pass, rewinds,
 * and lets DefaultValuesAdapter parse the same object into localizedSBFragment. toJson writes
 * __typename and then the fragment's fields without opening an object of its own, so the caller
 * must already be inside one.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object FragmentWithTypenameAdapter : Adapter<FragmentWithTypenameData> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FragmentWithTypenameData {
        var typename: String? = null

        // A repeated __typename overwrites the earlier value, and any selectName result other than
        // 0 ends the scan.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The fragment reads its fields from the same object again
        reader.rewind()
        val localizedSBFragment = DefaultValuesAdapter.fromJson(reader, customScalarAdapters)

        if (typename == null) {
            missingField(reader, "__typename")
        }

        return FragmentWithTypenameData(
            typename = typename,
            localizedSBFragment = localizedSBFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FragmentWithTypenameData) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        DefaultValuesAdapter.toJson(writer, customScalarAdapters, value.localizedSBFragment)
    }
}
