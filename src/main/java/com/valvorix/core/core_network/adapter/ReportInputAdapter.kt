/*
 * Serializes the variables of ComplaintMutation. The id, objectClass and reason fields are written
 * every time, while parentObjectId and parentObjectClass appear only when they are set as
 * Optional.Present.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.ComplaintMutation
import com.valvorix.core.core_network.type.adapter.ObjectClassAdapter

object ReportInputAdapter {

    fun write(
        writer: JsonWriter,
        value: ComplaintMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("objectClass")
        ObjectClassAdapter.toJson(writer, customScalarAdapters, value.objectClass)
        // Optional.Absent leaves the key out entirely, whereas Optional.Present(null) writes an
        // explicit null; present() unwraps the Optional before NullableStringAdapter writes the
        // value.
        if (value.parentObjectId is Optional.Present) {
            writer.name("parentObjectId")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.parentObjectId
            )
        }
        if (value.parentObjectClass is Optional.Present) {
            writer.name("parentObjectClass")
            // nullable() lets a Present(null) class pass through as JSON null, and present()
            // unwraps the Optional before ObjectClassAdapter encodes the class.
            ObjectClassAdapter.nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.parentObjectClass
            )
        }
        writer.name("reason")
        StringAdapter.toJson(writer, customScalarAdapters, value.reason)
    }
}
