/*
 * App-link action for the posts tab that carries one Category, set once and read back through
 * getLink.
 */
package com.valvorix.common.common_main.navigation.app_links;

import com.valvorix.common.common_models.domain.Category;
import com.valvorix.common.common_ui.presentation.ui_model.app_links.AppLinkModel;

public final class PostsTabAction implements AppLinkModel {
    private final Category link;

    public PostsTabAction(Category category) {
        this.link = category;
    }

    public final Category getLink() {
        return this.link;
    }
}
