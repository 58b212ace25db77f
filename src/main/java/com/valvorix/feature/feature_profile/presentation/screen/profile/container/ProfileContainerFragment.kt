/*
 * Hosts the profile screen's nested fragments under a header with back, notification, settings,
 * logout, report and premium controls, and hands each user action to ProfileContainerViewModel.
 * onAttach builds the profile Dagger component from the application's dependency map and injects
 * the factories, and onDestroy releases it. Navigation goes through a Cicerone navigator over the
 * child fragment manager, attached to the view model only between onResume and onPause. The view
 * model's state sets which header icons show. Its side effects swap the notification icon or show
 * a complaint snackbar.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.container

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.material.snackbar.Snackbar
import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_resources.R as ResourcesR
import com.valvorix.common.common_strings.R as StringsR
import com.valvorix.common.common_ui.presentation.extensions.createReportMenu
import com.valvorix.common.common_ui.presentation.extensions.createShareMenu
import com.valvorix.common.common_ui.presentation.extensions.setVectorDrawable
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.core.core_auth.presentation.google.GoogleSignInHandler
import com.valvorix.core.core_auth.presentation.screen.email_verification.ProfileEmailVerificationFragment
import com.valvorix.core.core_auth.presentation.screen.reset_password.ProfileResetPasswordFragment
import com.valvorix.core.core_auth.presentation.screen.sign_in.ProfileSignInFragment
import com.valvorix.core.core_auth.presentation.screen.sign_up.ProfileSignUpFragment
import com.valvorix.feature.feature_profile.R
import com.valvorix.feature.feature_profile.databinding.FragmentProfileContainerBinding
import com.valvorix.feature.feature_profile.di.ProfileComponentHolder
import com.valvorix.feature.feature_profile.di.ProfileDependencies
import com.valvorix.feature.feature_profile.presentation.screen.profile.container.state.ProfileContainerEffect
import com.valvorix.feature.feature_profile.presentation.screen.profile.container.state.ProfileContainerState
import com.valvorix.feature.feature_profile.presentation.screen.profile.container.view_model.ProfileContainerViewModel
import com.valvorix.module_injector.BaseDependencies
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Back presses reach this fragment through BackPressHandler, and activity results are passed on to
 * its auth child fragments.
 */
class ProfileContainerFragment : Fragment(R.layout.fragment_profile_container), BackPressHandler {

    /**
     * Lazy, so the factory is not created until viewModels first needs it, which is after
     * injection in onAttach.
     */
    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var googleAuthServices: Lazy<GoogleSignInHandler>

    private val viewBinding by viewBinding(FragmentProfileContainerBinding::bind)
    private val viewModelLazy: ProfileContainerViewModel by viewModels { createViewModelFactory() }
    private val navigatorLazy: Navigator by lazy { createNavigator() }
    /**
     * Holds whichever report menu was shown last. It is replaced when the second menu opens and
     * dropped in onDestroyView.
     */
    private var reportPopup: PopupMenu? = null

    /**
     * Defaults to false when there are no arguments. Fragments built through create default to
     * true.
     */
    private val isInStack: Boolean
        get() = this.arguments?.getBoolean("in_stack") ?: false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dependencies are looked up from the host activity's application context, so attaching
        // without a live activity fails right away.
        val hostActivity: Context = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for ${ProfileDependencies::class.java} $this",
            )
        // The application must implement DaggerComponentProvider and map ProfileDependencies to a
        // Provider. Any other shape ends in the IllegalStateException below.
        val dependenciesProvider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(ProfileDependencies::class.java) as? Provider<*>
        val dependencies = dependenciesProvider?.get() as BaseDependencies?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${ProfileDependencies::class.java} $hostActivity",
            )
        // The holder has to be initialised before get() can inject this fragment, so the order of
        // these two calls matters.
        ProfileComponentHolder.init(dependencies as ProfileDependencies)
        ProfileComponentHolder.getComponent().inject(this)
    }

    override fun onDestroy() {
        ProfileComponentHolder.release()
        super.onDestroy()
    }

    override fun onPause() {
        // The navigator is detached while paused, so the view model holds no reference to a
        // fragment manager that is not in the foreground.
        viewModelLazy.removeNavigator()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModelLazy.loadUnreadDiscussionsCount()
        // The navigator is built once per fragment instance and attached again on every resume.
        // The unread count is refreshed on each resume as well.
        viewModelLazy.setNavigator(navigatorLazy)
    }

    override fun onDestroyView() {
        reportPopup = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before observing so that an email-verification child left on top, for example after
        // recreation, resets the view model before any state is rendered.
        handleEmailVerificationFragment()
        updateBackButton()
        setupClickListeners()
        viewModelLazy.observe(viewLifecycleOwner, ::render, ::sideEffect)
        // Child fragments can already exist here, for example when they were restored from saved
        // state. The flag lets the view model know whether the container is still empty.
        viewModelLazy.onViewReady(
            hasNestedFragment = childFragmentManager.fragments.isNotEmpty(),
        )
    }

    /**
     * Always returns true, so the back press is consumed here and the view model decides where to
     * go.
     */
    override fun handleBackPress(): Boolean {
        viewModelLazy.navigateBack()
        return true
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first added sign-in, sign-up or reset-password child gets the result. Any other
        // child fragment never sees it.
        val profileFragment =
            childFragmentManager.fragments.firstOrNull {
                (it is ProfileSignInFragment || it is ProfileSignUpFragment || it is ProfileResetPasswordFragment) && it.isAdded
            }
        profileFragment?.onActivityResult(requestCode, resultCode, data)
    }

    private fun createNavigator(): ProfileContainerNavigator {
        return ProfileContainerNavigator(requireActivity(), childFragmentManager, R.id.profile_fragment_container)
    }

    private fun setupClickListeners() {
        with(viewBinding) {
            // Each click disables the button for 500 ms. A detach listener removes the pending
            // re-enable and enables the button at once, so it does not run once the view is
            // detached and a view attached again is not left disabled.
            header.premiumBtn.setOnClickListener { view ->
                viewModelLazy.onPremiumBtnClick()
                // Blocks repeated clicks for a short time
                view.isEnabled = false
                val enableView = object : Runnable, View.OnAttachStateChangeListener {
                    override fun run() {
                        view.isEnabled = true
                        view.removeOnAttachStateChangeListener(this)
                    }

                    override fun onViewAttachedToWindow(v: View) = Unit

                    override fun onViewDetachedFromWindow(v: View) {
                        v.removeCallbacks(this)
                        run()
                    }
                }
                view.postDelayed(enableView, 500L)
                view.addOnAttachStateChangeListener(enableView)
            }
            back.setOnClickListener(::onBackClick)
            ivNotification.setOnClickListener(::onNotificationClick)
            ivSettings.setOnClickListener(::onSettingsClick)
            ivLogout.setOnClickListener(::onLogoutClick)
            // The report flow has two steps: an action menu, and then a menu of reasons whose
            // choice is sent to the view model.
            ivReport.setOnClickListener { onReportClick(this, it) }
        }
    }

    private fun onReportClick(binding: FragmentProfileContainerBinding, view: View) {
        // The view parameter is not used. The menu is anchored to the report icon through the
        // binding.
        reportPopup = requireContext().createReportMenu(binding.ivReport) { onReportOptionSelected(binding) }
    }

    private fun onReportOptionSelected(binding: FragmentProfileContainerBinding) {
        viewModelLazy.onReportOptionClick()
        // reportPopup now points to the reasons menu instead of the action menu.
        reportPopup = requireContext().createShareMenu(binding.ivReport) { onReportReasonSelected(it) }
    }

    private fun onReportReasonSelected(reason: String) {
        viewModelLazy.report(reason)
    }

    private fun onBackClick(view: View) {
        viewModelLazy.navigateBack()
    }

    private fun onNotificationClick(view: View) {
        viewModelLazy.navigateToNotifications()
    }

    private fun onSettingsClick(view: View) {
        viewModelLazy.navigateToSettings()
    }

    /**
     * Google sign-out happens first and then the view model logs out. Both run on every click.
     */
    private fun onLogoutClick(view: View) {
        googleAuthServices.get().signOut()
        viewModelLazy.logout()
    }

    private fun handleEmailVerificationFragment() {
        // Only the topmost child fragment is checked.
        if (childFragmentManager.fragments.lastOrNull() is ProfileEmailVerificationFragment) {
            viewModelLazy.resetIfEmailVerification()
        }
    }

    private fun updateBackButton() {
        // The back arrow is shown only for an instance pushed onto a stack. The root instance has
        // nothing to go back to.
        if (isInStack) {
            viewBinding.back.visibility = View.VISIBLE
        } else {
            viewBinding.back.visibility = View.GONE
        }
    }

    private fun showComplaintSnackbar(sideEffect: ProfileContainerEffect) {
        // A report with status OPEN, APPROVED or DECLINED gets its own message. Any other status,
        // and the Idle effect, gets the default text.
        Snackbar.make(
            viewBinding.root,
            getString(
                when {
                    sideEffect is ProfileContainerEffect.ShowReportSuccessful && sideEffect.status == ComplaintStatus.OPEN -> StringsR.string.complaint_status_open
                    sideEffect is ProfileContainerEffect.ShowReportSuccessful && sideEffect.status == ComplaintStatus.APPROVED -> StringsR.string.complaint_status_approved
                    sideEffect is ProfileContainerEffect.ShowReportSuccessful && sideEffect.status == ComplaintStatus.DECLINED -> StringsR.string.complaint_status_declined
                    else -> StringsR.string.complaint_status_default
                },
            ),
            Snackbar.LENGTH_SHORT,
        ).show()
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactory.get()
    }

    /**
     * The icons follow the state flags. The premium container also needs the fragment not to be in
     * a stack, so a pushed profile never shows it even when showPremiumButton is true.
     */
    private fun render(state: ProfileContainerState) {
        with(viewBinding) {
            ivLogout.setVisibilityState(state.logoutIcon)
            ivNotification.setVisibilityState(state.notificationsTab)
            ivSettings.setVisibilityState(state.settingsIcon)
            ivReport.setVisibilityState(state.reportIcon)
            premiumContainer.visibility = if (!isInStack && state.showPremiumButton) View.VISIBLE else View.GONE
        }
    }

    /**
     * The when is exhaustive over the three side effects. Idle also shows a snackbar, and it
     * carries the default complaint text.
     */
    private fun sideEffect(sideEffect: ProfileContainerEffect) {
        when (sideEffect) {
            is ProfileContainerEffect.ShowBooleanState -> updateNotificationIcon(sideEffect.value)
            is ProfileContainerEffect.ShowReportSuccessful -> showComplaintSnackbar(sideEffect)
            ProfileContainerEffect.Idle -> showComplaintSnackbar(sideEffect)
        }
    }

    /**
     * true shows the unread variant of the bell, and false shows the plain one.
     */
    private fun updateNotificationIcon(unreadDiscussions: Boolean) {
        viewBinding.ivNotification.setVectorDrawable(
            if (unreadDiscussions) {
                ResourcesR.drawable.ic_notifications_unread
            } else {
                ResourcesR.drawable.ic_notifications
            },
        )
    }

    /**
     * Uses the same enter and exit animations for forward and pop transitions. The screen and both
     * fragments are ignored.
     */
    private class ProfileContainerNavigator(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        containerId: Int,
    ) : AppNavigator(activity, containerId, fragmentManager) {
        override fun setupFragmentTransaction(
            screen: FragmentScreen,
            fragmentTransaction: FragmentTransaction,
            currentFragment: Fragment?,
            nextFragment: Fragment,
        ) {
            fragmentTransaction.setCustomAnimations(
                ResourcesR.anim.enter_anim,
                ResourcesR.anim.exit_anim,
                ResourcesR.anim.enter_anim,
                ResourcesR.anim.exit_anim,
            )
        }
    }

    companion object Factory {

        /**
         * Puts the user id and the stack flag into the arguments bundle. The user id defaults to
         * an empty string and inStack defaults to true.
         */
        fun create(
            userId: String = "",
            inStack: Boolean = true,
        ): ProfileContainerFragment {
            return ProfileContainerFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_profile_user_id", userId)
                    putBoolean("in_stack", inStack)
                }
            }
        }
    }
}
