/*
 * Captures the arguments of buildLazyList so the list content can be built later from a single
 * scope argument. invoke passes the eight fields in declaration order, appends the LazyListScope
 * it receives, and returns the result of buildLazyList.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.compose;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.valvorix.common.common_models.domain.ViewRenderItems;
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Content builder of the person statistics list. */
public final class PersonScreenLambda implements Function1 {
    public final ViewRenderItems items;
    public final Modifier modifier;
    public final StatefulBitmapLoader bitmapLoader;
    public final Function1 onEvent;
    public final Function0 onRefresh;
    public final ScrollState scrollState;
    /**
     * Only the reference is held. A value set on this MutableState is seen by every holder of the
     * same instance, including each later invoke.
     */
    public final MutableState stateHolder;
    public final Function2 itemContent;

    /**
     * Arguments are stored without checks. invoke forwards them by position, so any reorder of the
     * fields must be matched in the buildLazyList call.
     */
    public PersonScreenLambda(ViewRenderItems items, Modifier modifier, StatefulBitmapLoader bitmapLoader, Function1 onEvent, Function0 onRefresh, ScrollState scrollState, MutableState stateHolder, Function2 itemContent) {
        this.items = items;
        this.modifier = modifier;
        this.bitmapLoader = bitmapLoader;
        this.onEvent = onEvent;
        this.onRefresh = onRefresh;
        this.scrollState = scrollState;
        this.stateHolder = stateHolder;
        this.itemContent = itemContent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        // The argument must be a LazyListScope, otherwise the cast throws ClassCastException before
        // buildLazyList runs.
        return TagPersonStatisticsScreenKt.buildLazyList(this.items, this.modifier, this.bitmapLoader, this.onEvent, this.onRefresh, this.scrollState, this.stateHolder, this.itemContent, (LazyListScope) scope);
    }
}
