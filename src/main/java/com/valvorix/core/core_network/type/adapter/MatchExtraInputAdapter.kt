/*
 * Serializes MatchExtraInput for Apollo in one direction only: toJson writes its id through
 * StringAdapter, and fromJson always throws IllegalStateException.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.MatchExtraInput

object MatchExtraInputAdapter : Adapter<MatchExtraInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchExtraInput =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchExtraInput) {
        // Only the name and the value are written here, with no begin or end of an object, so the
        // enclosing object comes from the caller.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
