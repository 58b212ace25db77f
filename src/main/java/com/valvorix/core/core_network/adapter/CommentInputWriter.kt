/*
 * Writes the variables of NewsByIdQuery into a JSON object the caller has already opened. id,
 * childrenCount and commentsForLoad are written on every call. language, childrenCursor and
 * superTagForComments are written only when the caller set them as Optional.Present, so an
 * Optional.Absent value leaves the key out entirely.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.NewsByIdQuery
import com.valvorix.core.core_network.type.adapter.LanguageAdapter

internal object CommentInputWriter {
    fun toJson(
        writer: JsonWriter,
        value: NewsByIdQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // Present(null) still writes the key with an explicit JSON null, which is not the same as
        // leaving it out. present() unwraps the Optional before the wrapped adapter writes the
        // value.
        if (value.language is Optional.Present) {
            writer.name("language")
            LanguageAdapter.nullable().present().toJson(writer, customScalarAdapters, value.language)
        }
        if (value.childrenCursor is Optional.Present) {
            writer.name("childrenCursor")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.childrenCursor)
        }
        // Written on every call because the query holds it as a plain Int, not an Optional.
        writer.name("childrenCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.childrenCount)
        writer.name("commentsForLoad")
        IntAdapter.toJson(writer, customScalarAdapters, value.commentsForLoad)
        if (value.superTagForComments is Optional.Present) {
            writer.name("superTagForComments")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.superTagForComments)
        }
    }
}
