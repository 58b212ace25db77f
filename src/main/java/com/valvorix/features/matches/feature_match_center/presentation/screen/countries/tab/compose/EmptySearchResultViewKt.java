/*
 * Draws a full-width text row showing the emptySearchResult string. The composable opens a restart
 * group and works out from the flags whether the modifier changed, then either draws or skips.
 * Afterwards it registers a callback that calls it again through the helpers below, forcing that
 * rerun past the skip check.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.compose;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.valvorix.common.common_strings.StringResourceIds;
import com.valvorix.common.common_ui.presentation.compose.ThemeColorGetKt;
import com.valvorix.common.common_ui.presentation.compose.extensions.ModifierExtensionsKt;
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType;

import compose.AppTypography;
import compose.ThemeColors;
import compose.ThemeDimens;

import kotlin.Unit;

public abstract class EmptySearchResultViewKt {
    // Target of the recomposition callback registered below.
    public static Unit restartEmptySearchResultInCountriesView(Modifier modifier, int changed, int defaults, Composer composer, int changedFlags) {
        return EmptySearchResultInCountriesViewUpdate(modifier, changed, defaults, composer, changedFlags);
    }

    public static final void EmptySearchResultInCountriesView(Modifier modifier, Composer composer, int changed, int defaults) {
        int flags;
        // Uses the same key as the trace call. startRestartGroup needs the matching
        // endRestartGroup, which both branches reach.
        Composer restartComposer = composer.startRestartGroup(1400478925);
        int modifierDefault = defaults & 1;
        // Bit 0 of defaults means the caller omitted the modifier. Flags then get both modifier
        // bits (6), so the modifier is treated like an unchanged value.
        if (modifierDefault != 0) {
            flags = changed | 6;
        } else if ((changed & 6) == 0) {
            // Example: changed 0 with an equal modifier gives flags 2, and a different modifier
            // gives 4.
            flags = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // Runs the body unless flags&3 is exactly 2 and the composer is skipping. Flags 2 or 6 can
        // skip, while 4 gives 0 and a set bit 0 gives 3, so both of those run.
        if ((flags & 3) != 2 || !restartComposer.getSkipping()) {
            if (modifierDefault != 0) {
                // The default is applied only in the run branch. The callback still passes
                // defaults, so a rerun applies it again.
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1400478925, flags, -1, "com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.compose.EmptySearchResultInCountriesView (EmptySearchResultView.kt:18)");
            }
            // The caller's modifier leads the chain, followed by fillMaxWidth and the
            // BOTTOM_ROUNDED main background. Colour and style come from the theme's empty-result
            // entries.
            TextKt.b(StringResources_androidKt.stringResource(StringResourceIds.emptySearchResult, restartComposer, 0), PaddingKt.j(ModifierExtensionsKt.applyMainBackground(PaddingKt.k(SizeKt.fillMaxWidth$default(modifier, 0.0f, 1, null), androidx.compose.ui.unit.Dp.i(8), 0.0f, 2, null), BackgroundMainType.BOTTOM_ROUNDED), androidx.compose.ui.unit.Dp.i(16), androidx.compose.ui.unit.Dp.i(8)), ThemeColorGetKt.getColor(ThemeColors.Companion.emptyResultTextColor(), restartComposer, ThemeDimens.stableFlags), 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.TextAlign.h(androidx.compose.ui.text.style.TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, AppTypography.Companion.emptyResultTextStyle(), restartComposer, 0, 0, 65016);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        // Null when nothing can trigger a rerun, in which case no callback is registered.
        if (updateScope != null) {
            // Copied to an effectively final local because modifier may have been reassigned and a
            // lambda cannot capture it otherwise.
            Modifier finalModifier = modifier;
            updateScope.updateScope((nextComposer, nextChanged) -> restartEmptySearchResultInCountriesView(finalModifier, changed, defaults, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    private static final Unit EmptySearchResultInCountriesViewUpdate(Modifier modifier, int changed, int defaults, Composer composer, int changedFlags) {
        // ORs in bit 0, the bit the skip check treats as forcing a run.
        EmptySearchResultInCountriesView(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
