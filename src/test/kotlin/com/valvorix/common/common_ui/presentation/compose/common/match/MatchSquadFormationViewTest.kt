package com.valvorix.common.common_ui.presentation.compose.common.match

import android.app.Application
import com.valvorix.common.common_ui.presentation.compose.ComposeWindowsHost
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchFormationPlayerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadFormationUIModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The pitch of a match's line-ups composes before its field is measured (it threw then) and places its players. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchSquadFormationViewTest {
    private val host = ComposeWindowsHost()

    @After
    fun close() = host.close()

    @Test
    fun thePitchShowsItsPlayers() {
        val player = MatchFormationPlayerUIModel("p1", "1050001", "Нещерет", "1", 0.5, 0.1, false, emptyList(), emptyList(), true, null, false)
        host.show { MatchSquadFormationView(model = MatchSquadFormationUIModel("f", "", "", "4-3-3", "4-4-2", listOf(player)), onMatchSquadPlayerClick = {}) }
        assertTrue(host.texts().toString(), "Нещерет" in host.texts())
    }
}
