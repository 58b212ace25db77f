/*
 * Holds one shared footer entry for a best-posts list, built once with a fixed id string passed to
 * ListItem.
 */
package com.valvorix.common.common_ui.presentation.ui_model.best_posts;

import com.valvorix.common.common_models.domain.ListItem;

public final class BestPostsFooterItem extends ListItem {

    public static final BestPostsFooterItem INSTANCE = new BestPostsFooterItem();

    /**
     * The constructor is private, so INSTANCE is the only object of this class.
     */
    private BestPostsFooterItem() {
        super("BestPostsFooterItemId");
    }
}
