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
     * The providers are numbered, not named, and carry meaning only by position: dependencyN is
     * the Nth argument of both this constructor and NewsFragment.ViewModelFactory, so inserting or
     * reordering one shifts every later binding.
     */
    private final Provider dependency1;
    private final Provider dependency2;
    private final Provider dependency3;
    private final Provider dependency4;
    private final Provider dependency5;
    private final Provider dependency6;
    private final Provider dependency7;
    private final Provider dependency8;
    private final Provider dependency9;
    private final Provider dependency10;
    private final Provider dependency11;
    private final Provider dependency12;
    private final Provider dependency13;
    private final Provider dependency14;
    private final Provider dependency15;
    private final Provider dependency16;
    private final Provider dependency17;
    private final Provider dependency18;
    private final Provider dependency19;
    private final Provider dependency20;
    private final Provider dependency21;
    private final Provider dependency22;
    private final Provider dependency23;
    private final Provider dependency24;
    private final Provider dependency25;
    private final Provider dependency26;

    /**
     * Only stores the providers and calls none of them, so building this factory constructs no
     * dependency and cannot fail on a provider that would throw later.
     */
    public NewsPresenterFactory(Provider dependency1, Provider dependency2, Provider dependency3, Provider dependency4, Provider dependency5, Provider dependency6, Provider dependency7, Provider dependency8, Provider dependency9, Provider dependency10, Provider dependency11, Provider dependency12, Provider dependency13, Provider dependency14, Provider dependency15, Provider dependency16, Provider dependency17, Provider dependency18, Provider dependency19, Provider dependency20, Provider dependency21, Provider dependency22, Provider dependency23, Provider dependency24, Provider dependency25, Provider dependency26) {
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
        this.dependency5 = dependency5;
        this.dependency6 = dependency6;
        this.dependency7 = dependency7;
        this.dependency8 = dependency8;
        this.dependency9 = dependency9;
        this.dependency10 = dependency10;
        this.dependency11 = dependency11;
        this.dependency12 = dependency12;
        this.dependency13 = dependency13;
        this.dependency14 = dependency14;
        this.dependency15 = dependency15;
        this.dependency16 = dependency16;
        this.dependency17 = dependency17;
        this.dependency18 = dependency18;
        this.dependency19 = dependency19;
        this.dependency20 = dependency20;
        this.dependency21 = dependency21;
        this.dependency22 = dependency22;
        this.dependency23 = dependency23;
        this.dependency24 = dependency24;
        this.dependency25 = dependency25;
        this.dependency26 = dependency26;
    }

    /**
     * Returns a NewsPresenterFactory rather than the product, wrapping the same twenty-six
     * providers in another factory instance, exactly as the constructor would.
     */
    public static NewsPresenterFactory newInstance(Provider dependency1, Provider dependency2, Provider dependency3, Provider dependency4, Provider dependency5, Provider dependency6, Provider dependency7, Provider dependency8, Provider dependency9, Provider dependency10, Provider dependency11, Provider dependency12, Provider dependency13, Provider dependency14, Provider dependency15, Provider dependency16, Provider dependency17, Provider dependency18, Provider dependency19, Provider dependency20, Provider dependency21, Provider dependency22, Provider dependency23, Provider dependency24, Provider dependency25, Provider dependency26) {
        return new NewsPresenterFactory(dependency1, dependency2, dependency3, dependency4, dependency5, dependency6, dependency7, dependency8, dependency9, dependency10, dependency11, dependency12, dependency13, dependency14, dependency15, dependency16, dependency17, dependency18, dependency19, dependency20, dependency21, dependency22, dependency23, dependency24, dependency25, dependency26);
    }

    /**
     * The parameters are declared as javax.inject.Provider while the fields are
     * dagger.internal.Provider, and get passes the fields straight in, so each stored provider is
     * accepted as a javax.inject.Provider. The providers themselves, not their values, reach the
     * ViewModelFactory, which decides when and how often each one is resolved.
     */
    public static NewsFragment.ViewModelFactory create(javax.inject.Provider dependency1, javax.inject.Provider dependency2, javax.inject.Provider dependency3, javax.inject.Provider dependency4, javax.inject.Provider dependency5, javax.inject.Provider dependency6, javax.inject.Provider dependency7, javax.inject.Provider dependency8, javax.inject.Provider dependency9, javax.inject.Provider dependency10, javax.inject.Provider dependency11, javax.inject.Provider dependency12, javax.inject.Provider dependency13, javax.inject.Provider dependency14, javax.inject.Provider dependency15, javax.inject.Provider dependency16, javax.inject.Provider dependency17, javax.inject.Provider dependency18, javax.inject.Provider dependency19, javax.inject.Provider dependency20, javax.inject.Provider dependency21, javax.inject.Provider dependency22, javax.inject.Provider dependency23, javax.inject.Provider dependency24, javax.inject.Provider dependency25, javax.inject.Provider dependency26) {
        return new NewsFragment.ViewModelFactory(dependency1, dependency2, dependency3, dependency4, dependency5, dependency6, dependency7, dependency8, dependency9, dependency10, dependency11, dependency12, dependency13, dependency14, dependency15, dependency16, dependency17, dependency18, dependency19, dependency20, dependency21, dependency22, dependency23, dependency24, dependency25, dependency26);
    }

    @Override
    public NewsFragment.ViewModelFactory get() {
        // Forwards dependency1 through dependency26 in declaration order; a new ViewModelFactory
        // is built on every call, so a caller that needs a single instance must keep the result.
        return create(dependency1, dependency2, dependency3, dependency4, dependency5, dependency6, dependency7, dependency8, dependency9, dependency10, dependency11, dependency12, dependency13, dependency14, dependency15, dependency16, dependency17, dependency18, dependency19, dependency20, dependency21, dependency22, dependency23, dependency24, dependency25, dependency26);
    }
}
