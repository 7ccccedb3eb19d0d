/*
 * Wraps the create-league form: a toolbar, a league-name field, scoring-type and team-count
 * spinners, a scoring description, terms text and a create button under a CoordinatorLayout root.
 * inflate builds the tree, and bind resolves seven IDs in a fixed order. bind stops at the first
 * absent ID and throws a NullPointerException with its resource name. A returned binding therefore
 * holds all seven views, each found by ID under the same root.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvivex.sports.fantasy.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for fragment_create_league.
 */
public final class FragmentCreateLeagueBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final MaterialToolbar toolbar;
    public final EditText nameYourLeague;
    public final Spinner scoringTypeSpinner;
    public final TextView scoringTypeDescription;
    public final Spinner numTeamsSpinner;
    public final TextView termsOfUse;
    public final Button createLeagueButton;

    private FragmentCreateLeagueBinding(CoordinatorLayout rootView, MaterialToolbar toolbar, EditText nameYourLeague, Spinner scoringTypeSpinner, TextView scoringTypeDescription, Spinner numTeamsSpinner, TextView termsOfUse, Button createLeagueButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.nameYourLeague = nameYourLeague;
        this.scoringTypeSpinner = scoringTypeSpinner;
        this.scoringTypeDescription = scoringTypeDescription;
        this.numTeamsSpinner = numTeamsSpinner;
        this.termsOfUse = termsOfUse;
        this.createLeagueButton = createLeagueButton;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentCreateLeagueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCreateLeagueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_league, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCreateLeagueBinding bind(View rootView) {
        // id tracks the lookup in progress, and each check breaks out at its first null. A layout
        // lacking both num_teams_spinner and terms_of_use therefore reports only
        // num_teams_spinner, and the later lookups never run.
        int id;
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.name_your_league;
            EditText nameYourLeague = ViewBindings.findChildViewById(rootView, id);
            if (nameYourLeague == null) {
                break missingId;
            }
            // The two Spinner fields come from two separate IDs, scoring_type_spinner and
            // num_teams_spinner, so swapping the IDs in the layout would swap which spinner each
            // field refers to with no error.
            id = R.id.scoring_type_spinner;
            Spinner scoringTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (scoringTypeSpinner == null) {
                break missingId;
            }
            id = R.id.scoring_type_description;
            TextView scoringTypeDescription = ViewBindings.findChildViewById(rootView, id);
            if (scoringTypeDescription == null) {
                break missingId;
            }
            id = R.id.num_teams_spinner;
            Spinner numTeamsSpinner = ViewBindings.findChildViewById(rootView, id);
            if (numTeamsSpinner == null) {
                break missingId;
            }
            id = R.id.terms_of_use;
            TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
            if (termsOfUse == null) {
                break missingId;
            }
            id = R.id.create_league_button;
            Button createLeagueButton = ViewBindings.findChildViewById(rootView, id);
            if (createLeagueButton == null) {
                break missingId;
            }

            // The arguments follow the constructor's order of toolbar, name field, scoring
            // spinner, description, teams spinner, terms and button. The casts and field types
            // catch mismatched classes but not two same-typed views passed in swapped positions.
            return new FragmentCreateLeagueBinding((CoordinatorLayout) rootView, toolbar, nameYourLeague, scoringTypeSpinner, scoringTypeDescription, numTeamsSpinner, termsOfUse, createLeagueButton);
        }
        // Runs only after a break, and the lookup order above decides which missing ID is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
