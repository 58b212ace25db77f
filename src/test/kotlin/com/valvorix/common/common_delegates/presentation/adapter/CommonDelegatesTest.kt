package com.valvorix.common.common_delegates.presentation.adapter

import android.app.Application
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.databinding.FabFrameBinding
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_models.domain.SimpleItem
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.FeatureTitleUIModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// The list rows need no app wiring: a plain Application hosts them until the app class is built.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonDelegatesTest {

    @Test
    fun feedRowsShowTheTitleAndRetryTheFailedPage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val shown = mutableListOf<String>()
        val retried = mutableListOf<String>()
        // Built as the feature feeds build theirs: the shared delegates in a diffing adapter.
        val adapter = AsyncListDifferDelegationAdapter<Any>(
            ItemDiffCallback<Any>(),
            CommonDelegates.featureTitle { shown += it },
            CommonDelegates.loadMoreError { retried += it },
        )
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        adapter.items = listOf(FeatureTitleUIModel("news", "Latest news", BackgroundMainType.ROUNDED), SimpleItem("page-2"))
        ShadowLooper.idleMainLooper()

        assertEquals("Latest news", (list.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
        assertEquals(listOf("news"), shown)
        FabFrameBinding.bind(list.findViewHolderForAdapterPosition(1)!!.itemView).fab.performClick()
        assertEquals(listOf("page-2"), retried)
    }
}
