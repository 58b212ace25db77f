/*
 * Writes the variables of PostsByUserIdQuery as JSON entries into an object the caller has opened.
 * authorId, pageNumber and pageSize are written every time, and language and postStatus only when
 * set.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.PostsByUserIdQuery
import com.valvorix.core.core_network.type.adapter.DocumentStatusAdapter
import com.valvorix.core.core_network.type.adapter.LanguageAdapter

object PostsFilterInputAdapter {
    fun write(
        writer: JsonWriter,
        value: PostsByUserIdQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        val language = value.language
        // Optional.Absent skips both the name and the value, so the variable is left out of the
        // request. Optional.Present(null) still writes language, as a JSON null, through
        // nullable().
        if (language is Optional.Present) {
            writer.name("language")
            LanguageAdapter.nullable().present().toJson(writer, customScalarAdapters, language)
        }
        writer.name("authorId")
        // authorId goes out as a JSON array of strings through list().
        StringAdapter.list().toJson(writer, customScalarAdapters, value.authorId)
        writer.name("pageNumber")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
        writer.name("pageSize")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
        val postStatus = value.postStatus
        // postStatus follows the same present-only rule as language, with DocumentStatusAdapter
        // encoding the value.
        if (postStatus is Optional.Present) {
            writer.name("postStatus")
            DocumentStatusAdapter.nullable().present().toJson(writer, customScalarAdapters, postStatus)
        }
    }
}
