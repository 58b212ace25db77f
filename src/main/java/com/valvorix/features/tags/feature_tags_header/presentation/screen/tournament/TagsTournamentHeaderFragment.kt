/*
 * Shows a tournament tag header: title and subtitle, two joined logos, a row of tag chips, a
 * progress bar between start and end dates, and overlays for loading, retry and a content blocker.
 * onAttach pulls the feature's dependencies from an application-level provider map and injects
 * this fragment, and onDestroy releases that component. onViewCreated registers a bitmap capture
 * for image sharing, then renders every view-model state into the on-screen binding. When the
 * capture loads, an off-screen copy of the layout is inflated and rendered from the current state
 * for capturing. Because render serves both bindings, each render step must only touch the binding
 * it is given.
 */
package com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valvorix.common.common_delegates.databinding.FabLinearBinding
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_resources.ColorIds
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
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.intent.StoreNavigator
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.common_tool.share.bitmap_capture.renderViewVirtual
import com.valvorix.common_tool.share.bitmap_capture.android_view.AndroidViewBitmapCaptureFactory
import com.valvorix.common_tool.share.bitmap_capture.android_view.attachBitmapCapture
import com.valvorix.features.tags.feature_tags_header.R
import com.valvorix.features.tags.feature_tags_header.databinding.FragmentTagsTournamentHeaderBinding
import com.valvorix.features.tags.feature_tags_header.databinding.TagsHeaderShimmerBinding
import com.valvorix.features.tags.feature_tags_header.di.TagsHeaderComponentHolder
import com.valvorix.features.tags.feature_tags_header.di.TagsHeaderDependencies
import com.valvorix.features.tags.feature_tags_header.presentation.model.TagItem
import com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.model.TagsTournamentProgressModel
import com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.state.TagsTournamentHeaderState
import com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.view_model.TagsTournamentHeaderViewModel
import com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.view_model.TagsTournamentHeaderViewModelFactory
import com.valvorix.features.tags.feature_tags_header.presentation.tag_view.TagView
import com.valvorix.module_injector.ModuleInjector
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

class TagsTournamentHeaderFragment : Fragment(R.layout.fragment_tags_tournament_header) {

    /**
     * Filled by inject in onAttach; it must be set before viewModel is first read in
     * onViewCreated, since the viewModels delegate asks for the factory on that first access.
     */
    @Inject
    lateinit var viewModelFactory: TagsTournamentHeaderViewModelFactory

    /**
     * Given bitmapCapture in setupBitmapCapture under the screen name "tag_header", tied to the
     * view lifecycle.
     */
    @Inject
    lateinit var screenWidgetsCaptureRegister: ImageShareHandler

    private val viewBinding: FragmentTagsTournamentHeaderBinding by viewBinding(
        FragmentTagsTournamentHeaderBinding::bind
    )

    private val viewModel: TagsTournamentHeaderViewModel by viewModels { viewModelFactory }

    /**
     * Created once per fragment instance but released in onDestroyView; setupBitmapCapture
     * attaches its transformations each time a view is created.
     */
    private val bitmapCapture: CheckableBitmapLoader = AndroidViewBitmapCaptureFactory
        .createBitmapCapture()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws when the fragment has no host activity, because the dependencies are reached
        // through the activity's application context.
        val hostActivity = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for " +
                    "${TagsHeaderDependencies::class.java} $this"
            )
        // Dependencies are provided by the application through a class-keyed provider map
        val provider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(TagsHeaderDependencies::class.java) as? Provider<*>
        // A missing application provider map, a missing entry or a null result all end in
        // IllegalStateException; a provided value that is not a ModuleInjector fails the cast with
        // ClassCastException.
        val dependencies = provider?.get() as ModuleInjector?
            ?: throw IllegalStateException(
                "Can not find component dependencies for " +
                    "${TagsHeaderDependencies::class.java} $hostActivity"
            )
        // init must run before get(); inject then fills the two lateinit fields.
        TagsHeaderComponentHolder.init(dependencies as TagsHeaderDependencies)
        TagsHeaderComponentHolder.get().inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with init in onAttach and tied to the fragment, not its view, so the component
        // outlives view recreation.
        TagsHeaderComponentHolder.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bitmapCapture.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBitmapCapture()
        // Bound to viewLifecycleOwner, so rendering stops once the view is destroyed; each emitted
        // state redraws the whole header.
        viewModel.observe(
            viewLifecycleOwner,
            state = { state ->
                render(state = state, binding = viewBinding)
            }
        )
    }

    private fun setupBitmapCapture() {
        // The background transformation is attached before the resize one. The target width is 500
        // dp in pixels, e.g. 1000 px at density 2.0.
        val background = getDrawable(DrawableIds.WIDGET_BACKGROUND)
        bitmapCapture.attach(BackgroundTransformation(backgroundDrawable = background))
        val bitmapWidth = requireContext().dpToPx(500)
        bitmapCapture.attach(ResizeByWidthTransformation(width = bitmapWidth))
        screenWidgetsCaptureRegister.shareImage(
            screenName = "tag_header",
            lifecycleOwner = viewLifecycleOwner,
            bitmapLoader = bitmapCapture,
        )

        // Renders an off-screen copy of the header that is captured into a bitmap
        bitmapCapture.addOnLoadedListener {
            // Inflated without a parent, so the captured copy is separate from the views on
            // screen.
            val virtualBinding =
                FragmentTagsTournamentHeaderBinding.inflate(LayoutInflater.from(requireContext()))
            virtualBinding
                .contentLayout
                .attachBitmapCapture(
                    bitmapCapture = bitmapCapture,
                    widgetKey = "tournament_header",
                    itemKey = "tournament_header",
                )
            renderViewVirtual(
                view = virtualBinding.root,
                virtualRenderFinisher = bitmapCapture.callbacks,
            )
            // Reads a single snapshot of the state, so state changes after this point never reach
            // the off-screen copy.
            render(state = viewModel.container.stateFlow.value, binding = virtualBinding)
        }
    }

    private fun render(
        state: TagsTournamentHeaderState,
        binding: FragmentTagsTournamentHeaderBinding,
    ) {
        // Overlays are cleared before showEmptyOverlay and showRetryBlock run, so repeated renders
        // do not stack shimmer or retry views in iconContainer.
        renderContentBlocker(
            showContentBlocker = state.showContentBlocker,
            binding = binding,
        )
        clearForeground(binding = binding)
        renderTitle(state = state, binding = binding)
        bindIcons(state = state, binding = binding)
        showEmptyOverlay(state = state, binding = binding)
        showRetryBlock(state = state, binding = binding)
        renderTags(tags = state.tags, binding = binding)
        renderProgress(progressModel = state.tournamentProgress, binding = binding)
    }

    private fun renderTags(
        tags: List<TagItem>,
        binding: FragmentTagsTournamentHeaderBinding,
    ) {
        // Removing old chips first keeps repeated renders from duplicating them; an empty list
        // leaves the flexbox empty.
        binding.tagsFlexbox.removeAllViews()
        tags.forEach { tag -> binding.tagsFlexbox.addView(createTagView(tag)) }
    }

    private fun renderTitle(state: TagsTournamentHeaderState, binding: FragmentTagsTournamentHeaderBinding) {
        binding.titleText.text = state.title
        binding.subtitleText.text = state.subtitle
    }

    private fun renderProgress(
        progressModel: TagsTournamentProgressModel?,
        binding: FragmentTagsTournamentHeaderBinding,
    ) {
        // A null model hides the block but still sets progress to 0 and empty date labels.
        binding.progressBinding.root.setVisibilityState(progressModel != null)
        binding.progressBinding.progressLine.setProgress(progressModel?.progress ?: 0f)
        binding.progressBinding.progressLine.setProgressColor(
            requireContext().getColor(
                ColorIds.PROGRESS_COLOR
            )
        )
        // End and start labels show the model's ISO date strings as day, month and year.
        binding.progressBinding.endLabel.text = DateFormatter.formatIsoToDayMonthYear(progressModel?.endDate.orEmpty())
        binding.progressBinding.startLabel.text =
            DateFormatter.formatIsoToDayMonthYear(progressModel?.startDate.orEmpty())
    }

    private fun clearForeground(binding: FragmentTagsTournamentHeaderBinding) {
        // Only acts when the container has children; an already empty container keeps its current
        // visibility.
        binding.iconContainer.takeUnless { it.isEmpty() }?.apply {
            removeAllViews()
            setVisibilityState(false)
        }
    }

    private fun createTagView(tag: TagItem): View {
        val context = requireContext()
        val tagView = TagView(context)
        tagView.setText(tag.title)
        tagView.isEnabled = tag.isEnable
        tagView.setIconRes(tag.iconResourceId)
        // Chips without an action get no click listener; inside apply, this is the action passed
        // to openTag.
        tag.action?.apply {
            tagView.setOnClickListener { viewModel.openTag(action = this) }
        }
        return tagView
    }

    private fun renderContentBlocker(
        showContentBlocker: Boolean,
        binding: FragmentTagsTournamentHeaderBinding,
    ) {
        binding.buttonBinding.root.setVisibilityState(showContentBlocker)
        // While the blocker is shown, the header content is disabled.
        binding.contentLayout.isEnabled = !showContentBlocker

        // Listeners are set again on every render; refresh asks the view model to close the
        // blocker, and info opens the store rating flow.
        binding.buttonBinding.rightIcon.setOnClickListener {
            viewModel.closeContentBlocker()
        }

        binding.buttonBinding.actionButton.setOnClickListener {
            StoreNavigator.rateApp(context = requireContext())
        }

        // The message string is formatted with the OPTA string as its argument.
        binding.buttonBinding.buttonLabel.text =
            getString(StringResourceIds.TA_ISSUE_WITH_ALL, getString(StringResourceIds.OPTA))
    }

    private fun bindIcons(
        state: TagsTournamentHeaderState,
        binding: FragmentTagsTournamentHeaderBinding,
    ) {
        // Icons are only bound once a title exists, so an empty title leaves whatever icons were
        // last set.
        if (state.title.isNotEmpty()) {
            binding
                .joinedCircleIcons
                .setImages(
                    data = JoinedCircleIconsView.ImagesData(
                        state.tournamentLogoUrl,
                        state.secondIconUrl,
                        DrawableIds.BACKGROUND_LIGHT_YELLOW_CIRCLE,
                        DrawableIds.YELLOW_CIRCLE,
                    )
                )
        }
    }

    private fun showEmptyOverlay(
        state: TagsTournamentHeaderState,
        binding: FragmentTagsTournamentHeaderBinding
    ) {
        // The shimmer is inflated straight into iconContainer and shown above the content.
        if (state.showEmptyOverlay) {
            binding.iconContainer.setVisibilityState(true)
            TagsHeaderShimmerBinding.inflate(
                LayoutInflater.from(binding.iconContainer.context),
                binding.iconContainer,
                true
            )
        }
    }

    private fun showRetryBlock(
        state: TagsTournamentHeaderState,
        binding: FragmentTagsTournamentHeaderBinding
    ) {
        // If both showEmptyOverlay and showRetryOverlay are set, the shimmer and the retry button
        // are both added to the container. The button asks the view model to load the info again.
        if (state.showRetryOverlay) {
            binding.iconContainer.setVisibilityState(true)
            FabLinearBinding
                .inflate(
                    LayoutInflater.from(binding.iconContainer.context),
                    binding.iconContainer,
                    true
                ).fab
                .setOnClickListener {
                    viewModel.loadInfo()
                }
        }
    }

    companion object {

        /**
         * Packs the tag identity into the fragment arguments under fixed keys, so anything reading
         * them must use the same key strings.
         */
        fun newInstance(
            tagId: String,
            tagCategory: TagCategory,
            tagObjectName: String,
            tagObjectLogo: String,
            tagObjectId: String,
        ): TagsTournamentHeaderFragment =
            TagsTournamentHeaderFragment()
                .apply {
                    arguments = Bundle().apply {
                        // The category is stored as its ordinal plus its class's qualified name
                        // under "arg_tag_category_type", so reordering TagCategory's constants
                        // changes the stored number.
                        putInt("arg_tag_category", tagCategory.ordinal)
                        putString("arg_tag_category" + "_type", tagCategory::class.qualifiedName)
                        putString("arg_tag_id", tagId)
                        putString("arg_tag_object_name", tagObjectName)
                        putString("arg_tag_object_logo", tagObjectLogo)
                        putString("arg_tag_object_id", tagObjectId)
                    }
                }
    }
}
