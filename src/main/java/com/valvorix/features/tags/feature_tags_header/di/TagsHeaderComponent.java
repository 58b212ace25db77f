/*
 * Builds the object graph for the tags header screens. Builder takes a TagsHeaderDependencies and
 * creates a TagsHeaderModule itself, and build returns TagsHeaderComponentImpl. Its initialize
 * wires a chain of providers: adapters read host objects from the dependencies, the repository
 * sits on settings, network and result handling, and the person, team and tournament interactors,
 * mappers and state reducers are layered on top. inject gives each fragment a new view model
 * factory over those providers plus a share handler. None of the providers is wrapped in a caching
 * provider, so each get asks its factory or the dependencies again.
 */
package com.valvorix.features.tags.feature_tags_header.di;

import com.valvorix.common.common_utils.content_blocker.ContentBlocker;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.CommentSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.features.tags.feature_tags_header.presentation.screen.person.TagsPersonHeaderFragment;
import com.valvorix.features.tags.feature_tags_header.presentation.screen.person.TagsPersonHeaderFragmentInjector;
import com.valvorix.features.tags.feature_tags_header.presentation.screen.person.view_model.TagsPersonHeaderViewModelFactory;
import com.valvorix.features.tags.feature_tags_header.presentation.screen.team.TagsTeamHeaderFragment;
import com.valvorix.features.tags.feature_tags_header.presentation.screen.team.TagsTeamHeaderFragmentInjector;
import com.valvorix.features.tags.feature_tags_header.presentation.screen.team.view_model.TagsTeamHeaderViewModelFactory;
import com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.TagsTournamentHeaderFragment;
import com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.TagsTournamentHeaderFragmentInjector;
import com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.view_model.TagsTournamentHeaderViewModelFactory;

/**
 * Entry point for the tags header graph. A Builder collects the host dependencies, and build
 * returns a TagsHeaderComponentBase that fills the person, team and tournament header fragments.
 */
public abstract class TagsHeaderComponent {

    /**
     * Each call returns a new, empty Builder; dependencies must be set on it before build.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        /**
         * Stays null until build, which fills it with a new TagsHeaderModule; no other Builder
         * method sets it.
         */
        private TagsHeaderModule moduleInstance;
        private TagsHeaderDependencies dependenciesInstance;

        private Builder() {
        }

        /**
         * Rejects null at once with NullPointerException via checkNotNull; calling it again
         * replaces the earlier value.
         */
        public Builder dependencies(TagsHeaderDependencies dependencies) {
            this.dependenciesInstance = dagger.internal.Preconditions.checkNotNull(dependencies);

            return this;
        }

        /**
         * Each call builds a separate component with its own providers. The module is created on
         * the first build and reused by later builds from the same Builder.
         */
        public TagsHeaderComponentBase build() {
            if (moduleInstance == null) {
                moduleInstance = new TagsHeaderModule();
            }

            // Dependencies must have been set before building
            dagger.internal.Preconditions.checkBuilderRequirement(dependenciesInstance, TagsHeaderDependencies.class);

            // Reached only after the requirement check passes; checkBuilderRequirement otherwise
            // throws IllegalStateException naming TagsHeaderDependencies, so the component never
            // receives null dependencies.
            return new TagsHeaderComponentImpl(moduleInstance, dependenciesInstance);
        }
    }

    /**
     * Holds one provider per object in the graph. All of them are assigned in initialize, which
     * the constructor runs, so they are ready before any inject call.
     */
    private static final class TagsHeaderComponentImpl extends TagsHeaderComponentBase {

        /**
         * Kept besides the providers because the inject methods read shareUtils from it directly
         * on each injection.
         */
        private final TagsHeaderDependencies dependencies;
        private final TagsHeaderComponentImpl self = this;

        /**
         * Raw dagger Provider fields: get returns Object, and the interactor factories cast what
         * they receive.
         */
        private dagger.internal.Provider settingsProvider;
        private dagger.internal.Provider networkSourceProvider;
        private dagger.internal.Provider resultHandlerProvider;
        /**
         * Shared by the person, team and tournament interactor providers, so all three read
         * through this one repository provider.
         */
        private dagger.internal.Provider tagsHeaderRepositoryProvider;
        private dagger.internal.Provider personHeaderInteractorProvider;

        private dagger.internal.Provider appNavigatorProvider;
        private dagger.internal.Provider resourceManagerProvider;
        private dagger.internal.Provider personStateSourceProvider;
        private dagger.internal.Provider stateReducerProvider;
        private dagger.internal.Provider appContentBlockerManagerProvider;
        private dagger.internal.Provider eventMediatorProvider;

        private dagger.internal.Provider tagTeamHeaderInteractorProvider;
        private dagger.internal.Provider teamStateSourceProvider;
        private dagger.internal.Provider teamStateReducerProvider;
        private dagger.internal.Provider tournamentHeaderInteractorProvider;
        private dagger.internal.Provider dateProvider;
        private dagger.internal.Provider tournamentStateSourceProvider;
        private dagger.internal.Provider tournamentStateReducerProvider;
        private dagger.internal.Provider analyticsProvider;
        private dagger.internal.Provider tagsHeaderAnalyticsInteractorProvider;

        /**
         * Order matters here. create receives the provider objects themselves, so each provider
         * must be assigned after the providers it is handed. Moving a line above its inputs would
         * pass a still-null field into a factory.
         */
        private void initialize(
                TagsHeaderModule module,
                TagsHeaderDependencies dependencies) {

            // These three adapters read from the dependencies on each get, not once here.
            this.settingsProvider = new SettingsProvider(dependencies);
            this.networkSourceProvider = new NetworkSourceProvider(dependencies);
            this.resultHandlerProvider = new ResultHandlerProvider(dependencies);

            // Combines the module with the settings, network source and result handler providers.
            this.tagsHeaderRepositoryProvider =
                    TagsHeaderRepositoryFactory.create(
                            module,
                            settingsProvider,
                            networkSourceProvider,
                            resultHandlerProvider
                    );

            this.personHeaderInteractorProvider =
                    PersonHeaderInteractorFactory.create(module, tagsHeaderRepositoryProvider);

            this.appNavigatorProvider = new NavigationProvider(dependencies);
            this.resourceManagerProvider = new ResourceManagerProvider(dependencies);
            // The person mapper needs only the resource manager; its provider feeds the person
            // state reducer on the next step.
            this.personStateSourceProvider =
                    PersonHeaderMapperFactory.create(module, resourceManagerProvider);

            // The reducer is built over the mapper provider, so it must come after
            // personStateSourceProvider.
            this.stateReducerProvider =
                    PersonHeaderStateFactory.create(module, personStateSourceProvider);

            this.appContentBlockerManagerProvider =
                    new ContentBlockerProvider(dependencies);

            this.eventMediatorProvider =
                    new EventMediatorProvider(dependencies);

            // The team chain mirrors the person chain: an interactor over the shared repository,
            // then a mapper over resources, then a reducer over the mapper.
            this.tagTeamHeaderInteractorProvider =
                    TeamHeaderInteractorFactory.create(module, tagsHeaderRepositoryProvider);

            this.teamStateSourceProvider =
                    TeamHeaderMapperFactory.create(module, resourceManagerProvider);

            this.teamStateReducerProvider =
                    TeamHeaderStateFactory.create(module, teamStateSourceProvider);

            // The tournament chain again starts from the shared repository provider.
            this.tournamentHeaderInteractorProvider =
                    TournamentHeaderInteractorFactory.create(module, tagsHeaderRepositoryProvider);

            // Created before the tournament mapper because that mapper takes it in addition to the
            // resource manager.
            this.dateProvider = new DateProvider(dependencies);

            this.tournamentStateSourceProvider =
                    TournamentHeaderMapperFactory.create(module, resourceManagerProvider, dateProvider);

            this.tournamentStateReducerProvider =
                    TournamentHeaderStateFactory.create(module, tournamentStateSourceProvider);

            // Analytics reaches only the tournament view model factory, through the interactor
            // built next.
            this.analyticsProvider = new AnalyticsProvider(dependencies);

            this.tagsHeaderAnalyticsInteractorProvider =
                    AnalyticsInteractorFactory.create(module, analyticsProvider);
        }

        /**
         * Sets the view model factory and share handler on the fragment. The share handler is
         * fetched from dependencies on every injection and must not be null, or
         * checkNotNullFromComponent throws NullPointerException.
         */
        private TagsPersonHeaderFragment injectPersonFragment(
                TagsPersonHeaderFragment instance) {

            // A new view model factory is created per injection, but it receives the shared
            // providers rather than built objects.
            TagsPersonHeaderFragmentInjector.injectViewModel(instance, createPersonViewModel());

            TagsPersonHeaderFragmentInjector.injectShare(
                    instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.shareUtils())
            );

            return instance;
        }

        private TagsTeamHeaderFragment injectTeamFragment(
                TagsTeamHeaderFragment instance) {

            TagsTeamHeaderFragmentInjector.injectViewModel(instance, createTeamViewModel());

            TagsTeamHeaderFragmentInjector.injectShare(
                    instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.shareUtils())
            );

            return instance;
        }

        private TagsTournamentHeaderFragment injectTournamentFragment(
                TagsTournamentHeaderFragment instance) {

            TagsTournamentHeaderFragmentInjector.injectViewModel(instance, createTournamentViewModel());

            TagsTournamentHeaderFragmentInjector.injectShare(
                    instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.shareUtils())
            );

            return instance;
        }

        /**
         * The person factory takes five providers, including the event mediator; the team factory
         * below takes four and no event mediator.
         */
        private TagsPersonHeaderViewModelFactory createPersonViewModel() {
            return new TagsPersonHeaderViewModelFactory(
                    personHeaderInteractorProvider,
                    appNavigatorProvider,
                    stateReducerProvider,
                    appContentBlockerManagerProvider,
                    eventMediatorProvider
            );
        }

        private TagsTeamHeaderViewModelFactory createTeamViewModel() {
            return new TagsTeamHeaderViewModelFactory(
                    tagTeamHeaderInteractorProvider,
                    appNavigatorProvider,
                    teamStateReducerProvider,
                    appContentBlockerManagerProvider
            );
        }

        /**
         * The tournament factory is the only one that also receives the analytics interactor
         * provider.
         */
        private TagsTournamentHeaderViewModelFactory createTournamentViewModel() {
            return new TagsTournamentHeaderViewModelFactory(
                    tournamentHeaderInteractorProvider,
                    appNavigatorProvider,
                    tournamentStateReducerProvider,
                    eventMediatorProvider,
                    tagsHeaderAnalyticsInteractorProvider,
                    appContentBlockerManagerProvider
            );
        }

        /**
         * Java picks among the three inject overloads by the fragment's static type, and each
         * delegates to its matching private method.
         */
        @Override
        public void inject(TagsPersonHeaderFragment instance) {
            injectPersonFragment(instance);
        }

        @Override
        public void inject(TagsTeamHeaderFragment instance) {
            injectTeamFragment(instance);
        }

        @Override
        public void inject(TagsTournamentHeaderFragment instance) {
            injectTournamentFragment(instance);
        }

        /**
         * Private, so components are only made through Builder.build.
         */
        private TagsHeaderComponentImpl(
                TagsHeaderModule module,
                TagsHeaderDependencies dependencies) {

            this.dependencies = dependencies;

            // Runs after dependencies is stored, so both the providers and the share lookup in the
            // inject methods are ready once construction ends.
            initialize(module, dependencies);
        }

        // region Providers

        private static final class SettingsProvider implements dagger.internal.Provider {

            private final TagsHeaderDependencies dependencies;

            SettingsProvider(TagsHeaderDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SettingsLocalSource get() {
                // Reads settings on every get; checkNotNullFromComponent throws
                // NullPointerException if the host returns null, the same rule the other adapters
                // below keep.
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.settings());
            }
        }

        private static final class NetworkSourceProvider implements dagger.internal.Provider {

            private final TagsHeaderDependencies dependencies;

            NetworkSourceProvider(TagsHeaderDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CommentSource get() {
                // Feeds only the repository provider.
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.networkSource());
            }
        }

        private static final class ResultHandlerProvider implements dagger.internal.Provider {

            private final TagsHeaderDependencies dependencies;

            ResultHandlerProvider(TagsHeaderDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ResultHandler get() {
                // Also feeds only the repository provider.
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.resultHandler());
            }
        }

        private static final class NavigationProvider implements dagger.internal.Provider {

            private final TagsHeaderDependencies dependencies;

            NavigationProvider(TagsHeaderDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public NavigationRouter get() {
                // Passed to all three view model factories.
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.navigationApi());
            }
        }

        private static final class ResourceManagerProvider implements dagger.internal.Provider {

            private final TagsHeaderDependencies dependencies;

            ResourceManagerProvider(TagsHeaderDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ResourceManager get() {
                // Read by all three mapper providers.
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.resourceManager());
            }
        }

        private static final class ContentBlockerProvider implements dagger.internal.Provider {

            private final TagsHeaderDependencies dependencies;

            ContentBlockerProvider(TagsHeaderDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ContentBlocker get() {
                // Passed to all three view model factories.
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.contentBlocker());
            }
        }

        private static final class EventMediatorProvider implements dagger.internal.Provider {

            private final TagsHeaderDependencies dependencies;

            EventMediatorProvider(TagsHeaderDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public EventMediator get() {
                // Passed to the person and tournament view model factories only.
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.eventMediator());
            }
        }

        private static final class DateProvider implements dagger.internal.Provider {

            private final TagsHeaderDependencies dependencies;

            DateProvider(TagsHeaderDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DateUtils get() {
                // Consumed only by the tournament mapper provider.
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.dateUtils());
            }
        }

        private static final class AnalyticsProvider implements dagger.internal.Provider {

            private final TagsHeaderDependencies dependencies;

            AnalyticsProvider(TagsHeaderDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AnalyticsTracker get() {
                // Source for AnalyticsInteractorFactory; a null from analyticsApi is rejected
                // here, before any interactor is built.
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.analyticsApi());
            }
        }

        // endregion

    }
}
