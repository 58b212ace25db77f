/*
 * Serializes the pagination choice object, writing the offset variant under "ByPage" and the
 * cursor variant under "ByCursor" when their Optionals are Present. Each variant is written as a
 * nested object.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.type.PaginationInput

internal object PaginationInputAdapter : Adapter<PaginationInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginationInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginationInput) {
        // The two branches are independent, so setting both byPage and byCursor sends both keys.
        // With both Absent, nothing is written between the braces the caller opens.
        if (value.byPage is Optional.Present) {
            writer.name("ByPage")
            // obj() supplies the braces that OffsetPageInputAdapter never writes itself, and
            // nullable() turns Present(null) into "ByPage": null.
            OffsetPageInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.byPage)
        }
        if (value.byCursor is Optional.Present) {
            writer.name("ByCursor")
            CursorPageInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.byCursor)
        }
    }
}
