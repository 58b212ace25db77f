/*
 * Dagger factory for BaseMainFragmentViewModelFactory. It keeps three providers and passes them on
 * unresolved to each new instance. get builds a fresh object on every call, so nothing is cached
 * here. create is the static way to build this factory, and newInstance is the construction path
 * that get uses.
 */
package com.valvorix.common.common_main.presentation.view_model;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ViewModelFactory implements Factory<BaseMainFragmentViewModelFactory> {
    private final Provider analyticsInteractorProvider;

    private final Provider eventMediatorProvider;

    private final Provider navigatorProvider;

    public ViewModelFactory(Provider analyticsInteractorProvider,
        Provider eventMediatorProvider, Provider navigatorProvider) {
        this.analyticsInteractorProvider = analyticsInteractorProvider;
        this.eventMediatorProvider = eventMediatorProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public BaseMainFragmentViewModelFactory get() {
        return newInstance(analyticsInteractorProvider, eventMediatorProvider, navigatorProvider);
    }

    public static ViewModelFactory create(Provider analyticsInteractorProvider,
        Provider eventMediatorProvider, Provider navigatorProvider) {
        return new ViewModelFactory(analyticsInteractorProvider, eventMediatorProvider, navigatorProvider);
    }

    /**
     * Takes javax.inject.Provider; the dagger.internal.Provider fields that get passes fit this
     * type because Dagger's type extends it.
     */
    public static BaseMainFragmentViewModelFactory newInstance(
        javax.inject.Provider analyticsInteractorProvider, javax.inject.Provider eventMediatorProvider,
        javax.inject.Provider navigatorProvider) {
        return new BaseMainFragmentViewModelFactory(analyticsInteractorProvider, eventMediatorProvider, navigatorProvider);
    }
}
