package ru.pelrorex.dinamokiev

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import com.valvorix.common.common_main.presentation.screen.MainActivity
import com.valvorix.core.core_settings.Settings
import contentserver.ContentServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The start command: starts the app under Robolectric as the system would (App from the manifest,
 * then the launcher MainActivity), with the content server stand-in running and the app's endpoint
 * setting pointed at it, and saves a PNG of the screen.
 *   mvn -q -B test-compile surefire:test@app-start -Dtest=Launch [-Dlaunch.link=https://sportsite.example/news/1]
 *       [-Dlaunch.push=NEWS:<contentId>[:threadId:objectId:messageId]] [-Dlaunch.png=target/screenshots/launch.png]
 *       [-Dlaunch.qualifiers=w411dp-h891dp-xxhdpi] [-Dlaunch.onboarded=true]
 * Left out of the normal test run (surefire excludes Launch); -Dtest=Launch runs it.
 * The application starts lazily, so the endpoint is in the app's settings before App builds its graph.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class Launch {
    @Test
    fun launch() {
        System.getProperty("launch.qualifiers")?.takeIf { it.isNotBlank() }?.let { RuntimeEnvironment.setQualifiers(it) }
        val server = ContentServer().apply { start(0) }
        try {
            seedSettings(server.url()) { setOnboardingShown(System.getProperty("launch.onboarded") == "true") }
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
        /**
         * Writes the app's own settings file (core_settings' DataStore, user_prefs.proto in the app's
         * files) with the endpoint setting pointed at [endpointUrl], before the lazily started App
         * reads it. Call it before anything touches the application.
         */
        fun seedSettings(endpointUrl: String, edit: Settings.Builder.() -> Unit = {}) {
            val dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("ru.pelrorex.dinamokiev-dataDir")
            val file = dataDir.resolve("files/datastore/user_prefs.proto").toFile()
            file.parentFile.mkdirs()
            val settings = Settings.newBuilder()
                .setNetworkSettings(Settings.NetworkSettings.newBuilder().setOverwrittenEndpointUrl(endpointUrl).build())
                .apply(edit)
                .build()
            file.outputStream().use { settings.writeTo(it) }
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
