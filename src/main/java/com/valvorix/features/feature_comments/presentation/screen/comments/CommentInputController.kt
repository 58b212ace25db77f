/*
 * Connects a comment input bar, held as a ProfileEditBinding, to the comments screen. It sets up
 * click and text listeners, renders CommentsScreenState into visibility, avatar and reply or edit
 * header, and shows snackbars for side effects. The binding is null before bind and after release,
 * and each method reaches the views through a safe call, so calls outside that window do nothing.
 * Only the indefinite retry snackbar is kept in a field so it can be replaced or dismissed, while
 * short message snackbars are shown and forgotten.
 */
package com.valvorix.features.feature_comments.presentation.screen.comments

import android.text.TextWatcher
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.valvorix.common.common_models.domain.AppBadgeModel
import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_delegates.databinding.ProfileEditBinding
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.common.common_ui.presentation.extensions.loadResourceImage
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_ui.presentation.listeners.SimpleTextWatcher
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect

/**
 * ResourceManager supplies the header title and every snackbar message except the retry one.
 */
internal class CommentInputController(private val resourceManager: ResourceManager) {
    private var binding: ProfileEditBinding? = null

    private var textWatcher: TextWatcher? = null

    /**
     * Holds only the current retry snackbar, so a new retry request or release can dismiss it.
     */
    private var snackbar: Snackbar? = null

    /**
     * The watcher is stored so that clearInput and release can detach the same instance that was
     * attached.
     */
    fun bind(binding: ProfileEditBinding, textWatcher: SimpleTextWatcher, closeReplyComment: () -> Unit, sendComment: () -> Unit) {
        this.binding = binding
        this.textWatcher = textWatcher
        // The fields must be assigned first because bindListeners reads binding and textWatcher
        // rather than taking them as arguments.
        bindListeners(closeReplyComment, sendComment)
    }

    private fun bindListeners(closeReplyComment: () -> Unit, sendComment: () -> Unit) {
        binding?.also { input ->
            input.bottomDivider.setVisibilityState(true)
            // primaryImage closes the reply or edit header and secondaryImage sends the comment.
            input.primaryImage.setOnClickListener { closeReplyComment() }
            input.secondaryImage.setOnClickListener { sendComment() }
            input.inputText.addTextChangedListener(textWatcher)
        }
    }

    fun clearInput() {
        binding?.inputText?.apply {
            // Detach the watcher so clearing the text does not notify it
            this.removeTextChangedListener(textWatcher)
            this.setText(null)
            this.addTextChangedListener(textWatcher)
        }
    }

    /**
     * The watcher is detached while binding is still set, because once binding is nulled the input
     * view can no longer be reached.
     */
    fun release() {
        binding?.inputText?.removeTextChangedListener(textWatcher)
        snackbar?.dismiss()
        snackbar = null
        binding = null
        textWatcher = null
    }

    fun render(state: CommentsScreenState, showAppInstall: (AppBadgeModel) -> Unit) {
        binding?.apply {
            // The bar hides only during a first load. For example, loading=true with
            // loadingMore=false hides it, and loading=true with loadingMore=true keeps it shown.
            this.root.setVisibilityState(!state.loading || state.loadingMore)
            // The header group appears only when a reply target exists or a comment is being
            // edited.
            this.contentGroup.setVisibilityState(state.commentToReply != null || state.isEditMode)
            // The send button and the progress bar are mutually exclusive while a comment is being
            // sent.
            this.secondaryImage.setVisibilityState(!state.sendingComment)
            this.progressBar.setVisibilityState(state.sendingComment)
            if (state.avatar.isNotEmpty()) {
                avatarImage.loadImage(state.avatar)
            } else {
                avatarImage.loadResourceImage(DrawableIds.avatarPlaceholder)
            }
            // Edit mode takes precedence over a reply target. When there is neither, the header
            // texts keep their last values but stay hidden by contentGroup.
            if (state.isEditMode) {
                statusText.text = resourceManager.getString(StringResourceIds.editCommentTitle)
                nameText.text = ""
                nameText.visibility = View.GONE
            } else {
                state.commentToReply?.apply {
                    statusText.text = userName
                    nameText.text = comment
                    nameText.visibility = View.VISIBLE
                }
            }
            // The overlay is shown when input is disabled, and each render replaces its click
            // listener.
            this.imageContainer.setVisibilityState(!state.inputEnabled)
            this.imageContainer.setOnClickListener {
                // The tag is read from the state captured by this render. Null logos become empty
                // strings for AppBadgeModel.
                val tag = state.selectedCommentTagFilter
                showAppInstall(
                    AppBadgeModel(
                        appName = tag.appName,
                        appLogo = tag.appLogo.orEmpty(),
                        appLightColor = tag.colorLight,
                        appDarkColor = tag.colorDark,
                        appUrl = tag.appUrl,
                        tagLogo = tag.tagLogo.orEmpty()
                    )
                )
            }
        }
    }

    fun setInputText(inputText: String) {
        binding?.inputText?.apply {
            setText(inputText)
            requestFocus()
            // Places the cursor after the inserted text so typing continues at the end.
            setSelection(this.text.length)
        }
    }

    /**
     * ErrorLoad, ErrorDeleted, CommentSendError and NetworkError get their own messages, and every
     * other effect falls back to the generic error.
     */
    fun showSideEffect(sideEffect: CommentsSideEffect) {
        binding?.also { binding ->
            Snackbar
                .make(
                    binding.root, when (sideEffect) {
                        CommentsSideEffect.ErrorLoad -> resourceManager.getString(StringResourceIds.commentsLoadError)
                        CommentsSideEffect.ErrorDeleted -> resourceManager.getString(StringResourceIds.commentDeletedError)
                        CommentsSideEffect.CommentSendError -> resourceManager.getString(StringResourceIds.commentSendError)
                        CommentsSideEffect.NetworkError -> resourceManager.getString(StringResourceIds.networkError)
                        else -> resourceManager.getString(StringResourceIds.genericError)
                    },
                    Snackbar.LENGTH_SHORT
                )
                .show()
        }
    }

    fun showRetrySnackbar(loadMore: () -> Unit) {
        binding?.also { binding ->
            snackbar?.dismiss()
            snackbar = Snackbar
                .make(binding.root, StringResourceIds.genericError, Snackbar.LENGTH_INDEFINITE)
                .setAction(
                    StringResourceIds.retry,
                ) { onSnackbarActionClick(loadMore) }
                .setActionTextColor(binding.root.context.getColor(ColorIds.snackbarAction))
                .also { snackbar ->
                    snackbar?.show()
                }
        }
    }

    /**
     * Only ShowReportSuccessful with OPEN, APPROVED or DECLINED gets a specific text; any other
     * effect or status shows complaintSubmitted.
     */
    fun showComplaintSnackbar(sideEffect: CommentsSideEffect) {
        binding?.also { binding ->
            Snackbar
                .make(
                    binding.root, when {
                        sideEffect is CommentsSideEffect.ShowReportSuccessful && sideEffect.status == ComplaintStatus.OPEN -> {
                            resourceManager.getString(StringResourceIds.complaintOpen)
                        }

                        sideEffect is CommentsSideEffect.ShowReportSuccessful && sideEffect.status == ComplaintStatus.APPROVED -> {
                            resourceManager.getString(StringResourceIds.complaintApproved)
                        }

                        sideEffect is CommentsSideEffect.ShowReportSuccessful && sideEffect.status == ComplaintStatus.DECLINED -> {
                            resourceManager.getString(StringResourceIds.complaintDeclined)
                        }

                        else -> resourceManager.getString(StringResourceIds.complaintSubmitted)
                    },
                    Snackbar.LENGTH_SHORT
                )
                .show()
        }
    }

    /**
     * Clears the field after retrying, so a later release or retry does not dismiss a snackbar
     * that has already gone.
     */
    private fun onSnackbarActionClick(loadMore: () -> Unit) {
        loadMore()
        snackbar = null
    }
}
