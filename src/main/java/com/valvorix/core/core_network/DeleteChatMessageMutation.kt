/*
 * Defines a GraphQL mutation that deletes one chat message by id, for use with the Apollo client.
 * Its single variable, messageId, is written through MessageIdInputAdapter. The reply is read
 * through ChatMutationsAdapter3 into Data, whose chatMutations.deleteMessage flag carries the
 * server's answer.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.adapter.ChatMutationsAdapter3
import com.valvorix.core.core_network.adapter.MessageIdInputAdapter

data class DeleteChatMessageMutation(
    val messageId: String,
) : Mutation<DeleteChatMessageMutation.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_QUERY

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        MessageIdInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * obj() wraps the adapter so the response is read as a JSON object.
     */
    override fun adapter(): Adapter<Data> = ChatMutationsAdapter3.obj()

    companion object {
        val OPERATION_ID: String =
            "e755664ae6d9a6d0f286b5dd8689e8f8fbd6ccc35a05df8f2267c6d06ce2c08d"

        // ${"$"} yields a literal dollar sign, so $messageId reaches the server as a GraphQL
        // variable instead of being taken as a Kotlin string template.
        val OPERATION_QUERY: String =
            "mutation DeleteChatMessage(${"$"}messageId: ID!) { chatMutations { deleteMessage(id: ${"$"}messageId) } }"

        val OPERATION_NAME: String = "DeleteChatMessage"
    }

    data class Data(
        val chatMutations: ChatMutations?,
    ) : Mutation.Data

    data class ChatMutations(
        val deleteMessage: Boolean,
    )
}
