package com.renvivex.sports.fantasy.ui.lobby

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.FantasyDialogFlowHostFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.ui.login.LoginHostFragment
import com.renvivex.sports.fantasy.view.FantasyToastHandler
import com.renvivex.sports.fantasy.view.ToastInfo
import kotlinx.coroutines.launch

/**
 * Modal host of the lobby graph (MainActivity.showLobby). The lobby's fragments reach
 * [flowViewModel] through findModalFlowHostFragment: Close dismisses the lobby, and a login that
 * finished while the lobby was open is passed on as UserLoggedIn.
 */
class LobbyFlowHostFragment : FantasyDialogFlowHostFragment(), FantasyToastHandler {

    val flowViewModel: LobbyFlowViewModel by viewModels()

    override val navGraphId: Int = R.navigation.lobby_nav_graph

    override val tabletDialogSize: TabletDialogSize = TabletDialogSize.Page

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flowViewModel.events.collect { event ->
                    if (event == LobbyFlowEvent.Close) {
                        navigateUp()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Login opens on top of this host and hands its result back to this entry.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        savedStateHandle?.getLiveData<Boolean>(LoginHostFragment.KEY_LOGIN_SUCCESSFUL)
            ?.observe(viewLifecycleOwner) { successful ->
                savedStateHandle.remove<Boolean>(LoginHostFragment.KEY_LOGIN_SUCCESSFUL)
                if (successful) {
                    flowViewModel.notifyLoginSuccessful()
                }
            }
    }

    override fun showToast(toastInfo: ToastInfo) {
        showToastInModal(toastInfo)
    }
}
