/*
 * Binds the components demo layout, which holds a scrolling list of buttons under an app bar and
 * collapsible toolbar. inflate builds the tree from that layout and hands the root to bind. bind
 * looks up twenty child views one at a time in a fixed order and nests each lookup inside the
 * success of the one before. When every view is present it passes them all to the private
 * constructor. The first missing view ends the search, and the method throws with that view's
 * resource name. So a binding that exists has all its view fields non-null.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentComponentsDemoBinding implements ViewBinding {
    /**
     * Each Button field below holds the view that bind found under the matching id, such as
     * ads_button for adsButton. None of them is null once the binding exists.
     */
    public final Button adsButton;
    public final Button appBarButton;
    /**
     * The app bar is checked third, after the first two buttons, so a missing app bar is reported
     * only when both of those buttons exist.
     */
    public final AppBarLayout appbar;
    public final Button composeButton;
    public final Button composeTooltipButton;
    public final Button dataTableButton;
    public final Button dataTableColumnsButton;
    public final Button dropdownFiltersButton;
    public final Button horizontalStickyButton;
    public final Button lazyColumnButton;
    public final Button modalButton;
    public final Button playerCellButton;
    /**
     * A NestedScrollView rather than a Button; bind casts it to that type, so a view of another
     * type under scroll_view throws ClassCastException instead of being reported as missing.
     */
    public final NestedScrollView scrollView;
    public final Button segmentedControlButton;
    public final Button stackedDataTableButton;
    public final Button teamCellButton;
    public final Button toastButton;
    /**
     * The custom collapsible toolbar. Its cast in bind needs the layout to declare that exact
     * class or a subclass under the toolbar id.
     */
    public final FantasyCollapsibleToolbar toolbar;
    public final Button viewTooltipButton;
    public final Button whatsNewButton;
    /**
     * The root is not looked up by id. It is the view given to bind, cast to CoordinatorLayout,
     * and getRoot is its only reader.
     */
    private final CoordinatorLayout rootView;

    /**
     * Parameters are matched by position, so adding or removing a view means changing this list,
     * the field assignments and the single call in bind together, in the same order.
     */
    private FragmentComponentsDemoBinding(CoordinatorLayout rootView, Button adsButton, Button appBarButton, AppBarLayout appbar, Button composeButton, Button composeTooltipButton, Button dataTableButton, Button dataTableColumnsButton, Button dropdownFiltersButton, Button horizontalStickyButton, Button lazyColumnButton, Button modalButton, Button playerCellButton, NestedScrollView scrollView, Button segmentedControlButton, Button stackedDataTableButton, Button teamCellButton, Button toastButton, FantasyCollapsibleToolbar toolbar, Button viewTooltipButton, Button whatsNewButton) {
        this.rootView = rootView;
        this.adsButton = adsButton;
        this.appBarButton = appBarButton;
        this.appbar = appbar;
        this.composeButton = composeButton;
        this.composeTooltipButton = composeTooltipButton;
        this.dataTableButton = dataTableButton;
        this.dataTableColumnsButton = dataTableColumnsButton;
        this.dropdownFiltersButton = dropdownFiltersButton;
        this.horizontalStickyButton = horizontalStickyButton;
        this.lazyColumnButton = lazyColumnButton;
        this.modalButton = modalButton;
        this.playerCellButton = playerCellButton;
        this.scrollView = scrollView;
        this.segmentedControlButton = segmentedControlButton;
        this.stackedDataTableButton = stackedDataTableButton;
        this.teamCellButton = teamCellButton;
        this.toastButton = toastButton;
        this.toolbar = toolbar;
        this.viewTooltipButton = viewTooltipButton;
        this.whatsNewButton = whatsNewButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form with no parent; the root returned inside the binding is detached and has no
     * parent-derived layout parameters.
     */
    public static FragmentComponentsDemoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater for layout parameters, but attachToRoot stays false so
     * the inflater returns the layout's root rather than the parent. addView then attaches on
     * request, and that call needs a non-null parent.
     */
    public static FragmentComponentsDemoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_components_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Twenty lookups, all below the root. Each if guards the rest of the chain, so after the first
     * null no further lookups run and control drops straight to the shared throw.
     */
    public static FragmentComponentsDemoBinding bind(View rootView) {
        // id is reassigned just before every lookup. Example: ads_button, app_bar_button and
        // appbar are found but compose_button is not. id was last set to R.id.compose_button, so
        // the message names compose_button, and data_table_button onward are never searched.
        int id = R.id.ads_button;
        Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.ads_button);
        if (button != null) {
            id = R.id.app_bar_button;
            Button button2 = (Button) ViewBindings.findChildViewById(rootView, R.id.app_bar_button);
            if (button2 != null) {
                id = R.id.appbar;
                AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appbar);
                if (appBarLayout != null) {
                    id = R.id.compose_button;
                    Button button3 = (Button) ViewBindings.findChildViewById(rootView, R.id.compose_button);
                    if (button3 != null) {
                        id = R.id.compose_tooltip_button;
                        Button button4 = (Button) ViewBindings.findChildViewById(rootView, R.id.compose_tooltip_button);
                        if (button4 != null) {
                            id = R.id.data_table_button;
                            Button button5 = (Button) ViewBindings.findChildViewById(rootView, R.id.data_table_button);
                            if (button5 != null) {
                                id = R.id.data_table_columns_button;
                                Button button6 = (Button) ViewBindings.findChildViewById(rootView, R.id.data_table_columns_button);
                                if (button6 != null) {
                                    id = R.id.dropdown_filters_button;
                                    Button button7 = (Button) ViewBindings.findChildViewById(rootView, R.id.dropdown_filters_button);
                                    if (button7 != null) {
                                        id = R.id.horizontal_sticky_button;
                                        Button button8 = (Button) ViewBindings.findChildViewById(rootView, R.id.horizontal_sticky_button);
                                        if (button8 != null) {
                                            id = R.id.lazy_column_button;
                                            Button button9 = (Button) ViewBindings.findChildViewById(rootView, R.id.lazy_column_button);
                                            if (button9 != null) {
                                                id = R.id.modal_button;
                                                Button button10 = (Button) ViewBindings.findChildViewById(rootView, R.id.modal_button);
                                                if (button10 != null) {
                                                    id = R.id.player_cell_button;
                                                    Button button11 = (Button) ViewBindings.findChildViewById(rootView, R.id.player_cell_button);
                                                    if (button11 != null) {
                                                        // Checked twelfth, between the player cell button
                                                        // and the segmented control button. The order of
                                                        // checks sets which missing view gets reported when
                                                        // several are absent.
                                                        id = R.id.scroll_view;
                                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view);
                                                        if (nestedScrollView != null) {
                                                            id = R.id.segmented_control_button;
                                                            Button button12 = (Button) ViewBindings.findChildViewById(rootView, R.id.segmented_control_button);
                                                            if (button12 != null) {
                                                                id = R.id.stacked_data_table_button;
                                                                Button button13 = (Button) ViewBindings.findChildViewById(rootView, R.id.stacked_data_table_button);
                                                                if (button13 != null) {
                                                                    id = R.id.team_cell_button;
                                                                    Button button14 = (Button) ViewBindings.findChildViewById(rootView, R.id.team_cell_button);
                                                                    if (button14 != null) {
                                                                        id = R.id.toast_button;
                                                                        Button button15 = (Button) ViewBindings.findChildViewById(rootView, R.id.toast_button);
                                                                        if (button15 != null) {
                                                                            // The toolbar is checked after toast_button. If the
                                                                            // toast button is missing, a missing toolbar goes
                                                                            // unreported until the toast button is restored.
                                                                            id = R.id.toolbar;
                                                                            FantasyCollapsibleToolbar fantasyCollapsibleToolbar = (FantasyCollapsibleToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                            if (fantasyCollapsibleToolbar != null) {
                                                                                id = R.id.view_tooltip_button;
                                                                                Button button16 = (Button) ViewBindings.findChildViewById(rootView, R.id.view_tooltip_button);
                                                                                if (button16 != null) {
                                                                                    id = R.id.whats_new_button;
                                                                                    // The last lookup; only when whats_new_button is
                                                                                    // also present does bind return instead of throwing.
                                                                                    Button button17 = (Button) ViewBindings.findChildViewById(rootView, R.id.whats_new_button);
                                                                                    if (button17 != null) {
                                                                                        // The numbered locals reach the constructor by
                                                                                        // position, not by name. For example, button11
                                                                                        // (player_cell_button) comes right before
                                                                                        // nestedScrollView, and fantasyCollapsibleToolbar
                                                                                        // sits between button15 and button16. The root is
                                                                                        // cast unchecked to CoordinatorLayout.
                                                                                        return new FragmentComponentsDemoBinding((CoordinatorLayout) rootView, button, button2, appBarLayout, button3, button4, button5, button6, button7, button8, button9, button10, button11, nestedScrollView, button12, button13, button14, button15, fantasyCollapsibleToolbar, button16, button17);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any of the twenty failed checks. The integer id becomes its
        // package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the name of the first missing view, so a
        // layout that drops or renames any required id fails at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
