/*
 * Reads and writes an object that has its own __typename and id and also hosts a fragment parsed
 * from the same fields. fromJson scans both fields, rewinds, and hands the whole object to
 * StatEntityAdapter to build tagPersonInfoFragment. The missing-field checks run only after that
 * second pass. toJson writes __typename and id, then lets StatEntityAdapter add the fragment's
 * fields to the same open object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameIdAdapter3 : Adapter<TypenameIdData> {
    private val RESPONSE_NAMES = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameIdData {
        var typename: String? = null
        var id: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment reads its fields from the same object again
        reader.rewind()
        // Because the reader was rewound, this adapter sees __typename and id as well, not just
        // the remaining fields.
        val tagPersonInfoFragment = StatEntityAdapter.fromJson(reader, customScalarAdapters)

        // __typename is checked before id, so an object lacking both reports __typename.
        if (typename == null) {
            missingField(reader, "__typename")
        }

        if (id == null) {
            missingField(reader, "id")
        }

        return TypenameIdData(
            typename = typename,
            id = id,
            tagPersonInfoFragment = tagPersonInfoFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameIdData) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        StatEntityAdapter.toJson(writer, customScalarAdapters, value.tagPersonInfoFragment)
    }
}
