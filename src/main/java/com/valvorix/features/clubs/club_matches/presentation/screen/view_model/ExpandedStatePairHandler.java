/*
 * Function object that captures a view model and a table item. When run with an Orbit simple
 * context, it forwards all three to the pair expanded-state handler.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model;

import com.valvorix.common.common_ui.presentation.ui_model.table.TableItem;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.simple.SimpleContext;

public final class ExpandedStatePairHandler implements Function1 {
    public final ClubMatchesViewModel viewModel;
    public final TableItem item;

    /**
     * Both references are stored as given, with no null check.
     */
    public ExpandedStatePairHandler(ClubMatchesViewModel viewModel, TableItem item) {
        this.viewModel = viewModel;
        this.item = item;
    }

    /**
     * Returns whatever the handler yields for the captured view model and item.
     */
    @Override
    public final Object invoke(Object scope) {
        // The scope must be of type SimpleContext; any other type throws ClassCastException.
        return ClubMatchesViewModel$pairExpandedStateChanged$1.g(viewModel, item, (SimpleContext) scope);
    }
}
