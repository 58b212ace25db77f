/*
 * Converts a JSON object to StructuredDescription by reading __typename, rewinding, and letting
 * DefaultValuesAdapter parse the same object into localizedSBFragment. The output is one flat set
 * of fields, __typename first and then whatever DefaultValuesAdapter writes, inside an object that
 * the caller opens and closes.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PlayerTagAdapter :
    Adapter<StructuredDescription> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StructuredDescription {
        var _typename: String? = null

        while (true) {
            // Only __typename is picked out here; any other result of selectName stops the loop,
            // and the remaining fields are left for DefaultValuesAdapter after the rewind.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read from the same object again
        reader.rewind()
        val defaultValues = DefaultValuesAdapter.fromJson(reader, customScalarAdapters)

        return StructuredDescription(
            typename = _typename ?: missingField(reader, "__typename"),
            localizedSBFragment = defaultValues
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StructuredDescription
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        DefaultValuesAdapter.toJson(writer, customScalarAdapters, value.localizedSBFragment)
    }
}
