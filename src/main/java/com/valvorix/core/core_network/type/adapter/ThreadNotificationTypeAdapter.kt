/*
 * Encodes ThreadNotificationType as its rawValue string and decodes by giving the next string
 * token to fromRawValue, so the value written is the same text that fromJson expects to read. A
 * JSON null is rejected by the !! assertion.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.ThreadNotificationType

object ThreadNotificationTypeAdapter : Adapter<ThreadNotificationType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ThreadNotificationType {
        val rawValue = reader.nextString()!!
        return ThreadNotificationType.fromRawValue(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ThreadNotificationType,
    ) {
        writer.value(value.rawValue)
    }
}
