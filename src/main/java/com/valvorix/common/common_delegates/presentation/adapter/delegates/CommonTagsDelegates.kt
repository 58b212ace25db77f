/*
 * Builds three list adapter delegates over ListItem: a switcher row that hosts its own TagsAdapter
 * of buttons beside a share icon, a single selectable button, and a tag header with a name,
 * recent-result circles and an image. Each public factory hands adapterDelegateViewBinding an
 * inflate function and a setup function. The setup runs once per view holder to create listeners
 * and resolve colors, then registers a bind block that runs on every item bind. Because holders
 * are recycled, each bind block sets every view property in both branches. Button and share clicks
 * call their callback first and then disable the view for 500 ms.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.databinding.AppCompatTextBinding
import com.valvorix.common.common_delegates.databinding.CirclesHeaderBinding
import com.valvorix.common.common_delegates.databinding.ImageRecyclerBinding
import com.valvorix.common.common_delegates.presentation.adapter.TagsAdapter
import com.valvorix.common.common_models.domain.ButtonsSwitcherModel
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.extensions.resolveResId
import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.common.common_models.domain.tags.ButtonModel
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagShortModel
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.common.common_ui.presentation.extensions.setMargins
import com.valvorix.common.common_ui.presentation.extensions.setPaddings
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState

object CommonTagsDelegates {

    /**
     * Inflates with attachToParent false, since the RecyclerView attaches the item view itself.
     */
    private fun inflateButtonsSwitcherBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
    ): ImageRecyclerBinding {
        return ImageRecyclerBinding.inflate(inflater, root, false)
    }

    /**
     * Runs once per view holder; the TagsAdapter and share listener made here are reused for every
     * ButtonsSwitcherModel later bound to that holder, so only the bind block sees item data.
     */
    private fun setupButtonsSwitcher(
        buttonCheckedListener: (ButtonModel) -> Unit,
        shareClickListener: () -> Unit,
        delegate: AdapterDelegateViewBindingViewHolder<ButtonsSwitcherModel, ImageRecyclerBinding>
    ) {
        val tagsAdapter = TagsAdapter(
            buttonListener = buttonCheckedListener,
            shareClickListener = shareClickListener,
        )

        // The inner adapter is set once, and later binds only replace its tags through setTags.
        delegate.binding.itemsList.adapter = tagsAdapter
        delegate.binding.iconImage.setOnClickListener(
            ShareClickListener(
                shareClickListener = shareClickListener
            )
        )

        // A null horizontalOffsetDp is passed on to setPaddings as Int.MIN_VALUE, not as 0.
        delegate.bind { _ ->
            val horizontalPadding = delegate.item.horizontalOffsetDp ?: Int.MIN_VALUE
            // Vertical margin depends only on whether there are buttons: an empty list gives 4
            // above and below, any button gives 16.
            val mainPadding = if (delegate.item.buttons.isEmpty()) 4 else 16

            // The null branch clears the background, so a recycled holder never keeps the previous
            // item's resource.
            if (delegate.item.backgroundResId != null) {
                delegate.binding.root.setBackgroundResource(delegate.item.backgroundResId.resolveResId())
            } else {
                delegate.binding.root.background = null
            }

            delegate.binding.root.apply {
                setPaddings(start = horizontalPadding, end = horizontalPadding)
                setMargins(top = mainPadding, bottom = mainPadding)
            }
            // Only entries that are ListItem reach TagsAdapter; any others are dropped.
            tagsAdapter.setTags(delegate.item.buttons.filterIsInstance<ListItem>())
            // The index is taken from the full buttons list: for [A, B checked, C] it is 1. When
            // no ButtonModel is checked, indexOfFirst yields -1 and that is what gets passed.
            delegate.binding.itemsList.scrollToPosition(delegate.item.buttons.indexOfFirst { it is ButtonModel && it.checked })
            delegate.binding.iconImage.setVisibilityState(
                isVisible = delegate.item.shareEnabled
            )
            // As with the row background, null clears the icon background so a recycled holder is
            // reset.
            if (delegate.item.shareBackgroundRes != null) {
                delegate.binding.iconImage.setBackgroundResource(delegate.item.shareBackgroundRes.resolveResId())
            } else {
                delegate.binding.iconImage.background = null
            }
        }
    }

    /**
     * Matches only ButtonsSwitcherModel items in a List<ListItem>; button taps and share taps go
     * to the two callbacks.
     */
    fun buttonsSwitcher(
        buttonCheckedListener: (ButtonModel) -> Unit,
        shareClickListener: () -> Unit,
    ): AdapterDelegate<List<ListItem>> =
        adapterDelegateViewBinding<ButtonsSwitcherModel, ListItem, ImageRecyclerBinding>(
            { inflater, root -> inflateButtonsSwitcherBinding(inflater, root) }
        ) {
            setupButtonsSwitcher(
                buttonCheckedListener = buttonCheckedListener,
                shareClickListener = shareClickListener,
                delegate = this
            )
        }

    private fun inflateTableButtonBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
    ): AppCompatTextBinding {
        return AppCompatTextBinding.inflate(inflater, root, false)
    }

    /**
     * The three colors are resolved once per holder, outside bind, because they do not depend on
     * the item.
     */
    private fun setupTableButton(
        onClick: (ButtonModel) -> Unit,
        delegate: AdapterDelegateViewBindingViewHolder<ButtonModel, AppCompatTextBinding>
    ) {
        val backgroundTintEnabled = delegate.getColor(ColorIds.backgroundTintEnabled)
        val textEnabled = delegate.getColor(ColorIds.textEnabled)
        val textDisabled = delegate.getColor(ColorIds.textDisabled)

        delegate.bind { _ ->
            val button = delegate.binding.textView

            // A non-empty name always wins. A null or empty name falls back to a label for the
            // category, so SCORERS shows the scorers string, and any category not listed, null
            // included, shows the other string.
            val name = when {
                delegate.item.name?.isNotEmpty() == true -> delegate.item.name
                else -> when (delegate.item.category) {
                    ButtonCategory.HOME -> delegate.getString(StringResourceIds.home)
                    ButtonCategory.AWAY -> delegate.getString(StringResourceIds.away)
                    ButtonCategory.CLUB -> delegate.getString(StringResourceIds.club)
                    ButtonCategory.ASSISTANTS -> delegate.getString(StringResourceIds.assistants)
                    ButtonCategory.SCORERS -> delegate.getString(StringResourceIds.scorers)
                    ButtonCategory.CALENDAR -> delegate.getString(StringResourceIds.calendar)
                    ButtonCategory.RESULTS -> delegate.getString(StringResourceIds.results)
                    ButtonCategory.NATIONAL_TEAMS -> delegate.getString(StringResourceIds.nationalTeams)
                    ButtonCategory.YELLOW_CARDS -> delegate.getString(StringResourceIds.yellowCards)
                    ButtonCategory.RED_CARDS -> delegate.getString(StringResourceIds.redCards)
                    ButtonCategory.TABLE -> delegate.getString(StringResourceIds.table)
                    ButtonCategory.EDITORIAL -> delegate.getString(StringResourceIds.editorial)
                    else -> delegate.getString(StringResourceIds.other)
                }
            }

            // The checked button is disabled so the current selection cannot be tapped again,
            // while unchecked buttons stay clickable.
            button.isEnabled = !delegate.item.checked

            // Both branches set the text color and tint. The unchecked branch also clears the tint
            // and restores the button drawable, so a holder that was last checked does not keep
            // the checked look.
            if (delegate.item.checked) {
                button.setTextColor(textEnabled)
                button.backgroundTintList = ColorStateList.valueOf(backgroundTintEnabled)
            } else {
                button.setTextColor(textDisabled)
                button.backgroundTintList = null
                button.setBackgroundResource(DrawableIds.buttonBackground)
            }

            button.text = name
            // A new listener replaces the old one on each bind. It holds the delegate rather than
            // the item, so a click reports whatever item is bound at that moment.
            button.setOnClickListener(
                ButtonClickListener(
                    buttonCheckedListener = onClick,
                    delegate = delegate
                )
            )
        }
    }

    /**
     * Matches only ButtonModel items; a tap sends the bound ButtonModel to buttonCheckedListener.
     */
    fun tableButton(buttonCheckedListener: (ButtonModel) -> Unit): AdapterDelegate<List<ListItem>> =
        adapterDelegateViewBinding<ButtonModel, ListItem, AppCompatTextBinding>(
            { inflater, root -> inflateTableButtonBinding(inflater, root) }
        ) {
            setupTableButton(
                onClick = buttonCheckedListener,
                delegate = this
            )
        }

    private fun inflateTagInfoBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
    ): CirclesHeaderBinding {
        return CirclesHeaderBinding.inflate(inflater, root, false)
    }

    /**
     * Only a bind block is registered, so every view is refreshed from the current TagShortModel
     * on each bind.
     */
    private fun setupTagInfo(
        delegate: AdapterDelegateViewBindingViewHolder<TagShortModel, CirclesHeaderBinding>
    ) {
        delegate.bind { _ ->
            val placeholderId = when (delegate.item.tagCategory) {
                TagCategory.FOOTBALL_PERSON,
                TagCategory.NON_FOOTBALL_PERSON -> DrawableIds.placeholderPerson

                TagCategory.FOOTBALL_TEAM,
                TagCategory.NON_FOOTBALL_TEAM -> DrawableIds.placeholderTeam

                TagCategory.FOOTBALL_TOURNAMENT,
                TagCategory.NON_FOOTBALL_TOURNAMENT -> DrawableIds.placeholderTournament

                else -> DrawableIds.placeholderDefault
            }

            delegate.binding.titleText.setText(delegate.item.name)
            // The circles view is hidden when there are no results, yet still receives the empty
            // list, so stale circles are replaced either way.
            delegate.binding.circlesView.setVisibilityState(delegate.item.lastResults.isNotEmpty())
            delegate.binding.circlesView.setItems(delegate.item.lastResults)

            // Person tags load into avatarImage and all others into logoImage. The unused view
            // is hidden so a recycled holder never shows both.
            when (delegate.item.tagCategory) {
                TagCategory.FOOTBALL_PERSON,
                TagCategory.NON_FOOTBALL_PERSON -> {
                    delegate.binding.logoImage.setVisibilityState(false)
                    delegate.binding.avatarImage.setVisibilityState(true)
                    delegate.binding.avatarImage.loadImage(
                        url = delegate.item.logo,
                        placeholder = placeholderId
                    )
                }

                else -> {
                    delegate.binding.avatarImage.setVisibilityState(false)
                    delegate.binding.logoImage.setVisibilityState(true)
                    delegate.binding.logoImage.loadImage(
                        url = delegate.item.logo,
                        placeholder = placeholderId
                    )
                }
            }
        }
    }

    /**
     * Matches only TagShortModel items and takes no callbacks.
     */
    fun tagInfo(): AdapterDelegate<List<ListItem>> =
        adapterDelegateViewBinding<TagShortModel, ListItem, CirclesHeaderBinding>(
            { inflater, root -> inflateTagInfoBinding(inflater, root) }
        ) {
            setupTagInfo(
                delegate = this
            )
        }

    /**
     * Reads delegate.item at click time and again when the delay ends, so it always acts on the
     * item bound at that moment, not the one bound when the listener was created.
     */
    private class ButtonClickListener(
        private val buttonCheckedListener: (ButtonModel) -> Unit,
        private val delegate: AdapterDelegateViewBindingViewHolder<ButtonModel, AppCompatTextBinding>
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            // The callback runs before the view is disabled, so the first tap is always delivered
            // and only taps within the next 500 ms are blocked.
            buttonCheckedListener(delegate.item)

            // Disable and re-enable the button delayed
            view.isEnabled = false
            // After the delay the view is re-enabled only if the bound item is still unchecked,
            // matching the rule in bind. If the tap made the item checked and it was rebound, the
            // button stays disabled.
            val enableView = { view.isEnabled = !delegate.item.checked }
            view.postDelayed(enableView, 500L)
            // Drop the pending re-enable once the view is detached
            if (!view.isAttachedToWindow) {
                // When the view is already detached, the pending re-enable is removed at once. The
                // view then stays disabled until the next bind sets isEnabled from checked.
                view.removeCallbacks(enableView)
            } else {
                // Each click while attached adds a new listener, and each one unregisters itself
                // on the first detach and cancels only its own pending runnable.
                view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {}

                    override fun onViewDetachedFromWindow(v: View) {
                        view.removeOnAttachStateChangeListener(this)
                        view.removeCallbacks(enableView)
                    }
                })
            }
        }
    }

    /**
     * The share icon has no item state, so unlike ButtonClickListener it always re-enables after
     * the delay.
     */
    private class ShareClickListener(
        private val shareClickListener: () -> Unit
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            shareClickListener()

            // Disable and re-enable the button delayed
            view.isEnabled = false
            val enableView = { view.isEnabled = true }
            view.postDelayed(enableView, 500L)
            // Drop the pending re-enable once the view is detached
            if (!view.isAttachedToWindow) {
                view.removeCallbacks(enableView)
            } else {
                view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {}

                    override fun onViewDetachedFromWindow(v: View) {
                        view.removeOnAttachStateChangeListener(this)
                        view.removeCallbacks(enableView)
                    }
                })
            }
        }
    }
}
