/*
 * Writes the variables of PostsDraftsByUserIdQuery into a JSON writer: the two page values every
 * time, and the language only when it is present.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.PostsDraftsByUserIdQuery
import com.valvorix.core.core_network.type.adapter.LanguageAdapter

public object PageInputAdapter {
    public fun writeVariables(
        writer: JsonWriter,
        `value`: PostsDraftsByUserIdQuery,
        customScalarAdapters: CustomScalarAdapters,
        emitDefaults: Boolean
    ) {
        writer.name("pageNumber")
        // IntAdapter writes a non-null integer, so pageNumber and pageSize are always sent as
        // numbers.
        IntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
        writer.name("pageSize")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
        // The language variable is only written when it was given
        if (value.language is Optional.Present) {
            writer.name("language")
            // present() unwraps the Optional.Present, and nullable() lets an explicit null
            // language be sent as JSON null.
            LanguageAdapter.nullable().present().toJson(writer, customScalarAdapters, value.language)
        }
    }
}
