/*
 * Builds the custom-tab screen's object graph. The Builder takes the external
 * TagCustomTabDependencies and adds a default module. The component implementation then chains
 * providers from those dependencies into a data-source factory and then a repository factory.
 * Calling inject on a CustomTabFragment creates a new CustomTabViewModelFactory from the
 * navigation, screen-state, event-mediator and repository providers and stores it in the fragment.
 * No provider keeps its result, so each get asks the dependencies or the module again.
 */
package com.valvorix.feature_tag_custom_tab.di;

import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.MatchEventsSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.feature_tag_custom_tab.presentation.screen.CustomTabFragment;
import com.valvorix.feature_tag_custom_tab.presentation.screen.CustomTabFragmentInjector;
import com.valvorix.feature_tag_custom_tab.presentation.screen.view_model.CustomTabViewModelFactory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DaggerTagCustomTabComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds one provider per binding; every field is set once in initialize, before any inject
     * call can read it.
     */
    private static final class TagCustomTabComponentImpl extends TagCustomTabComponent {
        private Provider eventMediatorProvider;
        private Provider interactorProvider;
        private Provider mainSettingsProvider;
        private Provider navigationProvider;
        private Provider repositoryProvider;
        private Provider resultHandlerProvider;
        private final TagCustomTabComponentImpl self;
        private Provider screenStateProvider;
        private Provider sourceProvider;

        /**
         * Adapter that reads one value from the dependencies on each get and throws if they return
         * null. The four classes below follow the same pattern for their own getter.
         */
        private static final class EventMediatorProvider implements Provider {
            private final TagCustomTabDependencies component;

            EventMediatorProvider(TagCustomTabDependencies component) {
                this.component = component;
            }

            @Override
            public EventMediator get() {
                return Preconditions.checkNotNullFromComponent(this.component.getEventMediator());
            }
        }

        private static final class MainSettingsProvider implements Provider {
            private final TagCustomTabDependencies component;

            MainSettingsProvider(TagCustomTabDependencies component) {
                this.component = component;
            }

            @Override
            public SettingsLocalSource get() {
                return Preconditions.checkNotNullFromComponent(this.component.getMainSettings());
            }
        }

        private static final class NavigationProvider implements Provider {
            private final TagCustomTabDependencies component;

            NavigationProvider(TagCustomTabDependencies component) {
                this.component = component;
            }

            @Override
            public NavigationRouter get() {
                return Preconditions.checkNotNullFromComponent(this.component.getNavigationApi());
            }
        }

        private static final class ResultHandlerProvider implements Provider {
            private final TagCustomTabDependencies component;

            ResultHandlerProvider(TagCustomTabDependencies component) {
                this.component = component;
            }

            @Override
            public ResultHandler get() {
                return Preconditions.checkNotNullFromComponent(this.component.getResultHandler());
            }
        }

        private static final class SourceProvider implements Provider {
            private final TagCustomTabDependencies component;

            SourceProvider(TagCustomTabDependencies component) {
                this.component = component;
            }

            @Override
            public MatchEventsSource get() {
                return Preconditions.checkNotNullFromComponent(this.component.getNetworkSource());
            }
        }

        /**
         * A new view-model factory is built on every injection. It receives providers rather than
         * values, so nothing is fetched from the dependencies here.
         */
        private CustomTabViewModelFactory createViewModel() {
            return new CustomTabViewModelFactory(this.navigationProvider, this.screenStateProvider, this.eventMediatorProvider, this.repositoryProvider);
        }

        /**
         * Order matters where one provider feeds another. The source, settings and result-handler
         * providers must exist before TagDataSourceFactory.create stores them, and that factory
         * must exist before TagRepositoryFactory.create. Moving these lines would store null
         * providers that fail only later, on get.
         */
        private void initialize(TagCustomTabModule module, TagCustomTabDependencies component) {
            this.navigationProvider = new NavigationProvider(component);
            this.screenStateProvider = ScreenStateFactory.create(module);
            this.eventMediatorProvider = new EventMediatorProvider(component);
            this.sourceProvider = new SourceProvider(component);
            this.mainSettingsProvider = new MainSettingsProvider(component);
            this.resultHandlerProvider = new ResultHandlerProvider(component);
            ResultHandlerProvider handlerProvider = (ResultHandlerProvider) this.resultHandlerProvider;
            // The data-source factory is kept in interactorProvider and is also passed as the
            // repository's input. As a result, each repository get builds a new data source
            // through the module.
            Provider factory = TagDataSourceFactory.create(module, this.sourceProvider, this.mainSettingsProvider, handlerProvider);
            this.interactorProvider = factory;
            this.repositoryProvider = TagRepositoryFactory.create(module, factory);
        }

        /**
         * Only the view-model factory field is written; the same fragment instance is returned.
         */
        private CustomTabFragment injectFragment(CustomTabFragment instance) {
            CustomTabFragmentInjector.injectViewModel(instance, createViewModel());
            return instance;
        }

        @Override
        public void inject(CustomTabFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * initialize runs inside the constructor, so a built component is fully wired before
         * inject is reachable.
         */
        private TagCustomTabComponentImpl(TagCustomTabModule module, TagCustomTabDependencies component) {
            this.self = this;
            initialize(module, component);
        }
    }

    /**
     * Collects the required dependencies. There is no setter for the module, so build always
     * creates a new TagCustomTabModule.
     */
    public static final class Builder {
        private TagCustomTabDependencies dependencies;
        private TagCustomTabModule module;

        private Builder() {
        }

        public Builder withDependencies(TagCustomTabDependencies dependencies) {
            // A null argument is rejected here immediately instead of at build time.
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public TagCustomTabComponent build() {
            if (this.module == null) {
                this.module = new TagCustomTabModule();
            }
            // Throws an exception naming TagCustomTabDependencies if withDependencies was never
            // called.
            Preconditions.checkBuilderRequirement(this.dependencies, TagCustomTabDependencies.class);
            return new TagCustomTabComponentImpl(this.module, this.dependencies);
        }
    }
}
