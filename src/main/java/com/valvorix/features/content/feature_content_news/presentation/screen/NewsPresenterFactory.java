/*
 * Holds twenty-six providers and turns them into a NewsFragment.ViewModelFactory. get forwards
 * every stored provider, in order, to the static create, which passes them unresolved to the
 * ViewModelFactory constructor. No provider is called here, so resolving the dependencies is left
 * to the ViewModelFactory. newInstance builds another NewsPresenterFactory from the same
 * twenty-six arguments, mirroring the constructor. Each get returns a new ViewModelFactory and
 * none is kept.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewsPresenterFactory implements Factory {
    /**
     * Each provider is named after the NewsFragment.ViewModelFactory parameter it feeds, but they
     * are matched by position: the Nth argument of this constructor is the Nth of
     * NewsFragment.ViewModelFactory, so inserting or reordering one shifts every later binding.
     */
    private final Provider newsInteractorProvider;
    private final Provider contentStateReducerProvider;
    private final Provider commentCountNotificatorProvider;
    private final Provider analyticsInteractorProvider;
    private final Provider authNotificationControllerProvider;
    private final Provider sendCommentInteractorProvider;
    private final Provider voteInteractorProvider;
    private final Provider complaintsInteractorProvider;
    private final Provider commentsAnalyticsInteractorProvider;
    private final Provider shareAnalyticsInteractorProvider;
    private final Provider matchWidgetAnalyticsInteractorProvider;
    private final Provider getHeaderBannerAdInteractorProvider;
    private final Provider getDugoutContentInteractorProvider;
    private final Provider getFooterBannerAdInteractorProvider;
    private final Provider commentsInteractorProvider;
    private final Provider dispatchersProvider;
    private final Provider deleteCommentInteractorProvider;
    private final Provider editCommentInteractorProvider;
    private final Provider navigationRouterProvider;
    private final Provider eventMediatorProvider;
    private final Provider addReactionsToContentInteractorProvider;
    private final Provider permanentlyBanUserInteractorProvider;
    private final Provider temporaryBanUserInteractorProvider;
    private final Provider getCurrentUserInfoInteractorProvider;
    private final Provider deleteUserCommentInteractorProvider;
    private final Provider getCommentsFiltersInfoInteractorProvider;

    /**
     * Only stores the providers and calls none of them, so building this factory constructs no
     * dependency and cannot fail on a provider that would throw later.
     */
    public NewsPresenterFactory(Provider newsInteractorProvider, Provider contentStateReducerProvider, Provider commentCountNotificatorProvider, Provider analyticsInteractorProvider, Provider authNotificationControllerProvider, Provider sendCommentInteractorProvider, Provider voteInteractorProvider, Provider complaintsInteractorProvider, Provider commentsAnalyticsInteractorProvider, Provider shareAnalyticsInteractorProvider, Provider matchWidgetAnalyticsInteractorProvider, Provider getHeaderBannerAdInteractorProvider, Provider getDugoutContentInteractorProvider, Provider getFooterBannerAdInteractorProvider, Provider commentsInteractorProvider, Provider dispatchersProvider, Provider deleteCommentInteractorProvider, Provider editCommentInteractorProvider, Provider navigationRouterProvider, Provider eventMediatorProvider, Provider addReactionsToContentInteractorProvider, Provider permanentlyBanUserInteractorProvider, Provider temporaryBanUserInteractorProvider, Provider getCurrentUserInfoInteractorProvider, Provider deleteUserCommentInteractorProvider, Provider getCommentsFiltersInfoInteractorProvider) {
        this.newsInteractorProvider = newsInteractorProvider;
        this.contentStateReducerProvider = contentStateReducerProvider;
        this.commentCountNotificatorProvider = commentCountNotificatorProvider;
        this.analyticsInteractorProvider = analyticsInteractorProvider;
        this.authNotificationControllerProvider = authNotificationControllerProvider;
        this.sendCommentInteractorProvider = sendCommentInteractorProvider;
        this.voteInteractorProvider = voteInteractorProvider;
        this.complaintsInteractorProvider = complaintsInteractorProvider;
        this.commentsAnalyticsInteractorProvider = commentsAnalyticsInteractorProvider;
        this.shareAnalyticsInteractorProvider = shareAnalyticsInteractorProvider;
        this.matchWidgetAnalyticsInteractorProvider = matchWidgetAnalyticsInteractorProvider;
        this.getHeaderBannerAdInteractorProvider = getHeaderBannerAdInteractorProvider;
        this.getDugoutContentInteractorProvider = getDugoutContentInteractorProvider;
        this.getFooterBannerAdInteractorProvider = getFooterBannerAdInteractorProvider;
        this.commentsInteractorProvider = commentsInteractorProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.deleteCommentInteractorProvider = deleteCommentInteractorProvider;
        this.editCommentInteractorProvider = editCommentInteractorProvider;
        this.navigationRouterProvider = navigationRouterProvider;
        this.eventMediatorProvider = eventMediatorProvider;
        this.addReactionsToContentInteractorProvider = addReactionsToContentInteractorProvider;
        this.permanentlyBanUserInteractorProvider = permanentlyBanUserInteractorProvider;
        this.temporaryBanUserInteractorProvider = temporaryBanUserInteractorProvider;
        this.getCurrentUserInfoInteractorProvider = getCurrentUserInfoInteractorProvider;
        this.deleteUserCommentInteractorProvider = deleteUserCommentInteractorProvider;
        this.getCommentsFiltersInfoInteractorProvider = getCommentsFiltersInfoInteractorProvider;
    }

    /**
     * Returns a NewsPresenterFactory rather than the product, wrapping the same twenty-six
     * providers in another factory instance, exactly as the constructor would.
     */
    public static NewsPresenterFactory newInstance(Provider newsInteractorProvider, Provider contentStateReducerProvider, Provider commentCountNotificatorProvider, Provider analyticsInteractorProvider, Provider authNotificationControllerProvider, Provider sendCommentInteractorProvider, Provider voteInteractorProvider, Provider complaintsInteractorProvider, Provider commentsAnalyticsInteractorProvider, Provider shareAnalyticsInteractorProvider, Provider matchWidgetAnalyticsInteractorProvider, Provider getHeaderBannerAdInteractorProvider, Provider getDugoutContentInteractorProvider, Provider getFooterBannerAdInteractorProvider, Provider commentsInteractorProvider, Provider dispatchersProvider, Provider deleteCommentInteractorProvider, Provider editCommentInteractorProvider, Provider navigationRouterProvider, Provider eventMediatorProvider, Provider addReactionsToContentInteractorProvider, Provider permanentlyBanUserInteractorProvider, Provider temporaryBanUserInteractorProvider, Provider getCurrentUserInfoInteractorProvider, Provider deleteUserCommentInteractorProvider, Provider getCommentsFiltersInfoInteractorProvider) {
        return new NewsPresenterFactory(newsInteractorProvider, contentStateReducerProvider, commentCountNotificatorProvider, analyticsInteractorProvider, authNotificationControllerProvider, sendCommentInteractorProvider, voteInteractorProvider, complaintsInteractorProvider, commentsAnalyticsInteractorProvider, shareAnalyticsInteractorProvider, matchWidgetAnalyticsInteractorProvider, getHeaderBannerAdInteractorProvider, getDugoutContentInteractorProvider, getFooterBannerAdInteractorProvider, commentsInteractorProvider, dispatchersProvider, deleteCommentInteractorProvider, editCommentInteractorProvider, navigationRouterProvider, eventMediatorProvider, addReactionsToContentInteractorProvider, permanentlyBanUserInteractorProvider, temporaryBanUserInteractorProvider, getCurrentUserInfoInteractorProvider, deleteUserCommentInteractorProvider, getCommentsFiltersInfoInteractorProvider);
    }

    /**
     * The parameters are declared as javax.inject.Provider while the fields are
     * dagger.internal.Provider, and get passes the fields straight in, so each stored provider is
     * accepted as a javax.inject.Provider. The providers themselves, not their values, reach the
     * ViewModelFactory, which decides when and how often each one is resolved.
     */
    public static NewsFragment.ViewModelFactory create(javax.inject.Provider newsInteractorProvider, javax.inject.Provider contentStateReducerProvider, javax.inject.Provider commentCountNotificatorProvider, javax.inject.Provider analyticsInteractorProvider, javax.inject.Provider authNotificationControllerProvider, javax.inject.Provider sendCommentInteractorProvider, javax.inject.Provider voteInteractorProvider, javax.inject.Provider complaintsInteractorProvider, javax.inject.Provider commentsAnalyticsInteractorProvider, javax.inject.Provider shareAnalyticsInteractorProvider, javax.inject.Provider matchWidgetAnalyticsInteractorProvider, javax.inject.Provider getHeaderBannerAdInteractorProvider, javax.inject.Provider getDugoutContentInteractorProvider, javax.inject.Provider getFooterBannerAdInteractorProvider, javax.inject.Provider commentsInteractorProvider, javax.inject.Provider dispatchersProvider, javax.inject.Provider deleteCommentInteractorProvider, javax.inject.Provider editCommentInteractorProvider, javax.inject.Provider navigationRouterProvider, javax.inject.Provider eventMediatorProvider, javax.inject.Provider addReactionsToContentInteractorProvider, javax.inject.Provider permanentlyBanUserInteractorProvider, javax.inject.Provider temporaryBanUserInteractorProvider, javax.inject.Provider getCurrentUserInfoInteractorProvider, javax.inject.Provider deleteUserCommentInteractorProvider, javax.inject.Provider getCommentsFiltersInfoInteractorProvider) {
        return new NewsFragment.ViewModelFactory(newsInteractorProvider, contentStateReducerProvider, commentCountNotificatorProvider, analyticsInteractorProvider, authNotificationControllerProvider, sendCommentInteractorProvider, voteInteractorProvider, complaintsInteractorProvider, commentsAnalyticsInteractorProvider, shareAnalyticsInteractorProvider, matchWidgetAnalyticsInteractorProvider, getHeaderBannerAdInteractorProvider, getDugoutContentInteractorProvider, getFooterBannerAdInteractorProvider, commentsInteractorProvider, dispatchersProvider, deleteCommentInteractorProvider, editCommentInteractorProvider, navigationRouterProvider, eventMediatorProvider, addReactionsToContentInteractorProvider, permanentlyBanUserInteractorProvider, temporaryBanUserInteractorProvider, getCurrentUserInfoInteractorProvider, deleteUserCommentInteractorProvider, getCommentsFiltersInfoInteractorProvider);
    }

    @Override
    public NewsFragment.ViewModelFactory get() {
        // Forwards the twenty-six providers in declaration order; a new ViewModelFactory
        // is built on every call, so a caller that needs a single instance must keep the result.
        return create(newsInteractorProvider, contentStateReducerProvider, commentCountNotificatorProvider, analyticsInteractorProvider, authNotificationControllerProvider, sendCommentInteractorProvider, voteInteractorProvider, complaintsInteractorProvider, commentsAnalyticsInteractorProvider, shareAnalyticsInteractorProvider, matchWidgetAnalyticsInteractorProvider, getHeaderBannerAdInteractorProvider, getDugoutContentInteractorProvider, getFooterBannerAdInteractorProvider, commentsInteractorProvider, dispatchersProvider, deleteCommentInteractorProvider, editCommentInteractorProvider, navigationRouterProvider, eventMediatorProvider, addReactionsToContentInteractorProvider, permanentlyBanUserInteractorProvider, temporaryBanUserInteractorProvider, getCurrentUserInfoInteractorProvider, deleteUserCommentInteractorProvider, getCommentsFiltersInfoInteractorProvider);
    }
}
