/*
 * Dagger factory that yields a CareerInteractor by calling CareerModule.provideInteractor with a
 * repository, a settings source, an ads manager and the dispatchers. The constructor stores the
 * four providers. get() pulls a value from each and passes them through the static
 * provideInteractor, which rejects a null result from the module. The factory caches nothing
 * itself; TagCareerComponent wraps it in DoubleCheck so the interactor is built once per
 * component.
 */
package com.valvorix.features.tags.feature_tag_career.di;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.core.core_ads.domain.AdsManager;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.features.tags.feature_tag_career.domain.interactor.CareerInteractor;
import com.valvorix.features.tags.feature_tag_career.domain.repository.CareerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CareerInteractorFactory implements Factory<CareerInteractor> {
    private final CareerModule module;

    private final Provider<CareerRepository> repositoryProvider;

    private final Provider<SettingsLocalSource> settingsProvider;

    private final Provider<AdsManager> adsDomainProvider;

    private final Provider<CoroutineDispatchers> coroutinesProvider;

    public CareerInteractorFactory(
            CareerModule module,
            Provider<CareerRepository> repositoryProvider,
            Provider<SettingsLocalSource> settingsProvider,
            Provider<AdsManager> adsDomainProvider,
            Provider<CoroutineDispatchers> coroutinesProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.adsDomainProvider = adsDomainProvider;
        this.coroutinesProvider = coroutinesProvider;
    }

    /**
     * Resolves all four providers on every call, in the order repository, settings, ads,
     * dispatchers, before the module runs.
     */
    @Override
    public CareerInteractor get() {
        return provideInteractor(module,
                this.repositoryProvider.get(), this.settingsProvider.get(),
                this.adsDomainProvider.get(), this.coroutinesProvider.get());
    }

    /**
     * Lets an interactor be built from ready instances without providers; checkNotNullFromProvides
     * throws NullPointerException if the module method returns null.
     */
    public static CareerInteractor provideInteractor(
            CareerModule module,
            CareerRepository repository,
            SettingsLocalSource settings,
            AdsManager adsDomain,
            CoroutineDispatchers coroutines) {
        return Preconditions.checkNotNullFromProvides(module.provideInteractor(repository, settings, adsDomain,
                coroutines));
    }

    /**
     * Same as the constructor; TagCareerComponent builds the factory through this method.
     */
    public static CareerInteractorFactory create(
            CareerModule module,
            Provider<CareerRepository> repositoryProvider,
            Provider<SettingsLocalSource> settingsProvider,
            Provider<AdsManager> adsDomainProvider,
            Provider<CoroutineDispatchers> coroutinesProvider) {
        return new CareerInteractorFactory(module, repositoryProvider, settingsProvider,
                adsDomainProvider, coroutinesProvider);
    }
}
