package com.valvorix.common.common_ui.presentation.ui_model.app_links

/** An in-app link action that the main screen opens (a tab, a section, a club screen). */
interface AppLinkModel
