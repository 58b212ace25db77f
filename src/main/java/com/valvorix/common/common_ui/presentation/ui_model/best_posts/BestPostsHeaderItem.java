/*
 * Holds one shared header entry for a best-posts list, built once with a fixed id string passed to
 * ListItem.
 */
package com.valvorix.common.common_ui.presentation.ui_model.best_posts;

import com.valvorix.common.common_models.domain.ListItem;

public final class BestPostsHeaderItem extends ListItem {

    public static final BestPostsHeaderItem INSTANCE = new BestPostsHeaderItem();

    /**
     * The constructor is private, so INSTANCE is the only object of this class.
     */
    private BestPostsHeaderItem() {
        super("BestPostsHeaderItemId");
    }
}
