/*
 * Parses and writes the MatchContent result of SendPushSettingsMatchMutation. This is a single
 * required boolean named flagman, and Apollo's built-in BooleanAdapter handles its value.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.SendPushSettingsMatchMutation

object FlagmanAdapter : Adapter<SendPushSettingsMatchMutation.MatchContent> {

    private val RESPONSE_NAMES = listOf("flagman")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SendPushSettingsMatchMutation.MatchContent {
        // Stays null until the flagman name is matched, which lets the check below tell an absent
        // field from false.
        var flagman: Boolean? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> flagman = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A response without flagman fails through missingField instead of defaulting to false. A
        // JSON true or false passes through unchanged.
        return SendPushSettingsMatchMutation.MatchContent(
            flagman = flagman ?: missingField(reader, "flagman")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SendPushSettingsMatchMutation.MatchContent
    ) {
        writer.name("flagman")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.flagman)
    }
}
