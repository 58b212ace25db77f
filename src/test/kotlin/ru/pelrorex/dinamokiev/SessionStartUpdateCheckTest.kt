package ru.pelrorex.dinamokiev

import com.google.android.play.core.install.model.InstallErrorCode
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog
import ru.pelrorex.dinamokiev.ui.DynamoKyivFragment

@LazyApplication(LazyApplication.LazyLoad.ON)
class SessionStartUpdateCheckTest : AppStartBase() {
    @Test
    fun sessionStartAsksPlayForAnUpdateAndCarriesOnWithoutPlay() {
        // a returning user's session start posts the update check; MainActivity hands it to Play's
        // AppUpdateManager, which finds no Play Store on this host and fails the update-info request
        val activity = start { setRegularSession(true) }
        val failed = "AppUpdateService : onError(${InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND})"
        fun asked() = ShadowLog.getLogsForTag("PlayCore").any { failed in it.msg }
        val deadline = System.currentTimeMillis() + 30_000
        while (!asked() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        assertTrue(ShadowLog.getLogsForTag("PlayCore").toString(), asked())
        // no update flow is started and the app stays on its main screen
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertTrue(activity.screen() is DynamoKyivFragment)
    }
}
