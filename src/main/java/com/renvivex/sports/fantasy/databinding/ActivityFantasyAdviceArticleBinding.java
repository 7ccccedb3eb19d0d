/*
 * Binds the fantasy advice article layout, a DrawerLayout root that holds an AppBarLayout, a
 * toolbar, an advertisement LinearLayout, a FrameLayout article container, a WebView for the
 * story, a progress bar and a FragmentContainerView for the left drawer. Either inflate overload
 * builds the view tree and passes it to bind. bind takes the drawer from the root and then
 * resolves the other seven views in a fixed order. The first lookup that returns null aborts the
 * whole binding with a NullPointerException naming that ID, so callers never get a binding with
 * some views absent.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.renvivex.sports.fantasy.R;

/**
 * Typed references to the views of R.layout.activity_fantasy_advice_article.
 */
public final class ActivityFantasyAdviceArticleBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout advertisement;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout articleContainer;

  /**
   * The story WebView. Only the reference is held, and nothing here loads content into it.
   */
  @NonNull
  public final WebView fantasyStory;

  @NonNull
  public final FragmentContainerView leftDrawerContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityFantasyAdviceArticleBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout advertisement,
      @NonNull AppBarLayout appbar,
      @NonNull FrameLayout articleContainer,
      @NonNull WebView fantasyStory,
      @NonNull FragmentContainerView leftDrawerContainer,
      @NonNull ProgressBar progressBar,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.advertisement = advertisement;
    this.appbar = appbar;
    this.articleContainer = articleContainer;
    this.fantasyStory = fantasyStory;
    this.leftDrawerContainer = leftDrawerContainer;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFantasyAdviceArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFantasyAdviceArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only, and a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_fantasy_advice_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFantasyAdviceArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The drawer is the root itself, so it is cast before the first lookup and never reported as
      // missing. A root that is not a DrawerLayout fails here with a ClassCastException rather
      // than the missing-ID message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      // Lookups follow alphabetical ID order, advertisement first and toolbar last, so if both
      // advertisement and toolbar are missing, advertisement is reported.
      id = R.id.advertisement;
      LinearLayout advertisement = ViewBindings.findChildViewById(rootView, id);
      if (advertisement == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.article_container;
      FrameLayout articleContainer = ViewBindings.findChildViewById(rootView, id);
      if (articleContainer == null) {
        break missingId;
      }

      id = R.id.fantasy_story;
      WebView fantasyStory = ViewBindings.findChildViewById(rootView, id);
      if (fantasyStory == null) {
        break missingId;
      }

      id = R.id.left_drawer_container;
      FragmentContainerView leftDrawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again, and the same DrawerLayout ends up in both the rootView and
      // drawerLayout fields.
      return new ActivityFantasyAdviceArticleBinding((DrawerLayout) rootView, drawerLayout, advertisement, appbar, articleContainer, fantasyStory, leftDrawerContainer, progressBar, toolbar);
    }
    // The first failed lookup's ID becomes a full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
