/*
 * Wraps the fragment_league_home_league layout, whose whole content is one Spinner. That Spinner
 * serves as both the root and teamSpinner. Both inflate overloads end in bind, which makes no id
 * lookups. It can therefore fail only on a null or non-Spinner root, never on a missing child.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class FragmentLeagueHomeLeagueBinding implements ViewBinding {
  @NonNull
  private final Spinner rootView;

  @NonNull
  public final Spinner teamSpinner;

  private FragmentLeagueHomeLeagueBinding(@NonNull Spinner rootView,
      @NonNull Spinner teamSpinner) {
    this.rootView = rootView;
    this.teamSpinner = teamSpinner;
  }

  @Override
  @NonNull
  public Spinner getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueHomeLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueHomeLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_league_home_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueHomeLeagueBinding bind(@NonNull View rootView) {
    // With no child lookups, this guard is the only check on the input; a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same Spinner object is stored twice. A root of another type throws ClassCastException
    // here.
    Spinner teamSpinner = (Spinner) rootView;

    return new FragmentLeagueHomeLeagueBinding((Spinner) rootView, teamSpinner);
  }
}
