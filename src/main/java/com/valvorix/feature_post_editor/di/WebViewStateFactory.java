/*
 * Exposes one static call that requests a WebModelParser from the module's provideWebModelParser,
 * passing the result through f.e first.
 */
package com.valvorix.feature_post_editor.di;

import com.valvorix.feature_post_editor.presentation.web_view_control.WebModelParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WebViewStateFactory implements Factory {

    public static WebModelParser provideWebViewState(FeaturePostEditorModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideWebModelParser());
    }
}
