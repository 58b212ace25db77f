/*
 * Writes the variables of the blog posts feed query into an already open JSON object. pageNumber
 * and pageSize are written on every call as non-null ints. language and blogId are written only
 * when they are Optional.Present.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.BlogPostsFeedQuery
import com.valvorix.core.core_network.type.adapter.LanguageAdapter

/**
 * Writes the variables of BlogPostsFeedQuery.
 */
object PagedRequestVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: BlogPostsFeedQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The page fields come first and are never skipped, so each request carries both numbers,
        // for example pageNumber 1 and pageSize 20.
        writer.name("pageNumber")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
        writer.name("pageSize")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
        if (value.language is Optional.Present) {
            writer.name("language")
            // Present(null) writes an explicit null for language, which is not the same as leaving
            // it out. A present value goes through LanguageAdapter.
            LanguageAdapter.nullable().present().toJson(writer, customScalarAdapters, value.language)
        }
        if (value.blogId is Optional.Present) {
            writer.name("blogId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.blogId)
        }
    }
}
