/*
 * Exposes one static call that requests the JS loader from the module's provideJsLoader and
 * returns it as WebViewJsLoader after f.e.
 */
package com.valvorix.feature_post_editor.di;

import com.valvorix.feature_post_editor.presentation.web_view_control.WebViewJsLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WebViewControllerFactory implements Factory {

    public static WebViewJsLoader provideWebViewController(FeaturePostEditorModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideJsLoader());
    }
}
