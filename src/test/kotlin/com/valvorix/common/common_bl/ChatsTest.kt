/*
 * Checks the chats business layer built by ChatsComponent.getOrCreate over an in-memory
 * ChatSource. The unread badge interactor runs three times while the source's room map and down
 * flag change between calls. The other interactors are judged only by the lines they add to the
 * source's sent log. The expected list depends on call order: two successful badge reads, then
 * send, mark-read and delete. The failed read and the two calls that do not log add nothing.
 */
package com.valvorix.common.common_bl

import com.valvorix.common.common_bl.chats.di.ChatsBlComponent
import com.valvorix.common.common_bl.chats.di.ChatsComponent
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.chat.ChatMessageAuthor
import com.valvorix.common.common_models.domain.chat.ChatMessageModel
import com.valvorix.common.common_models.domain.chat.ChatModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.core.core_network.models.chats.ChatFeedData
import com.valvorix.core.core_network.models.chats.ChatPageResponse
import com.valvorix.core.core_network.models.chats.ChatRequest
import com.valvorix.core.core_network.models.chats.GetChatMessagesIntent
import com.valvorix.core.core_network.source.ChatSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatsTest {

    /** A chat server with the rooms of `rooms` (a room's last message read or not); records what is sent. */
    private class ChatServer : ChatSource {
        /**
         * Maps a room id to the state of its last message: null means no last message, true a read
         * one, false an unread one.
         */
        var rooms = mapOf<String, Boolean?>()
        var down = false
        val sent = mutableListOf<String>()
        override suspend fun leaveChat(appName: String): ChatFeedData {
            // It throws before logging, so a failed fetch leaves sent unchanged.
            if (down) error("no connection")
            sent += "chats of $appName"
            // Each room id also fills the ChatModel's third field, and a last message exists only
            // when the flag is non-null.
            return ChatFeedData(rooms.map { (id, read) -> ChatModel(id, false, id, read?.let { message(id, it) }, null, 0) })
        }
        override suspend fun createChat(chatRequest: ChatRequest) { sent += "send ${chatRequest.message} to ${chatRequest.chatId}" }
        override suspend fun sendChatMessage(chatId: String, messageId: String) { sent += "read $chatId up to $messageId" }
        override suspend fun loadChatMessages(intent: GetChatMessagesIntent) = ChatPageResponse(emptyList(), false, "", "")
        override fun loadChatUsers(chatId: String): Flow<ChatMessageModel> = flowOf(message("new", false))
        override suspend fun updateChatSettings(chatId: String, entityId: String) = ChatModel(chatId, false, entityId, null, null, 0)
        override suspend fun removeChat(messageId: String) { sent += "delete $messageId" }
        private fun message(id: String, read: Boolean) = ChatMessageModel(id, "hi", ChatMessageAuthor("a", "A", "", null), 0L, read, false, null)
    }

    @Test
    fun unreadBadgeFollowsTheLastMessagesAndChatActionsReachTheServer() = runBlocking {
        val server = ChatServer()
        val app = buildAppComponent()
        val chats = ChatsComponent.getOrCreate(object : ChatsBlComponent {
            override fun getChatsNetworkSource() = server
            override fun getResultHandler() = app.resultHandler
            override fun getAppTypeHolder() = app.appTypeHolder
        })
        val badge = chats.getCheckUserHasUnreadMessagesInAllChatsInteractor()

        // Only an empty room and a read room are present, so the badge is false; adding a room
        // whose last message is unread turns it true.
        server.rooms = mapOf("empty" to null, "old" to true)
        assertFalse(badge.execute().getOrThrow())
        server.rooms = mapOf("empty" to null, "old" to true, "fresh" to false)
        assertTrue(badge.execute().getOrThrow())
        server.down = true
        // The thrown error comes back as a Result2.Error value rather than escaping execute.
        assertTrue(badge.execute() is Result2.Error)

        // Going by the log, these three calls reach createChat, sendChatMessage and removeChat, in
        // that order.
        chats.getChatRequestSender().execute(ChatRequest("c1", "hello")).getOrThrow()
        chats.getChatPairSearcher().execute("c1", "m9").getOrThrow()
        chats.getChatByIdProvider().execute("m9").getOrThrow()
        // The membership loader returns the ChatModel from updateChatSettings, which echoes the
        // chat id "c1" and logs nothing.
        assertEquals("c1", chats.getChatMembershipLoader().execute("c1", "match1").getOrThrow().id)
        assertEquals(
            listOf("chats of ${app.appTypeHolder.getAppName()}", "chats of ${app.appTypeHolder.getAppName()}", "send hello to c1", "read c1 up to m9", "delete m9"),
            server.sent,
        )
    }
}
