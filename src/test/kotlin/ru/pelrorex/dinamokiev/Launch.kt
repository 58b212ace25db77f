package ru.pelrorex.dinamokiev

import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import com.valvorix.common.common_main.CommonViewIds
import com.valvorix.common.common_main.presentation.screen.MainActivity
import com.valvorix.core.core_settings.Settings
import contentserver.ContentServer
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The start command: starts the app under Robolectric as the system would (App from the manifest,
 * then the launcher MainActivity), with the content server stand-in running and the app's endpoint
 * setting pointed at it, and saves a PNG of the screen once it has loaded and drawn its rows.
 *   mvn -q -B test-compile surefire:test@app-start -Dtest=Launch [-Dlaunch.link=https://ua.sportsite.example/football/7001]
 *       [-Dlaunch.push=NEWS:<contentId>[:threadId:objectId:messageId]] [-Dlaunch.png=target/screenshots/launch.png]
 *       [-Dlaunch.qualifiers=w411dp-h891dp-xxhdpi] [-Dlaunch.onboarded=true]
 * Left out of the normal test run (surefire excludes Launch); -Dtest=Launch runs it.
 * The application starts lazily, so the endpoint is in the app's settings before App builds its graph.
 * The screen is a phone's (Robolectric's own default, 320x470 dp, leaves a match page's tabs no room below its header).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class Launch {
    @Test
    fun launch() {
        val server = ContentServer().apply { start(0) }
        try {
            seedSettings(server.url()) { setOnboardingShown(System.getProperty("launch.onboarded") == "true") }
            // after the settings: setting the qualifiers starts the application
            System.getProperty("launch.qualifiers")?.takeIf { it.isNotBlank() }?.let { RuntimeEnvironment.setQualifiers(it) }
            startMainActivity(launchIntent()).use { controller ->
                val bitmap = settledPicture(controller.get().window.decorView)
                val out = File(System.getProperty("launch.png", "target/screenshots/launch.png")).absoluteFile
                out.parentFile.mkdirs()
                out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("LAUNCHED ${MainActivity::class.java.name} -> $out")
            }
        } finally {
            server.stop()
        }
    }

    /**
     * Lets the screen load, lay out and draw: Robolectric runs a frame (Compose's recomposition and layout, a list's
     * layout pass) only when the clock moves, so the clock moves a frame at a time until two pictures a second apart
     * agree (20 s at most, as a shimmer never settles). Returns the last picture.
     */
    private fun settledPicture(view: View): Bitmap {
        var last: Bitmap? = null
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            val next = System.currentTimeMillis() + 1_000
            while (System.currentTimeMillis() < next) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                Thread.sleep(10)
            }
            val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            if (last?.sameAs(picture) == true || System.currentTimeMillis() > deadline) {
                println("drawn in ${20_000 - deadline + System.currentTimeMillis()} ms" + if (last?.sameAs(picture) == true) "" else ", still moving")
                return picture
            }
            last = picture
        }
    }

    companion object {
        /**
         * Starts the launcher MainActivity with [intent] and returns once its start screen is shown: the screen that the
         * start routing picks (onboarding or the club's main screen; MainActivityViewModel picks it off the main thread,
         * and on a busy machine later) or the linked or pushed screen. Nothing may navigate before, as a user can't:
         * the routing would put its screen in place of the other.
         * First it creates the manifest's content providers, as the system does at the process start (Robolectric
         * leaves that out): androidx.startup's, which starts ProcessLifecycleOwner ("app_resumed"), among them.
         */
        fun startMainActivity(intent: Intent): ActivityController<MainActivity> {
            warmNativeGraphics()
            val app = RuntimeEnvironment.getApplication()
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers!!.forEach { info ->
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
            }
            val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            fun screen() = controller.get().supportFragmentManager.findFragmentById(CommonViewIds.pageFirst)?.view
            val deadline = System.currentTimeMillis() + 30_000
            while (screen() == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            }
            shadowOf(Looper.getMainLooper()).idle()
            checkNotNull(screen()) { "no start screen within 30 s" }
            return controller
        }

        /**
         * Robolectric's native graphics look up their java.nio classes once, on the first buffer call; made first on
         * an image loader's thread that lookup failed under load and aborted the JVM, so a test whose screen loads
         * pictures in native graphics calls this on the main thread before the screen starts.
         */
        fun warmNativeGraphics() {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        }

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
