/*
 * Hosts a Compose screen inside a view-binding Fragment that lays out five clickable labels, each
 * wrapped in a Material 3 TooltipBox with its own persistent tooltip state. onCreateView inflates
 * the binding, pads the app bar for the status bar, wires the toolbar's back navigation and then
 * installs the Compose content, so the binding must exist before setupToolbar and
 * updateComposeContent run. All click handlers share one composition-bound coroutine scope,
 * because show and dismiss on a tooltip state are suspending calls. Weighted spacers spread the
 * three label rows and the labels within them across the available space.
 */
package com.renvivex.sports.fantasy.ui.demo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentComposeTooltipDemoBinding
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import kotlinx.coroutines.launch

class ComposeTooltipDemoFragment : Fragment() {

    /**
     * Nullable backing field that onDestroyView clears, so the fragment holds no reference to a
     * destroyed view hierarchy.
     */
    private var _binding: FragmentComposeTooltipDemoBinding? = null

    // These properties is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    private var listItems: List<String> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentComposeTooltipDemoBinding.inflate(inflater, container, false)
        // Runs before content is set up, so the app bar's status-bar inset is applied when the
        // view is first returned.
        binding.appbar.addPaddingForStatusBar()
        setupToolbar()
        updateComposeContent()
        return binding.root
    }

    private fun updateComposeContent() {
        binding.composeView.apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment, so it ends together with the binding's views.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // FantasyTheme supplies the theme values that the tooltips and text below read.
                FantasyTheme {
                    TooltipDemoContent()
                }
            }
        }
    }

    /**
     * Reads binding, so it may only be called between onCreateView and onDestroyView or it throws
     * on the null backing field.
     */
    fun setupToolbar() {
        with(binding.toolbar) {
            setNavigationClickListener {
                // Pops back to the previous destination in the navigation graph when the toolbar's
                // navigation icon is tapped.
                findNavController().navigateUp()
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the binding after super keeps later binding access from reaching views that are
        // already gone.
        super.onDestroyView()
        _binding = null
    }


    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TooltipDemoContent() {
        // Coroutines launched from this scope are cancelled when the composable leaves the
        // composition, which stops any pending show or dismiss.
        val scope = rememberCoroutineScope()
        // isPersistent = true keeps each tooltip open until it is dismissed instead of letting it
        // close on a timeout; remember keeps each state across recompositions.
        val definitionA = rememberTooltipState(isPersistent = true)
        val definitionA2 = rememberTooltipState(isPersistent = true)
        val definitionB = rememberTooltipState(isPersistent = true)

        val definitionC1 = rememberTooltipState(isPersistent = true)
        val definitionC2 = rememberTooltipState(isPersistent = true)

        // padding(40.dp) insets every side, so on a 400dp-wide screen the rows get 320dp of width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // First row: A1 sits at the start and the weighted spacer pushes A2 to the end edge.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top)
            {
                TooltipBox(
                    positionProvider = TooltipDefaults.rememberRichTooltipPositionProvider(),
                    tooltip = {
                        TooltipContentA1(scope, definitionA)
                    },
                    state = definitionA
                ) {
                    // Tapping toggles the tooltip: if it is visible it is dismissed, otherwise it
                    // is shown, each in a launched coroutine because both calls suspend.
                    ClickableText(
                        text = AnnotatedString("THIS A1"), onClick = {
                            if (definitionA.isVisible) {
                                scope.launch { definitionA.dismiss() }
                            } else {
                                scope.launch { definitionA.show() }
                            }
                        }, style = TextStyle(
                            color = Color.Blue,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
                // weight(1f) takes all width the two labels leave over, e.g. 320dp minus both
                // label widths.
                Spacer(Modifier.weight(1f))
                TooltipBox(
                    positionProvider = TooltipDefaults.rememberRichTooltipPositionProvider(),
                    tooltip = { TooltipContentA2(scope, definitionA) },
                    state = definitionA2
                ) {
                    ClickableText(
                        text = AnnotatedString("THIS A2"), onClick = {
                            if (definitionA2.isVisible) {
                                scope.launch { definitionA2.dismiss() }
                            } else {
                                scope.launch { definitionA2.show() }
                            }
                        }, style = TextStyle(
                            color = Color.Blue,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }

            // Column weights split the leftover height between this spacer and the one below,
            // placing the B row midway between the A and C rows.
            Spacer(Modifier.weight(1f))

            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top)
            {
                // Equal weights on both sides of B1 split the spare width in half, centring the
                // label horizontally.
                Spacer(Modifier.weight(1f))
                TooltipBox(
                    positionProvider = TooltipDefaults.rememberRichTooltipPositionProvider(),
                    tooltip = { TooltipContentB1(scope, definitionA) },
                    state = definitionB
                ) {
                    ClickableText(
                        text = AnnotatedString("THIS B1"), onClick = {
                            if (definitionB.isVisible) {
                                scope.launch { definitionB.dismiss() }
                            } else {
                                scope.launch { definitionB.show() }
                            }
                        }, style = TextStyle(
                            color = Color.Blue,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
                Spacer(Modifier.weight(1f))
            }

            Spacer(Modifier.weight(1f))

            // Third row repeats the layout of the first, with C1 at the start and C2 at the end.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top)
            {
                TooltipBox(
                    positionProvider = TooltipDefaults.rememberRichTooltipPositionProvider(),
                    tooltip = { TooltipContentC1(scope, definitionA) },
                    state = definitionC1
                ) {
                    ClickableText(
                        text = AnnotatedString("THIS C1"), onClick = {
                            if (definitionC1.isVisible) {
                                scope.launch { definitionC1.dismiss() }
                            } else {
                                scope.launch { definitionC1.show() }
                            }
                        }, style = TextStyle(
                            color = Color.Blue,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
                // Pushes C2 to the row's end edge, as the spacer does between A1 and A2.
                Spacer(Modifier.weight(1f))
                TooltipBox(
                    positionProvider = TooltipDefaults.rememberRichTooltipPositionProvider(),
                    tooltip = { TooltipContentC2(scope, definitionA) },
                    state = definitionC2
                ) {
                    ClickableText(
                        text = AnnotatedString("THIS C2"), onClick = {
                            if (definitionC2.isVisible) {
                                scope.launch { definitionC2.dismiss() }
                            } else {
                                scope.launch { definitionC2.show() }
                            }
                        }, style = TextStyle(
                            color = Color.Blue,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
        }
    }

}
