/*
 * Writes the variables of SendPushSettingsNewsMutation as JSON fields. It writes an optional
 * language, then token, flagman, sports and tags, which are always written.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.SendPushSettingsNewsMutation
import com.valvorix.core.core_network.type.adapter.LanguageAdapter
import com.valvorix.core.core_network.type.adapter.SportIdAdapter

internal object SettingsInputAdapter {
    fun write(
        writer: JsonWriter,
        value: SendPushSettingsNewsMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // language appears only when set: Present(null) writes null, and Absent leaves the key
        // out.
        if (value.language is Optional.Present) {
            writer.name("language")
            LanguageAdapter.nullable().present()
                .toJson(writer, customScalarAdapters, (value.language as Optional.Present<com.valvorix.core.core_network.type.Language?>))
        }
        // The required fields follow in a fixed order after the optional language.
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, value.token)
        writer.name("flagman")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.flagman)
        writer.name("sports")
        // list() writes a JSON array and applies SportIdAdapter to each element; an empty list
        // yields [].
        SportIdAdapter.list().toJson(writer, customScalarAdapters, value.sports)
        writer.name("tags")
        // tags use the same array form, with each element written as a string.
        StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)
    }
}
