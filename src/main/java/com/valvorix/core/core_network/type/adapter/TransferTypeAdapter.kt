/*
 * Turns TransferType into its rawValue string on write, and on read feeds the next string token to
 * fromRawValue. The not-null assertion means a null token throws here, so nullable fields must go
 * through nullable() first.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.TransferType

object TransferTypeAdapter : Adapter<TransferType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TransferType {
        val rawValue = reader.nextString()!!
        return TransferType.fromRawValue(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TransferType,
    ) {
        writer.value(value.rawValue)
    }
}
