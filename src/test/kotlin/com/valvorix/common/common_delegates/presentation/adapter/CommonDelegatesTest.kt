/*
 * Exercises four shared list pieces, each in its own Robolectric activity: the feature title and
 * load-more-error delegates, the matches filter panel with its dropdown, the language adapter's
 * radio rows, and the dugout ad click listener. The adapter tests follow one pattern: attach a
 * RecyclerView, set items, idle the main looper so the rows are laid out, then bind the generated
 * view bindings to the holders' item views and click them. Listener lambdas record into local
 * lists that the assertions compare.
 */
package com.valvorix.common.common_delegates.presentation.adapter

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.databinding.FabFrameBinding
import com.valvorix.common.common_delegates.databinding.CompatRecyclerBinding
import com.valvorix.common.common_delegates.databinding.RadioRowBinding
import com.valvorix.common.common_delegates.presentation.adapter.delegates.AdsDugoutClickListener
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonMatchesItemsDelegates
import com.valvorix.common.common_models.domain.SimpleItem
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.FeatureTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.language.AppLanguageUiModel
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterSelectorUIModel
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterType
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesSelectorUIModel
import com.valvorix.core.core_ads.presentation.control.WebAdControl
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// The list rows need no app wiring: a plain Application hosts them until the app class is built.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonDelegatesTest {

    @Test
    fun feedRowsShowTheTitleAndRetryTheFailedPage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // shown and retried record what each delegate reports.
        val shown = mutableListOf<String>()
        val retried = mutableListOf<String>()
        // Built as the feature feeds build theirs: the shared delegates in a diffing adapter.
        val adapter = AsyncListDifferDelegationAdapter<Any>(
            ItemDiffCallback<Any>(),
            CommonDelegates.featureTitle { shown += it },
            CommonDelegates.loadMoreError { retried += it },
        )
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        // The SimpleItem lands in the load-more-error row; its id is what the retry reports.
        adapter.items = listOf(FeatureTitleUIModel("news", "Latest news", BackgroundMainType.ROUNDED), SimpleItem("page-2"))
        ShadowLooper.idleMainLooper()

        // The title row's item view is itself a TextView.
        assertEquals("Latest news", (list.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
        // The title listener has fired once with the id "news" before any tap, so the delegate
        // reports the title when it is shown.
        assertEquals(listOf("news"), shown)
        // Tapping the row's fab retries, passing "page-2".
        FabFrameBinding.bind(list.findViewHolderForAdapterPosition(1)!!.itemView).fab.performClick()
        assertEquals(listOf("page-2"), retried)
    }

    @Test
    fun matchesFilterPanelShowsTheSelectionAndReportsTheFilterPickedFromItsDropdown() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picked = mutableListOf<MatchesFilterItem>()
        // As the tag and club match lists build theirs.
        val adapter = AsyncListDifferDelegationAdapter<Any>(
            ItemDiffCallback<Any>(),
            CommonMatchesItemsDelegates.createFilterPanelDelegate(clickListener = { picked += it }),
        )
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        val seasons = listOf(
            MatchesFilterItem("2024", "2024/25", MatchesFilterType.BY_SEASON),
            MatchesFilterItem("2023", "2023/24", MatchesFilterType.BY_SEASON),
        )
        // One selector holds one panel whose label is "2024/25" and whose dropdown offers the two
        // seasons.
        adapter.items = listOf(MatchesSelectorUIModel("filters", listOf(MatchesFilterSelectorUIModel("2024/25", seasons))))
        ShadowLooper.idleMainLooper()

        // The panels sit in a nested list inside the filter row; the first panel's item view is a
        // TextView.
        val panels = CompatRecyclerBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView).recyclerView
        val seasonPanel = panels.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals("2024/25", seasonPanel.text.toString())
        // The click opens a popup; Robolectric's shadow of the application keeps the latest one,
        // whose content view is the options list.
        seasonPanel.performClick()
        val options = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as RecyclerView
        // The popup's list is laid out by hand at 500 by 1000 px so that its rows get view
        // holders.
        options.layout(0, 0, 500, 1000)
        // Position 1 is the 2023/24 option; the listener must receive that MatchesFilterItem.
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf(seasons[1]), picked)
    }

    @Test
    fun languageRowsMarkTheCurrentLanguageAndReportTheTappedOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tapped = mutableListOf<LanguageValue>()
        // The adapter's listener receives the row model; the lambda keeps only its LanguageValue.
        val adapter = LanguageAdapter { tapped += it.value }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        // UK comes first and is the current language, per the second constructor argument; EN
        // follows as not current.
        adapter.items = listOf(AppLanguageUiModel(LanguageValue.UK, true, false, false), AppLanguageUiModel(LanguageValue.EN, false, false, false))
        ShadowLooper.idleMainLooper()

        val english = RadioRowBinding.bind(list.findViewHolderForAdapterPosition(1)!!.itemView)
        assertTrue(RadioRowBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView).radioButton.isChecked)
        assertFalse(english.radioButton.isChecked)
        // The expected label is read from the string resources, so it follows the test's locale
        // instead of a hard-coded string.
        assertEquals(activity.getString(com.valvorix.common.common_strings.StringResourceIds.en), english.primaryText.text.toString())
        // Tapping anywhere on the row reports its language.
        english.root.performClick()
        assertEquals(listOf(LanguageValue.EN), tapped)
    }

    // The dugout ad's click keeps the view disabled for 500 ms; a view that leaves the window first
    // has the pending re-enable cancelled and is enabled again at once.
    @Test
    fun dugoutAdClickReEnablesAViewThatDetachesWithinTheBlock() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = View(activity)
        activity.setContentView(view)
        // A proxy ad control whose every method returns null; a method with a primitive return
        // type would throw on that null, so only calls that tolerate null can run.
        val ad = Proxy.newProxyInstance(WebAdControl::class.java.classLoader, arrayOf(WebAdControl::class.java)) { _, _, _ -> null } as WebAdControl
        view.setOnClickListener(AdsDugoutClickListener(ad))
        view.performClick()
        // Disabled right after the click, with no looper time passed.
        assertFalse(view.isEnabled)
        (view.parent as ViewGroup).removeView(view)
        // Enabled again at once after removal from its parent, without idling the looper through
        // the 500 ms.
        assertTrue(view.isEnabled)
    }
}
