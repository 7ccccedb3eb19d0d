/*
 * Shows a player's news in a RecyclerView, using the PlayerProfileViewModel owned by the parent
 * fragment. When the view is set up, it shows the progress indicator and attaches an adapter
 * holding whatever body is cached, which is null the first time. Each LiveData emission that
 * carries a non-null body hides the indicator, stores the body, passes it to the adapter and posts
 * a ContentLoadedEvent on the default EventBus. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.renvivex.sports.fantasy.ui.profile.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.renvivex.sports.fantasy.data.profile.PlayerProfileBody
import com.renvivex.sports.fantasy.databinding.FragmentProfileNewsBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileData
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileViewModel
import org.greenrobot.eventbus.EventBus

class PlayerProfileNewsFragment : BaseFragment() {
    private var _binding: FragmentProfileNewsBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * then.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the parent fragment, so this fragment reads the profile data already held by the
     * parent's ViewModel instead of creating its own.
     */
    val viewModel: PlayerProfileViewModel by viewModels(ownerProducer = { requireParentFragment() })

    var mNewsAdapter: NewsViewAdapter? = null
    var mPlayerProfileBody: PlayerProfileBody? = null

    companion object {
        fun newInstance(): PlayerProfileNewsFragment {
            return PlayerProfileNewsFragment()
        }

        const val CONTENT_LOADED_TAG = "content_loaded_player_profile_news"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProfileNewsBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgressIndicator(true)
        // Must run before observing, because handleProfileInfoLD dereferences mNewsAdapter with
        // !!.
        setupRecyclerView()
        viewModel.playerProfileDataLD.observe(viewLifecycleOwner) { playerProfileData ->
            handleProfileInfoLD(playerProfileData)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun registerOnEventBus(): Boolean {
        return false
    }

    /**
     * Ignores null data or a null body, which leaves the progress indicator showing. Every
     * non-null emission replaces the adapter data and posts another event tagged
     * CONTENT_LOADED_TAG.
     */
    fun handleProfileInfoLD(playerProfileData: PlayerProfileData?) {
        if (playerProfileData != null && playerProfileData.playerProfileBody != null) {
            showProgressIndicator(false)
            mPlayerProfileBody = playerProfileData.playerProfileBody
            mNewsAdapter!!.setData(mPlayerProfileBody)
            EventBus.getDefault().post(CommonEvents.ContentLoadedEvent(CONTENT_LOADED_TAG))
        }
    }

    private fun setupRecyclerView() {
        mNewsAdapter = NewsViewAdapter()
        // On first creation the body is null. After the view is recreated, the field still holds
        // the last received body, so the new adapter starts with it.
        mNewsAdapter!!.setData(mPlayerProfileBody)
        if (mNewsAdapter != null) {
            binding.recyclerView.adapter = mNewsAdapter
        }
    }

    /**
     * Recomputes the indicator on each resume: it is hidden once a body has arrived and shown
     * until then.
     */
    override fun onResume() {
        super.onResume()
        if (mPlayerProfileBody != null) {
            showProgressIndicator(false)
        } else {
            showProgressIndicator(true)
        }
    }
}
