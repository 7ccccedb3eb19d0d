/*
 * Binds the fragment_draft_room_summary layout: a RelativeLayout root with a DropdownFilter, a
 * ViewSwitcher, a FrameLayout and two included sub-layouts, each include exposed as its own
 * binding. inflate hands the inflated root to bind. bind looks up each view in a fixed order,
 * wraps the includes found under first_view and second_view, and throws with the resource name of
 * the first view it cannot find.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.filters.DropdownFilter;

public final class FragmentDraftRoomSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DropdownFilter draftRoomSummarySpinner;

  @NonNull
  public final ViewSwitcher draftRoomSummarySwitcher;

  /**
   * Binding of the include found under first_view, wrapped with
   * IncludeDraftRoomSummaryByTeamBinding so its children are reached through it.
   */
  @NonNull
  public final IncludeDraftRoomSummaryByTeamBinding firstView;

  /**
   * Binding of the include found under second_view, wrapped with
   * IncludeDraftRoomSummaryByRoundBinding.
   */
  @NonNull
  public final IncludeDraftRoomSummaryByRoundBinding secondView;

  @NonNull
  public final FrameLayout spinnerContainer;

  private FragmentDraftRoomSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull DropdownFilter draftRoomSummarySpinner,
      @NonNull ViewSwitcher draftRoomSummarySwitcher,
      @NonNull IncludeDraftRoomSummaryByTeamBinding firstView,
      @NonNull IncludeDraftRoomSummaryByRoundBinding secondView,
      @NonNull FrameLayout spinnerContainer) {
    this.rootView = rootView;
    this.draftRoomSummarySpinner = draftRoomSummarySpinner;
    this.draftRoomSummarySwitcher = draftRoomSummarySwitcher;
    this.firstView = firstView;
    this.secondView = secondView;
    this.spinnerContainer = spinnerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftRoomSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftRoomSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the root is added by hand when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_draft_room_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view ends the lookups at the first gap; for example, if both
   * draft_room_summary_switcher and spinner_container are absent, only the switcher is named.
   */
  @NonNull
  public static FragmentDraftRoomSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.draft_room_summary_spinner;
      DropdownFilter draftRoomSummarySpinner = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomSummarySpinner == null) {
        break missingId;
      }

      id = R.id.draft_room_summary_switcher;
      ViewSwitcher draftRoomSummarySwitcher = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomSummarySwitcher == null) {
        break missingId;
      }

      // The include is found as a plain View and only then wrapped. The nested binds run before
      // spinner_container is checked, so a fault inside either include is reported ahead of a
      // missing container.
      id = R.id.first_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }
      IncludeDraftRoomSummaryByTeamBinding binding_firstView = IncludeDraftRoomSummaryByTeamBinding.bind(firstView);

      id = R.id.second_view;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }
      IncludeDraftRoomSummaryByRoundBinding binding_secondView = IncludeDraftRoomSummaryByRoundBinding.bind(secondView);

      id = R.id.spinner_container;
      FrameLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root fails here with
      // ClassCastException.
      return new FragmentDraftRoomSummaryBinding((RelativeLayout) rootView,
          draftRoomSummarySpinner, draftRoomSummarySwitcher, binding_firstView, binding_secondView,
          spinnerContainer);
    }
    // getResourceName gives the id's package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
