/*
 * Builds the comments screen view model from lifecycle creation extras. It reads the
 * default-arguments bundle and turns it into a ViewModelArgs of content id, content type and sort
 * order. It then passes that, together with one instance from each injected Provider, to
 * CommentsScreenViewModel. The Providers are not resolved until create runs, and each create call
 * asks every Provider again. Only CommentsScreenViewModel is served, and the factory fails fast on
 * any other class or on a missing arguments bundle.
 */
package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.example.feature_comments_api.domain.interactor.action.DeleteCommentInteractor
import com.example.feature_comments_api.domain.interactor.action.EditCommentInteractor
import com.example.feature_comments_api.domain.interactor.action.SendCommentInteractor
import com.example.feature_comments_api.domain.interactor.analytics.CommentsAnalyticsInteractor
import com.example.feature_comments_api.domain.interactor.comments.CommentsInteractor
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserCommentInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetAABannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetAdsDetailsUseCase
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.comments.domain.GetCommentsFiltersInfoInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.comments.SortType
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.content_blocker.ContentBlocker
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsStateReducer
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import javax.inject.Provider

/**
 * Only the create overload taking CreationExtras is overridden. The single-argument create is left
 * to the interface default, so the extras path is the one that builds the view model.
 */
internal class CommentsScreenViewModelFactory(
    private val commentsFeedInteractor: Provider<CommentsInteractor>,
    private val sendCommentInteractor: Provider<SendCommentInteractor>,
    private val voteInteractor: Provider<VoteInteractor>,
    private val complaintsInteractor: Provider<ComplaintsInteractor>,
    private val authorizedStatusInteractor: Provider<AuthNotificationController>,
    private val commentsCountNotificationInteractor: Provider<CommentCountNotificator>,
    private val getFooterBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
    private val analyticsInteractor: Provider<CommentsAnalyticsInteractor>,
    private val deleteCommentInteractor: Provider<DeleteCommentInteractor>,
    private val editCommentInteractor: Provider<EditCommentInteractor>,
    private val getAABannerAdInteractor: Provider<GetAABannerAdInteractor>,
    private val getNativeBannerAdInteractor: Provider<GetAdsDetailsUseCase>,
    private val stateReducer: Provider<CommentsStateReducer>,
    private val dispatcherProvider: Provider<CoroutineDispatchers>,
    private val appNavigator: Provider<NavigationRouter>,
    private val appContentBlockerManager: Provider<ContentBlocker>,
    private val addReactionsToContentInteractor: Provider<AddReactionsToContentInteractor>,
    private val permanentlyBanUserInteractor: Provider<PermanentlyBanUserInteractor>,
    private val temporaryBanUserInteractor: Provider<TemporaryBanUserInteractor>,
    private val getCurrentUserInfoInteractor: Provider<GetCurrentUserInfoInteractor>,
    private val deleteUserCommentInteractor: Provider<DeleteUserCommentInteractor>,
    private val getCommentsFiltersInfoInteractor: Provider<GetCommentsFiltersInfoInteractor>,
) : ViewModelProvider.Factory {

    // Enum arguments are stored as an ordinal plus a "<key>_type" entry holding the enum class name
    private fun parseArgs(bundle: Bundle): ViewModelArgs {
        // Example: with "arg_content_type_type" = "ContentType" and "arg_content_type" = 0, takeIf
        // yields null, so run reads 0 and returns ContentType.entries[0]. If the tag is missing or
        // names another class, POST is returned without reading the ordinal.
        val contentType =
            ContentType.POST
                .takeIf { bundle.getString("arg_content_type" + "_type") != ContentType::class.simpleName }
                ?: run {
                    // A missing int key yields the default -1, and takeIf rejects any negative
                    // value, so both cases end in POST.
                    bundle.getInt(
                        "arg_content_type",
                        -1
                    ).takeIf { it >= 0 }?.let { ContentType.entries[it] }
                        ?: ContentType.POST
                }

        // Same scheme as content type: the "arg_content_sort" ordinal is used only when
        // "arg_content_sort_type" equals "SortType". For example, ordinal 1 gives
        // SortType.entries[1]. A missing tag, or a negative or absent ordinal, gives BEST.
        val sortType = SortType.BEST
            .takeIf { bundle.getString("arg_content_sort" + "_type") != SortType::class.simpleName }
            ?: run {
                bundle.getInt("arg_content_sort", -1).takeIf { it >= 0 }
                    ?.let { SortType.entries[it] } ?: SortType.BEST
            }

        // A missing "arg_content_id" becomes an empty string rather than null, so contentId is
        // never null.
        return ViewModelArgs(
            bundle.getString("arg_content_id").orEmpty(),
            contentType,
            sortType,
        )
    }

    // The suppression covers the cast to T at the end, which holds because the require below
    // admits only CommentsScreenViewModel.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other requested class throws IllegalArgumentException instead of building the wrong
        // type.
        require(modelClass == CommentsScreenViewModel::class.java)
        // The arguments bundle is mandatory. Without DEFAULT_ARGS_KEY in the extras this throws
        // IllegalArgumentException before any Provider is touched.
        val bundle = requireNotNull(extras[DEFAULT_ARGS_KEY])
        // Arguments are parsed first. Each Provider.get() then fills the constructor parameter of
        // the same name, while config carries the parsed arguments.
        return CommentsScreenViewModel(
            config = parseArgs(bundle),
            commentsFeedInteractor = commentsFeedInteractor.get(),
            sendCommentInteractor = sendCommentInteractor.get(),
            getAABannerAdInteractor = getAABannerAdInteractor.get(),
            getNativeBannerAdInteractor = getNativeBannerAdInteractor.get(),
            getFooterBannerAdInteractor = getFooterBannerAdInteractor.get(),
            voteInteractor = voteInteractor.get(),
            complaintsInteractor = complaintsInteractor.get(),
            commentsCountNotificationInteractor = commentsCountNotificationInteractor.get(),
            authorizedStatusInteractor = authorizedStatusInteractor.get(),
            stateReducer = stateReducer.get(),
            analyticsInteractor = analyticsInteractor.get(),
            deleteCommentInteractor = deleteCommentInteractor.get(),
            editCommentInteractor = editCommentInteractor.get(),
            dispatcherProvider = dispatcherProvider.get(),
            appNavigator = appNavigator.get(),
            appContentBlockerManager = appContentBlockerManager.get(),
            addReactionsToContentInteractor = addReactionsToContentInteractor.get(),
            permanentlyBanUserInteractor = permanentlyBanUserInteractor.get(),
            temporaryBanUserInteractor = temporaryBanUserInteractor.get(),
            getCurrentUserInfoInteractor = getCurrentUserInfoInteractor.get(),
            deleteUserCommentInteractor = deleteUserCommentInteractor.get(),
            getCommentsFiltersInfoInteractor = getCommentsFiltersInfoInteractor.get()
        ) as T
    }
}
