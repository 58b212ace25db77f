/*
 * Declares how a content item's subscription is changed and how the outcome is published. It also
 * provides static helpers that fill in default arguments and then forward the call to an instance.
 * changeSubscriptionStatus follows the coroutine convention: it takes a Continuation and returns
 * either its result or a suspension marker as Object. The DefaultImpls helpers do no work of their
 * own.
 */
package com.valvorix.core.core_content_subscriptions.domain.interactor;

import com.valvorix.common.common_models.domain.ContentType;
import com.valvorix.common.common_models.domain.content_subscriptions.ContentSubscriptionResult;

import kotlin.coroutines.Continuation;

public interface ContentSubscriptionManager {
    void publishSubscriptionResult(String contentId, ContentType contentType, String contentName, ContentSubscriptionResult result);

    Object changeSubscriptionStatus(String contentId, ContentType contentType, boolean subscribe, String contentName, Continuation continuation);


    // Each set bit in the mask makes the matching argument fall back to its default value.
    abstract class DefaultImpls {
        /**
         * Bit 1 resets contentId and bit 4 resets contentName to an empty string. Bits 2 and 8 are
         * ignored, so mask 5 clears both strings and leaves contentType and the result unchanged.
         */
        public static void publishSubscriptionResult$default(ContentSubscriptionManager contentSubscriptionManager, String contentId, ContentType contentType, String contentName, ContentSubscriptionResult contentSubscriptionResult, int mask, Object handler) {
            // A non-null handler is always rejected, so these helpers can only be used for plain
            // calls on an instance.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: publishSubscriptionResult");
            }
            if ((mask & 1) != 0) {
                contentId = "";
            }
            if ((mask & 4) != 0) {
                contentName = "";
            }
            contentSubscriptionManager.publishSubscriptionResult(contentId, contentType, contentName, contentSubscriptionResult);
        }

        /**
         * Only bit 8, the fourth argument contentName, is honored. For example, mask 8 forwards an
         * empty name, while the id, type, flag and continuation pass through unchanged.
         */
        public static Object changeSubscriptionStatus$default(ContentSubscriptionManager contentSubscriptionManager, String contentId, ContentType contentType, boolean subscribe, String contentName, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: changeSubscriptionStatus");
            }
            if ((mask & 8) != 0) {
                contentName = "";
            }
            return contentSubscriptionManager.changeSubscriptionStatus(contentId, contentType, subscribe, contentName, continuation);
        }
    }
}
