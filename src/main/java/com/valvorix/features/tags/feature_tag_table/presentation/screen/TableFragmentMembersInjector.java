/*
 * Static helpers that write injected dependencies straight into TableFragment fields. Those fields
 * must stay accessible from this package for these assignments to compile.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen;

import com.valvorix.common_tool.share.ImageShareHandler;

import dagger.Lazy;

public abstract class TableFragmentMembersInjector {
    public static void injectShare(TableFragment tableFragment, ImageShareHandler imageShareHandler) {
        // The share handler is stored in the fragment field named screenWidgetsCaptureRegister.
        tableFragment.screenWidgetsCaptureRegister = imageShareHandler;
    }

    public static void injectDelegate(TableFragment tableFragment, Lazy viewModelFactory) {
        tableFragment.viewModelFactory = viewModelFactory;
    }
}
