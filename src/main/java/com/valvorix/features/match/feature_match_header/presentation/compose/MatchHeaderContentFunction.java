/*
 * Captures a screen state, a bitmap loader, two int flags and a set of callbacks and slot
 * functions, then replays them into MatchHeaderViewsKt.updateMatchHeaderScreen each time it is
 * invoked with a Composer and an Integer. The constructor only stores its arguments and computes
 * nothing. Every invoke call therefore reuses the same captured values, and the instance can be
 * passed wherever a two-argument Kotlin function is expected.
 */
package com.valvorix.features.match.feature_match_header.presentation.compose;

import androidx.compose.runtime.Composer;

import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader;
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MatchHeaderContentFunction implements Function2 {

    public final MatchHeaderScreenState state;
    public final Function0 onBackClick;
    public final Function1 onTabSelect;
    public final Function1 onMatchClick;
    public final Function1 onShareClick;
    public final Function1 onCalendarClick;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function0 onRetryClick;
    public final Function0 onRefresh;
    public final Function1 onSubscribe;
    public final Function1 onDismiss;
    public final Function0 onTimerTick;
    public final StatefulBitmapLoader bitmapProvider;
    /**
     * changedBits and defaultBits are passed unchanged to updateMatchHeaderScreen along with the
     * Integer argument of invoke; this class never reads or alters them.
     */
    public final int changedBits;
    public final int defaultBits;

    public MatchHeaderContentFunction(MatchHeaderScreenState state, Function0 onBackClick, Function1 onTabSelect, Function1 onMatchClick, Function1 onShareClick, Function1 onCalendarClick, Function2 leadingContent, Function2 trailingContent, Function0 onRetryClick, Function0 onRefresh, Function1 onSubscribe, Function1 onDismiss, Function0 onTimerTick, StatefulBitmapLoader bitmapProvider, int changedBits, int defaultBits) {
        this.state = state;
        this.onBackClick = onBackClick;
        this.onTabSelect = onTabSelect;
        this.onMatchClick = onMatchClick;
        this.onShareClick = onShareClick;
        this.onCalendarClick = onCalendarClick;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.onRetryClick = onRetryClick;
        this.onRefresh = onRefresh;
        this.onSubscribe = onSubscribe;
        this.onDismiss = onDismiss;
        this.onTimerTick = onTimerTick;
        this.bitmapProvider = bitmapProvider;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Arguments are positional and several share a function type, so this order must match
        // updateMatchHeaderScreen exactly. The casts throw ClassCastException if composer is not a
        // Composer or changed is not an Integer.
        return MatchHeaderViewsKt.updateMatchHeaderScreen(state, onBackClick, onTabSelect, onMatchClick, onShareClick, onCalendarClick, leadingContent, trailingContent, onRetryClick, onRefresh, onSubscribe, onDismiss, onTimerTick, this.bitmapProvider, changedBits, defaultBits, (Composer) composer, (Integer) changed);
    }
}
