/*
 * A Fragment that inflates a view-binding layout, pads its app bar for the status bar, wires
 * toolbar back navigation and hosts a Compose list of 50 generated labels, each row with a trash
 * icon. Tapping an icon builds a new list without that row and calls updateComposeContent again,
 * which runs setContent on the same ComposeView with the new list. The binding exists only between
 * onCreateView and onDestroyView, so the setup calls must run after it is assigned.
 */
package com.renvivex.sports.fantasy.ui.demo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentLazyColumnDemoBinding
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar

class LazyColumnDemoFragment : Fragment() {
    private var _binding: FragmentLazyColumnDemoBinding? = null
    /**
     * Non-null view of the binding; the double-bang throws if it is read before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Replaced by a new list on each removal rather than changed in place, so every setContent
     * call receives a fresh list instance.
     */
    var listItems: MutableList<String> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLazyColumnDemoBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()
        setupToolbar()
        setupListItems()
        updateComposeContent()

        return binding.root
    }

    /**
     * Clearing first keeps the list at 50 entries when the view is created again for the same
     * fragment, instead of growing to 100.
     */
    private fun setupListItems() {
        listItems.clear()
        for (i in 1..50) {
            listItems.add("List Item $i")
        }
    }

    fun updateComposeContent() {
        binding.composeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                FantasyTheme {
                    LazyColumnDemoContent(
                        list = listItems,
                        onRemoveItem = remember(this@LazyColumnDemoFragment) {
                            { index ->
                                listItems = listItems.filterIndexed { i, _ -> i != index }.toMutableList()
                                updateComposeContent()
                            }
                        }
                    )
                }
            }
        }
    }

    fun setupToolbar() {
        binding.toolbar.apply {
            setNavigationClickListener {
                findNavController().navigateUp()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This property is only valid between onCreateView and
        // onDestroyView.
        _binding = null
    }


    @Composable
    fun LazyColumnDemoContent(
        list: List<String>,
        onRemoveItem: (index: Int) -> Unit
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(FantasyTheme.colors.surfaceSecondary)
        ) {

            // Keys must be unique within a LazyColumn, which holds here because each generated
            // label carries its own number.
            itemsIndexed(
                items = list,
                key = { _, item -> item }
            ) { index, item ->
                Column(
                    modifier = Modifier.animateItem(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    LazyColumnDemoListItem(
                        text = item,
                        onClick = remember(onRemoveItem, index) { { onRemoveItem(index) } }
                    )

                    Divider(
                        thickness = 0.5.dp,
                        color = FantasyTheme.colors.border
                    )
                }
            }
        }

    }

    @Composable
    fun LazyColumnDemoListItem(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
        Box(modifier = modifier) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(FantasyTheme.colors.surfacePrimary)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = text,
                )
                // Only the trash icon is clickable; tapping the text or the rest of the row does
                // nothing.
                Image(
                    painter = painterResource(R.drawable.trash),
                    contentDescription = "",
                    modifier = Modifier.clickable { onClick() },
                    colorFilter = ColorFilter.tint(FantasyTheme.colors.graphicNegative)
                )
            }
        }
    }
}
