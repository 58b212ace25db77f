/*
 * Static helpers that write dependencies directly into an ImageViewerFragment's fields. They must
 * run before the fragment reads factoryCreator or imageViewerUIController.
 */
package com.valvorix.features.content.feature_content_core.presentation.screen.image_viewer;

import dagger.Lazy;

public abstract class ImageViewerInjector {
    /**
     * The dagger Lazy is stored unresolved, and its value is created only when the fragment first
     * calls get on it.
     */
    public static void injectViewModelFactory(ImageViewerFragment imageViewerFragment, Lazy factoryCreator) {
        imageViewerFragment.factoryCreator = factoryCreator;
    }

    public static void injectPresenter(ImageViewerFragment imageViewerFragment, ImageViewerHelper imageViewerHelper) {
        imageViewerFragment.imageViewerUIController = imageViewerHelper;
    }
}
