/*
 * Reads and writes the ReactionTypeInput enum as a single string token, parsing via fromRawValue
 * and writing its rawValue.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.ReactionTypeInput

internal object ReactionTypeInputAdapter : Adapter<ReactionTypeInput> {
    /**
     * Unlike the input-object adapters in this package, this one can also read: a non-null string
     * goes to fromRawValue, and a null throws at !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReactionTypeInput =
        ReactionTypeInput.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReactionTypeInput) {
        writer.value(value.rawValue)
    }
}
