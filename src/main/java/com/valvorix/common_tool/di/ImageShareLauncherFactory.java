/*
 * Derives the ImageShareHandler from an existing ScreenWidgetsImageShareHandler through
 * CommonToolModule.
 */
package com.valvorix.common_tool.di;

import com.valvorix.common_tool.share.ImageShareHandler;
import com.valvorix.common_tool.share.ScreenWidgetsImageShareHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ImageShareLauncherFactory implements Factory<ImageShareHandler> {
    public static ImageShareHandler provideImageShareLauncher(CommonToolModule module, ScreenWidgetsImageShareHandler screenWidgetsImageShareHandler) {
        // A null result from provideImageShareHandler fails here via checkNotNullFromProvides, so
        // callers always receive a non-null handler.
        return Preconditions.checkNotNullFromProvides(module.provideImageShareHandler(screenWidgetsImageShareHandler));
    }
}
