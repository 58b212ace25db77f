/*
 * Maps a body reference object to and from BodyRefFragment.BodyRef. It reads __typename, then
 * rewinds so DefaultValuesAdapter can parse the same fields into a LocalizedSBFragment. On output
 * both parts are written into one shared object with no wrapper, so the caller must begin and end
 * that object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object BodyRefAdapter : Adapter<BodyRefFragment.BodyRef> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BodyRefFragment.BodyRef {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment's fields are read from the same object again.
        reader.rewind()
        val localizedSbFragment: LocalizedSBFragment = DefaultValuesAdapter.fromJson(reader, customScalarAdapters)
        // This check runs after the rewind and the fragment read; if __typename was absent,
        // missingField throws and no BodyRef is built.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return BodyRefFragment.BodyRef(
            typename, localizedSbFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BodyRefFragment.BodyRef,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        DefaultValuesAdapter.toJson(writer, customScalarAdapters, value.localizedSbFragment)
    }
}
