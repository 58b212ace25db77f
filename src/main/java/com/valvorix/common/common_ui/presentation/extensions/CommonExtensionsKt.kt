/*
 * Collects Context, Activity and View helpers for colors, app restart, keyboard, dp conversion,
 * popups, visibility and notification settings. parseColor normalises a string and checks it with
 * isValidHexColor, so Color.parseColor only sees accepted formats. restartAppWithLanguage finishes
 * the activity, starts it again in a cleared task and kills the process; restartApp makes the same
 * call without a locale extra. createNotificationsDialog returns a dialog only while notifications
 * are disabled, and its action opens the system notification settings for this package.
 */
package com.valvorix.common.common_ui.presentation.extensions

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valvorix.common.common_ui.databinding.ConstraintTextBinding
import com.valvorix.common.common_ui.presentation.extensions.domain.createOpenSettingsDialog
import java.util.Locale

fun Context.getAppName() = this.applicationInfo.loadLabel(this.packageManager).toString()

// Returns 0 (transparent) when the string is not a valid hex color.
fun String?.parseColor(): Int {
    val colorString = this
    // Adds '#' only when none is present and strips all whitespace, so " ff 00 00" becomes
    // "#ff0000"; a null string becomes "#null", which fails the hex check.
    val modifiedColorString = if (colorString?.contains("#") == true) colorString.removeWhitespace().orEmpty() else "#" + colorString.removeWhitespace()
    return if (modifiedColorString.isValidHexColor()) {
        Color.parseColor(modifiedColorString)
    } else {
        Color.TRANSPARENT
    }
}

fun Context.getColor(color: Int) = ContextCompat.getColor(this, color)

fun Context.getColorCompat(color: Int) = ContextCompat.getColor(this, color)

@Suppress("MagicNumber")
fun String.isValidHexColor(): Boolean {
    // Accepts only 6 or 8 hex digits after a single '#'. Named colors and other lengths return
    // false.
    val hexColorPattern = "^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$"
    return this.matches(hexColorPattern.toRegex())
}

// Relaunches this activity in a fresh task and terminates the current process.
@Suppress("StringLiteralDuplication", "TooGenericExceptionThrown")
fun Activity.restartAppWithLanguage(languageKey: String, locale: Locale?) {
    val intent = Intent(this, javaClass)
    // NEW_TASK with CLEAR_TASK discards the existing back stack, so the relaunched activity
    // becomes the root of the task.
    intent.addFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_CLEAR_TASK
    )
    // With a component set, the intent also gets the MAIN action and LAUNCHER category, which
    // matches a start from the launcher.
    if (intent.component != null) {
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
    }
    // The locale extra is added only when both a key and a locale are given; restartApp passes
    // neither.
    if (languageKey.isNotEmpty() && locale != null) {
        intent.putExtra(languageKey, locale)
    }
    // finish and startActivity hand the relaunch to the system before killProcess ends this
    // process, so this order has to stay.
    finish()
    startActivity(intent)
    Process.killProcess(Process.myPid())
    System.exit(10)
    throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
}

fun Activity.restartApp() {
    restartAppWithLanguage("", null)
}

/**
 * Removes every run of whitespace, including inner spaces and newlines; null stays null.
 */
fun String?.removeWhitespace() = this?.replace("\\s+".toRegex(), "")

fun Activity.hideKeyboard() {
    // The as? cast yields null instead of throwing, and a null token is passed when no view has
    // focus.
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(this.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

@Suppress("MagicNumber")
fun Context.dpToPx(dp: Int): Int {
    // Truncates toward zero: 5 dp at density 1.5 gives 7.5, which is returned as 7.
    val density = resources.displayMetrics.density
    return (dp * density).toInt()
}

fun View.showPopup(text: String, width: Int = WindowManager.LayoutParams.MATCH_PARENT) {
    val binding = ConstraintTextBinding.inflate(LayoutInflater.from(context))
    PopupWindow().apply {
        contentView = binding.root
        binding.text.text = text
        height = WindowManager.LayoutParams.WRAP_CONTENT
        this.width = width
        // The popup is focusable, so it takes key events such as back, and it is shown as a
        // drop-down anchored to this view.
        isOutsideTouchable = true
        isFocusable = true
        showAsDropDown(this@showPopup)
    }
}

fun SwipeRefreshLayout.setSwipeRefreshEnabled(isEnabled: Boolean) {
    this.isEnabled = isEnabled
    // Stops any running refresh indicator whether the layout is being enabled or disabled.
    this.isRefreshing = false
}

fun View.setVisibilityState(isVisible: Boolean, goneElseInvisible: Boolean = true) {
    // By default a hidden view is GONE and frees its layout space; passing false uses INVISIBLE
    // and keeps the space.
    this.visibility = if (isVisible) View.VISIBLE else if (goneElseInvisible) View.GONE else View.INVISIBLE
}

fun Context.createNotificationsDialog(): Dialog? {
    // Returns null when notifications are already enabled, so callers show the dialog only when it
    // is needed.
    return if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
        createOpenSettingsDialog { openNotificationSettings() }
    } else {
        null
    }
}

private fun Context.openNotificationSettings() {
    val intent = Intent()
    // From Android O the package is passed in the platform extra; older versions get the
    // app_package and app_uid extras instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    } else {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra("app_package", packageName)
        intent.putExtra("app_uid", applicationInfo.uid)
    }
    startActivity(intent)
}
