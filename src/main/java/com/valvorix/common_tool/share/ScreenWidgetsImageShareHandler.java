/*
 * Adds binding to a lifecycleOwner and sharing a list of items with text through a Context.
 */
package com.valvorix.common_tool.share;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public interface ScreenWidgetsImageShareHandler extends ImageShareHandler {
    void bindLifecycle(LifecycleOwner lifecycleOwner);

    void shareFiles(List items, String text, Context context);
}
