/*
 * Describes the GetChats GraphQL query for Apollo. It carries the appName variable and supplies
 * the query text with the ChatMessageFragment definition appended. It also names the adapters that
 * write the variables and parse the response. Apollo writes appName through serializeVariables,
 * then uses the adapter from adapter() to build GetChatsData, whose nested classes mirror the
 * selection from chatQueries down to each chatroom and its first unread and last messages.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.AppNameWriter
import com.valvorix.core.core_network.adapter.ChatQueriesAdapter2
import com.valvorix.core.core_network.fragment.ChatMessageFragment

data class GetChatsQuery(
  val appName: String
) : Query<GetChatsQuery.GetChatsData> {
  /**
   * The root is a "data" object of GraphQL type Query, the top level of the response that the
   * adapter reads.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * Fixed operation identifier; it is a constant and does not vary with appName.
   */
  override fun id(): String = "a179f07e39fbdc881fec6b7e2c577c600553d0c22c8846f6f02eae012758a43d"

  override fun document(): String = getQuery()

  override fun name(): String = "GetChats"

  override fun adapter(): Adapter<GetChatsData> = ChatQueriesAdapter2.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withKeys: Boolean) {
    // Writing is handed to AppNameWriter along with this query, so appName comes from here; the
    // query text declares it as a non-null String.
    AppNameWriter.write(writer, this, customScalarAdapters, withKeys)
  }

  companion object {
    /**
     * ${'$'} puts a literal dollar sign in the Kotlin string, so the text reads $appName instead
     * of being treated as a string template.
     */
    fun getQuery() =
        "query GetChats(${'$'}appName: String!) { chatQueries { getChatroomList(appName: ${'$'}appName) { chatroom { id name isPinned } firstUnreadMessage { __typename ...ChatMessageFragment } lastMessage { __typename ...ChatMessageFragment } unreadMessagesCount } } }  fragment ChatMessageFragment on Message { id text createdAt isDeleted isRead user { id name avatar { url } hasActiveSubscription } parentMessage { id text isDeleted user { name hasActiveSubscription } } }"
  }

  data class GetChatsData(
    val chatQueries: ChatQueries?
  ) : Query.Data

  data class ChatQueries(
    val chatroomList: List<GetChatroomList>
  )

  /**
   * The chatroom is non-null, but both message fields and the unread count are nullable, so code
   * reading an entry must handle their absence.
   */
  data class GetChatroomList(
    val chatroom: Chatroom,
    val firstUnreadMessage: FirstUnreadMessage?,
    val lastMessage: LastMessage?,
    val unreadMessagesCount: Int?
  )

  data class Chatroom(
    val id: String,
    val name: String,
    val isPinned: Boolean
  )

  data class FirstUnreadMessage(
    val __typename: String,
    val chatMessageFragment: ChatMessageFragment
  )

  data class LastMessage(
    val typename: String,
    val chatMessageFragment: ChatMessageFragment
  )
}
