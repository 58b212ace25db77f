/*
 * Checks that the blog list adapter binds a post into a card and reports a click on it, inside a
 * Robolectric activity whose content view is the RecyclerView. The post is wrapped in a
 * PostFeedModel and handed to updateItems. The main looper is then drained so the list lays out
 * its first row before the card's views are read through MatchCardBinding.
 */
package com.valvorix.features.feature_blog

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.common.common_delegates.databinding.MatchCardBinding
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.posts.PostFeedModel
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.core.core_ads.presentation.NoAdsDelegateFactory
import com.valvorix.features.feature_blog.presentation.adapter.BlogAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlogAdapterTest {

    @Test
    fun blogPostCardShowsThePostAndOpensIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val opened = mutableListOf<UserPost>()
        // Of the callbacks, only the one right after the two-argument lambda records anything: it
        // appends each opened post to opened, and the others do nothing.
        val adapter = BlogAdapter(
            NoAdsDelegateFactory(), { _, _ -> }, { opened += it }, {}, {}, {}, {}, {}, {}, {}, {},
            activity, "blog",
        )
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        val post = UserPost(
            id = "p1", title = "Derby preview", timeOfPublication = 0L, timeOfModification = 0L,
            image = "", author = null, body = null, commentsCount = 3,
            votes = VoteRatingModel(VoteResult.VOTE_UP, -4), isAuthor = false, tag = "Exclusive", blogInfo = null,
        )
        // As the blog interactor hands posts to the screen.
        adapter.updateItems(listOf(PostFeedModel(id = post.id, post = post, rating = post.votes)))
        // Runs the queued main-thread work so the row at position 0 is bound; if it is not,
        // findViewHolderForAdapterPosition returns null and the !! below throws.
        ShadowLooper.idleMainLooper()

        val card = MatchCardBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("Derby preview", card.matchExtra.text.toString())
        assertEquals("Exclusive", card.matchSubtitle.text.toString())
        // The post's rating is -4, yet the card shows 4, so the shown number drops the sign.
        assertEquals("4", card.matchSmallImageText.smallTextView.text.toString())
        card.root.performClick()
        // The click hands over the very post that was bound, exactly once.
        assertEquals(listOf(post), opened)
    }
}
