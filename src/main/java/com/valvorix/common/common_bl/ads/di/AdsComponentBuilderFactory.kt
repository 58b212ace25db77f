/*
 * Turns the app's AdsBlComponent into an AdsComponent. A caller gets a Builder from builder(),
 * passes the dependencies, then calls build(), which pairs one AdsModule with those dependencies
 * in Impl. Every Impl getter asks the dependencies for its inputs again, including the result
 * handler, and hands them to a module factory. So the order of calls is the only rule:
 * dependencies before build.
 */
package com.valvorix.common.common_bl.ads.di

/** Builds the ads component through AdsModule; every interactor is made anew on each read. */
internal object AdsComponentBuilderFactory {

    fun builder() = Builder()

    class Builder internal constructor() {
        private var dependencies: AdsBlComponent? = null

        // Returns the same Builder so the calls can be chained; a second call replaces the earlier
        // dependencies.
        fun dependencies(dependencies: AdsBlComponent) = apply { this.dependencies = dependencies }

        // checkNotNull throws IllegalStateException with the given message when dependencies() was
        // never called.
        fun build(): AdsComponent = Impl(AdsModule(), checkNotNull(dependencies) { "AdsBlComponent must be set" })
    }

    private class Impl(private val module: AdsModule, private val deps: AdsBlComponent) : AdsComponent() {
        override val getHeaderBannerAdInteractor get() = module.createHeaderBannerAdInteractor(deps.getResultHandler(), deps.getAdsManager())
        override val getFooterBannerAdInteractor get() = module.createFooterBannerAdInteractor(deps.getResultHandler(), deps.getAdsManager())
        override val getBannerAdInteractor get() = module.createBannerAdInteractor(deps.getResultHandler(), deps.getAdsManager())
        override val getCatfishAdInteractor get() = module.createCatfishAdInteractor(deps.getResultHandler(), deps.getAdsManager())
        /**
         * The app open getter reads from the app open source only, while the loader below also
         * takes the ads manager.
         */
        override val getAppOpenAdInteractor get() = module.createAppOpenAdInteractor(deps.getResultHandler(), deps.getAppOpenSource())
        override val loadAppOpenAdInteractor get() =
            module.createLoadAppOpenAdInteractor(deps.getResultHandler(), deps.getAppOpenSource(), deps.getAdsManager())
        /**
         * Besides the context, this getter also builds a new ads repository from the context and
         * result handler on each read.
         */
        override val getDugoutContentInteractor get() = module.createDugoutContentInteractor(
            deps.getResultHandler(), deps.getAdsManager(), deps.getContext(),
            module.createAdsRepository(deps.getContext(), deps.getResultHandler()),
        )
        /**
         * The teaser interactor is the only one given the ad status source.
         */
        override val getTeaserAdInteractor get() =
            module.createTeaserAdInteractor(deps.getResultHandler(), deps.getAdStatusSource(), deps.getAdsManager())
        /**
         * The bookmakers widget interactor is the only one given the ad slot source.
         */
        override val getBookmakersWidgetAdInteractor get() =
            module.createBookmakersWidgetAdInteractor(deps.getResultHandler(), deps.getAdSlotSource(), deps.getAdsManager())
        override val getAABannerAdInteractor get() =
            module.createChatOrCommentAABannerAdInteractor(deps.getResultHandler(), deps.getAdsManager())
        /**
         * This is the one getter built from the ad fetch source and without the ads manager.
         */
        override val getAdsDetailsUseCase get() =
            module.createChatOrCommentNativeBannerAdInteractor(deps.getResultHandler(), deps.getAdFetchSource())
        /**
         * The betting odds interactor is the only one given the ad config source, next to the ads
         * manager.
         */
        override val getBettingOddsAdInteractor get() =
            module.createBettingOddsAdInteractor(deps.getResultHandler(), deps.getAdsManager(), deps.getAdConfigSource())
    }
}
