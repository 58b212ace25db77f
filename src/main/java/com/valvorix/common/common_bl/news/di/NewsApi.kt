package com.valvorix.common.common_bl.news.di

import com.valvorix.common.common_bl.news.domain.FootballNewsInteractor
import com.valvorix.common.common_bl.news.domain.NewsInteractor

/** The news interactors the features read (through common_main's dependencies adapters). */
interface NewsApi {
    val newsInteractor: NewsInteractor
    val footballNewsInteractor: FootballNewsInteractor
}

interface NewsComponent : NewsApi
