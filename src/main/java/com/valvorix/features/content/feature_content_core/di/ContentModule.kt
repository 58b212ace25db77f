/*
 * Wires the content feature's embed pipeline for Dagger: one lenient Json feeds the TikTok,
 * Facebook and Instagram oEmbed repositories, each repository plus CoroutineDispatchers becomes a
 * platform interactor, and the four platform interactors are combined into EmbedInteractor.
 * Analytics, match-widget and image-viewer objects are bound beside that chain.
 * CoroutineDispatchers, AnalyticsTracker and FacebookDataProvider are taken as inputs rather than
 * built here.
 */
package com.valvorix.features.content.feature_content_core.di

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.features.content.feature_content_core.data.repository.FacebookOembedRepository
import com.valvorix.features.content.feature_content_core.data.repository.InstagramOembedRepository
import com.valvorix.features.content.feature_content_core.data.repository.TikTokOembedRepository
import com.valvorix.features.content.feature_content_core.domain.interactor.EmbedInteractor
import com.valvorix.features.content.feature_content_core.domain.interactor.EmbedInteractorImpl
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.PairStateInteractor
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractorImpl
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.PairStateInteractorImpl
import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookDataProvider
import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookInteractor
import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookInteractorImpl
import com.valvorix.features.content.feature_content_core.domain.interactor.instagram.InstagramInteractor
import com.valvorix.features.content.feature_content_core.domain.interactor.instagram.InstagramInteractorImpl
import com.valvorix.features.content.feature_content_core.domain.interactor.match_widget.MatchWidgetCreator
import com.valvorix.features.content.feature_content_core.domain.interactor.match_widget.MatchWidgetInteractorImpl
import com.valvorix.features.content.feature_content_core.domain.interactor.tik_tok.TikTokInteractor
import com.valvorix.features.content.feature_content_core.domain.interactor.tik_tok.TikTokInteractorImpl
import com.valvorix.features.content.feature_content_core.domain.interactor.twitter.TwitterInteractor
import com.valvorix.features.content.feature_content_core.domain.interactor.twitter.TwitterInteractorImpl
import com.valvorix.features.content.feature_content_core.domain.repository.ContentRepository
import com.valvorix.features.content.feature_content_core.domain.repository.InstagramRepository
import com.valvorix.features.content.feature_content_core.domain.repository.TikTokRepository
import com.valvorix.features.content.feature_content_core.presentation.screen.image_viewer.ImageViewerHelper
import dagger.Module
import dagger.Provides
import kotlinx.serialization.json.Json

/**
 * Each binding carries FetContentScope, so one instance is shared per FeatureContentCoreComponent rather
 * than created per injection.
 */
@Module
class ContentModule {

    @Provides
    @FetContentScope
    fun provideJson(): Json {
        // ignoreUnknownKeys makes decoding skip JSON fields with no matching property rather than
        // throw SerializationException, so extra fields in a response don't break parsing.
        return Json { ignoreUnknownKeys = true }
    }

    @FetContentScope
    @Provides
    fun provideTwitterInteractor(): TwitterInteractor = TwitterInteractorImpl()

    @FetContentScope
    @Provides
    fun provideTikTokInteractor(
        tikTokRepository: TikTokRepository,
        dispatcherProvider: CoroutineDispatchers
    ): TikTokInteractor = TikTokInteractorImpl(tikTokRepository, dispatcherProvider)

    @FetContentScope
    @Provides
    fun provideInstagramInteractor(
        instagramRepository: InstagramRepository,
        dispatcherProvider: CoroutineDispatchers
    ): InstagramInteractor = InstagramInteractorImpl(instagramRepository, dispatcherProvider)

    /**
     * Dagger chooses a binding by return type, not method name, so this supplies
     * AnalyticsInteractor; the next method supplies PairStateInteractor from the same
     * AnalyticsTracker.
     */
    @FetContentScope
    @Provides
    fun provideAnalyticsTracker(analytics: AnalyticsTracker): AnalyticsInteractor {
        return AnalyticsInteractorImpl(analytics)
    }

    @FetContentScope
    @Provides
    fun provideAnalyticsInteractor(analytics: AnalyticsTracker): PairStateInteractor {
        return PairStateInteractorImpl(analytics)
    }

    /**
     * The general ContentRepository type is bound to the Facebook implementation, so anything in
     * this component asking for ContentRepository, including providesFacebookInteractor below,
     * receives FacebookOembedRepository.
     */
    @FetContentScope
    @Provides
    fun providesFacebookRepository(
        facebookDataProvider: FacebookDataProvider,
        json: Json
    ): ContentRepository {
        return FacebookOembedRepository(facebookDataProvider, json)
    }

    /**
     * Parameter order here differs from the constructor's; Dagger matches inputs by type, so only
     * the call on the return line has to follow the constructor order.
     */
    @FetContentScope
    @Provides
    fun providesInstagramRepository(
        json: Json,
        facebookDataProvider: FacebookDataProvider
    ): InstagramRepository {
        return InstagramOembedRepository(facebookDataProvider, json)
    }

    @FetContentScope
    @Provides
    fun providesFacebookInteractor(
        facebookRepository: ContentRepository,
        dispatcherProvider: CoroutineDispatchers
    ): FacebookInteractor {
        return FacebookInteractorImpl(facebookRepository, dispatcherProvider)
    }

    /**
     * MatchWidgetCreator is bound to MatchWidgetInteractorImpl, which needs no inputs.
     */
    @FetContentScope
    @Provides
    fun providesMatchWidgetInteractor(): MatchWidgetCreator {
        return MatchWidgetInteractorImpl()
    }

    /**
     * EmbedInteractorImpl takes Twitter first, so the arguments are passed in a different order
     * from this parameter list; each has its own type, so a swap would fail to compile.
     */
    @FetContentScope
    @Provides
    fun provideEmbedInteractor(
        tikTokInteractor: TikTokInteractor,
        facebookInteractor: FacebookInteractor,
        instagramInteractor: InstagramInteractor,
        twitterInteractor: TwitterInteractor
    ): EmbedInteractor {
        return EmbedInteractorImpl(twitterInteractor, tikTokInteractor, facebookInteractor, instagramInteractor)
    }

    /**
     * TikTok's repository needs only Json; it does not use FacebookDataProvider as the Facebook
     * and Instagram repositories do.
     */
    @FetContentScope
    @Provides
    fun provideTikTokRepository(
        json: Json
    ): TikTokRepository {
        return TikTokOembedRepository(json)
    }

    @FetContentScope
    @Provides
    fun provideImageViewerHelper(): ImageViewerHelper = ImageViewerHelper()
}
