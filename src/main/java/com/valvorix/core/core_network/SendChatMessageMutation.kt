/*
 * Defines the GraphQL mutation that posts a message to a chat, optionally as a reply to another
 * message. ChatMessageInputAdapter writes the three constructor properties as variables, and
 * ChatMutationsAdapter parses the created message. The created message comes back as a
 * ChatMessageFragment.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.ChatMessageInputAdapter
import com.valvorix.core.core_network.adapter.ChatMutationsAdapter
import com.valvorix.core.core_network.fragment.ChatMessageFragment

/**
 * relatedMessageId is an Apollo Optional, which separates leaving the parent out from sending an
 * explicit null. The document declares it as a nullable ID, so both forms are valid.
 */
data class SendChatMessageMutation(
	val chatId: String,
	val text: String,
	val relatedMessageId: Optional<String?>,
) : Mutation<SendChatMessageMutation.SendChatMessageData> {
	
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = ChatMessageInputAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
	
	override fun document(): String = mutationDocument
	
	override fun adapter(): Adapter<SendChatMessageMutation.SendChatMessageData> = ChatMutationsAdapter.obj()
	
	/**
	 * Roots parsing at the Mutation type instead of Query.
	 */
	override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

	override fun id(): String = "555ee6fbba62fde9827a4d1b256f709413d1d6fbcfb766b11dd52bf17fee58d3"
	
	override fun name(): String = "SendChatMessage"
	
	/**
	 * chatMutations may be null. When it is present, createMessage is non-null.
	 */
	data class SendChatMessageData(
            val chatMutations: ChatMutations?
    ) : Mutation.Data

    data class CreateMessage(
        val __typename: String,
                val chatMessageFragment: ChatMessageFragment
    )

    data class ChatMutations(
            val createMessage: CreateMessage
    )
	
	companion object {
		/**
		 * The variables are renamed inside an inline input object: chatId becomes chatID and
		 * relatedMessageId becomes parentID. The ChatMessageFragment text matches the copy in
		 * GetChatMessagesQuery, since both are parsed into the same fragment class.
		 */
		val mutationDocument: String
			get() = "mutation SendChatMessage(\$chatId: ID!, \$text: String!, \$relatedMessageId: ID) { chatMutations { createMessage(input: { chatID: \$chatId text: \$text parentID: \$relatedMessageId } ) { __typename ...ChatMessageFragment } } }  fragment ChatMessageFragment on Message { id text createdAt isDeleted isRead user { id name avatar { url } hasActiveSubscription } parentMessage { id text isDeleted user { name hasActiveSubscription } } }"
	}
	
}
