/*
 * Converts an object with a required __typename, plus a fragment read from the same JSON object,
 * to and from TypenameNestedData. fromJson reads __typename, rewinds, and runs
 * BroadcastMessageFragmentAdapter2 over the object. toJson writes __typename and then that
 * adapter's fields without opening a new object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameNestedAdapter4 : Adapter<TypenameNestedData> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameNestedData {
        var typename: String? = null

        // A repeated __typename keeps the last value read.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment reads its fields from the same object again
        reader.rewind()
        // This second pass runs before the __typename check, so an error raised while reading the
        // fragment surfaces ahead of a missing __typename.
        val broadcastMessageFragment = BroadcastMessageFragmentAdapter2.fromJson(reader, customScalarAdapters)
        if (typename == null) {
            missingField(reader, "__typename")
        }

        return TypenameNestedData(
            typename = typename,
            broadcastMessageFragment = broadcastMessageFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameNestedData) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        BroadcastMessageFragmentAdapter2.toJson(writer, customScalarAdapters, value.broadcastMessageFragment)
    }
}
