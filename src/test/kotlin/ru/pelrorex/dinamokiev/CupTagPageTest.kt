package ru.pelrorex.dinamokiev

import androidx.fragment.app.Fragment
import com.valvorix.common.common_main.CommonViewIds
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsMainFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A cup's tag page from the app's start: its table tab loads the cup's season, whose only stage is a
 * playoff, and shows the bracket's current round with its duels (the teams the server names).
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class CupTagPageTest : TagPageBase() {
    @Test
    fun cupTagTableTabShowsThePlayoffDuels() {
        openTag("1040003", "Кубок України", linkedMapOf("Main" to null, "Table" to "Кривбас Кривий Ріг"))
        val activity = controller!!.get()
        val page = activity.supportFragmentManager.findFragmentById(CommonViewIds.pageFirst) as TagsMainFragment
        val shown = texts((page.childFragmentManager.findFragmentByTag("f1") as Fragment).view)
        for (text in listOf("1/2 фіналу", "Шахтар Донецьк", "Полісся Житомир", "Зоря Луганськ", "Кривбас Кривий Ріг")) {
            assertTrue("$text in $shown", shown.any { text in it })
        }
    }
}
