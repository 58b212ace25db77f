/*
 * Writes the variables of FootballTeamTagPostsFeedQuery as JSON entries on an object that is
 * already open. teamId, pageSize, pageNumber and tagId are written every time, and language and
 * isMain only when they are Optional.Present.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.FootballTeamTagPostsFeedQuery
import com.valvorix.core.core_network.type.adapter.HruSearchInputAdapter
import com.valvorix.core.core_network.type.adapter.LanguageAdapter

object TeamTagInputAdapter {
    fun write(
        writer: JsonWriter,
        value: FootballTeamTagPostsFeedQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("teamId")
        StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
        writer.name("pageSize")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
        writer.name("pageNumber")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
        val language = value.language
        // An Absent language produces no key at all, so the request leaves the variable unset.
        // Present(null) writes an explicit null.
        if (language is Optional.Present) {
            writer.name("language")
            LanguageAdapter.nullable().present().toJson(writer, customScalarAdapters, language)
        }
        writer.name("tagId")
        // tagId is an input object encoded by HruSearchInputAdapter wrapped in obj(), not a plain
        // string.
        HruSearchInputAdapter.obj().toJson(writer, customScalarAdapters, value.tagId)
        val isMain = value.isMain
        // isMain follows the same present-only rule. NullableBooleanAdapter already allows null,
        // so only present() is added.
        if (isMain is Optional.Present) {
            writer.name("isMain")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, isMain)
        }
    }
}
