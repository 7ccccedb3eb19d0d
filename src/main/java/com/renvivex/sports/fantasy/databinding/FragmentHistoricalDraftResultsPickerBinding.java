/*
 * Gives typed access to the three spinners of the historical draft results picker, held under a
 * LinearLayout root. inflate creates R.layout.fragment_historical_draft_results_picker, adds it to
 * a parent if asked, then calls bind. bind can also be used on its own for a tree already inflated
 * from that layout. It requires all three spinners and stops at the first one missing.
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

public final class FragmentHistoricalDraftResultsPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner allOrEachSpinner;

  @NonNull
  public final Spinner filterBySpinner;

  @NonNull
  public final Spinner yearSpinner;

  private FragmentHistoricalDraftResultsPickerBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner allOrEachSpinner, @NonNull Spinner filterBySpinner,
      @NonNull Spinner yearSpinner) {
    this.rootView = rootView;
    this.allOrEachSpinner = allOrEachSpinner;
    this.filterBySpinner = filterBySpinner;
    this.yearSpinner = yearSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoricalDraftResultsPickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoricalDraftResultsPickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Adding happens below, so the returned root
    // is the layout's own root rather than the parent. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_historical_draft_results_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoricalDraftResultsPickerBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in field order: all_or_each_spinner, then filter_by_spinner, then
      // year_spinner. Example: if filter_by_spinner and year_spinner are both missing, the
      // exception names filter_by_spinner only, because the block is left before year_spinner is
      // checked.
      id = R.id.all_or_each_spinner;
      Spinner allOrEachSpinner = ViewBindings.findChildViewById(rootView, id);
      if (allOrEachSpinner == null) {
        break missingId;
      }

      id = R.id.filter_by_spinner;
      Spinner filterBySpinner = ViewBindings.findChildViewById(rootView, id);
      if (filterBySpinner == null) {
        break missingId;
      }

      id = R.id.year_spinner;
      Spinner yearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearSpinner == null) {
        break missingId;
      }

      // Even when all three spinners were found, this throws ClassCastException if the layout root
      // is not a LinearLayout.
      return new FragmentHistoricalDraftResultsPickerBinding((LinearLayout) rootView,
          allOrEachSpinner, filterBySpinner, yearSpinner);
    }
    // getResourceName turns the stored int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
