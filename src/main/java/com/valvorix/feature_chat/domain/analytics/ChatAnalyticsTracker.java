/*
 * Declares the analytics calls the chat feature reports, one per user action; each takes the chat
 * (match) id, and message actions also the message id.
 */
package com.valvorix.feature_chat.domain.analytics;

public interface ChatAnalyticsTracker {

    void trackToLatestComments(String matchId);

    void trackUnreadComments(String matchId);

    void trackCancelReply(String matchId, String messageId);

    void trackSendReply(String matchId, String messageId);

    void trackWriteOnChat(String matchId);

    void trackSendComment(String matchId);

    void trackSendComplain(String matchId, String messageId);

    void trackToMoreActions(String matchId, String messageId);

    void trackDeleteComment(String matchId, String messageId);

    void trackSendingError(String matchId);

    void trackNoChats(String matchId);

    void trackMaxSymbLimitReached(String matchId);

    void trackChatScreen(String matchId, boolean isFinished);
}
