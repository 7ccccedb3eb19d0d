/*
 * Holds the views of the min-max subheader layout: a LinearLayout root with one required TextView
 * under id title. Callers inflate, optionally attaching to a parent, and get back whatever bind
 * returns. bind either wraps the root and title or throws a NullPointerException naming the absent
 * id.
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

public final class ViewListSubheaderWithMinMaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private ViewListSubheaderWithMinMaxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListSubheaderWithMinMaxBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's XML layout attributes are not applied as
    // layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListSubheaderWithMinMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_list_subheader_with_min_max, parent, false);
    // Attachment is done by hand after an unattached inflate. Calling with attachToParent true and
    // a null parent therefore fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListSubheaderWithMinMaxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, after the title lookup has already succeeded.
      return new ViewListSubheaderWithMinMaxBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
