package com.valvorix.features.content.feature_content_core.domain.interactor.analytics

/** Keeps the pair of flags the content analytics is sent with. */
interface PairStateInteractor {
    fun setState(first: Boolean, second: Boolean)
}
