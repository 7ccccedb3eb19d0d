/*
 * Confirms and carries out dropping one player from the user's fantasy team. On a fresh start it
 * asks the view model for an effective-date message and shows a confirmation dialog built from it.
 * Confirming shows a progress dialog and submits a drop request whose JSON body carries the player
 * id. Both results come back through LiveData observers, each guarded by a handled flag that is
 * saved across recreation. Errors open a retry dialog tagged by operation, and the user's retry or
 * cancel choice arrives as a sticky EventBus event with that tag.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.adddrop.AddDropBody
import com.renvivex.sports.fantasy.data.transactions.AddDropEffectiveMessageBody
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.repository.AddDropEffectiveMessageRequest
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.SubmitAddDropRequest
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.util.ViewUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class DropPlayerActivity : BaseActivity() {
    private val dropPlayerViewModel: DropPlayerViewModel by viewModels()

    /**
     * These flags keep an observer from acting twice on one result, because LiveData hands its
     * last value to every new observer after recreation; that is why they go into the saved state.
     */
    private var isAddDropEffectiveMessageHandled = false
    private var isDropPlayerHandled = false

    /**
     * Both come from intent extras and stay null when the extra is absent; playerName is read by
     * the confirmation dialog through its activity reference.
     */
    var playerId: String? = null
    var playerName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        playerId = intent.getStringExtra("extra_player_id")
        playerName = intent.getStringExtra("extra_player_name")

        setupViewModel(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_IS_ADD_DROP_EFFECTIVE_MSG_HANDLED, isAddDropEffectiveMessageHandled)
        outState.putBoolean(STATE_IS_DROP_PLAYER_HANDLED, isDropPlayerHandled)
    }

    private fun setupViewModel(savedInstanceState: Bundle?) {
        // Only a fresh start fetches the message. After recreation the flags are restored first,
        // so a value the view model still holds is checked against them.
        if (savedInstanceState == null) {
            fetchAddDropEffectiveMessage()
        } else {
            isAddDropEffectiveMessageHandled = savedInstanceState
                .getBoolean(STATE_IS_ADD_DROP_EFFECTIVE_MSG_HANDLED, false)
            isDropPlayerHandled = savedInstanceState
                .getBoolean(STATE_IS_DROP_PLAYER_HANDLED, false)
        }
        dropPlayerViewModel.addDropEffectiveMessageLD.observe(this) { resource: Resource<DataOrError<AddDropEffectiveMessageBody>> ->
            handleAddDropEffectiveMessage(resource)
        }
        dropPlayerViewModel.submitAddDropLD.observe(this) { resource: Resource<DataOrError<AddDropBody>> ->
            handleDropPlayer(resource)
        }
    }

    /**
     * Sticky delivery lets a retry posted while this activity was not subscribed still arrive.
     * Removing the event stops it from firing again, and events with other tags are left alone.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_TAG_ADD_DROP_EFFECTIVE_MESSAGE == event.tag) {
            fetchAddDropEffectiveMessage()
            EventBus.getDefault().removeStickyEvent(event)
        } else if (RETRY_TAG_DROP_PLAYER == event.tag) {
            dropPlayer()
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.CancelApiRequestEvent) {
        // Cancelling either retry dialog closes the activity without setting a result here.
        if (RETRY_TAG_DROP_PLAYER == event.tag || RETRY_TAG_ADD_DROP_EFFECTIVE_MESSAGE == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            finish()
        }
    }

    private fun handleAddDropEffectiveMessage(
        response: Resource<DataOrError<AddDropEffectiveMessageBody>>,
    ) {
        // Once a success has been acted on, later values are ignored until
        // fetchAddDropEffectiveMessage clears the flag.
        if (isAddDropEffectiveMessageHandled) return

        when (response) {
            is Resource.Reset, is Resource.Loading -> {}

            is Resource.Error -> {
                showMsgDialogWithRetry(
                    RETRY_TAG_ADD_DROP_EFFECTIVE_MESSAGE,
                    getString(R.string.error_dialog_title),
                    response.data?.errorMessage,
                    true,
                    true,
                )
            }

            is Resource.Success -> {
                // The flag is set before the dialog opens; startDrop also returns early if a
                // DROP_FRAGMENT dialog already exists, so no second confirmation is stacked.
                isAddDropEffectiveMessageHandled = true
                startDrop(response.data?.data)
            }
        }
    }

    private fun handleDropPlayer(response: Resource<DataOrError<AddDropBody>>) {
        if (isDropPlayerHandled) return

        when (response) {
            is Resource.Reset, is Resource.Loading -> {}

            is Resource.Error -> {
                // Setting the flag here means this error opens a single retry dialog; dropPlayer
                // clears it again when the user retries.
                isDropPlayerHandled = true
                dropPlayerViewModel.clearSubmitAddDrop()

                var errorMsg: String? = null
                val dataOrError = response.data
                if (dataOrError != null) {
                    errorMsg = dataOrError.fantasyApiErrorMessage
                }

                // A server message of "Roster locked" yields the failure text, a newline, then
                // "Roster locked"; a null or empty message leaves only the failure text.
                if (errorMsg.isNullOrEmpty()) {
                    errorMsg = getString(R.string.drop_player_failed)
                } else {
                    errorMsg = getString(R.string.drop_player_failed) + "\n" + errorMsg
                }

                showMsgDialogWithRetry(
                    RETRY_TAG_DROP_PLAYER,
                    getString(R.string.error_dialog_title),
                    errorMsg,
                    true,
                    true,
                )
            }

            is Resource.Success -> {
                isDropPlayerHandled = true
                dropPlayerViewModel.clearSubmitAddDrop()

                val addDropBody = response.data?.data

                // State loss is allowed because the result can arrive after state was saved; a
                // missing fragment is tolerated through the nullable cast.
                val progress = supportFragmentManager
                    .findFragmentByTag(PROGRESS_FRAGMENT) as DialogFragment?
                progress?.dismissAllowingStateLoss()

                // All three outcomes set RESULT_OK and finish; only the toast differs: none for a
                // null body, failure when hasExceptions() is true, success otherwise.
                if (addDropBody == null) {
                    setResult(RESULT_OK)
                    finish()
                } else if (addDropBody.hasExceptions()) {
                    Toast.makeText(
                        applicationContext,
                        R.string.drop_player_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                    setResult(RESULT_OK)
                    finish()
                } else {
                    Toast.makeText(
                        applicationContext,
                        R.string.drop_player_success,
                        Toast.LENGTH_SHORT
                    ).show()
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    private fun fetchAddDropEffectiveMessage() {
        // Clearing the flag lets the new response be handled even after an earlier success.
        isAddDropEffectiveMessageHandled = false

        // postValue hands the request to the view model asynchronously on the main thread; the
        // third argument is passed as null.
        dropPlayerViewModel.addDropEffectiveMessageRequest.postValue(
            AddDropEffectiveMessageRequest(
                myFantasyTeam!!.sport,
                myFantasyTeam!!.leagueId,
                null,
                playerId,
            )
        )
    }

    private fun startDrop(effectiveMessageData: AddDropEffectiveMessageBody?) {
        val fragmentManager = supportFragmentManager
        val existingDialog = fragmentManager.findFragmentByTag(DROP_FRAGMENT)
        if (existingDialog != null) return

        val dialogFragment = DropPlayerDialogFragment()

        val dialogArgs = Bundle()
        // Only the raw template and its parameters are passed, as fragment arguments, so the
        // dialog can rebuild its text after recreation; the list is copied into an ArrayList as
        // Bundle requires.
        dialogArgs.putString(
            DropPlayerDialogFragment.ARG_EFFECTIVE_MESSAGE,
            effectiveMessageData!!.raw_msg,
        )
        dialogArgs.putStringArrayList(
            DropPlayerDialogFragment.ARG_EFFECTIVE_MESSAGE_PARAMS,
            ArrayList(effectiveMessageData.raw_msg_params),
        )
        dialogFragment.arguments = dialogArgs

        dialogFragment.show(fragmentManager, DROP_FRAGMENT)
    }

    /**
     * Public because both the confirmation dialog and the retry event call it. The progress dialog
     * is shown before the request goes out and is dismissed in the success branch of
     * handleDropPlayer.
     */
    fun dropPlayer() {
        val progress = ProgressDialogFragment()
        progress.show(supportFragmentManager, PROGRESS_FRAGMENT)

        val requestParams = JSONObject()
        // With playerId "123" the body is {"drop_player_id":"123"}; with a null playerId org.json
        // removes the key, leaving {}.
        try {
            requestParams.put("drop_player_id", playerId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Reset before submitting so the coming response is not skipped.
        isDropPlayerHandled = false
        dropPlayerViewModel.submitAddDrop(
            SubmitAddDropRequest(
                myFantasyTeam!!.sport,
                myFantasyTeam!!.leagueId,
                requestParams.toString(),
            )
        )
    }

    private fun defaultDialogCancel() {
        // Finishing is skipped while the activity is being recreated for a configuration change.
        if (isChangingConfigurations) return
        finish()
    }

    /**
     * Back is ignored, so the screen closes only through a dialog's cancel path or a finished
     * drop.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // NO OP
    }

    /**
     * Confirmation dialog; it reaches its host activity through mDropper, which onAttach sets.
     */
    class DropPlayerDialogFragment : DialogFragment(), DialogInterface.OnClickListener {
        var mDropper: DropPlayerActivity? = null

        override fun onAttach(context: Context) {
            super.onAttach(context)
            if (context is DropPlayerActivity) {
                // Set only when the host is this activity; onCreateDialog and both cancel paths
                // dereference it with !!.
                mDropper = context
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val args = arguments
            var effectiveMessage = args?.getString(ARG_EFFECTIVE_MESSAGE)
            val messageParams = args?.getStringArrayList(ARG_EFFECTIVE_MESSAGE_PARAMS)
                ?: emptyList()

            var message = getString(
                R.string.dialog_drop_player_message,
                mDropper!!.playerName,
            )
            // Each {i} placeholder becomes the i-th parameter in bold. For example, template
            // "Effective {0}" with params ["Tuesday"] gives "Effective <b>Tuesday</b>". This is
            // appended after two line breaks, and the whole string is parsed as HTML.
            if (!effectiveMessage.isNullOrEmpty()) {
                for (i in messageParams.indices) {
                    effectiveMessage = effectiveMessage!!.replace(
                        "{$i}",
                        "<b>${messageParams[i]}</b>",
                        false,
                    )
                }
                message += "<br><br>" + effectiveMessage
            }

            return MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.dialog_drop_player_title)
                .setMessage(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY))
                .setPositiveButton(R.string.dialog_drop_confirm_button, this)
                .setNegativeButton(R.string.dialog_drop_cancel_button, this)
                .create()
        }

        override fun onClick(dialog: DialogInterface, which: Int) {
            // The positive button dismisses the dialog and then starts the drop; any other button
            // closes the activity through defaultDialogCancel.
            if (DialogInterface.BUTTON_POSITIVE == which) {
                mDropper?.let {
                    dismiss()
                    it.dropPlayer()
                }
            } else {
                mDropper!!.defaultDialogCancel()
            }
        }

        /**
         * Cancelling by back press or outside touch also closes the activity.
         */
        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            mDropper!!.defaultDialogCancel()
        }

        companion object {
            const val ARG_EFFECTIVE_MESSAGE: String = "arg_effective_message"
            const val ARG_EFFECTIVE_MESSAGE_PARAMS: String = "arg_effective_message_params"
        }
    }

    /**
     * Progress dialog that cannot be cancelled; the key listener returns true for KEYCODE_BACK,
     * consuming both its down and up events.
     */
    class ProgressDialogFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val contentView = ViewUtils.inflateLayoutForDialog(context, R.layout.dialog_in_progress)

            val dialog = MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.dialog_drop_in_progress_title)
                .setView(contentView)
                .setCancelable(false)
                // Swallow the back key while the drop is in progress
                .setOnKeyListener { dialog: DialogInterface, keyCode: Int, event: KeyEvent? ->
                    keyCode == KeyEvent.KEYCODE_BACK
                }
                .create()

            val messageTV = contentView.findViewById<TextView>(R.id.dialog_message)
            messageTV!!.setText(R.string.dialog_drop_in_progress_message)

            return dialog
        }
    }

    /**
     * Retry tags match retry and cancel events to their operation, the state keys name the saved
     * flags, and the fragment tags are used to find existing dialogs so none is duplicated and the
     * progress dialog can be dismissed.
     */
    companion object {
        private const val RETRY_TAG_DROP_PLAYER: String = "retry_tag_drop_player"
        private const val RETRY_TAG_ADD_DROP_EFFECTIVE_MESSAGE: String =
            "retry_tag_add_drop_effective_message"

        const val STATE_IS_ADD_DROP_EFFECTIVE_MSG_HANDLED: String =
            "state_is_add_drop_effective_msg_handled"
        const val STATE_IS_DROP_PLAYER_HANDLED: String = "state_is_drop_player_handled"

        private const val DROP_FRAGMENT = "DROP_FRAGMENT"
        private const val PROGRESS_FRAGMENT = "PROGRESS_FRAGMENT"
    }
}
