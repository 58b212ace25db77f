/*
 * App-link action with no fields that stands for the default news destination.
 */
package com.valvorix.common.common_main.navigation.app_links;

import com.valvorix.common.common_ui.presentation.ui_model.app_links.AppLinkModel;

public final class DefaultNewsAction implements AppLinkModel {
}
