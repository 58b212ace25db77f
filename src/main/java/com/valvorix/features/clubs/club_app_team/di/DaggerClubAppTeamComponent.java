/*
 * Builds the club team feature's component. The builder takes the outside ClubAppTeamComponent and
 * an interactor module, and build yields an implementation that injects ClubAppTeamFragment. The
 * implementation wires one provider per outside dependency, plus a factory that produces the
 * interactor from the analytics provider. Injecting a fragment creates a new
 * ClubAppTeamViewModelFactory from these providers, so the view model factory receives providers
 * rather than resolved objects, and each dependency is looked up only when asked for.
 */
package com.valvorix.features.clubs.club_app_team.di;

import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.features.clubs.club_app_team.presentation.screen.ClubAppTeamFragment;
import com.valvorix.features.clubs.club_app_team.presentation.screen.ClubAppTeamFragmentInjector;
import com.valvorix.features.clubs.club_app_team.presentation.screen.view_model.ClubAppTeamViewModelFactory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DaggerClubAppTeamComponent {

    /**
     * Each call returns a new builder with nothing set.
     */
    public static ClubAppTeamComponentBuilder builder() {
        return new ClubAppTeamComponentBuilder();
    }

    public static final class ClubAppTeamComponentBuilder {
        /**
         * Required. It is set through dependencies and checked in build.
         */
        private ClubAppTeamComponent dependencies;
        /**
         * Filled in by build only when it is still null.
         */
        private ClubAppTeamInteractorModule module;

        private ClubAppTeamComponentBuilder() {

        }

        /**
         * Rejects null immediately with a NullPointerException, so a null argument fails here
         * rather than later.
         */
        public ClubAppTeamComponentBuilder dependencies(ClubAppTeamComponent dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        /**
         * When no module has been set, build creates a new ClubAppTeamInteractorModule.
         * dependencies is required: build throws an IllegalStateException naming
         * ClubAppTeamComponent if it was never set.
         */
        public FeatureClubAppTeamComponent build() {
            if (module == null) {
                module = new ClubAppTeamInteractorModule();
            }
            Preconditions.checkBuilderRequirement(dependencies, ClubAppTeamComponent.class);
            return new ClubAppTeamComponentImpl(module, dependencies);
        }
    }

    /**
     * Holds one Provider per dependency. They are created once in the constructor and shared by
     * every inject call on this component instance.
     */
    private static final class ClubAppTeamComponentImpl extends FeatureClubAppTeamComponent {
        private final ClubAppTeamComponentImpl self = this;

        private Provider analyticsProvider;

        private Provider eventMediatorProvider;

        private Provider discussionsProvider;

        private Provider interactor;

        private Provider navigationProvider;

        private Provider screensCounterProvider;

        private Provider subscriptionsProvider;

        private Provider userProvider;

        private ClubAppTeamComponentImpl(
                ClubAppTeamInteractorModule module, ClubAppTeamComponent dependencies) {

            initialize(module, dependencies);
        }

        /**
         * Called on every injection, so each fragment gets its own factory. The argument order
         * must match the ClubAppTeamViewModelFactory constructor, because all arguments have the
         * raw Provider type and a swap would still compile.
         */
        private ClubAppTeamViewModelFactory createViewModel() {
            return new ClubAppTeamViewModelFactory(
                    discussionsProvider,
                    userProvider,
                    subscriptionsProvider,
                    interactor,
                    eventMediatorProvider,
                    navigationProvider,
                    screensCounterProvider);
        }

        /**
         * Order matters for the interactor. analyticsProvider must be assigned before
         * ClubAppTeamInteractorFactory.create captures it; otherwise the factory would hold null
         * and fail on its first get.
         */
        private void initialize(ClubAppTeamInteractorModule module, final ClubAppTeamComponent dependencies) {
            this.discussionsProvider = new DiscussionsProvider(dependencies);
            this.userProvider = new UserProvider(dependencies);
            this.subscriptionsProvider = new SubscriptionsProvider(dependencies);
            this.analyticsProvider = new AnalyticsProvider(dependencies);
            this.interactor = ClubAppTeamInteractorFactory.create(module, analyticsProvider);
            this.eventMediatorProvider = new EventMediatorProvider(dependencies);
            this.navigationProvider = new NavigationProvider(dependencies);
            this.screensCounterProvider = new ScreensCounterProvider(dependencies);
        }

        /**
         * Returns the same instance it receives, after setting its view model factory.
         */
        private ClubAppTeamFragment injectFragment(ClubAppTeamFragment instance) {
            ClubAppTeamFragmentInjector.injectViewModelFactory(instance, createViewModel());
            return instance;
        }

        /**
         * Injection entry point for ClubAppTeamFragment. The only thing it sets is the view model
         * factory.
         */
        @Override
        public void inject(ClubAppTeamFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * Each nested provider keeps the outside component and calls its getter on every get, with
         * no caching. It returns whatever that component supplies at that moment, and a null
         * result raises a NullPointerException through checkNotNullFromComponent.
         */
        private static final class DiscussionsProvider implements Provider {
            private final ClubAppTeamComponent component;

            DiscussionsProvider(ClubAppTeamComponent component) {

                this.component = component;
            }

            @Override
            public GetUnreadDiscussionsCountInteractor get() {
                return Preconditions.checkNotNullFromComponent(component.getDiscussionsInteractor());
            }
        }

        /**
         * Follows the same pattern, resolving the current user id interactor.
         */
        private static final class UserProvider implements Provider {
            private final ClubAppTeamComponent component;

            UserProvider(ClubAppTeamComponent component) {

                this.component = component;
            }

            @Override
            public GetCurrentUserIdInteractor get() {
                return Preconditions.checkNotNullFromComponent(component.getUserInteractor());
            }
        }

        /**
         * Follows the same pattern, resolving the subscription-button check.
         */
        private static final class SubscriptionsProvider implements Provider {
            private final ClubAppTeamComponent component;

            SubscriptionsProvider(ClubAppTeamComponent component) {

                this.component = component;
            }

            @Override
            public CheckShouldShowTopBarSubscriptionButtonInteractor get() {
                return Preconditions.checkNotNullFromComponent(component.getSubscriptionsInteractor());
            }
        }

        /**
         * Shared with the interactor factory, so every interactor request resolves the tracker
         * again.
         */
        private static final class AnalyticsProvider implements Provider {
            private final ClubAppTeamComponent component;

            AnalyticsProvider(ClubAppTeamComponent component) {

                this.component = component;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(component.getAnalyticsInteractor());
            }
        }

        /**
         * Follows the same pattern, resolving the event mediator.
         */
        private static final class EventMediatorProvider implements Provider {
            private final ClubAppTeamComponent component;

            EventMediatorProvider(ClubAppTeamComponent component) {

                this.component = component;
            }

            @Override
            public EventMediator get() {
                return Preconditions.checkNotNullFromComponent(component.getEventMediator());
            }
        }

        /**
         * Follows the same pattern, resolving the navigation router.
         */
        private static final class NavigationProvider implements Provider {
            private final ClubAppTeamComponent component;

            NavigationProvider(ClubAppTeamComponent component) {

                this.component = component;
            }

            @Override
            public NavigationRouter get() {
                return Preconditions.checkNotNullFromComponent(component.getNavigator());
            }
        }

        /**
         * Follows the same pattern, resolving the screens counter.
         */
        private static final class ScreensCounterProvider implements Provider {
            private final ClubAppTeamComponent component;

            ScreensCounterProvider(ClubAppTeamComponent component) {

                this.component = component;
            }

            @Override
            public ScreensCounter get() {
                return Preconditions.checkNotNullFromComponent(component.getScreensCounter());
            }
        }
    }
}
