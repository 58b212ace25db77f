/*
 * Renders a custom tab's mixed list of ListItem rows by routing each row kind to a delegate.
 * Structured-body rows (subtitle, paragraph, bullet list, linked image, image, twitter, instagram,
 * iframe and youtube) come from StructuredBodyDelegates. Spacing, background and error rows come
 * from CommonDelegates, and the loader row from CustomTabDelegate. Each constructor callback is
 * handed only to the delegates that take it. A screen builds the adapter once with its lifecycle
 * and handlers, then pushes every new row list through submitItems.
 */
package com.valvorix.feature_tag_custom_tab.presentation.screen.adapter

import androidx.lifecycle.Lifecycle
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.feature_tag_custom_tab.presentation.screen.adapter.delegate.CustomTabDelegate
import com.valvorix.features.content.feature_content_core.presentation.adapter.delegate.StructuredBodyDelegates

/**
 * The manager gives each delegate a view type in the order listed and, for each row, picks the
 * first delegate that claims it. Reordering the delegates therefore renumbers view types and
 * changes which delegate wins when two could match. The lifecycle reaches only the iframe and
 * youtube delegates, and structuredBodyShownListener defaults to a no-op so callers may leave it
 * out. The CommonDelegates results are cast so they fit the manager's List<ListItem> element type.
 */
class CustomTabAdapter(
    lifecycle: Lifecycle,
    retryLoadListener: () -> Unit,
    textLinkListener: (String) -> Unit,
    imageLinkListener: (String) -> Unit,
    iFrameLinkListener: (String) -> Unit,
    structuredBodyShownListener: (String) -> Unit = {},
    imageClicked: (String) -> Unit,
    onContentBlockerUpdateClick: () -> Unit,
    onContentBlockerCloseClick: (contentId: String) -> Unit
) : AsyncListDifferDelegationAdapter<ListItem>(
    ItemDiffCallback(),
    AdapterDelegatesManager(
        StructuredBodyDelegates.createSubtitleDelegate(
            textLinkListener = textLinkListener,
            structuredBodyShownListener = structuredBodyShownListener
        ),
        StructuredBodyDelegates.createParagraphDelegate(
            textLinkListener = textLinkListener,
            structuredBodyShownListener = structuredBodyShownListener
        ),
        StructuredBodyDelegates.createBulletListDelegate(
            textLinkListener = textLinkListener,
            structuredBodyShownListener = structuredBodyShownListener
        ),
        StructuredBodyDelegates.createLinkedImageDelegate(
            linkListener = imageLinkListener,
            structuredBodyShownListener = structuredBodyShownListener,
            onContentBlockerUpdateClick = onContentBlockerUpdateClick,
            onContentBlockerCloseClick = onContentBlockerCloseClick
        ),
        StructuredBodyDelegates.createImageDelegate(
            structuredBodyShownListener = structuredBodyShownListener,
            imageClicked = imageClicked,
            onContentBlockerUpdateClick = onContentBlockerUpdateClick,
            onContentBlockerCloseClick = onContentBlockerCloseClick
        ),
        StructuredBodyDelegates.createTwitterDelegate(
            structuredBodyShownListener = structuredBodyShownListener,
            onContentBlockerUpdateClick = onContentBlockerUpdateClick,
            onContentBlockerCloseClick = onContentBlockerCloseClick
        ),
        StructuredBodyDelegates.createInstagramDelegate(
            structuredBodyShownListener = structuredBodyShownListener,
            onContentBlockerUpdateClick = onContentBlockerUpdateClick,
            onContentBlockerCloseClick = onContentBlockerCloseClick
        ),
        StructuredBodyDelegates.createIframeDelegate(
            linkListener = iFrameLinkListener,
            structuredBodyShownListener = structuredBodyShownListener,
            onContentBlockerUpdateClick = onContentBlockerUpdateClick,
            onContentBlockerCloseClick = onContentBlockerCloseClick,
            lifecycle = lifecycle
        ),
        StructuredBodyDelegates.createYoutubeDelegate(
            lifecycle = lifecycle,
            structuredBodyShownListener = structuredBodyShownListener,
            onContentBlockerUpdateClick = onContentBlockerUpdateClick,
            onContentBlockerCloseClick = onContentBlockerCloseClick
        ),
        CommonDelegates.verticalSpace() as AdapterDelegate<List<ListItem>>,
        CommonDelegates.mainBackground() as AdapterDelegate<List<ListItem>>,
        CommonDelegates.errorWithAction(
            retryClickListener = retryLoadListener
        ) as AdapterDelegate<List<ListItem>>,
        CustomTabDelegate.createLoaderDelegate()
    )
) {

    // Assigning items hands the list to the AsyncListDiffer, which compares it with the current
    // list off the main thread and dispatches only the changes. Pass a new list instance each
    // time, because resubmitting the same instance is ignored.
    fun submitItems(data: List<ListItem>) {
        items = data
    }
}
