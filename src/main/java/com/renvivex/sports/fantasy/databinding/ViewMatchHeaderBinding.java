/*
 * Binds the match header layout: a ConstraintLayout root with three TextViews for the opponent,
 * period and result headings. inflate builds the view tree and hands its root to bind. bind
 * resolves each child by id in that order, and the first one not found makes it throw a
 * NullPointerException naming that id. As a result, a binding that is returned never holds a null
 * field.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewMatchHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView opponentHeader;

  @NonNull
  public final TextView periodHeader;

  @NonNull
  public final TextView resultHeader;

  private ViewMatchHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView opponentHeader, @NonNull TextView periodHeader,
      @NonNull TextView resultHeader) {
    this.rootView = rootView;
    this.opponentHeader = opponentHeader;
    this.periodHeader = periodHeader;
    this.resultHeader = resultHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params. Attaching happens only
    // on request below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.view_match_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and breaks out of the block, skipping the rest. For
    // example, if period_header is missing, result_header is never searched.
    missingId: {
      TextView opponentHeader = ViewBindings.findChildViewById(rootView, R.id.opponent_header);
      if (opponentHeader == null) {
        id = R.id.opponent_header;
        break missingId;
      }

      TextView periodHeader = ViewBindings.findChildViewById(rootView, R.id.period_header);
      if (periodHeader == null) {
        id = R.id.period_header;
        break missingId;
      }

      TextView resultHeader = ViewBindings.findChildViewById(rootView, R.id.result_header);
      if (resultHeader == null) {
        id = R.id.result_header;
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ViewMatchHeaderBinding((ConstraintLayout) rootView, opponentHeader, periodHeader,
          resultHeader);
    }
    // The message carries the resource name for the id, which ends in id/ followed by the entry
    // name, e.g. period_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
