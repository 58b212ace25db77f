/*
 * Binds one transfer item through TransfersWidgetAdapter in a real RecyclerView and reads the
 * bound row back through its generated view bindings. The team chips are ThreeImageText views
 * inside the row's tags layout. The test checks the chip order, which of the two arrow icons is
 * shown, that the subtitle view stays hidden when the price is empty, and that a tap on the
 * container reports the player id.
 */
package com.valvorix.common.common_delegates.presentation.adapter

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.common.common_delegates.databinding.JoinedCircleIconsBinding
import com.valvorix.common.common_ui.databinding.ThreeImageTextBinding
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.TransferWidgetItemUIModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// The transfers row needs no app wiring: a plain Application hosts it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransfersWidgetAdapterTest {

    @Test
    fun transferShowsOutgoingTeamFirstHidesEmptyPriceAndTapOpensThePlayer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val opened = mutableListOf<String>()
        val adapter = TransfersWidgetAdapter { opened += it }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        // Items are set after the list is attached but before the looper is idled, so the first
        // layout pass already sees this one item.
        adapter.items = listOf(
            TransferWidgetItemUIModel(
                id = "t1", title = "Player", mainIcon = "", relatedIcon = "", subtitle = "Forward",
                teamOutName = "Old Club", teamOutIcon = "", teamInName = "New Club", teamInIcon = "",
                price = "", type = "Loan", date = "", playerId = "p7",
                backgroundMainType = BackgroundMainType.FLAT, showBottomLine = false,
            )
        )
        ShadowLooper.idleMainLooper()

        // A generated binding looks children up by id, so binding fails if the holder's view is
        // not this row layout.
        val row = JoinedCircleIconsBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView)
        // One chip per child of the tags layout, in child order. If the layout held fewer chips,
        // the next assertion would fail on the list contents.
        val chips = (0 until row.tagsLayout.childCount).map { ThreeImageTextBinding.bind(row.tagsLayout.getChildAt(it)) }
        assertEquals(listOf("Old Club", "New Club"), chips.map { it.text.text.toString() })
        // with an outgoing team the arrow sits after it, not before the incoming one
        assertEquals(View.VISIBLE to View.GONE, chips[0].thirdIcon.visibility to chips[1].firstIcon.visibility)
        // The price is empty here, and the subtitle text view must be gone even though the model
        // has a subtitle.
        assertEquals(View.GONE, row.subtitleText.visibility)

        // performClick runs the container's listener synchronously, so the player id is recorded
        // without idling the looper.
        row.container.performClick()
        assertEquals(listOf("p7"), opened)
    }
}
