/*
 * Provides one shared ListItem with a fixed id, reachable only through INSTANCE because the
 * constructor is private.
 */
package com.valvorix.features.feature_tournaments.presentation.model;

import com.valvorix.common.common_models.domain.ListItem;

public final class LoaderItem extends ListItem {
    public static final LoaderItem INSTANCE = new LoaderItem();

    private LoaderItem() {
        super("tournaments_loader_id");
    }
}
