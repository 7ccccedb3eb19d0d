/*
 * Binds the fragment_scoring_preview_picker layout, a LinearLayout root with two required Spinner
 * children, so callers reach both spinners through typed final fields. Both inflate overloads end
 * in bind, which builds an instance only when both spinners are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class FragmentScoringPreviewPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner matchupSpinner;

  @NonNull
  public final Spinner periodSpinner;

  /**
   * Private, so the only instances are the ones bind creates after finding both spinners.
   */
  private FragmentScoringPreviewPickerBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner matchupSpinner, @NonNull Spinner periodSpinner) {
    this.rootView = rootView;
    this.matchupSpinner = matchupSpinner;
    this.periodSpinner = periodSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoringPreviewPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoringPreviewPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned; the addView below
    // attaches it when asked to, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scoring_preview_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoringPreviewPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // matchup_spinner is checked before period_spinner, so if both are absent the message names
    // matchup_spinner.
    missingId: {
      id = R.id.matchup_spinner;
      Spinner matchupSpinner = ViewBindings.findChildViewById(rootView, id);
      if (matchupSpinner == null) {
        break missingId;
      }

      id = R.id.period_spinner;
      Spinner periodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (periodSpinner == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after both lookups, so a root of the wrong type throws a
      // ClassCastException only when both spinners exist.
      return new FragmentScoringPreviewPickerBinding((LinearLayout) rootView, matchupSpinner,
          periodSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
