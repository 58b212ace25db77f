/*
 * Converts the social push settings returned by SendPushSettingsSocialMutation to and from JSON as
 * two required booleans, "commentReply" and "chatReply". Reading accepts the keys in any order and
 * keeps the last value of a repeated key. Writing emits commentReply first, then chatReply.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.SendPushSettingsSocialMutation

object ReplyFlagsAdapter : Adapter<SendPushSettingsSocialMutation.Social> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendPushSettingsSocialMutation.Social {
        // Nullable locals record whether each key was seen, so a false read from JSON is kept as a
        // real value, distinct from the key being absent.
        var _commentReply: Boolean? = null
        var _chatReply: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _commentReply = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> _chatReply = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing key throws through missingField instead of defaulting to false. For example,
        // {"commentReply":true} fails on chatReply.
        return SendPushSettingsSocialMutation.Social(
            commentReply = _commentReply ?: missingField(reader, "commentReply"),
            chatReply = _chatReply ?: missingField(reader, "chatReply"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendPushSettingsSocialMutation.Social) {
        writer.name(RESPONSE_NAME_COMMENTREPLY)
        BooleanAdapter.toJson(writer, customScalarAdapters, value.commentReply)

        writer.name(RESPONSE_NAME_CHATREPLY)
        BooleanAdapter.toJson(writer, customScalarAdapters, value.chatReply)
    }

    private const val RESPONSE_NAME_COMMENTREPLY: String = "commentReply"
    private const val RESPONSE_NAME_CHATREPLY: String = "chatReply"
    private val RESPONSE_NAMES: List<String> = listOf(RESPONSE_NAME_COMMENTREPLY, RESPONSE_NAME_CHATREPLY)
}
