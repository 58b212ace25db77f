/*
 * Captures one match header UI model, a bitmap loader, a title string, two int flags and the
 * header's callbacks and slot functions, then forwards them to
 * MatchHeaderViewsKt.updateMatchHeaderContent whenever it is invoked with a Composer and an
 * Integer. Nothing runs at construction. Each invoke call reuses the stored values, so a change to
 * the match data needs a new instance.
 */
package com.valvorix.features.match.feature_match_header.presentation.compose;

import androidx.compose.runtime.Composer;

import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader;
import com.valvorix.features.match.feature_match_header.presentation.models.MatchHeaderUIModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MatchHeaderOverlayContent implements Function2 {

    public final MatchHeaderUIModel matchData;
    public final StatefulBitmapLoader bitmapProvider;
    public final String title;
    public final Function0 onClick;
    public final Function2 leadingContent;
    public final Function1 onShareClick;
    public final Function1 onCalendarClick;
    public final Function2 trailingContent;
    public final Function1 onTabSelect;
    public final Function1 onMatchClick;
    public final Function0 onRetryClick;
    /**
     * In this class onRefresh takes one argument and onDismiss takes none, and both are forwarded
     * with exactly these arities.
     */
    public final Function1 onRefresh;
    public final Function1 onSubscribe;
    public final Function0 onDismiss;
    /**
     * changedBits and defaultBits are stored only to be handed on to updateMatchHeaderContent, and
     * this class never interprets them.
     */
    public final int changedBits;
    public final int defaultBits;

    public MatchHeaderOverlayContent(MatchHeaderUIModel matchData, StatefulBitmapLoader bitmapProvider, String title, Function0 onClick, Function2 leadingContent, Function1 onShareClick, Function1 onCalendarClick, Function2 trailingContent, Function1 onTabSelect, Function1 onMatchClick, Function0 onRetryClick, Function1 onRefresh, Function1 onSubscribe, Function0 onDismiss, int changedBits, int defaultBits) {
        this.matchData = matchData;
        this.bitmapProvider = bitmapProvider;
        this.title = title;
        this.onClick = onClick;
        this.leadingContent = leadingContent;
        this.onShareClick = onShareClick;
        this.onCalendarClick = onCalendarClick;
        this.trailingContent = trailingContent;
        this.onTabSelect = onTabSelect;
        this.onMatchClick = onMatchClick;
        this.onRetryClick = onRetryClick;
        this.onRefresh = onRefresh;
        this.onSubscribe = onSubscribe;
        this.onDismiss = onDismiss;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The order must mirror updateMatchHeaderContent's parameter list, because similar
        // function types would compile in the wrong slot. A composer that is not a Composer, or a
        // changed value that is not an Integer, throws ClassCastException.
        return MatchHeaderViewsKt.updateMatchHeaderContent(matchData, bitmapProvider, title, onClick, leadingContent, onShareClick, onCalendarClick, trailingContent, onTabSelect, onMatchClick, onRetryClick, onRefresh, onSubscribe, this.onDismiss, changedBits, defaultBits, (Composer) composer, (Integer) changed);
    }
}
