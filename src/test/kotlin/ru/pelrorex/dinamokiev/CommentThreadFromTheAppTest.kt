package ru.pelrorex.dinamokiev

import android.os.Looper
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.common.common_delegates.databinding.DelegateContentBinding
import com.valvorix.common.common_delegates.databinding.LargeCardBinding
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.comments.CommentResponseModel
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.features.content.feature_content_core.databinding.ImageItemBinding
import com.valvorix.features.content.feature_content_news.domain.models.NewsHeaderModel
import com.valvorix.features.feature_comments.feature_comments_impl.databinding.CommentsFragmentBinding
import com.valvorix.features.feature_comments.presentation.adapter.CommentsAdapter
import com.valvorix.features.feature_comments.presentation.screen.comments.CommentsScreenFragment
import com.valvorix.features.feature_comments.presentation.screen.comments.view_model.CommentsScreenViewModel
import contentserver.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.experimental.LazyApplication

/** The comments of [user] as the server has them, by id. */
@Suppress("UNCHECKED_CAST")
private fun ContentServer.commentsOf(user: String): Map<String, Map<String, Any?>> {
    val data = execute("""{ commentsQueries { byUser(input: { userID: "$user" }) { items { id text isDeleted parentComment { id } reactions { likeCount } } } } }""", null, emptyMap(), null)["data"] as Map<String, Any?>
    val items = ((data["commentsQueries"] as Map<String, Any?>)["byUser"] as Map<String, Any?>)["items"] as List<Map<String, Any?>>
    return items.associateBy { it["id"] as String }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class CommentThreadFromTheAppTest : ContentPagesBase() {
    @Test
    fun aSignedInReaderWritesRepliesEditsVotesAndDeletesInTheNewsCommentThread() {
        // u1 opens news 7001 and its comments: u1's c1 (answered by c3, c4) and u3's c2
        val page = openFromClubFeed(server.signedIn("fan@example.com", "dynamo1927")) { it is NewsItem && it.id == "7001" }!!
        val (_, rows) = pageRows(page) { items -> items.any { it is NewsHeaderModel } }
        val container = openComments(page, rows.indexOfFirst { it is NewsHeaderModel }) { ImageItemBinding.bind(it).loaderState.root }!!
        assertEquals(listOf("c1", "c3", "c4", "c2"), shownComments(container).map { it.id })
        val screen = container.childFragmentManager.fragments.filterIsInstance<CommentsScreenFragment>().first()
        val viewModel = ViewModelProvider(screen)[CommentsScreenViewModel::class.java]
        val views = CommentsFragmentBinding.bind(screen.requireView())
        val input = views.toolbarBinding
        fun items() = (views.commentsList.adapter as CommentsAdapter).items.orEmpty()
        fun shown() = items().filterIsInstance<CommentModel>()
        fun row(id: String) = views.commentsList.bound(items().indexOfFirst { it is CommentModel && it.id == id })
        fun send(text: String) {
            input.inputText.setText(text)
            repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } // the view model takes the text first
            assertTrue("the send button is shown", input.secondaryImage.isShown) // not the spinner of the last sending
            input.secondaryImage.performClick()
        }

        // a new comment: the server keeps it as u1's, the list shows it first
        send("Вперед, Динамо!")
        waitFor { shown().any { it.comment == "Вперед, Динамо!" } }
        val written = shown().first()
        assertEquals("Вперед, Динамо!", written.comment)
        assertEquals(listOf("Вперед, Динамо!", false, null), server.commentsOf("u1")[written.id]!!.let { listOf(it["text"], it["isDeleted"], it["parentComment"]) })

        // a tap on u3's c2 makes it the reply target; the reply goes under c2 and right after it in the list
        DelegateContentBinding.bind(row("c2")).valueText.performClick()
        waitFor { input.statusText.text.toString() == "Ultras" }
        assertEquals("Ванат у формі", input.nameText.text.toString())
        send("Побачимо!")
        waitFor { shown().any { it.comment == "Побачимо!" } }
        val reply = shown().first { it.comment == "Побачимо!" }
        assertTrue(reply is CommentResponseModel)
        assertEquals(shown().indexOfFirst { it.id == "c2" } + 1, shown().indexOf(reply))
        assertEquals(mapOf("id" to "c2"), server.commentsOf("u1")[reply.id]!!["parentComment"])

        // the new comment's menu offers its author "edit": its text comes into the input, the sent text replaces it
        DelegateContentBinding.bind(row(written.id)).arrowIcon.performClick()
        clickPopupItem(0)
        waitFor { input.inputText.text.toString() == "Вперед, Динамо!" }
        assertEquals(RuntimeEnvironment.getApplication().getString(StringResourceIds.editCommentTitle), input.statusText.text.toString())
        send("Вперед, Динамо! Тільки перемога")
        waitFor { shown().first { it.id == written.id }.comment == "Вперед, Динамо! Тільки перемога" }
        assertEquals("Вперед, Динамо! Тільки перемога", shown().first { it.id == written.id }.comment)
        assertEquals("Вперед, Динамо! Тільки перемога", server.commentsOf("u1")[written.id]!!["text"])

        // the up arrow under c2: the server counts the like, the row shows the new rating
        DelegateContentBinding.bind(row("c2")).footer.rightAvatar.performClick()
        waitFor { shown().first { it.id == "c2" }.voteRatingModel.voteRating == 3 }
        assertEquals(VoteRatingModel(VoteResult.VOTE_UP, 3), shown().first { it.id == "c2" }.voteRatingModel)
        assertEquals(mapOf("likeCount" to 3), server.commentsOf("u3")["c2"]!!["reactions"])

        // the reply's menu: "delete", confirmed; the server marks it deleted, the list drops it
        LargeCardBinding.bind(row(reply.id)).badgeIcon.performClick()
        clickPopupItem(1)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shown().none { it.id == reply.id } }
        assertEquals(listOf(written.id, "c1", "c3", "c4", "c2"), shown().map { it.id })
        assertEquals(true, server.commentsOf("u1")[reply.id]!!["isDeleted"])

        // a pull to refresh reloads the thread from the server: the edited comment, the like, the reply shown as deleted
        viewModel.reloadData()
        waitFor { shown().any { it.id == reply.id } }
        assertEquals("Вперед, Динамо! Тільки перемога", shown().first { it.id == written.id }.comment)
        assertEquals(VoteRatingModel(VoteResult.VOTE_UP, 3), shown().first { it.id == "c2" }.voteRatingModel)
        assertEquals(true, shown().first { it.id == reply.id }.deleted)
    }
}
