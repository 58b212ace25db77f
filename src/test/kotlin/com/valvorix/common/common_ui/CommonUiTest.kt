/*
 * Robolectric tests that drive the shared UI pieces inside a plain AppCompatActivity. These are
 * the themed colours, the two-button dialog, the comment menu, the bottom navigation bar, the
 * swipe-refresh list fragment, several composables and the device calendar manager. Compose tests
 * set a ComposeView as the activity content and idle the main looper so composition runs. They
 * then search the unmerged semantics tree and call a node's OnClick action directly, so no touch
 * events are dispatched. View tests look widgets up by ViewIds and call performClick. Every test
 * records its callbacks into local flags or lists and asserts on their values and order.
 */
package com.valvorix.common.common_ui

import android.app.Application
import android.Manifest
import android.view.View
import androidx.fragment.app.Fragment
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.valvorix.common.common_ui.presentation.compose.common.CatfishPremiumPromoBannerView
import com.valvorix.common.common_ui.presentation.compose.common.DimensionSubcomposeLayout
import coil3.size.Size
import com.valvorix.common.common_ui.presentation.compose.common.comments.CommentFromOtherAppView
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentFromOtherAppUIModel
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.extensions.createCommentMenu
import com.valvorix.common.common_ui.presentation.extensions.domain.createTwoButtonDialog
import com.valvorix.common.common_ui.presentation.screen.SwipeRefreshRecyclerFragment
import com.valvorix.common.common_ui.presentation.device_calendar.DeviceCalendarView
import com.valvorix.common.common_ui.presentation.device_calendar.MatchDeviceCalendarManagerImpl
import com.valvorix.common.common_ui.presentation.ui_model.match.DeviceCalendarMatchInfoUIModel
import com.valvorix.common.common_models.domain.device_calendar.DeviceCalendarMatch
import com.valvorix.core.core_database.domain.DeviceCalendarDataSource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.MainInnerScreenMenuItem
import com.valvorix.common.common_ui.presentation.view.BottomNavigationLayout
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_resources.DrawableIds
import compose.ThemeColors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.pelrorex.dinamokiev.R

// The widgets need no app wiring: a plain Application hosts them until the app class is built.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonUiTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own activity,
     * already taken through create, start and resume by setup(). Tests replace its content with
     * setContentView as they need.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Composes content in a fresh ComposeView and returns the Color it produced. The lambda only
     * runs during composition, which is why the looper must be idled before color is read.
     */
    private fun colorIn(content: @Composable () -> Color): Color {
        var color = Color.Unspecified
        activity.setContentView(ComposeView(activity).apply { setContent { color = content() } })
        // Without this idle the composition would not have run yet, and the function would return
        // Color.Unspecified.
        ShadowLooper.idleMainLooper()
        return color
    }

    // Job 14: a themed colour resolves to its light resource, and to its dark one at night.
    @Test
    fun themeColorsFollowTheNightMode() {
        val day = colorIn { ThemeColors.textPrimary.getColor() }
        // The composed Color is converted to an ARGB int so it can be compared with the int that
        // the resource lookup returns.
        assertEquals(activity.getColor(R.color.theme_text_primary_light), day.toArgb())
    }

    /**
     * The night qualifier makes Robolectric run this test with a night-mode configuration, so the
     * same themed colour should resolve to the dark resource.
     */
    @Test
    @Config(qualifiers = "night")
    fun themeColorsUseTheDarkResourceAtNight() {
        val night = colorIn { ThemeColors.textPrimary.getColor() }
        assertEquals(activity.getColor(R.color.theme_text_primary_dark), night.toArgb())
    }

    // Job 22: the two-button dialog shows its texts and runs the positive answer, then closes.
    @Test
    fun twoButtonDialogRunsThePositiveAnswerAndCloses() {
        var answered = false
        // Only the positive listener is passed. The test therefore exercises the positive button
        // alone and does not press the negative one.
        val dialog = activity.createTwoButtonDialog(
            title = "Unsubscribe?",
            text = "",
            positiveAnswerText = "Yes",
            negativeAnswerText = "No",
            positiveAnswerListener = { answered = true },
        )
        dialog.show()
        // The title view is found through the dialog, and its rootView is the window's top view,
        // from which the other ids are searched.
        val root = dialog.findViewById<View>(ViewIds.secondText)!!.rootView
        assertEquals("Unsubscribe?", root.findViewById<TextView>(ViewIds.secondText)!!.text.toString())
        assertEquals(View.GONE, root.findViewById<TextView>(ViewIds.textOne)!!.visibility)
        // Clicking ViewIds.button is expected both to run positiveAnswerListener and to dismiss
        // the dialog, so the next two lines check both.
        root.findViewById<MaterialButton>(ViewIds.button)!!.performClick()
        assertTrue(answered)
        assertFalse(dialog.isShowing)
    }

    // Job 21: the comment menu hides the edit entry for others' comments and routes a tap.
    @Test
    fun commentMenuHidesEditAndRoutesDelete() {
        var deleted = false
        // The anchor is attached as the activity content before the menu is built, so it belongs
        // to a window.
        val anchor = View(activity).also { activity.setContentView(it) }
        val menu = activity.createCommentMenu(
            anchorView = anchor,
            onCopyClick = {},
            onComplainClick = {},
            onAddLikesToCommentClick = {},
            onSubtractLikesFromCommentClick = {},
            onTemporaryBanClick = {},
            onPermanentBanClick = {},
            onDeleteCommentClick = { deleted = true },
            onEditCommentClick = {},
            canEdit = false,
        )
        // With canEdit = false, the test expects the edit item to still be present in the menu but
        // not visible.
        assertFalse(menu.menu.findItem(ViewIds.editItem).isVisible)
        // Runs the item with this id without showing the menu. The deleted flag proves that this
        // id is routed to onDeleteCommentClick.
        menu.menu.performIdentifierAction(ViewIds.deleteItem, 0)
        assertTrue(deleted)
    }

    // Job 25: the bottom bar selects its first tab, reports a tap on another one and styles it,
    // and a second tap on the selected tab is a reselect.
    @Test
    fun bottomNavigationSelectsAndReselectsTabs() {
        val bar = BottomNavigationLayout(activity).also { activity.setContentView(it) }
        // Two items that differ in id, tab type and title. They share the same icon.
        val main = MainInnerScreenMenuItem(1, BottomTabs.MAIN, "Main", DrawableIds.profilePlaceholder)
        val chats = MainInnerScreenMenuItem(2, BottomTabs.CHATS, "Chats", DrawableIds.profilePlaceholder)
        val selected = mutableListOf<BottomTabs>()
        val reselected = mutableListOf<BottomTabs>()
        bar.addOnSelectedListener { selected += it.type }
        bar.addOnReselectedListener { reselected += it.type }
        // setItems selects the first item. The selected list is expected to end as just [CHATS],
        // so this initial selection must not notify the selected listener.
        bar.setItems(listOf(main, chats))
        assertEquals(main, bar.selectedItem)

        // Child 1 is taken to be the chats tab, in list order. The first click changes the
        // selection and reports to the selected listener. The second click hits the tab that is
        // now selected, so it reports to the reselected listener only. Each list therefore ends
        // with exactly one CHATS.
        bar.getChildAt(1).performClick()
        bar.getChildAt(1).performClick()

        assertEquals(listOf(BottomTabs.CHATS), selected)
        assertEquals(listOf(BottomTabs.CHATS), reselected)
        val chatsTitle = bar.getChildAt(1).findViewById<TextView>(ViewIds.imageItemText)!!
        // After the selection change, the chats tab's title must be coloured with
        // ColorIds.selectedTab.
        assertEquals(activity.getColor(ColorIds.selectedTab), chatsTitle.currentTextColor)
    }

    /**
     * A minimal subclass that counts onRefresh calls and then calls hideRefreshing. The test
     * checks that this call clears the spinner.
     */
    class RefreshingList : SwipeRefreshRecyclerFragment() {
        var refreshes = 0
        override fun onRefresh() {
            refreshes++
            hideRefreshing()
        }
    }

    // Job 26: the base list screen hands a pull-to-refresh to its subclass, which stops the spinner.
    @Test
    fun swipeRefreshListForwardsThePullAndStopsTheSpinner() {
        val list = RefreshingList()
        // commitNow adds the fragment synchronously, so requireView() on the next line already has
        // a view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        val layout = list.requireView().findViewById<SwipeRefreshLayout>(ViewIds.srlContainer)!!
        // The spinner is turned on first, so that turning it off can be observed after the
        // refresh.
        layout.isRefreshing = true
        // The refresh listener is read from SwipeRefreshLayout's private mListener field through
        // reflection and invoked directly in place of a pull gesture. This ties the test to that
        // field name in the library.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // One refresh reached the subclass, and its hideRefreshing call left the layout no longer
        // refreshing.
        assertEquals(1, list.refreshes)
        assertFalse(layout.isRefreshing)
    }

    /** Taps the composed node whose own text is [text] (or its nearest clickable ancestor). */
    private fun ComposeView.tapText(text: String) {
        // The ComposeView's first child is cast to RootForTest to reach its semantics. The
        // unmerged tree keeps each node's own text instead of folding it into a clickable parent.
        val root = (getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        // Flattens the tree depth-first, with each node listed before its children.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        // Text must equal the argument exactly, while the content-description list only has to
        // contain it. first throws if no node matches.
        var node: SemanticsNode? = all(root).first { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
        }
        // Climbs from the matched node to the nearest ancestor that has an OnClick action. If none
        // exists, node becomes null and the !! below throws.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // The click action is called synchronously, without idling the looper afterwards, so
        // callbacks must run without posted work for the asserts to see them.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    // Job 18: the premium promo banner offers a subscription and can be closed.
    @Test
    fun catfishPromoBannerSubscribesAndCloses() {
        val taps = mutableListOf<String>()
        val view = ComposeView(activity).apply {
            // Each callback appends a distinct marker, so the assert checks both which callbacks
            // ran and their order.
            setContent { CatfishPremiumPromoBannerView(onSubscribeClick = { taps += "subscribe" }, onCloseClick = { taps += "close" }) }
        }
        activity.setContentView(view)
        ShadowLooper.idleMainLooper()
        // Subscribe is tapped before Close, so the expected list is subscribe then close.
        view.tapText("Subscribe")
        view.tapText("Close")
        assertEquals(listOf("subscribe", "close"), taps)
    }

    // Job 17: the comment-from-another-app card names the app and opens its link when tapped.
    @Test
    fun commentFromOtherAppCardOpensTheAppLink() {
        val opened = mutableListOf<String>()
        val model = CommentFromOtherAppUIModel(
            id = "other", appName = "Fan Club", appLogo = "", appUrl = "https://example.org/app",
            colorLight = "#FFFFFF", colorDark = "#000000",
        )
        // The click lambda receives a string, which the test expects to be the model's appUrl.
        val view = ComposeView(activity).apply { setContent { CommentFromOtherAppView(model) { opened += it } } }
        activity.setContentView(view)
        ShadowLooper.idleMainLooper()
        // Tapping the app name climbs to its clickable ancestor, which is expected to pass appUrl
        // to the callback.
        view.tapText("Fan Club")
        assertEquals(listOf("https://example.org/app"), opened)
    }

    // Job 17: app colours in short hex ("#FFF"), which the platform parser refuses, draw the card
    // on a transparent start colour instead of crashing it.
    @Test
    fun commentFromOtherAppCardTakesShortHexColours() {
        // Same model as the previous test, but with three-digit hex colours.
        val model = CommentFromOtherAppUIModel(
            id = "other", appName = "Fan Club", appLogo = "", appUrl = "https://example.org/app",
            colorLight = "#FFF", colorDark = "#000",
        )
        val view = ComposeView(activity).apply { setContent { CommentFromOtherAppView(model) {} } }
        activity.setContentView(view)
        ShadowLooper.idleMainLooper()
        // The test passes as long as composition finished and the app name is in the semantics
        // tree. Any failure while composing would have surfaced during the idle above.
        val root = (view.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        assertTrue(all(root).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Fan Club" } == true })
    }

    // The main children of DimensionSubcomposeLayout all sit at the origin, so the dependent content
    // gets the largest child's size.
    @Test
    fun dimensionLayoutTakesTheLargestMainChildSize() {
        // A layout modifier that ignores its measurable and constraints and reports a fixed w by h
        // pixel size, placing nothing.
        fun Modifier.px(w: Int, h: Int) = layout { _, _ -> layout(w, h) {} }
        var given: Size? = null
        val view = ComposeView(activity).apply {
            setContent {
                // The two main children are 40 by 20 and 60 by 30 pixels. The lambda stores the
                // Size that the layout hands to the dependent content.
                DimensionSubcomposeLayout(mainContent = { Box(Modifier.px(40, 20)); Box(Modifier.px(60, 30)) }) { given = it }
            }
        }
        activity.setContentView(view)
        ShadowLooper.idleMainLooper()
        // The second box is larger in both width and height, so the expected Size(60, 30) is that
        // box's size.
        assertEquals(Size(60, 30), given)
    }

    // Job 20: with the calendar permissions granted, a chosen match is saved after the user
    // confirms, and the screen hears which match was added.
    @Test
    fun deviceCalendarSavesTheMatchAfterConfirmation() {
        // Both calendar permissions are granted on the shadow application before the flow starts.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
        val saved = mutableListOf<DeviceCalendarMatch>()
        // A fake data source that records every non-null match it is asked to save and returns the
        // same match. A null input is neither recorded nor returned.
        val calendar = object : DeviceCalendarDataSource {
            override fun saveMatch(match: DeviceCalendarMatch?): DeviceCalendarMatch? = match?.also { saved += it }
        }
        val added = mutableListOf<String>()
        val manager = MatchDeviceCalendarManagerImpl(calendar)
        val host = Fragment()
        // The manager receives the host fragment and the callback before the fragment is added to
        // the activity on the line after this call.
        manager.showDeviceCalendar(host, object : DeviceCalendarView.DeviceCalendarCallback {
            override fun onCancel() = Unit
            override fun onMatchAdded(deviceCalendarMatch: DeviceCalendarMatch) { added += deviceCalendarMatch.matchId }
        })
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()

        // Selecting a match is expected to open a confirmation dialog. The test picks it up as
        // Robolectric's latest shown dialog.
        manager.onMatchSelected(DeviceCalendarMatchInfoUIModel("m1", 1_700_000_000_000, "Home FC", "Away FC"))
        val confirm = ShadowDialog.getLatestDialog()
        // The confirmation uses the same ViewIds.button as the two-button dialog above, and
        // clicking it confirms.
        confirm.findViewById<MaterialButton>(ViewIds.button)!!.performClick()

        assertEquals(listOf("m1"), added)
        // The saved DeviceCalendarMatch carries the home team name from the UI model, and exactly
        // one save happened.
        assertEquals("Home FC", saved.single().homeFullName)
    }
}
