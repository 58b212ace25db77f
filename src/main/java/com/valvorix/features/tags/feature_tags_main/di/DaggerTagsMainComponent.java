/*
 * Assembles the object graph for the tags main screen. A Builder takes the host-supplied
 * FeatureTagsMainDependencies, build() creates the component, and inject() fills a
 * TagsMainFragment. Host objects are reached through small Provider adapters that call the
 * matching getter on every get(). Module factories chain those providers so that the repository is
 * built from the API source, settings and result handler, and the interactor is built from the
 * repository. Providers are wired once in the constructor, while the fragment's members are
 * assembled fresh on each inject() call.
 */
package com.valvorix.features.tags.feature_tags_main.di;

import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.ReactionSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.tags.feature_tags_main.domain.interactor.TagsMainInteractor;
import com.valvorix.features.tags.feature_tags_main.domain.repository.TagsMainRepository;
import com.valvorix.features.tags.feature_tags_main.presentation.mapper.TagTabMapper;
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagTabItemFactory;
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsMainFragment;
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsMainFragmentInjector;
import com.valvorix.features.tags.feature_tags_main.presentation.view_control.ToolbarFadeController;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DaggerTagsMainComponent {
    /**
     * The component cannot be built until dependencies(...) has been called on the returned
     * Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * No method sets this field from outside, so its value always comes from the default that
         * build() creates.
         */
        private TagsMainModule tagsMainModule;
        private FeatureTagsMainDependencies dependencies;

        private Builder() {
        }

        /**
         * Stores the host dependencies and returns this for chaining; calling it twice keeps only
         * the last value.
         */
        public Builder dependencies(FeatureTagsMainDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public TagsMainComponent build() {
            // The first build() always creates a new module. A second build() on the same Builder
            // reuses that module, so both components share one TagsMainModule.
            if (this.tagsMainModule == null) {
                this.tagsMainModule = new TagsMainModule();
            }
            // Throws IllegalStateException when dependencies(...) was never called, before any
            // provider is wired.
            Preconditions.checkBuilderRequirement(this.dependencies, FeatureTagsMainDependencies.class);
            return new TagsMainComponentImpl(this.tagsMainModule, this.dependencies);
        }
    }


    /**
     * Holds the wired providers for one component instance; everything it hands out is rooted in
     * the module and dependencies passed to its constructor.
     */
    private static final class TagsMainComponentImpl extends TagsMainComponent {
        private final TagsMainComponentImpl componentImpl = this;
        private final FeatureTagsMainDependencies dependencies;
        private final TagsMainModule tagsMainModule;
        private Provider<NavigationRouter> navigationProvider;
        private Provider<ReactionSource> tagsMainApiProvider;
        private Provider<ScreensCounter> screensCounterProvider;
        private Provider<SettingsLocalSource> mainSettingsProvider;
        private Provider<ResultHandler> resultHandlerProvider;
        private Provider<EventMediator> eventMediatorProvider;
        private Provider<PageShareLinkInteractor> pageDomainProvider;
        private Provider<GetCurrentUserInfoInteractor> userDomainProvider;
        private Provider<UserDataLocalSource> userSettingsProvider;
        private Provider<TagsMainInteractor> tagsMainInteractorProvider;
        private Provider<TagsMainRepository> tagsMainRepositoryProvider;
        private Provider<TagTabMapper> tagTabMapperProvider;
        private Provider<ToolbarFadeController> viewControlProvider;

        /**
         * The fields are assigned before initialize runs so that the injection helpers, which read
         * this.tagsMainModule and this.dependencies, see them set.
         */
        private TagsMainComponentImpl(TagsMainModule tagsMainModuleParam, FeatureTagsMainDependencies dependenciesParam) {
            this.tagsMainModule = tagsMainModuleParam;
            this.dependencies = dependenciesParam;
            this.initialize(tagsMainModuleParam, dependenciesParam);
        }

        private void initialize(final TagsMainModule tagsMainModuleParam, final FeatureTagsMainDependencies dependenciesParam) {
            // The API, settings and result handler providers must exist before the repository
            // factory is created, because create() stores the field values as they are at that
            // moment. Moving these lines below it would hand the factory null providers, and that
            // would fail only on its first get().
            this.tagsMainApiProvider = new TagsMainApiProvider(dependenciesParam);
            this.mainSettingsProvider = new MainSettingsProvider(dependenciesParam);
            this.resultHandlerProvider = new ResultHandlerProvider(dependenciesParam);
            this.tagsMainRepositoryProvider = TagsMainRepositoryFactory.create(tagsMainModuleParam, this.tagsMainApiProvider, this.mainSettingsProvider, this.resultHandlerProvider);
            // This depends on the repository provider assigned on the line above, for the same
            // ordering reason.
            this.tagsMainInteractorProvider = TagsMainInteractorFactory.create(tagsMainModuleParam, this.tagsMainRepositoryProvider);
            this.navigationProvider = new NavigationProvider(dependenciesParam);
            this.eventMediatorProvider = new EventMediatorProvider(dependenciesParam);
            this.userSettingsProvider = new UserSettingsProvider(dependenciesParam);
            // The mapper and toolbar-controller factories need only the module, so their position
            // in this sequence does not matter.
            this.tagTabMapperProvider = TagsMainMapperFactory.create(tagsMainModuleParam);
            this.pageDomainProvider = new PageDomainProvider(dependenciesParam);
            this.userDomainProvider = new UserDomainProvider(dependenciesParam);
            this.screensCounterProvider = new ScreensCounterProvider(dependenciesParam);
            this.viewControlProvider = TagsMainViewControlFactory.create(tagsMainModuleParam);
        }

        /**
         * Fills every injectable member of the fragment in one pass and returns the same instance
         * it was given.
         */
        private TagsMainFragment injectTagsMainFragment(TagsMainFragment instance) {
            // A new ViewModelFactory is built on every injection, and it carries providers rather
            // than already-resolved objects.
            TagsMainFragmentInjector.injectViewModelFactory(instance, this.createScreenArgs());
            TagsMainFragmentInjector.injectScreensCounter(instance, dagger.internal.DoubleCheck.lazy(this.screensCounterProvider));
            TagsMainFragmentInjector.injectTagTabItemFactory(instance, this.createPresenter());
            // The fragment factory comes straight from the module on each injection; no provider
            // field holds it.
            TagsMainFragmentInjector.injectTagsFragmentFactory(instance, TagsMainScreenFactory.provideScreen(this.tagsMainModule));
            TagsMainFragmentInjector.injectAppBarScrollViewController(instance, dagger.internal.DoubleCheck.lazy(this.viewControlProvider));
            // The share handler is fetched from the host dependencies at injection time and is not
            // kept in a provider field.
            TagsMainFragmentInjector.injectScreenWidgetsImageShareHandler(instance, Preconditions.checkNotNullFromComponent(this.dependencies.getShareHandler()));
            return instance;
        }

        /**
         * Passes seven providers in the order the ViewModelFactory constructor expects them. Any
         * resolution of these providers happens inside that class, not here.
         */
        private TagsMainFragment.ViewModelFactory createScreenArgs() {
            return new TagsMainFragment.ViewModelFactory(
                    this.tagsMainInteractorProvider,
                    this.navigationProvider,
                    this.eventMediatorProvider,
                    this.userSettingsProvider,
                    this.tagTabMapperProvider,
                    this.pageDomainProvider,
                    this.userDomainProvider);
        }

        /**
         * Fetches the ResourceManager from the host at call time and asks the module for a
         * TagTabItemFactory built around it. In this component this is the only place the
         * ResourceManager getter is called.
         */
        private TagTabItemFactory createPresenter() {
            return TagsMainPresenterFactory.provideTagsMainPresenter(this.tagsMainModule, Preconditions.checkNotNullFromComponent(this.dependencies.getResourceManager()));
        }

        @Override
        public void inject(TagsMainFragment fragment) {
            this.injectTagsMainFragment(fragment);
        }

        /**
         * Each adapter below wraps one getter of FeatureTagsMainDependencies and keeps no value,
         * so every get() calls the getter again, and the host decides whether the object is
         * shared. The ReactionSource returned here feeds TagsMainRepositoryFactory.
         */
        private static final class TagsMainApiProvider implements Provider<ReactionSource> {
            private final FeatureTagsMainDependencies dependencies;

            TagsMainApiProvider(FeatureTagsMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ReactionSource get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getTagsApi());
            }
        }

        /**
         * Supplies the main settings, which go only to the repository factory.
         */
        private static final class MainSettingsProvider implements Provider<SettingsLocalSource> {
            private final FeatureTagsMainDependencies dependencies;

            MainSettingsProvider(FeatureTagsMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SettingsLocalSource get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getMainSettings());
            }
        }

        /**
         * Its ResultHandler goes to the repository factory, not to the view model.
         */
        private static final class ResultHandlerProvider implements Provider<ResultHandler> {
            private final FeatureTagsMainDependencies dependencies;

            ResultHandlerProvider(FeatureTagsMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ResultHandler get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getResultHandler());
            }
        }

        /**
         * The router is consumed only by the ViewModelFactory.
         */
        private static final class NavigationProvider implements Provider<NavigationRouter> {
            private final FeatureTagsMainDependencies dependencies;

            NavigationProvider(FeatureTagsMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public NavigationRouter get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getNavigation());
            }
        }

        private static final class EventMediatorProvider implements Provider<EventMediator> {
            private final FeatureTagsMainDependencies dependencies;

            EventMediatorProvider(FeatureTagsMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public EventMediator get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getEventMediator());
            }
        }

        /**
         * Supplies the user settings to the ViewModelFactory; this is a separate source from the
         * main settings used by the repository.
         */
        private static final class UserSettingsProvider implements Provider<UserDataLocalSource> {
            private final FeatureTagsMainDependencies dependencies;

            UserSettingsProvider(FeatureTagsMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public UserDataLocalSource get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getUserSettings());
            }
        }

        /**
         * Page and user domain interactors, below, reach the fragment only through the
         * ViewModelFactory.
         */
        private static final class PageDomainProvider implements Provider<PageShareLinkInteractor> {
            private final FeatureTagsMainDependencies dependencies;

            PageDomainProvider(FeatureTagsMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public PageShareLinkInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getPageDomain());
            }
        }

        private static final class UserDomainProvider implements Provider<GetCurrentUserInfoInteractor> {
            private final FeatureTagsMainDependencies dependencies;

            UserDomainProvider(FeatureTagsMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetCurrentUserInfoInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getUserDomain());
            }
        }

        /**
         * Used only during fragment injection and not passed to the ViewModelFactory.
         */
        private static final class ScreensCounterProvider implements Provider<ScreensCounter> {
            private final FeatureTagsMainDependencies dependencies;

            ScreensCounterProvider(FeatureTagsMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ScreensCounter get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getScreensCounter());
            }
        }

    }
}
