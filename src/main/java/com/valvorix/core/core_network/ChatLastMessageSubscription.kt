/*
 * Describes a GraphQL subscription that follows the latest message of one chat, chosen by chatId.
 * Apollo takes the operation text from document(), writes the chatId variable through
 * ChatIdInputAdapter in serializeVariables, and parses each incoming payload with the adapter from
 * adapter() into the chain Data, then ChatLastMessage, then Message, where Message carries the
 * message body as a ChatMessageFragment. Every class here compares by value, so two subscriptions
 * for the same chatId are equal and hash alike.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.ChatIdInputAdapter
import com.valvorix.core.core_network.adapter.ChatLastMessageAdapter
import com.valvorix.core.core_network.fragment.ChatMessageFragment

class ChatLastMessageSubscription(
	val chatId: String,
) : Subscription<ChatLastMessageSubscription.Data> {
	override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Subscription").build()).build()

	/**
	 * Constant operation identifier; it does not depend on chatId, so every instance returns the
	 * same value.
	 */
	override fun id(): String = "c88ec67dc57e23d06a06ff5fbf44e3a4370f960712083d02dd60dd6c6eac10fb"

	override fun name(): String = "ChatLastMessage"

	override fun document(): String = DOCUMENT

	/**
	 * obj() wraps ChatLastMessageAdapter so that it reads each subscription payload as a JSON
	 * object and builds one Data per event.
	 */
	override fun adapter(): Adapter<Data> = ChatLastMessageAdapter.obj()

	override fun serializeVariables(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaultValues: Boolean,
	) {
		// The whole subscription object is handed over, so the adapter takes chatId from it;
		// chatId is the only variable this operation declares.
		ChatIdInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
	}

	class Data(
		val chatLastMessage: ChatLastMessage,
	) : Subscription.Data {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Data) return false
			if (chatLastMessage != other.chatLastMessage) return false
			return true
		}

		override fun hashCode(): Int {
			val result = chatLastMessage.hashCode()
			return result
		}

		override fun toString(): String = "Data(chatLastMessage=$chatLastMessage)"
	}

	class ChatLastMessage(
		val message: Message,
	) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ChatLastMessage) return false
			if (message != other.message) return false
			return true
		}

		override fun hashCode(): Int {
			val result = message.hashCode()
			return result
		}

		override fun toString(): String = "ChatLastMessage(message=$message)"
	}

	/**
	 * typename holds the __typename the server returns for message, and the fields of
	 * chatMessageFragment come from that same JSON object, because the document spreads
	 * ...ChatMessageFragment right after __typename.
	 */
	class Message(
		val typename: String,
		val chatMessageFragment: ChatMessageFragment,
	) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Message) return false
			if (typename != other.typename) return false
			if (chatMessageFragment != other.chatMessageFragment) return false
			return true
		}

		override fun hashCode(): Int {
			// Fields are folded with a multiplier of 31 in declaration order, so Messages that are
			// equal under equals always get the same hash.
			var result = typename.hashCode()
			result = 31 * result + chatMessageFragment.hashCode()
			return result
		}

		override fun toString(): String = "Message(__typename=$typename, chatMessageFragment=$chatMessageFragment)"
	}

	/**
	 * Equality uses only chatId, so it identifies which chat is followed and ignores any data
	 * already received.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ChatLastMessageSubscription) return false
		if (chatId != other.chatId) return false
		return true
	}

	override fun hashCode(): Int {
		val result = chatId.hashCode()
		return result
	}

	override fun toString(): String = "ChatLastMessageSubscription(chatId=$chatId)"

	companion object {
		/**
		 * This is a getter, so the string is rebuilt on each access. ${'$'} puts a literal dollar
		 * sign into the raw string, which yields the GraphQL variable $chatId. The fragment
		 * definition follows the operation because the operation spreads it.
		 */
		val DOCUMENT: String
			get() = """subscription ChatLastMessage(${'$'}chatId: ID!) { chatLastMessage(chatId: ${'$'}chatId) { message { __typename ...ChatMessageFragment } } }  fragment ChatMessageFragment on Message { id text createdAt isDeleted isRead user { id name avatar { url } hasActiveSubscription } parentMessage { id text isDeleted user { name hasActiveSubscription } } }"""
	}
}
