/*
 * Opens the screen a link names: handleIntent for a launch or new intent (deep, app or dynamic
 * link), handleUrl for a plain url. Both return true when the link was taken.
 */
package com.valvorix.common.common_main.navigation.app_links

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.valvorix.common.common_ui.presentation.ui_model.app_links.AppLinkModel

interface AppLinkHandler {
    fun handleIntent(
        intent: Intent?,
        isAppLive: Boolean,
        createAction: Boolean,
        activity: Activity,
        dynamicLinksCallback: (String?, Bundle) -> Unit,
        openMainTabsListenerWhenAppLive: (AppLinkModel) -> Unit,
    ): Boolean

    fun handleUrl(
        url: String,
        isAppLive: Boolean,
        createAction: Boolean,
        activity: Activity,
        dynamicLinksCallback: (String?, Bundle) -> Unit,
        openMainTabsListenerWhenAppLive: (AppLinkModel) -> Unit,
    ): Boolean
}
