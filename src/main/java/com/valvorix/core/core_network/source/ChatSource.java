package com.valvorix.core.core_network.source;

import com.valvorix.core.core_network.models.chats.ChatRequest;
import com.valvorix.core.core_network.models.chats.GetChatMessagesIntent;

import kotlin.coroutines.Continuation;

/**
 * Suspending chat calls; message loading uses a GetChatMessagesIntent, creation a ChatRequest, and
 * the rest plain string ids.
 */
public interface ChatSource {
    Object loadChatMessages(GetChatMessagesIntent messages, Continuation continuation);

    Object loadChat(String chatId, Continuation continuation);

    Object loadChatUsers(String chatId, Continuation continuation);

    Object sendChatMessage(String id, String message, Continuation continuation);

    Object leaveChat(String id, Continuation continuation);

    Object createChat(ChatRequest chatRequest, Continuation continuation);

    Object updateChatSettings(String id, String value, Continuation continuation);
}
