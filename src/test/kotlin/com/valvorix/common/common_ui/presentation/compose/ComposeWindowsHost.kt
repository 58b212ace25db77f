package com.valvorix.common.common_ui.presentation.compose

import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.compositionContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Test host for Compose content that opens windows of its own (bottom sheets, drop-down menus): an activity, its own
 * Recomposer on the main looper (Compose's JVM-wide AndroidUiDispatcher.Main can be left stuck by an earlier test),
 * and the semantics of every window. [close] destroys the activity and stops the recomposer.
 */
class ComposeWindowsHost {
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    val activity: AppCompatActivity = controller.get()
    private val frameContext = Dispatchers.Main + AndroidUiFrameClock(Choreographer.getInstance())
    private val recomposer = Recomposer(frameContext).also { CoroutineScope(frameContext).launch { it.runRecomposeAndApplyChanges() } }

    fun show(content: @Composable () -> Unit) = show(ComposeView(activity).apply { setContent(content) })

    /** Shows [view]; the Compose views in it, now or later, compose with the host's recomposer. */
    fun show(view: View) {
        view.compositionContext = recomposer
        activity.setContentView(view)
        idle()
    }

    fun nodes(): List<SemanticsNode> {
        val windows = WindowManagerGlobal.getInstance()
        fun composeRoots(v: View): List<RootForTest> =
            if (v is RootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }.orEmpty()
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return windows.viewRootNames.flatMap { composeRoots(windows.getRootView(it)) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the nearest clickable around the first node showing [text] (or described by it). */
    fun tap(text: String) {
        var node: SemanticsNode? = nodes().first { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
        }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Runs the main looper's tasks due within 600ms one by one (idleMainLooper does not return once a sheet is up). */
    fun idle() {
        Snapshot.sendApplyNotifications()
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + 600
        repeat(3000) { if (looper.nextScheduledTaskTime.toMillis() in 1..end) looper.runOneTask() }
    }

    fun close() {
        controller.destroy()
        idle()
        recomposer.cancel()
    }
}
