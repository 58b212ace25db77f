/*
 * Builds a WebViewController by handing an already-made JS loader and web model parser to the
 * module's provideWebViewController. The result passes through f.e and is then cast. Callers must
 * build both inputs first, as createWebViewControl does.
 */
package com.valvorix.feature_post_editor.di;

import com.valvorix.feature_post_editor.presentation.web_view_control.WebModelParser;
import com.valvorix.feature_post_editor.presentation.web_view_control.WebViewController;
import com.valvorix.feature_post_editor.presentation.web_view_control.WebViewJsLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WebViewControlFactory implements Factory {

    public static WebViewController provideWebViewControl(
            FeaturePostEditorModule instance,
            WebViewJsLoader jsLoader,
            WebModelParser webModelParser
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideWebViewController(jsLoader, webModelParser));
    }
}
