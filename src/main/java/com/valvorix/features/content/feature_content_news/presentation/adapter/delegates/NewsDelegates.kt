/*
 * Builds the list adapter delegates for a news screen whose items are a List<Any>. Each delegate
 * matches one model type, inflates its view binding, sets click listeners once when the view
 * holder is created, and refreshes text or counters in bind. Listeners read the item currently
 * bound to the holder when they fire, so a recycled view reports its new item. Callers supply
 * lambdas that receive URLs, user ids or flags. The footer delegate is the only one holding
 * mutable state, a reference to its popup menu.
 */
package com.valvorix.features.content.feature_content_news.presentation.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.presentation.adapter.CommonContentBindingFunctions
import com.valvorix.common.common_models.domain.user.UserShortInfoModel
import com.valvorix.common.common_models.domain.news.NewsSourceItem
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.extensions.createReportMenu
import com.valvorix.common.common_ui.presentation.extensions.createShareMenu
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.features.content.feature_content_core.databinding.ImageItemBinding
import com.valvorix.features.content.feature_content_news.databinding.NewsFooterBinding
import com.valvorix.features.content.feature_content_news.databinding.NewsSourceBinding
import com.valvorix.features.content.feature_content_news.databinding.NewsTitleBinding
import com.valvorix.features.content.feature_content_news.domain.models.NewsFooterModel
import com.valvorix.features.content.feature_content_news.domain.models.NewsHeaderModel
import com.valvorix.features.content.feature_content_news.domain.models.NewsTitleModel

object NewsDelegates {

    /**
     * Builds the delegate for NewsSourceItem rows. A tap sends the bound item's url to
     * sourceClickListener, and the name is shown through a format string resource.
     */
    fun sourceDelegate(sourceClickListener: (String) -> Unit): AdapterDelegate<List<Any>> {
        return adapterDelegateViewBinding<NewsSourceItem, Any, NewsSourceBinding>(::inflateSource) {
            val sourceBinding = binding
            sourceBinding.textView.setOnClickListener {
                // An empty url produces no callback, so tapping a source without a link does
                // nothing.
                if (item.url.isNotEmpty()) {
                    sourceClickListener(item.url)
                }
            }
            bind {
                sourceBinding.textView.text = getString(
                    StringResourceIds.newsSourceFormat, item.name
                )
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself.
     */
    private fun inflateSource(inflater: LayoutInflater, root: ViewGroup): NewsSourceBinding {
        return NewsSourceBinding.inflate(inflater, root, false)
    }

    fun titleDelegate(openUserListener: (userId: String) -> Unit): AdapterDelegate<List<Any>> {
        return adapterDelegateViewBinding<NewsTitleModel, Any, NewsTitleBinding>(::inflateTitle) {
            // Both postfix strings are resolved once per view holder, not on every bind.
            val expandString = getString(StringResourceIds.multipleAuthorsPostfix)
            val wrapString = getString(StringResourceIds.singleAuthorPostfix)
            // A tap on the author line opens the profile of the bound item's first author.
            binding.subtitleView.setOnClickListener {
                (item.authors.firstOrNull() as? UserShortInfoModel)?.let { openUserListener(it.id) }
            }
            bind {
                val itemBinding = binding
                itemBinding.titleView.text = item.title
                // Hidden on an empty list, and always rewritten so the text never keeps the
                // authors of a recycled item.
                itemBinding.subtitleView.setVisibilityState(item.authors.isNotEmpty())
                // For example, authors A and B give "A, B " plus the multiple-authors postfix,
                // while author A alone gives "A " plus the single-author postfix. An entry that is
                // not a UserShortInfoModel is shown with toString.
                itemBinding.subtitleView.text = item.authors.joinToString(
                    postfix = if (item.authors.size > 1) " $expandString" else " $wrapString",
                ) { (it as? UserShortInfoModel)?.name ?: it.toString() }
                // An empty part is dropped before joining. With an empty specialLabel only the
                // relative date is shown; with both parts the result is "label · date".
                itemBinding.bodyView.text = listOf(
                    item.specialLabel,
                    DateFormatter.formatRelativeTimeAlt(context = context, millis = item.dateTime),
                ).filter { it.isNotEmpty() }.joinToString(" · ")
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
        // The header row reuses ImageItemBinding. A tap on the counter opens comments with scroll
        // set to true, and a tap on the image shares the item url with the image flag set.
        return adapterDelegateViewBinding<NewsHeaderModel, Any, ImageItemBinding>(::inflateHeader) {
            val itemBinding = binding
            itemBinding.loaderState.root.setOnClickListener {
                openCommentsListener(true)
            }
            itemBinding.imageView.setOnClickListener {
                shareClickListener(item.url, true, false)
            }
            // Only the comments counter changes per bind; the click handlers read item when they
            // fire.
            bind {
                CommonContentBindingFunctions.bindCommentsCounter(
                    view = binding.loaderState,
                    comments = item.commentsCount,
                )
            }
        }
    }

    private fun inflateHeader(inflater: LayoutInflater, root: ViewGroup): ImageItemBinding {
        return ImageItemBinding.inflate(inflater, root, false)
    }

    /**
     * Builds the delegate for the footer with a comments counter, a report button on the left and
     * a share button on the right.
     */
    fun footerDelegate(
        openCommentsListener: (scroll: Boolean) -> Unit,
        shareClickListener: (text: String, shareImage: Boolean, shareHash: Boolean) -> Unit,
        reportClickListener: (text: String) -> Unit,
        reportDialogShownListener: () -> Unit,
    ): AdapterDelegate<List<Any>> {
        return adapterDelegateViewBinding<NewsFooterModel, Any, NewsFooterBinding>(::inflateFooter) {
            val itemBinding = binding
            itemBinding.headerDelegate.root.setOnClickListener {
                openCommentsListener(false)
            }
            // Per-holder reference to the popup currently opened from the report button, kept so a
            // detach can dismiss it.
            var reportMenu: PopupMenu? = null
            itemBinding.leftImage.setOnClickListener {
                // When createReportMenu runs its callback, reportDialogShownListener is notified
                // and the reference is replaced by the share-style menu that passes its text to
                // reportClickListener.
                reportMenu = context.createReportMenu(itemBinding.leftImage) {
                    reportDialogShownListener()
                    reportMenu = context.createShareMenu(itemBinding.leftImage, reportClickListener)
                }
            }
            itemBinding.rightImage.setOnClickListener {
                // Shares the news url with both the image flag and the hash flag set to false.
                shareClickListener(item.newsUrl, false, false)
            }
            // Closes a still open report popup and forgets it
            onViewDetachedFromWindow {
                reportMenu?.dismiss()
                reportMenu = null
            }
            bind {
                // The counter is bound into the included headerDelegate view, the same view whose
                // tap opens comments without scrolling.
                CommonContentBindingFunctions.bindCommentsCounter(
                    view = binding.headerDelegate,
                    comments = item.commentsCount,
                )
            }
        }
    }

    private fun inflateFooter(inflater: LayoutInflater, root: ViewGroup): NewsFooterBinding {
        return NewsFooterBinding.inflate(inflater, root, false)
    }
}
