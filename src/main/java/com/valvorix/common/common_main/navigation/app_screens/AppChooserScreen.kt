/*
 * Wraps a URL's ACTION_VIEW intent in a system chooser, so the user picks which app opens the
 * link; Cicerone launches it as an ActivityScreen.
 */
package com.valvorix.common.common_main.navigation.app_screens

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.valvorix.common.common_main.presentation.screen.MainActivity

class AppChooserScreen(private val url: String) : ActivityScreen {
    override fun createIntent(context: Context): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val chooser = Intent.createChooser(intent, null)
        // EXTRA_EXCLUDE_COMPONENTS is honoured only from API 24 (N), so on older devices
        // MainActivity can still be offered as a choice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val component = ComponentName(context, MainActivity::class.java)
            chooser.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, arrayOf(component))
        }
        return chooser
    }
}
