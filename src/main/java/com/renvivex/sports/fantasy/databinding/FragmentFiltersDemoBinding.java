/*
 * Binds the fragment_filters_demo layout, a coordinator root holding an app bar, a toolbar, a
 * content LinearLayout, two ComposeViews and fifteen filter views. The filters are seven
 * DropdownFilter views, seven SectionedDropdownFilter views and one SectionedPageFilter. Inflation
 * goes through bind, which looks up twenty children one by one and only then calls the private
 * constructor with all of them plus the root. Every lookup stops the search on null, so a binding
 * either exists with every field set or is never created, and an exception names the first missing
 * id. The container field is the root itself, not a looked-up child.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.renvivex.sports.fantasy.view.filters.DropdownFilter;
import com.renvivex.sports.fantasy.view.filters.SectionedDropdownFilter;
import com.renvivex.sports.fantasy.view.filters.SectionedPageFilter;
import com.google.android.material.appbar.AppBarLayout;

/** A class used to access the fragment_filters_demo layout */
public final class FragmentFiltersDemoBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it to CoordinatorLayout twice, once for container and
   * once for the constructor argument.
   */
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final AppBarLayout appbar;

  @NonNull public final ComposeView composeView;

  @NonNull public final ComposeView composeView2;

  /**
   * Not a child lookup: bind assigns the root view here, so container and getRoot() always refer
   * to the same CoordinatorLayout.
   */
  @NonNull public final CoordinatorLayout container;

  @NonNull public final LinearLayout content;

  /**
   * filter1 through filter7 match ids R.id.filter1 to R.id.filter7 and are checked in ascending
   * order after the content view.
   */
  @NonNull public final DropdownFilter filter1;

  @NonNull public final DropdownFilter filter2;

  @NonNull public final DropdownFilter filter3;

  @NonNull public final DropdownFilter filter4;

  @NonNull public final DropdownFilter filter5;

  @NonNull public final DropdownFilter filter6;

  @NonNull public final DropdownFilter filter7;

  /**
   * Looked up by ids R.id.sectionedFilter1 to R.id.sectionedFilter7, checked in ascending order
   * after all seven dropdown filters.
   */
  @NonNull public final SectionedDropdownFilter sectionedFilter1;

  @NonNull public final SectionedDropdownFilter sectionedFilter2;

  @NonNull public final SectionedDropdownFilter sectionedFilter3;

  @NonNull public final SectionedDropdownFilter sectionedFilter4;

  @NonNull public final SectionedDropdownFilter sectionedFilter5;

  @NonNull public final SectionedDropdownFilter sectionedFilter6;

  @NonNull public final SectionedDropdownFilter sectionedFilter7;

  @NonNull public final SectionedPageFilter sectionedPageFilter;

  @NonNull public final FantasyCollapsibleToolbar toolbar;

  /**
   * Only bind calls this, passing the root twice, as rootView and as container; the parameters
   * follow field order, so adding a view means changing the parameter list, the assignments and
   * the call in bind together.
   */
  private FragmentFiltersDemoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ComposeView composeView,
      @NonNull ComposeView composeView2, @NonNull CoordinatorLayout container,
      @NonNull LinearLayout content, @NonNull DropdownFilter filter1,
      @NonNull DropdownFilter filter2, @NonNull DropdownFilter filter3,
      @NonNull DropdownFilter filter4, @NonNull DropdownFilter filter5,
      @NonNull DropdownFilter filter6, @NonNull DropdownFilter filter7,
      @NonNull SectionedDropdownFilter sectionedFilter1,
      @NonNull SectionedDropdownFilter sectionedFilter2,
      @NonNull SectionedDropdownFilter sectionedFilter3,
      @NonNull SectionedDropdownFilter sectionedFilter4,
      @NonNull SectionedDropdownFilter sectionedFilter5,
      @NonNull SectionedDropdownFilter sectionedFilter6,
      @NonNull SectionedDropdownFilter sectionedFilter7,
      @NonNull SectionedPageFilter sectionedPageFilter,
      @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.composeView = composeView;
    this.composeView2 = composeView2;
    this.container = container;
    this.content = content;
    this.filter1 = filter1;
    this.filter2 = filter2;
    this.filter3 = filter3;
    this.filter4 = filter4;
    this.filter5 = filter5;
    this.filter6 = filter6;
    this.filter7 = filter7;
    this.sectionedFilter1 = sectionedFilter1;
    this.sectionedFilter2 = sectionedFilter2;
    this.sectionedFilter3 = sectionedFilter3;
    this.sectionedFilter4 = sectionedFilter4;
    this.sectionedFilter5 = sectionedFilter5;
    this.sectionedFilter6 = sectionedFilter6;
    this.sectionedFilter7 = sectionedFilter7;
    this.sectionedPageFilter = sectionedPageFilter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; the optional addView
    // follows, and bind runs on the same root in both cases.
    View root = inflater.inflate(R.layout.fragment_filters_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersDemoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception with id still
    // holding that lookup's value; on success the return inside the block skips the throw.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.compose_view2;
      ComposeView composeView2 = ViewBindings.findChildViewById(rootView, id);
      if (composeView2 == null) {
        break missingId;
      }

      // The root needs no search, so no id is assigned here and container can never be the
      // reported name; a wrong root type instead fails at this cast with ClassCastException.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // For example, if filter1 to filter3 exist but filter4 does not, the chain breaks with id
      // equal to R.id.filter4, and filter5 onward, the sectioned filters and the toolbar are never
      // searched.
      id = R.id.filter1;
      DropdownFilter filter1 = ViewBindings.findChildViewById(rootView, id);
      if (filter1 == null) {
        break missingId;
      }

      id = R.id.filter2;
      DropdownFilter filter2 = ViewBindings.findChildViewById(rootView, id);
      if (filter2 == null) {
        break missingId;
      }

      id = R.id.filter3;
      DropdownFilter filter3 = ViewBindings.findChildViewById(rootView, id);
      if (filter3 == null) {
        break missingId;
      }

      id = R.id.filter4;
      DropdownFilter filter4 = ViewBindings.findChildViewById(rootView, id);
      if (filter4 == null) {
        break missingId;
      }

      id = R.id.filter5;
      DropdownFilter filter5 = ViewBindings.findChildViewById(rootView, id);
      if (filter5 == null) {
        break missingId;
      }

      id = R.id.filter6;
      DropdownFilter filter6 = ViewBindings.findChildViewById(rootView, id);
      if (filter6 == null) {
        break missingId;
      }

      id = R.id.filter7;
      DropdownFilter filter7 = ViewBindings.findChildViewById(rootView, id);
      if (filter7 == null) {
        break missingId;
      }

      id = R.id.sectionedFilter1;
      SectionedDropdownFilter sectionedFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (sectionedFilter1 == null) {
        break missingId;
      }

      id = R.id.sectionedFilter2;
      SectionedDropdownFilter sectionedFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (sectionedFilter2 == null) {
        break missingId;
      }

      id = R.id.sectionedFilter3;
      SectionedDropdownFilter sectionedFilter3 = ViewBindings.findChildViewById(rootView, id);
      if (sectionedFilter3 == null) {
        break missingId;
      }

      id = R.id.sectionedFilter4;
      SectionedDropdownFilter sectionedFilter4 = ViewBindings.findChildViewById(rootView, id);
      if (sectionedFilter4 == null) {
        break missingId;
      }

      id = R.id.sectionedFilter5;
      SectionedDropdownFilter sectionedFilter5 = ViewBindings.findChildViewById(rootView, id);
      if (sectionedFilter5 == null) {
        break missingId;
      }

      id = R.id.sectionedFilter6;
      SectionedDropdownFilter sectionedFilter6 = ViewBindings.findChildViewById(rootView, id);
      if (sectionedFilter6 == null) {
        break missingId;
      }

      id = R.id.sectionedFilter7;
      SectionedDropdownFilter sectionedFilter7 = ViewBindings.findChildViewById(rootView, id);
      if (sectionedFilter7 == null) {
        break missingId;
      }

      // The single page filter is checked after both filter groups and before the toolbar, which
      // is the last view checked.
      id = R.id.sectionedPageFilter;
      SectionedPageFilter sectionedPageFilter = ViewBindings.findChildViewById(rootView, id);
      if (sectionedPageFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again here instead of reusing container, but both name the same object.
      return new FragmentFiltersDemoBinding((CoordinatorLayout) rootView, appbar, composeView,
          composeView2, container, content, filter1, filter2, filter3, filter4, filter5, filter6,
          filter7, sectionedFilter1, sectionedFilter2, sectionedFilter3, sectionedFilter4,
          sectionedFilter5, sectionedFilter6, sectionedFilter7, sectionedPageFilter, toolbar);
    }
    // getResourceName maps the id left by the failed lookup back to its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
