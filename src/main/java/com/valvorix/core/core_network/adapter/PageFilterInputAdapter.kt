/*
 * Writes the variables of a NewsAndSportsQuery as JSON fields. pageNumber and pageSize are always
 * written as integers. sport, tagId, language, isMain and isMainInSection are each written only
 * when they hold Optional.Present, in that fixed order. Each optional value is unwrapped by
 * present() and may still be null, in which case the key is written with JSON null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.NewsAndSportsQuery
import com.valvorix.core.core_network.type.adapter.HruSearchInputAdapter
import com.valvorix.core.core_network.type.adapter.LanguageAdapter
import com.valvorix.core.core_network.type.adapter.SportIdAdapter

public object PageFilterInputAdapter {
    public fun write(
        writer: JsonWriter,
        value: NewsAndSportsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The paging fields are not Optional, so they are sent on every call. For example,
        // pageNumber 2 and pageSize 20 produce "pageNumber":2,"pageSize":20.
        writer.name("pageNumber")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
        writer.name("pageSize")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
        // sport is a nullable list in which each element goes through SportIdAdapter, so
        // Present(listOf(a, b)) becomes a JSON array of two items.
        if (value.sport is Optional.Present) {
            writer.name("sport")
            SportIdAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.sport)
        }
        // tagId is a nested input object, written by HruSearchInputAdapter through obj() as its
        // own JSON object.
        if (value.tagId is Optional.Present) {
            writer.name("tagId")
            HruSearchInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.tagId)
        }
        if (value.language is Optional.Present) {
            writer.name("language")
            LanguageAdapter.nullable().present().toJson(writer, customScalarAdapters, value.language)
        }
        // NullableBooleanAdapter already accepts null, so only present() is added here, unlike the
        // other optional fields that also need nullable().
        if (value.isMain is Optional.Present) {
            writer.name("isMain")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isMain)
        }
        if (value.isMainInSection is Optional.Present) {
            writer.name("isMainInSection")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isMainInSection)
        }
    }
}
