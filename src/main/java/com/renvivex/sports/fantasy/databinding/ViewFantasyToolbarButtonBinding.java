/*
 * Binds the toolbar button content, a loading indicator and a title, whose views are inflated
 * directly into a parent that becomes the binding's root. The only inflate method attaches to
 * parent and then binds parent itself, so the root is the caller's view group rather than a view
 * created here.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ViewFantasyToolbarButtonBinding implements ViewBinding {
  /**
   * Typed as View because bind may receive the parent passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextView title;

  private ViewFantasyToolbarButtonBinding(@NonNull View rootView,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull TextView title) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFantasyToolbarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout is always added into parent; there is no detached
    // form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches the layout's views to parent, so bind searches parent for
    // them.
    inflater.inflate(R.layout.view_fantasy_toolbar_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFantasyToolbarButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No cast is made; rootView is kept as given.
      return new ViewFantasyToolbarButtonBinding(rootView, loadingIndicator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
