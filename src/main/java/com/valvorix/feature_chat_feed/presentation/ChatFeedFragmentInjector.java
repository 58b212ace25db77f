/*
 * Sets the fragment's factoryCreator field to the given value, replacing whatever it held before.
 */
package com.valvorix.feature_chat_feed.presentation;

import dagger.Lazy;

public abstract class ChatFeedFragmentInjector {

    public static void inject(ChatFeedFragment fragment, Lazy factoryCreator) {
        fragment.factoryCreator = factoryCreator;
    }
}
