/*
 * Writes the variables of the match push-settings mutation as JSON fields and leaves the enclosing
 * object to the caller. The field order is fixed: language when present, then token, flagman,
 * sports, tags and matchesNotifications.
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
import com.valvorix.core.core_network.SendPushSettingsMatchMutation
import com.valvorix.core.core_network.type.adapter.LanguageAdapter
import com.valvorix.core.core_network.type.adapter.SportIdAdapter

object UserInputAdapter {
    fun write(
        writer: JsonWriter,
        value: SendPushSettingsMatchMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // language is optional: when it is Optional.Absent the key is omitted entirely, while a
        // Present value is written even when it holds null, through nullable().present().
        if (value.language is Optional.Present) {
            writer.name("language")
            LanguageAdapter.nullable().present().toJson(writer, customScalarAdapters, value.language)
        }
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, value.token)
        writer.name("flagman")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.flagman)
        writer.name("sports")
        // sports and tags are written as JSON arrays, each element converted by SportIdAdapter or
        // StringAdapter.
        SportIdAdapter.list().toJson(writer, customScalarAdapters, value.sports)
        writer.name("tags")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)
        writer.name("matchesNotifications")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.matchesNotifications)
    }

}
