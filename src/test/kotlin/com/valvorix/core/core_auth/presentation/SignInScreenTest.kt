/*
 * Drives the auth screens inside a Robolectric FragmentActivity against a content server, with the
 * real AuthComponent built from the deps object in the companion. open publishes deps through
 * HostApp's dependency map and attaches a fragment. The sign-in and sign-up helpers type into its
 * fields and press its button, and tests then wait on the main thread for navigation calls,
 * visible views or view model state. Navigation is seen only through proxies that log method names
 * into one shared list; it is cleared before each test, and close() tears down every activity a
 * test opened.
 */
package com.valvorix.core.core_auth.presentation

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.fragment.app.FragmentActivity
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowFacebookAuthInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionProfileIdInteractor
import com.valvorix.common.common_bl.user.domain.AddPremiumForCurrentUserInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_auth.AuthIds
import com.valvorix.core.core_auth.di.AuthComponent
import com.valvorix.core.core_auth.di.AuthDependencies
import com.valvorix.core.core_auth.presentation.screen.AuthScreenSideEffect
import com.valvorix.core.core_auth.presentation.screen.email_verification.ProfileEmailVerificationFragment
import com.valvorix.core.core_auth.presentation.screen.email_verification.view_model.ProfileEmailVerificationViewModel
import com.valvorix.core.core_auth.presentation.screen.reset_password.ProfileResetPasswordFragment
import com.valvorix.core.core_auth.presentation.screen.sign_in.ProfileSignInFragment
import com.valvorix.core.core_auth.presentation.screen.sign_in.ProfileSignInViewModel
import com.valvorix.core.core_auth.presentation.screen.sign_up.ProfileSignUpFragment
import com.valvorix.core.core_auth.runWithMainLooper
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_navigation_api.inner.NavigationInnerApi
import com.valvorix.core.core_network.mapper.UserMapper
import com.valvorix.core.core_network.source.impl.AuthNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import contentserver.ContentServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.inject.Provider

/** The sign-in, sign-up, reset password and email verification screens as the app opens them: its fragment, the auth component and view model, the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInScreenTest.HostApp::class)
class SignInScreenTest {

    /**
     * Robolectric installs this as the Application. Its dependencies map stays empty until open
     * stores the AuthDependencies provider that the auth screens look up.
     */
    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    /** AuthComponent is built once per run, so the tests share what it was built from. */
    companion object {
    /**
     * Companion fields are built once per test class, so all tests share one server, client and
     * settings, as the once-built AuthComponent does.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    private val connection = serverClient(server.url(), utils)
    /**
     * Holds the method names called on the navigation proxies, in call order. It lives in the
     * companion, so clear() empties it before each test.
     */
    private val navigation = mutableListOf<String>()

    /**
     * Builds a java.lang.reflect.Proxy for the interface: every call appends the method name to
     * calls and returns null, so a method with a primitive return type throws NullPointerException
     * when called. Without a list, the names go to a fresh list that nothing reads, as for the
     * analytics tracker.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> stub(type: Class<T>, calls: MutableList<String> = mutableListOf()): T =
        Proxy.newProxyInstance(SignInScreenTest::class.java.classLoader, arrayOf(type)) { _, method, _ -> calls += method.name; null } as T

    /**
     * Supplies everything the auth component takes: the shared client, settings and app component
     * parts, a subscription profile lookup that always errs, a premium add that always succeeds
     * and a Facebook auth check that returns false.
     */
    private val deps = object : AuthDependencies {
        override fun context() = RuntimeEnvironment.getApplication()
        override fun coroutineDispatchers() = utils.dispatchers
        override fun mainDispatchers() = utils.mainDispatchers
        override fun userDataLocalSource() = settings.userSettings
        override fun userListSource() = AuthNetworkSourceImpl(connection.first, UserMapper())
        override fun resultHandler() = utils.resultHandler
        override fun authNotificationController() = utils.authNotification
        override fun getSubscriptionProfileIdInteractor() = object : GetSubscriptionProfileIdInteractor {
            override suspend fun execute(): Result2<String> = Result2.Error(IllegalStateException("unpaid"))
        }
        override fun addPremiumForCurrentUserInteractor() = object : AddPremiumForCurrentUserInteractor {
            override suspend fun execute(profileId: String): Result2<Unit> = Result2.Success(Unit)
        }
        override fun eventMediator() = utils.eventMediator
        // The router and the inner navigation API both log into navigation, so calls from either
        // show up in a single list. Each call builds a fresh proxy over that same list.
        override fun navigationRouter() = stub(NavigationRouter::class.java, navigation)
        override fun navigationInnerApi() = stub(NavigationInnerApi::class.java, navigation)
        override fun analyticsTracker() = stub(AnalyticsTracker::class.java)
        override fun checkShouldShowFacebookAuthInteractor() = object : CheckShouldShowFacebookAuthInteractor {
            override suspend fun execute(): Result2<Boolean> = Result2.Success(false)
        }
        override fun dateUtils() = utils.dateUtils
        override fun resourceManager() = utils.resourceManager
    }

    /**
     * JvmStatic makes this a static method of the test class, which JUnit needs for AfterClass. It
     * runs once after all the tests and disposes the header provider before stopping the server.
     */
    @JvmStatic
    @AfterClass
    fun stop() {
        connection.second.dispose()
        server.stop()
    }
    }

    /**
     * Per test instance, every activity that open builds is kept here so close() can pause, stop
     * and destroy it.
     */
    private val activities = mutableListOf<ActivityController<FragmentActivity>>()

    @Before
    fun clear() = navigation.clear()

    /** Closes the screens a test opened, so that none of them (an email verification screen waiting for the sign-in) acts in the next. */
    @After
    fun close() = activities.forEach { it.pause().stop().destroy() }


    /** Opens a screen the way the app does: its fragment, found dependencies and all. */
    private fun <F : Fragment> open(fragment: F): F {
        (RuntimeEnvironment.getApplication() as HostApp).dependencies = mapOf(AuthDependencies::class.java to Provider { deps })
        // The provider map set just above is in place before the activity exists, so the fragment
        // finds deps when it attaches. setup() drives the activity to resumed, and commitNow
        // attaches the fragment at once, so requireView works on return.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { activities += it }.get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Opens the sign-in screen the way the app does and types the credentials. */
    private fun signInWith(email: String, password: String): View {
        runWithMainLooper { AuthComponent.initialize(deps).authInteractor.logout() } // the settings core is shared by the tests of this run
        val root = open(ProfileSignInFragment.newInstance()).requireView()
        val signIn = root.findViewById<View>(AuthIds.signInButton)!!
        assertFalse(signIn.isEnabled) // nothing typed yet
        root.findViewById<EditText>(AuthIds.nameInput)!!.setText(email)
        root.findViewById<EditText>(AuthIds.passwordInput)!!.setText(password)
        // The button was disabled before typing and is awaited until it turns enabled with both
        // fields filled.
        waitForMain { signIn.isEnabled }
        signIn.performClick()
        return root
    }

    @Test
    fun theUserSignsInWithEmailAndPasswordAndTheScreenCloses() {
        signInWith("fan@example.com", "dynamo1927")

        waitForMain { "goBack" in navigation }
        // Waiting for the first goBack and then comparing the whole list also checks that no other
        // navigation call, such as a second goBack, was made.
        assertEquals(listOf("goBack"), navigation)
        assertTrue(runWithMainLooper { AuthComponent.INSTANCE.authInteractor.isAuthorized() })
        assertEquals("u1", runWithMainLooper { settings.userSettings.getUserId() })
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndKeepsTheScreen() {
        val root = signInWith("fan@example.com", "wrong")

        // On this screen the error is read from the view with id legalText, and the wait ends as
        // soon as that view is visible.
        val error = root.findViewById<View>(AuthIds.legalText)!!
        waitForMain { error.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(AuthIds.scrollView)!!.visibility) // loading has ended
        assertTrue(navigation.isEmpty())
        assertFalse(runWithMainLooper { AuthComponent.INSTANCE.authInteractor.isAuthorized() })
    }

    @Test
    fun signUpsBackButtonAndBackPressGoBack() {
        val fragment = open(ProfileSignUpFragment.newInstance())

        fragment.requireView().findViewById<View>(AuthIds.textLegal)!!.performClick() // the back caption (binding captionText)
        // handleBackPress returns true when the fragment handles back itself. Together with the
        // caption click above, that gives the two goBack calls the wait below counts.
        assertTrue(fragment.handleBackPress())

        waitForMain { navigation.size == 2 }
        assertEquals(listOf("goBack", "goBack"), navigation)
    }

    @Test
    fun aCanceledGoogleSignInShowsNoError() {
        // the user closes the Google chooser: no account comes back, so no token, and the result is canceled
        val signUp = open(ProfileSignUpFragment.newInstance())
        // The canceled result with no Intent is handed straight to the fragment.
        signUp.onActivityResult(123456776, Activity.RESULT_CANCELED, null)
        val error = RuntimeEnvironment.getApplication().getString(com.valvorix.common.common_strings.StringResourceIds.error_message)
        // This wait should run out, since the error text is not expected anywhere. The assertion
        // then checks the whole view tree from its root.
        waitForMain(50) { signUp.requireView().rootView.shows(error) }
        assertFalse(signUp.requireView().rootView.shows(error))

        // the sign-in screen's view model takes the same cancel
        val signIn = open(ProfileSignInFragment.newInstance()).factoryCreator.get().create(ProfileSignInViewModel::class.java, MutableCreationExtras())
        val effects = mutableListOf<AuthScreenSideEffect>()
        // With Dispatchers.Unconfined the collector starts inside launch itself, so it is
        // subscribed before googleAuth runs and no side effect is missed.
        CoroutineScope(Dispatchers.Unconfined).launch { signIn.container.sideEffectFlow.collect { effects += it } }
        signIn.googleAuth(null, canceled = true)
        waitForMain(50) { effects.isNotEmpty() }
        assertEquals(emptyList<AuthScreenSideEffect>(), effects)
    }

    /**
     * Walks the view tree depth first and returns true when any TextView, buttons and edit fields
     * included, has exactly this text. A match two ViewGroups down is found through two levels of
     * recursion.
     */
    private fun View.shows(text: String): Boolean =
        (this is TextView && this.text.toString() == text) ||
            (this is android.view.ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) })

    /** Opens the sign-up screen the way the app does and signs [email] up. */
    private fun signUp(email: String, password: String): View {
        val root = open(ProfileSignUpFragment.newInstance()).requireView()
        val submit = root.findViewById<View>(AuthIds.signUpButton)!!
        // On the sign-up screen, confirmInput takes the email, repeatInput the password and
        // phoneInput the repeated password. The repeat is typed first without its last character,
        // so a ten-character password is repeated as nine.
        root.findViewById<EditText>(AuthIds.confirmInput)!!.setText(email)
        root.findViewById<EditText>(AuthIds.repeatInput)!!.setText(password)
        root.findViewById<EditText>(AuthIds.phoneInput)!!.setText(password.dropLast(1))
        waitForMain { true }
        assertFalse(submit.isEnabled) // the repeated password differs
        root.findViewById<EditText>(AuthIds.phoneInput)!!.setText(password)
        // Typing the full password into phoneInput makes the two match, and the button is awaited
        // until it is enabled.
        waitForMain { submit.isEnabled }
        submit.performClick()
        return root
    }

    @Test
    fun signUpOpensTheEmailVerificationAndTheVerifiedAccountThenSignsIn() {
        // the sign-in service stand-in makes the account unverified, so the content server refuses it for now
        val email = "new.fan.${System.nanoTime()}@example.com" // the stand-in keeps its accounts while the process runs
        signUp(email, "dynamo1927")
        waitForMain(1000) { "showEmailVerificationScreen" in navigation }
        assertEquals(listOf("showEmailVerificationScreen"), navigation)
        // After sign-up the new account is not signed in; the only navigation is to the
        // verification screen.
        assertFalse(runWithMainLooper { AuthComponent.INSTANCE.authInteractor.isAuthorized() })

        // the verification screen sends the letter (the stand-in verifies the account as its link would); then the user signs in
        open(ProfileEmailVerificationFragment.newInstance(innerMode = false, email = email, requiredAuth = false))
        // Cleared so that the goBack wait below sees only the calls made by the sign-in that
        // follows.
        navigation.clear()
        signInWith(email, "dynamo1927")
        waitForMain(1000) { "goBack" in navigation }
        assertTrue("$navigation", "goBack" in navigation)
        assertTrue(runWithMainLooper { AuthComponent.INSTANCE.authInteractor.isAuthorized() })
        val id = runWithMainLooper { settings.userSettings.getUserId() }
        // Queries the server directly with the user id stored at sign-in. The result's text must
        // hold name= followed by the email's part before the at sign, so a local part new.fan.123
        // gives name=new.fan.123.
        assertTrue(server.execute("{ userQueries { get(input: { id: \"$id\" }) { name } } }", null, emptyMap(), null).toString().contains("name=" + email.substringBefore('@')))
    }

    @Test
    fun resetPasswordSucceedsForAnAccountOfThisDeviceAndShowsTheErrorForAnUnknownEmail() {
        val account = "reset.fan.${System.nanoTime()}@example.com"
        signUp(account, "dynamo1927")
        // Waiting for the verification screen makes sure the sign-up has finished on the server
        // before the reset asks about the account.
        waitForMain(1000) { "showEmailVerificationScreen" in navigation }
        // Each pair is an address and whether its reset should succeed: first the account just
        // signed up, then an address this test never signed up.
        for ((email, known) in listOf(account to true, "nobody@example.com" to false)) {
            val root = open(ProfileResetPasswordFragment.newInstance(isInnerMode = false, logoutOnSuccess = false)).requireView()
            val submit = root.findViewById<View>(AuthIds.submitButton)!!
            // An invalid address comes first, to check that submit stays disabled until a
            // well-formed email is typed.
            root.findViewById<EditText>(AuthIds.emailInput)!!.setText("not an email")
            waitForMain { true }
            assertFalse(submit.isEnabled)
            root.findViewById<EditText>(AuthIds.emailInput)!!.setText(email)
            waitForMain { submit.isEnabled }
            // The view with id subtitleText carries this screen's error, and it must be gone
            // before submitting.
            val error = root.findViewById<View>(AuthIds.subtitleText)!!
            assertEquals(View.GONE, error.visibility)
            submit.performClick()

            val sent = RuntimeEnvironment.getApplication().getString(com.valvorix.common.common_strings.StringResourceIds.resetPasswordSnackbarText)
            // The wait ends on whichever outcome appears first: the snackbar text anywhere under
            // the root view, or the error view turning visible.
            waitForMain(1000) { root.rootView.shows(sent) || error.visibility == View.VISIBLE }
            // With the email as the message, a known account must show the snackbar and keep the
            // error gone, and the unknown address the reverse.
            assertEquals(email, known, root.rootView.shows(sent))
            assertEquals(email, if (known) View.GONE else View.VISIBLE, error.visibility)
        }
    }

    @Test
    fun emailVerificationSendsTheLetterAndCountsDownToTheResend() {
        val fragment = open(ProfileEmailVerificationFragment.newInstance(innerMode = false, email = "new@example.com", requiredAuth = false))
        // Going through the fragment's ViewModelStore returns the instance already stored there
        // under the default key for this class, if the fragment made one, so its state can be
        // read.
        val viewModel = ViewModelProvider(fragment, fragment.factoryCreator.get())[ProfileEmailVerificationViewModel::class.java]

        // timeLeft is empty until the countdown starts. The pattern then accepts minutes 00 to 02
        // and seconds 00 to 59, so a value such as Time left: 01:59 passes.
        waitForMain { viewModel.container.stateFlow.value.timeLeft.isNotEmpty() }
        val left = viewModel.container.stateFlow.value.timeLeft
        assertTrue(left, left.matches(Regex("Time left: 0[0-2]:[0-5][0-9]")))

        assertTrue(fragment.handleBackPress())
        waitForMain { "goBack" in navigation }
        assertEquals(listOf("goBack"), navigation)
    }
}
