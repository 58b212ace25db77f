/*
 * Singleton holding one shared WeakHashMap from string keys to ViewCache; an entry drops once its
 * key string is no longer strongly referenced elsewhere, and the map itself is unsynchronized.
 */
package com.valvorix.common.common_ui.presentation.compose.android_view;

import java.util.WeakHashMap;

final class ComposeViewRegistry {
    public static final ComposeViewRegistry INSTANCE;
    public static final WeakHashMap<String, ViewCache> viewMap;

    private ComposeViewRegistry() {
    }

    static {
        ComposeViewRegistry composeViewRegistry = new ComposeViewRegistry();
        INSTANCE = composeViewRegistry;
        viewMap = new WeakHashMap<>();
    }

    public final WeakHashMap<String, ViewCache> getViewMap() {
        return viewMap;
    }
}
