/*
 * Binds a draft rounds setting row whose LinearLayout root also serves as the draftRounds field,
 * plus a rounds TextView inside it. bind looks up only that text view, because the other exposed
 * view is the root itself.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class IncludeDraftSettingDraftRoundsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout draftRounds;

  @NonNull
  public final TextView roundsText;

  private IncludeDraftSettingDraftRoundsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout draftRounds, @NonNull TextView roundsText) {
    this.rootView = rootView;
    this.draftRounds = draftRounds;
    this.roundsText = roundsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDraftSettingDraftRoundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDraftSettingDraftRoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, then added to parent only on request. A null parent is
    // acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout.include_draft_setting_draft_rounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDraftSettingDraftRoundsBinding bind(@NonNull View rootView) {
    // draftRounds and getRoot() return the same view. If the root is not a LinearLayout, this cast
    // throws ClassCastException before any lookup.
    LinearLayout draftRounds = (LinearLayout) rootView;

    // With a single required child there is nothing to track, so the error branch names
    // rounds_text directly.
    TextView roundsText = ViewBindings.findChildViewById(rootView, R.id.rounds_text);
    if (roundsText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rounds_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new IncludeDraftSettingDraftRoundsBinding((LinearLayout) rootView, draftRounds,
        roundsText);
  }
}
