/*
 * Turns chat screen actions into calls on the injected AnalyticsTracker. Every method builds one
 * event object from the match id, plus the message id for actions on a single message, and passes
 * it on. Only trackChatScreen branches: finished matches are reported as a screen and others as a
 * page view event. Nothing is stored between calls.
 */
package com.valvorix.feature_chat.domain.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.ChatAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.MatchChatScreenAnalytics
import com.valvorix.feature_chat.domain.analytics.model.CancelReplyEvent
import com.valvorix.feature_chat.domain.analytics.model.ChatPageViewEvent
import com.valvorix.feature_chat.domain.analytics.model.DeleteCommentEvent
import com.valvorix.feature_chat.domain.analytics.model.MaxSymbLimitReachedEvent
import com.valvorix.feature_chat.domain.analytics.model.NoChatsEvent
import com.valvorix.feature_chat.domain.analytics.model.SendCommentEvent
import com.valvorix.feature_chat.domain.analytics.model.SendComplainEvent
import com.valvorix.feature_chat.domain.analytics.model.SendReplyEvent
import com.valvorix.feature_chat.domain.analytics.model.SendingErrorEvent
import com.valvorix.feature_chat.domain.analytics.model.ToLatestCommentsEvent
import com.valvorix.feature_chat.domain.analytics.model.ToMoreActionsEvent
import com.valvorix.feature_chat.domain.analytics.model.UnreadCommentsEvent
import com.valvorix.feature_chat.domain.analytics.model.WriteOnChatEvent

/**
 * Each method sends exactly one event whose value carries the match id, or "matchId_messageId" for
 * message actions.
 */
class FeatureChatAnalyticsImpl(
    private val analytics: AnalyticsTracker
) : ChatAnalyticsTracker {

    /**
     * Sent as a to_latest_comments click.
     */
    override fun trackToLatestComments(matchId: String) {
        analytics.trackEvent(ToLatestCommentsEvent(id = matchId))
    }

    /**
     * Reported as an unread_comments view, not a click.
     */
    override fun trackUnreadComments(matchId: String) {
        analytics.trackEvent(UnreadCommentsEvent(id = matchId))
    }

    /**
     * For matchId "12" and messageId "7" the sent value is "12_7".
     */
    override fun trackCancelReply(matchId: String, messageId: String) {
        analytics.trackEvent(CancelReplyEvent(id = matchId, messageId = messageId))
    }

    /**
     * For match 3 and message 9, the send_reply value is 3_9.
     */
    override fun trackSendReply(matchId: String, messageId: String) {
        analytics.trackEvent(SendReplyEvent(id = matchId, messageId = messageId))
    }

    /**
     * write_on_chat click whose value is the bare match id.
     */
    override fun trackWriteOnChat(matchId: String) {
        analytics.trackEvent(WriteOnChatEvent(id = matchId))
    }

    override fun trackSendComment(matchId: String) {
        analytics.trackEvent(SendCommentEvent(id = matchId))
    }

    /**
     * send_complain click keyed by both ids joined with an underscore.
     */
    override fun trackSendComplain(matchId: String, messageId: String) {
        analytics.trackEvent(SendComplainEvent(id = matchId, messageId = messageId))
    }

    /**
     * to_more_actions click; its value has the same matchId_messageId form.
     */
    override fun trackToMoreActions(matchId: String, messageId: String) {
        analytics.trackEvent(ToMoreActionsEvent(id = matchId, messageId = messageId))
    }

    /**
     * delete_comment click, again valued matchId_messageId.
     */
    override fun trackDeleteComment(matchId: String, messageId: String) {
        analytics.trackEvent(DeleteCommentEvent(id = matchId, messageId = messageId))
    }

    /**
     * sending_error is a view event, not a click.
     */
    override fun trackSendingError(matchId: String) {
        analytics.trackEvent(SendingErrorEvent(id = matchId))
    }

    /**
     * no_chats view whose value is only the match id.
     */
    override fun trackNoChats(matchId: String) {
        analytics.trackEvent(NoChatsEvent(id = matchId))
    }

    /**
     * max_symb_limit_reached view whose value is only the match id.
     */
    override fun trackMaxSymbLimitReached(matchId: String) {
        analytics.trackEvent(MaxSymbLimitReachedEvent(id = matchId))
    }

    override fun trackChatScreen(matchId: String, isFinished: Boolean) {
        // Finished matches go through trackScreen, with the match id as the chat parameter,
        // instead of trackEvent.
        if (isFinished) {
            analytics.trackScreen(MatchChatScreenAnalytics(ChatAnalyticsParam(chat = matchId)))
        } else {
            // Unfinished matches send a chat_page view whose value is the match id alone.
            analytics.trackEvent(ChatPageViewEvent(id = matchId))
        }
    }

}
