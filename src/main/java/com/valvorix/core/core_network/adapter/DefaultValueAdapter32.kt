/*
 * Reads and writes the DefaultValueHolder object of the tag team transfers response. Its only
 * field, defaultValue, is a nullable string. The reader must already be inside the object, and
 * toJson writes into an object the caller opened.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagTeamTransfersQuery.DefaultValueHolder

internal object DefaultValueAdapter32 : Adapter<DefaultValueHolder> {
    private val RESPONSE_NAMES = listOf("defaultValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DefaultValueHolder {
        var defaultValue: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing defaultValue key is not an error, unlike a required field: the value stays
        // null, the same as an explicit JSON null.
        return DefaultValueHolder(
            defaultValue = defaultValue,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DefaultValueHolder,
    ) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
