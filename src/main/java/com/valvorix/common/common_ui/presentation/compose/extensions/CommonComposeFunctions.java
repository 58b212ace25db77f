package com.valvorix.common.common_ui.presentation.compose.extensions;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.O0;
import androidx.compose.runtime.Y0;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.k;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.graphics.Q;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.graphics.drawable.b;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Compose helpers for a list scroll position that survives recreation, a remembered size state,
 * and painters for adaptive icons.
 */
public abstract class CommonComposeFunctions {
    private static final MutableIntState createFirstIndexState(int initialValue) {
        return O0.a(initialValue);
    }

    private static final int getFirstIndexValue(MutableIntState state) {
        return state.getIntValue();
    }

    private static final void setFirstIndexValue(MutableIntState state, int value) {
        state.a(value);
    }

    private static final MutableIntState createScrollOffsetState(int initialValue) {
        return O0.a(initialValue);
    }

    private static final int getScrollOffsetValue(MutableIntState state) {
        return state.getIntValue();
    }

    private static final void setScrollOffsetValue(MutableIntState state, int value) {
        state.a(value);
    }

    /**
     * Bit 1 of defaults resets the index to 0 and bit 2 resets the offset to 0. For example,
     * defaults = 3 ignores both arguments and starts at index 0, offset 0.
     */
    public static final LazyListState rememberSavableLazyListState(int firstVisibleItemIndex, int firstVisibleItemScrollOffset, Composer composer, int changed, int defaults) {
        composer.q(1380347524);
        int initialIndex = (defaults & 1) != 0 ? 0 : firstVisibleItemIndex;
        int initialOffset = (defaults & 2) != 0 ? 0 : firstVisibleItemScrollOffset;
        if (k.H()) {
            k.Q(1380347524, changed, -1, "com.valvorix.common.common_ui.presentation.compose.extensions.rememberSavableLazyListState (CommonComposeFunctions.kt:41)");
        }
        Object[] indexInputs = new Object[0];
        composer.q(-1639645678);
        // Bits 14 of changed describe initialIndex. The factory is rebuilt when that group equals
        // 4 or when u(initialIndex) reports a change.
        boolean indexChanged = (((changed & 14) ^ 6) > 4 && composer.u(initialIndex)) || (changed & 6) == 4;
        Object indexFactory = composer.J();
        if (indexChanged || indexFactory == Composer.a_4.a()) {
            // initialIndex is read only inside this factory, so it takes effect only when the
            // factory runs.
            indexFactory = (Function0) () -> createFirstIndexState(initialIndex);
            composer.D(indexFactory);
        }
        composer.n();
        MutableIntState firstIndexState = (MutableIntState) RememberSaveableKt.c(indexInputs, null, null, (Function0) indexFactory, composer, 0, 6);
        Object[] offsetInputs = new Object[0];
        composer.q(-1639641895);
        // Bits 112 of changed describe initialOffset, checked in the same way as the index, with
        // 32 as the forcing value.
        boolean offsetChanged = (((changed & 112) ^ 48) > 32 && composer.u(initialOffset)) || (changed & 48) == 32;
        Object offsetFactory = composer.J();
        if (offsetChanged || offsetFactory == Composer.a_4.a()) {
            offsetFactory = (Function0) () -> createScrollOffsetState(initialOffset);
            composer.D(offsetFactory);
        }
        composer.n();
        MutableIntState scrollOffsetState = (MutableIntState) RememberSaveableKt.c(offsetInputs, null, null, (Function0) offsetFactory, composer, 0, 6);
        // The list state starts from the saved index and offset as read during this composition.
        LazyListState state = LazyListStateKt.c(getFirstIndexValue(firstIndexState), getScrollOffsetValue(scrollOffsetState), composer, 0, 0);
        composer.q(-1639633241);
        // The dispose callback is rebuilt whenever any of the three objects changes, so it always
        // writes into the current states.
        boolean disposeChanged = composer.p(firstIndexState) | composer.p(state) | composer.p(scrollOffsetState);
        Object onDispose = composer.J();
        if (disposeChanged || onDispose == Composer.a_4.a()) {
            onDispose = (Function0) () -> rememberSavableLazyListState$lambda$1$lambda$0(state, firstIndexState, scrollOffsetState);
            composer.D(onDispose);
        }
        composer.n();
        // On disposal, the live position is copied back into the saved states. The next
        // composition then restores it.
        LifecycleExtensionsKt.OnDispose((Function0) onDispose, composer, 0);
        if (k.H()) {
            k.P();
        }
        composer.n();
        return state;
    }

    // Stores the current scroll position so it survives recreation
    private static final Unit rememberSavableLazyListState$lambda$1$lambda$0(LazyListState lazyListState, MutableIntState firstIndexState, MutableIntState scrollOffsetState) {
        setFirstIndexValue(firstIndexState, lazyListState.r());
        setScrollOffsetValue(scrollOffsetState, lazyListState.s());
        return Unit.INSTANCE;
    }

    public static final MutableState rememberSizeMutableState(Composer composer, int changed) {
        composer.q(1087944991);
        if (k.H()) {
            k.Q(1087944991, changed, -1, "com.valvorix.common.common_ui.presentation.compose.extensions.rememberSizeMutableState (CommonComposeFunctions.kt:28)");
        }
        composer.q(-488915796);
        Object remembered = composer.J();
        if (remembered == Composer.a_4.a()) {
            // The size starts at 0 by 0. With no keys, the same state object is kept across
            // recompositions.
            Object newState = Y0.j(androidx.compose.ui.unit.t.b(androidx.compose.ui.unit.u.a(0, 0)), null, 2, null);
            composer.D(newState);
            remembered = newState;
        }
        MutableState sizeState = (MutableState) remembered;
        composer.n();
        if (k.H()) {
            k.P();
        }
        composer.n();
        return sizeState;
    }

    public static final Painter adaptiveIconPainterResource(int resId, Composer composer, int changed) {
        Painter painter;
        AdaptiveIconDrawable adaptiveDrawable;
        composer.q(-228888079);
        if (k.H()) {
            k.Q(-228888079, changed, -1, "com.valvorix.common.common_ui.presentation.compose.extensions.adaptiveIconPainterResource (CommonComposeFunctions.kt:76)");
        }
        // Resources and theme come from the same Context, so the drawable resolves against the
        // current theme.
        Resources resources = ((Context) composer.B(AndroidCompositionLocals_androidKt.g())).getResources();
        Resources.Theme theme = ((Context) composer.B(AndroidCompositionLocals_androidKt.g())).getTheme();
        // AdaptiveIconDrawable exists only from API 26, so older devices always use the plain
        // resource painter.
        if (Build.VERSION.SDK_INT >= 26) {
            composer.q(-47599133);
            Drawable drawable = androidx.core.content.res.h.f(resources, resId, theme);
            // Any other drawable type, including a null result, falls back to the resource
            // painter.
            if (drawable instanceof AdaptiveIconDrawable) {
                adaptiveDrawable = (AdaptiveIconDrawable) drawable;
            } else {
                adaptiveDrawable = null;
            }
            // Only the resId bits (changed & 14) are forwarded to the fallback painter.
            painter = adaptiveDrawable != null ? new androidx.compose.ui.graphics.painter.a(Q.c(b.b(adaptiveDrawable, 0, 0, null, 7, null)), 0L, 0L, 6, null) : androidx.compose.ui.res.e.c(resId, composer, changed & 14);
            composer.n();
        } else {
            composer.q(-47130599);
            painter = androidx.compose.ui.res.e.c(resId, composer, changed & 14);
            composer.n();
        }
        if (k.H()) {
            k.P();
        }
        composer.n();
        return painter;
    }
}
