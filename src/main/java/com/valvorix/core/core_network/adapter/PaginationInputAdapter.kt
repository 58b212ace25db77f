/*
 * Writes the variables of FootballNewsFeedQuery as JSON fields. pageNumber and pageSize are always
 * written as integers, while language depends on whether its Optional was set.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.FootballNewsFeedQuery
import com.valvorix.core.core_network.type.adapter.LanguageAdapter

object PaginationInputAdapter {
    fun write(
        writer: JsonWriter,
        value: FootballNewsFeedQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        writer.name("pageNumber")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
        writer.name("pageSize")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
        // The language variable is only sent when it was given
        if (value.language is Optional.Present) {
            writer.name("language")
            // present() unwraps the Optional.Present value, and nullable() lets that value be
            // null. Optional.Present(null) therefore writes "language": null, while
            // Optional.Absent writes nothing.
            LanguageAdapter.nullable().present().toJson(writer, customScalarAdapters, value.language)
        }
    }
}
