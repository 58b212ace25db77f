package com.valvorix.features.content.feature_content_news.presentation.adapter.delegates

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.presentation.adapter.CommonContentBindingFunctions
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.news.NewsSourceItem
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.extensions.createReportMenu
import com.valvorix.common.common_ui.presentation.extensions.createShareMenu
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.features.content.feature_content_core.databinding.ImageItemBinding
import com.valvorix.features.content.feature_content_news.NewsLayoutIds
import com.valvorix.features.content.feature_content_news.databinding.NewsFooterBinding
import com.valvorix.features.content.feature_content_news.databinding.NewsSourceBinding
import com.valvorix.features.content.feature_content_news.databinding.NewsTitleBinding
import com.valvorix.features.content.feature_content_news.domain.models.NewsFooterModel
import com.valvorix.features.content.feature_content_news.domain.models.NewsHeaderModel
import com.valvorix.features.content.feature_content_news.domain.models.NewsTitleModel

object NewsDelegates {

    fun loaderDelegate(): AdapterDelegate<List<Any>> {
        // Layout-only row: nothing to bind.
        return adapterDelegate<LoaderItem, Any>(NewsLayoutIds.loaderLayout) {
        }
    }

    fun sourceDelegate(sourceClickListener: (String) -> Unit): AdapterDelegate<List<Any>> {
        return adapterDelegateViewBinding<NewsSourceItem, Any, NewsSourceBinding>(::inflateSource) {
            val sourceBinding = binding
            // Set once per view holder; item is read at click time, so the click always uses the
            // currently bound item.
            sourceBinding.sourceText.setOnClickListener {
                // An empty sourceUrl makes the click a no-op instead of passing an empty string
                // on.
                if (item.sourceUrl.isNotEmpty()) {
                    sourceClickListener(item.sourceUrl)
                }
            }
            bind {
                sourceBinding.sourceText.text = getString(
                    StringResourceIds.newsSourceFormat, item.sourceName
                )
            }
        }
    }

    private fun inflateSource(inflater: LayoutInflater, root: ViewGroup): NewsSourceBinding {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return NewsSourceBinding.inflate(inflater, root, false)
    }

    fun titleDelegate(openUserListener: (userId: String) -> Unit): AdapterDelegate<List<Any>> {
        return adapterDelegateViewBinding<NewsTitleModel, Any, NewsTitleBinding>(::inflateTitle) {
            // Resolved once per view holder rather than on every bind.
            val expandString = getString(StringResourceIds.multipleAuthorsPostfix)
            val wrapString = getString(StringResourceIds.singleAuthorPostfix)
            bind {
                val itemBinding = binding
                itemBinding.titleText.text = item.title
                // Hidden on an empty list, but bindAuthors still runs so the text never keeps the
                // authors of a recycled item.
                itemBinding.tvAuthor.setVisibilityState(item.authors.isNotEmpty())
                // Needed so taps on the clickable spans in the author text are handled.
                itemBinding.tvAuthor.movementMethod = LinkMovementMethod.getInstance()
                itemBinding.tvAuthor.text = CommonContentBindingFunctions.bindAuthors(
                    openUserListener = openUserListener,
                    authors = item.authors,
                    postfix = if (item.hasMultipleAuthors()) {
                        expandString
                    } else {
                        wrapString
                    },
                    context = context,
                )
                itemBinding.dateText.text = DateFormatter.formatRelativeTimeAlt(
                    context = context, dateTime = item.dateTime
                )
                itemBinding.contentSpecialLabel.specialLabelText.text =
                    item.specialLabel
                // Hidden on an empty label so no blank label area is shown.
                itemBinding.contentSpecialLabel.specialLabelText.setVisibilityState(
                    item.specialLabel.isNotEmpty()
                )
            }
        }
    }

    private fun inflateTitle(inflater: LayoutInflater, root: ViewGroup): NewsTitleBinding {
        return NewsTitleBinding.inflate(inflater, root, false)
    }

    fun headerDelegate(
        openCommentsListener: (scroll: Boolean) -> Unit,
        shareClickListener: (text: String, shareImage: Boolean, shareHash: Boolean) -> Unit,
    ): AdapterDelegate<List<Any>> {
        return adapterDelegateViewBinding<NewsHeaderModel, Any, ImageItemBinding>(::inflateHeader) {
            val itemBinding = binding
            itemBinding.contentHeaderComments.root.setOnClickListener {
                // The header passes true for scroll and the footer passes false, so the two
                // comment buttons can be handled differently.
                openCommentsListener(true)
            }
            itemBinding.imageView.setOnClickListener {
                // Shares item.url with shareImage true and shareHash false.
                shareClickListener(item.url, true, false)
            }
            bind {
                val loaderStateBinding = binding.contentHeaderComments

                CommonContentBindingFunctions.bindCommentsCounter(
                    loaderStateBinding = loaderStateBinding,
                    count = item.commentsCount,
                )
            }
        }
    }

    private fun inflateHeader(inflater: LayoutInflater, root: ViewGroup): ImageItemBinding {
        return ImageItemBinding.inflate(inflater, root, false)
    }

    fun footerDelegate(
        openCommentsListener: (scroll: Boolean) -> Unit,
        shareClickListener: (text: String, shareImage: Boolean, shareHash: Boolean) -> Unit,
        reportClickListener: (text: String) -> Unit,
        reportDialogShownListener: () -> Unit,
    ): AdapterDelegate<List<Any>> {
        return adapterDelegateViewBinding<NewsFooterModel, Any, NewsFooterBinding>(::inflateFooter) {
            val itemBinding = binding
            itemBinding.contentFooterComments.root.setOnClickListener {
                openCommentsListener(false)
            }
            // Kept per view holder so a popup still showing can be closed later; it holds only the
            // most recently created menu.
            var reportMenu: PopupMenu? = null
            itemBinding.ivReport.setOnClickListener {
                // The callback swaps reportMenu to the menu from createShareMenu, so the cleanup
                // below acts on whichever popup was opened last.
                reportMenu = createReportMenu(context = context, itemView = itemBinding.ivReport) {
                    reportDialogShownListener()
                    reportMenu =
                        createShareMenu(
                            context = context,
                            itemView = itemBinding.ivReport,
                            onSelect = reportClickListener
                        )
                }
            }
            itemBinding.shareView.setOnClickListener {
                // Shares the news link with shareImage false, unlike the header image click.
                shareClickListener(item.newsUrl, false, false)
            }
            // Closes a still open report popup and forgets it
            q {
                reportMenu?.dismiss()
                reportMenu = null
            }
            bind {
                CommonContentBindingFunctions.bindCommentsCounter(
                    loaderStateBinding = binding.contentFooterComments,
                    count = item.commentsCount,
                )
            }
        }
    }

    private fun inflateFooter(inflater: LayoutInflater, root: ViewGroup): NewsFooterBinding {
        return NewsFooterBinding.inflate(inflater, root, false)
    }
}
