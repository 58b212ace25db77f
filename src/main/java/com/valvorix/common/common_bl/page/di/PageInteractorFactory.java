/*
 * Turns a page loader into a PageShareLinkInteractor through the module's pageInteractor method. A
 * null result makes checkNotNullFromProvides throw NullPointerException.
 */
package com.valvorix.common.common_bl.page.di;

import com.valvorix.common.common_bl.page.domen.PageLoader;
import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PageInteractorFactory implements Factory<PageShareLinkInteractor> {
  public static PageShareLinkInteractor providePageInteractor(PageProvidesModule instance,
      PageLoader pageLoader) {
    return Preconditions.checkNotNullFromProvides(
        instance.pageInteractor(pageLoader));
  }
}
