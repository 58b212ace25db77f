/*
 * Reads and writes the object that holds a single required "content" field, and hands the nested
 * object to FlagmanAdapter wrapped in obj(false) in both directions. Parsing stops at the first
 * selectName result other than 0, and a "content" that never appears ends in missingField rather
 * than in a result with a null inside.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.SendPushSettingsMatchMutation

object ContentAdapter : Adapter<SendPushSettingsMatchMutation.MatchSetSettings> {
    private val RESPONSE_NAMES = listOf("content")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SendPushSettingsMatchMutation.MatchSetSettings {
        var content: SendPushSettingsMatchMutation.MatchContent? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> content = FlagmanAdapter.obj(false).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // content is still null if the key never matched, so missingField raises an error naming
        // "content" instead of building MatchSetSettings.
        return SendPushSettingsMatchMutation.MatchSetSettings(content ?: missingField(reader, "content"))
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SendPushSettingsMatchMutation.MatchSetSettings
    ) {
        writer.name("content")
        FlagmanAdapter.obj(false).toJson(writer, customScalarAdapters, value.content)
    }
}
