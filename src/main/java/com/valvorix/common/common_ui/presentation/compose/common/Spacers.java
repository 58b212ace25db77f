/*
 * Composable spacers: HorizontalSpace gives an empty Spacer a fixed width and VerticalSpace gives
 * one a fixed height, each applied on top of an optional modifier. Each call opens a restart group
 * and reads the changed and defaults bit masks to decide whether its inputs differ from the last
 * composition. It skips the body when nothing changed, and registers a restart lambda so the
 * runtime can re-run it alone with the same arguments.
 */
package com.valvorix.common.common_ui.presentation.compose.common;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public abstract class Spacers {
    public static final void HorizontalSpace(float width, Modifier modifier, Composer composer, int changed, int defaults) {
        Composer restartComposer = composer.startRestartGroup(1255111348);
        // Work out which parameters changed since the last composition.
        int dirty;
        // Bit 0 of defaults marks width as defaulted, which fills its slot with 6. Otherwise, if
        // the caller left the slot at 0, the composer is asked, and the slot becomes 4 for changed
        // or 2 for unchanged.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(width) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 1 of defaults does the same for modifier, whose slot sits at bits 4 and 5: 48 when
        // defaulted, else 32 or 16.
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }

        // Mask 19 keeps bit 0 and the low bit of each slot, and 18 means both slots report same or
        // default with no forced bit. For example, unchanged width and modifier give 2|16 = 18 and
        // skip if the composer allows it, while a new width gives 4|16 = 20, masked to 16, and
        // runs the body.
        if ((dirty & 19) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1255111348, dirty, -1, "com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace (Spacers.kt:15)");
            }

            SpacerKt.Spacer(SizeKt.width(modifier, width), restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // The lambda captures the modifier after default substitution, together with the original
        // flags. restartHorizontalSpace passes changed with bit 0 ORed in, so where that bit
        // reaches dirty the skip test fails and the body runs.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier ourModifier = modifier;
            scope.updateScope((nextComposer, nextChanged) -> restartHorizontalSpace(width, ourModifier, changed, defaults, (Composer) nextComposer, (Integer) nextChanged));
        }

    }

    private static final Unit restartHorizontalSpace(float width, Modifier modifier, int changed, int defaults, Composer composer, int nextChanged) {
        HorizontalSpace(width, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same flag logic as HorizontalSpace, with height in place of width and a height modifier on
     * the Spacer.
     */
    public static final void VerticalSpace(float height, Modifier modifier, Composer composer, int changed, int defaults) {
        Composer restartComposer = composer.startRestartGroup(-227001694);
        // Work out which parameters changed since the last composition.
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(height) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }

        if ((dirty & 19) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-227001694, dirty, -1, "com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace (Spacers.kt:10)");
            }

            SpacerKt.Spacer(SizeKt.height(modifier, height), restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier ourModifier = modifier;
            scope.updateScope((nextComposer, nextChanged) -> restartVerticalSpace(height, ourModifier, changed, defaults, (Composer) nextComposer, (Integer) nextChanged));
        }

    }

    private static final Unit restartVerticalSpace(float height, Modifier modifier, int changed, int defaults, Composer composer, int nextChanged) {
        VerticalSpace(height, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
