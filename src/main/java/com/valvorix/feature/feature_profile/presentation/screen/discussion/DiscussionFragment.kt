/*
 * Shows one comment thread: the parent comment and a reply box sit in a toolbar, replies fill a
 * paged recycler list, and swipe-to-refresh reloads the data. On attach, the fragment takes its
 * module dependencies from the application's provider map and injects itself, which must happen
 * before the lazily created view model is first read. Once the view exists, user actions are
 * forwarded to DiscussionViewModel, and its Orbit state and side-effect streams are observed.
 * render redraws the toolbar, list, refresh and paging flags from each state, while sideEffect
 * shows snackbars or changes the comment input. The shared component holder is cleared when the
 * fragment is destroyed.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.extensions.copyToClipboard
import com.valvorix.common.common_ui.presentation.extensions.getColorCompat
import com.valvorix.common.common_ui.presentation.extensions.hideKeyboard
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.common.common_ui.presentation.extensions.loadResourceImage
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundColorRes
import com.valvorix.common.common_ui.presentation.extensions.setSwipeRefreshEnabled
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_ui.presentation.extensions.showKeyboard
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_ui.presentation.listeners.InfiniteScrollListener
import com.valvorix.common.common_ui.presentation.listeners.SimpleTextWatcher
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature.feature_profile.R
import com.valvorix.feature.feature_profile.databinding.FragmentUserThreadBinding
import com.valvorix.feature.feature_profile.di.ProfileComponentHolder
import com.valvorix.feature.feature_profile.di.ProfileDependencies
import com.valvorix.feature.feature_profile.presentation.adapter.ProfileCommentsAdapter
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model.DiscussionViewModel
import com.valvorix.module_injector.ModuleInjector
import javax.inject.Inject
import org.orbitmvi.orbit.viewmodel.observe

class DiscussionFragment : Fragment(R.layout.fragment_user_thread), BackPressHandler {

    /**
     * The factory comes from the injected lazy field, so viewModel must not be touched before
     * onAttach has completed injection.
     */
    private val viewModel: DiscussionViewModel by viewModels { createViewModelFactory() }
    /**
     * Keeps the indefinite retry snackbar so the next error can act on the previous one before
     * replacing it.
     */
    private var snackbar: Snackbar? = null
    private val viewBinding: FragmentUserThreadBinding by viewBinding(FragmentUserThreadBinding::bind)
    /**
     * Calls loadMore when scrolling nears the end of the list, but only while render has armed it.
     */
    private val loadMoreScrollListener = InfiniteScrollListener(::loadMore)
    /**
     * Forwards every edit of the comment field to the view model, and a null editable becomes an
     * empty string. clearCommentInput detaches this watcher so that clearing from code is not
     * reported as an edit.
     */
    private val textWatcher = object : SimpleTextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            viewModel.onCommentTextChanged(editable?.toString().orEmpty())
        }
    }

    @Inject
    lateinit var viewModelFactory: dagger.Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var adsDelegatesProvider: dagger.Lazy<AdsDelegateFactory>

    @Inject
    lateinit var navigator: NavigationRouter

    /**
     * Two failure paths exist: a missing activity throws NullPointerException, and a missing
     * dependency entry throws IllegalStateException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${ProfileDependencies::class.java} $this"
        )
        // The application exposes a map of dependency providers keyed by the dependencies class
        val provider = (activity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(ProfileDependencies::class.java) as? javax.inject.Provider<*>
        // The provider is null when the application is not a DaggerComponentProvider or has no
        // entry for this key, and execution then reaches the throw below.
        val dependencies = provider?.get() as ModuleInjector?
        if (dependencies != null) {
            // Dependencies must be set before component() is requested, because inject fills the
            // factory, ads and navigator fields.
            ProfileComponentHolder.init(dependencies as ProfileDependencies)
            ProfileComponentHolder.getComponent().inject(this)
            return
        }
        throw IllegalStateException(
            "Can not find component dependencies for ${ProfileDependencies::class.java} $activity"
        )
    }

    override fun onDestroy() {
        // The component is released only when the fragment itself is destroyed, not when just its
        // view goes.
        ProfileComponentHolder.release()
        super.onDestroy()
    }

    /**
     * Unhooks the adapter, scroll listener and refresh listener so the old view no longer holds
     * fragment callbacks once it is gone.
     */
    override fun onDestroyView() {
        with(viewBinding) {
            recyclerView.adapter = null
            recyclerView.removeOnScrollListener(loadMoreScrollListener)
            srlContainer.setOnRefreshListener(null)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only on the first display.
        viewModel.onScreenResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setBackgroundColorRes(ColorIds.background)
        setupRecycler()
        setupRefresh()
        setupListeners()

        viewBinding.emptyText.setOnClickListener(::onCloseClick)
        // Observing with viewLifecycleOwner means render and sideEffect run only while a view
        // exists.
        viewModel.observe(viewLifecycleOwner, ::render, ::sideEffect)
    }

    /**
     * Always consumes the back press, and the view model decides where to navigate.
     */
    override fun handleBackPress(): Boolean {
        viewModel.onBackClick()
        return true
    }

    private fun setupRecycler() = with(viewBinding.recyclerView) {
        addOnScrollListener(loadMoreScrollListener)
        // Callbacks are positional in the adapter constructor's order. replyResponse fills two
        // separate slots, and the final string labels this screen.
        adapter = ProfileCommentsAdapter(
            adsDelegatesProvider.get(),
            { viewModel.reloadData() },
            viewModel::makeVote,
            viewModel::adShown,
            viewModel::adClick,
            viewModel::openProfile,
            viewModel::replyResponse,
            viewModel::replyResponse,
            viewModel::expandParentComment,
            viewModel::report,
            viewModel::editCommentClick,
            viewModel::deleteComment,
            viewModel::reportDialogShown,
            viewModel::openContent,
            viewModel::commentRead,
            viewModel::commentParentRead,
            viewModel::sortComments,
            viewModel::onAdminMenuClick,
            ::copyToClipboard,
            viewModel::onShowHiddenCommentClick,
            viewModel::onPremiumClick,
            viewLifecycleOwner,
            "Discussion"
        )
        // With item animations off, each setItems update appears immediately, without change
        // animations.
        itemAnimator = null
    }

    private fun copyToClipboard(text: String) {
        requireContext().copyToClipboard(text)
    }

    private fun setupRefresh() = with(viewBinding.srlContainer) {
        setColorSchemeColors(requireContext().getColorCompat(ColorIds.refreshIndicator))
        setOnRefreshListener(::onRefresh)
    }

    private fun onRefresh() = viewModel.reloadData()

    private fun loadMore() = viewModel.loadMore()

    private fun onCloseClick(view: View) {
        viewModel.onBackClick()
    }

    /**
     * Every emission redraws the entire screen from the full state, so nothing carries over from
     * earlier states except fields that a branch leaves untouched.
     */
    private fun render(screenState: DiscussionState) = with(viewBinding) {
        renderParentComment(state = screenState)
        (recyclerView.adapter as? ProfileCommentsAdapter)?.setItems(screenState.items)
        // Refresh is allowed only when the screen is idle and has no error. For example,
        // isLoading=false with error=null enables it, but any error disables it.
        srlContainer.setSwipeRefreshEnabled(
            !screenState.isLoading && screenState.error == null
        )
        // For example, hasMore=true while isLoadingMore=true disarms paging, so fast scrolling
        // cannot request the same page twice.
        loadMoreScrollListener.setArmed(
            !screenState.isLoading &&
                    screenState.error == null &&
                    screenState.hasMore &&
                    !screenState.isLoadingMore
        )
    }

    /**
     * The toolbar root needs a non-null parentComment, while the parent group is also shown when
     * the parent is deleted.
     */
    private fun renderParentComment(state: DiscussionState) = with(viewBinding.toolbarInclude) {
        root.setVisibilityState(state.parentComment != null)
        gParentComment.setVisibilityState(state.parentComment != null || state.isParentDeleted)
        // isSending swaps the send icon for the progress bar, so exactly one of the two is
        // visible.
        ivSend.setVisibilityState(!state.isSending)
        pbLoading.setVisibilityState(state.isSending)
        // An empty avatar string falls back to the placeholder drawable instead of a network load.
        if (state.avatar.isNotEmpty()) {
            ivAvatar.loadImage(state.avatar)
        } else {
            ivAvatar.loadResourceImage(DrawableIds.avatarPlaceholder)
        }
        if (state.isParentDeleted) {
            statusText.text = getString(StringResourceIds.commentDeleted)
            tvParentComment.text = ""
            tvParentComment.visibility = View.GONE
        } else {
            // When the parent is neither present nor deleted, the status and comment text keep
            // whatever they showed before.
            state.parentComment?.let { parent ->
                statusText.text = parent.userName
                tvParentComment.text = parent.comment
                tvParentComment.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The watcher is still attached here, so the view model receives this text as an edit. The
     * cursor is then moved to the end, so "abc" gives selection 3.
     */
    private fun fillCommentInput(inputText: String) {
        with(viewBinding.toolbarInclude.etComment) {
            setText(inputText)
            showKeyboard()
            setSelection(text.length)
        }
    }

    /**
     * GenericSideEffect and any other unmatched type fall through to the default error message.
     */
    private fun showSnackbar(sideEffect: DiscussionSideEffect) {
        Snackbar.make(
            viewBinding.root,
            getString(
                when (sideEffect) {
                    is DiscussionSideEffect.CommentDeleteFailed -> StringResourceIds.commentDeleteError
                    DiscussionSideEffect.VoteErrorSideEffect -> StringResourceIds.voteError
                    DiscussionSideEffect.CommentEditRejected -> StringResourceIds.commentEditRejected
                    DiscussionSideEffect.ErrorSideEffect -> StringResourceIds.actionError
                    else -> StringResourceIds.defaultError
                }
            ),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    /**
     * The previous retry snackbar gets dismiss() before the new one replaces it in the field.
     */
    private fun showErrorSnackbar() {
        snackbar?.dismiss()
        val snackbar = Snackbar.make(
            viewBinding.root, StringResourceIds.defaultError, Snackbar.LENGTH_INDEFINITE
        ).setAction(StringResourceIds.retryAction, ::onErrorSnackbarAction)
            .setActionTextColor(requireContext().getColor(ColorIds.snackbarAction))
        this.snackbar = snackbar
        snackbar.show()
    }

    /**
     * Retry requests the next page rather than a full reload, then forgets the stored snackbar.
     */
    private fun onErrorSnackbarAction(view: View) {
        viewModel.loadMore()
        snackbar = null
    }

    /**
     * The status is null for ReportFailed, and that null selects the complaintFailed message.
     */
    private fun showComplaintSnackbar(sideEffect: DiscussionSideEffect) {
        val status = (sideEffect as? DiscussionSideEffect.ReportStatusChanged)?.status
        Snackbar.make(
            viewBinding.root,
            getString(
                when (status) {
                    ComplaintStatus.OPEN -> StringResourceIds.complaintOpen
                    ComplaintStatus.APPROVED -> StringResourceIds.complaintApproved
                    ComplaintStatus.DECLINED -> StringResourceIds.complaintDeclined
                    else -> StringResourceIds.complaintFailed
                }
            ),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    /**
     * Plain error effects go through showSnackbar, which maps each type to its own message text.
     */
    private fun sideEffect(sideEffect: DiscussionSideEffect) {
        when (sideEffect) {
            DiscussionSideEffect.ShowErrorSnackbar -> showErrorSnackbar()
            DiscussionSideEffect.VoteErrorSideEffect,
            DiscussionSideEffect.CommentEditRejected,
            DiscussionSideEffect.ErrorSideEffect,
            DiscussionSideEffect.GenericSideEffect -> showSnackbar(sideEffect)

            is DiscussionSideEffect.CommentDeleteFailed -> showSnackbar(sideEffect)
            is DiscussionSideEffect.SetCommentText -> fillCommentInput(sideEffect.text)
            // A failed edit empties the input through clearCommentInput, which keeps the view
            // model from seeing the clear as typed text.
            DiscussionSideEffect.CommentEditFailed -> clearCommentInput()
            DiscussionSideEffect.ReportFailed,
            is DiscussionSideEffect.ReportStatusChanged -> showComplaintSnackbar(sideEffect)

            // The keyboard is hidden before focus is cleared from the comment field.
            DiscussionSideEffect.ClearCommentFocus -> viewBinding.toolbarInclude.etComment.run {
                hideKeyboard()
                clearFocus()
            }
        }
    }

    /**
     * The watcher is removed around setText(null) so onCommentTextChanged is not called with the
     * empty text, and it is re-added afterwards.
     */
    private fun clearCommentInput() = with(viewBinding.toolbarInclude.etComment) {
        removeTextChangedListener(textWatcher)
        setText(null)
        addTextChangedListener(textWatcher)
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactory.get()
    }

    private fun setupListeners() = with(viewBinding.toolbarInclude) {
        primaryImage.setOnClickListener(::onPrimaryImageClick)
        ivSend.setOnClickListener(::onSendClick)
        etComment.addTextChangedListener(textWatcher)
    }

    private fun onPrimaryImageClick(view: View) {
        viewModel.onPrimaryImageClick()
    }

    private fun onSendClick(view: View) {
        viewModel.sendComment()
    }

    companion object {
        /**
         * The thread id is stored in the arguments bundle under "thread_id", so it survives
         * recreation of the fragment by the framework.
         */
        fun newInstance(threadId: String): DiscussionFragment {
            return DiscussionFragment().apply {
                arguments = bundleOf("thread_id" to threadId)
            }
        }
    }
}
