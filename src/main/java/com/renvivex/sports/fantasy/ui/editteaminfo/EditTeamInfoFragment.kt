/*
 * Lets the user edit a fantasy team's name, abbreviation and logo, with an activity-scoped
 * EditTeamInfoViewModel holding the edits and doing the loading and saving. The team passed in the
 * arguments is needed to build that view model, and the view model's state LiveData switches the
 * screen between loading, filling the fields and finishing after a save. A new logo goes from a
 * bottom sheet to the camera or a picker, then through a UCrop square crop, and back to the view
 * model, whose logo LiveData reloads the image view. Failed requests show a retry dialog tagged by
 * request, and the retry comes back as a sticky EventBus event matched on that tag.
 */
package com.renvivex.sports.fantasy.ui.editteaminfo

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.activityViewModels

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.DummyBody
import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.databinding.FragmentEditTeamInfoBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yalantis.ucrop.UCrop

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditTeamInfoFragment : BaseFragment() {

    companion object {
        private const val RETRY_LEAGUE_TEAM_TAG = "retry_league_team"
        private const val RETRY_SAVE_TAG = "retry_save"
        private const val CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1034
        private const val PICK_IMAGE_REQUEST_CODE = 1035
        private const val IMAGE_TYPE = "image/*"

        /**
         * The team is stored under the same key that onViewCreated reads, so the two strings must
         * stay identical.
         */
        fun newInstance(myFantasyTeam: MyFantasyTeam): EditTeamInfoFragment {
            val bundle = Bundle()
            bundle.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            return EditTeamInfoFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Null until onViewCreated reads the arguments. The view model factory dereferences it with
     * !!, so the view model must not be touched before then.
     */
    private var myFantasyTeam: MyFantasyTeam? = null

    private var _binding: FragmentEditTeamInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var bottomSheet: BottomSheetDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEditTeamInfoBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setupViewModel, because the first access to viewModel runs the factory
        // that needs this team.
        myFantasyTeam = requireArguments().getParcelable("extra_my_fantasy_team")

        setupViewModel()
        setupChangeListeners()
        setupLogoListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    /**
     * Scoped to the host activity, so the factory runs only when that activity has no such model
     * yet. A later instance of this fragment in the same activity gets the existing model and its
     * team.
     */
    private val viewModel: EditTeamInfoViewModel by activityViewModels {
        EditTeamInfoViewModelFactory(
            requireActivity().application,
            requireActivity(),
            myFantasyTeam!!
        )
    }

    private fun setupViewModel() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is EditTeamInfoViewModel.State.Idle -> setLoading(false)
                is EditTeamInfoViewModel.State.Loading -> setLoading(true)
                is EditTeamInfoViewModel.State.HasData -> handleTeamResponse(state.response)
                is EditTeamInfoViewModel.State.SaveComplete -> handleUpdateTeamInfoResponse(state.response)
            }
        }
        // Caching is turned off on disk and in memory so an image rewritten at the same URI is
        // loaded again instead of being served stale.
        viewModel.teamLogoLD.observe(viewLifecycleOwner) { uri ->
            GlideApp.with(this)
                .load(uri)
                .placeholder(R.color.white_alpha_16)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.teamLogo)
        }
    }

    private fun setupLogoListener() {
        binding.teamLogo.setOnClickListener { showLogoOptions() }
    }

    private fun setupChangeListeners() {
        // One watcher serves both fields and always reads both, so the view model gets the full
        // name and abbreviation pair on every edit. The setText calls in handleTeamResponse
        // trigger it too.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                viewModel.setInfo(binding.teamName.text.toString(), binding.teamAbbr.text.toString())
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        }
        binding.teamName.addTextChangedListener(watcher)
        binding.teamAbbr.addTextChangedListener(watcher)
    }

    /**
     * The inputs are disabled while a request runs, so no edits or logo changes start mid-request.
     */
    private fun setLoading(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.teamName.isEnabled = !loading
        binding.teamAbbr.isEnabled = !loading
        binding.teamLogo.isEnabled = !loading
    }

    private fun handleTeamResponse(response: DataOrError<LeagueTeamsBody>) {
        setLoading(false)
        // The error dialog goes through baseActivity, so the method stops here without one,
        // leaving loading already cleared.
        if (!hasValidBaseActivity()) return
        if (response.hasError()) {
            // The tag is what onEventMainThread later matches to decide which request to repeat.
            baseActivity!!.showMsgDialogWithRetry(
                RETRY_LEAGUE_TEAM_TAG,
                getString(R.string.error_dialog_title),
                response.getErrorMessage(requireContext())
            )
            return
        }
        // Only the first team is used. A null body, null list or empty list leaves the fields as
        // they are.
        response.data?.teams?.firstOrNull()?.let {
            binding.teamName.setText(it.name)
            binding.teamAbbr.setText(it.longAbbr)
        }
    }

    private fun handleUpdateTeamInfoResponse(response: DataOrError<DummyBody>) {
        setLoading(false)
        if (!hasValidBaseActivity()) return
        if (response.hasError()) {
            baseActivity!!.showMsgDialogWithRetry(
                RETRY_SAVE_TAG,
                getString(R.string.error_dialog_title),
                response.getErrorMessage(requireContext())
            )
            return
        }
        Toast.makeText(requireContext(), getString(R.string.team_info_saved), Toast.LENGTH_LONG).show()
        // The result is set before finish so the caller sees RESULT_OK.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    private fun showLogoOptions() {
        // A new dialog is built on each tap and kept in the field so takePhoto and choosePhoto can
        // dismiss it.
        bottomSheet = BottomSheetDialog(requireContext()).apply {
            setContentView(R.layout.bottom_sheet_change_logo)
        }
        bottomSheet?.findViewById<TextView>(R.id.take_photo_button)?.setOnClickListener {
            takePhoto()
        }
        bottomSheet?.findViewById<TextView>(R.id.select_photo_button)?.setOnClickListener {
            choosePhoto()
        }
        bottomSheet?.show()
    }

    private fun takePhoto() {
        bottomSheet?.dismiss()
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera writes the full image to the view model's URI. The result intent is ignored,
        // and onActivityResult reads the same URI again. If no camera app exists, the exception is
        // swallowed and nothing happens.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, viewModel.getTeamLogoFileUri())
        try {
            startActivityForResult(takePictureIntent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE)
        } catch (ignored: ActivityNotFoundException) { }
    }

    private fun choosePhoto() {
        bottomSheet?.dismiss()
        Intent().apply {
            action = Intent.ACTION_GET_CONTENT
            addCategory(Intent.CATEGORY_OPENABLE)
            type = IMAGE_TYPE
            // The chooser is launched only if some activity can handle the request; otherwise the
            // tap does nothing.
            if (resolveActivity(requireContext().packageManager) != null) {
                startActivityForResult(
                    Intent.createChooser(this, getString(R.string.choose_an_existing_photo)),
                    PICK_IMAGE_REQUEST_CODE
                )
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Camera and picker results both go on to cropping, and only the crop result changes the
        // logo. Cancelled results and unknown codes fall through to super.
        when {
            requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK -> {
                viewModel.getTeamLogoFileUri()?.let {
                    startCropImage(it)
                }
            }
            requestCode == PICK_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null -> {
                data.data?.let {
                    startCropImage(it)
                }
            }
            requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK -> {
                // Assumes the crop result always carries an intent. A null output URI leaves the
                // logo unchanged.
                UCrop.getOutput(data!!)?.let {
                    viewModel.setLogoUri(it)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun startCropImage(sourceUri: Uri) {
        // The crop is written to the view model's new logo file as a 1:1 JPEG, shown under a
        // circular dimmed overlay.
        val destinationUri = Uri.fromFile(viewModel.newLogoFile)
        UCrop.of(sourceUri, destinationUri)
            .withOptions(UCrop.Options().apply {
                setShowCropGrid(false)
                setShowCropFrame(false)
                withAspectRatio(1f, 1f)
                setCircleDimmedLayer(true)
                setCompressionFormat(Bitmap.CompressFormat.JPEG)
            })
            .start(requireContext(), this)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        // The sticky event is removed only for this fragment's tags, so it is not delivered again
        // on a later subscription. Events with other tags are left in place and ignored.
        when (event.tag) {
            RETRY_LEAGUE_TEAM_TAG -> {
                EventBus.getDefault().removeStickyEvent(event)
                viewModel.requestTeamInfo()
            }
            RETRY_SAVE_TAG -> {
                EventBus.getDefault().removeStickyEvent(event)
                viewModel.saveTeamInfo()
            }
        }
    }
}
