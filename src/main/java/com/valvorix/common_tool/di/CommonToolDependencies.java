/*
 * Lists what the common tool module needs from its host: the application Context, coroutine
 * dispatchers and a MediaStoreImageSaver, all read lazily by the component's providers.
 */
package com.valvorix.common_tool.di;

import android.content.Context;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.util.image.MediaStoreImageSaver;
import com.valvorix.module_injector.ModuleInjector;

public interface CommonToolDependencies extends ModuleInjector {
    Context getAppContext();

    CoroutineDispatchers getAppDispatchers();

    MediaStoreImageSaver getImageLoader();
}
