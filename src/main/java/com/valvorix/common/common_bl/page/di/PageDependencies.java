/*
 * Exposes the page share-link interactor through a single accessor.
 */
package com.valvorix.common.common_bl.page.di;

import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor;

public interface PageDependencies {

    PageShareLinkInteractor pageInteractor();
}
