/*
 * Writes the variables of the posts feed query into a JSON object the caller has already opened.
 * pageNumber and pageSize are always written as integers. The six filters are Optional, and each
 * one is written only when it is Present. Each goes through an adapter chain: present() unwraps
 * the value, nullable() allows null, and the inner adapter then encodes it as a list of sport ids,
 * a search input object, a boolean, a language or a string.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.PostsFeedQuery
import com.valvorix.core.core_network.type.adapter.HruSearchInputAdapter
import com.valvorix.core.core_network.type.adapter.LanguageAdapter
import com.valvorix.core.core_network.type.adapter.SportIdAdapter

object PagedFilterInputAdapter {
    fun write(
        writer: JsonWriter,
        value: PostsFeedQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // The page fields have no presence check, so every request carries both of them.
        writer.name("pageNumber")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
        writer.name("pageSize")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
        // Optional variables are only written when present
        if (value.sport is Optional.Present) {
            writer.name("sport")
            SportIdAdapter.list().nullable().present().toJson(writer,
                customScalarAdapters, value.sport)
        }
        if (value.tagId is Optional.Present) {
            writer.name("tagId")
            // The obj() layer writes the search input as a nested JSON object under "tagId".
            HruSearchInputAdapter.obj().nullable().present().toJson(writer,
                customScalarAdapters, value.tagId)
        }
        if (value.isMain is Optional.Present) {
            writer.name("isMain")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isMain)
        }
        if (value.isMainInSection is Optional.Present) {
            writer.name("isMainInSection")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isMainInSection)
        }
        if (value.language is Optional.Present) {
            writer.name("language")
            LanguageAdapter.nullable().present().toJson(writer, customScalarAdapters, value.language)
        }
        if (value.blogId is Optional.Present) {
            writer.name("blogId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.blogId)
        }
    }
}
