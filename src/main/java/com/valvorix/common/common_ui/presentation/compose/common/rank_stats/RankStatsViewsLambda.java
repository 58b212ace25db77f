/*
 * Captures the arguments of one rank stats view call, including a bitmap loader, modifier, content
 * slot, stats item, three callbacks and two int flag words, so the view can be called again with
 * the same values. Each invoke forwards all nine fields, then the composer and force value, to
 * recomposeRankStatsView and returns its result.
 */
package com.valvorix.common.common_ui.presentation.compose.common.rank_stats;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader;
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Recompose callback for the rank stats view.
public final class RankStatsViewsLambda implements Function2 {
    public final StatefulBitmapLoader bitmapProvider;
    public final Modifier modifier;
    public final Function3 content;
    public final RankStatsItem statsModel;
    public final Function1 onClick;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    /**
     * Both flag words are stored as given and forwarded unchanged on every invoke, so each
     * recompose sees the flags of the first call.
     */
    public final int changed;
    public final int changedFlags;

    public RankStatsViewsLambda(
        StatefulBitmapLoader bitmapProvider,
        Modifier modifier,
        Function3 content,
        RankStatsItem statsModel,
        Function1 onClick,
        Function1 onSelect,
        Function0 onDismiss,
        int changed,
        int changedFlags
    ) {
        this.bitmapProvider = bitmapProvider;
        this.modifier = modifier;
        this.content = content;
        this.statsModel = statsModel;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object force) {
        // force is cast to Integer, not unboxed here, so a non-Integer argument throws
        // ClassCastException.
        return RankStatsViewsKt.recomposeRankStatsView(this.bitmapProvider, this.modifier, this.content, this.statsModel, this.onClick, this.onSelect, this.onDismiss, this.changed, this.changedFlags, (Composer) composer, (Integer) force);
    }
}
