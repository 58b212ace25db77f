/*
 * Robolectric tests for the share dialog and the hint popup, both of which put Compose content in
 * windows of their own. Each test takes the shown window from Robolectric's shadows, finds the
 * ComposeView inside it, and taps semantic nodes by their text. After every tap the main looper is
 * idled, so dismissals and posted callbacks have run before the asserts.
 */
package com.valvorix.common.common_ui

import android.app.Application
import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.valvorix.common.common_ui.presentation.dialog.ShareDialog
import com.valvorix.common.common_ui.presentation.dialog.ShareWidgetsDialogState
import com.valvorix.common.common_ui.presentation.popup.HintPopup
import com.valvorix.common.common_strings.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

// The dialog and popup need no app wiring: a plain Application hosts them.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharePopupJobsTest {
    /**
     * Each test instance builds its own resumed activity, which serves as the context and the
     * window for the dialog and popup.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Depth-first search that returns the first ComposeView. A leaf that is not a ViewGroup fails
     * the cast, runCatching turns that into null so the search moves on, and firstNotNullOf throws
     * if nothing is found.
     */
    private fun View.composeView(): ComposeView =
        if (this is ComposeView) this else (this as ViewGroup).let { group -> (0 until group.childCount).firstNotNullOf { runCatching { group.getChildAt(it).composeView() }.getOrNull() } }

    /** Taps the composed node whose text is [text], or its nearest clickable ancestor. */
    private fun ComposeView.tapText(text: String) {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        val root = (getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        // Unlike the helper in CommonUiTest, this one matches the Text property only and ignores
        // content descriptions.
        var node: SemanticsNode? = all(root).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Idling after each tap lets work posted by the click, such as dismissing the window,
        // finish before the caller asserts.
        ShadowLooper.idleMainLooper()
    }

    // Job 19: the share sheet copies the link and stays open; Share hands over and closes it.
    @Test
    fun shareSheetCopiesTheLinkThenSharesAndCloses() {
        val events = mutableListOf<String>()
        // The state is a MutableState holding the link, and the Copy action is expected to place
        // that link on the clipboard.
        ShareDialog().showWithImageSharing(
            viewContext = activity,
            state = mutableStateOf(ShareWidgetsDialogState(link = "https://example.org/match/1")),
            onShareClick = { events += "share" },
            onSaveToGalleryClick = { events += "save" },
            onDismiss = { events += "dismiss" },
        )
        ShadowLooper.idleMainLooper()
        // The dialog is taken from Robolectric's record of the latest shown dialog, and its decor
        // view is searched for the sheet.
        val dialog = ShadowDialog.getLatestDialog()
        val sheet = dialog.window!!.decorView.composeView()
        sheet.tapText("Copy")
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("https://example.org/match/1", clipboard!!.primaryClip!!.getItemAt(0).text.toString())
        // Copy writes the link to the primary clip's first item and leaves the dialog open.
        assertTrue(dialog.isShowing)
        sheet.tapText("Share")
        // Share is expected to call onShareClick before onDismiss. Save is never tapped, so it
        // must not appear.
        assertEquals(listOf("share", "dismiss"), events)
        assertFalse(dialog.isShowing)
    }

    // Job 21: the hint popup shows its text under an attached anchor; its button closes it first
    // and then runs the action. A detached anchor shows nothing.
    @Test
    fun hintPopupClosesBeforeItsActionAndNeedsAnAttachedAnchor() {
        val events = mutableListOf<String>()
        // The anchor is a new View that was never attached to a window, so no popup window may be
        // recorded.
        HintPopup.show(activity, activity, View(activity), "Tap a value", { events += "dismiss" }, { events += "ok" })
        assertEquals(null, shadowOf(activity.application).latestPopupWindow)

        // This anchor is attached as the activity content before the second show call.
        val anchor = View(activity).also { activity.setContentView(it) }
        HintPopup.show(activity, activity, anchor, "Tap a value", { events += "dismiss" }, { events += "ok" })
        ShadowLooper.idleMainLooper()
        val popup: PopupWindow = shadowOf(activity.application).latestPopupWindow
        assertTrue(popup.isShowing)
        // The button is found by its string resource, so the test follows whatever text the
        // current configuration gives it.
        popup.contentView.composeView().tapText(activity.getString(R.string.hint_tooltip_button))
        // The dismiss callback must run before the action, which the list order checks.
        assertEquals(listOf("dismiss", "ok"), events)
        assertFalse(popup.isShowing)
    }
}
