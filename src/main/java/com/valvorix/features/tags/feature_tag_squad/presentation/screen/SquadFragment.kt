/*
 * Hosts the squad tab of a tag page as a Compose screen and forwards every user action to
 * SquadViewModel. onAttach pulls SquadDependencies from the application's provider map and injects
 * the view model factory and the share handler, so it must finish before anything reads
 * squadViewModel. onCreateView renders SquadScreen from the view model state. onViewCreated then
 * registers an offscreen copy of the same screen with the share handler so that it can be captured
 * as an image. The component holder is reset in onDestroy, and the capture is released in
 * onDestroyView.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.extensions.createFragmentComposeView
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadStatItem
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.common_tool.share.bitmap_capture.renderComposableVirtual
import com.valvorix.common_tool.share.bitmap_capture.compose.ComposeBitmapCaptureFactory
import com.valvorix.features.tags.feature_tag_squad.di.SquadComponentHolder
import com.valvorix.features.tags.feature_tag_squad.di.SquadDependencies
import com.valvorix.features.tags.feature_tag_squad.presentation.compose.SquadScreen
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model.SquadViewModel
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model.SquadViewModelFactory
import com.valvorix.module_injector.ModuleInjector
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.compose.collectAsState

class SquadFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: SquadViewModelFactory

    @Inject
    lateinit var screenWidgetsCaptureRegister: ImageShareHandler

    /**
     * The view model is created lazily on first access, and only then is viewModelFactory read, so
     * the injection in onAttach must already have run when onCreateView reaches this.
     */
    private val viewModelDelegate: SquadViewModel by viewModels { viewModelFactory }
    private val squadViewModel: SquadViewModel
        get() = viewModelDelegate

    /**
     * Created once per fragment instance rather than per view; it is configured in
     * registerScreenWidgetsCapture and released in onDestroyView.
     */
    private val bitmapCapture: StatefulBitmapLoader = ComposeBitmapCaptureFactory.createBitmapCapture()

    companion object {
        // Builds the fragment together with its arguments bundle; the keys written here must match
        // the keys used where the arguments are read.
        fun create(
            tagId: String,
            tagObjectId: String,
            tagCategory: TagCategory,
            subTab: String? = null,
            showHeaderBanner: Boolean = false
        ) = SquadFragment().apply {
            arguments = Bundle().apply {
                putString("arg_tag_id", tagId)
                putString("arg_tag_object_id", tagObjectId)
                // The sub-tab key is written only when subTab is non-null, so a reader finds it
                // absent rather than null.
                subTab?.let {
                    putString("arg_sub_tab", subTab)
                }
                putBoolean("arg_show_header_banner", showHeaderBanner)
                // The category is stored twice: as its ordinal, which changes if the enum
                // constants are reordered, and as its class simple name.
                putInt("arg_tag_category", tagCategory.ordinal)
                putString("arg_tag_category_type", tagCategory::class.simpleName)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = createFragmentComposeView {
        // The state taken from the view model goes to Screen with no bitmapCapture, so the live
        // screen always gets null for it.
        val state by squadViewModel.collectAsState()
        Screen(state = state)
    }

    /**
     * Shared by the live view and the offscreen capture, it wires each SquadScreen callback to a
     * fragment method that forwards to the view model.
     */
    @Composable
    private fun Screen(
        state: SquadScreenState,
        bitmapCapture: StatefulBitmapLoader? = null,
    ) = SquadScreen(
        state = state,
        onPersonClick = ::onIdClicked,
        onYearSelected = ::onItemSelected,
        onSeasonSelected = ::removeItem,
        onTournamentSelected = ::onItemLongPress,
        onShowFullStatsClicked = ::onStatAttributeSelected,
        onShowBestPlayersClick = squadViewModel::onWidgetShowBestPlayersClick,
        onFilterSelected = ::onButtonSelect,
        onStatSelectorClick = ::onItemClicked,
        onStatSearch = ::onSearchChanged,
        onOutfieldersHeaderItemClick = ::onStatItemLongPress,
        onGoalkeepersHeaderItemClick = ::onStatItemSelected,
        onBottomDialogDismiss = ::onRetry,
        onRowItemClick = ::onModelChanged,
        onRetryClick = ::onRetryClicked,
        onRefresh = ::refreshData,
        onSaveScrollState = ::onPageChanged,
        statefulBitmapLoader = bitmapCapture,
    )

    /**
     * Each handler below only forwards to one view model method, and the pairing is fixed here:
     * for example, removeItem calls onSeasonSelect and onRetry dismisses the bottom sheet.
     */
    private fun onItemSelected(item: SelectorItemUIModel) {
        squadViewModel.onYearSelect(item)
    }

    private fun removeItem(item: SelectorItemUIModel) {
        squadViewModel.onSeasonSelect(item)
    }

    private fun onItemLongPress(item: SelectorItemUIModel) {
        squadViewModel.onTournamentSelect(item)
    }

    private fun onStatAttributeSelected(attribute: PlayerStatAttribute) {
        squadViewModel.onBottomSheetDialogOpen(attribute)
    }

    private fun onRetryClicked() {
        squadViewModel.onRetryClick()
    }

    private fun onRetry() {
        squadViewModel.onBottomSheetDialogDismiss()
    }

    private fun onIdClicked(id: String) {
        squadViewModel.onPersonClick(id)
    }

    private fun onItemClicked(item: SelectorItemUIModel) {
        squadViewModel.onBottomSheetDialogStatSelect(item)
    }

    private fun onStatItemSelected(statItem: SquadStatItem) {
        squadViewModel.onGoalkeepersHeaderItemClick(statItem)
    }

    private fun onStatItemLongPress(statItem: SquadStatItem) {
        squadViewModel.onOutfieldersHeaderItemClick(statItem)
    }

    private fun onModelChanged(model: SquadStatItem) {
        squadViewModel.onTrophiesItemClick(model)
    }

    /**
     * Keeps the first visible index and its scroll offset in the view model, for example (12, 40).
     * Because the view model is scoped to the fragment, the position outlives a recreated view.
     */
    private fun onPageChanged(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) {
        squadViewModel.saveScrollState(
            firstVisibleItemIndex = firstVisibleItemIndex,
            firstVisibleItemScrollOffset = firstVisibleItemScrollOffset
        )
    }

    /**
     * Bound to the pull to refresh, which reloads through loadData.
     */
    private fun refreshData() {
        squadViewModel.loadData()
    }

    private fun onSearchChanged(pattern: String) {
        squadViewModel.onStatSearch(pattern)
    }

    private fun onButtonSelect(payload: Any) {
        squadViewModel.onButtonSelect(payload)
    }

    /**
     * Uses requireContext and viewLifecycleOwner, so it is called from onViewCreated and no
     * earlier.
     */
    private fun registerScreenWidgetsCapture() {
        // Registers the capture under the screen name tag_squad_tab, scoped to the view's
        // lifecycle owner rather than the fragment's.
        screenWidgetsCaptureRegister.shareImage(
            screenName = "tag_squad_tab",
            lifecycleOwner = viewLifecycleOwner,
            bitmapLoader = bitmapCapture
        )
        // The capture's content is the offscreen render built in captureBitmap, made once the
        // capture is requested.
        bitmapCapture.addOnLoadedListener {
            captureBitmap()
        }
    }

    private fun captureBitmap() {
        val context = requireContext()
        // Width given to the virtual render, so the captured image is laid out at the device
        // width.
        val captureWidth = context.resources.displayMetrics.widthPixels
        renderComposableVirtual(
            context = context,
            virtualRenderFinisher = bitmapCapture.callbacks,
            width = captureWidth,
        ) {
            val state by squadViewModel.collectAsState()
            // Passing bitmapCapture marks this as the offscreen copy, unlike the live screen,
            // which passes none.
            Screen(
                state = state,
                bitmapCapture = bitmapCapture,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerScreenWidgetsCapture()
    }

    /**
     * Injection happens here, ahead of onCreateView, where the lazy view model first reads
     * viewModelFactory.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dependencies come from the application's map of providers keyed by dependencies class
        val hostActivity: Context = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${SquadDependencies::class.java} $this"
        )
        // If any link in this lookup is missing, the result is null and the method ends in the
        // IllegalStateException below. The links are an application that is a
        // DaggerComponentProvider, an entry for SquadDependencies, and a Provider.
        val componentProvider = hostActivity.applicationContext as? DaggerComponentProvider
        val provider = componentProvider?.dependencies?.get(SquadDependencies::class.java) as? Provider<*>
        val dependencies = provider?.get() as ModuleInjector?
        if (dependencies != null) {
            // Initialises the shared component holder with these dependencies, then fills this
            // fragment's @Inject fields from it.
            SquadComponentHolder.init(dependencies as SquadDependencies)
            SquadComponentHolder.get().inject(this)
            return
        }
        throw IllegalStateException(
            "Can not find component dependencies for ${SquadDependencies::class.java} $hostActivity"
        )
    }

    override fun onDestroy() {
        // Clears the component holder that onAttach initialised, before the fragment itself is
        // destroyed.
        SquadComponentHolder.reset()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the capture that was registered in onViewCreated for this view.
        bitmapCapture.release()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one.
        squadViewModel.screenShown()
    }
}
