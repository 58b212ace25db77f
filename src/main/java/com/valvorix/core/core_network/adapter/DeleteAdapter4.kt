/*
 * Reads and writes the DeleteData of bestPostsInteractor, whose only field is the nullable Boolean
 * under the JSON name delete.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.bestPostsInteractor

object DeleteAdapter4 : Adapter<bestPostsInteractor.DeleteData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): bestPostsInteractor.DeleteData {
        var delete: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> delete = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check here. A missing delete key and an explicit JSON null both
        // leave delete as null, so callers cannot tell the two apart.
        return bestPostsInteractor.DeleteData(
            delete = delete
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: bestPostsInteractor.DeleteData) {
        writer.name("delete")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.delete)
    }

    private val RESPONSE_NAMES: List<String> = listOf("delete")
}
