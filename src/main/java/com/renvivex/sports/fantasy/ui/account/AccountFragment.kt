/*
 * Builds the account screen: a header row that switches between a log in or sign up prompt and the
 * current user, plus settings, help, legal and privacy rows and a version footer. onCreate
 * registers the tracker, onCreateView inflates the binding and applies insets, and onViewCreated
 * attaches every click listener once before observing the activity-scoped lobby model. Each model
 * emission only toggles visibility and header text, so listeners are never attached twice. Choices
 * made in dialogs are written back through LobbyViewModel, and the matching row description is
 * then refreshed from it.
 */
package com.renvivex.sports.fantasy.ui.account

import androidx.fragment.app.Fragment
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.BuildConfig
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentAccountBinding
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.ui.lobby.LobbyUiModel
import com.renvivex.sports.fantasy.ui.lobby.LobbyViewModel
import com.renvivex.sports.fantasy.util.AccountTrackingSpec
import com.renvivex.sports.fantasy.util.CaliforniaNoticeTrackingSpec
import com.renvivex.sports.fantasy.util.DefaultHomeScreenTrackingSpec
import com.renvivex.sports.fantasy.util.PrivacyPolicyTrackingSpec
import com.renvivex.sports.fantasy.util.PrivacyUtil
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TermsOfServiceTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.areNotificationsEnabled
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.util.showGoToNotificationSettingsDialog
import com.renvivex.sports.fantasy.util.showNotificationsUnder18Dialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt injects fantasySharedPref into this fragment before onCreate runs, so the field can be read
 * from onCreate onward.
 */
@AndroidEntryPoint(Fragment::class)
class AccountFragment : Hilt_AccountFragment() {

    /**
     * activityViewModels scopes the view model to the host activity, so this screen reads the same
     * lobby state as the other fragments in that activity.
     */
    private val lobbyViewModel by activityViewModels<LobbyViewModel>()

    /**
     * The binding exists only between onCreateView and onDestroyView; it is cleared in
     * onDestroyView.
     */
    private var _binding: FragmentAccountBinding? = null
    /**
     * Throws a NullPointerException if used while no view exists.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var fantasySharedPref: FantasySharedPref

    /**
     * The lambda reads fantasySharedPref only when it is invoked, so building the tracker during
     * construction does not touch the lateinit field before injection.
     */
    private val tracker = TrackingHandler(this, getTrackingSpec = {
        AccountTrackingSpec(fantasySharedPref)
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here lets the tracker follow this fragment's lifecycle events from creation
        // on.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAccountBinding.inflate(inflater, container, false)
        setupToolbar()
        // The app bar is padded for the status bar and the content for the navigation bar, so
        // neither sits under a system bar.
        binding.appbar.addPaddingForStatusBar()
        binding.content.addPaddingForNavigation()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            // The toolbar's navigation icon pops this screen off the back stack.
            navigationClickListener = {
                findNavController().popBackStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These calls attach listeners and set initial text once per view; the observer below only
        // changes visibility and header text.
        setupLogInOrSignUp()
        setupMySettings()
        setupHelpCenter()
        setupAbout()
        setupFooter()

        // Runs on every emission while the view is at least started, including the current value
        // if one is already held.
        lobbyViewModel.lobbyUiModelLD.observe(viewLifecycleOwner) {
            if (it.isUserLoggedIn) {
                setupLoggedInState(it)
            } else {
                setupLoggedOutState()
            }

            updatePrivacyChoicesVisibility()  // won't show when user under 18
        }

        findNavController().run {
            // Another destination can set this key in this entry's saved state; the observer only
            // removes it again, so the flag does not stay stored for later returns.
            currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
                "key_login_successful"
            )?.observe(viewLifecycleOwner) {
                currentBackStackEntry?.savedStateHandle?.remove<Boolean>("key_login_successful")
            }
        }
    }

    /**
     * A logged-out user sees only the prompt; the user row and the team-dependent rows are hidden.
     */
    private fun setupLoggedOutState() {
        binding.run {
            loginOrSignup.isVisible = true
            loggedInUser.isGone = true
            notifications.isGone = true
            defaultHomepage.isGone = true
        }
    }

    private fun setupLoggedInState(lobbyUiModel: LobbyUiModel) {
        binding.run {
            loginOrSignup.isGone = true
            loggedInUser.isVisible = true

            // Title falls back from full name to screen name, user id, then email, skipping empty
            // values; e.g. an empty name, empty screen name and id "u42" give "u42", and all empty
            // or null give null.
            val titleText = lobbyViewModel.run {
                userFirstAndLastName.ifEmpty { userScreenName?.ifEmpty { null } ?: userId?.ifEmpty { null } ?: userEmail?.ifEmpty { null } }
            }

            // Description prefers email, then user id, then a dash; e.g. a null email and id "u42"
            // give "u42".
            val descriptionText = lobbyViewModel.run { userEmail?.ifEmpty { null } ?: userId?.ifEmpty { null } ?: "—" }

            // With no title, the description text is shown alone in the title slot and the second
            // line is hidden; e.g. all values empty show a single dash.
            if (titleText.isNullOrEmpty()) {
                loggedInUser.run {
                    title = descriptionText
                    hideDescription()
                }
            } else {
                loggedInUser.run {
                    title = titleText
                    description = descriptionText
                    showDescription()
                }
            }

            // The notification and default homepage rows appear only if at least one fantasy team
            // is valid; an empty team list hides both.
            if (lobbyUiModel.fantasyTeams.any { it.isValid }) {
                notifications.isVisible = true
                defaultHomepage.isVisible = true
            } else {
                notifications.isGone = true
                defaultHomepage.isGone = true
            }
        }
    }

    private fun setupLogInOrSignUp() {
        binding.run {
            loginOrSignup.setOnClickListener {
                MaterialAlertDialogBuilder(requireContext()).run {

                    // The list order fixes the indexes handled below: 0 is log in, 1 is sign up.
                    val logInOrSignUpItems = listOf(
                        LogInOrSignUpData(R.drawable.login_24x24, getString(R.string.account_login_dialog_action_login)),
                        LogInOrSignUpData(R.drawable.add_24x24, getString(R.string.account_login_dialog_action_signup))
                    )

                    val adapter = LogInOrSignUpArrayAdapter(requireContext(), logInOrSignUpItems)

                    setCustomTitle(
                        RedesignUtils.createDialogCustomTitleViewWithOptionalCaption(
                            context = requireContext(),
                            titleResId = R.string.account_login_dialog_action_title
                        )
                    )

                    // which is the adapter position of the tapped item.
                    setAdapter(
                        adapter
                    ) { dialogInterface, which ->
                        when (which) {
                            // Indexes follow the order of logInOrSignUpItems: 0 is log in, 1 is sign up.
                            // If the host is not MainActivity the cast yields null and nothing
                            // happens.
                            0 -> {
                                (requireActivity() as? MainActivity)?.showLogin()
                            }
                            1 -> {
                                (requireActivity() as? MainActivity)?.showSignUp()
                            }
                        }
                        // The dialog closes after a tap on either item.
                        dialogInterface.dismiss()
                    }

                    // Cancel has an empty handler because a button tap already closes the dialog.
                    setPositiveButton(
                        getString(R.string.account_dialog_action_cancel)
                    ) { _: DialogInterface, _: Int ->
                        // No-op.
                    }

                    show()
                }
            }

            loggedInUser.run {
                setOnClickListener {
                    MaterialAlertDialogBuilder(requireContext()).run {
                        setMessage(getString(R.string.account_logout))

                        setNegativeButton(
                            getString(R.string.account_dialog_action_cancel)
                        ) { _: DialogInterface, _: Int ->
                            // no-op.
                        }

                        // Logout runs only if the host is MainActivity; otherwise confirming does
                        // nothing.
                        setPositiveButton(
                            getString(R.string.account_login_dialog_action_logout)
                        ) { _: DialogInterface, _: Int ->
                            (activity as? MainActivity)?.doLogout()
                        }
                        show()
                    }
                }
            }
        }
    }

    @SuppressLint("ResourceType")
    private fun setupMySettings() {
        // The debug row is hidden here, so its listener has effect only if the row is made visible
        // elsewhere.
        binding.debugSettings.isGone = true
        binding.debugSettings.setOnClickListener {
            findNavController().safeNavigate(AccountFragmentDirections.actionAccountFragmentToDebugSettingsFragment())
        }

        binding.run {
            notifications.run {
                setOnClickListener {
                    // Age is checked first: under-18 users get their own dialog whatever the
                    // system notification setting; others go to notification settings only if
                    // notifications are enabled for the app.
                    if (PrivacyUtil.isUserUnder18(fantasySharedPref)) {
                        requireActivity().showNotificationsUnder18Dialog()
                    } else {
                        if (requireContext().areNotificationsEnabled()) {
                            goToNotifications()
                        } else {
                            requireActivity().showGoToNotificationSettingsDialog()
                        }
                    }
                }
            }
        }

        binding.run {
            defaultHomepage.run {
                setOnClickListener {
                    tracker.trySendTrackingInfo(DefaultHomeScreenTrackingSpec(fantasySharedPref))
                    // The stored homepage must match one of these strings exactly; if it matches
                    // none, indexOf gives -1 and no item starts checked.
                    val availableOptions = arrayOf("Roster", "Matchup/Scoring", "Research", "News", "League")
                    MaterialAlertDialogBuilder(requireContext()).run {
                        setCustomTitle(
                            RedesignUtils.createDialogCustomTitleViewWithOptionalCaption(
                                context = requireContext(),
                                titleResId = R.string.account_default_homepage,
                                captionResId = R.string.account_default_homepage_description
                            )
                        )
                        setSingleChoiceItems(
                            /* items = */
                            availableOptions,
                            /* checkedItem = */
                            availableOptions.indexOf(lobbyViewModel.defaultHomepage)
                        ) { dialogInterface: DialogInterface, which: Int ->
                            lobbyViewModel.setDefaultHomepage(availableOptions[which])
                            // The row description is refreshed right away from the value just
                            // stored.
                            updateSelectedDefaultHomepageView()
                            dialogInterface.dismiss()
                        }
                        setPositiveButton(
                            getString(R.string.account_dialog_action_cancel)
                        ) { _: DialogInterface, _: Int ->
                            // No-op.
                        }
                        show()
                    }
                }
            }
        }
        // Shows the stored homepage before any dialog is opened.
        updateSelectedDefaultHomepageView()

        binding.run {
            theme.run {
                setOnClickListener {
                    // The checked index comes from this copy of the array while the items and the
                    // chosen value come from later reads of the same resource, so the indexes line
                    // up.
                    val availableOptions = this@AccountFragment.resources.getStringArray(R.array.account_theme_array)
                    MaterialAlertDialogBuilder(requireContext()).run {

                        setCustomTitle(
                            RedesignUtils.createDialogCustomTitleViewWithOptionalCaption(
                                context = requireContext(),
                                titleResId = R.string.account_theme
                            )
                        )

                        setSingleChoiceItems(
                            /* items = */
                            this@AccountFragment.resources.getStringArray(R.array.account_theme_array),
                            /* checkedItem = */
                            availableOptions.indexOf(lobbyViewModel.appTheme)
                        ) { dialogInterface: DialogInterface, which: Int ->
                            val latestTheme = this@AccountFragment.resources.getStringArray(R.array.account_theme_array)[which]
                            lobbyViewModel.setAppTheme(latestTheme)
                            updateSelectedThemeView()
                            // lifecycleScope cancels this job if the fragment is destroyed first,
                            // in which case the theme is stored but not applied by this call.
                            lifecycleScope.launch {
                                delay(250) // Give visual feedback before switching theme.
                                (requireContext().applicationContext as FantasyApp).setAppTheme()
                            }

                            // The dialog closes at once; the theme switch follows after the delay.
                            dialogInterface.dismiss()
                        }
                        setPositiveButton(
                            getString(R.string.account_dialog_action_cancel)
                        ) { _: DialogInterface, _: Int ->
                            // No-op.
                        }
                        show()
                    }
                }
            }
        }
        // Shows the stored theme before any dialog is opened.
        updateSelectedThemeView()
    }

    private fun goToNotifications() {
        findNavController().safeNavigate(AccountFragmentDirections.actionAccountFragmentToNotificationsFragment())
    }

    private fun updateSelectedDefaultHomepageView() {
        binding.run {
            defaultHomepage.run {
                // The row description mirrors the current view model value.
                description = lobbyViewModel.defaultHomepage
            }
        }
    }

    private fun updateSelectedThemeView() {
        binding.run {
            theme.run {
                description = lobbyViewModel.appTheme
            }
        }
    }

    private fun setupHelpCenter() {
        binding.run {
            // Opens the help center host destination.
            faq.setOnClickListener {
                findNavController().safeNavigate(
                    AccountFragmentDirections.actionAccountFragmentToHelpCenterHostFragment()
                )
            }
        }
    }

    private fun setupAbout() {
        binding.run {
            // The tracking event is sent before the browser intent is launched.
            privacyPolicy.setOnClickListener {
                tracker.trySendTrackingInfo(
                    PrivacyPolicyTrackingSpec(fantasySharedPref)
                )
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://privacy.vendor.example/policy"
                )))
            }

            termsOfUse.setOnClickListener {
                tracker.trySendTrackingInfo(
                    TermsOfServiceTrackingSpec(fantasySharedPref)
                )
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://legal.vendor.example/us/en/terms-of-use"
                )))
            }

            // This link sends no tracking event, unlike the other legal links here.
            childrensPrivacyPolicy.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://privacy.vendor.example/childrens"
                )))
            }

            californiaPrivacy.setOnClickListener {
                tracker.trySendTrackingInfo(
                    CaliforniaNoticeTrackingSpec(fantasySharedPref)
                )
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://privacy.vendor.example/en/policy#additional-information-us-states"
                )))
            }

            // Visibility is set here once at setup and set again on every lobby model emission.
            yourPrivacyChoices.run {
                updatePrivacyChoicesVisibility()  // hidden for users under 18
                title = PrivacyUtil.getPrivacyButtonText()
                setOnClickListener {
                    PrivacyUtil.showPreferenceCenter(
                        context = requireContext(),
                        fragmentManager = requireActivity().supportFragmentManager
                    )
                }
            }
        }
    }

    // This will not show for under 18, aka hides the button
    private fun updatePrivacyChoicesVisibility() {
        // The under-18 check reads fantasySharedPref, so the row follows whatever that preference
        // holds at call time.
        binding.yourPrivacyChoices.visibility = if (PrivacyUtil.isUserUnder18(fantasySharedPref)) View.GONE else View.VISIBLE
    }

    private fun setupFooter() {
        // The footer string is formatted with the build's version name and version code.
        binding.footer.text = getString(
            R.string.account_app_version_and_copyright,
            BuildConfig.VERSION_NAME,
            BuildConfig.VERSION_CODE
        )
    }

    companion object {
        const val EXTRA_SPACING_BOTTOM_DPS = 8.0f
    }

    /**
     * One dialog row: a drawable resource id and its label.
     */
    data class LogInOrSignUpData(val iconResId: Int, val text: String)

    // Adapter for the log in / sign up options dialog.
    class LogInOrSignUpArrayAdapter(context: Context, items: List<LogInOrSignUpData>) :
        ArrayAdapter<LogInOrSignUpData>(context, 0, items) {

        /**
         * The layout resource passed to ArrayAdapter is 0 because getView inflates its own row
         * layout.
         */
        private val layoutInflater = LayoutInflater.from(context)
        /**
         * Caches the two child views of a row so recycled rows skip findViewById.
         */
        inner class ViewHolder {
            var icon: ImageView? = null
            var text: TextView? = null
        }
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: ViewHolder
            val view: View
            // A null convertView means no row to reuse, so a new one is inflated and its holder is
            // stored in the tag.
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.dialog_list_item_with_start_icon, parent, false)
                holder = ViewHolder().apply {
                    icon = view.findViewById(R.id.icon)
                    text = view.findViewById(R.id.text)
                }
                view.tag = holder
            } else {
                view = convertView
                // Recycled rows come from this adapter, which always sets a ViewHolder as their
                // tag.
                holder = view.tag as ViewHolder
            }

            // getItem can return null; the row then gets resource id 0, which sets no drawable,
            // and a dash as its text.
            with(getItem(position)) {
                holder.run {
                    icon?.setImageResource(this@with?.iconResId ?: 0)
                    text?.text = this@with?.text ?: "—"
                }
            }

            return view
        }
    }
}
