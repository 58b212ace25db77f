/*
 * Reads and writes TagPersonFragment.Extra, whose name part is filled only when the object's
 * __typename matches the possible types of TagPersonExtra. Reading takes __typename first and
 * tests it, and only on a match rewinds and lets NameAdapter parse the same object. Writing emits
 * __typename and, if a name exists, NameAdapter's fields into that same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.fragment.TagPersonFragment.Extra

object TagPersonAdapter : Adapter<Extra> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Extra {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike the missingField path used elsewhere, a missing __typename throws
        // IllegalStateException here at once, before any type test.
        typename ?: throw IllegalStateException("__typename was not found")

        // check if `__typename` belongs to type
        val condition = possibleTypes("TagPersonExtra")
        var name: TagPersonInfoFragment.Name? = null
        // The test uses the typename together with the false variables and deferred fragment ids
        // carried by customScalarAdapters; when it fails, name stays null.
        if (condition.evaluate(
                customScalarAdapters.falseVariables,
                typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            name = NameAdapter.fromJson(reader, customScalarAdapters)
        }

        return Extra(
            __typename = typename,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Extra) {
        writer.name("__typename")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // A null name writes nothing more, so the output object holds only __typename.
        value.name?.let { name ->
            NameAdapter.toJson(writer, customScalarAdapters, name)
        }
    }
}
