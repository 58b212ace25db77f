package com.valvorix.common.common_ui.presentation.compose.extensions

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

/** Blurs the content (on Android 12 and later; older systems only dim it) and draws it at the given alpha. */
fun Modifier.blurContent(alpha: Float): Modifier = this.blur(8.dp).alpha(alpha)

/** Widens a small control's touch target to the minimum interactive size (48dp) around it. */
fun Modifier.touchArea(): Modifier = this.minimumInteractiveComponentSize()

/** A click that ignores repeats within 500 ms of the last one it passed on. */
fun Modifier.clickableSingle(onClick: () -> Unit): Modifier = composed {
    var lastClickMs by remember { mutableLongStateOf(0L) }
    clickable {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickMs >= 500L) {
            lastClickMs = now
            onClick()
        }
    }
}
