/*
 * Runs the login form: two text inputs, a Compose login button and a help line with two clickable
 * spans, all wired to LoginViewModel through canLogin, loginRequest and loginLD. Each text change
 * checks that both inputs are non-empty and pushes the result to the view model, which drives the
 * button's enabled state. onLogin posts a LoginRequest, and loginLD then reports Reset, Loading,
 * Success or Error. handleLogin answers by toggling the inputs, showing an error dialog, or
 * setting KEY_LOGIN_SUCCESSFUL on the previous back stack entry and leaving. The same flag, when
 * it is handed back to this destination, is forwarded and ends the flow the same way.
 */
package com.renvivex.sports.fantasy.ui.login

import android.net.Uri
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentLoginRedesignBinding
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LoginRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.ui.MainViewModel
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.util.ForgotUserIdTrackingSpec
import com.renvivex.sports.fantasy.util.LoginTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.ResetPasswordTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(FantasyDialogFragment::class)
class LoginHostFragment : Hilt_LoginHostFragment(), View.OnClickListener {

    /**
     * KEY_LOGIN_SUCCESSFUL is the savedStateHandle key used both to receive and to report a
     * finished login, and the two STATE_ keys name the Bundle entries that keep typed input across
     * recreation.
     */
    companion object {
        const val KEY_LOGIN_SUCCESSFUL = "key_login_successful"
        private const val RETRY_TAG = "retry_tag"
        const val STATE_USER_ID = "state_user_id"
        const val STATE_PASSWORD = "state_password"
    }

    @Inject
    lateinit var fantasySharedPref: FantasySharedPref
    private val loginViewModel: LoginViewModel by viewModels()
    /**
     * loginViewModel is scoped to this fragment, while mainViewModel is shared with the hosting
     * activity.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val args: LoginHostFragmentArgs by navArgs()
    private var _binding: FragmentLoginRedesignBinding? = null
    /**
     * _binding is set only between onCreateView and onDestroyView, and binding throws outside that
     * window, which is why onSaveInstanceState reads _binding directly.
     */
    private val binding get() = _binding!!
    /**
     * The spec is built inside a lambda because fantasySharedPref is injected after construction
     * and is still unset when this initializer runs.
     */
    private val tracker = TrackingHandler(this) { LoginTrackingSpec(fantasySharedPref) }

    override val tabletDialogSize: TabletDialogSize = TabletDialogSize.Form

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // As a lifecycle observer, the tracker receives this fragment's lifecycle events from
        // onCreate on.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentLoginRedesignBinding.inflate(inflater, container, false)
        // setupLogin restores saved text before the watchers are attached, so the restore triggers
        // no validation, and then it validates once explicitly.
        setupLogin(savedInstanceState)
        setupToolbar()
        binding.appbar.addPaddingForStatusBar()
        binding.content.addPaddingForNavigation(8f)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        // A login result handed back to this destination is consumed once and passed on to the previous one.
        navController.currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Boolean>(KEY_LOGIN_SUCCESSFUL)
            ?.observe(viewLifecycleOwner) { successful ->
                navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>(KEY_LOGIN_SUCCESSFUL)
                // A false value is removed as well but triggers nothing.
                if (successful) {
                    // Setting the flag on the previous entry passes the result one level further
                    // back, so whichever screen opened this one also sees the success.
                    navController.previousBackStackEntry?.savedStateHandle?.set(KEY_LOGIN_SUCCESSFUL, true)
                    if (args.continueToCreateLeague) {
                        continueToCreateLeague()
                    } else {
                        navController.popBackStack()
                    }
                }
            }
    }

    private fun continueToCreateLeague() {
        // Missing sport or type arguments are passed to the action as empty strings.
        val action =
            LoginHostFragmentDirections.actionLoginHostFragmentToCreateLeagueFragment(
                args.createLeagueSport.orEmpty(),
                args.createLeagueType.orEmpty(),
            )
        findNavController().safeNavigate(action)
    }

    private fun setupLogin(savedInstanceState: Bundle?) {
        // savedInstanceState is non-null only on recreation, and it holds the text saved by
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            binding.emailMemberIdInput.setText(savedInstanceState.getString(STATE_USER_ID))
            binding.passwordInput.setText(savedInstanceState.getString(STATE_PASSWORD))
        }
        setupTextWatchers()
        binding.forgotMemberIdOrPassword.setOnClickListener(this)
        setupLoginButton()
        val forgotIdText =
            SpannableString(getString(R.string.login_redesign_forgot_member_id_or_password))

        // The spans cover the fixed character offsets 7 to 16 and 20 to 28 of the resource string,
        // so any change to the string's wording moves what each span covers.
        forgotIdText.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Taps are ignored while toggleUserInput has disabled the help text during a
                    // login request.
                    if (!binding.forgotMemberIdOrPassword.isEnabled) return
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sportsapp.example/get-id/"))
                    // The tracking event is sent before the browser intent is started.
                    tracker.trySendTrackingInfo(ForgotUserIdTrackingSpec(fantasySharedPref))
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Turning off the underline keeps the span's link colour but drops its default
                    // underline.
                    ds.isUnderlineText = false
                }
            },
            7,
            16,
            0
        )

        forgotIdText.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (!binding.forgotMemberIdOrPassword.isEnabled) return
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sportsapp.example/get-pass/"))
                    tracker.trySendTrackingInfo(ResetPasswordTrackingSpec(fantasySharedPref))
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            },
            20,
            28,
            0
        )
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan onClick
        // handlers.
        binding.forgotMemberIdOrPassword.movementMethod = LinkMovementMethod.getInstance()
        binding.forgotMemberIdOrPassword.setText(forgotIdText, TextView.BufferType.SPANNABLE)

        binding.signUpButton.setOnClickListener(this)
        validateIfUserCanSubmit()
        setupViewModel()
    }

    fun setupToolbar() {
        binding.toolbar.navigationClickListener = {
            navigateUp()
        }
    }

    private fun setupLoginButton() {
        binding.loginComposableButton.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which ties
            // it to the fragment's view rather than to the fragment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val canLogin by loginViewModel.canLogin.collectAsStateWithLifecycle()
                val isLoginInLoading = remember { mutableStateOf(false) }
                val lifecycleOwner = LocalLifecycleOwner.current

                // This second loginLD observer only tracks whether a request is Loading, so the
                // button can show progress. It is re-registered if the lifecycle owner or view
                // model changes and removed on dispose.
                DisposableEffect(lifecycleOwner, loginViewModel) {
                    val loginObserver = Observer<Resource<*>> { resource ->
                        isLoginInLoading.value = resource is Resource.Loading
                    }
                    loginViewModel.loginLD.observe(lifecycleOwner, loginObserver)
                    onDispose {
                        loginViewModel.loginLD.removeObserver(loginObserver)
                    }
                }

                FantasyTheme {
                    LoginButtonContent(isLoginInLoading, this@LoginHostFragment, canLogin)
                }
            }
        }
    }

    private fun setupTextWatchers() {
        val inputWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable) {
                validateIfUserCanSubmit()
            }
        }
        binding.emailMemberIdInput.addTextChangedListener(inputWatcher)
        binding.passwordInput.addTextChangedListener(inputWatcher)
        // The button starts disabled. The call to validateIfUserCanSubmit later in setupLogin then
        // sets the real value from any restored text.
        loginViewModel.updateLoginButtonEnabledState(false)
    }

    /**
     * Check if user can submit, both input must have something.
     * @return true if user can submit, otherwise false
     */
    private fun validateIfUserCanSubmit(): Boolean {
        val userInput = binding.emailMemberIdInput.text
        val passwordInput = binding.passwordInput.text
        // For example, user "abc" with an empty password gives false. Whitespace-only input counts
        // as non-empty here, and onLogin trims it before sending.
        val canSubmit = !userInput.isNullOrEmpty() && !passwordInput.isNullOrEmpty()
        loginViewModel.updateLoginButtonEnabledState(canSubmit)
        return canSubmit
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onSaveInstanceState can run after the view has been destroyed, for example while the
        // fragment is on the back stack, and in that case nothing is saved.
        val binding = _binding ?: return
        outState.putString(STATE_USER_ID, binding.emailMemberIdInput.text.toString())
        outState.putString(STATE_PASSWORD, binding.passwordInput.text.toString())
    }

    private fun disableUserInput() {
        toggleUserInput(enable = false)
    }

    private fun enableUserInput() {
        toggleUserInput(enable = true)
    }

    private fun toggleUserInput(enable: Boolean) {
        // The login button is left out here, because its state comes from canLogin and the loading
        // flag.
        binding.emailMemberIdInput.isEnabled = enable
        binding.passwordInput.isEnabled = enable
        binding.forgotMemberIdOrPassword.isEnabled = enable
        binding.signUpButton.isEnabled = enable
    }

    fun setupViewModel() {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and
        // re-delivers the current value to a recreated view.
        loginViewModel.loginLD.observe(viewLifecycleOwner) {
            handleLogin(it)
        }
    }

    private fun handleLogin(response: Resource<DataOrError<Boolean>>) {
        when (response) {
            is Resource.Reset -> {
                // Reset re-enables the inputs without any further action.
                enableUserInput()
            }
            is Resource.Loading -> {
                disableUserInput()
            }
            is Resource.Success -> {
                // Success refreshes the shared team data, reports the result to the previous entry
                // and clears loginLD before navigating. LiveData replays its last value to new
                // observers, so clearing it keeps the Success from being delivered again.
                mainViewModel.refreshMyFantasyTeam()
                findNavController().previousBackStackEntry?.savedStateHandle?.set(KEY_LOGIN_SUCCESSFUL, true)
                loginViewModel.clearLoginLD()
                if (args.continueToCreateLeague) {
                    continueToCreateLeague()
                } else {
                    findNavController().navigateUp()
                }
            }
            is Resource.Error -> {
                (activity as? MainActivity)?.doLogout()
                // Re-enables the inputs and sets loginRequest to null, after doLogout has run if
                // the host is a MainActivity.
                enableUserInput()
                loginViewModel.loginRequest.postValue(null)
                // The dialog shows the errorMessage from response.data when there is one, and
                // otherwise the generic unknown-error string.
                RedesignUtils.showDialogWithOk(
                    requireContext(),
                    null,
                    R.string.login_log_in_error_title,
                    response.data?.errorMessage ?: getString(R.string.error_msg_unknown_error),
                )
                // Clearing loginLD after the dialog keeps the same Error from being delivered
                // again to a later observer.
                loginViewModel.clearLoginLD()
            }
        }
    }

    fun onLogin() {
        // If either input is empty, the inputs are re-enabled and no request is sent.
        if (!validateIfUserCanSubmit()) {
            enableUserInput()
            return
        }
        disableUserInput()
        // trim with it <= ' ' strips leading and trailing spaces and control characters, so "
        // bob\t" becomes "bob".
        val userId = binding.emailMemberIdInput.text.toString().trim { it <= ' ' }
        val password = binding.passwordInput.text.toString().trim { it <= ' ' }
        // postValue hands the request to the main thread asynchronously, and loginLD is expected
        // to move to Loading from there.
        loginViewModel.loginRequest.postValue(LoginRequest(userId, password))
    }

    override fun onClick(v: View) {
        // The help text also uses this listener, but only the sign-up id is matched, so taps on
        // the help text act only through its spans.
        if (v.id == R.id.sign_up_button) {
            // The create-league arguments are forwarded so that sign-up can continue the same
            // flow.
            val bundle =
                SignUpFragmentArgs(
                    args.continueToCreateLeague,
                    args.createLeagueSport,
                    args.createLeagueType,
                ).toBundle()
            findNavController().safeNavigate(R.id.action_loginHostFragment_to_signUpFragment, bundle)
        }
    }
}
