/*
 * Reads and writes the SetSettings result of the push-settings mutation, a JSON object with two
 * required nested objects, content and social. FlagmanAdapter3 and ReplyFlagsAdapter each handle
 * one of them. Both are wrapped with obj(), so each opens and closes its own nested object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.SendPushSettingsSocialMutation

object ContentSocialAdapter : Adapter<SendPushSettingsSocialMutation.SetSettings> {

    private val RESPONSE_NAMES = listOf(
        "content",
        "social"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendPushSettingsSocialMutation.SetSettings {
        var _content: SendPushSettingsSocialMutation.SendPushSettingsSocialContent? = null
        var _social: SendPushSettingsSocialMutation.Social? = null
        // Keys are taken in whatever order they appear, and selectName's index picks the branch.
        // The when branches must therefore stay aligned with the order of RESPONSE_NAMES.
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _content = FlagmanAdapter3.obj().fromJson(reader, customScalarAdapters)
                1 -> _social = ReplyFlagsAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Both fields are mandatory: if either key was never read, missingField fails the whole
        // parse rather than building a partial SetSettings.
        return SendPushSettingsSocialMutation.SetSettings(
            content = _content ?: missingField(reader, "content"),
            social = _social ?: missingField(reader, "social")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendPushSettingsSocialMutation.SetSettings) {
        writer.name("content")
        FlagmanAdapter3.obj().toJson(writer, customScalarAdapters, value.content)
        writer.name("social")
        ReplyFlagsAdapter.obj().toJson(writer, customScalarAdapters, value.social)
    }
}
