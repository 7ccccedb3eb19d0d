/*
 * Builds full-screen modals as dialogs, choosing their style, animation and size, and records each
 * open dialog in FantasyDialogStackState. onCreateDialog picks a floating or full-screen style,
 * sets up the window for edge-to-edge drawing, dimming and animation, and pushes dialogTag onto
 * the stack. onDismiss removes the same tag before the fragment is torn down. onViewCreated
 * applies the status icon override and, for floating windows, sizes the window from
 * tabletDialogSize. A window floats only when the screen is at least 600 dp wide and
 * tabletDialogSize is not FullScreen.
 */
package com.renvivex.sports.fantasy.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedDispatcher
import androidx.annotation.CallSuper
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.util.FantasyViewUtils

/**
 * Base fragment for full-screen modal fragments
 */
abstract class FantasyDialogFragment : DialogFragment() {

    companion object {
        /**
         * Minimum screen width, in dp, at which a non-FullScreen dialog is shown as a floating
         * window.
         */
        private const val SHOW_AS_POP_UP_THRESHOLD_DPS = 600
    }

    /**
     * Sometimes we need to force the status bar icons to light on DialogFragments (android R and later)
     */
    open val forceLightStatusIcons: Boolean = false

    /**
     * Override to specify size on sw600 and bigger
     */
    open val tabletDialogSize: TabletDialogSize = TabletDialogSize.FullScreen

    /**
     * Override to specify the dialog animation
     */
    open val dialogAnim: FantasyDialogAnim = FantasyDialogAnim.POP

    /**
     * Override to specify if the dialog should dismiss when the user clicks
     * outside of the modal
     */
    open val dismissOnClickOutside: Boolean = true

    /**
     * Override if you want to explicitly set the dialog tag; by default, it's just
     * the class name
     */
    open var dialogTag = this@FantasyDialogFragment.javaClass.name

    @CallSuper
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle must run before super.onCreateDialog, because the base DialogFragment reads the
        // chosen theme when it builds the dialog.
        if (showAsFloatingWindow) {
            setStyle(STYLE_NORMAL, R.style.Fantasy_FullScreenDialogPopUp)
        } else {
            setStyle(STYLE_NORMAL, R.style.Fantasy_FullScreenDialog)
        }
        val dialog = super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(dismissOnClickOutside)
        }
        dialog.window?.apply {
            // Content draws behind the system bars, so layouts must apply insets themselves.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            @Suppress("DEPRECATION")
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            if (showAsFloatingWindow) {
                @Suppress("DEPRECATION")
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                // Only floating windows dim what lies behind them; full-screen dialogs cover it
                // instead.
                setDimAmount(0.32f)
            }

            when (dialogAnim) {
                FantasyDialogAnim.POP -> setWindowAnimations(R.style.FantasyDialogFragmentAnimationPop)
                FantasyDialogAnim.FADE -> setWindowAnimations(R.style.FantasyDialogFragmentAnimationFade)
                FantasyDialogAnim.PUSH -> setWindowAnimations(R.style.FantasyDialogFragmentAnimationPush)
            }

            setGravity(Gravity.CENTER)
        }

        // Each created dialog pushes its tag; with the default tag (the class name), two open
        // instances of one class push duplicate tags.
        FantasyDialogStackState.addToStack(dialogTag)

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (forceLightStatusIcons &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        ) {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // A value of 0 under the APPEARANCE_LIGHT_STATUS_BARS mask clears that flag, so the
            // status bar icons are drawn light.
            @Suppress("DEPRECATION")
            view.windowInsetsController?.setSystemBarsAppearance(
                0, // clear
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        }

        if (showAsFloatingWindow) {
            // The open property is copied into a local so that it can be smart-cast; any other
            // size keeps the layout set by the style.
            when (val tabletDialogSize = tabletDialogSize) {
                is TabletDialogSize.RatioOfScreen -> {
                    dialog?.window?.run {
                        setLayout(
                            tabletDialogSize.getWidthInPixels(requireActivity()),
                            tabletDialogSize.getHeightInPixels(requireActivity())
                        )
                    }
                }
                is TabletDialogSize.OffsetOfScreen -> {
                    dialog?.window?.run {
                        setLayout(
                            tabletDialogSize.getWidthInPixels(requireActivity()),
                            tabletDialogSize.getHeightInPixels(requireActivity())
                        )
                    }
                }
                else -> { }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Remove the dialog tag before super.onDismiss (which pops the fragment)
        FantasyDialogStackState.removeFromStack(dialogTag)
        super.onDismiss(dialog)
    }

    /**
     * Recomputed on every read from the current screen width, and it needs an attached context;
     * for example, a 720 dp screen with RatioOfScreen floats, while a 411 dp screen is always full
     * screen.
     */
    private val showAsFloatingWindow: Boolean get() {
        val context = requireContext()
        return FantasyViewUtils.getScreenWidthInDps(context) >= SHOW_AS_POP_UP_THRESHOLD_DPS &&
            tabletDialogSize != TabletDialogSize.FullScreen
    }

    val showingAsModal: Boolean get() = showAsFloatingWindow

    /**
     * dialog is null when the fragment runs without a dialog, and navigateUp then goes through the
     * NavController instead of dismissing.
     */
    val showingAsDialog: Boolean get() = dialog != null

    fun navigateUp() {
        if (showingAsDialog) {
            dismiss()
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * Null until the dialog exists, or when it is not a ComponentDialog.
     */
    val onBackPressedDispatcher: OnBackPressedDispatcher? get() = (dialog as? ComponentDialog)?.onBackPressedDispatcher
}
