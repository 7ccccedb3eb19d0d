/*
 * Binds the screen that offers draft formats to update. bind looks up the app bar, scroll content,
 * progress indicator and toolbar as plain widgets, plus six included rows that are wrapped in
 * nested bindings. Five rows use ListItemUpdateDraftFormatBinding and one uses
 * ListItemDraftFormatLearnMoreBinding; for each, the child found by id is handed to that class's
 * bind. Both inflate overloads end in bind, and the private constructor stores everything in
 * public final fields.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentDraftSettingsUpdateFormatBinding implements ViewBinding {
    public final AppBarLayout appbar;
    /**
     * auto, extended, offline, online and salaryCap each hold a separate
     * ListItemUpdateDraftFormatBinding built from a different included row. Because they share a
     * type, a swapped constructor argument would still compile.
     */
    public final ListItemUpdateDraftFormatBinding auto;
    public final ScrollView content;
    public final ListItemUpdateDraftFormatBinding extended;
    public final ListItemDraftFormatLearnMoreBinding learnMore;
    public final ListItemUpdateDraftFormatBinding offline;
    public final ListItemUpdateDraftFormatBinding online;
    public final CircularProgressIndicator progress;
    public final ListItemUpdateDraftFormatBinding salaryCap;
    private final CoordinatorLayout rootView;
    public final FantasyCollapsibleToolbar toolbar;

    /**
     * The numbered parameters follow the order in which bind builds them: auto, extended, offline,
     * online, salary_cap. learnMore's parameter is unnumbered because it is the only
     * ListItemDraftFormatLearnMoreBinding. Thus bind6 arrives as listItemUpdateDraftFormatBinding5
     * and ends up in salaryCap.
     */
    private FragmentDraftSettingsUpdateFormatBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, ListItemUpdateDraftFormatBinding listItemUpdateDraftFormatBinding, ScrollView scrollView, ListItemUpdateDraftFormatBinding listItemUpdateDraftFormatBinding2, ListItemDraftFormatLearnMoreBinding listItemDraftFormatLearnMoreBinding, ListItemUpdateDraftFormatBinding listItemUpdateDraftFormatBinding3, ListItemUpdateDraftFormatBinding listItemUpdateDraftFormatBinding4, CircularProgressIndicator circularProgressIndicator, ListItemUpdateDraftFormatBinding listItemUpdateDraftFormatBinding5, FantasyCollapsibleToolbar fantasyCollapsibleToolbar) {
        this.rootView = coordinatorLayout;
        this.appbar = appBarLayout;
        this.auto = listItemUpdateDraftFormatBinding;
        this.content = scrollView;
        this.extended = listItemUpdateDraftFormatBinding2;
        this.learnMore = listItemDraftFormatLearnMoreBinding;
        this.offline = listItemUpdateDraftFormatBinding3;
        this.online = listItemUpdateDraftFormatBinding4;
        this.progress = circularProgressIndicator;
        this.salaryCap = listItemUpdateDraftFormatBinding5;
        this.toolbar = fantasyCollapsibleToolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static FragmentDraftSettingsUpdateFormatBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null because addView is called on it. The layout is
     * inflated with attachToRoot false so bind receives the layout's own root rather than
     * viewGroup.
     */
    public static FragmentDraftSettingsUpdateFormatBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_draft_settings_update_format, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentDraftSettingsUpdateFormatBinding bind(View view) {
        // i tracks the id under lookup so the final throw can name whichever lookup failed first.
        int i = R.id.appbar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appbar);
        if (appBarLayout != null) {
            i = R.id.auto;
            // For an included row, the raw View is kept and passed to the nested binding's bind
            // instead of being cast. This method only checks that some view with the id exists;
            // the row's inner widgets are left to that bind.
            View findChildViewById = ViewBindings.findChildViewById(view, R.id.auto);
            if (findChildViewById != null) {
                ListItemUpdateDraftFormatBinding bind = ListItemUpdateDraftFormatBinding.bind(findChildViewById);
                i = R.id.content;
                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.content);
                if (scrollView != null) {
                    i = R.id.extended;
                    View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.extended);
                    if (findChildViewById2 != null) {
                        ListItemUpdateDraftFormatBinding bind2 = ListItemUpdateDraftFormatBinding.bind(findChildViewById2);
                        i = R.id.learn_more;
                        View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.learn_more);
                        if (findChildViewById3 != null) {
                            ListItemDraftFormatLearnMoreBinding bind3 = ListItemDraftFormatLearnMoreBinding.bind(findChildViewById3);
                            i = R.id.offline;
                            View findChildViewById4 = ViewBindings.findChildViewById(view, R.id.offline);
                            if (findChildViewById4 != null) {
                                ListItemUpdateDraftFormatBinding bind4 = ListItemUpdateDraftFormatBinding.bind(findChildViewById4);
                                i = R.id.online;
                                View findChildViewById5 = ViewBindings.findChildViewById(view, R.id.online);
                                if (findChildViewById5 != null) {
                                    ListItemUpdateDraftFormatBinding bind5 = ListItemUpdateDraftFormatBinding.bind(findChildViewById5);
                                    i = R.id.progress;
                                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress);
                                    if (circularProgressIndicator != null) {
                                        i = R.id.salary_cap;
                                        View findChildViewById6 = ViewBindings.findChildViewById(view, R.id.salary_cap);
                                        if (findChildViewById6 != null) {
                                            ListItemUpdateDraftFormatBinding bind6 = ListItemUpdateDraftFormatBinding.bind(findChildViewById6);
                                            i = R.id.toolbar;
                                            FantasyCollapsibleToolbar fantasyCollapsibleToolbar = (FantasyCollapsibleToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                            if (fantasyCollapsibleToolbar != null) {
                                                // All ten children were found. The root must be a
                                                // CoordinatorLayout for this cast to succeed.
                                                return new FragmentDraftSettingsUpdateFormatBinding((CoordinatorLayout) view, appBarLayout, bind, scrollView, bind2, bind3, bind4, bind5, circularProgressIndicator, bind6, fantasyCollapsibleToolbar);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the id whose lookup failed. For example, if appbar, auto, content and extended
        // are found but learn_more is not, the message ends in id/learn_more.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
