package com.valvorix.common.common_bl.page.di

import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor

/** The page share-link interactor other modules take. */
interface PageDependencies {
    val pageShareLinkInteractor: PageShareLinkInteractor
}
