package com.valvorix.feature_chat_feed.presentation.state

sealed interface ChatFeedSideEffect {
    /** Reselecting the chats tab scrolls the list back to the top. */
    data object ScrollToTop : ChatFeedSideEffect
}
