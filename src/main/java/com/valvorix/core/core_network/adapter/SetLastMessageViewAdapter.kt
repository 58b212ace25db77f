/*
 * Converts the ChatMutations result of SetChatMessageViewMutation, which is a single required
 * boolean, setLastMessageView. fromJson reads keys until none match, then throws through
 * missingField if the boolean never appeared, so an absent key never produces a ChatMutations.
 * toJson writes the one key with BooleanAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.SetChatMessageViewMutation

internal object SetLastMessageViewAdapter : Adapter<SetChatMessageViewMutation.ChatMutations> {
    private val RESPONSE_NAMES = listOf("setLastMessageView")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetChatMessageViewMutation.ChatMutations {
        var setLastMessageView: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> setLastMessageView = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Because missingField throws, setLastMessageView is smart-cast to Boolean for the
        // constructor below.
        if (setLastMessageView == null) {
            missingField(reader, "setLastMessageView")
        }

        return SetChatMessageViewMutation.ChatMutations(
          setLastMessageView = setLastMessageView,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetChatMessageViewMutation.ChatMutations) {
        writer.name("setLastMessageView")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.setLastMessageView)
    }
}
