/*
 * Holds every argument of one ChatFeedScreenEntry call so that call can be repeated later. The
 * constructor captures the screen state, the list scroll state, six callbacks and two int flags,
 * and invoke replays them together with the composer and flag value it receives. All fields are
 * final, so each replay uses exactly the values captured at construction, and different state
 * needs a new instance.
 */
package com.valvorix.feature_chat_feed.presentation.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import com.valvorix.feature_chat_feed.presentation.state.ChatFeedScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatFeedScreenContent implements Function2 {
    public final Function0 onLoadMore;
    public final Function0 onRefresh;
    public final Function0 onReply;
    public final Function0 onRetry;
    public final Function0 onScrollToBottom;
    public final LazyListState listState;
    public final ChatFeedScreenState state;
    public final Function1 onMessageClick;
    public final int changed;
    public final int defaults;

    /**
     * Parameter order here matches the argument order used in invoke, not the field declaration
     * order, so keep the two in step when adding or moving a callback.
     */
    public ChatFeedScreenContent(ChatFeedScreenState state, LazyListState listState, Function0 onRetry, Function0 onLoadMore, Function1 onMessageClick, Function0 onRefresh, Function0 onScrollToBottom, Function0 onReply, int changed, int defaults) {
        this.state = state;
        this.listState = listState;
        this.onRetry = onRetry;
        this.onLoadMore = onLoadMore;
        this.onMessageClick = onMessageClick;
        this.onRefresh = onRefresh;
        this.onScrollToBottom = onScrollToBottom;
        this.onReply = onReply;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        return ChatFeedScreenKt.ChatFeedScreenEntry(this.state, this.listState, this.onRetry, this.onLoadMore, this.onMessageClick, this.onRefresh, this.onScrollToBottom, this.onReply, this.changed, this.defaults, (Composer) composer, (Integer) changedFlags);
    }
}
