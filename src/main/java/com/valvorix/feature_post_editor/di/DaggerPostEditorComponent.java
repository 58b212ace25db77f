/*
 * Wires the post editor feature together. Builder collects a required PostEditorDependencies and
 * an optional FeaturePostEditorModule, then constructs PostEditorComponentImpl. The implementation
 * wraps each dependency accessor in a small Provider class, feeds the network source, settings and result
 * handler wrappers into PostEditorRepositoryFactory, and feeds that factory, the app type holder
 * and the result handler into PostEditorInteractorFactory. inject then fills a PostEditorFragment
 * with a new PostEditorViewModelFactory and a WebViewController obtained from the module.
 */
package com.valvorix.feature_post_editor.di;

import com.valvorix.common.common_bl.user.domain.GetCurrentUserAuthTokenInteractor;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.ReactionSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.feature_post_editor.presentation.screen.PostEditorFragment;
import com.valvorix.feature_post_editor.presentation.screen.PostEditorFragmentInjector;
import com.valvorix.feature_post_editor.presentation.screen.view_model.PostEditorViewModelFactory;
import com.valvorix.feature_post_editor.presentation.web_view_control.WebViewController;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DaggerPostEditorComponent {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every field except postEditorModule is assigned only in initialize, which the constructor
     * runs right after storing the module.
     */
    private static final class PostEditorComponentImpl extends FeaturePostEditorComponent {

        private final PostEditorComponentImpl componentSelf = this;
        private Provider navigationProvider;
        private Provider userProvider;
        private Provider appTypeHolderProvider;
        private Provider networkSourceProvider;
        private Provider settingsProvider;
        private Provider resultHandlerProvider;
        private Provider domainProvider;
        private Provider interactorProvider;

        /**
         * Order matters: the repository factory needs the network, settings and result handler
         * wrappers already built, and the interactor factory needs the repository factory, so each
         * assignment must stay ahead of its users.
         */
        private void initialize(FeaturePostEditorModule postEditorModule, PostEditorDependencies postEditorDependencies) {
            this.navigationProvider = new NavigationProvider(postEditorDependencies);
            this.userProvider = new UserProvider(postEditorDependencies);
            this.appTypeHolderProvider = new AppTypeHolderProvider(postEditorDependencies);
            this.networkSourceProvider = new NetworkSourceProvider(postEditorDependencies);
            this.settingsProvider = new SettingsProvider(postEditorDependencies);
            // Kept in a local so the same wrapper object reaches both the repository factory and
            // the interactor factory.
            ResultHandlerProvider resultHandlerProvider = new ResultHandlerProvider(postEditorDependencies);
            this.resultHandlerProvider = resultHandlerProvider;
            PostEditorRepositoryFactory postEditorRepositoryFactory = PostEditorRepositoryFactory.create(postEditorModule, networkSourceProvider, settingsProvider, resultHandlerProvider);
            // The same PostEditorRepositoryFactory object is stored here and passed to the
            // interactor factory, so both refer to one instance.
            this.domainProvider = postEditorRepositoryFactory;
            this.interactorProvider = PostEditorInteractorFactory.create(postEditorModule, appTypeHolderProvider, postEditorRepositoryFactory, resultHandlerProvider);
        }

        /**
         * Builds the view model factory and calls the module for the web view controller on every
         * injection; nothing from an earlier injection is reused here.
         */
        private PostEditorFragment injectFragment(PostEditorFragment instance) {
            PostEditorFragmentInjector.injectViewModel(instance, createViewModel());
            PostEditorFragmentInjector.injectWebViewController(instance, createWebViewControl());
            return instance;
        }

        private PostEditorViewModelFactory createViewModel() {
            // Passes the wrappers themselves, not their values, so nothing is read from
            // PostEditorDependencies at this point.
            return new PostEditorViewModelFactory(navigationProvider, userProvider, interactorProvider);
        }

        private WebViewController createWebViewControl() {
            // The JS loader and web model parser are requested from the module first and then
            // handed to the module's provideWebViewController.
            return WebViewControlFactory.provideWebViewControl(
                    postEditorModule,
                    WebViewControllerFactory.provideWebViewController(postEditorModule),
                    WebViewStateFactory.provideWebViewState(postEditorModule));
        }

        @Override
        public void inject(PostEditorFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * Assigned once in the constructor; createWebViewControl reads it on every injection, and
         * Builder supplies a default when none was given.
         */
        private final FeaturePostEditorModule postEditorModule;

        private PostEditorComponentImpl(FeaturePostEditorModule postEditorModuleParam, PostEditorDependencies postEditorDependenciesParam) {
            this.postEditorModule = postEditorModuleParam;
            initialize(postEditorModuleParam, postEditorDependenciesParam);
        }

        /**
         * Each wrapper keeps only the dependencies object and calls the matching accessor on every
         * get, passing the result through f.d; no value is cached here.
         */
        private static final class NavigationProvider implements Provider {
            private final PostEditorDependencies postEditorDependencies;

            NavigationProvider(PostEditorDependencies postEditorDependencies) {
                this.postEditorDependencies = postEditorDependencies;
            }

            @Override
            public NavigationRouter get() {
                return Preconditions.checkNotNullFromComponent(postEditorDependencies.navigationRouter());
            }
        }

        private static final class AppTypeHolderProvider implements Provider {
            private final PostEditorDependencies postEditorDependencies;

            AppTypeHolderProvider(PostEditorDependencies postEditorDependencies) {
                this.postEditorDependencies = postEditorDependencies;
            }

            @Override
            public AppTypeHolder get() {
                return Preconditions.checkNotNullFromComponent(postEditorDependencies.appTypeHolder());
            }
        }

        private static final class UserProvider implements Provider {
            private final PostEditorDependencies postEditorDependencies;

            UserProvider(PostEditorDependencies postEditorDependencies) {
                this.postEditorDependencies = postEditorDependencies;
            }

            @Override
            public GetCurrentUserAuthTokenInteractor get() {
                return Preconditions.checkNotNullFromComponent(postEditorDependencies.currentUser());
            }
        }

        private static final class NetworkSourceProvider implements Provider {
            private final PostEditorDependencies postEditorDependencies;

            NetworkSourceProvider(PostEditorDependencies postEditorDependencies) {
                this.postEditorDependencies = postEditorDependencies;
            }

            @Override
            public ReactionSource get() {
                return Preconditions.checkNotNullFromComponent(postEditorDependencies.networkSource());
            }
        }

        private static final class SettingsProvider implements Provider {
            private final PostEditorDependencies postEditorDependencies;

            SettingsProvider(PostEditorDependencies postEditorDependencies) {
                this.postEditorDependencies = postEditorDependencies;
            }

            @Override
            public SettingsLocalSource get() {
                return Preconditions.checkNotNullFromComponent(postEditorDependencies.mainSettings());
            }
        }

        private static final class ResultHandlerProvider implements Provider {
            private final PostEditorDependencies postEditorDependencies;

            ResultHandlerProvider(PostEditorDependencies postEditorDependencies) {
                this.postEditorDependencies = postEditorDependencies;
            }

            @Override
            public ResultHandler get() {
                return Preconditions.checkNotNullFromComponent(postEditorDependencies.resultHandler());
            }
        }
    }

    public static final class Builder {
        private FeaturePostEditorModule postEditorModule;
        private PostEditorDependencies dependencies;

        /**
         * A missing module is replaced by a new FeaturePostEditorModule, but dependencies has no
         * default and is handed to f.a together with PostEditorDependencies.class before
         * construction.
         */
        public FeaturePostEditorComponent build() {
            if (postEditorModule == null) {
                postEditorModule = new FeaturePostEditorModule();
            }
            Preconditions.checkBuilderRequirement(dependencies, PostEditorDependencies.class);
            return new PostEditorComponentImpl(postEditorModule, dependencies);
        }

        /**
         * Stores the argument after passing it through f.b; calling this again replaces the
         * earlier value.
         */
        public Builder dependencies(PostEditorDependencies postEditorDependencies) {
            dependencies = Preconditions.checkNotNull(postEditorDependencies);
            return this;
        }

        /**
         * Private, so instances come only from DaggerPostEditorComponent.builder().
         */
        private Builder() {
        }
    }
}
