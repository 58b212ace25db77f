/*
 * Converts the response object of the push-settings mutation into a SendPushSettingsSocialContent
 * that holds one required Boolean, flagman, and writes it back. BooleanAdapter reads and writes
 * the value. A missing key is reported when the object is built, and it is never filled with a
 * default.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.SendPushSettingsSocialMutation

object FlagmanAdapter3 :
    Adapter<SendPushSettingsSocialMutation.SendPushSettingsSocialContent> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SendPushSettingsSocialMutation.SendPushSettingsSocialContent {
        // This is nullable only so that a missing key can be detected while reading; the built
        // object always holds a real Boolean.
        var flagman: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> flagman = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws when the key never matched, so a response of {} fails here and does
        // not default to false.
        return SendPushSettingsSocialMutation.SendPushSettingsSocialContent(
            flagman = flagman ?: missingField(reader, "flagman")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SendPushSettingsSocialMutation.SendPushSettingsSocialContent
    ) {
        writer.name("flagman")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.flagman)
    }

    private val RESPONSE_NAMES: List<String> = listOf("flagman")
}
