/*
 * Reads LocalizedSBFragment.DefaultValue from an object whose __typename sits next to the fields
 * of the structured body fragment. Only __typename is read directly; all other fields are parsed
 * by TypeValueAdapter after a rewind. Writing emits __typename and then that adapter's fields into
 * the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameFragmentAdapter17 : Adapter<LocalizedSBFragment.DefaultValue> {
    private val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): LocalizedSBFragment.DefaultValue {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Once no listed key remains, the reader goes back to the start of the object,
                    // so TypeValueAdapter reads the full object, __typename included.
                    reader.rewind()
                    val structuredBodyFragment = TypeValueAdapter.fromJson(reader, customScalarAdapters)
                    if (typename == null) {
                        missingField(reader, "__typename")
                    }
                    return LocalizedSBFragment.DefaultValue(
                        typename = typename,
                        structuredBodyFragment = structuredBodyFragment
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LocalizedSBFragment.DefaultValue
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields are written right after __typename, with no nested key, matching
        // the level at which fromJson reads them.
        TypeValueAdapter.toJson(
            writer, customScalarAdapters,
            value.structuredBodyFragment
        )
    }
}
