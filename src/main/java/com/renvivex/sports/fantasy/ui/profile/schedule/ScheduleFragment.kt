/*
 * Shows the player's game schedule in a list fed from the parent fragment's
 * PlayerProfileViewModel. onViewCreated shows the progress indicator, builds the RecyclerView with
 * a divider and a sticky-header decoration, then observes the profile LiveData. When a value with
 * a body arrives, the indicator is hidden, the body is kept in mPlayerProfileBody and passed to
 * the adapter, and a ContentLoadedEvent tagged CONTENT_LOADED_TAG is posted. onResume uses the
 * kept body to decide whether the indicator shows.
 */
package com.renvivex.sports.fantasy.ui.profile.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import selvimex.sticky.widget.StickyHeaderDecoration
import com.renvivex.sports.fantasy.data.profile.PlayerProfileBody
import com.renvivex.sports.fantasy.databinding.FragmentProfileScheduleBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileData
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileViewModel
import org.greenrobot.eventbus.EventBus

class ScheduleFragment : BaseFragment() {
    private var _binding: FragmentProfileScheduleBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it after _binding is cleared
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * The parent fragment owns it, so this fragment reads the parent's ViewModel instance rather
     * than one created for itself.
     */
    val viewModel: PlayerProfileViewModel by viewModels(ownerProducer = { requireParentFragment() })

    var mAdapter: ScheduleViewAdapter? = null
    var mPlayerProfileBody: PlayerProfileBody? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentProfileScheduleBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showProgressIndicator(true)
        // The adapter must exist before the observer can fire, since handleProfileInfoLD
        // dereferences mAdapter with !!.
        setupRecyclerView()
        viewModel.playerProfileDataLD.observe(viewLifecycleOwner) { handleProfileInfoLD(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the binding from outliving the destroyed view.
        _binding = null
    }

//region Sections
    fun handleProfileInfoLD(playerProfileData: PlayerProfileData?) {
        // A null value or a value with no body is ignored, which leaves the indicator showing.
        if (playerProfileData != null && playerProfileData.playerProfileBody != null) {
            showProgressIndicator(false)
            mPlayerProfileBody = playerProfileData.playerProfileBody
            mAdapter!!.setData(mPlayerProfileBody)
            // Posted on every delivery that carries a body, not only the first.
            EventBus.getDefault().post(CommonEvents.ContentLoadedEvent(CONTENT_LOADED_TAG))
        }
    }

//region Widgeting
    private fun setupRecyclerView() {
        mAdapter = ScheduleViewAdapter()
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // mPlayerProfileBody is a fragment field that outlives the view, so a recreated view's new
        // adapter is filled at once with the last body, or left empty if none arrived.
        mAdapter!!.setData(mPlayerProfileBody)
        val decor = StickyHeaderDecoration(requireContext())
        val dividerDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        binding.recyclerView.addItemDecoration(dividerDecoration)
        binding.recyclerView.addItemDecoration(decor)
    }

    override fun registerOnEventBus(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // The indicator stays up until at least one body has been received.
        if (mPlayerProfileBody != null) {
            showProgressIndicator(false)
        } else {
            showProgressIndicator(true)
        }
    }

    //endregion

    //endregion

    companion object {
        const val CONTENT_LOADED_TAG = "content_loaded_player_profile_schedule"

        fun newInstance() = ScheduleFragment()
    }
}
