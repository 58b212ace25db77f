/*
 * Renders parent comments and replies to them through the two comment delegates in a diffing
 * adapter inside a Robolectric activity, and checks how each comment state lays out its row and
 * where its taps go. Listener lambdas append to the recorder lists, so assertions compare what was
 * reported and in what order. showList builds a fresh activity and list per call; the first item
 * set appears after one looper idle, while later changes need awaitMain. Rows are read back by
 * binding the generated view bindings onto item views already on screen.
 */
package com.valvorix.common.common_delegates.presentation.adapter

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.databinding.DelegateContentBinding
import com.valvorix.common.common_delegates.databinding.LargeCardBinding
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommentsDelegates
import com.valvorix.common.common_models.domain.comments.CommentResponseModel
import com.valvorix.common.common_models.domain.comments.ParentCommentModel
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// The comment rows need no app wiring: a plain Application hosts them.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "h1600dp")
class CommentsDelegatesTest {

    /**
     * Recorders filled by the listeners in showList; each test method gets a new instance, so they
     * start empty.
     */
    private val votes = mutableListOf<Pair<String, VoteResult>>()
    private val badgeClicks = mutableListOf<String?>()
    private val replies = mutableListOf<String>()
    private val expanded = mutableListOf<String>()

    // Registered as the comments screen's CommentsAdapter registers them.
    private fun showList(items: List<Any>): RecyclerView {
        // setup() drives the activity through create, start and resume, so it has a window to host
        // the list.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = AsyncListDifferDelegationAdapter<Any>(
            ItemDiffCallback<Any>(),
            CommentsDelegates.commentResponse(
                openProfileListener = {}, replyListener = { replies += it.id },
                voteClickListener = { id, _, result -> votes += id to result },
                expandParentListener = { expanded += it }, onReportClick = { _, _ -> },
                onDeleteClick = { _, _ -> }, onEditClick = { _, _ -> }, reportDialogShownListener = {},
                onCopyCommentClick = {}, onAdminCommentMenuClick = {}, onShowHiddenCommentClick = {},
                onCommentAppBadgeClick = { badgeClicks += it?.appName }, onPremiumClick = {},
            ),
            CommentsDelegates.parentComment(
                openProfileListener = {}, replyListener = { replies += it.id },
                voteClickListener = { id, _, result -> votes += id to result },
                reportDialogShownListener = {}, onReportClick = { _, _ -> }, onDeleteCommentClick = { _, _ -> },
                onEditClick = { _, _ -> }, onCopyCommentClick = {}, onAdminCommentMenuClick = {},
                onShowHiddenCommentClick = {}, onCommentAppBadgeClick = { badgeClicks += it?.appName },
                onPremiumClick = {},
            ),
        )
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        // The list is attached before items arrive so that idling the looper lays it out and
        // creates view holders.
        activity.setContentView(list)
        // The first submission to an empty AsyncListDiffer is applied without a background diff,
        // so the one idle below is enough here; later submissions are not.
        adapter.items = items
        ShadowLooper.idleMainLooper()
        return list
    }

    /**
     * Defaults give a regular comment with a vote count of 3 and an UNKNOWN vote, and each flag
     * switches the row to one state. Text and author come from the id, e.g. "1" gives "Text 1" and
     * "User 1".
     */
    private fun parent(id: String, deleted: Boolean = false, hidden: Boolean = false, loading: Boolean = false, modal: Boolean = false) =
        ParentCommentModel(
            id = id, userName = "User $id", userId = "u$id", avatar = "", comment = "Text $id", dateTime = 0L,
            selfComment = false, voteRatingModel = VoteRatingModel(VoteResult.UNKNOWN, 3), loading = loading,
            deleted = deleted, hidden = hidden, authorHasActivePremium = false, shouldShowAppModalOnAction = modal,
            appName = "app",
        )

    /**
     * Binds to a row already laid out; !! fails if that position has no view holder.
     */
    private fun RecyclerView.parentRow(position: Int) = DelegateContentBinding.bind(findViewHolderForAdapterPosition(position)!!.itemView)

    @Test
    fun parentCommentShowsTheLayoutOfItsStateAndRoutesItsTaps() {
        // Positions 0 to 4 are the regular, hidden, deleted, loading and app-modal comments, in
        // that order.
        val list = showList(listOf(parent("1"), parent("2", hidden = true), parent("3", deleted = true), parent("4", loading = true), parent("5", modal = true)))

        val regular = list.parentRow(0)
        assertEquals("Text 1", regular.subtitleText.text.toString())
        assertEquals(View.VISIBLE, regular.thirdGroup.visibility)
        assertEquals(View.GONE, regular.header.root.visibility)
        // The footer shows the vote count from VoteRatingModel(UNKNOWN, 3).
        assertEquals("3", regular.footer.nameText.text.toString())
        // Hidden: the body gives way to the hidden-comment view, and reply is shown but disabled.
        val hidden = list.parentRow(1)
        assertEquals(View.GONE, hidden.thirdGroup.visibility)
        assertEquals(View.VISIBLE, hidden.header.root.visibility)
        assertFalse(hidden.valueText.isEnabled)
        assertEquals(View.GONE, hidden.footer.root.visibility)
        // Deleted: the deleted marker shows, the text is cleared and the menu goes.
        val deleted = list.parentRow(2)
        assertEquals(View.VISIBLE, deleted.secondGroup.visibility)
        assertEquals(View.GONE, deleted.firstGroup.visibility)
        assertEquals("", deleted.subtitleText.text.toString())
        assertEquals(View.GONE, deleted.arrowIcon.visibility)

        // On the regular row the right footer button votes up and the left one votes down, both
        // reported with id "1".
        regular.footer.rightAvatar.performClick()
        regular.footer.leftAvatar.performClick()
        // Row 3 is loading and row 4 app-modal; neither tap may reach votes.
        list.parentRow(3).footer.rightAvatar.performClick()
        list.parentRow(4).footer.rightAvatar.performClick()
        // Row 4's reply tap is diverted to the badge listener as well, which is why badgeClicks
        // holds two entries, both with a null appName, and replies holds only "1".
        list.parentRow(4).valueText.performClick()
        regular.valueText.performClick()
        // The loading comment's vote is ignored; the app-modal comment opens the app badge instead.
        assertEquals(listOf("1" to VoteResult.VOTE_UP, "1" to VoteResult.VOTE_DOWN), votes)
        assertEquals(listOf<String?>(null, null), badgeClicks)
        assertEquals(listOf("1"), replies)
    }

    @Test
    fun aRowThatShowedADeletedCommentShowsTheMenuAgainForARegularOne() {
        // A single deleted comment, so the one holder seen here is the one later reused.
        val list = showList(listOf(parent("3", deleted = true)))
        val row = list.findViewHolderForAdapterPosition(0)!!
        assertEquals(View.GONE, list.parentRow(0).arrowIcon.visibility)
        // The row goes back to the pool and is then bound to a regular comment.
        list.itemAnimator = null
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as AsyncListDifferDelegationAdapter<Any>
        // This submission diffs in the background, so awaitMain waits until the row has left the
        // list.
        adapter.items = emptyList()
        awaitMain { list.childCount == 0 }
        // The list is empty, so the row is inserted and its holder comes from the recycled pool;
        // assertSame checks that reuse, and the asserts after it check that binding restores the
        // text and the menu arrow instead of keeping the deleted state.
        adapter.items = listOf(parent("9"))
        awaitMain { list.findViewHolderForAdapterPosition(0) != null }
        assertSame(row, list.findViewHolderForAdapterPosition(0))
        assertEquals("Text 9", list.parentRow(0).subtitleText.text.toString())
        assertEquals(View.VISIBLE, list.parentRow(0).arrowIcon.visibility)
    }

    // The list diffs off the main thread (AsyncListDiffer) before it shows a change.
    private fun awaitMain(done: () -> Boolean) {
        // Up to 100 rounds of 20 ms, about two seconds; on timeout it returns quietly, so the
        // assertions that follow report the failure.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun responseShowsItsParentOnlyWhenExpandedAndAsksToExpandOnce() {
        // Builds a reply whose parent id is "p" plus the reply id, e.g. "1" gives parent "p1" with
        // text "Text p1" and author "User p1".
        val response = { id: String, isExpanded: Boolean, parentDeleted: Boolean ->
            CommentResponseModel(
                id = id, userName = "User $id", userId = "u$id", avatar = "", comment = "Reply $id", dateTime = 0L,
                selfComment = false, voteRatingModel = VoteRatingModel.empty(), deleted = false, hidden = false,
                authorHasActivePremium = null, appName = "app", expanded = isExpanded,
                parentCommentModel = parent("p$id", deleted = parentDeleted),
            )
        }
        // Row 0 is collapsed with a live parent; row 1 is expanded with a deleted parent.
        val list = showList(listOf(response("1", false, false), response("2", true, true)))
        val collapsed = LargeCardBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val open = LargeCardBinding.bind(list.findViewHolderForAdapterPosition(1)!!.itemView)

        assertEquals(View.GONE, collapsed.priceText.visibility)
        assertEquals(View.VISIBLE, open.priceText.visibility)
        // The expanded row shows the parent's text even though that parent is deleted.
        assertEquals("Text p2", open.priceText.text.toString())
        assertTrue(collapsed.captionText.text.toString().endsWith("User p1"))
        // A deleted parent's author is not named.
        assertFalse(open.captionText.text.toString().contains("User p2"))

        // Only the collapsed row asks to expand, and it reports the reply's own id, not the
        // parent's.
        collapsed.captionText.performClick()
        open.captionText.performClick()
        assertEquals(listOf("1"), expanded)
    }
}
