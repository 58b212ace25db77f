/*
 * Follows the same replay pattern as ChatScreenComposable, for the message-thread part of the
 * screen. It stores a ChatItemList, a Modifier, the list and input states and the thread
 * callbacks. On invoke it forwards them, together with the given composer and changed value, to
 * ChatScreenKt.MessageThreadRecompose.
 */
package com.valvorix.feature_chat.presentation.screen.chat.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.valvorix.feature_chat.presentation.screen.chat.state.ChatItemList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatSectionComposable implements Function2 {
    /**
     * The item list captured at construction; every replay renders this same reference.
     */
    public final ChatItemList state;
    /**
     * Forwarded exactly as given; this holder adds nothing to it.
     */
    public final Modifier modifier;
    public final LazyListState listState;
    public final MutableState messageInputState;
    /**
     * Here onBackClick and onSendClick take one argument and onDeleteClick takes none, unlike the
     * same-named fields of ChatScreenComposable, so callbacks cannot be moved between the two
     * holders unchanged.
     */
    public final Function1 onBackClick;
    public final Function1 onSendClick;
    public final Function2 contentSlot;
    public final Function1 onTextChanged;
    public final Function0 onAttachClick;
    public final Function0 onEmojiClick;
    public final Function1 onLongPress;
    public final Function0 onDeleteClick;
    public final Function1 onEditClick;
    public final Function1 onCopyClick;
    public final Function1 onReplyClick;
    public final State lazyStateHolder;
    public final Function1 onItemVisible;
    public final Function0 onScrollToEnd;
    public final Function0 onRefresh;
    public final Function1 onFirstVisibleChange;
    /**
     * A one-argument function here, whereas ChatScreenComposable holds a no-argument one.
     */
    public final Function1 onPinClick;
    /**
     * Stored ints forwarded unchanged beside the per-call changed value.
     */
    public final int changedFlags;
    public final int changedFlagsExtra;
    public final int defaultFlags;

    /**
     * Parameters are positional and many have identical raw types, so a reordering still compiles
     * but wires the wrong callback; keep the order aligned with MessageThreadRecompose.
     */
    public ChatSectionComposable(
        ChatItemList state,
        Modifier modifier,
        LazyListState listState,
        MutableState messageInputState,
        Function1 onBackClick,
        Function1 onSendClick,
        Function2 contentSlot,
        Function1 onTextChanged,
        Function0 onAttachClick,
        Function0 onEmojiClick,
        Function1 onLongPress,
        Function0 onDeleteClick,
        Function1 onEditClick,
        Function1 onCopyClick,
        Function1 onReplyClick,
        State lazyStateHolder,
        Function1 onItemVisible,
        Function0 onScrollToEnd,
        Function0 onRefresh,
        Function1 onFirstVisibleChange,
        Function1 onPinClick,
        int changedFlags,
        int changedFlagsExtra,
        int defaultFlags
    ) {
        this.state = state;
        this.modifier = modifier;
        this.listState = listState;
        this.messageInputState = messageInputState;
        this.onBackClick = onBackClick;
        this.onSendClick = onSendClick;
        this.contentSlot = contentSlot;
        this.onTextChanged = onTextChanged;
        this.onAttachClick = onAttachClick;
        this.onEmojiClick = onEmojiClick;
        this.onLongPress = onLongPress;
        this.onDeleteClick = onDeleteClick;
        this.onEditClick = onEditClick;
        this.onCopyClick = onCopyClick;
        this.onReplyClick = onReplyClick;
        this.lazyStateHolder = lazyStateHolder;
        this.onItemVisible = onItemVisible;
        this.onScrollToEnd = onScrollToEnd;
        this.onRefresh = onRefresh;
        this.onFirstVisibleChange = onFirstVisibleChange;
        this.onPinClick = onPinClick;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Returns MessageThreadRecompose's result; the captured values go first in constructor
        // order, then the composer and the changed value.
        return ChatScreenKt.MessageThreadRecompose(
            this.state,
            this.modifier,
            this.listState,
            this.messageInputState,
            this.onBackClick,
            this.onSendClick,
            this.contentSlot,
            this.onTextChanged,
            this.onAttachClick,
            this.onEmojiClick,
            this.onLongPress,
            this.onDeleteClick,
            this.onEditClick,
            this.onCopyClick,
            this.onReplyClick,
            this.lazyStateHolder,
            this.onItemVisible,
            this.onScrollToEnd,
            this.onRefresh,
            this.onFirstVisibleChange,
            this.onPinClick,
            this.changedFlags,
            this.changedFlagsExtra,
            this.defaultFlags,
            (Composer) composer,
            ((Integer) changed).intValue()
        );
    }
}
