/*
 * Holds typed references to the eighteen child views of the activity_commish_add_player layout.
 * Among them are the search bar and box, the position and date spinners, a list recycler view, and
 * several transaction buttons with their containers. inflate creates the layout and passes its
 * root to bind, which looks up every child by id in alphabetical order and stops at the first one
 * that is absent. The binding is built only when all eighteen are found, so every public field is
 * non-null once constructed.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.ListRecyclerView;
import com.renvivex.sports.fantasy.widget.TintableEditText;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityCommishAddPlayerBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; the cast in bind ensures it is a
     * CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;

    public final LinearLayout actionButtons;

    public final LinearLayout addToWaiversActionContainer;

    public final Button addToWaiversButton;

    public final ImageButton clear;

    public final Button completeTransactionButton;

    public final LinearLayout dateContainer;

    public final Spinner dateSpinner;

    public final Button dropPlayersButton;

    public final Button executeTransactionButton;

    public final LinearLayout executeTransactionContainer;

    public final LinearLayout goToDropOrCompleteActionContainer;

    public final Spinner positionSpinner;

    public final ProgressBar progressView;

    public final ListRecyclerView recyclerView;

    public final LinearLayout searchBar;

    public final TintableEditText searchBox;

    public final Button setPeriodButton;

    public final MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind, which has already checked every argument. The
     * parameters are positional, so their order must match the arguments in bind's return
     * statement.
     */
    private ActivityCommishAddPlayerBinding(CoordinatorLayout rootView,
            LinearLayout actionButtons,
            LinearLayout addToWaiversActionContainer, Button addToWaiversButton,
            ImageButton clear, Button completeTransactionButton,
            LinearLayout dateContainer, Spinner dateSpinner,
            Button dropPlayersButton, Button executeTransactionButton,
            LinearLayout executeTransactionContainer,
            LinearLayout goToDropOrCompleteActionContainer,
            Spinner positionSpinner, ProgressBar progressView,
            ListRecyclerView recyclerView, LinearLayout searchBar,
            TintableEditText searchBox, Button setPeriodButton,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionButtons = actionButtons;
        this.addToWaiversActionContainer = addToWaiversActionContainer;
        this.addToWaiversButton = addToWaiversButton;
        this.clear = clear;
        this.completeTransactionButton = completeTransactionButton;
        this.dateContainer = dateContainer;
        this.dateSpinner = dateSpinner;
        this.dropPlayersButton = dropPlayersButton;
        this.executeTransactionButton = executeTransactionButton;
        this.executeTransactionContainer = executeTransactionContainer;
        this.goToDropOrCompleteActionContainer = goToDropOrCompleteActionContainer;
        this.positionSpinner = positionSpinner;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
        this.searchBox = searchBox;
        this.setPeriodButton = setPeriodButton;
        this.toolbar = toolbar;
    }

    /**
     * Narrows the ViewBinding return type to CoordinatorLayout so callers need no cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the root gets no layout params from a
     * container.
     */
    public static ActivityCommishAddPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommishAddPlayerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here. With a non-null parent, the inflater still derives layout
        // params for root from it, and attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_commish_add_player, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCommishAddPlayerBinding bind(View rootView) {
        int id;
        // Each step writes id before searching, so on a break id names the missing view. For
        // instance, if clear is absent, id is R.id.clear, the fourteen later lookups never run,
        // and the message below reports clear.
        missingId: {
            id = R.id.action_buttons;
            LinearLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
            if (actionButtons == null) {
                break missingId;
            }

            id = R.id.add_to_waivers_action_container;
            LinearLayout addToWaiversActionContainer = ViewBindings.findChildViewById(rootView, id);
            if (addToWaiversActionContainer == null) {
                break missingId;
            }

            id = R.id.add_to_waivers_button;
            Button addToWaiversButton = ViewBindings.findChildViewById(rootView, id);
            if (addToWaiversButton == null) {
                break missingId;
            }

            id = R.id.clear;
            ImageButton clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }

            id = R.id.complete_transaction_button;
            Button completeTransactionButton = ViewBindings.findChildViewById(rootView, id);
            if (completeTransactionButton == null) {
                break missingId;
            }

            id = R.id.date_container;
            LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
            if (dateContainer == null) {
                break missingId;
            }

            id = R.id.date_spinner;
            Spinner dateSpinner = ViewBindings.findChildViewById(rootView, id);
            if (dateSpinner == null) {
                break missingId;
            }

            id = R.id.drop_players_button;
            Button dropPlayersButton = ViewBindings.findChildViewById(rootView, id);
            if (dropPlayersButton == null) {
                break missingId;
            }

            id = R.id.execute_transaction_button;
            Button executeTransactionButton = ViewBindings.findChildViewById(rootView, id);
            if (executeTransactionButton == null) {
                break missingId;
            }

            id = R.id.execute_transaction_container;
            LinearLayout executeTransactionContainer = ViewBindings.findChildViewById(rootView, id);
            if (executeTransactionContainer == null) {
                break missingId;
            }

            id = R.id.go_to_drop_or_complete_action_container;
            LinearLayout goToDropOrCompleteActionContainer = ViewBindings.findChildViewById(rootView, id);
            if (goToDropOrCompleteActionContainer == null) {
                break missingId;
            }

            id = R.id.position_spinner;
            Spinner positionSpinner = ViewBindings.findChildViewById(rootView, id);
            if (positionSpinner == null) {
                break missingId;
            }

            id = R.id.progress_view;
            ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            // The generic lookup casts to ListRecyclerView at this assignment, so a view of
            // another type under this id throws ClassCastException instead of breaking to the
            // missing-id path.
            id = R.id.recycler_view;
            ListRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_bar;
            LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.search_box;
            // The same holds for TintableEditText: a view of the wrong type fails here, while a
            // missing view breaks out.
            TintableEditText searchBox = ViewBindings.findChildViewById(rootView, id);
            if (searchBox == null) {
                break missingId;
            }

            id = R.id.set_period_button;
            Button setPeriodButton = ViewBindings.findChildViewById(rootView, id);
            if (setPeriodButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeed. The root cast throws
            // ClassCastException if the layout's top element is not a CoordinatorLayout.
            return new ActivityCommishAddPlayerBinding((CoordinatorLayout) rootView, actionButtons,
                    addToWaiversActionContainer, addToWaiversButton, clear, completeTransactionButton,
                    dateContainer, dateSpinner, dropPlayersButton, executeTransactionButton,
                    executeTransactionContainer, goToDropOrCompleteActionContainer, positionSpinner,
                    progressView, recyclerView, searchBar, searchBox, setPeriodButton, toolbar);
        }
        // The name is looked up only on the failure path, so successful binds never query
        // resources. The message then carries the full resource name of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so inflate and bind declare nothing, and callers meet it at
        // the first inflate or bind of a layout that lacks a view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
