/*
 * Hosts a menu of component demo screens: each button click builds a NavDirections value from the
 * generated companion in ComponentsDemoFragmentDirections and passes it to safeNavigate on this
 * fragment's NavController. The What's New button also builds a three-page array that travels to
 * its destination as a parcelable array argument. The toast button stays on this screen and shows
 * a toast. The view binding exists only from onCreateView to onDestroyView, and every listener
 * reads it through `binding`, so the listeners are valid only while the view exists.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentComponentsDemoBinding
import com.renvivex.sports.fantasy.ui.whatsnew.WhatsNewPageData
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.util.showToast
import com.renvivex.sports.fantasy.view.ToastInfo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ComponentsDemoFragment : Hilt_ComponentsDemoFragment() {
    /**
     * Nullable backing field so the view hierarchy can be released in onDestroyView while the
     * fragment instance lives on, for example on the back stack.
     */
    private var _binding: FragmentComponentsDemoBinding? = null
    /**
     * The `!!` throws NullPointerException if this is read before inflation or after onDestroyView
     * sets the field to null.
     */
    private val binding get() = _binding!! // this property is only valid between onCreateView and onDestroyView.

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentComponentsDemoBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()
        binding.scrollView.addPaddingForNavigation()
        // Must run after inflation because setupToolbar reads `binding`.
        setupToolbar()

        binding.playerCellButton.setOnClickListener {
            // Destinations without arguments get an ActionOnlyNavDirections that carries only the
            // action id.
            findNavController().safeNavigate(ComponentsDemoFragmentDirections.actionComponentDemoToPlayerCellDemo())
        }
        binding.dataTableButton.setOnClickListener {
            findNavController().safeNavigate(ComponentsDemoFragmentDirections.actionComponentDemoToDataTableDemo())
        }
        binding.dropdownFiltersButton.setOnClickListener {
            findNavController().safeNavigate(ComponentsDemoFragmentDirections.actionComponentDemoToDropdownFiltersDemo())
        }
        binding.teamCellButton.setOnClickListener {
            findNavController().safeNavigate(ComponentsDemoFragmentDirections.actionComponentDemoToTeamCellDemo())
        }
        binding.appBarButton.setOnClickListener {
            findNavController().safeNavigate(ComponentsDemoFragmentDirections.actionComponentDemoToAppBarDemo())
        }
        binding.segmentedControlButton.setOnClickListener {
            findNavController().safeNavigate(ComponentsDemoFragmentDirections.actionComponentDemoToSegmentedControlDemo())
        }
        binding.dataTableColumnsButton.setOnClickListener {
            findNavController().safeNavigate(ComponentsDemoFragmentDirections.actionComponentDemoToDataTableColumnsDemo())
        }
        binding.stackedDataTableButton.setOnClickListener {
            findNavController().safeNavigate(ComponentsDemoFragmentDirections.actionComponentDemoToStackedDataTableDemo())
        }
        binding.composeButton.setOnClickListener {
            findNavController().safeNavigate(ComponentsDemoFragmentDirections.actionComponentDemoToComposeDemo())
        }
        binding.modalButton.setOnClickListener {
            findNavController().safeNavigate(ComponentsDemoFragmentDirections.actionComponentDemoToModalDemo())
        }
        binding.lazyColumnButton.setOnClickListener {
            findNavController().safeNavigate(ComponentsDemoFragmentDirections.actionComponentDemoToLazyColumnDemo())
        }
        binding.horizontalStickyButton.setOnClickListener {
            findNavController().safeNavigate(ComponentsDemoFragmentDirections.actionComponentDemoToHorizontalStickyDemo())
        }
        binding.adsButton.setOnClickListener {
            findNavController().safeNavigate(ComponentsDemoFragmentDirections.actionComponentDemoToAdsDemo())
        }
        binding.whatsNewButton.setOnClickListener {
            // Array order is the order the pages are handed on. Each entry takes two drawable
            // resource ids and then two strings, passed by position.
            val pageDataArray = arrayOf(
                WhatsNewPageData(
                    R.drawable.placeholder_phone,
                    R.drawable.placeholder_tablet,
                    "We Updated Our App! 1",
                    "You spoke, we listened. Based on valuable feedback collected from users, we completely redesigned our app to elevate your fantasy experience. Swipe through to explore some of the key improvements."
                ),
                WhatsNewPageData(
                    R.drawable.placeholder_phone,
                    R.drawable.placeholder_tablet,
                    "We Updated Our App! 2",
                    "You spoke, we listened. Based on valuable feedback collected "
                ),
                WhatsNewPageData(
                    R.drawable.placeholder_phone,
                    R.drawable.placeholder_tablet,
                    "We Updated Our App! 3",
                    "You spoke, we listened. Based on valuable feedback collected from users, we completely redesigned our app to elevate your fantasy experience. Swipe through to explore some of the key improvements."
                )
            )

            // The array is stored in the arguments Bundle under the key "whatsNewObjectArray", so
            // WhatsNewPageData must be Parcelable for this to compile.
            val directions = ComponentsDemoFragmentDirections.actionComponentDemoToWhatsNew(pageDataArray)
            findNavController().safeNavigate(directions)
        }
        binding.toastButton.setOnClickListener {
            // No navigation here: the toast is shown from this fragment with a fixed message.
            showToast(ToastInfo("Test", true))
        }
        binding.composeTooltipButton.setOnClickListener {
            findNavController().safeNavigate(ComponentsDemoFragmentDirections.actionComponentDemoToComposeTooltipDemo())
        }
        binding.viewTooltipButton.setOnClickListener {
            findNavController().safeNavigate(ComponentsDemoFragmentDirections.actionComponentDemoToViewTooltipDemo())
        }
        return binding.root
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationClickListener {
            // Pops back to the previous destination on this NavController's back stack.
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the old views can be garbage collected. Any later read of
        // `binding` throws.
        _binding = null
    }
}
