/*
 * Static setters that write a view-model factory and a web-view controller directly into
 * PostEditorFragment fields, so the fragment's component can fill them after the fragment has been
 * created.
 */
package com.valvorix.feature_post_editor.presentation.screen;

import com.valvorix.feature_post_editor.presentation.screen.view_model.PostEditorViewModelFactory;
import com.valvorix.feature_post_editor.presentation.web_view_control.WebViewController;

public abstract class PostEditorFragmentInjector {
    public static void injectViewModel(PostEditorFragment instance, PostEditorViewModelFactory viewModel) {
        instance.viewModelFactory = viewModel;
    }

    public static void injectWebViewController(PostEditorFragment instance, WebViewController webViewController) {
        instance.webViewController = webViewController;
    }
}
