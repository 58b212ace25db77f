/*
 * Converts the object holding a single required "content" field to and from NewsSetSettings, and
 * hands that nested object to FlagmanAdapter2 through obj(), which opens and closes the inner JSON
 * object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.SendPushSettingsNewsMutation

object ContentAdapter3 : Adapter<SendPushSettingsNewsMutation.NewsSetSettings> {
    private val FIELD_NAMES = listOf(
        "content"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendPushSettingsNewsMutation.NewsSetSettings {
        var content: SendPushSettingsNewsMutation.NewsContent? = null
        // Each pass checks the next key against FIELD_NAMES; any index other than 0 breaks out,
        // including -1 at the end of the object.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> content = FlagmanAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so an absent or null "content" fails the parse instead of building
        // a half-filled result.
        if (content == null) {
            missingField(reader, "content")
        }
        return SendPushSettingsNewsMutation.NewsSetSettings(
            content = content
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SendPushSettingsNewsMutation.NewsSetSettings
    ) {
        writer.name("content")
        FlagmanAdapter2.obj().toJson(writer, customScalarAdapters, value.content)
    }
}
