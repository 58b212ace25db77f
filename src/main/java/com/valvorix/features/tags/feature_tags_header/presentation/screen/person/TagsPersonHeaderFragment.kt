/*
 * Shows a person tag header (title, subtitle, joined circle icons, tag chips, and loading, error
 * and content-blocker overlays) driven by an Orbit view model, and supplies a share image of that
 * header. onAttach injects the view model factory and share handler, and must run before the
 * lazily created view model is first read in onViewCreated. Each emitted state goes through
 * renderState, which redraws the whole header. The same renderState also fills a separate
 * off-screen binding whenever the share capture asks for a bitmap.
 */
package com.valvorix.features.tags.feature_tags_header.presentation.screen.person

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valvorix.common.common_delegates.databinding.FabLinearBinding
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.bitmap.BackgroundTransformation
import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader
import com.valvorix.common.common_ui.presentation.bitmap.ResizeByWidthTransformation
import com.valvorix.common.common_ui.presentation.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.extensions.getDrawable
import com.valvorix.common.common_ui.presentation.extensions.isEmpty
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_ui.presentation.extensions.setDebouncedClickListener
import com.valvorix.common.common_ui.presentation.view.JoinedCircleIconsView.ImagesData
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.intent.StoreNavigator
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.common_tool.share.bitmap_capture.android_view.AndroidViewBitmapCaptureFactory
import com.valvorix.common_tool.share.bitmap_capture.android_view.attachBitmapCapture
import com.valvorix.common_tool.share.bitmap_capture.renderViewVirtual
import com.valvorix.features.tags.feature_tags_header.TagsHeaderLayouts
import com.valvorix.features.tags.feature_tags_header.databinding.TagsHeaderBinding
import com.valvorix.features.tags.feature_tags_header.databinding.TagsHeaderShimmerBinding
import com.valvorix.features.tags.feature_tags_header.di.TagsHeaderComponentHolder
import com.valvorix.features.tags.feature_tags_header.di.TagsHeaderDependencies
import com.valvorix.features.tags.feature_tags_header.presentation.model.TagHeaderPayload
import com.valvorix.features.tags.feature_tags_header.presentation.model.TagItem
import com.valvorix.features.tags.feature_tags_header.presentation.screen.person.state.TagsPersonHeaderState
import com.valvorix.features.tags.feature_tags_header.presentation.screen.person.view_model.TagsPersonHeaderViewModel
import com.valvorix.features.tags.feature_tags_header.presentation.screen.person.view_model.TagsPersonHeaderViewModelFactory
import com.valvorix.features.tags.feature_tags_header.presentation.tag_view.TagView
import com.valvorix.module_injector.BaseDependencies
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Uses the shared tag header layout, which the person binding below binds to.
 */
class TagsPersonHeaderFragment :
    Fragment(TagsHeaderLayouts.layoutTagsHeader) {
    /**
     * Bound lazily to the fragment's view, so it is only usable between view creation and view
     * destruction.
     */
    private val viewBinding by viewBinding(TagsHeaderBinding::bind)
    /**
     * Created on first access through the injected factory; that first access happens in
     * onViewCreated, after onAttach has injected the factory.
     */
    private val viewModel: TagsPersonHeaderViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: TagsPersonHeaderViewModelFactory

    /**
     * Receives the bitmap capture in setupBitmapCapture so the header can be shared as an image.
     */
    @Inject
    lateinit var screenWidgetsCaptureRegister: ImageShareHandler

    /**
     * One capture lives as long as the fragment, while its transformations and listener are
     * attached on each view creation and it is released when each view is destroyed.
     */
    private val bitmapCapture: CheckableBitmapLoader =
        AndroidViewBitmapCaptureFactory.createBitmapCapture()

    /**
     * Looks up this feature's dependencies in the application's map keyed by the
     * TagsHeaderDependencies class, and fails fast if there is no activity or no entry, because
     * later code relies on the injected fields.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val componentHolder = TagsHeaderComponentHolder
        val hostActivity: Context = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for " +
                    "${TagsHeaderDependencies::class.java} $this"
            )
        // The application context must implement DaggerComponentProvider and map the key to a
        // Provider; a miss anywhere on this chain yields null and ends in the
        // IllegalStateException below.
        val dependenciesProvider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(TagsHeaderDependencies::class.java) as? Provider<*>
        val dependencies = dependenciesProvider?.get() as BaseDependencies?
        if (dependencies != null) {
            // The shared holder is initialised before it is asked for the component that injects
            // this fragment.
            componentHolder.init(dependencies as TagsHeaderDependencies)
            componentHolder.get().inject(this)
            return
        }
        throw IllegalStateException(
            "Can not find component dependencies for ${TagsHeaderDependencies::class.java} $hostActivity"
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static component holder when the fragment is finally destroyed, so the next
        // attach initialises it again.
        TagsHeaderComponentHolder.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released with the view because its share registration and listener are set up per view.
        bitmapCapture.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBitmapCapture()
        // Observed on viewLifecycleOwner, so rendering stops when the view is destroyed and a
        // recreated view is rendered again from the current state.
        viewModel.observe(
            viewLifecycleOwner,
            state = { viewState -> viewBinding.renderState(viewState) },
            sideEffect = ::onSideEffect
        )
    }

    private fun setupBitmapCapture() {
        // The share image gets the share background drawn behind it and is resized to a width of
        // 500 dp converted to pixels.
        val backgroundDrawable = getDrawable(DrawableIds.shareBackground)
        bitmapCapture.attach(BackgroundTransformation(backgroundDrawable = backgroundDrawable))
        bitmapCapture.attach(ResizeByWidthTransformation(width = requireContext().dpToPx(500)))
        // Registers the capture under the "tag_header" key for as long as this view lifecycle
        // lasts.
        screenWidgetsCaptureRegister.shareImage(
            "tag_header",
            viewLifecycleOwner,
            bitmapCapture
        )
        // Each time the capture reports it is loaded, a fresh off-screen header is built and
        // rendered.
        bitmapCapture.addOnLoadedListener { captureHeaderBitmap() }
    }

    // Renders a detached copy of the header with the current state for the share image.
    private fun captureHeaderBitmap() {
        // A separate binding, not the on-screen one, so the live header is left untouched while
        // the copy is drawn.
        val binding = TagsHeaderBinding.inflate(LayoutInflater.from(requireContext()))
        // The content area is attached to the capture, with the same string as both names, before
        // the root is handed to renderViewVirtual with the capture's callbacks.
        binding.constraintContainer.attachBitmapCapture(
            bitmapCapture, "person_header", "person_header"
        )
        renderViewVirtual(
            binding.root,
            bitmapCapture.callbacks
        )
        // The copy is filled with the current state value read directly from the state flow, not
        // observed.
        binding.renderState(viewModel.container.stateFlow.value)
    }

    // This screen does not react to side effects.
    private fun onSideEffect(sideEffect: Nothing) {
    }

    /**
     * Order matters: the foreground container is emptied and hidden before the loading and retry
     * overlays may add to it, so overlays from an earlier state never pile up.
     */
    private fun TagsHeaderBinding.renderState(viewState: TagsPersonHeaderState) {
        with(viewState) {
            renderContentBlocker(showContentBlocker)
            renderForegroundContainer()
            renderTitles(viewState)
            renderHeader(viewState)
            renderLoadingOverlay(viewState)
            renderRetryOverlay(viewState)
            renderTags(tags)
        }
    }

    private fun TagsHeaderBinding.renderTags(tags: List<TagItem>) = with(flexboxTags) {
        // Clears all chips first so each state rebuilds the row instead of appending; an empty
        // list leaves it empty.
        removeAllViews()
        tags.forEach { tag ->
            addView(createTagView(tag))
        }
    }

    private fun TagsHeaderBinding.renderContentBlocker(visibility: Boolean) {
        // While the blocker is shown, the tag flexbox itself is made non-clickable.
        includedRow.root.setVisibilityState(visibility)
        flexboxTags.isClickable = !visibility
        with(includedRow) {
            rightIcon.setOnClickListener { onCloseClick() }
            actionButton.setOnClickListener { onStoreClick() }
            // The message is a format string whose single argument is another string resource.
            buttonLabel.text = getString(
                StringResourceIds.contentBlockerText,
                getString(StringResourceIds.contentBlockerTextArg)
            )
        }
    }

    private fun onCloseClick() = viewModel.closeContentBlocker()

    private fun onStoreClick() = StoreNavigator.rateApp(requireContext())

    private fun TagsHeaderBinding.renderTitles(viewState: TagsPersonHeaderState) {
        titleText.text = viewState.title
        subtitleText.text = viewState.subtitle
    }

    private fun TagsHeaderBinding.renderForegroundContainer() {
        // Only acts when the container holds views, hiding it; loading or error rendering later in
        // the same pass shows it again.
        if (!frameContainer.isEmpty()) {
            frameContainer.removeAllViews()
            frameContainer.setVisibilityState(false)
        }
    }

    private fun TagsHeaderBinding.renderHeader(viewState: TagsPersonHeaderState) {
        with(viewState) {
            // Icons are set only once there is a title, so a state with an empty title keeps
            // whatever icons were shown before.
            if (title.isNotEmpty()) {
                joinedCircleIcons.setImages(
                    ImagesData(
                        mainIcon,
                        relatedIcon,
                        DrawableIds.mainIconPlaceholder,
                        DrawableIds.relatedIconPlaceholder
                    )
                )
            }
            // A listener is set only when a payload exists; a later state without a payload keeps
            // the earlier listener.
            payload?.let { tagPayload ->
                joinedCircleIcons.setDebouncedClickListener { onHeaderClick(tagPayload) }
            }
        }
        // Asks for a new layout since titles and icons may have changed size.
        root.requestLayout()
    }

    private fun onHeaderClick(payload: TagHeaderPayload) = viewModel.openTag(payload)

    private fun TagsHeaderBinding.renderLoadingOverlay(viewState: TagsPersonHeaderState) {
        with(viewState) {
            // The shimmer is inflated straight into the container and attached;
            // renderForegroundContainer removes it on the next state.
            if (showLoading) {
                frameContainer.setVisibilityState(true)
                TagsHeaderShimmerBinding.inflate(
                    LayoutInflater.from(frameContainer.context),
                    frameContainer,
                    true
                )
            }
        }
    }

    private fun TagsHeaderBinding.renderRetryOverlay(viewState: TagsPersonHeaderState) {
        with(viewState) {
            // If showLoading and showError are both true, both overlays end up in the container,
            // shimmer first.
            if (showError) {
                frameContainer.setVisibilityState(true)
                FabLinearBinding.inflate(
                    LayoutInflater.from(frameContainer.context),
                    frameContainer,
                    true
                ).fab.setOnClickListener { onRetryClick() }
            }
        }
    }

    private fun onRetryClick() = viewModel.loadInfo()

    private fun createTagView(tag: TagItem): View =
        TagView(requireContext()).apply {
            setText(tag.text)
            isEnabled = tag.isEnabled
            setIconRes(tag.iconRes)
            // Chips without a payload get no click listener.
            tag.payload?.let { payload -> setOnClickListener { onTagClick(payload) } }
        }

    private fun onTagClick(payload: TagHeaderPayload) = viewModel.openTag(payload)

    companion object {
        fun newInstance(
            tagId: String,
            tagCategory: TagCategory,
            tagObjectName: String,
            tagObjectLogo: String,
            tagObjectId: String
        ) = TagsPersonHeaderFragment()
            .apply {
                // The category is stored both as its ordinal and as the qualified name of its
                // class; the other values go in as plain strings.
                arguments = Bundle().apply {
                    putInt("arg_tag_category", tagCategory.ordinal)
                    putString("arg_tag_category_type", tagCategory::class.qualifiedName)
                    putString("arg_tag_id", tagId)
                    putString("arg_tag_object_name", tagObjectName)
                    putString("arg_tag_object_logo", tagObjectLogo)
                    putString("arg_tag_object_id", tagObjectId)
                }
            }
    }
}
