/*
 * Shows a team header with a title, a subtitle, two joined logos, a row of match result circles,
 * clickable tags, a content-blocker row, and a loading shimmer or retry button in a foreground
 * frame. In onAttach the fragment finds its dependencies in the application's Dagger component map
 * and injects itself. It then observes the view model and redraws the whole header on every state
 * through renderState. renderState also fills a second, off-screen copy of the layout that a
 * bitmap loader captures for image sharing, so every render helper works on whichever binding it
 * is given.
 */
package com.valvorix.features.tags.feature_tags_header.presentation.screen.team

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
import com.valvorix.common.common_ui.presentation.view.JoinedCircleIconsView
import com.valvorix.common.common_ui.presentation.view.ResultCircleView
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.intent.StoreNavigator
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.common_tool.share.bitmap_capture.renderViewVirtual
import com.valvorix.common_tool.share.bitmap_capture.android_view.AndroidViewBitmapCaptureFactory
import com.valvorix.common_tool.share.bitmap_capture.android_view.attachBitmapCapture
import com.valvorix.features.tags.feature_tags_header.TagsHeaderLayouts
import com.valvorix.features.tags.feature_tags_header.databinding.TagsHeaderAlternateBinding
import com.valvorix.features.tags.feature_tags_header.databinding.TagsHeaderShimmerBinding
import com.valvorix.features.tags.feature_tags_header.di.TagsHeaderComponentHolder
import com.valvorix.features.tags.feature_tags_header.di.TagsHeaderDependencies
import com.valvorix.features.tags.feature_tags_header.presentation.model.TagItem
import com.valvorix.features.tags.feature_tags_header.presentation.screen.team.state.TagsTeamHeaderState
import com.valvorix.features.tags.feature_tags_header.presentation.screen.team.view_model.TagsTeamHeaderViewModel
import com.valvorix.features.tags.feature_tags_header.presentation.screen.team.view_model.TagsTeamHeaderViewModelFactory
import com.valvorix.features.tags.feature_tags_header.presentation.tag_view.TagView
import com.valvorix.module_injector.BaseDependencies
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Fragment inflates the layout id passed to the constructor; the viewBinding delegate binds that
 * view, so the binding is only valid between onViewCreated and onDestroyView.
 */
class TagsTeamHeaderFragment: Fragment(TagsHeaderLayouts.layoutTagsHeaderAlt) {

    private val viewBinding: TagsHeaderAlternateBinding by viewBinding(
        TagsHeaderAlternateBinding::bind
    )

    @Inject
    lateinit var screenWidgetsCaptureRegister: ImageShareHandler

    @Inject
    lateinit var viewModelFactory: TagsTeamHeaderViewModelFactory

    /**
     * The factory lambda runs on first access, so viewModel must not be read before onAttach has
     * injected viewModelFactory.
     */
    private val viewModel: TagsTeamHeaderViewModel by viewModels { viewModelFactory }

    /**
     * Created once per fragment instance. setupBitmapCapture adds its transformations and
     * onDestroyView releases it.
     */
    private val bitmapLoader: CheckableBitmapLoader = AndroidViewBitmapCaptureFactory.createBitmapCapture()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment that is not yet attached to an activity fails here with a
        // NullPointerException before any lookup is tried.
        val activity = activity
            ?: throw NullPointerException("Can not find live activity component dependencies for ${TagsHeaderDependencies::class.java} $this")
        // The application must implement DaggerComponentProvider and map TagsHeaderDependencies to
        // a Provider. If either is missing, dependencies stays null and the IllegalStateException
        // below is thrown.
        val provider = (activity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(TagsHeaderDependencies::class.java) as? Provider<*>
        // This cast accepts null, but a provider that returns something other than
        // BaseDependencies throws ClassCastException.
        val dependencies = provider?.get() as BaseDependencies?
        if (dependencies != null) {
            // The holder must be initialised before get() is called, and inject must finish before
            // viewModel or screenWidgetsCaptureRegister are used.
            TagsHeaderComponentHolder.init(dependencies as TagsHeaderDependencies)
            TagsHeaderComponentHolder.get().inject(this)
            return
        }
        throw IllegalStateException("Can not find component dependencies for ${TagsHeaderDependencies::class.java} $activity")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before observe so the loader and its share registration exist before the first
        // state is rendered.
        setupBitmapCapture()
        // Tied to viewLifecycleOwner, so state delivery stops when the view is destroyed, and each
        // state redraws the on-screen binding.
        viewModel.observe(viewLifecycleOwner, state = { renderState(it, viewBinding) })
    }

    private fun setupBitmapCapture(){
        bitmapLoader.apply {
            // The background and resize transformations are attached in this order: the background
            // drawable first, then a resize to a width of 500 dp converted to pixels.
            attach(
                BackgroundTransformation(
                    backgroundDrawable = getDrawable(DrawableIds.voltie_bg)
                )
            )
            attach(
                ResizeByWidthTransformation(
                    width = requireContext().dpToPx(500)
                )
            )
            // Registers the loader with the share handler under the key tag_header, scoped to the
            // view lifecycle.
            screenWidgetsCaptureRegister.shareImage("tag_header", viewLifecycleOwner, bitmapLoader)
            // Renders an off-screen copy of the header that is captured for sharing
            addOnLoadedListener {
                val binding = TagsHeaderAlternateBinding
                    .inflate(
                        LayoutInflater.from(
                            requireContext()
                        )
                    )
                // Only constraintContainer of the off-screen copy is marked for capture, under the
                // widget and item key team_header.
                binding.constraintContainer.attachBitmapCapture(
                    bitmapCapture = bitmapLoader,
                    widgetKey = "team_header",
                    itemKey = "team_header"
                )
                renderViewVirtual(
                    view = binding.root,
                    virtualRenderFinisher = bitmapLoader.callbacks
                )
                // Reads a single snapshot of the current state, so the shared image shows the
                // state at load time and does not follow later updates.
                renderState(viewModel.container.stateFlow.value, binding)
            }
        }
    }

    /**
     * Every step rebuilds its part from the given state alone, so replaying the same state gives
     * the same view.
     */
    private fun renderState(state: TagsTeamHeaderState, binding: TagsHeaderAlternateBinding) {
        binding.apply {
            renderContentBlocker(state.showContentBlocker)
            // Must run before renderLoading and renderFab. Both of them inflate into
            // frameContainer with attachToRoot set to true, so without this reset every new
            // state would stack another shimmer or retry button on top of the old ones.
            resetForeground()
            renderTexts(state)
            renderImages(state)
            // Each match circle's click is passed straight to viewModel.openMatch with the
            // circle's id.
            renderMatchCircles(state, viewModel::openMatch)
            renderLoading(state)
            renderFab(state)
            renderTags(state.tags)
        }
    }

    private fun TagsHeaderAlternateBinding.renderTexts(
        state: TagsTeamHeaderState,
    ) {
        subtitleText.text = state.subtitle
        titleText.text = state.title
    }

    private fun TagsHeaderAlternateBinding.renderTags(
        tags: List<TagItem>
    ) {
        // Clearing first keeps repeated states from duplicating tags. An empty list leaves the
        // flexbox empty.
        flexboxTags.removeAllViews()
        tags.forEach {
            flexboxTags.addView(createTagView(it))
        }
    }

    private fun createTagView(tag: TagItem): View {
        return TagView(requireContext()).apply {
            setText(tag.text)
            isEnabled = tag.isEnabled
            setIconRes(tag.iconRes)
            // A tag whose payload is null gets no click listener; otherwise the payload is the id
            // sent to openTag.
            tag.payload?.let { tagId ->
                setOnClickListener { viewModel.openTag(tagId) }
            }
        }
    }

    private fun TagsHeaderAlternateBinding.renderImages(state: TagsTeamHeaderState) {
        // With an empty subtitle, such as while loading, setImages is skipped and the view keeps
        // whatever images it showed before.
        if (state.subtitle.isNotEmpty()) {
            joinedCircleIcons.setImages(
                JoinedCircleIconsView.ImagesData(
                    firstImageUrl = state.firstImage,
                    secondImageUrl = state.secondImage,
                    DrawableIds.image_placeholder,
                    DrawableIds.image_placeholder,
                    isImagesEqualRatio = false
                )
            )
        }
    }

    private fun TagsHeaderAlternateBinding.renderMatchCircles(
        state: TagsTeamHeaderState,
        matchCircleClick: (id: String) -> Unit
    ) {
        // The old circles are removed before the new ones are added, each with a 4 dp margin.
        linearHeader.removeAllViews()
        state.matchCircles.forEach { data ->
            linearHeader.addView(
                ResultCircleView(
                    context = requireContext(),
                    circle = data,
                    circleClickListener = matchCircleClick,
                    marginDp = 4
                )
            )
        }
    }

    private fun TagsHeaderAlternateBinding.renderLoading(
        state: TagsTeamHeaderState,
    ) {
        // The shimmer is inflated straight into frameContainer. If isLoading and hasError are both
        // true, the shimmer and the retry button both end up in the frame.
        if (state.isLoading) {
            frameContainer.setVisibilityState(isVisible = true)
            TagsHeaderShimmerBinding.inflate(
                LayoutInflater.from(frameContainer.context),
                frameContainer,
                true
            )
        }
    }

    private fun TagsHeaderAlternateBinding.renderFab(
        state: TagsTeamHeaderState,
    ) {
        // The retry button's only action is to call loadInfo on the view model.
        if (state.hasError) {
            frameContainer.setVisibilityState(isVisible = true)
            FabLinearBinding.inflate(
                LayoutInflater.from(frameContainer.context),
                frameContainer,
                true
            ).fab.setOnClickListener {
                viewModel.loadInfo()
            }
        }
    }

    private fun TagsHeaderAlternateBinding.resetForeground() {
        // The frame is cleared and hidden only when it has children. An empty frame keeps its
        // current visibility.
        if (!frameContainer.isEmpty()) {
            frameContainer.removeAllViews()
            frameContainer.setVisibilityState(isVisible = false)
        }
    }

    private fun TagsHeaderAlternateBinding.renderContentBlocker(showContentBlocker: Boolean) {
        // While the blocker row is visible, the container is disabled. Both listeners below are
        // set again on every render.
        includedRow.root.setVisibilityState(showContentBlocker)
        constraintContainer.isEnabled = (!showContentBlocker)
        includedRow.rightIcon.setOnClickListener {
            viewModel.closeContentBlocker()
        }
        includedRow.actionButton.setOnClickListener {
            StoreNavigator.rateApp(requireContext())
        }
        // The label is a format string filled with a second string resource as its argument.
        includedRow.buttonLabel.text = getString(
            StringResourceIds.content_blocker_text,
            getString(StringResourceIds.content_blocker_text_arg)
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the init in onAttach. The component lives from attach until the fragment
        // itself is destroyed, not only its view.
        TagsHeaderComponentHolder.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released with the view because it captures the view's content.
        bitmapLoader.release()
    }
    companion object {
        /**
         * Builds the fragment with its arguments set before it is attached. The category is stored
         * both as its ordinal, which changes if enum entries are reordered, and as the qualified
         * name of its runtime class.
         */
        fun newInstance(
            tagId: String,
            tagCategory: TagCategory,
            tagObjectName: String,
            tagObjectLogo: String,
            tagObjectId: String,
        ): TagsTeamHeaderFragment = TagsTeamHeaderFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_TAG_CATEGORY, tagCategory.ordinal)
                putString(ARG_TAG_CATEGORY_TYPE, tagCategory::class.qualifiedName)
                putString(ARG_TAG_ID, tagId)
                putString(ARG_TAG_OBJECT_NAME, tagObjectName)
                putString(ARG_TAG_OBJECT_LOGO, tagObjectLogo)
                putString(ARG_TAG_OBJECT_ID, tagObjectId)
            }
        }
        /**
         * Bundle keys for the values written in newInstance. They must stay unchanged for
         * arguments saved with the fragment state to match.
         */
        private const val ARG_TAG_CATEGORY = "arg_tag_category"
        private const val ARG_TAG_CATEGORY_TYPE = "arg_tag_category_type"
        private const val ARG_TAG_ID = "arg_tag_id"
        private const val ARG_TAG_OBJECT_NAME = "arg_tag_object_name"
        private const val ARG_TAG_OBJECT_LOGO = "arg_tag_object_logo"
        private const val ARG_TAG_OBJECT_ID = "arg_tag_object_id"
    }

}
