/*
 * Reads and writes a LocalizedSBFragment, whose single field defaultValue is a nullable list of
 * objects converted by TypenameFragmentAdapter17.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object DefaultValuesAdapter : Adapter<LocalizedSBFragment> {
    private val RESPONSE_NAMES = listOf("defaultValue")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LocalizedSBFragment {
        var defaultValue: List<LocalizedSBFragment.DefaultValue>? = null
        // The loop ends when selectName returns -1 at the end of the object; if defaultValue never
        // appears it stays null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers each item so the item adapter can rewind over it; the list may
                // be JSON null, but its items have no nullable() wrapper, so a null entry fails to
                // read.
                0 -> defaultValue =
                    TypenameFragmentAdapter17.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return LocalizedSBFragment(
            defaultValue = defaultValue,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LocalizedSBFragment,
    ) {
        writer.name("defaultValue")
        TypenameFragmentAdapter17.obj(true).list().nullable()
            .toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
