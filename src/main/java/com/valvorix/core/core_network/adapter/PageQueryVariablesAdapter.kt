/*
 * Serializes the variables of PostsFeedEditorialQuery into a JSON writer when the request is
 * built. pageNumber and pageSize are always written first. Each of the five optional variables
 * after them appears only when set, in the order the code lists them.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.PostsFeedEditorialQuery
import com.valvorix.core.core_network.type.adapter.HruSearchInputAdapter
import com.valvorix.core.core_network.type.adapter.LanguageAdapter
import com.valvorix.core.core_network.type.adapter.SportIdAdapter

object PageQueryVariablesAdapter {

    // Optional variables are only written when they are present.
    fun writeVariables(writer: JsonWriter, value: PostsFeedEditorialQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("pageNumber")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
        writer.name("pageSize")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
        // Present(null) writes "language": null, while Absent leaves the key out, so the JSON can
        // tell an explicit null from an unset variable.
        if (value.language is Optional.Present) {
            writer.name("language")
            LanguageAdapter.nullable().present().toJson(writer, customScalarAdapters, value.language)
        }
        if (value.sport is Optional.Present) {
            writer.name("sport")
            // The list itself may be null, but list() adds no nullable wrapper to its items, so
            // each element must be a non-null sport id.
            SportIdAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.sport)
        }
        if (value.tagId is Optional.Present) {
            writer.name("tagId")
            // obj() wraps the input object's fields in begin and end object calls, giving "tagId":
            // {...}.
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
    }
}
