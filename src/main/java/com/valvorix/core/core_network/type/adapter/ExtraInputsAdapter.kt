/*
 * Serializes the per-page extra input by writing each of its six optional nested inputs as a named
 * sub-object. Every nested value is handed to its own input adapter, so this object only decides
 * which keys appear and wraps each delegate.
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
import com.valvorix.core.core_network.type.PageExtraInput

internal object ExtraInputsAdapter : Adapter<PageExtraInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageExtraInput {
        throw IllegalStateException("Input type used in output position")
    }

    // Only fields that were explicitly set are written.
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageExtraInput) {
        // For each Present field, present() unwraps the Optional and nullable() writes JSON null
        // for Present(null). Otherwise obj() opens and closes the nested object around the fields
        // the delegate writes, because the delegates write only names and values.
        if (value.blogpostExtraInput is Optional.Present) {
            writer.name("blogpostExtraInput")
            InputTypeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.blogpostExtraInput)
        }
        if (value.newsExtraInput is Optional.Present) {
            writer.name("newsExtraInput")
            IdInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.newsExtraInput)
        }
        if (value.matchCenterExtraInput is Optional.Present) {
            writer.name("matchCenterExtraInput")
            StubInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.matchCenterExtraInput)
        }
        // The checks are independent, so setting several fields sends all of them. Nothing here
        // limits the object to a single extra input.
        if (value.matchExtraInput is Optional.Present) {
            writer.name("matchExtraInput")
            MatchExtraInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.matchExtraInput)
        }
        if (value.tagExtraInput is Optional.Present) {
            writer.name("tagExtraInput")
            TagInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.tagExtraInput)
        }
        if (value.profileExtraInput is Optional.Present) {
            writer.name("profileExtraInput")
            // The profile input is written by ProfileIdInputAdapter, which emits one required "id"
            // string inside the braces that obj() adds.
            ProfileIdInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.profileExtraInput)
        }
    }
}
