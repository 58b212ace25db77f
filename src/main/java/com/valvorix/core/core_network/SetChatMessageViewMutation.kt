/*
 * Defines a GraphQL mutation that records a message as the last one viewed in a chatroom. chatId
 * and messageId become the $chatId and $messageId variables, written by ChatMessageInputAdapter2
 * from this instance. ChatMutationsAdapter2 parses the reply into ChatMessageViewData, whose only
 * result is the setLastMessageView boolean.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.ChatMessageInputAdapter2
import com.valvorix.core.core_network.adapter.ChatMutationsAdapter2

data class SetChatMessageViewMutation(
    val chatId: String,
    val messageId: String
) : Mutation<SetChatMessageViewMutation.ChatMessageViewData> {

    companion object {
        /**
         * The server arguments are chatroomID and messageID, so the Kotlin property names only
         * have to match the variable names, not the arguments.
         */
        fun query(): String = "mutation SetChatMessageView(\$chatId: ID!, \$messageId: ID!) { chatMutations { setLastMessageView(chatroomID: \$chatId, messageID: \$messageId) } }"
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()


    /**
     * Fixed identifier, not computed from query().
     */
    override fun id(): String = "99fe691cd5fc614d82952ef81eb850e8709b1189416568437dcfe99fa6578fef"

    override fun name(): String = "SetChatMessageView"

    override fun document(): String = query()

    override fun adapter(): Adapter<ChatMessageViewData> {
        return ChatMutationsAdapter2.obj()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        ChatMessageInputAdapter2.toJson(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class ChatMessageViewData(
        val chatMutations: ChatMutations?
    ) : Mutation.Data

    data class ChatMutations(
        val setLastMessageView: Boolean
    )

}
