/*
 * Exposes the module's screen-widgets share handler and its image share handler to callers.
 */
package com.valvorix.common_tool.di;

import com.valvorix.common_tool.share.ImageShareHandler;
import com.valvorix.common_tool.share.ScreenWidgetsImageShareHandler;

public interface CommonToolApi {
    public ScreenWidgetsImageShareHandler getShareManager();

    public ImageShareHandler getImageShareLauncher();
}
