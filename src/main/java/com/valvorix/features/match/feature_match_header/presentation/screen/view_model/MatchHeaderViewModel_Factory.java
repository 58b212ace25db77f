/*
 * Builds MatchHeaderViewModelFactory instances from thirteen injected providers passed in a fixed
 * order. The providers are stored at construction and handed on unresolved, so the built factory
 * decides when each dependency is actually fetched. create and the constructor are equivalent
 * entry points. get delegates to newInstance, which can also be called directly with javax.inject
 * providers. No dependency is produced by this class itself.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen.view_model;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MatchHeaderViewModel_Factory implements Factory {

    /**
     * All thirteen fields are raw Provider types, so the compiler cannot catch two of them being
     * swapped. Their order in the constructor, create, newInstance and get must stay identical, or
     * the built factory silently receives the wrong dependency.
     */
    private final Provider appNavigatorProvider;
    private final Provider getMatchHeaderInteractorProvider;
    private final Provider getPageShareLinkInteractorProvider;
    private final Provider stateReducerProvider;
    private final Provider contentSubscriptionManagerProvider;
    private final Provider checkMatchFavoriteStatusInteractorProvider;
    private final Provider saveFavoriteMatchesInfoInteractorProvider;
    private final Provider removeFavoriteMatchesInfoInteractorProvider;
    private final Provider eventMediatorProvider;
    private final Provider getMatchPollInteractorProvider;
    private final Provider voteMatchPollInteractorProvider;
    private final Provider saveMatchSavedToDeviceCalendarInteractorProvider;
    private final Provider checkMatchSavedToDeviceCalendarInteractorProvider;

    /**
     * Only stores the references and calls no provider here, so construction never triggers the
     * creation of any dependency.
     */
    public MatchHeaderViewModel_Factory(Provider appNavigatorProvider, Provider getMatchHeaderInteractorProvider, Provider getPageShareLinkInteractorProvider, Provider stateReducerProvider, Provider contentSubscriptionManagerProvider, Provider checkMatchFavoriteStatusInteractorProvider, Provider saveFavoriteMatchesInfoInteractorProvider, Provider removeFavoriteMatchesInfoInteractorProvider, Provider eventMediatorProvider, Provider getMatchPollInteractorProvider, Provider voteMatchPollInteractorProvider, Provider saveMatchSavedToDeviceCalendarInteractorProvider, Provider checkMatchSavedToDeviceCalendarInteractorProvider) {
        this.appNavigatorProvider = appNavigatorProvider;
        this.getMatchHeaderInteractorProvider = getMatchHeaderInteractorProvider;
        this.getPageShareLinkInteractorProvider = getPageShareLinkInteractorProvider;
        this.stateReducerProvider = stateReducerProvider;
        this.contentSubscriptionManagerProvider = contentSubscriptionManagerProvider;
        this.checkMatchFavoriteStatusInteractorProvider = checkMatchFavoriteStatusInteractorProvider;
        this.saveFavoriteMatchesInfoInteractorProvider = saveFavoriteMatchesInfoInteractorProvider;
        this.removeFavoriteMatchesInfoInteractorProvider = removeFavoriteMatchesInfoInteractorProvider;
        this.eventMediatorProvider = eventMediatorProvider;
        this.getMatchPollInteractorProvider = getMatchPollInteractorProvider;
        this.voteMatchPollInteractorProvider = voteMatchPollInteractorProvider;
        this.saveMatchSavedToDeviceCalendarInteractorProvider = saveMatchSavedToDeviceCalendarInteractorProvider;
        this.checkMatchSavedToDeviceCalendarInteractorProvider = checkMatchSavedToDeviceCalendarInteractorProvider;
    }

    /**
     * Static counterpart of the constructor; it takes the same thirteen providers in the same
     * order and returns a new factory.
     */
    public static MatchHeaderViewModel_Factory create(Provider appNavigatorProvider, Provider getMatchHeaderInteractorProvider, Provider getPageShareLinkInteractorProvider, Provider stateReducerProvider, Provider contentSubscriptionManagerProvider, Provider checkMatchFavoriteStatusInteractorProvider, Provider saveFavoriteMatchesInfoInteractorProvider, Provider removeFavoriteMatchesInfoInteractorProvider, Provider eventMediatorProvider, Provider getMatchPollInteractorProvider, Provider voteMatchPollInteractorProvider, Provider saveMatchSavedToDeviceCalendarInteractorProvider, Provider checkMatchSavedToDeviceCalendarInteractorProvider) {
        return new MatchHeaderViewModel_Factory(appNavigatorProvider, getMatchHeaderInteractorProvider, getPageShareLinkInteractorProvider, stateReducerProvider, contentSubscriptionManagerProvider, checkMatchFavoriteStatusInteractorProvider, saveFavoriteMatchesInfoInteractorProvider, removeFavoriteMatchesInfoInteractorProvider, eventMediatorProvider, getMatchPollInteractorProvider, voteMatchPollInteractorProvider, saveMatchSavedToDeviceCalendarInteractorProvider, checkMatchSavedToDeviceCalendarInteractorProvider);
    }

    /**
     * Takes javax.inject.Provider parameters while get passes the stored dagger.internal.Provider
     * fields, so those fields must be assignable to javax.inject.Provider for the call in get to
     * compile.
     */
    public static MatchHeaderViewModelFactory newInstance(javax.inject.Provider appNavigator, javax.inject.Provider getMatchHeaderInteractor, javax.inject.Provider getPageShareLinkInteractor, javax.inject.Provider stateReducer, javax.inject.Provider contentSubscriptionManager, javax.inject.Provider checkMatchFavoriteStatusInteractor, javax.inject.Provider saveFavoriteMatchesInfoInteractor, javax.inject.Provider removeFavoriteMatchesInfoInteractor, javax.inject.Provider eventMediator, javax.inject.Provider getMatchPollInteractor, javax.inject.Provider voteMatchPollInteractor, javax.inject.Provider saveMatchSavedToDeviceCalendarInteractor, javax.inject.Provider checkMatchSavedToDeviceCalendarInteractor) {
        return new MatchHeaderViewModelFactory(appNavigator, getMatchHeaderInteractor, getPageShareLinkInteractor, stateReducer, contentSubscriptionManager, checkMatchFavoriteStatusInteractor, saveFavoriteMatchesInfoInteractor, removeFavoriteMatchesInfoInteractor, eventMediator, getMatchPollInteractor, voteMatchPollInteractor, saveMatchSavedToDeviceCalendarInteractor, checkMatchSavedToDeviceCalendarInteractor);
    }

    @Override
    public MatchHeaderViewModelFactory get() {
        // Each call returns a fresh MatchHeaderViewModelFactory wired to the same provider
        // instances. None of them is resolved here, so a failing dependency shows up only when the
        // built factory calls its provider.
        return newInstance(appNavigatorProvider, getMatchHeaderInteractorProvider, getPageShareLinkInteractorProvider, stateReducerProvider, contentSubscriptionManagerProvider, checkMatchFavoriteStatusInteractorProvider, saveFavoriteMatchesInfoInteractorProvider, removeFavoriteMatchesInfoInteractorProvider, eventMediatorProvider, getMatchPollInteractorProvider, voteMatchPollInteractorProvider, saveMatchSavedToDeviceCalendarInteractorProvider, checkMatchSavedToDeviceCalendarInteractorProvider);
    }
}
