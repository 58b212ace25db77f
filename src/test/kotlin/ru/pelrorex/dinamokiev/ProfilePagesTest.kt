/*
 * Drives the app from its start through the profile tab, its settings, onboarding and the paywall,
 * with each scenario as its own Robolectric test class on a shared abstract base. ProfilePages
 * adds polling, view-model lookup, text collection across classic views and Compose semantics, and
 * a recursive fragment search. It also adds navigation helpers that build on each other:
 * openSettings goes through openProfileTab, and signIn works on the container that openProfileTab
 * returns. Each test calls start() from AppStartBase first, then acts through view bindings and
 * reads view-model state flows or shown texts. Since waitFor keeps running idle(), results that
 * arrive later from the content server or from posted work are seen without fixed delays.
 */
package ru.pelrorex.dinamokiev

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.valvorix.common.common_models.domain.user.UserType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_delegates.presentation.adapter.LanguageAdapter
import com.valvorix.common.common_main.presentation.screen.MainActivity
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.language.AppLanguageUiModel
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.core.core_auth.AuthIds
import com.valvorix.core.core_auth.databinding.AuthExtendedBinding
import com.valvorix.core.core_auth.databinding.AuthScreenBinding
import com.valvorix.core.core_auth.presentation.screen.email_verification.ProfileEmailVerificationFragment
import com.valvorix.core.core_auth.presentation.screen.sign_in.ProfileSignInFragment
import com.valvorix.core.core_auth.presentation.screen.sign_up.ProfileSignUpFragment
import com.valvorix.feature.feature_profile.R
import com.valvorix.feature.feature_profile.databinding.FragmentHiddenSettingsBinding
import com.valvorix.feature.feature_profile.databinding.FragmentProfileContainerBinding
import com.valvorix.feature.feature_profile.databinding.FragmentProfileSettingsBinding
import com.valvorix.feature.feature_profile.databinding.FragmentProfileUserEditBinding
import com.valvorix.feature.feature_profile.databinding.FragmentRulesBinding
import com.valvorix.feature.feature_profile.databinding.ProfileContentBinding
import com.valvorix.feature.feature_profile.databinding.ProfileInputBinding
import com.valvorix.feature.feature_profile.databinding.ProfileItemBinding
import com.valvorix.feature.feature_profile.databinding.FragmentSelectLanguageBinding
import com.valvorix.feature.feature_profile.presentation.screen.discussion.DiscussionFragment
import com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model.DiscussionViewModel
import com.valvorix.feature.feature_profile.presentation.screen.edit.ProfileEditFragment
import com.valvorix.feature.feature_profile.presentation.screen.edit.view_model.ProfileEditViewModel
import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.HiddenSettingsFragment
import com.valvorix.feature.feature_profile.presentation.screen.language.SelectLanguageFragment
import com.valvorix.feature.feature_profile.presentation.screen.notifications.ProfileNotificationsFragment
import com.valvorix.feature.feature_profile.presentation.screen.notifications.state.model.DiscussionItem
import com.valvorix.feature.feature_profile.presentation.screen.notifications.view_model.ProfileNotificationsViewModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.ProfileCommentsFragment
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.view_model.ProfileCommentsViewModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.container.ProfileContainerFragment
import com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.ProfileInfoHeaderFragment
import com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.view_model.ProfileInfoHeaderViewModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.main.ProfileMainFragment
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.ProfilePostsFragment
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model.ProfilePostsViewModel
import com.valvorix.feature.feature_profile.presentation.screen.rules.RulesFragment
import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsFragment
import com.valvorix.core.core_settings.Settings
import com.valvorix.features.clubs.club_feed.presentation.container.view_model.ClubFeedContainerViewModel
import com.valvorix.features.clubs.club_feed.presentation.main.ClubFeedMainFragment
import com.valvorix.features.clubs.club_feed.presentation.main.view_model.ClubFeedMainViewModel
import com.valvorix.features.feature_subscriptions.presentation.screen.SubscriptionFragment
import com.valvorix.features.feature_subscriptions.presentation.screen.view_model.SubscriptionViewModel
import com.valvorix.features.onboarding.presentation.screen.OnboardingFragment
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingPageItem
import com.valvorix.features.onboarding.presentation.screen.view_model.OnboardingViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import ru.pelrorex.dinamokiev.ui.DynamoKyivFragment

/**
 * The profile's pages, onboarding and the paywall, each reached from the app's start the way a user
 * gets there: the profile bottom tab, its header icons, the settings rows, a first start.
 */
abstract class ProfilePages : AppStartBase() {
    /**
     * Polls the condition every 20 ms for up to 30 seconds, running idle() between checks so
     * posted main-thread work can advance. It then asserts the condition once more, so a timeout
     * fails with the given message instead of returning quietly. The condition therefore runs at
     * least twice, which matters only for conditions with side effects.
     */
    protected fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        assertTrue(what, condition())
    }

    /**
     * Asks a ViewModelProvider owned by the fragment for V's class. If the fragment's
     * ViewModelStore already holds a V under the default key, that same instance comes back, so
     * its state is what the screen shows. Otherwise a new one would be made with the owner's
     * default factory.
     */
    protected inline fun <reified V : ViewModel> Fragment.viewModel(): V = ViewModelProvider(this)[V::class.java]

    /**
     * Collects texts depth-first. A Compose root gives the Text semantics of all its nodes, read
     * from the unmerged tree because false is passed. A ViewGroup recurses into its children in
     * index order, and a TextView (EditText and Button included) gives its text. The Compose case
     * is tested before ViewGroup because a Compose root is also a ViewGroup, and walking its
     * Android children would not reach the composed text.
     */
    protected fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(false)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Returns the first fragment of type F in the pre-order list from all(), so a fragment nested
     * in child managers is found too. It returns null if there is none.
     */
    protected inline fun <reified F : Fragment> FragmentManager.find(): F? = all(this).filterIsInstance<F>().firstOrNull()

    /**
     * Lists fragments in pre-order: each added fragment, followed by everything in its child
     * manager, recursively. For example, with the main screen holding tabs A and B, the result is
     * [main, A, A's children…, B, B's children…].
     */
    protected fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The club's main screen's profile tab. */
    protected fun MainActivity.openProfileTab(): ProfileContainerFragment {
        // The PROFILE item's position in getItems() is used as the child index in the bar, so this
        // relies on the bar's children being in the same order as its items.
        val bar = getBottomNavigation()
        bar.getChildAt(bar.getItems().indexOfFirst { it.type == BottomTabs.PROFILE }).performClick()
        idle()
        // The tab fragments live in the main screen's child manager, each tagged with its tab id
        // as a string. The cast fails if the current screen is not DynamoKyivFragment, as while
        // onboarding is shown.
        val tabs = (screen() as DynamoKyivFragment).childFragmentManager
        return tabs.findFragmentByTag(BottomTabs.PROFILE.id.toString()) as ProfileContainerFragment
    }

    /**
     * The container shows one page at a time in profile_fragment_container. The result is null
     * until a page is added, and it changes from the sign-in page to the own profile once signing
     * in succeeds.
     */
    protected fun ProfileContainerFragment.page(): Fragment? = childFragmentManager.findFragmentById(R.id.profile_fragment_container)

    /** A guest's profile tab shows the sign-in page; the content server's user signs in on it. */
    protected fun ProfileContainerFragment.signIn(): ProfileMainFragment {
        // A guest's container starts on the sign-in page, and the form can only be bound once that
        // page and its view exist.
        waitFor("the guest's sign-in page") { page() is ProfileSignInFragment }
        // Goes by the binding's fields as they stand: emailInput takes the email, and
        // emailInputActual takes the password that the content server accepts for this user, the
        // same pair passed to server.signedIn in the account-deletion test.
        val form = AuthScreenBinding.bind(page()!!.requireView())
        form.emailInput.setText("fan@example.com")
        form.emailInputActual.setText("dynamo1927")
        // Runs the main-thread work that the text changes posted before the button is pressed.
        idle()
        form.signInButton.performClick()
        // The page changes only after the server has accepted the sign-in, so the returned
        // fragment is the loaded own profile page.
        waitFor("the own profile after signing in") { page() is ProfileMainFragment }
        return page() as ProfileMainFragment
    }

    /**
     * The settings icon sits on the profile container, but the settings open as an activity-level
     * screen (screen()), not inside the container. The returned binding gives access to its rows.
     */
    protected fun MainActivity.openSettings(): FragmentProfileSettingsBinding {
        FragmentProfileContainerBinding.bind(openProfileTab().requireView()).ivSettings.performClick()
        waitFor("settings") { screen() is ProfileSettingsFragment }
        return FragmentProfileSettingsBinding.bind(screen()!!.requireView())
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileTabShowsTheSignedInUsersHeaderPostsAndCommentsTest : ProfilePages() {
    @Test
    fun profileTabShowsTheSignedInUsersHeaderPostsAndComments() {
        // Starts the app as a guest, opens the profile tab and signs in. The result is the own
        // profile page.
        val main = start().openProfileTab().signIn()
        // the guest's sign-in page was reported as the sign screen, not as a password reset
        val events = { synchronized(FirebaseAnalytics.getInstance(app()).events) { FirebaseAnalytics.getInstance(app()).events.toList() } }
        // Each recorded analytics event is a pair of a name and a params bundle. The list is
        // copied under its own lock each time it is read, so logging that happens during the wait
        // does not race the copy.
        waitFor("the sign screen view") { events().any { it.second?.getString(FirebaseAnalytics.Param.SCREEN_NAME) == "sign" } }
        // Comparing against an empty list, instead of asserting emptiness, makes a failure print
        // the offending event names.
        assertEquals(emptyList<String>(), events().map { it.first }.filter { it.startsWith("password_") })
        // The header, posts and comments are child fragments of the main page and appear one by
        // one, so the wait checks that all three classes are present in any order.
        waitFor("the header, the posts tab and the comments tab") {
            main.childFragmentManager.fragments.map { it.javaClass }
                .containsAll(listOf(ProfileInfoHeaderFragment::class.java, ProfilePostsFragment::class.java, ProfileCommentsFragment::class.java))
        }
        // The header is found by its tag and not by class. The same tag serves the next tests.
        val header = main.childFragmentManager.findFragmentByTag("tags_header_tag")!!
        // The name is what the content server returns for this user, and it shows once the
        // header's profile has loaded.
        waitFor("the user's name in the header") { "Kyiv Fan" in texts(header.requireView()) }
        // the rating position NONE names no position
        assertFalse(texts(header.requireView()).toString(), "NONE" in texts(header.requireView()))
        // single() fails if more than one posts fragment is attached. The view model is the
        // fragment's own, so its items are the ones the page lists.
        val posts = main.childFragmentManager.fragments.single { it is ProfilePostsFragment }.viewModel<ProfilePostsViewModel>()
        waitFor("the user's posts") { posts.container.stateFlow.value.items.isNotEmpty() }
        val comments = main.childFragmentManager.fragments.single { it is ProfileCommentsFragment }.viewModel<ProfileCommentsViewModel>()
        // A non-empty comments list together with a null error means the comments request
        // succeeded, not just that it finished.
        waitFor("the user's comments") { comments.container.stateFlow.value.comments.isNotEmpty() }
        assertEquals(null, comments.container.stateFlow.value.error)
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class HeaderEditOpensTheEditorThatUploadsAnAvatarTest : ProfilePages() {
    @Test
    fun headerEditOpensTheEditorThatUploadsAnAvatar() {
        val activity = start()
        val main = activity.openProfileTab().signIn()
        // The header fragment's view exists only once its view is created, so the binding waits
        // for it and is not bound right after signing in.
        waitFor("the header") { main.childFragmentManager.findFragmentByTag("tags_header_tag")?.view != null }
        val header = ProfileContentBinding.bind(main.childFragmentManager.findFragmentByTag("tags_header_tag")!!.requireView())
        // This button becomes visible once the loaded header is the own profile's, so clicking it
        // before then would do nothing.
        waitFor("the own profile's edit button") { header.first.button.isShown }
        header.first.button.performClick()
        waitFor("the profile editor") { activity.screen() is ProfileEditFragment }
        val edit = activity.screen()!!.viewModel<ProfileEditViewModel>()
        // initialProfile stays null until the editor has loaded the user's fields, and the name
        // check below depends on it.
        waitFor("the user's fields") { edit.container.stateFlow.value.initialProfile != null }
        assertEquals("Kyiv Fan", edit.container.stateFlow.value.initialProfile?.name)
        // the description's counter formats the typed length and the limit into its string
        val form = FragmentProfileUserEditBinding.bind(activity.screen()!!.requireView()).content
        // "Ultras" is 6 characters and the limit is 135, so the counter reads "6/135". The
        // assertion runs with no idle(), so the counter updates during setText itself.
        form.etDescription.setText("Ultras")
        assertEquals("6/135", form.tvDescriptionCounter.text.toString())

        // what the image picker hands over: a picture file, uploaded to the server's upload address
        val picture = java.io.File(app().cacheDir, "avatar.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)) }
        // Remembers the current avatar so the wait below can tell the new upload apart from the
        // one already there.
        val before = edit.container.stateFlow.value.editedProfile?.avatar
        // Gets the path the picker would hand over, and the view model uploads that file.
        edit.uploadAvatar(picture.path)
        // Waits until the avatar differs from the one remembered and is non-empty. A null that
        // changes to an empty string does not count.
        waitFor("the uploaded avatar") { edit.container.stateFlow.value.editedProfile?.avatar.let { it != before && !it.isNullOrEmpty() } }
        val avatar = edit.container.stateFlow.value.editedProfile!!.avatar
        // Builds the expected prefix by cutting "/graphql" from the server's URL and adding
        // "/image/". A URL ending in …/graphql therefore expects …/image/ followed by the file's
        // name.
        assertTrue(avatar, avatar.startsWith(server.url().removeSuffix("/graphql") + "/image/"))

        // the country list: each row's flag has a size to load its picture into
        form.ivCountryArrow.performClick()
        // Rows exist only after the list is shown and laid out, so both conditions are needed
        // before the first child is read.
        waitFor("the country rows") { form.rvCountries.isShown && form.rvCountries.childCount > 0 }
        // A zero width would mean the flag had no size to load its picture into.
        assertTrue(ProfileItemBinding.bind(form.rvCountries.getChildAt(0)).avatar.width > 0)

        // saving keeps the uploaded avatar, and the own header still offers Edit profile and Create post
        val ownHeader = main.childFragmentManager.findFragmentByTag("tags_header_tag")!!.viewModel<ProfileInfoHeaderViewModel>()
        // Saving sends the edited profile. The own header then reloads, and its user carries the
        // uploaded avatar URL.
        edit.saveChanges()
        waitFor("the saved avatar in the own header") { ownHeader.container.stateFlow.value.user?.avatarUrl == avatar }
        // CURRENT_USER is the type under which the header offers Edit profile and Create post.
        assertEquals(UserType.CURRENT_USER, ownHeader.container.stateFlow.value.user?.userType)
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class BellOpensNotificationsAndADiscussionTest : ProfilePages() {
    @Test
    fun bellOpensNotificationsAndADiscussion() {
        // These steps depend on the signed-in state, because the chats tab only reports unread
        // status for a signed-in user.
        val activity = start()
        val profile = activity.openProfileTab()
        profile.signIn()
        // the chats tab, loaded for the signed-in user, sends the unread discussions' count and the chats' unread
        // status: the club home's bell and the chats tab's badge show them
        val bar = activity.getBottomNavigation()
        // The CHATS item's position is used as the child index, so here too the bar's children
        // must follow the items' order.
        val chats = bar.getItems().indexOfFirst { it.type == BottomTabs.CHATS }
        bar.getChildAt(chats).performClick()
        // The MAIN tab's fragment is found by its tag in the main screen's child manager. It stays
        // attached while the chats tab is shown, so its view model still reads here.
        val home = (activity.screen() as DynamoKyivFragment).childFragmentManager.findFragmentByTag(BottomTabs.MAIN.id.toString())!!
        waitFor("the bell and the chats badge") {
            // Both signs are needed: the home container's unread-discussions flag for the bell,
            // and a ComposeView child of the chats tab, which is the badge.
            home.viewModel<ClubFeedContainerViewModel>().container.stateFlow.value.unreadDiscussions &&
                (bar.getChildAt(chats) as ViewGroup).children.any { it is ComposeView }
        }
        // the badge is a dot at the icon's corner, not the whole tab
        val badge = (bar.getChildAt(chats) as ViewGroup).children.first { it is ComposeView }
        // The badge's height is 0 until it has been laid out, so the size check below waits for
        // layout first.
        waitFor("the badge's layout") { badge.height > 0 }
        // The badge must be less than half the tab's height. For example, a 56-pixel tab allows at
        // most 27 pixels, so a badge filling the tab fails.
        assertTrue("${badge.height} of ${bar.getChildAt(chats).height}", badge.height < bar.getChildAt(chats).height / 2)
        // Returns to the profile tab, because the bell is on the profile container and the chats
        // tab is now selected.
        activity.openProfileTab()
        FragmentProfileContainerBinding.bind(profile.requireView()).ivNotification.performClick()
        waitFor("notifications") { activity.screen() is ProfileNotificationsFragment }
        val notifications = activity.screen()!!.viewModel<ProfileNotificationsViewModel>()
        // The notifications screen lists several kinds of items, so the wait looks only for
        // DiscussionItem rows.
        waitFor("the user's discussions") { notifications.container.stateFlow.value.items.any { it is DiscussionItem } }
        // The expected order is the order the view model keeps for this server's discussions, not
        // the order of their ids.
        assertEquals(listOf("c7", "c1", "c5"), notifications.container.stateFlow.value.items.filterIsInstance<DiscussionItem>().map { it.id })

        // Calls the same method a row's tap calls, without going through the list's views.
        notifications.openDiscussion("c1") // a discussion row's tap
        waitFor("the discussion") { activity.screen() is DiscussionFragment }
        val discussion = activity.screen()!!.viewModel<DiscussionViewModel>()
        // More than 3 items after loading has ended means the thread's messages arrived, not just
        // a header or a placeholder.
        waitFor("the thread") { !discussion.container.stateFlow.value.isLoading && discussion.container.stateFlow.value.items.size > 3 }
        assertEquals(null, discussion.container.stateFlow.value.error)
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsOpenTheLanguagesWhoseChoiceAsksToRestartTest : ProfilePages() {
    @Test
    fun settingsOpenTheLanguagesWhoseChoiceAsksToRestart() {
        val activity = start()
        // Opens the settings as a guest, since the language row does not need an account.
        val settings = activity.openSettings()
        // The row's value text is filled in asynchronously, so clicking before it is shown could
        // open the list too early.
        waitFor("the language row") { settings.llLanguage.isShown && settings.statValue2.text.isNotEmpty() }
        settings.llLanguage.performClick()
        waitFor("the language list") { activity.screen() is SelectLanguageFragment }
        val list = FragmentSelectLanguageBinding.bind(activity.screen()!!.requireView()).listView
        // Reads the adapter's current items on each call, casting each one to AppLanguageUiModel,
        // so later checks see updates.
        val languages = { (list.adapter as LanguageAdapter).items.orEmpty().map { it as AppLanguageUiModel } }
        // Requires more than one language, exactly one of them selected, and bound rows, so the
        // row picked below has a view holder.
        waitFor("the languages, the current one marked") { languages().size > 1 && languages().count { it.selected } == 1 && list.childCount > 1 }
        // a language other than the current one asks to restart the app (the restart itself ends the process)
        list.findViewHolderForAdapterPosition(languages().indexOfFirst { !it.selected })!!.itemView.performClick()
        // Only checks that a dialog is showing. Confirming it would restart the app and end the
        // process.
        waitFor("the restart dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsNewsNotificationsPromptToCheckTheSystemSettingsTest : ProfilePages() {
    @Test
    fun settingsNewsNotificationsPromptToCheckTheSystemSettings() {
        val activity = start()
        // Grants the notification permission on the application's shadow, so the app's permission
        // check passes during this test.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val settings = activity.openSettings()
        // Held in a variable because it is matched against the texts of the whole window.
        val prompt = "Check that notifications are on in the system settings"
        // The wait ensures the row's switch state is the loaded one before it is read below.
        waitFor("the news notifications row") { settings.fourthRow.isShown }
        // news notifications on (off first where they are on)
        if (settings.notificationsSwitch.isChecked) settings.fourthRow.performClick().also { waitFor("news off") { !settings.notificationsSwitch.isChecked } }
        // This click always turns news notifications on, since the line above turned them off
        // where they were on.
        settings.fourthRow.performClick()
        // The prompt may be a Compose or a classic view, so all texts in the decor view are
        // searched.
        waitFor("the prompt") { prompt in texts(activity.window.decorView) }
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsDeletingTheAccountTellsTheRequestFinishedTest : ProfilePages() {
    @Test
    fun settingsDeletingTheAccountTellsTheRequestFinished() {
        // Starts the app already signed in with these credentials, so the settings show the delete
        // account row without going through the sign-in page.
        val activity = start(edit = server.signedIn("fan@example.com", "dynamo1927"))
        val settings = activity.openSettings()
        waitFor("the delete account row") { settings.deleteAccount.isShown }
        settings.deleteAccount.performClick()
        // The confirmation dialog is the latest one shown, and its confirm button is found by the
        // shared ViewIds.button id in the dialog's own window.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(com.valvorix.common.common_ui.ViewIds.button)!!.performClick()
        // the snackbar after a deletion (and after an error) says no more than that
        waitFor("the snackbar") { "Request finished" in texts(activity.window.decorView) }
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsOpenTheRulesPageAndSwitchToDarkModeTest : ProfilePages() {
    @Test
    fun settingsOpenTheRulesPageAndSwitchToDarkMode() {
        val activity = start()
        // statValue5 is the row that opens the rules page.
        activity.openSettings().statValue5.performClick()
        waitFor("the rules") { activity.screen() is RulesFragment }
        val web = FragmentRulesBinding.bind(activity.screen()!!.requireView()).webView
        // The shadow records the URL that the web view was asked to load. It is null until the
        // load is requested.
        waitFor("the rules page loaded") { shadowOf(web).lastLoadedUrl != null }
        // Only the address, the lang=uk parameter and the fact that more parameters follow are
        // checked. The remaining parameters may vary.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("https://example.com/rules?lang=uk&"))

        // back on the settings, the dark mode row turns the app dark and its switch on
        activity.onBackPressedDispatcher.onBackPressed()
        // Going back recreates the settings fragment's view, so the code waits for a new view
        // instead of reusing the earlier binding.
        waitFor("the settings again") { (activity.screen() as? ProfileSettingsFragment)?.view != null }
        // A fresh binding is needed because the earlier one would point at the views of the
        // discarded layout.
        val settings = FragmentProfileSettingsBinding.bind(activity.screen()!!.requireView())
        settings.llDarkMode.performClick()
        // The switch follows the mode the app applies, so it is waited for and not asserted right
        // away.
        waitFor("the dark mode switch on") { settings.darkModeSwitch.isChecked }
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class HoldingTheSettingsHeaderWithTheCodeOpensTheHiddenSettingsTest : ProfilePages() {
    @Test
    fun holdingTheSettingsHeaderWithTheCodeOpensTheHiddenSettings() {
        val activity = start()
        val header = activity.openSettings().tvSettingsHeaderOther
        // Sends a single ACTION_DOWN with no ACTION_UP afterwards, so the header stays pressed for
        // as long as the clock runs.
        header.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // Moves the main looper's clock forward 6 seconds, long enough for the held press to open
        // the code dialog.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        waitFor("the code dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The dialog's content view uses the profile input layout, so its field and button are
        // reached through that binding.
        val code = ProfileInputBinding.bind(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view)
        code.editText.setText("8822")
        // With the code above, this button opens the hidden settings as a new screen.
        code.button.performClick()
        waitFor("the hidden settings") { activity.screen() is HiddenSettingsFragment }
        val hidden = FragmentHiddenSettingsBinding.bind(activity.screen()!!.requireView())
        // the endpoint the app runs against is the content server's
        waitFor("the endpoint") { hidden.baseUrlInput.text.toString() == server.url() }
        assertTrue(hidden.switchCustomBaseUrl.isChecked)
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class FirstStartOnboardingEndsInTheMainScreenTest : ProfilePages() {
    @Test
    fun firstStartOnboardingEndsInTheMainScreen() {
        // Marks onboarding as not shown in the stored settings before start, so the app opens on
        // the first-start onboarding.
        val activity = start { setOnboardingShown(false) }
        val onboarding = (activity.screen() as OnboardingFragment).viewModel<OnboardingViewModel>()
        // an unpaid user: the billing stand-in answers with no purchase, so the paywall is the last page
        waitFor("the onboarding pages") { onboarding.container.stateFlow.value.pages.lastOrNull() == OnboardingPageItem.PaywallPage }
        assertTrue(onboarding.container.stateFlow.value.pages.first() is OnboardingPageItem.AuthPageItem)
        // onboarding owns the whole window: no bottom bar under it
        assertFalse(activity.getBottomNavigation().isShown)
        // For each page in order, selects it, waits until the view model reports it as current,
        // then presses skip. This walks through every page, including the paywall.
        onboarding.container.stateFlow.value.pages.indices.forEach { page ->
            onboarding.onPageSelected(page)
            waitFor("page $page") { onboarding.container.stateFlow.value.currentPage == page }
            onboarding.onSkipClick() // the page's skip button
        }
        // After the last skip, the activity's screen becomes the club's main screen, and the
        // bottom bar is shown again.
        waitFor("the club's main screen") { activity.screen() is DynamoKyivFragment }
        assertTrue(activity.getBottomNavigation().isShown)
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileHeaderPremiumOpensThePaywallForAnUnpaidUserTest : ProfilePages() {
    @Test
    fun profileHeaderPremiumOpensThePaywallForAnUnpaidUser() {
        val activity = start()
        val profile = FragmentProfileContainerBinding.bind(activity.openProfileTab().requireView())
        // The premium container appears once the header has loaded for a guest without a purchase.
        waitFor("the premium button") { profile.premiumContainer.isShown }
        profile.header.premiumBtn.performClick()
        waitFor("the paywall") { activity.screen() is SubscriptionFragment }
        val paywall = activity.screen()!!.viewModel<SubscriptionViewModel>()
        // viewConfiguration stays null until the paywall for the placement has loaded, so the
        // state read below is complete.
        waitFor("the placement's paywall") { paywall.container.stateFlow.value.viewConfiguration != null }
        val state = paywall.container.stateFlow.value
        // "header_btn" is the placement that the header's premium button passes to the paywall.
        assertEquals("header_btn", state.placementId)
        assertTrue("unpaid: ${state.activeSubscriptionPeriods}", state.activeSubscriptionPeriods.isNullOrEmpty())
        // The title is empty because the user has no active subscription period.
        assertEquals("", state.premiumTitle)
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class ClubFeedOffersRateUsAfterEnoughSessionsTest : ProfilePages() {
    @Test
    fun clubFeedOffersRateUsAfterEnoughSessions() {
        // Stores a session count of 30 in the user profile before start, which is enough for the
        // feed to offer rating the app.
        val activity = start { setUserProfile(Settings.UserProfile.newBuilder().setSessionNumber(30)) }
        // find() searches the whole fragment tree, because the feed's main fragment sits inside
        // the main screen's tab fragments.
        waitFor("the club's main feed") { activity.supportFragmentManager.find<ClubFeedMainFragment>()?.view != null }
        val feed = activity.supportFragmentManager.find<ClubFeedMainFragment>()!!.viewModel<ClubFeedMainViewModel>()
        waitFor("the rate-us banner in the feed") { feed.container.stateFlow.value.showRateUs }
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class SignUpIsSignedInWhenTheUserComesBackFromTheMailedLinkTest : ProfilePages() {
    @Test
    fun signUpIsSignedInWhenTheUserComesBackFromTheMailedLink() {
        // Stays a guest: sign-up starts from the sign-in page in the profile container.
        val profile = start().openProfileTab()
        waitFor("the guest's sign-in page") { profile.page() is ProfileSignInFragment }
        // The sign-up link replaces the sign-in page inside the same container, so page() changes.
        AuthScreenBinding.bind(profile.page()!!.requireView()).signUpText.performClick()
        waitFor("the sign-up page") { profile.page() is ProfileSignUpFragment }
        // Google's sign-in (its stand-in) comes back without an account: the page says so
        AuthExtendedBinding.bind(profile.page()!!.requireView()).privacyText.performClick()
        // Answers the next activity started for a result with RESULT_OK and an empty Intent, which
        // carries no account. Here activity is the base's property.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        // The error text is the app's generic error message string, looked for anywhere in the
        // window.
        waitFor("the page's error") { activity.getString(StringResourceIds.error_message) in texts(activity.window.decorView) }
        val form = profile.page()!!.requireView()
        // Goes by the ids as they stand: the email goes to confirmInput, and the password goes to
        // both repeatInput and phoneInput.
        form.findViewById<EditText>(AuthIds.confirmInput)!!.setText("new.fan@example.com")
        form.findViewById<EditText>(AuthIds.repeatInput)!!.setText("dynamo1927")
        form.findViewById<EditText>(AuthIds.phoneInput)!!.setText("dynamo1927")
        // The button becomes enabled only after the inputs are filled, so clicking earlier would
        // be ignored.
        waitFor("the sign-up button") { form.findViewById<View>(AuthIds.signUpButton)!!.isEnabled }
        form.findViewById<View>(AuthIds.signUpButton)!!.performClick()
        // the new account is unverified: the verification page sends the email (the sign-in stand-in verifies the
        // account as following its link would); the user leaves the app for the mail and comes back
        waitFor("the verification page") { profile.page() is ProfileEmailVerificationFragment }
        // it asks the user to follow the mailed link (it has no field for a code)
        val words = { texts(profile.page()!!.requireView()) }
        // The page's text is loaded asynchronously, so the test waits for it before checking for a
        // code field's words.
        waitFor("the page's words") { "Open the email and follow the link in it" in words() }
        // Fails if any text on the page mentions a code, which would mean it asks for one.
        assertTrue(words().toString(), words().none { "code" in it })
        // Takes the activity through pause, stop, restart and resume, as when the user leaves for
        // the mail app and comes back.
        controller!!.pause().stop().restart().resume()
        // After coming back, the container must reach the own profile, which means the verified
        // account got signed in.
        waitFor("the own profile") { profile.page() is ProfileMainFragment }
    }
}
