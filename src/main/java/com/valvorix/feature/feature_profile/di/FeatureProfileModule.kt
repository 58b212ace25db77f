/*
 * Builds the profile feature's object graph by hand. Each function takes its collaborators as
 * parameters, constructs one concrete implementation and returns it, usually typed as a domain
 * interface so that callers see only that interface. Data-layer objects come first:
 * provideSettingsRepository, provideProfileRepository and discussionsRepository wrap network and
 * local sources. Their results (SettingsRepository, UserActions and DiscussionsRepository) are the
 * inputs to most of the interactor functions. Presentation pieces follow a two-step chain: a
 * ResourceManager-based mapper is built first and then passed to the reducer or state holder that
 * uses it. Nothing is cached, so the caller or surrounding container decides whether each object
 * is shared or rebuilt.
 */
package com.valvorix.feature.feature_profile.di

import android.content.ClipboardManager
import android.content.Context
import com.valvorix.common.common_bl.subscriptions.domain.GetUserActiveSubscriptionPeriodsInteractor
import com.valvorix.common.common_models.domain.extensions.cast
import com.valvorix.common.common_ui.presentation.MultipartUtility
import com.valvorix.common.common_ui.presentation.mapper.subscriptions.SubscriptionTitleMapper
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.language.LanguageRepository
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.common.common_utils.util.AppUtils
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_network.source.LiveSource
import com.valvorix.core.core_network.source.PushSettingsSource
import com.valvorix.core.core_network.source.UserPostSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.feature.feature_profile.data.repository.DiscussionsRepositoryImpl
import com.valvorix.feature.feature_profile.data.repository.ProfileRepositoryImpl
import com.valvorix.feature.feature_profile.data.repository.SettingsRepositoryImpl
import com.valvorix.feature.feature_profile.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsImpl
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import com.valvorix.feature.feature_profile.domain.interactor.analytics.UserThreadAnalyticsImpl
import com.valvorix.feature.feature_profile.domain.interactor.discussions.impl.CommentsSortedImpl
import com.valvorix.feature.feature_profile.domain.interactor.discussions.DeleteDiscussionInteractor
import com.valvorix.feature.feature_profile.domain.interactor.discussions.GetCommentsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.discussions.GetDiscussionsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.discussions.LoadDiscussionInteractor
import com.valvorix.feature.feature_profile.domain.interactor.discussions.LoadDiscussionPageInteractor
import com.valvorix.feature.feature_profile.domain.interactor.discussions.impl.DiscussionsPagedImpl
import com.valvorix.feature.feature_profile.domain.interactor.discussions.impl.CommentsCountImpl
import com.valvorix.feature.feature_profile.domain.interactor.discussions.impl.DiscussionsRepliesImpl
import com.valvorix.feature.feature_profile.domain.interactor.discussions.impl.UserDiscussionsImpl
import com.valvorix.feature.feature_profile.domain.interactor.edit.GetEditableProfileInteractor
import com.valvorix.feature.feature_profile.domain.interactor.edit.SaveProfileInteractor
import com.valvorix.feature.feature_profile.domain.interactor.edit.UpdateProfileInteractor
import com.valvorix.feature.feature_profile.domain.interactor.edit.impl.EditProfileInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.edit.impl.UpdateProfileInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.edit.impl.UploadImageInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.ClearHiddenSettingsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.GetHiddenSettingsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.HideSettingsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.OpenHiddenSettingsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.ResetHiddenSettingsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.SaveHiddenSettingInteractor
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.SendHiddenSettingRequestInteractor
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.SetHiddenSettingEnabledInteractor
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.impl.CheckEnabledCustomEnvInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.impl.CopyCurrentPushTokenInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.impl.GetCurrentCustomEnvInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.impl.GetIsAdEnabledInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.impl.QaEndpointInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.impl.ResetCustomEnvInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.impl.SaveAdEnableStateInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.impl.StageEndpointInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.rules.GetRulesInteractor
import com.valvorix.feature.feature_profile.domain.interactor.rules.GetRulesUrlInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.settings.GetSettingsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.settings.GetSupportEmailModelInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.settings.SettingsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.settings.SettingsInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.user.GetCurrentUserInteractor
import com.valvorix.feature.feature_profile.domain.interactor.user.GetUserByIdInteractor
import com.valvorix.feature.feature_profile.domain.interactor.user.GetUserByNameInteractor
import com.valvorix.feature.feature_profile.domain.interactor.user.GetUserPageInteractor
import com.valvorix.feature.feature_profile.domain.interactor.user.GetUserPostsByStatusInteractor
import com.valvorix.feature.feature_profile.domain.interactor.user.GetUserPostsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.user.PostsByStatusInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.user.PostsPageInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.user.ProfileInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.user.UserActions
import com.valvorix.feature.feature_profile.domain.interactor.user.UserByIdInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.user.UserByNameInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.user.UserPageInteractorImpl
import com.valvorix.feature.feature_profile.domain.repository.DiscussionsRepository
import com.valvorix.feature.feature_profile.domain.repository.SettingsRepository
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionStateMapper
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionStateReducer
import com.valvorix.feature.feature_profile.presentation.screen.edit.mapper.UserEditUIMapper
import com.valvorix.feature.feature_profile.presentation.screen.edit.state.UserEditState
import com.valvorix.feature.feature_profile.presentation.screen.language.state.SelectLanguageStateReducer
import com.valvorix.feature.feature_profile.presentation.screen.notifications.NotificationsState
import com.valvorix.feature.feature_profile.presentation.screen.notifications.state.reducer.NotificationsReducer
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.mapper.ProfileCommentsUIMapper
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.state.ProfileCommentsStateReducer
import com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.mapper.InfoHeaderUIMapper
import com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.state.UserInfoState
import com.valvorix.feature.feature_profile.presentation.screen.profile.main.ProfileMainUIMapper
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.mapper.UserPostsUIMapper
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.PostsStateReducer
import com.valvorix.feature.feature_profile.presentation.screen.settings.state.SettingsStateUpdater
import com.valvorix.feature.feature_profile.presentation.screen.settings.ui_control.HiddenSettingRequestUIController

/**
 * The class holds no fields, so every call builds a fresh instance and two calls to the same
 * function never return the same object. Any sharing, such as one UserActions behind all the user
 * interactors, has to be arranged by whoever calls these functions.
 */
class FeatureProfileModule() {

    /**
     * Arguments are passed by name, so their order here can differ from the parameter list without
     * effect. Renaming a SettingsRepositoryImpl constructor parameter breaks this call at compile
     * time rather than silently swapping two sources.
     */
    fun provideSettingsRepository(
        settingsLocalSource: SettingsLocalSource,
        userDataLocalSource: UserDataLocalSource,
        pushSettingsNetworkSource: PushSettingsSource,
        networkSettingsLocalSource: NetworkSettingsLocalSource,
        dispatcherProvider: CoroutineDispatchers,
        languagesProvider: LanguageRepository,
        resultHandler: ResultHandler,
    ): SettingsRepository =
        SettingsRepositoryImpl(
            settingsLocalSource = settingsLocalSource,
            userDataLocalSource = userDataLocalSource,
            pushSettingsNetworkSource = pushSettingsNetworkSource,
            dispatcherProvider = dispatcherProvider,
            languagesProvider = languagesProvider,
            networkSettingsLocalSource = networkSettingsLocalSource,
            resultHandler = resultHandler,
        )

    /**
     * The returned UserActions is the only input to the user, posts and edit interactor functions
     * below, so it has to be built before them. Its MultipartUtility comes from
     * provideMultipartUtility at the end of the class.
     */
    fun provideProfileRepository(
        profileNetworkSource: UserPostSource,
        userDataLocalSource: UserDataLocalSource,
        settingsLocalSource: SettingsLocalSource,
        resultHandler: ResultHandler,
        multipartUtility: MultipartUtility,
    ): UserActions = ProfileRepositoryImpl(
        profileNetworkSource = profileNetworkSource,
        userDataLocalSource = userDataLocalSource,
        settingsLocalSource = settingsLocalSource,
        multipartUtility = multipartUtility,
        resultHandler = resultHandler,
    )

    /**
     * This returns a PostsByStatusInteractorImpl typed as GetUserPostsByStatusInteractor. Like the
     * other UserActions-based functions here, it shares whatever repository instance the caller
     * passes in.
     */
    fun UserUpdateInteractor(
        repository: UserActions,
    ): GetUserPostsByStatusInteractor = PostsByStatusInteractorImpl(repository)

    /**
     * Wraps the same kind of UserActions in a PostsPageInteractorImpl, exposed to callers as
     * GetUserPostsInteractor.
     */
    fun UserDeleteInteractor(
        repository: UserActions,
    ): GetUserPostsInteractor = PostsPageInteractorImpl(repository)

    /**
     * This mapper has no dependencies, and its result is the argument provideUserEditState
     * expects.
     */
    fun EditUserMapper(): UserEditUIMapper = UserEditUIMapper()

    /**
     * Builds UserThreadAnalyticsImpl over the given AnalyticsTracker. ProfileAnalyticsTracker
     * further down wraps the same tracker type in a different implementation, so passing one
     * tracker to both yields two wrappers over a single tracker.
     */
    fun AnalyticsInteractor(analytics: AnalyticsTracker): AnalyticsInteractor = UserThreadAnalyticsImpl(analytics)

    /**
     * Produces a ProfileInteractorImpl, seen by callers only as GetCurrentUserInteractor.
     */
    fun ProfileInteractor(
        repository: UserActions,
    ): GetCurrentUserInteractor = ProfileInteractorImpl(repository)

    fun UserLoadInteractor(
        repository: UserActions,
    ): GetUserByNameInteractor = UserByNameInteractorImpl(repository)

    fun UserDataInteractor(
        repository: UserActions,
    ): GetUserByIdInteractor = UserByIdInteractorImpl(repository)


    /**
     * The unnamed last argument fills the constructor's third parameter. Kotlin accepts it only
     * because the two named arguments before it sit in their declared positions, so reordering
     * SettingsInteractorImpl's parameters would break this call.
     */
    fun SettingsInteractor(
        contentSubscriptionManager: ContentSubscriptionManager,
        settingsRepository: SettingsRepository,
        dispatcherProvider: CoroutineDispatchers,
    ): SettingsInteractor =
        SettingsInteractorImpl(
            settingsRepository = settingsRepository,
            dispatcherProvider = dispatcherProvider,
            contentSubscriptionManager,
        )

    /**
     * Pairs UserActions with AppUtils, both passed positionally, so the constructor's first two
     * parameters must keep this order. The result is typed as UpdateProfileInteractor.
     */
    fun UploadImageInteractor(
        repository: UserActions,
        filePathUtil: AppUtils,
    ): UpdateProfileInteractor =
        UploadImageInteractorImpl(repository, filePathUtil)

    /**
     * Builds an UpdateProfileInteractorImpl, exposed under the SaveProfileInteractor interface.
     */
    fun EditUserInteractor(
        repository: UserActions,
    ): SaveProfileInteractor = UpdateProfileInteractorImpl(repository)

    /**
     * Builds a UserPageInteractorImpl, exposed as GetUserPageInteractor.
     */
    fun UserAvatarInteractor(
        repository: UserActions,
    ): GetUserPageInteractor = UserPageInteractorImpl(repository)

    /**
     * Builds an EditProfileInteractorImpl, exposed as GetEditableProfileInteractor.
     */
    fun UserSettingsInteractor(
        repository: UserActions,
    ): GetEditableProfileInteractor = EditProfileInteractorImpl(repository)


    /**
     * Functions without a declared return type, like this one, expose the concrete mapper class
     * rather than an interface. This mapper is the argument userPostsState needs, so it is built
     * before that reducer.
     */
    fun provideUserPostsUIMapper(resourceManager: ResourceManager) = UserPostsUIMapper(resourceManager)

    fun provideProfileMainUIMapper(resourceManager: ResourceManager) =
        ProfileMainUIMapper(resourceManager)

    /**
     * Its result is the InfoHeaderUIMapper that userInfoState takes.
     */
    fun provideInfoHeaderUIMapper(resourceManager: ResourceManager) =
        InfoHeaderUIMapper(resourceManager)

    /**
     * The DiscussionStateMapper built here is what discussionState expects.
     */
    fun DiscussionUIMapper(resourceManager: ResourceManager) =
        DiscussionStateMapper(resourceManager)

    /**
     * Each call creates a new reducer around the mapper passed in, so screens that must see the
     * same state have to keep and share one returned instance.
     */
    fun userPostsState(
        userPostsUIMapper: UserPostsUIMapper,
    ) = PostsStateReducer(userPostsUIMapper)

    fun userInfoState(
        userInfoUIMapper: InfoHeaderUIMapper,
    ) = UserInfoState(userInfoUIMapper)

    /**
     * Takes the SubscriptionTitleMapper produced by PremiumSettingsUIMapper near the end of the
     * class.
     */
    fun settingsState(
        premiumSubscriptionSettingsUIMapper: SubscriptionTitleMapper,
    ) = SettingsStateUpdater(premiumSubscriptionSettingsUIMapper)

    /**
     * Builds a NotificationsState from resources. That object, not a separate mapper type, is what
     * provideNotificationsReducer takes as its uiMapper.
     */
    fun NotificationsUIMapper(resourceManager: ResourceManager) =
        NotificationsState(resourceManager)

    fun provideNotificationsReducer(
        uiMapper: NotificationsState,
    ) = NotificationsReducer(uiMapper)

    fun discussionState(
        discussionUIMapper: DiscussionStateMapper,
    ) = DiscussionStateReducer(discussionUIMapper)

    /**
     * The ProfileCommentsUIMapper built here is the input to commentsState.
     */
    fun CommentsUIMapper(resourceManager: ResourceManager) =
        ProfileCommentsUIMapper(resourceManager)

    fun commentsState(
        profileCommentsUIMapper: ProfileCommentsUIMapper,
    ) = ProfileCommentsStateReducer(profileCommentsUIMapper)

    fun provideUserEditState(
        userEditUIMapper: UserEditUIMapper,
    ) = UserEditState(userEditUIMapper)

    /**
     * The five discussion functions that start here each take only DiscussionsRepository, so one
     * repository from discussionsRepository below can back all of them. Each exposes its
     * implementation under the interface in its return type; for example, DiscussionsPagedImpl is
     * exposed as LoadDiscussionPageInteractor.
     */
    fun discussionsInteractor(
        discussionsRepository: DiscussionsRepository,
    ): LoadDiscussionPageInteractor = DiscussionsPagedImpl(discussionsRepository)

    fun discussionsCommentInteractor(
        discussionsRepository: DiscussionsRepository,
    ): GetCommentsInteractor = CommentsSortedImpl(discussionsRepository)

    /**
     * Returns CommentsCountImpl as LoadDiscussionInteractor.
     */
    fun discussionsVoteInteractor(
        discussionsRepository: DiscussionsRepository,
    ): LoadDiscussionInteractor = CommentsCountImpl(discussionsRepository)

    fun discussionsSubscribeInteractor(
        discussionsRepository: DiscussionsRepository,
    ): GetDiscussionsInteractor = UserDiscussionsImpl(discussionsRepository)

    /**
     * Returns DiscussionsRepliesImpl as DeleteDiscussionInteractor.
     */
    fun DiscussionsLoadInteractor(
        discussionsRepository: DiscussionsRepository,
    ): DeleteDiscussionInteractor = DiscussionsRepliesImpl(discussionsRepository)

    /**
     * Combines the live network source with local settings and user data. It is returned as the
     * DiscussionsRepository that the discussion interactors above consume.
     */
    fun discussionsRepository(
        discussionsNetworkSource: LiveSource,
        resultHandler: ResultHandler,
        settingsLocalSource: SettingsLocalSource,
        userDataLocalSource: UserDataLocalSource,
    ): DiscussionsRepository = DiscussionsRepositoryImpl(
        discussionsNetworkSource = discussionsNetworkSource,
        resultHandler = resultHandler,
        settingsLocalSource = settingsLocalSource,
        userDataLocalSource = userDataLocalSource,
    )

    /**
     * Uses the same AnalyticsTracker type as AnalyticsInteractor but builds ProfileAnalyticsImpl.
     */
    fun ProfileAnalyticsTracker(analytics: AnalyticsTracker): ProfileAnalyticsTracker =
        ProfileAnalyticsImpl(analytics)

    /**
     * Takes seven collaborators, including the Context, which is handed through as given.
     * getUserActiveSubscriptionPeriodsInteractor is passed out of parameter order, which has no
     * effect because every argument is named.
     */
    fun SupportEmailModelInteractor(
        context: Context,
        resourceManager: ResourceManager,
        userDataSource: UserDataLocalSource,
        settingsLocalSource: SettingsLocalSource,
        resultHandler: ResultHandler,
        appTypeHolder: AppTypeHolder,
        getUserActiveSubscriptionPeriodsInteractor: GetUserActiveSubscriptionPeriodsInteractor,
    ): GetSettingsInteractor = GetSupportEmailModelInteractorImpl(
        context = context,
        resourceManager = resourceManager,
        userDataSource = userDataSource,
        settingsLocalSource = settingsLocalSource,
        getUserActiveSubscriptionPeriodsInteractor = getUserActiveSubscriptionPeriodsInteractor,
        resultHandler = resultHandler,
        appTypeHolder = appTypeHolder,
    )

    /**
     * Reads through a SettingsRepository, like the hidden-settings functions below, so that
     * repository must exist before this call.
     */
    fun RulesUrlInteractor(
        appTypeHolder: AppTypeHolder,
        settingsRepository: SettingsRepository,
        resultHandler: ResultHandler,
    ): GetRulesInteractor = GetRulesUrlInteractorImpl(
        appTypeHolder = appTypeHolder,
        settingsRepository = settingsRepository,
        resultHandler = resultHandler,
    )

    /**
     * This controller has no dependencies and can be built at any point.
     */
    fun provideHiddenSettingRequestUIController(): HiddenSettingRequestUIController =
        HiddenSettingRequestUIController()

    /**
     * The URL functions from here on take raw Strings. A container resolving parameters by type
     * alone cannot tell stageEndpointUrl, prodBaseUrl and qaEndpointUrl apart, so the caller
     * supplies each value explicitly. Nothing here checks which string arrives.
     */
    fun provideHiddenSettingsInteractor(
        stageEndpointUrl: String,
        settingsRepository: SettingsRepository,
    ): SaveHiddenSettingInteractor =
        StageEndpointInteractorImpl(
            stageEndpointUrl,
            settingsRepository,
        )

    /**
     * This function and the next one both receive prodBaseUrl together with SettingsRepository and
     * pass them positionally. Because the two types differ, swapping them in either Impl
     * constructor would fail to compile rather than misroute.
     */
    fun CheckEnabledCustomEnvInteractor(
        prodBaseUrl: String,
        settingsRepository: SettingsRepository,
    ): GetHiddenSettingsInteractor =
        CheckEnabledCustomEnvInteractorImpl(prodBaseUrl, settingsRepository)

    fun GetCurrentCustomEnvInteractor(
        prodBaseUrl: String,
        settingsRepository: SettingsRepository,
    ): ResetHiddenSettingsInteractor =
        GetCurrentCustomEnvInteractorImpl(prodBaseUrl, settingsRepository)

    /**
     * Needs only the QA URL; no repository is involved.
     */
    fun QaEnvInteractor(
        qaEndpointUrl: String,
    ): OpenHiddenSettingsInteractor = QaEndpointInteractorImpl(qaEndpointUrl)

    /**
     * Unlike its neighbours, this takes no URL, only the SettingsRepository.
     */
    fun SettingsEnvInteractor(
        settingsRepository: SettingsRepository,
    ): HideSettingsInteractor =
        ResetCustomEnvInteractorImpl(settingsRepository)

    /**
     * The clipboard service is fetched from the supplied Context on every call and converted with
     * the project's cast extension before construction. The Context must therefore be able to
     * provide CLIPBOARD_SERVICE at the moment this runs.
     */
    fun CopyCurrentPushTokenInteractor(
        settingsRepository: SettingsRepository,
        context: Context,
    ): ClearHiddenSettingsInteractor = CopyCurrentPushTokenInteractorImpl(
        settingsRepository = settingsRepository,
        clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE).cast<ClipboardManager>(),
    )

    /**
     * This function and SaveAdEnableStateInteractor take the same two inputs. Giving both the same
     * NetworkSettingsLocalSource lets them work over one local source.
     */
    fun GetIsAdEnabledInteractor(
        networkSettingsLocalSource: NetworkSettingsLocalSource,
        resultHandler: ResultHandler,
    ): SendHiddenSettingRequestInteractor =
        GetIsAdEnabledInteractorImpl(networkSettingsLocalSource, resultHandler)

    fun SaveAdEnableStateInteractor(
        networkSettingsLocalSource: NetworkSettingsLocalSource,
        resultHandler: ResultHandler,
    ): SetHiddenSettingEnabledInteractor =
        SaveAdEnableStateInteractorImpl(networkSettingsLocalSource, resultHandler)

    /**
     * Its result is the input to settingsState above, and it needs AppTypeHolder in addition to
     * resources.
     */
    fun PremiumSettingsUIMapper(
        resourceManager: ResourceManager,
        appTypeHolder: AppTypeHolder,
    ): SubscriptionTitleMapper = SubscriptionTitleMapper(resourceManager, appTypeHolder)

    /**
     * This reducer has no dependencies.
     */
    fun languageState(): SelectLanguageStateReducer = SelectLanguageStateReducer()

    /**
     * Required by provideProfileRepository. Since it needs no arguments, it can be created at any
     * time before that call.
     */
    fun provideMultipartUtility(): MultipartUtility = MultipartUtility()
}
