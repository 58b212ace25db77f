/*
 * Empty abstract class; it declares no members for subclasses to inherit.
 */
package com.valvorix.feature_chat_feed.di;

public abstract class ChatFeedComponentBase {}
