/*
 * Writes the variables of the tag popular posts query as JSON fields. tagId, pageSize and
 * pageNumber are always written, and language only when it is set. There is no read side; this
 * only serialises an outgoing request.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional.Present
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.TagPopularPostsQuery
import com.valvorix.core.core_network.type.adapter.HruSearchInputAdapter
import com.valvorix.core.core_network.type.adapter.LanguageAdapter

object PagedQueryVariablesAdapter {
    fun write(
        writer: JsonWriter,
        value: TagPopularPostsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("tagId")
        HruSearchInputAdapter.obj()
            .toJson(writer, customScalarAdapters, value.tagId)
        // An Absent language leaves the key out entirely, which differs from sending null. A
        // Present(null) still writes the key with a JSON null, and present() unwraps the Present
        // for the adapter.
        if (value.language is Present) {
            writer.name("language")
            LanguageAdapter.nullable().present()
                .toJson(writer, customScalarAdapters, value.language)
        }
        writer.name("pageSize")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
        writer.name("pageNumber")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
    }
}
