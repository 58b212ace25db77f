/*
 * Declares the analytics calls the chat feature reports, one per user action; nearly every value,
 * even counts, flags and durations, is passed as a preformatted string, so formatting is left to
 * the caller.
 */
package com.valvorix.feature_chat.domain.analytics;

public interface ChatAnalyticsTracker {

    void trackChatOpened(String source);

    void trackChatClosed(String timeSpent);

    void trackMessageSent(String messageType, String hasAttachments);

    void trackMessageDeleted(String chatId, String isOwnMessage);

    void trackMessageReported(String chatId);

    void trackReplyClicked(String source);

    void trackUserProfileClicked(String source, String userId);

    void trackEmojiSelected(String emoji, String context);

    void trackAttachmentAdded(String type, String count);

    void trackMessageLongPressed(String context);

    void trackInputFocused(String source);

    void trackScrolledToBottom(String trigger);

    /**
     * The only method here that takes a real boolean instead of a string.
     */
    void trackSubscriptionChanged(String chatId, boolean isSubscribed);
}
