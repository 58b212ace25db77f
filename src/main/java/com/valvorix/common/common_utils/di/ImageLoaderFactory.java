/*
 * Exposes a static helper that gets a MediaStoreImageSaver from AppModule.provideImageLoader using
 * a caller-supplied Context and DateUtils.
 */
package com.valvorix.common.common_utils.di;

import android.content.Context;

import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.util.image.MediaStoreImageSaver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ImageLoaderFactory implements Factory<MediaStoreImageSaver> {
    public static MediaStoreImageSaver provideImageLoader(AppModule appModule, Context context, DateUtils dateUtils) {
        // The result must be non-null; otherwise checkNotNullFromProvides throws a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(appModule.provideImageLoader(context, dateUtils));
    }
}
