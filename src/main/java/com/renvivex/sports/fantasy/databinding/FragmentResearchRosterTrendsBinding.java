/*
 * Holds typed references to the fragment_research_roster_trends layout: an embedded error view
 * wrapped in its own binding, an empty-state text, a progress indicator, a list and three
 * spinners. The inflate overloads create the tree and pass it to bind, which can also be used on a
 * tree inflated elsewhere. bind checks the children in field order, throws naming the first
 * missing ID, and builds the object only when all seven are found.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentResearchRosterTrendsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the other fields this is a nested binding, not a view; the error view's own children
   * are reached through it.
   */
  @NonNull
  public final ErrorView2Binding embeddedErrorView;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinnerRosterTrend;

  @NonNull
  public final Spinner spinnerRosterTrendPosition;

  @NonNull
  public final Spinner spinnerRosterTrendStatus;

  private FragmentResearchRosterTrendsBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorView2Binding embeddedErrorView, @NonNull TextView emptyMessage,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView recyclerView,
      @NonNull Spinner spinnerRosterTrend, @NonNull Spinner spinnerRosterTrendPosition,
      @NonNull Spinner spinnerRosterTrendStatus) {
    this.rootView = rootView;
    this.embeddedErrorView = embeddedErrorView;
    this.emptyMessage = emptyMessage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.spinnerRosterTrend = spinnerRosterTrend;
    this.spinnerRosterTrendPosition = spinnerRosterTrendPosition;
    this.spinnerRosterTrendStatus = spinnerRosterTrendStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResearchRosterTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot generate layout params for the root, so its layout_
    // attributes take effect only once a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResearchRosterTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred to the addView below, so the value returned is the layout root
    // in both cases.
    View root = inflater.inflate(R.layout.fragment_research_roster_trends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResearchRosterTrendsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here, leaving id set to the ID that was not found.
    missingId: {
      id = R.id.embedded_error_view;
      View embeddedErrorView = ViewBindings.findChildViewById(rootView, id);
      if (embeddedErrorView == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before the later lookups, so it
      // is created even when a later view turns out to be missing.
      ErrorView2Binding binding_embeddedErrorView = ErrorView2Binding.bind(embeddedErrorView);

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner_roster_trend;
      // The three spinner lookups follow the same pattern; if spinner_roster_trend is missing, the
      // position and status spinners are never looked up.
      Spinner spinnerRosterTrend = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRosterTrend == null) {
        break missingId;
      }

      id = R.id.spinner_roster_trend_position;
      Spinner spinnerRosterTrendPosition = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRosterTrendPosition == null) {
        break missingId;
      }

      id = R.id.spinner_roster_trend_status;
      Spinner spinnerRosterTrendStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRosterTrendStatus == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new FragmentResearchRosterTrendsBinding((FrameLayout) rootView,
          binding_embeddedErrorView, emptyMessage, progressBar, recyclerView, spinnerRosterTrend,
          spinnerRosterTrendPosition, spinnerRosterTrendStatus);
    }
    // Example: only empty_message missing leaves id at R.id.empty_message, and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
