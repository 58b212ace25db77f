/*
 * Writes the tag-posts query's variables in a fixed order: the tagId input object, the optional
 * language, then the two paging integers.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.TagPostsQuery
import com.valvorix.core.core_network.type.adapter.HruSearchInputAdapter
import com.valvorix.core.core_network.type.adapter.LanguageAdapter

internal object PageVariablesAdapter {
    public fun writeVariables(
        writer: JsonWriter,
        `value`: TagPostsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("tagId")
        // tagId is a structured input, so HruSearchInputAdapter writes it as a nested JSON object
        // under that key.
        HruSearchInputAdapter.obj().toJson(writer, customScalarAdapters, value.tagId)
        // The language is only written when it was given.
        if (value.language is Optional.Present) {
            writer.name("language")
            // present() unwraps the Optional. Present(null) still writes language as JSON null,
            // while Absent leaves the key out entirely.
            LanguageAdapter.nullable().present().toJson(writer, customScalarAdapters, value.language)
        }
        writer.name("pageSize")
        // pageSize and pageNumber are plain non-null Ints that are always written; no range is
        // checked here.
        IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
        writer.name("pageNumber")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
    }
}
