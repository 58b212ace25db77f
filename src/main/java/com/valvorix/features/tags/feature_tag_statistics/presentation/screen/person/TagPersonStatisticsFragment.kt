/*
 * Hosts a tag's person statistics tab as a Compose screen and lets its statistics table be
 * captured as an image for sharing. On attach it looks up the feature dependencies registered on
 * the application, initialises the shared component holder and injects itself. The view model is
 * then built lazily from the injected factory. One Screen composable draws both the visible UI and
 * an off-screen copy used for capture, and it forwards every user callback to the view model. The
 * holder is reset in onDestroy, and the capture loader is released in onDestroyView.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_ui.presentation.bitmap.PaddingTransformation
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.extensions.createFragmentComposeView
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.common_tool.share.bitmap_capture.renderComposableVirtual
import com.valvorix.common_tool.share.bitmap_capture.compose.ComposeBitmapCaptureFactory
import com.valvorix.features.tags.feature_tag_statistics.di.TagStatisticsComponentHolder
import com.valvorix.features.tags.feature_tag_statistics.di.TagStatisticsDependencies
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.compose.TagPersonStatisticsScreen
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.state.PersonStatisticsScreenState
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.view_model.PersonStatisticsViewModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.view_model.PersonStatisticsViewModelFactory
import com.valvorix.module_injector.ComponentDependencies
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.compose.collectAsState

class TagPersonStatisticsFragment : Fragment() {
    @Inject
    lateinit var injectorProvider: dagger.Lazy<*>

    @Inject
    lateinit var viewModelFactory: PersonStatisticsViewModelFactory

    @Inject
    lateinit var screenWidgetsCaptureRegister: ImageShareHandler

    /**
     * This is created with the fragment, not the view. It is released in onDestroyView and
     * configured again by setUpTable in every onViewCreated.
     */
    private val bitmapCapture: StatefulBitmapLoader = ComposeBitmapCaptureFactory.createBitmapCapture()
    /**
     * The first access goes through provideViewModelFactory, which reads the injected factory.
     * personViewModel must not be touched before onAttach has run injection.
     */
    private val viewModelLazy by viewModels<PersonStatisticsViewModel> { provideViewModelFactory() }

    companion object {
        fun newInstance(tagId: String, tagObjectId: String): TagPersonStatisticsFragment =
            TagPersonStatisticsFragment().apply {
                arguments = Bundle().apply {
                    // Both ids are stored as strings in the argument bundle under fixed keys.
                    putString("arg_tag_id", tagId)
                    putString("arg_tag_object_id", tagObjectId)
                }
            }
    }

    private val personViewModel: PersonStatisticsViewModel
        get() = viewModelLazy

    private fun provideViewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val componentHolder = TagStatisticsComponentHolder
        // If activity is null here, it is reported as a NullPointerException that names the
        // dependency type.
        val hostActivity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${TagStatisticsDependencies::class.java} $this",
        )
        // The application keeps a map of providers for the dependencies of each feature component
        val provider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(TagStatisticsDependencies::class.java) as? Provider<*>
        // Each failure along the chain ends in an IllegalStateException: an application context
        // that is not a DaggerComponentProvider, no map entry, or a null result. Injection
        // therefore never goes ahead without dependencies.
        val dependencies = provider?.get() as ComponentDependencies?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${TagStatisticsDependencies::class.java} $hostActivity",
            )
        // The holder must be initialised before getComponent is called. The cast fails if the
        // provider supplied another ComponentDependencies type.
        componentHolder.init(dependencies as TagStatisticsDependencies)
        componentHolder.getComponent().injectPersonStatistics(this)
    }

    override fun onDestroy() {
        // This pairs with the init in onAttach and runs before the fragment's own teardown.
        TagStatisticsComponentHolder.reset()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bitmapCapture.release()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = createFragmentComposeView {
        // The visible screen passes no bitmapCapture. Only the off-screen copy in
        // captureScreenWidgets is wired for capture.
        Screen(personViewModel.collectAsState().value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpTable()
    }

    private fun setUpTable() {
        with(bitmapCapture) {
            // The same id string is given to the item count and to the padding transformation,
            // which ties both to one captured widget.
            setTarget("person_stat_table", 9)
            attach(
                PaddingTransformation(
                    widgetKey = "person_stat_table",
                    topPx = 20,
                    color = ContextCompat.getColor(requireContext(), ColorIds.background),
                ),
            )
        }
        // The share registration is bound to viewLifecycleOwner, so it follows the view's
        // lifecycle rather than the fragment's.
        screenWidgetsCaptureRegister.shareImage(screenName = "tag_statistic_tab", lifecycleOwner = viewLifecycleOwner, this.bitmapCapture)
        // Widgets are rendered for capture only when the loader asks for them.
        bitmapCapture.addOnLoadedListener { captureScreenWidgets() }
    }

    private fun captureScreenWidgets() {
        // Renders a second Screen outside the visible hierarchy with bitmapCapture attached.
        renderComposableVirtual(
            context = requireContext(),
            virtualRenderFinisher = bitmapCapture.callbacks,
        ) {
            val state: PersonStatisticsScreenState by personViewModel.collectAsState()
            Screen(state, bitmapCapture)
        }
    }

    @Suppress("LambdaParameterNaming")
    @Composable
    private fun Screen(
        state: PersonStatisticsScreenState,
        bitmapCapture: StatefulBitmapLoader? = null,
    ) {
        // Each UI callback goes straight to the view model, and the fragment keeps no screen state
        // of its own.
        TagPersonStatisticsScreen(
            state = state,
            bitmapLoader = bitmapCapture,
            onMatchClick = { id, allStatsAreEmpty ->
                personViewModel.onMatchClick(
                    id = id,
                    allStatsAreEmpty = allStatsAreEmpty,
                )
            },
            onBottomSheetDismiss = { personViewModel.onBottomSheetDismiss() },
            onRetryClick = { personViewModel.onRetryClick() },
            onBottomSheetMatchClick = { id -> personViewModel.onBottomSheetMatchClick(id) },
            onSaveScrollState = { score -> personViewModel.saveScrollState(score) },
            onFilterItemSelect = { item -> personViewModel.onFilterItemSelect(item) },
            onHintShown = { personViewModel.increaseHintShownCounter() },
            onHintDismiss = { personViewModel.dismissHint() },
            onSummaryStatsRatingClick = { personViewModel.onSummaryStatsRatingClick() },
        )
    }
    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the view model is told about each return to the tab, not
        // just the first.
        personViewModel.screenShown()
    }
}
