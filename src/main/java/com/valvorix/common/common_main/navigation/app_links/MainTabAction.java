/*
 * App-link action that carries one Category, set in the constructor and read back unchanged
 * through getLink.
 */
package com.valvorix.common.common_main.navigation.app_links;

import com.valvorix.common.common_models.domain.Category;
import com.valvorix.common.common_ui.presentation.ui_model.app_links.AppLinkModel;

public final class MainTabAction implements AppLinkModel {
    private final Category link;

    public MainTabAction(Category category) {
        this.link = category;
    }

    public final Category getLink() {
        return this.link;
    }
}
