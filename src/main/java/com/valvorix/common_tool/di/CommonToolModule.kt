/*
 * Dagger module for the share tools that provides a DispatcherHolder on the background dispatcher
 * and a ScreenWidgetsImageShareHandlerImpl built from the app context, dispatchers and
 * MediaStoreImageSaver. That same handler is also bound as ImageShareHandler. None of these
 * provider methods has a scope annotation.
 */
package com.valvorix.common_tool.di

import android.content.Context
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.util.image.MediaStoreImageSaver
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.common_tool.share.ScreenWidgetsImageShareHandler
import com.valvorix.common_tool.share.ScreenWidgetsImageShareHandlerImpl
import com.valvorix.common_tool.share.bitmap_capture.DispatcherHolder
import dagger.Module
import dagger.Provides

@Module
internal class CommonToolModule {

    @Provides
    fun provideBitmapCapturer(dispatcherProvider: CoroutineDispatchers): DispatcherHolder {
        // Only the background dispatcher from CoroutineDispatchers is handed to the holder.
        return DispatcherHolder(dispatcherProvider.background)
    }

    @Provides
    fun provideScreenWidgetsImageShareHandler(
        applicationContext: Context,
        dispatcherProvider: CoroutineDispatchers,
        galleryUtil: MediaStoreImageSaver,
    ): ScreenWidgetsImageShareHandler {
        return ScreenWidgetsImageShareHandlerImpl(
            applicationContext,
            dispatcherProvider,
            galleryUtil,
        )
    }

    @Provides
    fun provideImageShareHandler(
        screenWidgetsImageShareHandler: ScreenWidgetsImageShareHandler,
    ): ImageShareHandler {
        // The injected handler is returned unchanged, so requests for ImageShareHandler go through
        // the ScreenWidgetsImageShareHandler binding.
        return screenWidgetsImageShareHandler
    }
}
