/*
 * Checks TagsMainViewModel and its interactor against the local content server. A single
 * interactor over TagsMainRepositoryImpl and the tag information source serves every view model
 * here, and one test calls it directly. View models get null optional arguments, dynamic proxies
 * for the share and user interactors, and a proxy navigator that records method names. awaitLoaded
 * pumps the main looper until loading ends. The tests cover loading by hru or id, the error state,
 * which id types are tried, redirect tabs and the back and search buttons.
 */
package com.valvorix.features.tags.feature_tags_main

import android.app.Application
import android.os.Looper
import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_models.domain.tags.TagsTab
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.TagMapper
import com.valvorix.core.core_network.source.impl.TagInformationNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.tags.feature_tags_main.data.repository.TagsMainRepositoryImpl
import com.valvorix.features.tags.feature_tags_main.domain.interactor.TagsMainInteractorImpl
import com.valvorix.features.tags.feature_tags_main.presentation.mapper.TagTabMapper
import com.valvorix.features.tags.feature_tags_main.presentation.model.RedirectType
import com.valvorix.features.tags.feature_tags_main.presentation.model.TagRedirectTabUIModel
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsMainScreenState
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsMainViewModel
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsScreenEvent
import contentserver.ContentServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The tag page's data: a tag opened by its id or hru loads from the content server into the page state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TagsMainTest {
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    private val connection = serverClient(server.url(), utils)
    /**
     * Built once per test instance and shared by the view models and the direct execute calls.
     */
    private val interactor = TagsMainInteractorImpl(
        TagsMainRepositoryImpl(
            TagInformationNetworkSourceImpl(connection.first, TagMapper(NetworkMapper()), LanguageMapper()),
            settings.mainSettings,
            utils.resultHandler,
        ),
    )

    @After
    fun stop() {
        connection.second.dispose()
        server.stop()
    }

    /**
     * A dynamic proxy on which any call returns null; it fills interfaces whose methods these
     * tests never use.
     */
    private fun <T> unused(type: Class<T>): T =
        @Suppress("UNCHECKED_CAST")
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, _, _ -> null } as T

    private val navigation = mutableListOf<String>()

    private fun viewModel(tag: TagIdModel, startTab: TagsTab? = null) = TagsMainViewModel(
        tagIdModel = tag,
        tab = startTab,
        tagSlug = null,
        tagPosition = null,
        tagTitle = null,
        matchesTimeMode = null,
        tagsMainInteractor = interactor,
        userDataLocalSource = settings.userSettings,
        getPageShareLinkInteractor = unused(PageShareLinkInteractor::class.java),
        getCurrentUserInfoInteractor = unused(GetCurrentUserInfoInteractor::class.java),
        appNavigator = @Suppress("UNCHECKED_CAST") (
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NavigationRouter::class.java)) { _, method, _ -> navigation += method.name; null } as NavigationRouter
        ),
        eventMediator = utils.eventMediator,
        tabUIMapper = TagTabMapper(),
    )

    /**
     * Up to 500 rounds, each idling the main looper and then sleeping 10 ms, so the wait is
     * bounded at about five seconds plus idle time.
     */
    private fun TagsMainViewModel.awaitLoaded(): TagsMainScreenState {
        repeat(500) {
            if (!container.stateFlow.value.loading) return container.stateFlow.value
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Returns the last state even if it is still loading, so a timeout shows up as a failed
        // assertion.
        return container.stateFlow.value
    }

    @Test
    fun aTagOpenedByItsHruLoadsItsPageWithTheTabsItHas() {
        // An UNKNOWN-typed hru still resolves, and the requested TABLE start tab survives the
        // load.
        val state = viewModel(TagIdModel("dynamo-kyiv", TagIdModel.Type.UNKNOWN), startTab = TagsTab.TABLE).awaitLoaded()

        assertEquals(false, state.error)
        assertEquals("1047809", state.tagId)
        assertEquals("dynamo-kyiv", state.tagHRU)
        assertEquals(TagCategory.FOOTBALL_TEAM, state.tagCategory)
        assertTrue(state.tagObjectName.isNotEmpty())
        assertEquals(TagsTab.TABLE, state.startTab)
        // The available tabs are compared as an ordered list, so their order matters as well as
        // which tabs appear.
        assertEquals(
            listOf(TagsTab.MAIN, TagsTab.NEWS, TagsTab.POSTS, TagsTab.CALENDAR, TagsTab.TABLE, TagsTab.SQUAD, TagsTab.TRANSFERS, TagsTab.COST, TagsTab.STATISTICS),
            state.availableTabs,
        )
    }

    @Test
    fun aTagTheServerDoesNotKnowShowsTheErrorAndKeepsTheEmptyPage() {
        // A typed HRU that the server lacks leaves the page with an empty id and no tabs, with
        // error set.
        val state = viewModel(TagIdModel("no-such-tag", TagIdModel.Type.HRU)).awaitLoaded()

        assertEquals(true, state.error)
        assertEquals("", state.tagId)
        assertEquals(emptyList<TagsTab>(), state.availableTabs)
    }

    @Test
    fun anUntypedValueIsTriedAsIdOrHruButATypedOneIsNot() = runBlocking {
        // UNKNOWN lets the interactor try the value both as an id and as an hru. The number
        // resolves as an id, and the word resolves as an hru of the same tournament.
        val byNumber = interactor.execute(TagIdModel("1040001", TagIdModel.Type.UNKNOWN))
        val byWord = interactor.execute(TagIdModel("upl", TagIdModel.Type.UNKNOWN))
        // Typed values are tried only as their own type, so a number given as an hru and a word
        // given as an id both fail.
        val idAsHru = interactor.execute(TagIdModel("1040001", TagIdModel.Type.HRU))
        val hruAsId = interactor.execute(TagIdModel("upl", TagIdModel.Type.ID))

        // Each cast throws and fails the test if the result is an Error; after it, byWord is
        // smart-cast to Success for the next line.
        assertEquals("upl", (byNumber as Result2.Success).data.hru)
        assertEquals("1040001", (byWord as Result2.Success).data.id)
        assertEquals(TagCategory.FOOTBALL_TOURNAMENT, byWord.data.tagCategory)
        assertTrue(idAsHru is Result2.Error)
        assertTrue(hruAsId is Result2.Error)
    }

    @Test
    fun aRedirectTabSendsItsLinkOrOpensTheSquadTab() {
        val viewModel = viewModel(TagIdModel("1047809", TagIdModel.Type.ID))
        viewModel.awaitLoaded()
        val links = mutableListOf<DomainEvent>()
        val effects = mutableListOf<TagsScreenEvent>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { utils.eventMediator.observe("open_deep_link_or_external_link").collect { links += it } }
        scope.launch { viewModel.container.sideEffectFlow.collect { effects += it } }
        // Idling once starts both collectors before the clicks, so neither the link event nor the
        // side effect is missed.
        shadowOf(Looper.getMainLooper()).idle()

        // An external redirect goes out as a link event through the mediator; a Squad redirect
        // comes back as the OpenSquad side effect.
        viewModel.onRedirectClick(TagRedirectTabUIModel("Shop", direction = RedirectType.ExternalRedirect("https://shop.example.com")))
        viewModel.onRedirectClick(TagRedirectTabUIModel("Statistics", direction = RedirectType.Squad))
        // Always 300 rounds, but a round idles and sleeps only while the link or OpenSquad is
        // still missing.
        repeat(300) {
            if (links.isEmpty() || effects.none { it == TagsScreenEvent.OpenSquad }) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        assertEquals(listOf<Any?>("https://shop.example.com"), links.map { it.value })
        assertTrue(effects.contains(TagsScreenEvent.OpenSquad))
    }

    @Test
    fun theBackButtonLeavesTheTagPagesAndSearchOpensTheSearchScreen() {
        val viewModel = viewModel(TagIdModel("1047809", TagIdModel.Type.ID))
        viewModel.awaitLoaded()

        viewModel.onBackClick()
        viewModel.onSearchClick()
        // Pumps only while fewer than two router calls are recorded, for up to 100 rounds.
        repeat(100) {
            if (navigation.size < 2) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        // Calls are recorded in the order made: back first, then search.
        assertEquals(listOf("goBack", "showSearchScreen"), navigation)
    }
}
