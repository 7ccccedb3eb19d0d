/*
 * Runs a sign-in screen that collects a user id and password and enables the sign-in button only
 * while both fields hold text. On submit it locks the controls and posts a LoginRequest into the
 * shared baseActivityViewModel. It then follows the result through the loginLD observer: Loading
 * shows progress, Success returns RESULT_OK and closes the screen, Error logs out, unlocks the
 * controls and shows a dialog, and Reset restores the idle state. A sticky EventBus retry event
 * with the matching tag sends the request again.
 */
package com.renvivex.sports.fantasy.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityLoginBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LoginRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity(), View.OnClickListener {
	/**
	 * Assigned first thing in onCreate; every other method reads it, so none may run before
	 * inflation.
	 */
	private lateinit var binding: ActivityLoginBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityLoginBinding.inflate(layoutInflater)
		setContentView(binding.root)
		// Setup toolbar
		doNavMenuAndToolbarViewBinding(binding.root)
		setupLogin(savedInstanceState)
	}

	private fun setupLogin(savedInstanceState: Bundle?) {
		setupToolbar()

		setupTextWatchers()

		binding.loginSignIn.setOnClickListener(this)
		binding.btnForgotUserId.setOnClickListener(this)
		binding.btnResetPassword.setOnClickListener(this)
		binding.createAccountButton.setOnClickListener(this)

		// Setup the views
		binding.txtAppVersion.text = getString(R.string.app_version, "4.25.32+250717", 531)

		// Sets the button's starting state from the field contents, so two empty fields leave
		// sign-in disabled.
		validateIfUserCanSubmit()

		// LiveData passes its latest value to a new observer, so a stored state such as Loading is
		// applied again when the screen is recreated.
		setupViewModel()
	}

	private fun setupToolbar() {
		setSupportActionBar(mToolbar)
		supportActionBar!!.setDisplayHomeAsUpEnabled(true)
		supportActionBar!!.setTitle(R.string.login)
	}

	private fun setupTextWatchers() {
		val textWatcher: TextWatcher = object : TextWatcher {
			override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
			override fun afterTextChanged(editable: Editable) {
				validateIfUserCanSubmit()
			}
		}
		binding.loginUserId.addTextChangedListener(textWatcher)
		binding.loginPassword.addTextChangedListener(textWatcher)
		binding.loginSignIn.isEnabled = false
	}

	/**
	 * Counts raw, untrimmed lengths: a user id of "a" with an empty password gives 1 > 0 && 0 > 0
	 * = false, while a password of two spaces counts as 2 and passes.
	 */
	private fun validateIfUserCanSubmit(): Boolean {
		val userId = binding.loginUserId.text?.length ?: 0
		val pass = binding.loginPassword.text?.length ?: 0
		val submittable = userId > 0 && pass > 0
		binding.loginSignIn.isEnabled = submittable
		return submittable
	}

	private fun showProgressIndicator(show: Boolean) {
		// INVISIBLE rather than GONE keeps the bar's layout space, so nearby views do not shift.
		binding.progressBar.visibility = if (show) View.VISIBLE else View.INVISIBLE
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putString(STATE_USER_ID, "${binding.loginUserId.text}")
		outState.putString(STATE_PASSWORD, "${binding.loginPassword.text}")
	}

	override fun onRestoreInstanceState(savedInstanceState: Bundle) {
		super.onRestoreInstanceState(savedInstanceState)
		// setText fires the text watchers, which runs the submit check again for the restored
		// values.
		binding.loginUserId.setText(savedInstanceState.getString(STATE_USER_ID))
		binding.loginPassword.setText(savedInstanceState.getString(STATE_PASSWORD))
	}

	private fun disableUserInput() {
		toggleUserInput(false)
	}

	private fun enableUserInput() {
		toggleUserInput(true)
	}

	/**
	 * Enabling sets sign-in to enabled even if a field is empty; the next text change runs the
	 * length check again.
	 */
	private fun toggleUserInput(enable: Boolean) {
		supportActionBar!!.setDisplayHomeAsUpEnabled(enable)
		binding.loginSignIn.isEnabled = enable
		binding.loginUserId.isEnabled = enable
		binding.loginPassword.isEnabled = enable
		binding.btnForgotUserId.isEnabled = enable
		binding.btnResetPassword.isEnabled = enable
		binding.createAccountButton.isEnabled = enable
	}

	fun setupViewModel() {
		// Uses this activity as the lifecycle owner, so updates arrive only while it is started
		// and stop when it is destroyed.
		baseActivityViewModel.loginLD.observe(this) { response: Resource<DataOrError<Boolean>> ->
			handleLogin(response)
		}
	}

	private fun handleLogin(response: Resource<DataOrError<Boolean>>) {
		if (response is Resource.Reset) {
			showProgressIndicator(false)
			enableUserInput()
		} else if (response is Resource.Loading) {
			disableUserInput()
			showProgressIndicator(true)
		} else if (response is Resource.Success) {
			showProgressIndicator(false)
			setResult(RESULT_OK)
			finish()
		} else if (response is Resource.Error) {
			// A failed login leaves no valid session, so clear it
			doLogout()
			enableUserInput()
			// Clears the stored request after a failure, so the failed credentials are not left in
			// the view model.
			baseActivityViewModel.loginRequest.postValue(null)
			showProgressIndicator(false)
			val errTitle = getString(R.string.error_dialog_title)
			// Uses the generic message when the error carries no data or the data gives no
			// message.
			val errorMessage = response.data?.getErrorMessage(this)
				?: getString(R.string.error_msg_unknown_error)
			showMessageDialog(errTitle, errorMessage)
		}
	}

	private fun onLogin() {
		// Also reached from the retry event; with an empty field it just unlocks the controls and
		// posts nothing.
		if (!validateIfUserCanSubmit()) {
			enableUserInput()
			return
		}
		disableUserInput()
		// Trim user name and password
		val userName = "${binding.loginUserId.text}".trim { it <= ' ' }
		val password = "${binding.loginPassword.text}".trim { it <= ' ' }
		// postValue hands the request to the view model asynchronously; the outcome arrives
		// through loginLD and handleLogin.
		baseActivityViewModel.loginRequest.postValue(LoginRequest(userName, password))
	}

	override fun onClick(view: View) {
		// Clicked View Id.
		val viewID = view.id
		if (viewID == R.id.btn_forgot_user_id) {
			// Open the forgot user id page
			val webURL = "https://www.accounts.example/get-id/"
			startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webURL)))
		} else if (viewID == R.id.btn_reset_password) {
			// Open the reset password page
			val webURL = "https://www.accounts.example/get-pass/"
			intent = Intent(Intent.ACTION_VIEW, Uri.parse(webURL))
			startActivity(intent)
		} else if (viewID == R.id.login_sign_in) {
			onLogin()
		} else if (viewID == R.id.create_account_button) {
			startActivity(Intent(this, RegistrationActivity::class.java))
		}
	}

	/**
	 * Because the subscription is sticky, a retry event posted before subscription is still
	 * delivered. Only events tagged RETRY_TAG start a new attempt.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
		val tag = event.tag
		if (RETRY_TAG == tag) {
			// Remove sticky otherwise onEvent gets called each time
			EventBus.getDefault().removeStickyEvent(event)
			onLogin()
		}
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	fun onEventMainThread(event: CommonEvents.CancelApiRequestEvent) {
		val tag = event.tag
		if (RETRY_TAG == tag) {
			// Remove sticky otherwise onEvent gets called each time
			EventBus.getDefault().removeStickyEvent(event)
		}
	}

	companion object {

		private const val RETRY_TAG = "retry_tag"

		const val STATE_USER_ID = "state_user_id"
		const val STATE_PASSWORD = "state_password"
	}

	override fun getScreenHasQualtrics(): Boolean =
		false

	override val omnitureName: String get() {
		return "FragmentSignIn"
	}
}
