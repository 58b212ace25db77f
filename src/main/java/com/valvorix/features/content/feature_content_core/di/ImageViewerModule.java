/*
 * Supplies the ImageViewerHelper that ContentComponent injects as each ImageViewerFragment's
 * presenter, asking the module again on every call and rejecting null.
 */
package com.valvorix.features.content.feature_content_core.di;

import com.valvorix.features.content.feature_content_core.presentation.screen.image_viewer.ImageViewerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("rawtypes")
public abstract class ImageViewerModule implements Factory {
    public static ImageViewerHelper provideImageViewerViewModel(ContentModule contentModule) {
        return Preconditions.checkNotNullFromProvides(contentModule.provideImageViewerHelper());
    }
}
