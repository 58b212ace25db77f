package com.valvorix.common.common_bl.main_feed.di

import com.valvorix.common.common_bl.main_feed.domain.GetTagMainFeedInteractor

/** The main feed interactor the club feed reads (through common_main's dependencies adapters). */
interface MainFeedApi {
    val getTagMainFeedInteractor: GetTagMainFeedInteractor
}

interface MainFeedComponent : MainFeedApi
