/*
 * Captures every argument of one chat-screen composable call so that the call can be replayed. The
 * object is a two-argument Kotlin function: when invoked with a composer and a changed value, it
 * forwards all stored values plus those two arguments to ChatScreenKt.ChatScreenRecompose. The
 * state, list state, input state and callbacks are fixed at construction; only the composer and
 * the changed value vary from call to call. Nothing is copied or validated, so a replay uses
 * exactly the references that were captured.
 */
package com.valvorix.feature_chat.presentation.screen.chat.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.valvorix.feature_chat.presentation.screen.chat.state.ChatRenderState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatScreenComposable implements Function2 {
    /**
     * Every replay uses this same reference, so it renders the state captured at construction, not
     * a newer one.
     */
    public final ChatRenderState state;
    public final LazyListState listState;
    public final MutableState messageInputState;
    public final Function0 onBackClick;
    public final Function0 onReportClick;
    public final Function0 onRetryClick;
    public final Function0 onLoadMoreClick;
    public final Function1 onMessageClick;
    public final Function1 onAvatarClick;
    public final Function1 onLinkClick;
    /**
     * contentSlot is itself a two-argument function and is passed through untouched, like the
     * callbacks.
     */
    public final Function2 contentSlot;
    public final Function0 onSendClick;
    public final Function1 onTextChanged;
    public final Function0 onAttachClick;
    public final Function0 onEmojiClick;
    public final Function1 onLongPress;
    public final Function1 onDeleteClick;
    public final Function1 onEditClick;
    public final Function1 onCopyClick;
    public final Function0 onScrollToEnd;
    public final Function1 onReplyClick;
    public final Function0 onDismissClick;
    public final Function1 onItemVisible;
    public final Function0 onRefresh;
    public final Function0 onPinClick;
    public final State lazyStateHolder;
    public final Function1 onFirstVisibleChange;
    /**
     * These three ints are stored at construction and forwarded unchanged, separately from the
     * changed argument that invoke receives.
     */
    public final int changedFlags;
    public final int changedFlagsExtra;
    public final int defaultFlags;

    /**
     * Parameters are positional and many share a raw function type, so swapping two callbacks of
     * the same arity still compiles; keep the order aligned with ChatScreenRecompose.
     */
    public ChatScreenComposable(
        ChatRenderState state,
        LazyListState listState,
        MutableState messageInputState,
        Function0 onBackClick,
        Function0 onReportClick,
        Function0 onRetryClick,
        Function0 onLoadMoreClick,
        Function1 onMessageClick,
        Function1 onAvatarClick,
        Function1 onLinkClick,
        Function2 contentSlot,
        Function0 onSendClick,
        Function1 onTextChanged,
        Function0 onAttachClick,
        Function0 onEmojiClick,
        Function1 onLongPress,
        Function1 onDeleteClick,
        Function1 onEditClick,
        Function1 onCopyClick,
        Function0 onScrollToEnd,
        Function1 onReplyClick,
        Function0 onDismissClick,
        Function1 onItemVisible,
        Function0 onRefresh,
        Function0 onPinClick,
        State lazyStateHolder,
        Function1 onFirstVisibleChange,
        int changedFlags,
        int changedFlagsExtra,
        int defaultFlags
    ) {
        this.state = state;
        this.listState = listState;
        this.messageInputState = messageInputState;
        this.onBackClick = onBackClick;
        this.onReportClick = onReportClick;
        this.onRetryClick = onRetryClick;
        this.onLoadMoreClick = onLoadMoreClick;
        this.onMessageClick = onMessageClick;
        this.onAvatarClick = onAvatarClick;
        this.onLinkClick = onLinkClick;
        this.contentSlot = contentSlot;
        this.onSendClick = onSendClick;
        this.onTextChanged = onTextChanged;
        this.onAttachClick = onAttachClick;
        this.onEmojiClick = onEmojiClick;
        this.onLongPress = onLongPress;
        this.onDeleteClick = onDeleteClick;
        this.onEditClick = onEditClick;
        this.onCopyClick = onCopyClick;
        this.onScrollToEnd = onScrollToEnd;
        this.onReplyClick = onReplyClick;
        this.onDismissClick = onDismissClick;
        this.onItemVisible = onItemVisible;
        this.onRefresh = onRefresh;
        this.onPinClick = onPinClick;
        this.lazyStateHolder = lazyStateHolder;
        this.onFirstVisibleChange = onFirstVisibleChange;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Returns whatever ChatScreenRecompose returns; the captured values go first in
        // constructor order, followed by the two per-call values.
        return ChatScreenKt.ChatScreenRecompose(
            this.state,
            this.listState,
            this.messageInputState,
            this.onBackClick,
            this.onReportClick,
            this.onRetryClick,
            this.onLoadMoreClick,
            this.onMessageClick,
            this.onAvatarClick,
            this.onLinkClick,
            this.contentSlot,
            this.onSendClick,
            this.onTextChanged,
            this.onAttachClick,
            this.onEmojiClick,
            this.onLongPress,
            this.onDeleteClick,
            this.onEditClick,
            this.onCopyClick,
            this.onScrollToEnd,
            this.onReplyClick,
            this.onDismissClick,
            this.onItemVisible,
            this.onRefresh,
            this.onPinClick,
            this.lazyStateHolder,
            this.onFirstVisibleChange,
            this.changedFlags,
            this.changedFlagsExtra,
            this.defaultFlags,
            (Composer) composer,
            ((Integer) changed).intValue()
        );
    }
}
