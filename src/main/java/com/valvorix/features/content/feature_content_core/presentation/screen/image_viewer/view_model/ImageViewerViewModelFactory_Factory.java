/*
 * Dagger factory that builds ImageViewerViewModelFactory instances from two providers it holds for
 * its whole lifetime. create and the constructor only store the providers, and get delegates to
 * newInstance. newInstance passes the providers themselves to the built factory rather than
 * calling get on them.
 */
package com.valvorix.features.content.feature_content_core.presentation.screen.image_viewer.view_model;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ImageViewerViewModelFactory_Factory implements Factory {
    private final Provider handleProvider;
    private final Provider repositoryProvider;

    public ImageViewerViewModelFactory_Factory(Provider handleProvider, Provider repositoryProvider) {
        this.handleProvider = handleProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ImageViewerViewModelFactory_Factory create(Provider handleProvider, Provider repositoryProvider) {
        return new ImageViewerViewModelFactory_Factory(handleProvider, repositoryProvider);
    }

    public static ImageViewerViewModelFactory newInstance(javax.inject.Provider handle, javax.inject.Provider repository) {
        return new ImageViewerViewModelFactory(handle, repository);
    }

    @Override
    public ImageViewerViewModelFactory get() {
        // Each call builds a new ImageViewerViewModelFactory; no instance is cached here.
        return newInstance(this.handleProvider, this.repositoryProvider);
    }
}
