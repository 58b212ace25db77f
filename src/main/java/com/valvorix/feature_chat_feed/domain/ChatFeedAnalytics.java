/*
 * Declares one contract: a refresh call that takes no arguments and returns nothing.
 */
package com.valvorix.feature_chat_feed.domain;

public interface ChatFeedAnalytics {

    void trackPremiumClick();
}
