/*
 * Compose helpers for remembered UI state and resources. rememberSavableLazyListState keeps a
 * list's first visible index and offset in two saveable int states and seeds a LazyListState from
 * them. It also registers a dispose callback that copies the list's live position back into those
 * states. rememberSizeMutableState remembers one size state per call site, and
 * adaptiveIconPainterResource turns an adaptive icon into a bitmap painter where the platform has
 * that drawable type.
 */
package com.valvorix.common.common_ui.presentation.compose.extensions;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.graphics.drawable.DrawableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class CommonComposeFunctions {
    /**
     * These six helpers give the index and offset states their own create, get and set functions;
     * both kinds are plain MutableIntState.
     */
    private static final MutableIntState createFirstIndexState(int initialValue) {
        return SnapshotIntStateKt.mutableIntStateOf(initialValue);
    }

    private static final int getFirstIndexValue(MutableIntState state) {
        return state.getIntValue();
    }

    private static final void setFirstIndexValue(MutableIntState state, int value) {
        state.setIntValue(value);
    }

    private static final MutableIntState createScrollOffsetState(int initialValue) {
        return SnapshotIntStateKt.mutableIntStateOf(initialValue);
    }

    private static final int getScrollOffsetValue(MutableIntState state) {
        return state.getIntValue();
    }

    private static final void setScrollOffsetValue(MutableIntState state, int value) {
        state.setIntValue(value);
    }

    /**
     * Returns the remembered LazyListState; defaults bit 1 drops the given index and bit 2 drops
     * the given offset, using 0 in their place.
     */
    public static final LazyListState rememberSavableLazyListState(int firstVisibleItemIndex, int firstVisibleItemScrollOffset, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(1380347524);
        // For example defaults 3 ignores both arguments and starts at index 0, offset 0.
        int initialIndex = (defaults & 1) != 0 ? 0 : firstVisibleItemIndex;
        int initialOffset = (defaults & 2) != 0 ? 0 : firstVisibleItemScrollOffset;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1380347524, changed, -1, "com.valvorix.common.common_ui.presentation.compose.extensions.rememberSavableLazyListState (CommonComposeFunctions.kt:41)");
        }
        // rememberSaveable gets no inputs, so the stored state is kept and restored across
        // recreation and is not reset by a later change of initialIndex; the factory only runs
        // when nothing is stored.
        Object[] indexInputs = new Object[0];
        composer.startReplaceGroup(-1639645678);
        // Bits 14 of changed describe initialIndex. The factory is rebuilt when that group equals
        // 4 or when changed(initialIndex) reports a change.
        boolean indexChanged = (((changed & 14) ^ 6) > 4 && composer.changed(initialIndex)) || (changed & 6) == 4;
        Object indexFactory = composer.rememberedValue();
        if (indexChanged || indexFactory == Composer.Companion.getEmpty()) {
            indexFactory = (Function0) () -> createFirstIndexState(initialIndex);
            composer.updateRememberedValue(indexFactory);
        }
        composer.endReplaceGroup();
        MutableIntState firstIndexState = (MutableIntState) RememberSaveableKt.rememberSaveable(indexInputs, null, null, (Function0) indexFactory, composer, 0, 6);
        Object[] offsetInputs = new Object[0];
        composer.startReplaceGroup(-1639641895);
        // Bits 112 of changed describe initialOffset. With 16 in that field the check is skipped
        // and the factory kept, and with 32 it is rebuilt. With 0, composer.changed(initialOffset)
        // decides, since 0 ^ 48 = 48 exceeds 32.
        boolean offsetChanged = (((changed & 112) ^ 48) > 32 && composer.changed(initialOffset)) || (changed & 48) == 32;
        Object offsetFactory = composer.rememberedValue();
        if (offsetChanged || offsetFactory == Composer.Companion.getEmpty()) {
            offsetFactory = (Function0) () -> createScrollOffsetState(initialOffset);
            composer.updateRememberedValue(offsetFactory);
        }
        composer.endReplaceGroup();
        MutableIntState scrollOffsetState = (MutableIntState) RememberSaveableKt.rememberSaveable(offsetInputs, null, null, (Function0) offsetFactory, composer, 0, 6);
        // The saved index and offset are read here and passed as the initial values of the list
        // state.
        LazyListState state = LazyListStateKt.rememberLazyListState(getFirstIndexValue(firstIndexState), getScrollOffsetValue(scrollOffsetState), composer, 0, 0);
        composer.startReplaceGroup(-1639633241);
        // Non-short-circuit | makes all three composer.changed calls run on every pass, and the
        // callback is rebuilt when any of the three objects differs from the last pass.
        boolean disposeChanged = composer.changed(firstIndexState) | composer.changed(state) | composer.changed(scrollOffsetState);
        Object onDispose = composer.rememberedValue();
        if (disposeChanged || onDispose == Composer.Companion.getEmpty()) {
            onDispose = (Function0) () -> saveScrollPosition(state, firstIndexState, scrollOffsetState);
            composer.updateRememberedValue(onDispose);
        }
        composer.endReplaceGroup();
        // The callback handed to OnDispose copies the list's current first visible index and
        // scroll offset into the two saveable states that seed the list state above.
        LifecycleExtensionsKt.OnDispose((Function0) onDispose, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return state;
    }

    // Stores the current scroll position so it survives recreation
    private static final Unit saveScrollPosition(LazyListState lazyListState, MutableIntState firstIndexState, MutableIntState scrollOffsetState) {
        // Index is written before offset, both read from the same LazyListState; Unit.INSTANCE is
        // returned so this can serve as a Function0 body.
        setFirstIndexValue(firstIndexState, lazyListState.getFirstVisibleItemIndex());
        setScrollOffsetValue(scrollOffsetState, lazyListState.getFirstVisibleItemScrollOffset());
        return Unit.INSTANCE;
    }

    /**
     * Remembers one MutableState per call site with no keys, so it is created on the first
     * composition only, starting at a zero by zero IntSize, and the same object is returned
     * afterwards.
     */
    public static final MutableState rememberSizeMutableState(Composer composer, int changed) {
        composer.startReplaceGroup(1087944991);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1087944991, changed, -1, "com.valvorix.common.common_ui.presentation.compose.extensions.rememberSizeMutableState (CommonComposeFunctions.kt:28)");
        }
        composer.startReplaceGroup(-488915796);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            Object newState = SnapshotStateKt.mutableStateOf$default(androidx.compose.ui.unit.IntSize.b(androidx.compose.ui.unit.IntSizeKt.IntSize(0, 0)), null, 2, null);
            composer.updateRememberedValue(newState);
            remembered = newState;
        }
        MutableState sizeState = (MutableState) remembered;
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return sizeState;
    }

    /**
     * On API 26 and later, a resource that loads as an AdaptiveIconDrawable is rasterized with
     * toBitmap at its default size and wrapped in a BitmapPainter. Any other drawable, and every
     * resource on older versions, goes through painterResource.
     */
    public static final Painter adaptiveIconPainterResource(int resId, Composer composer, int changed) {
        Painter painter;
        AdaptiveIconDrawable adaptiveDrawable;
        composer.startReplaceGroup(-228888079);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-228888079, changed, -1, "com.valvorix.common.common_ui.presentation.compose.extensions.adaptiveIconPainterResource (CommonComposeFunctions.kt:76)");
        }
        // Resources and theme both come from LocalContext, so the drawable loads with the current
        // theme applied.
        Resources resources = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources();
        Resources.Theme theme = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getTheme();
        // AdaptiveIconDrawable exists from API 26, so the instanceof check is only reached on
        // those versions.
        if (Build.VERSION.SDK_INT >= 26) {
            composer.startReplaceGroup(-47599133);
            Drawable drawable = androidx.core.content.res.ResourcesCompat.getDrawable(resources, resId, theme);
            if (drawable instanceof AdaptiveIconDrawable) {
                adaptiveDrawable = (AdaptiveIconDrawable) drawable;
            } else {
                adaptiveDrawable = null;
            }
            // changed & 14 keeps only the flag bits of resId for painterResource.
            painter = adaptiveDrawable != null ? new androidx.compose.ui.graphics.painter.BitmapPainter(AndroidImageBitmap_androidKt.asImageBitmap(DrawableKt.toBitmap$default(adaptiveDrawable, 0, 0, null, 7, null)), 0L, 0L, 6, null) : androidx.compose.ui.res.PainterResources_androidKt.painterResource(resId, composer, changed & 14);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-47130599);
            painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(resId, composer, changed & 14);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }
}
