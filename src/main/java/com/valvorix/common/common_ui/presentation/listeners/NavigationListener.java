/*
 * Declares navigation callbacks that open a category deep link, open an app-link model, or
 * dismiss.
 */
package com.valvorix.common.common_ui.presentation.listeners;

import com.valvorix.common.common_models.domain.Category;
import com.valvorix.common.common_ui.presentation.ui_model.app_links.AppLinkModel;

public interface NavigationListener {

    void handleDeepLink(Category link);

    void handleAppLink(AppLinkModel appLink);

    void dismiss();
}
