/*
 * Writes the variables of the subscribe-match mutation into a JSON object the caller has already
 * opened: id, enabled and language, in that order. None of them is Optional, so every key is
 * written on each call.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.SubscribeMatchMutation
import com.valvorix.core.core_network.type.adapter.LanguageAdapter

object UserSettingsAdapter {

    fun write(writer: JsonWriter, value: SubscribeMatchMutation, customScalarAdapters: CustomScalarAdapters, schemaFields: Boolean) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("enabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
        writer.name("language")
        // language goes through the schema's LanguageAdapter rather than a string adapter.
        LanguageAdapter.toJson(writer, customScalarAdapters, value.language)
    }
}
