/*
 * Holds every argument of one renderPersonStatisticsScreen call so the call can be repeated later
 * as a two-argument function. The constructor captures fourteen values. invoke supplies the
 * remaining Composer and changed arguments, forwards everything by position and returns whatever
 * renderPersonStatisticsScreen returns. All captured fields are final, so every invoke repeats the
 * call with the same values.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.valvorix.common.common_models.domain.ViewRenderItems;
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader;
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposition entry of the person statistics screen. */
public final class PersonScreenComposableLambda implements Function2 {
    public final ListScrollPosition screenScrollState;
    public final Modifier modifier;
    public final ViewRenderItems items;
    public final StatefulBitmapLoader bitmapLoader;
    public final Function1 onEvent;
    public final Function2 itemContent;
    public final Function1 onItemSelected;
    public final Function0 onBack;
    public final Function0 onShare;
    public final Function0 onRetry;
    public final boolean loading;
    /**
     * changedFlags, changedFlagsExtra and defaultFlags are not read here. They go to
     * renderPersonStatisticsScreen unchanged, after the callbacks and loading.
     */
    public final int changedFlags;
    public final int changedFlagsExtra;
    public final int defaultFlags;

    /**
     * Stores each argument as given, with no null checks. Several parameters share a type: onEvent
     * and onItemSelected are both Function1, onBack, onShare and onRetry are all Function0, and
     * the three flags are all ints. A swapped argument at a call site therefore compiles and
     * silently sends a callback or flag to the wrong parameter.
     */
    public PersonScreenComposableLambda(ListScrollPosition screenScrollState, Modifier modifier, ViewRenderItems items, StatefulBitmapLoader bitmapLoader, Function1 onEvent, Function2 itemContent, Function1 onItemSelected, Function0 onBack, Function0 onShare, Function0 onRetry, boolean loading, int changedFlags, int changedFlagsExtra, int defaultFlags) {
        this.screenScrollState = screenScrollState;
        this.modifier = modifier;
        this.items = items;
        this.bitmapLoader = bitmapLoader;
        this.onEvent = onEvent;
        this.itemContent = itemContent;
        this.onItemSelected = onItemSelected;
        this.onBack = onBack;
        this.onShare = onShare;
        this.onRetry = onRetry;
        this.loading = loading;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // composer must be a Composer and changed an Integer. Any other type fails the cast with
        // ClassCastException.
        return TagPersonStatisticsScreenKt.renderPersonStatisticsScreen(this.screenScrollState, this.modifier, this.items, this.bitmapLoader, this.onEvent, this.itemContent, this.onItemSelected, this.onBack, this.onShare, this.onRetry, this.loading, this.changedFlags, this.changedFlagsExtra, this.defaultFlags, (Composer) composer, (Integer) changed);
    }
}
