package com.valvorix.common.common_main.navigation.app_links;

import com.valvorix.common.common_ui.presentation.ui_model.app_links.AppLinkModel;

/**
 * Carries an enabled flag and a match id, both fixed at construction. The id is a boxed Long and
 * may be null.
 */
public final class MatchCenterAction implements AppLinkModel {
    private final boolean enabled;
    private final Long id;

    public MatchCenterAction(boolean enabled, Long id) {
        this.enabled = enabled;
        this.id = id;
    }

    public final Long getId() {
        return this.id;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
