/*
 * Builds ScreenWidgetsImageShareHandler instances from CommonToolModule and three providers. get()
 * pulls a Context, dispatchers and an image saver from the providers on every call. It passes them
 * to the static provideShareManager, which delegates to the module and rejects a null result. The
 * factory itself does no caching; whether one instance is shared depends on the wrapper the
 * component puts around it.
 */
package com.valvorix.common_tool.di;

import android.content.Context;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.util.image.MediaStoreImageSaver;
import com.valvorix.common_tool.share.ScreenWidgetsImageShareHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ShareManagerFactory implements Factory<ScreenWidgetsImageShareHandler> {
    private final CommonToolModule module;
    private final Provider<Context> contextProvider;
    private final Provider<CoroutineDispatchers> dispatchersProvider;
    private final Provider<MediaStoreImageSaver> imageLoaderProvider;

    public ShareManagerFactory(CommonToolModule module, Provider<Context> contextProvider, Provider<CoroutineDispatchers> dispatchersProvider, Provider<MediaStoreImageSaver> imageLoaderProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static ShareManagerFactory create(CommonToolModule module, Provider<Context> contextProvider, Provider<CoroutineDispatchers> dispatchersProvider, Provider<MediaStoreImageSaver> imageLoaderProvider) {
        return new ShareManagerFactory(module, contextProvider, dispatchersProvider, imageLoaderProvider);
    }

    /**
     * Usable without a factory instance when the caller already holds the three values. The null
     * check happens here, not in get().
     */
    public static ScreenWidgetsImageShareHandler provideShareManager(CommonToolModule module, Context context, CoroutineDispatchers coroutineDispatchers, MediaStoreImageSaver mediaStoreImageSaver) {
        return Preconditions.checkNotNullFromProvides(module.provideScreenWidgetsImageShareHandler(context, coroutineDispatchers, mediaStoreImageSaver));
    }

    @Override
    public ScreenWidgetsImageShareHandler get() {
        // Provider order matches the module method's parameter order: context, dispatchers, then
        // image saver. Each provider is queried fresh on every call.
        return provideShareManager(this.module, this.contextProvider.get(), this.dispatchersProvider.get(), this.imageLoaderProvider.get());
    }
}
