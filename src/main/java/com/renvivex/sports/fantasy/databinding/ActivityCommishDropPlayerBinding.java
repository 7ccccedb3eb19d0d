/*
 * Binds the views of activity_commish_drop_player into typed fields. inflate builds the layout,
 * and bind looks up each required child by id and hands them to the private constructor. A missing
 * view stops binding with a NullPointerException that names the id, so a layout change that drops
 * or renames one of these views fails when the screen is created rather than later. The root must
 * be a CoordinatorLayout, since bind casts it.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvivex.sports.fantasy.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for activity_commish_drop_player.
 */
public final class ActivityCommishDropPlayerBinding implements ViewBinding {
    /**
     * The root is held privately and exposed through getRoot, unlike the child views, which are
     * public final fields.
     */
    private final CoordinatorLayout rootView;
    public final MaterialToolbar toolbar;
    public final LinearLayout dateContainer;
    public final Spinner dateSpinner;
    public final Button setPeriodButton;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final LinearLayout executeTransactionContainer;
    public final Button executeTransactionButton;
    public final Button completeTransactionButton;
    public final LinearLayout addToWaiversActionContainer;
    public final Button addToWaiversButton;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * no argument is null.
     */
    private ActivityCommishDropPlayerBinding(CoordinatorLayout rootView, MaterialToolbar toolbar, LinearLayout dateContainer, Spinner dateSpinner, Button setPeriodButton, ProgressBar progressBar, RecyclerView recyclerView, LinearLayout executeTransactionContainer, Button executeTransactionButton, Button completeTransactionButton, LinearLayout addToWaiversActionContainer, Button addToWaiversButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.dateContainer = dateContainer;
        this.dateSpinner = dateSpinner;
        this.setPeriodButton = setPeriodButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.executeTransactionContainer = executeTransactionContainer;
        this.executeTransactionButton = executeTransactionButton;
        this.completeTransactionButton = completeTransactionButton;
        this.addToWaiversActionContainer = addToWaiversActionContainer;
        this.addToWaiversButton = addToWaiversButton;
    }

    /**
     * Returns the CoordinatorLayout type, narrowing the View that ViewBinding declares.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's XML layout attributes are not applied. The caller
     * attaches the root itself, for example with setContentView.
     */
    public static ActivityCommishDropPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommishDropPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the view is added afterwards, so root
        // stays the inflated layout for bind. Passing true would return the parent instead. With
        // attachToParent true, a null parent throws here.
        View root = inflater.inflate(R.layout.activity_commish_drop_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view below rootView with findChildViewById, in a fixed order. id always holds
     * the view being checked, so the failure message names the first one missing.
     */
    public static ActivityCommishDropPlayerBinding bind(View rootView) {
        int id;
        // The labeled block lets each failed lookup break out to the shared error path with id
        // still set, instead of repeating the throw.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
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
            id = R.id.set_period_button;
            Button setPeriodButton = ViewBindings.findChildViewById(rootView, id);
            if (setPeriodButton == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.execute_transaction_container;
            LinearLayout executeTransactionContainer = ViewBindings.findChildViewById(rootView, id);
            if (executeTransactionContainer == null) {
                break missingId;
            }
            id = R.id.execute_transaction_button;
            Button executeTransactionButton = ViewBindings.findChildViewById(rootView, id);
            if (executeTransactionButton == null) {
                break missingId;
            }
            id = R.id.complete_transaction_button;
            Button completeTransactionButton = ViewBindings.findChildViewById(rootView, id);
            if (completeTransactionButton == null) {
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

            // Reached only when all eleven lookups succeeded. The cast throws ClassCastException
            // if the layout's root is not a CoordinatorLayout.
            return new ActivityCommishDropPlayerBinding((CoordinatorLayout) rootView, toolbar, dateContainer, dateSpinner, setPeriodButton, progressBar, recyclerView, executeTransactionContainer, executeTransactionButton, completeTransactionButton, addToWaiversActionContainer, addToWaiversButton);
        }
        // getResourceName turns the int id into its full resource name, in the form
        // package:id/name, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
