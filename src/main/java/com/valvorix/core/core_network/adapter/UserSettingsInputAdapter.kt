/*
 * Writes the variables of SendPushSettingsSocialMutation as JSON entries into an object opened by
 * the caller. language is written only when Optional.Present, then token, flagman, sports, tags
 * and socialNotifications every time, in that order.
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
import com.valvorix.core.core_network.SendPushSettingsSocialMutation
import com.valvorix.core.core_network.type.adapter.LanguageAdapter
import com.valvorix.core.core_network.type.adapter.SportIdAdapter

object UserSettingsInputAdapter {
    fun write(
        writer: JsonWriter,
        value: SendPushSettingsSocialMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        val language = value.language
        // Absent leaves out the language key entirely. Present(null) writes it as null through
        // nullable().
        if (language is Optional.Present) {
            writer.name("language")
            LanguageAdapter.nullable().present().toJson(writer, customScalarAdapters, language)
        }
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, value.token)
        writer.name("flagman")
        // flagman and socialNotifications use the non-null BooleanAdapter, so both are always sent
        // as true or false.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.flagman)
        writer.name("sports")
        // sports is written as a JSON array whose elements are each encoded by SportIdAdapter,
        // while tags is a plain array of strings.
        SportIdAdapter.list().toJson(writer, customScalarAdapters, value.sports)
        writer.name("tags")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)
        writer.name("socialNotifications")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.socialNotifications)
    }
}
