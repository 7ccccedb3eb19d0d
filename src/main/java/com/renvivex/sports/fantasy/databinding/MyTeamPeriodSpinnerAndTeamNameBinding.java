/*
 * Binds the my-team header layout: a LinearLayout root holding a Spinner for the period and a
 * TextView for the team name. Both inflate overloads inflate the layout and call bind. bind finds
 * the two children, throws a NullPointerException naming the first missing id, and returns a
 * binding whose fields are all set.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class MyTeamPeriodSpinnerAndTeamNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field is typed as Spinner, so Spinner methods such as setAdapter are available on it
     * without a cast.
     */
    @NonNull
    public final Spinner myTeamsPeriodSpinner;

    @NonNull
    public final TextView myTeamsTeamName;

    private MyTeamPeriodSpinnerAndTeamNameBinding(@NonNull LinearLayout rootView, @NonNull Spinner myTeamsPeriodSpinner, @NonNull TextView myTeamsTeamName) {
        this.rootView = rootView;
        this.myTeamsPeriodSpinner = myTeamsPeriodSpinner;
        this.myTeamsTeamName = myTeamsTeamName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MyTeamPeriodSpinnerAndTeamNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyTeamPeriodSpinnerAndTeamNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToParent false gives the root layout params from parent.
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.my_team_period_spinner_and_team_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyTeamPeriodSpinnerAndTeamNameBinding bind(@NonNull View rootView) {
        // The spinner is checked before the team name, so a layout missing both fails with
        // my_teams_period_spinner in the message.
        Spinner myTeamsPeriodSpinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.my_teams_period_spinner);
        if (myTeamsPeriodSpinner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.my_teams_period_spinner)));
        }
        TextView myTeamsTeamName = (TextView) ViewBindings.findChildViewById(rootView, R.id.my_teams_team_name);
        if (myTeamsTeamName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.my_teams_team_name)));
        }
        return new MyTeamPeriodSpinnerAndTeamNameBinding((LinearLayout) rootView, myTeamsPeriodSpinner, myTeamsTeamName);
    }
}
