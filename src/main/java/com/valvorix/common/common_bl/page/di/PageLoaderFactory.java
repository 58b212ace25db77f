/*
 * Builds a PageLoader by passing the result handler, local settings source and item details source
 * to the module's pageLoader method in that order. checkNotNullFromProvides throws
 * NullPointerException if the module returns null.
 */
package com.valvorix.common.common_bl.page.di;

import com.valvorix.common.common_bl.page.domen.PageLoader;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_network.source.ItemDetailsSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PageLoaderFactory implements Factory<PageLoader> {
  public static PageLoader providePageLoader(PageProvidesModule instance, ResultHandler resultHandler,
      SettingsLocalSource settingsLocalSource, ItemDetailsSource networkService) {
    return Preconditions.checkNotNullFromProvides(
        instance.pageLoader(resultHandler, settingsLocalSource, networkService));
  }
}
