package ru.pelrorex.dinamokiev

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies
import com.valvorix.common.common_main.presentation.screen.MainActivity
import contentserver.ContentServer
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command: starts the app under Robolectric as the system would (App from the manifest,
 * then the launcher MainActivity), with the content server stand-in running and the app's endpoint
 * setting pointed at it, and saves a PNG of the screen.
 *   mvn -q -o test -Dtest=Launch [-Dlaunch.link=https://sportsite.example/news/1]
 *       [-Dlaunch.push=NEWS:<contentId>[:threadId:objectId:messageId]] [-Dlaunch.png=target/screenshots/launch.png]
 *       [-Dlaunch.qualifiers=w411dp-h891dp-xxhdpi]
 * Left out of the normal test run (surefire excludes Launch); -Dtest=Launch runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @Test
    fun launch() {
        System.getProperty("launch.qualifiers")?.takeIf { it.isNotBlank() }?.let { RuntimeEnvironment.setQualifiers(it) }
        val server = ContentServer().apply { start(0) }
        try {
            pointEndpointAt(server.url())
            Robolectric.buildActivity(MainActivity::class.java, launchIntent()).setup().use { controller ->
                shadowOf(Looper.getMainLooper()).idle()
                val view = controller.get().window.decorView
                val out = File(System.getProperty("launch.png", "target/screenshots/launch.png")).absoluteFile
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                out.parentFile.mkdirs()
                out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("LAUNCHED ${MainActivity::class.java.name} -> $out")
            }
        } finally {
            server.stop()
        }
    }

    companion object {
        /** Sets the app's own endpoint setting (core_settings) through the graph App built. */
        fun pointEndpointAt(url: String) {
            val app = RuntimeEnvironment.getApplication() as App
            val dependencies = (app.dependencies[CommonMainDependencies::class.java] as Provider<*>).get()
                as CommonMainDependencies
            runBlocking { dependencies.settingsComponent.getNetworkSettings().setOverwrittenEndpointUrl(url) }
        }

        /** The launcher intent, with the link or the push extras the command line asks for. */
        fun launchIntent(): Intent {
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            System.getProperty("launch.link")?.takeIf { it.isNotBlank() }?.let {
                intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(it))
            }
            System.getProperty("launch.push")?.takeIf { it.isNotBlank() }?.split(":")?.let { parts ->
                intent.putExtra(MainActivity.EXTRA_CONTENT_TYPE, parts[0])
                intent.putExtra(MainActivity.EXTRA_CONTENT_ID, parts.getOrElse(1) { "" })
                intent.putExtra(MainActivity.EXTRA_THREAD_ID, parts.getOrElse(2) { "" })
                intent.putExtra(MainActivity.EXTRA_OBJECT_ID, parts.getOrElse(3) { "" })
                intent.putExtra(MainActivity.EXTRA_MESSAGE_ID, parts.getOrElse(4) { "" })
            }
            return intent
        }
    }
}
