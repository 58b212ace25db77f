/*
 * Builds the posts feed view model from the screen's default arguments bundle and injected
 * providers. `create` takes the bundle from the creation extras and `provideConfig` decodes it
 * into a `PostsFeedConfig`. That config and one instance from each provider go into the new view
 * model's constructor. Strings come straight from the bundle. The two enum fields are decoded only
 * when a companion "_type" entry holds the enum's qualified class name. Missing booleans read as
 * false.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import android.os.Bundle

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_ui.presentation.ui_model.posts_feed.PostsFeedFilter
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import com.valvorix.features.feed.feature_feed_post.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.features.feed.feature_feed_post.domain.interactor.posts_feed.PostsFeedInteractor
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.FeedPostScreenStateMapper

import javax.inject.Provider

/**
 * The factory stores providers, not instances, so nothing is resolved until `create` runs. Each
 * `create` call asks every provider anew and passes the result on. Whether view models share those
 * objects depends on how each provider is scoped.
 */
internal class PostsFeedViewModelFactory(
    private val postFeedInteractor: Provider<PostsFeedInteractor>,
    private val commentAddedNotificationInteractor: Provider<CommentCountNotificator>,
    private val stateReducer: Provider<FeedPostScreenStateMapper>,
    private val analyticsInteractor: Provider<AnalyticsInteractor>,
    private val userDataLocalSource: Provider<UserDataLocalSource>,
    private val complaintsInteractor: Provider<ComplaintsInteractor>,
    private val dispatcherProvider: Provider<CoroutineDispatchers>,
    private val appNavigator: Provider<NavigationRouter>,
    private val eventMediator: Provider<EventMediator>,
    private val voteInteractor: Provider<VoteInteractor>,
    private val checkShouldShowTopBarSubscriptionButtonInteractor: Provider<CheckShouldShowTopBarSubscriptionButtonInteractor>,
    private val addReactionsToContentInteractor: Provider<AddReactionsToContentInteractor>,
    private val permanentlyBanUserInteractor: Provider<PermanentlyBanUserInteractor>,
    private val temporaryBanUserInteractor: Provider<TemporaryBanUserInteractor>,
    private val deleteUserPostInteractor: Provider<DeleteUserPostInteractor>,
    private val getCurrentUserInfoInteractor: Provider<GetCurrentUserInfoInteractor>,
    private val authorizedStatusInteractor: Provider<AuthNotificationController>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
) : ViewModelProvider.Factory {
    // Enums are stored as their ordinal, with the enum class name under the key plus "_type".
    private fun provideConfig(bundle: Bundle?): PostsFeedConfig? = bundle?.let { b ->
        PostsFeedConfig(
            sportId = b.getString("arg_sport_type"),
            feedType = b
                .takeIf { it.getString("arg_tag_object_posts_type" + "_type") == PostsFeedFilter::class.qualifiedName }
                ?.getInt("arg_tag_object_posts_type", -1)
                ?.takeIf { it >= 0 }
                ?.let { PostsFeedFilter.values()[it] },
            tagId = b.getString("arg_posts_tag"),
            tagCategory = b
                .takeIf { it.getString("arg_news_tag_category" + "_type") == TagCategory::class.qualifiedName }
                ?.getInt("arg_news_tag_category", -1)
                ?.let { if (it >= 0) TagCategory.values()[it] else TagCategory.CUSTOM },
            tagObjectName = b.getString("arg_tag_object_name"),
            tagObjectLogo = b.getString("arg_tag_object_logo"),
            tagObjectId = b.getString("arg_tag_object_id"),
            trackSportSelector = b.getBoolean("arg_with_sports_selector_in_toolbar"),
            postsFeedFiltersSwitcher = b.getBoolean("arg_tag_feed_type_switcher"),
        )
    }

    /**
     * Decoding `feedType` and `tagCategory` differs on a negative ordinal. A missing or -1 ordinal
     * gives a null `feedType` but `TagCategory.CUSTOM`. When the "_type" marker names another
     * class or is missing, both stay null. A non-negative ordinal indexes `values()` directly. For
     * example, 2 picks the third constant, and an ordinal past the last constant throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other class makes this throw `IllegalArgumentException`. That check is what lets the
        // unchecked cast to `T` below match the requested type.
        require(modelClass == PostsFeedViewModel::class.java)
        // The bundle may be null when the screen was opened without arguments. In that case
        // `provideConfig` returns null and the view model receives a null `feedArgs` instead of a
        // config with empty fields.
        val bundle = extras[DEFAULT_ARGS_KEY]
        // Dependencies are passed by name, so the constructor's parameter order does not matter
        // here. Each `get()` runs at this point, once per view model created.
        return PostsFeedViewModel(
            feedArgs = provideConfig(bundle),
            postsFeedInteractor = postFeedInteractor.get(),
            commentAddedNotificationInteractor = commentAddedNotificationInteractor.get(),
            stateReducer = stateReducer.get(),
            analyticsInteractor = analyticsInteractor.get(),
            complaintsInteractor = complaintsInteractor.get(),
            dispatcherProvider = dispatcherProvider.get(),
            appNavigator = appNavigator.get(),
            userDataLocalSource = userDataLocalSource.get(),
            eventMediator = eventMediator.get(),
            voteInteractor = voteInteractor.get(),
            addReactionsToContentInteractor = addReactionsToContentInteractor.get(),
            permanentlyBanUserInteractor = permanentlyBanUserInteractor.get(),
            temporaryBanUserInteractor = temporaryBanUserInteractor.get(),
            deleteUserPostInteractor = deleteUserPostInteractor.get(),
            getCurrentUserInfoInteractor = getCurrentUserInfoInteractor.get(),
            checkShouldShowTopBarSubscriptionButtonInteractor = checkShouldShowTopBarSubscriptionButtonInteractor.get(),
            authorizedStatusInteractor = authorizedStatusInteractor.get(),
            getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get()
        ) as T
    }
}
