/*
 * Serializes an IdSourceData value as JSON fields: the required id string, then source through
 * StatSourceListAdapter, but only when the caller supplied source as Optional.Present.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.IdSourceData
import com.valvorix.core.core_network.type.adapter.StatSourceListAdapter

object IdSourceAdapter {
    @Suppress("UNCHECKED_CAST")
    fun write(writer: JsonWriter, value: IdSourceData, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // An absent source leaves the key out, and Present(null) is accepted because nullable()
        // sits inside present(), which writes source as JSON null.
        if (value.source is Optional.Present) {
            writer.name("source")
            StatSourceListAdapter.nullable().present().toJson(writer, customScalarAdapters, value.source)
        }
    }
}
