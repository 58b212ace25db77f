/*
 * Serialises the variables of the news feed query into the JSON writer. The two paging integers
 * are written unconditionally. Each other variable is an Optional and is written only when
 * Present, so an Absent value leaves its key out of the variables object entirely.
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
import com.valvorix.core.core_network.NewsFeedQuery
import com.valvorix.core.core_network.type.adapter.HruSearchInputAdapter
import com.valvorix.core.core_network.type.adapter.LanguageAdapter
import com.valvorix.core.core_network.type.adapter.SportIdAdapter

internal object QueryVariablesAdapter {

    /**
     * Writes names and values into an object that must already be open on the writer, in a fixed
     * order: pageNumber, pageSize, then the optional fields.
     */
    fun writeVariables(writer: JsonWriter, value: NewsFeedQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("pageNumber")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)

        writer.name("pageSize")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)

        // Present(null) still writes "sport": null because of nullable(), whereas Absent skips the
        // key; Present(listOf(a, b)) writes a two-element list through SportIdAdapter.
        if (value.sport is Optional.Present) {
            writer.name("sport")
            SportIdAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.sport)
        }

        if (value.tagId is Optional.Present) {
            writer.name("tagId")
            HruSearchInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.tagId)
        }

        if (value.language is Optional.Present) {
            writer.name("language")
            LanguageAdapter.nullable().present().toJson(writer, customScalarAdapters, value.language)
        }

        // NullableBooleanAdapter already accepts null, so present() alone is enough to unwrap the
        // Optional.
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
