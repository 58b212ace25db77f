/*
 * Builds the object graph for the profile feature's fragments from a ProfileDependencies object
 * supplied by the host and a FeatureProfileModule created by the builder. A caller gets a Builder,
 * passes the dependencies and calls build, and each fragment then calls its inject overload, which
 * fills its fields with memoizing Lazy wrappers, host values or module results. The private helper
 * methods assemble repositories and view model factories on demand, so most objects are not
 * constructed until a fragment first gets a Lazy. The only state kept across injections is the
 * module, the dependencies and one cached settings interactor provider.
 */
package com.valvorix.feature.feature_profile.di;

import androidx.lifecycle.ViewModelProvider;
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker;
import com.valvorix.feature.feature_profile.domain.interactor.settings.SettingsInteractor;
import com.valvorix.feature.feature_profile.domain.interactor.user.UserActions;
import com.valvorix.feature.feature_profile.domain.repository.DiscussionsRepository;
import com.valvorix.feature.feature_profile.domain.repository.SettingsRepository;
import com.valvorix.feature.feature_profile.presentation.screen.discussion.DiscussionFragment;
import com.valvorix.feature.feature_profile.presentation.screen.discussion.DiscussionFragmentMembersInjector;
import com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model.DiscussionViewModelFactory;
import com.valvorix.feature.feature_profile.presentation.screen.edit.ProfileEditFragment;
import com.valvorix.feature.feature_profile.presentation.screen.edit.ProfileEditFragmentMembersInjector;
import com.valvorix.feature.feature_profile.presentation.screen.edit.view_model.ProfileEditViewModelFactory_Factory;
import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.HiddenSettingsFragment;
import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.HiddenSettingsFragmentMembersInjector;
import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.HiddenSettingsViewModelFactory;
import com.valvorix.feature.feature_profile.presentation.screen.language.SelectLanguageFragment;
import com.valvorix.feature.feature_profile.presentation.screen.language.SelectLanguageFragmentMembersInjector;
import com.valvorix.feature.feature_profile.presentation.screen.language.view_model.SelectLanguageViewModelFactory_Factory;
import com.valvorix.feature.feature_profile.presentation.screen.notifications.ProfileNotificationsFragment;
import com.valvorix.feature.feature_profile.presentation.screen.notifications.ProfileNotificationsFragmentMembersInjector;
import com.valvorix.feature.feature_profile.presentation.screen.notifications.view_model.ProfileNotificationsViewModelFactory;
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.ProfileCommentsFragment;
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.ProfileCommentsFragmentMembersInjector;
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.view_model.ProfileCommentsViewModelFactory_Factory;
import com.valvorix.feature.feature_profile.presentation.screen.profile.container.ProfileContainerFragment;
import com.valvorix.feature.feature_profile.presentation.screen.profile.container.ProfileContainerFragmentMembersInjector;
import com.valvorix.feature.feature_profile.presentation.screen.profile.container.view_model.ProfileContainerViewModelFactory_Factory;
import com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.ProfileInfoHeaderFragment;
import com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.ProfileInfoHeaderFragmentMembersInjector;
import com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.view_model.ProfileInfoHeaderViewModelFactory;
import com.valvorix.feature.feature_profile.presentation.screen.profile.main.ProfileMainFragment;
import com.valvorix.feature.feature_profile.presentation.screen.profile.main.view_model.ProfileMainViewModelFactory;
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.ProfilePostsFragment;
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model.ProfilePostsViewModelFactory;
import com.valvorix.feature.feature_profile.presentation.screen.rules.RulesFragment;
import com.valvorix.feature.feature_profile.presentation.screen.rules.view_model.RulesViewModelFactory;
import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsFragment;
import com.valvorix.feature.feature_profile.presentation.screen.settings.view_model.ProfileSettingsViewModelFactory;
import com.valvorix.module_injector.ModuleInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The profile feature's component, written out by hand in the shape Dagger generates for
 * ProfileComponent. FeatureProfileModule's bindings are unscoped (a new instance per request),
 * except the settings interactor, which the settings and language screens share for the life of
 * the component; everything else comes from ProfileDependencies. The bindings go through the
 * module's Dagger factories where the feature has them, and the view model factories through their
 * newInstance where it has one. Each fragment gets its view model factory as a Lazy, built on its
 * first get.
 */
public abstract class DaggerProfileComponent {
  /**
   * Each call returns an independent builder with no fields set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only ProfileDependencies can be supplied from outside; the module is filled in by build.
   */
  public static final class Builder {
    private FeatureProfileModule profileModule;

    private ProfileDependencies profileDependencies;

    private Builder() {
    }

    /** A null argument fails right away with a NullPointerException. */
    public Builder profileDependencies(ProfileDependencies profileDependencies) {
      this.profileDependencies = Preconditions.checkNotNull(profileDependencies);
      return this;
    }

    /** Throws IllegalStateException naming ProfileDependencies if they were never given. */
    public ProfileComponent build() {
      // The module field is private and has no setter here, so this branch always runs and each
      // built component gets its own new module.
      if (profileModule == null) {
        this.profileModule = new FeatureProfileModule();
      }
      // Checked before the component is constructed, so a component never exists without its
      // dependencies.
      Preconditions.checkBuilderRequirement(profileDependencies, ProfileDependencies.class);
      return new ProfileComponentImpl(profileModule, profileDependencies);
    }
  }

  /**
   * Holds three fields; every other binding is rebuilt through the helper methods each time a
   * supplier or Lazy is got.
   */
  private static final class ProfileComponentImpl extends ProfileComponent {
    /**
     * Module whose methods build the feature's bindings; the static factory helpers also take it
     * as their first argument.
     */
    private final FeatureProfileModule m;

    /**
     * Method references on this object, such as d::navigationRouter, call the host again on every
     * get, since nothing caches them here.
     */
    private final ProfileDependencies d;

    /**
     * On its first get this provider builds the interactor, with one new settings repository, and
     * returns that same instance on every later get from either factory that holds it.
     */
    private final Provider<SettingsInteractor> settingsInteractor;

    private ProfileComponentImpl(FeatureProfileModule module, ProfileDependencies dependencies) {
      this.m = module;
      this.d = dependencies;
      // The lambda only runs on the first get, not here in the constructor, so building the
      // component reads no dependency.
      this.settingsInteractor = scoped(() ->
          m.SettingsInteractor(d.contentSubscriptionManager(), settingsRepository(), d.coroutineDispatchers()));
    }

    /**
     * Calls the module afresh on every call with seven host values, so each supplier that needs a
     * repository, such as those in the rules and hidden settings factories, triggers its own
     * module call.
     */
    private SettingsRepository settingsRepository() {
      return m.provideSettingsRepository(d.settingsLocalSource(), d.userDataLocalSource(), d.pushSettingsSource(),
          d.networkSettingsLocalSource(), d.coroutineDispatchers(), d.languageRepository(), d.resultHandler());
    }

    /**
     * Each call invokes the module again, including provideMultipartUtility, so every user-based
     * supplier below does its own construction when got.
     */
    private UserActions userActions() {
      return m.provideProfileRepository(d.userPostSource(), d.userDataLocalSource(), d.settingsLocalSource(),
          d.resultHandler(), m.provideMultipartUtility());
    }

    /**
     * Goes through the static ProfileRepositoryFactory helper with the module as first argument
     * and is called anew by every notifications and discussion supplier.
     */
    private DiscussionsRepository discussionsRepository() {
      return ProfileRepositoryFactory.provideProfileRepository(m, d.liveSource(), d.resultHandler(), d.settingsLocalSource(),
          d.userDataLocalSource());
    }

    /**
     * Passed around as this::analytics, so every get of that supplier calls the module again with
     * the host's tracker rather than reusing one.
     */
    private ProfileAnalyticsTracker analytics() {
      return m.ProfileAnalyticsTracker(d.analyticsTracker());
    }

    /**
     * All arguments but the last are suppliers read when the view model factory asks;
     * d.ciceroneNavigation() is read once, when this method runs, which is the first get of the
     * container Lazy.
     */
    private ViewModelProvider.Factory containerFactory() {
      return ProfileContainerViewModelFactory_Factory.newInstance(d::userDataLocalSource, d::authNotificationController,
          d::getUnreadDiscussionsCountInteractor, d::checkShouldShowTopBarSubscriptionButtonInteractor,
          d::complaintsInteractor, this::analytics, d::eventMediator, d::coroutineDispatchers, d::authInteractor,
          d::navigationInnerApi, d::navigationRouter, d.ciceroneNavigation());
    }

    /**
     * Built through the constructor; all five arguments are suppliers, so no dependency is read
     * until the view model factory calls them.
     */
    private ViewModelProvider.Factory mainFactory() {
      return new ProfileMainViewModelFactory(d::navigationRouter, this::analytics, d::userDataLocalSource,
          d::screensCounter, d::eventMediator);
    }

    /**
     * The interactor and state suppliers wrap module calls, so each get first builds new
     * UserActions or a new UI mapper and then hands it to the module.
     */
    private ViewModelProvider.Factory infoHeaderFactory() {
      return ProfileInfoHeaderViewModelFactory.newInstance(() -> UserInteractorFactory.provideInteractor(m, userActions()),
          () -> m.userInfoState(m.provideInfoHeaderUIMapper(d.resourceManager())), this::analytics,
          d::profileUpdateNotificator, d::coroutineDispatchers, d::navigationRouter);
    }

    /**
     * Four of these suppliers each call userActions(), so a posts view model that gets all four
     * invokes the repository module method four times; the rest are host suppliers or
     * this::analytics.
     */
    private ViewModelProvider.Factory postsFactory() {
      return new ProfilePostsViewModelFactory(() -> UserPostsInteractorFactory.provideInteractor(m, userActions()),
          () -> UserPagingInteractorFactory.provideInteractor(m, userActions()),
          () -> UserUpdateInteractorFactory.provideUserUpdate(m, userActions()),
          () -> m.userPostsState(m.provideUserPostsUIMapper(d.resourceManager())), this::analytics,
          d::commentCountNotificator, d::userDataLocalSource, d::complaintsInteractor, d::voteInteractor,
          d::coroutineDispatchers, d::adsRepository, d::navigationRouter, d::screensCounter,
          () -> UserInfoInteractorFactory.provideUserInfo(m, userActions()), d::addReactionsToContentInteractor,
          d::permanentlyBanUserInteractor, d::temporaryBanUserInteractor, d::deleteUserPostInteractor,
          d::eventMediator, d::getCurrentUserInfoInteractor, d::authNotificationController);
    }

    /**
     * Only the state supplier composes module calls, building a comments UI mapper from the
     * resource manager on each get; the rest come straight from the host.
     */
    private ViewModelProvider.Factory commentsFactory() {
      return ProfileCommentsViewModelFactory_Factory.newInstance(d::commentsInteractor,
          () -> m.commentsState(m.CommentsUIMapper(d.resourceManager())), d::getCurrentUserIdInteractor,
          d::navigationRouter, d::screensCounter, d::eventMediator, this::analytics);
    }

    /**
     * The first two suppliers each call discussionsRepository(), and the reducer supplier first
     * builds the notifications state with the resource manager and then passes it to the module's
     * reducer.
     */
    private ViewModelProvider.Factory notificationsFactory() {
      return ProfileNotificationsViewModelFactory.newInstance(
          () -> DiscussionInteractorFactory.provideInteractor(m, discussionsRepository()),
          () -> DiscussionsFeedInteractorFactory.provideDiscussionsFeed(m, discussionsRepository()),
          () -> m.provideNotificationsReducer(NotificationsStateFactory.provideNotificationsState(m, d.resourceManager())),
          this::analytics, d::eventMediator, d::navigationRouter);
    }

    /**
     * d.voteInteractor() is passed as a value, read when this method runs, while the other host
     * values stay suppliers. The screen state supplier nests two static helpers, mapper first,
     * then screen state, and the analytics interactor supplier builds from the raw host tracker
     * apart from this::analytics.
     */
    private ViewModelProvider.Factory discussionFactory() {
      return new DiscussionViewModelFactory(
          () -> DiscussionsCountInteractorFactory.provideDiscussionsCount(m, discussionsRepository()),
          () -> DiscussionsListInteractorFactory.provideDiscussionsList(m, discussionsRepository()),
          () -> m.discussionsInteractor(discussionsRepository()), d.voteInteractor(), d::complaintsInteractor,
          d::sendCommentInteractor, () -> DiscussionScreenStateFactory.provideDiscussionScreenState(m,
              DiscussionStateFactory.provideDiscussionStateMapper(m, d.resourceManager())),
          this::analytics, () -> ProfileAnalyticsInteractorFactory.provideAnalyticsInteractor(m, d.analyticsTracker()),
          d::deleteCommentInteractor, d::editCommentInteractor, d::userDataLocalSource, d::navigationRouter, d::eventMediator,
          d::addReactionsToContentInteractor, d::permanentlyBanUserInteractor, d::temporaryBanUserInteractor,
          d::getCurrentUserInfoInteractor, d::deleteUserCommentInteractor);
    }

    /**
     * m::EditUserMapper is passed as its own supplier while the edit state supplier calls
     * m.EditUserMapper() separately, so the mapper inside the state and the one the view model
     * factory gets come from distinct module calls.
     */
    private ViewModelProvider.Factory editFactory() {
      return ProfileEditViewModelFactory_Factory.newInstance(() -> m.UploadImageInteractor(userActions(), d.appUtils()),
          d::profileUpdateNotificator, () -> ProfileEditInteractorFactory.provideProfileEdit(m, userActions()),
          () -> UserInteractorFactory.provideInteractor(m, userActions()), d::getCountriesInteractor,
          () -> m.EditUserInteractor(userActions()), m::EditUserMapper,
          () -> m.provideUserEditState(m.EditUserMapper()), this::analytics, d::coroutineDispatchers,
          d::navigationRouter);
    }

    /**
     * A single supplier: on each get it builds a settings repository and passes it with the app
     * type holder and result handler to the static rules helper.
     */
    private ViewModelProvider.Factory rulesFactory() {
      return new RulesViewModelFactory(() -> ProfileRulesInteractorFactory.provideProfileRules(m, d.appTypeHolder(),
          settingsRepository(), d.resultHandler()));
    }

    /**
     * Receives the scoped settingsInteractor provider object itself rather than a new supplier.
     * The profile settings supplier reads seven host values on each get and passes them with the
     * module to the static helper.
     */
    private ViewModelProvider.Factory settingsFactory() {
      return new ProfileSettingsViewModelFactory(settingsInteractor, this::analytics, d::navigationRouter,
          () -> m.settingsState(m.PremiumSettingsUIMapper(d.resourceManager(), d.appTypeHolder())),
          d::userDataLocalSource, d::settingsLocalSource, d::authNotificationController,
          () -> UserActionInteractorFactory.provideUserAction(m, userActions()), d::authInteractor,
          d::hasUserActivePremiumInteractor,
          d::getSubscriptionSettingsVariantInteractor, d::getCurrentUserIdInteractor, d::languageRepository,
          () -> ProfileSettingsInteractorFactory.provideProfileSettings(m, d.context(), d.resourceManager(),
              d.userDataLocalSource(), d.settingsLocalSource(), d.resultHandler(), d.appTypeHolder(),
              d.getUserActiveSubscriptionPeriodsInteractor()),
          d::getSubscriptionRemoteConfigStatusInteractor);
    }

    /**
     * The three endpoint addresses of the hidden settings come from the host as strings: the
     * production one (appFlavorName), the stage one (appPackageName) and the QA one (appVersionName).
     */
    private ViewModelProvider.Factory hiddenSettingsFactory() {
      // Five suppliers each call settingsRepository(), so each builds its own repository when got,
      // and d.appFlavorName() is read on every get of both the hidden settings and the check
      // interactor suppliers.
      return new HiddenSettingsViewModelFactory(d::navigationRouter,
          () -> HiddenSettingsWithContextFactory.provideHiddenSettingsWithContext(m, settingsRepository(), d.context()),
          () -> HiddenSettingsInteractorFactory.provideHiddenSettings(m, d.appFlavorName(), settingsRepository()),
          () -> HiddenSettingsCheckInteractorFactory.provideHiddenSettingsCheck(m, d.appFlavorName(), settingsRepository()),
          () -> m.SettingsEnvInteractor(settingsRepository()),
          () -> m.provideHiddenSettingsInteractor(d.appPackageName(), settingsRepository()),
          () -> HiddenSettingsNetworkInteractorFactory.provideHiddenSettingsNetwork(m, d.networkSettingsLocalSource(),
              d.resultHandler()),
          () -> m.SaveAdEnableStateInteractor(d.networkSettingsLocalSource(), d.resultHandler()),
          d::setNetworkMonitorEnabledInteractor, d::checkNetworkMonitorEnabledInteractor,
          d::setLogServerEnabledInteractor, d::checkLogServerEnabledInteractor,
          d::checkIsFirebaseTestAppEnabledInteractor, d::notificationSettingsInteractor,
          d::firebaseTestAppDisposable, d::checkIfFirebaseTestAppSupportedInteractor,
          () -> HiddenSettingsItemInteractorFactory.provideHiddenSettingsItem(m, d.appVersionName()),
          d::profileSettingsInteractor,
          d::getFakePremiumEnabledInteractor);
    }

    /**
     * m::languageState is passed as a supplier; settingsInteractor is the same scoped provider the
     * settings factory holds.
     */
    private ViewModelProvider.Factory languageFactory() {
      return SelectLanguageViewModelFactory_Factory.newInstance(d::navigationRouter, d::languageRepository, settingsInteractor,
          this::analytics, m::languageState);
    }

    /**
     * Typed wrapper around DoubleCheck.lazy: the returned Lazy runs the supplier on its first get
     * and returns that cached result on later gets, thread-safely. Each call creates a new Lazy,
     * so two calls with the same method reference build two separate factories.
     */
    private static dagger.Lazy<ViewModelProvider.Factory> lazy(Provider<ViewModelProvider.Factory> factory) {
      return DoubleCheck.lazy(factory);
    }

    /**
     * Generic form of lazy, used for host values and for the dependencies object.
     */
    private static <T> dagger.Lazy<T> lazyOf(Provider<T> provider) {
      return DoubleCheck.lazy(provider);
    }

    /**
     * DoubleCheck.provider turns an unscoped supplier into one that caches its first result for
     * the life of this component.
     */
    private static <T> Provider<T> scoped(Provider<T> provider) {
      return DoubleCheck.provider(provider);
    }

    @Override
    public void inject(ProfileContainerFragment fragment) {
      // Both values are deferred; the Google sign-in handler is not read from the host until the
      // fragment first gets it.
      ProfileContainerFragmentMembersInjector.injectViewModelFactory(fragment, lazy(this::containerFactory));
      ProfileContainerFragmentMembersInjector.injectTabsAdapter(fragment, lazyOf(d::googleSignInHandler));
    }

    @Override
    public void inject(ProfileMainFragment fragment) {
      // This UI mapper is built during injection, unlike the Lazy fields set after it.
      fragment.profileMainUIController = m.provideProfileMainUIMapper(d.resourceManager());
      fragment.viewModelFactory = lazy(this::mainFactory);
      // The cast gives the lambda a target type so lazyOf infers ModuleInjector; the Lazy returns
      // the dependencies object itself.
      fragment.injectedDependencyProvider = lazyOf((Provider<ModuleInjector>) () -> d);
    }

    @Override
    public void inject(ProfilePostsFragment fragment) {
      // checkNotNullFromComponent throws a NullPointerException during injection if the host
      // returns null, so the navigator is read here rather than on first use.
      fragment.navigator = Preconditions.checkNotNullFromComponent(d.navigationRouter());
      fragment.adsDelegatesProvider = lazyOf(d::adsDelegateFactory);
      fragment.viewModelFactory = lazy(this::postsFactory);
    }

    @Override
    public void inject(ProfileNotificationsFragment notificationsFragment) {
      // The view model factory, router and ads delegate factory each sit behind their own Lazy and
      // are read only on first use.
      ProfileNotificationsFragmentMembersInjector.injectViewModelFactory(notificationsFragment, lazy(this::notificationsFactory));
      ProfileNotificationsFragmentMembersInjector.injectRouter(notificationsFragment, lazyOf(d::navigationRouter));
      notificationsFragment.adsDelegateFactory = lazyOf(d::adsDelegateFactory);
    }

    @Override
    public void inject(DiscussionFragment fragment) {
      // The router is read and null-checked immediately; the other two values are deferred behind
      // Lazies.
      DiscussionFragmentMembersInjector.injectRouter(fragment, Preconditions.checkNotNullFromComponent(d.navigationRouter()));
      DiscussionFragmentMembersInjector.injectViewModelFactory(fragment, lazyOf(d::adsDelegateFactory));
      DiscussionFragmentMembersInjector.injectTracker(fragment, lazy(this::discussionFactory));
    }

    @Override
    public void inject(ProfileCommentsFragment instance) {
      // The comments view model factory is built on the first get of this Lazy, not during
      // injection.
      ProfileCommentsFragmentMembersInjector.injectViewModelFactory(instance, lazy(this::commentsFactory));
    }

    @Override
    public void inject(ProfileEditFragment fragment) {
      // Each of the four injected values is its own Lazy, so none of them is read from the host or
      // built until the fragment gets it.
      ProfileEditFragmentMembersInjector.injectImageLoader(fragment, lazyOf(d::appUtils));
      ProfileEditFragmentMembersInjector.injectRouter(fragment, lazy(this::editFactory));
      ProfileEditFragmentMembersInjector.injectProfileEditor(fragment, lazyOf(d::coroutineDispatchers));
      ProfileEditFragmentMembersInjector.injectTracker(fragment, lazyOf(d::screensCounter));
    }

    @Override
    public void inject(ProfileInfoHeaderFragment fragment) {
      // Both calls wrap the same method in separate Lazies, so each builds its own info header
      // view model factory on its first get.
      ProfileInfoHeaderFragmentMembersInjector.injectViewModelFactory(fragment, lazy(this::infoHeaderFactory));
      ProfileInfoHeaderFragmentMembersInjector.injectRouter(fragment, lazy(this::infoHeaderFactory));
    }

    @Override
    public void inject(RulesFragment fragment) {
      // The factory waits for its first get, but appNavigator is fetched and null-checked now.
      fragment.viewModelFactory = lazy(this::rulesFactory);
      fragment.appNavigator = Preconditions.checkNotNullFromComponent(d.navigationRouter());
    }

    @Override
    public void inject(ProfileSettingsFragment profileSettingsFragment) {
      profileSettingsFragment.viewModelFactory = lazy(this::settingsFactory);
      // Static helper called with the module; its result is stored directly, not behind a Lazy.
      profileSettingsFragment.hiddenSettingRequestUIController = HiddenSettingRequestUiModule.provideController(m);
      // The dark mode detector and app type holder are both read here, and each throws a
      // NullPointerException at injection if the host returns null.
      profileSettingsFragment.forcedIncompatibleDarkModeDetector = Preconditions.checkNotNullFromComponent(d.darkModeDetector());
      profileSettingsFragment.appTypeHolder = Preconditions.checkNotNullFromComponent(d.appTypeHolder());
    }

    @Override
    public void inject(HiddenSettingsFragment fragment) {
      // Only the view model factory is injected; the hidden settings dependencies are read when
      // that factory's suppliers are got.
      HiddenSettingsFragmentMembersInjector.injectViewModelFactory(fragment, lazy(this::hiddenSettingsFactory));
    }

    @Override
    public void inject(SelectLanguageFragment selectLanguageFragment) {
      // The language manager is read from the host and null-checked during injection, while the
      // view model factory waits for its first get.
      SelectLanguageFragmentMembersInjector.injectViewModelFactory(selectLanguageFragment, lazy(this::languageFactory));
      SelectLanguageFragmentMembersInjector.injectLanguageFormatter(selectLanguageFragment,
          Preconditions.checkNotNullFromComponent(d.languageManager()));
    }
  }
}
