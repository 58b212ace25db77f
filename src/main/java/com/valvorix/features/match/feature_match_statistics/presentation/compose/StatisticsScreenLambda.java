/*
 * Captures every argument of the statistics screen composable so it can be called again. The
 * constructor stores the state, fourteen callbacks and two int masks. invoke forwards them in the
 * same order to MatchStatisticsScreenKt.StatisticsScreenEntry, together with the composer and int
 * supplied at call time. The object holds no other state and can be invoked any number of times.
 */
package com.valvorix.features.match.feature_match_statistics.presentation.compose;

import androidx.compose.runtime.Composer;

import com.valvorix.features.match.feature_match_statistics.presentation.state.MatchStatisticsScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls the statistics screen composable again with the captured arguments.
 */
public final class StatisticsScreenLambda implements Function2 {
    /**
     * The reference is taken at construction, so every later invocation reuses this same state
     * object and never a newer one.
     */
    public final MatchStatisticsScreenState state;
    public final Function1 onTabSelected;
    public final Function1 onItemClick;
    public final Function1 onStatisticsClick;
    public final Function1 onGroupClick;
    public final Function0 onRetryClick;
    public final Function0 onRefresh;
    public final Function1 onTeamClick;
    public final Function1 onPlayerClick;
    public final Function0 onBackClick;
    public final Function1 onSectionClick;
    public final Function1 onEventClick;
    public final Function1 onLinkClick;
    public final Function1 onTournamentClick;
    public final Function1 onImagesClick;
    /**
     * changed and defaults are passed through untouched on every invocation; only the composer and
     * the second int vary between calls.
     */
    public final int changed;
    public final int defaults;

    public StatisticsScreenLambda(MatchStatisticsScreenState state, Function1 onTabSelected, Function1 onItemClick,
            Function1 onStatisticsClick, Function1 onGroupClick, Function0 onRetryClick, Function0 onRefresh,
            Function1 onTeamClick, Function1 onPlayerClick, Function0 onBackClick, Function1 onSectionClick,
            Function1 onEventClick, Function1 onLinkClick, Function1 onTournamentClick, Function1 onImagesClick,
            int changed, int defaults) {
        this.state = state;
        this.onTabSelected = onTabSelected;
        this.onItemClick = onItemClick;
        this.onStatisticsClick = onStatisticsClick;
        this.onGroupClick = onGroupClick;
        this.onRetryClick = onRetryClick;
        this.onRefresh = onRefresh;
        this.onTeamClick = onTeamClick;
        this.onPlayerClick = onPlayerClick;
        this.onBackClick = onBackClick;
        this.onSectionClick = onSectionClick;
        this.onEventClick = onEventClick;
        this.onLinkClick = onLinkClick;
        this.onTournamentClick = onTournamentClick;
        this.onImagesClick = onImagesClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Argument order must match StatisticsScreenEntry exactly. Most callbacks share the raw
     * Function1 type, so swapping two still compiles but wires a click to the wrong handler. The
     * casts throw ClassCastException if the caller passes something other than a Composer or an
     * Integer.
     */
    @Override
    public final Object invoke(Object composer, Object changedValue) {
        return MatchStatisticsScreenKt.StatisticsScreenEntry(state, onTabSelected, onItemClick, onStatisticsClick,
                onGroupClick, onRetryClick, onRefresh, onTeamClick, onPlayerClick, onBackClick, onSectionClick,
                onEventClick, onLinkClick, onTournamentClick, onImagesClick, changed, defaults, (Composer) composer,
                (Integer) changedValue);
    }
}
