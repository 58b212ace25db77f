/*
 * Drives CustomTabViewModel with a real state reducer and interactor over an in-memory
 * TagDataSource, and reads its results from container.stateFlow. The source answers every request
 * according to the shared fail flag and logs the tag id and tab it was asked for. A test therefore
 * chooses the outcome by setting fail before the view model is built or before a retry. Each test
 * polls the state with await, which idles the main looper between checks. Navigation is read from
 * the strings that recordCalls stores for each router call.
 */
package com.valvorix.feature_tag_custom_tab.presentation.screen.view_model

import android.app.Application
import android.os.Looper
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.common.common_models.domain.tags.TagCustomTabContent
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.help.MainBackgroundUiModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature_tag_custom_tab.data.TagCustomTabInteractorImpl
import com.valvorix.feature_tag_custom_tab.domain.TagDataSource
import com.valvorix.feature_tag_custom_tab.presentation.screen.state.CustomTabState
import com.valvorix.feature_tag_custom_tab.presentation.screen.state.CustomTabStateReducer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The custom tab of a tag page: its body loads framed by the page background, a failure offers a retry that loads again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomTabTest {
    /**
     * Only its eventMediator is used, passed to the view model.
     */
    private val utils = buildAppComponent()
    /**
     * Starts with isLoading true and the id "img-1", which the blocker test closes. The text block
     * carries a different id, and that test checks the text block comes through unchanged.
     */
    private val image = StructuredBodyItem.ImageBlock(url = "https://example.com/a.png", isLoading = true, id = "img-1")
    private val text = StructuredBodyItem.TextBlock("Stadium tour", id = "txt-1")
    /**
     * After a failed load and one retry, the first test expects exactly two identical pairs here,
     * one per request.
     */
    private val requests = mutableListOf<Pair<String, String>>()
    /**
     * True at start, so a view model built without changing it fails its first load. The second
     * and third tests set it to false before building theirs.
     */
    private var fail = true
    private val navigation = mutableListOf<String>()

    /**
     * On success the body is the text block then the image block, the order the first test expects
     * between the frame rows.
     */
    private val source = object : TagDataSource {
        override suspend fun getTagCustomTabContent(tagId: String, tabHru: String): Result2<TagCustomTabContent> {
            requests += tagId to tabHru
            return if (fail) Result2.Error(IllegalStateException("offline")) else Result2.Success(TagCustomTabContent(listOf(text, image)))
        }
    }

    /**
     * No test calls a load method, so building the view model is what starts the first request.
     * JUnit makes a new test object per test, so requests, fail and navigation start fresh each
     * time.
     */
    private fun viewModel() = CustomTabViewModel(
        tagId = "1047809",
        tabHru = "museum",
        navigator = recordCalls(NavigationRouter::class.java, navigation),
        stateReducer = CustomTabStateReducer(),
        eventMediator = utils.eventMediator,
        getTagCustomTabContentInteractor = TagCustomTabInteractorImpl(source),
    )

    /**
     * Polls at most 300 times, idling the main looper and sleeping 10 ms between checks, so it
     * gives up after roughly three seconds of sleeps. It returns the last state even when the
     * condition never held, leaving the caller's assertions to report what was actually shown.
     */
    private fun CustomTabViewModel.await(until: (CustomTabState) -> Boolean): CustomTabState {
        repeat(300) {
            if (until(container.stateFlow.value)) return container.stateFlow.value
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return container.stateFlow.value
    }

    @Test
    fun aFailedLoadOffersRetryAndTheRetryShowsTheBodyInItsFrame() {
        val viewModel = viewModel()
        // A failed first load leaves a single ErrorItem as the whole list, with no frame rows
        // around it.
        val failed = viewModel.await { it.loadStateType == LoadUIStateType.ERROR }
        assertEquals(1, failed.renderItems.size)
        assertTrue(failed.renderItems.single() is ErrorItem)

        // Flipped before the retry so the second request succeeds.
        fail = false
        viewModel.onRetryClick()
        // Requiring more than one row keeps the one-row error list from matching.
        val shown = viewModel.await { it.loadStateType == LoadUIStateType.NONE && it.renderItems.size > 1 }

        assertEquals(listOf("1047809" to "museum", "1047809" to "museum"), requests)
        // Six rows: spacer, background, text, image, background, spacer; that is, the two body
        // items with two rows on each side.
        assertEquals(6, shown.renderItems.size)
        assertTrue(shown.renderItems.first() is VerticalSpaceUIModel)
        assertTrue(shown.renderItems[1] is MainBackgroundUiModel)
        // The body rows are the source's own items, equal to them and in source order.
        assertEquals(listOf(text, image), shown.renderItems.subList(2, 4))
        assertTrue(shown.renderItems[4] is MainBackgroundUiModel)
        assertTrue(shown.renderItems.last() is VerticalSpaceUIModel)
    }

    @Test
    fun closingTheContentBlockerStopsOnlyThatBlocksLoading() {
        fail = false
        val viewModel = viewModel()
        // Waits for the loaded body before acting on it.
        viewModel.await { it.renderItems.size > 1 }

        viewModel.onContentBlockerCloseClick("img-1")
        val state = viewModel.await { s -> s.renderItems.none { it is StructuredBodyItem.ImageBlock && it.isLoading } }

        // After the close, the single image block has isLoading false, while the text block still
        // equals the one the source gave.
        assertEquals(false, state.renderItems.filterIsInstance<StructuredBodyItem.ImageBlock>().single().isLoading)
        assertEquals(text, state.renderItems.filterIsInstance<StructuredBodyItem.TextBlock>().single())
    }

    @Test
    fun aLinkedImageOrFrameOpensItsLinkWhileAPictureOpensTheGallery() {
        fail = false
        val viewModel = viewModel()
        viewModel.await { it.renderItems.size > 1 }

        // Two paths: a plain link goes to openUrl, while an image url tapped in the body goes to
        // showGalleryScreen, as the recorded names below show.
        viewModel.openLink("https://example.com/tickets")
        viewModel.onUrlClick("https://example.com/a.png")
        // The test waits until two calls are recorded and compares them as a set, so the order in
        // which they reach the router does not matter.
        waitForMain { navigation.size == 2 }

        assertEquals(setOf("openUrl https://example.com/tickets", "showGalleryScreen https://example.com/a.png"), navigation.toSet())
    }
}
