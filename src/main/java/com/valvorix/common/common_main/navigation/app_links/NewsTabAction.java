/*
 * App-link action for the news tab that carries one Category, set once and read back through
 * getLink.
 */
package com.valvorix.common.common_main.navigation.app_links;

import com.valvorix.common.common_models.domain.Category;
import com.valvorix.common.common_ui.presentation.ui_model.app_links.AppLinkModel;

public final class NewsTabAction implements AppLinkModel {
    private final Category link;

    public NewsTabAction(Category category) {
        this.link = category;
    }

    public final Category getLink() {
        return this.link;
    }
}
