/*
 * Drives a profile settings screen. On attach it gets its dependencies through Dagger, then binds
 * click listeners that pass user actions to ProfileSettingsViewModel and redraws its views from
 * each state the view model emits. One-off events from the view model arrive as side effects and
 * open dialogs, snackbars, the store page or a support email. On Android 13 and later the
 * notification toggles first go through a permission check: the action is stored in
 * pendingPermissionAction before the request, so the launcher callback can run it once the user
 * grants access. currentDialog holds one tracked dialog at a time, which a new dialog replaces and
 * onDestroyView dismisses.
 */
package com.valvorix.feature.feature_profile.presentation.screen.settings

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_models.domain.settings.SupportInfo
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionSettingsVariantType
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.databinding.ThreeTextBinding
import com.valvorix.common.common_ui.presentation.extensions.domain.createSingleButtonDialog
import com.valvorix.common.common_ui.presentation.extensions.domain.createTwoButtonDialog
import com.valvorix.common.common_ui.presentation.extensions.getColorCompat
import com.valvorix.common.common_ui.presentation.extensions.getAppName
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_utils.app_mode.AppColorSchemeSwitcher
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.detectiton.dark_mode.DarkModeDetector
import com.valvorix.common.common_utils.intent.EmailIntentHelper
import com.valvorix.common.common_utils.intent.StoreNavigator
import com.valvorix.feature.feature_profile.ProfileLayouts
import com.valvorix.feature.feature_profile.databinding.FragmentProfileSettingsBinding
import com.valvorix.feature.feature_profile.di.ProfileComponentHolder
import com.valvorix.feature.feature_profile.di.ProfileDependencies
import com.valvorix.feature.feature_profile.domain.model.ProfileSettings
import com.valvorix.feature.feature_profile.presentation.screen.settings.ui_control.ColoredDescriptionBuilder
import com.valvorix.feature.feature_profile.presentation.screen.settings.ui_control.HiddenSettingRequestUIController
import com.valvorix.feature.feature_profile.presentation.screen.settings.view_model.ProfileSettingsViewModel
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Implements BackPressHandler so the host can send back presses to handleBackPress, which leaves
 * navigation to the view model.
 */
class ProfileSettingsFragment : Fragment(ProfileLayouts.layout_id), BackPressHandler {

    /**
     * The viewBinding delegate binds to the fragment's view, so this may only be read while the
     * view exists, between onViewCreated and onDestroyView.
     */
    private val binding by viewBinding(FragmentProfileSettingsBinding::bind)

    /**
     * Created in registerPermissionLauncher and set to null after unregistering in onDestroyView,
     * so every use goes through a safe call.
     */
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    /**
     * Each notification row tap overwrites this before the permission check, so a grant runs the
     * action of the row tapped most recently.
     */
    private var pendingPermissionAction: (() -> Unit)? = null

    /**
     * Filled by the inject call in onAttach, like the other lateinit fields here; reading any of
     * them before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var hiddenSettingRequestUIController: HiddenSettingRequestUIController

    /**
     * When isDetected returns true, setupDarkModeVisibility hides the dark-mode row and its
     * separator.
     */
    @Inject
    lateinit var forcedIncompatibleDarkModeDetector: DarkModeDetector

    @Inject
    lateinit var appTypeHolder: AppTypeHolder

    /**
     * Wrapped in Lazy, so the factory is only resolved when the view model is first read, which
     * happens after onAttach has run the injection.
     */
    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    /**
     * The view model is scoped to this fragment and first created by the observe call in
     * onViewCreated.
     */
    private val viewModel by viewModels<ProfileSettingsViewModel> {
        viewModelFactory.get()
    }

    /**
     * Only the loading dialog and the social notification dialog are stored here; showing either
     * one dismisses the dialog stored before it.
     */
    private var currentDialog: Dialog? = null

    companion object {

        /**
         * Takes no arguments, so the fragment needs no Bundle to start.
         */
        fun newInstance(): ProfileSettingsFragment {
            return ProfileSettingsFragment()
        }
    }

    /**
     * Visibility, the launcher and the listeners are set up before observe, so the first emitted
     * state finds every listener already bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.statusBarColor = requireContext().getColorCompat(ColorIds.status_bar)
        setupDarkModeVisibility()
        registerPermissionLauncher()
        setListeners()
        initHiddenSettingsListener()
        viewModel.observe(
            viewLifecycleOwner,
            state = ::render,
            sideEffect = ::sideEffect
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails before any dependency lookup if the fragment is not attached to an activity.
        val activity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for " +
                    "${ProfileDependencies::class.java} " +
                    "$this"
        )
        // The lookup needs three things: the application object must implement
        // DaggerComponentProvider, its dependencies map must have an entry keyed by
        // ProfileDependencies, and that entry's get() must return a value; if any step gives null,
        // the result is null.
        val dependencies = (activity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(ProfileDependencies::class.java)
            ?.let { (it as? Provider<*>)?.get() }
        if (dependencies != null) {
            ProfileComponentHolder.init(
                dependencies = dependencies as ProfileDependencies
            )
            // Dependencies must be set on the holder before component() is called, because the
            // component that injects this fragment is built from them.
            ProfileComponentHolder.getComponent().inject(profileSettingsFragment = this)
            return
        }
        // Reached when the application is not a DaggerComponentProvider or holds no
        // ProfileDependencies entry.
        throw IllegalStateException(
            "Can not find component dependencies for " +
                    "${ProfileDependencies::class.java} " +
                    "$activity"
        )
    }

    override fun onDestroyView() {
        // Dismissing here keeps a tracked dialog from staying attached to the window after the
        // view is gone.
        currentDialog?.dismiss()
        currentDialog = null
        permissionLauncher?.unregister()
        permissionLauncher = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.profileSettingsScreenShown()
    }

    override fun onDestroy() {
        // Released in onDestroy rather than onDestroyView, so the component outlives view
        // recreation and is only dropped with the fragment.
        ProfileComponentHolder.release()
        super.onDestroy()
    }

    private fun registerPermissionLauncher() {
        // A denial does nothing; only a grant runs the stored pending action.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                pendingPermissionAction?.invoke()
            }
        }
    }

    private fun setupDarkModeVisibility() {
        binding.llDarkMode.setVisibilityState(
            isVisible = !forcedIncompatibleDarkModeDetector.isDarkMode
        )
        // Reads llDarkMode.isVisible after the call above, so the separator matches whatever state
        // setVisibilityState left on the row.
        binding.bottomLlDarkModeSeparator.setVisibilityState(
            isVisible = binding.llDarkMode.isVisible
        )
    }

    private fun initHiddenSettingsListener() {
        // The header view and viewLifecycleOwner are passed together, so the attachment follows
        // the view's lifecycle rather than the fragment's.
        hiddenSettingRequestUIController.setupTouchListener(
            watchingView = binding.tvSettingsHeaderOther,
            lifecycleOwner = viewLifecycleOwner,
        ) {
            viewModel.hiddenSettingsRequested()
        }
    }

    private fun sideEffect(sideEffect: ProfileSettingsAction) {
        when (sideEffect) {
            ProfileSettingsAction.ShowRateApp -> {
                StoreNavigator.rateApp(requireActivity())
            }

            ProfileSettingsAction.ShowNotificationsPrompt -> {
                showSnackbarMessage()
            }

            ProfileSettingsAction.ShowError, ProfileSettingsAction.AccountDeleted -> {
                currentDialog?.dismiss()
                showGenericSnackbar()
            }

            ProfileSettingsAction.AccountDeletionStarted -> {
                showLoadingDialog()
            }

            ProfileSettingsAction.ShowSocialNotificationsDescription -> {
                showSocialNotificationDescription()
            }

            is ProfileSettingsAction.OpenSupportEmail -> {
                sendSupportEmail(sideEffect.supportInfo)
            }
        }
    }

    /**
     * Each state redraws all four sections from scratch, and each section writes only its own
     * views.
     */
    private fun render(settingsScreenState: ProfileSettingsState) {
        renderSubscription(settingsScreenState = settingsScreenState)
        renderDeleteAccount(state = settingsScreenState)
        renderLanguage(appLanguageValue = settingsScreenState.selectedLanguage)
        renderSettings(settings = settingsScreenState.settings)
    }

    private fun renderLanguage(appLanguageValue: LanguageValue?) {
        // A null language hides the row, its line and its header, and the early return below
        // leaves the value views unchanged.
        binding.llLanguage.isVisible = appLanguageValue != null
        binding.llLanguageLine.isVisible = appLanguageValue != null
        binding.tvSettingsHeaderLanguage.isGone = appLanguageValue == null
        appLanguageValue ?: return
        binding.statValue3.text = appLanguageValue.countryCode
        // For example, LanguageValue.RU puts its country code in statValue3 and the text of
        // StringResourceIds.ru in statValue2.
        binding.statValue2.text = getString(
            when (appLanguageValue) {
                LanguageValue.BE -> StringResourceIds.be
                LanguageValue.RU -> StringResourceIds.ru
                LanguageValue.UK -> StringResourceIds.uk
                LanguageValue.EN -> StringResourceIds.en
                LanguageValue.DE -> StringResourceIds.de
                LanguageValue.ES -> StringResourceIds.es
                LanguageValue.FR -> StringResourceIds.fr
                LanguageValue.IT -> StringResourceIds.it
                LanguageValue.AR -> StringResourceIds.ar
            }
        )
    }

    private fun setListeners() {
        with(binding) {
            coverImage.setOnClickListener { viewModel.exitScreen() }
            actionButton.setOnClickListener { viewModel.onSubscriptionBannerClick() }
            sixthRow.setOnClickListener { viewModel.rateApp() }
            fourthRow.setOnClickListener {
                // Stored before the check, so when the system permission prompt is shown and
                // granted, the callback calls the same view model method the lambda below would
                // call directly.
                pendingPermissionAction = viewModel::newsNotifications
                withNotificationPermission { viewModel.newsNotifications() }
            }
            thirdRow.setOnClickListener {
                pendingPermissionAction = viewModel::matchEventsNotifications
                withNotificationPermission { viewModel.matchEventsNotifications() }
            }
            fifthRow.setOnClickListener {
                pendingPermissionAction = viewModel::socialNotifications
                withNotificationPermission { viewModel.socialNotifications() }
            }
            llDarkMode.setOnClickListener {
                // Masks uiMode down to its night bits; the value UI_MODE_NIGHT_UNDEFINED matches
                // neither branch, so the tap then does nothing.
                val nightModeFlags = requireContext().resources.configuration.uiMode and
                        Configuration.UI_MODE_NIGHT_MASK
                when (nightModeFlags) {
                    // Flips the current mode: a light configuration (NIGHT_NO) asks for dark mode,
                    // and a dark one (NIGHT_YES) asks for light. The host activity must implement
                    // AppColorSchemeSwitcher, or the cast throws ClassCastException.
                    Configuration.UI_MODE_NIGHT_NO -> {
                        viewModel.setDarkMode(darkModeSelected = true)
                        (requireActivity() as AppColorSchemeSwitcher).setAppMode(true)
                    }
                    Configuration.UI_MODE_NIGHT_YES -> {
                        viewModel.setDarkMode(darkModeSelected = false)
                        (requireActivity() as AppColorSchemeSwitcher).setAppMode(false)
                    }
                }
            }
            statValue4.setOnClickListener { viewModel.onSubscriptionMenuClick() }
            statValue5.setOnClickListener { viewModel.onRulesClick() }
            // Opens its dialog directly, without going through the view model.
            statValue1.setOnClickListener { showCustomDialog() }
            llLanguage.setOnClickListener { viewModel.showSelectLanguage() }
            // The button stays disabled for 500 ms to ignore repeated taps
            deleteAccount.setOnClickListener { button ->
                showDeleteAccountDialog()
                // For example, a second tap 200 ms after the first finds the button disabled and
                // does nothing; after 500 ms the runnable enables it again.
                button.isEnabled = false
                val r = Runnable { button.isEnabled = true }
                button.postDelayed(r, 500)
                // If the button is already detached, the pending re-enable is cancelled at once.
                // Otherwise a listener cancels it if the button detaches before the 500 ms pass.
                if (!button.isAttachedToWindow) {
                    button.removeCallbacks(r)
                } else {
                    button.addOnAttachStateChangeListener(
                        object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {}
                            override fun onViewDetachedFromWindow(v: View) {
                                // The listener removes itself on the first detach, so each tap
                                // adds a listener that fires at most once.
                                button.removeOnAttachStateChangeListener(this)
                                button.removeCallbacks(r)
                            }
                        }
                    )
                }
            }

            // Uses the same 500 ms disable-and-cancel pattern as deleteAccount, to ignore repeated
            // taps on the support button.
            writeToSupport.setOnClickListener { button ->
                viewModel.onWriteToSupportClick()
                button.isEnabled = false
                val r = Runnable { button.isEnabled = true }
                button.postDelayed(r, 500)
                if (!button.isAttachedToWindow) {
                    button.removeCallbacks(r)
                } else {
                    button.addOnAttachStateChangeListener(
                        object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {}
                            override fun onViewDetachedFromWindow(v: View) {
                                button.removeOnAttachStateChangeListener(this)
                                button.removeCallbacks(r)
                            }
                        }
                    )
                }
            }
        }
        viewModel.observe(
            viewLifecycleOwner,
            state = ::render,
            sideEffect = ::sideEffect
        )
    }

    private fun renderDeleteAccount(state: ProfileSettingsState) {
        // The item and its bottom separator share one flag, so they are always shown or hidden
        // together.
        binding.deleteAccount.isVisible = state.isDeleteAccountItemVisible
        binding.accountDeleteBottomSeparator.isVisible = state.isDeleteAccountItemVisible
    }

    private fun renderSubscription(settingsScreenState: ProfileSettingsState) {
        // An empty description gives an empty string without calling ColoredDescriptionBuilder, so
        // nameText is cleared.
        val descriptionText = if (settingsScreenState.subscriptionDescription.isNotEmpty()) {
            ColoredDescriptionBuilder.buildColoredDescription(
                context = requireContext(),
                description = settingsScreenState.subscriptionDescription
            )
        } else {
            ""
        }
        binding.tvSubscriptionSettings.setVisibilityState(
            isVisible = settingsScreenState.isSubscriptionSettingsVisible
        )
        binding.vSubscriptionSettings.setVisibilityState(
            isVisible = settingsScreenState.isSubscriptionSettingsVisible
        )
        // This listener is set again on every render. A tap opens the store's subscription
        // management regardless of the state that drew the view.
        binding.tvSubscriptionSettings.setOnClickListener {
            StoreNavigator.manageSubscriptions(requireContext())
        }
        // Only the matching container is shown for BANNER or MENU; any other variant type hides
        // both.
        binding.subscriptionBanner.setVisibilityState(
            isVisible = settingsScreenState.subscriptionVariantType == SubscriptionSettingsVariantType.BANNER,
        )
        binding.subscriptionMenu.setVisibilityState(
            isVisible = settingsScreenState.subscriptionVariantType == SubscriptionSettingsVariantType.MENU,
        )
        // The same title goes to both containers' text views, since only one container is visible
        // at a time.
        binding.countText.text = settingsScreenState.subscriptionTitle
        binding.statusText.text = settingsScreenState.subscriptionTitle
        binding.nameText.text = descriptionText
    }

    private fun renderSettings(settings: ProfileSettings) {
        // Each switch is set from the state on every render, so it shows the stored settings
        // rather than the user's last tap.
        binding.darkModeSwitch.isChecked = settings.isDarkModeEnabled
        binding.privacySwitch.isChecked = settings.isSocialNotificationsOn
        binding.autoplaySwitch.isChecked = settings.isMatchEventsOn
        binding.notificationsSwitch.isChecked = settings.isNewsNotificationsOn
    }

    private fun showCustomDialog() {
        // The dialog is inflated from ThreeTextBinding and shown at once; it is not stored in
        // currentDialog.
        val dialogBinding = ThreeTextBinding.inflate(LayoutInflater.from(requireContext()))
        val view = dialogBinding.root
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(view)
        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun showLoadingDialog() {
        // Dismisses whatever dialog is tracked, so only one loading or notification dialog is open
        // at a time.
        currentDialog?.dismiss()
        currentDialog = Dialog(requireContext()).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
        }
        currentDialog?.show()
    }

    private fun showDeleteAccountDialog() {
        // Account deletion runs only through the positive button; cancel, or a tap outside the
        // dialog (it is cancelable), does nothing.
        requireContext().createTwoButtonDialog(
            title = getString(StringResourceIds.delete_account_title),
            text = getString(StringResourceIds.delete_account_message),
            positiveAnswerText = getString(StringResourceIds.delete_account_confirm),
            negativeAnswerText = getString(StringResourceIds.cancel),
            positiveAnswerListener = { viewModel.deleteAccount() },
            cancelable = true,
        ).show()
    }

    private fun showSocialNotificationDescription() {
        currentDialog?.dismiss()
        // The close button calls setShowSocialNotificationsDescription on the view model, which
        // handles what happens when the dialog is closed.
        currentDialog = requireContext().createSingleButtonDialog(
            title = getString(StringResourceIds.social_notifications_title),
            text = getString(StringResourceIds.social_notifications_description),
            answerListener = { viewModel.setShowSocialNotificationsDescription(false) },
        )
        currentDialog?.show()
    }

    private fun showSnackbarMessage() {
        // Anchored to the fragment's root view, unlike showGenericSnackbar, which uses the
        // activity's decor view.
        Snackbar.make(
            /* view = */
            binding.root,
            /* textId = */
            StringResourceIds.settings_snackbar_message,
            /* duration = */
            Snackbar.LENGTH_LONG,
        ).show()
    }

    private fun showGenericSnackbar() {
        // Anchored to the window's decor view, so the snackbar is not tied to this fragment's
        // layout.
        Snackbar.make(
            /* view = */
            requireActivity().window.decorView,
            /* textId = */
            StringResourceIds.settings_global_snackbar_message,
            /* duration = */
            Snackbar.LENGTH_LONG,
        ).show()
    }

    private fun withNotificationPermission(enabledToggle: () -> Unit) {
        // Before Android 13 (API 33) POST_NOTIFICATIONS is not a runtime permission, so the toggle
        // runs at once; for example, on API 32 no check is made.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
            enabledToggle()
            return
        }

        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED -> {
                enabledToggle()
            }

            // After an earlier denial the system asks for a rationale, and the user is sent to
            // system settings instead; in this branch the pending action does not run.
            shouldShowRequestPermissionRationale(
                Manifest.permission.POST_NOTIFICATIONS
            ) -> {
                showPermissionRationale()
            }

            else -> {
                // The safe call makes this a no-op if the launcher has been cleared in
                // onDestroyView.
                permissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private fun showPermissionRationale() {
        requireContext().createTwoButtonDialog(
            title = getString(StringResourceIds.notification_permission_title).format(
                requireContext().getAppName()
            ),
            text = getString(StringResourceIds.notification_permission_message),
            positiveAnswerText = getString(StringResourceIds.open_settings),
            negativeAnswerText = getString(StringResourceIds.permission_dialog_cancel),
            positiveAnswerListener = {
                openAppNotificationSettings()
            },
            cancelable = true,
        ).show()
    }

    private fun openAppNotificationSettings() {
        // A package: URI with this app's package name opens the system details screen for this
        // app, where notifications can be turned on.
        val intent = Intent()
            .setData(
                Uri.fromParts("package", requireActivity().packageName, null)
            )
            .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        startActivity(intent)
    }

    private fun sendSupportEmail(supportInfo: SupportInfo) {
        // All support details come from the side effect's SupportInfo, and building the email is
        // left to EmailIntentHelper.
        EmailIntentHelper
            .openSupportEmail(
                context = requireContext(),
                supportInfo = supportInfo,
            )
    }

    override fun handleBackPress(): Boolean {
        viewModel.exitScreen()
        // Always returns true, so the back press is treated as handled here and the host takes no
        // default back action.
        return true
    }
}
