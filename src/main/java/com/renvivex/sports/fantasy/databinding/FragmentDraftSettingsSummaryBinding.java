/*
 * Binds the draft settings summary screen to its widgets. Either inflate overload builds the tree
 * from R.layout.fragment_draft_settings_summary and then calls bind. bind looks up thirty-three
 * child views by id under a CoordinatorLayout root, in a fixed order, and fails fast on the first
 * one that is absent. Only when every lookup succeeds does the private constructor receive the
 * views by position and store them in public final fields. Callers then reach each widget through
 * those fields and the root through getRoot. A layout that loses any of these ids therefore fails
 * when it is inflated, not when the widget is first used.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.EmptyState;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.renvivex.sports.fantasy.view.ListItemOneLineIcon24dp;
import com.renvivex.sports.fantasy.view.ListItemTwoLineIcon24dp;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds direct references to the summary layout's widgets so callers never repeat id lookups. The
 * constructor is private, so instances come only from bind. Every reference is final, so a binding
 * stays tied to the one view tree it was built from and cannot be pointed at another.
 */
public final class FragmentDraftSettingsSummaryBinding implements ViewBinding {
    public final AppBarLayout appbar;
    public final ImageView checkIcon;
    public final ShapeableImageView checkIconBackground;
    public final TextView description;
    /**
     * Thirteen fields share the type ListItemTwoLineIcon24dp, so the compiler cannot catch a swap
     * between them. Each must stay wired to the view found under its own id. For example,
     * draftBudget must receive the view found under R.id.draft_budget, and nothing but the
     * argument order in bind and the constructor guarantees that.
     */
    public final ListItemTwoLineIcon24dp draftBudget;
    public final ListItemTwoLineIcon24dp draftFormat;
    public final ListItemTwoLineIcon24dp draftOrder;
    public final LinearLayout draftOrderContainer;
    /**
     * draftSetupContent and draftSummaryContent are both required by bind. Removing either
     * container from the layout makes every inflation throw, whichever of them the screen happens
     * to display.
     */
    public final FrameLayout draftSetupContent;
    public final ScrollView draftSummaryContent;
    public final ListItemTwoLineIcon24dp draftTimer;
    /**
     * Typed as the app's EmptyState view. The cast in bind throws ClassCastException if the layout
     * places a different view class under R.id.empty_container; the null check alone does not
     * catch a wrong type.
     */
    public final EmptyState emptyContainer;
    /**
     * getStartedButton and viewOrderButton are typed as TextView. Any TextView subclass, including
     * a Button, can therefore sit under these ids without breaking the cast in bind.
     */
    public final TextView getStartedButton;
    public final ImageView mainIcon;
    public final ShapeableImageView mainIconBackground;
    public final ListItemTwoLineIcon24dp notifications;
    public final ListItemTwoLineIcon24dp orderType;
    public final ListItemTwoLineIcon24dp playerPool;
    public final CircularProgressIndicator progress;
    public final ListItemTwoLineIcon24dp reserveRounds;
    public final LinearLayout reserveSection;
    public final ListItemTwoLineIcon24dp reserveTimePerPick;
    public final ListItemTwoLineIcon24dp rosterInput;
    /**
     * Kept private and exposed only through getRoot. It is the very view passed to bind, cast to
     * CoordinatorLayout, rather than the result of an id lookup.
     */
    private final CoordinatorLayout rootView;
    public final ListItemTwoLineIcon24dp rounds;
    public final ListItemTwoLineIcon24dp salaryCapTimeLimits;
    public final TextView setupTitle;
    /**
     * Unlike the thirteen two-line rows, this row is a ListItemOneLineIcon24dp. It is found under
     * the camel-case id R.id.singleLineDraftFormat, and draftFormat likewise uses
     * R.id.draftFormat, while the other ids are snake case. Renaming an id means editing both the
     * layout and the matching lookup in bind.
     */
    public final ListItemOneLineIcon24dp singleLineDraftFormat;
    public final TextView skipDescription;
    public final ConstraintLayout skipSection;
    public final TextView skipTitle;
    public final ListItemTwoLineIcon24dp timePerPick;
    public final FantasyCollapsibleToolbar toolbar;
    public final TextView viewOrderButton;

    /**
     * Takes the root first, then the thirty-three children in the same order as the fields. The
     * numbered parameter names follow the order of lookups in bind. For example,
     * listItemTwoLineIcon24dp11 is the row found under R.id.rounds, and it lands in rounds.
     * Nothing is checked here because bind passes only non-null views.
     */
    private FragmentDraftSettingsSummaryBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, ImageView imageView, ShapeableImageView shapeableImageView, TextView textView, ListItemTwoLineIcon24dp listItemTwoLineIcon24dp, ListItemTwoLineIcon24dp listItemTwoLineIcon24dp2, ListItemTwoLineIcon24dp listItemTwoLineIcon24dp3, LinearLayout linearLayout, FrameLayout frameLayout, ScrollView scrollView, ListItemTwoLineIcon24dp listItemTwoLineIcon24dp4, EmptyState emptyState, TextView textView2, ImageView imageView2, ShapeableImageView shapeableImageView2, ListItemTwoLineIcon24dp listItemTwoLineIcon24dp5, ListItemTwoLineIcon24dp listItemTwoLineIcon24dp6, ListItemTwoLineIcon24dp listItemTwoLineIcon24dp7, CircularProgressIndicator circularProgressIndicator, ListItemTwoLineIcon24dp listItemTwoLineIcon24dp8, LinearLayout linearLayout2, ListItemTwoLineIcon24dp listItemTwoLineIcon24dp9, ListItemTwoLineIcon24dp listItemTwoLineIcon24dp10, ListItemTwoLineIcon24dp listItemTwoLineIcon24dp11, ListItemTwoLineIcon24dp listItemTwoLineIcon24dp12, TextView textView3, ListItemOneLineIcon24dp listItemOneLineIcon24dp, TextView textView4, ConstraintLayout constraintLayout, TextView textView5, ListItemTwoLineIcon24dp listItemTwoLineIcon24dp13, FantasyCollapsibleToolbar fantasyCollapsibleToolbar, TextView textView6) {
        this.rootView = coordinatorLayout;
        this.appbar = appBarLayout;
        this.checkIcon = imageView;
        this.checkIconBackground = shapeableImageView;
        this.description = textView;
        this.draftBudget = listItemTwoLineIcon24dp;
        this.draftFormat = listItemTwoLineIcon24dp2;
        this.draftOrder = listItemTwoLineIcon24dp3;
        this.draftOrderContainer = linearLayout;
        this.draftSetupContent = frameLayout;
        this.draftSummaryContent = scrollView;
        this.draftTimer = listItemTwoLineIcon24dp4;
        this.emptyContainer = emptyState;
        this.getStartedButton = textView2;
        this.mainIcon = imageView2;
        this.mainIconBackground = shapeableImageView2;
        this.notifications = listItemTwoLineIcon24dp5;
        this.orderType = listItemTwoLineIcon24dp6;
        this.playerPool = listItemTwoLineIcon24dp7;
        this.progress = circularProgressIndicator;
        this.reserveRounds = listItemTwoLineIcon24dp8;
        this.reserveSection = linearLayout2;
        this.reserveTimePerPick = listItemTwoLineIcon24dp9;
        this.rosterInput = listItemTwoLineIcon24dp10;
        this.rounds = listItemTwoLineIcon24dp11;
        this.salaryCapTimeLimits = listItemTwoLineIcon24dp12;
        this.setupTitle = textView3;
        this.singleLineDraftFormat = listItemOneLineIcon24dp;
        this.skipDescription = textView4;
        this.skipSection = constraintLayout;
        this.skipTitle = textView5;
        this.timePerPick = listItemTwoLineIcon24dp13;
        this.toolbar = fantasyCollapsibleToolbar;
        this.viewOrderButton = textView6;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers
     * can use coordinator-specific methods on the root without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching. The root's layout_ attributes then have no
     * container to build LayoutParams from, so the root carries none until something adds it to a
     * parent.
     */
    public static FragmentDraftSettingsSummaryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z asks for the new view to be attached to viewGroup. When z is true, viewGroup must be
     * non-null, because addView is then called on it. When z is false, viewGroup may be null and
     * serves only to build the root's LayoutParams.
     */
    public static FragmentDraftSettingsSummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here so that inflate returns the layout's own root, which
        // bind needs as a CoordinatorLayout. With true, LayoutInflater would return viewGroup
        // instead, and the cast in bind would be applied to the parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_draft_settings_summary, viewGroup, false);
        // Attaching is done by hand after inflation. The root already carries LayoutParams built
        // from viewGroup, so the result matches attaching during inflation while keeping the
        // inflated root in hand.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView. If a required id is missing, the exception is thrown with
        // the view already attached to viewGroup.
        return bind(inflate);
    }

    /**
     * Also accepts a view inflated elsewhere, which must be a CoordinatorLayout containing every
     * required id. A missing id raises NullPointerException naming the first missing one. An id
     * found on the wrong widget class raises ClassCastException at its cast.
     */
    public static FragmentDraftSettingsSummaryBinding bind(View view) {
        // i always holds the id being looked up. When a lookup returns null and control falls out
        // of the nesting, the throw at the end therefore reports exactly that id.
        int i = R.id.appbar;
        // ViewBindings.findChildViewById searches under the given root for the id, and each result
        // is cast to its declared widget type. The cast, not the null check, is what rejects a
        // view of the wrong class.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appbar);
        // Each null check guards the next lookup, so the lookups stop at the first missing view.
        // For example, if appbar is present but check_icon is absent, control skips every later
        // lookup and leaves i equal to R.id.check_icon.
        if (appBarLayout != null) {
            i = R.id.check_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.check_icon);
            if (imageView != null) {
                i = R.id.check_icon_background;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.check_icon_background);
                if (shapeableImageView != null) {
                    i = R.id.description;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.description);
                    if (textView != null) {
                        i = R.id.draft_budget;
                        ListItemTwoLineIcon24dp listItemTwoLineIcon24dp = (ListItemTwoLineIcon24dp) ViewBindings.findChildViewById(view, R.id.draft_budget);
                        if (listItemTwoLineIcon24dp != null) {
                            // This lookup uses the camel-case id R.id.draftFormat, unlike its
                            // snake-case neighbours, and the field name mirrors it.
                            i = R.id.draftFormat;
                            ListItemTwoLineIcon24dp listItemTwoLineIcon24dp2 = (ListItemTwoLineIcon24dp) ViewBindings.findChildViewById(view, R.id.draftFormat);
                            if (listItemTwoLineIcon24dp2 != null) {
                                i = R.id.draft_order;
                                ListItemTwoLineIcon24dp listItemTwoLineIcon24dp3 = (ListItemTwoLineIcon24dp) ViewBindings.findChildViewById(view, R.id.draft_order);
                                if (listItemTwoLineIcon24dp3 != null) {
                                    i = R.id.draft_order_container;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.draft_order_container);
                                    if (linearLayout != null) {
                                        i = R.id.draft_setup_content;
                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.draft_setup_content);
                                        if (frameLayout != null) {
                                            i = R.id.draft_summary_content;
                                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.draft_summary_content);
                                            if (scrollView != null) {
                                                i = R.id.draft_timer;
                                                ListItemTwoLineIcon24dp listItemTwoLineIcon24dp4 = (ListItemTwoLineIcon24dp) ViewBindings.findChildViewById(view, R.id.draft_timer);
                                                if (listItemTwoLineIcon24dp4 != null) {
                                                    i = R.id.empty_container;
                                                    EmptyState emptyState = (EmptyState) ViewBindings.findChildViewById(view, R.id.empty_container);
                                                    if (emptyState != null) {
                                                        i = R.id.get_started_button;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.get_started_button);
                                                        if (textView2 != null) {
                                                            i = R.id.main_icon;
                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.main_icon);
                                                            if (imageView2 != null) {
                                                                i = R.id.main_icon_background;
                                                                ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.main_icon_background);
                                                                if (shapeableImageView2 != null) {
                                                                    i = R.id.notifications;
                                                                    ListItemTwoLineIcon24dp listItemTwoLineIcon24dp5 = (ListItemTwoLineIcon24dp) ViewBindings.findChildViewById(view, R.id.notifications);
                                                                    if (listItemTwoLineIcon24dp5 != null) {
                                                                        i = R.id.order_type;
                                                                        ListItemTwoLineIcon24dp listItemTwoLineIcon24dp6 = (ListItemTwoLineIcon24dp) ViewBindings.findChildViewById(view, R.id.order_type);
                                                                        if (listItemTwoLineIcon24dp6 != null) {
                                                                            i = R.id.player_pool;
                                                                            ListItemTwoLineIcon24dp listItemTwoLineIcon24dp7 = (ListItemTwoLineIcon24dp) ViewBindings.findChildViewById(view, R.id.player_pool);
                                                                            if (listItemTwoLineIcon24dp7 != null) {
                                                                                i = R.id.progress;
                                                                                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress);
                                                                                if (circularProgressIndicator != null) {
                                                                                    i = R.id.reserve_rounds;
                                                                                    ListItemTwoLineIcon24dp listItemTwoLineIcon24dp8 = (ListItemTwoLineIcon24dp) ViewBindings.findChildViewById(view, R.id.reserve_rounds);
                                                                                    if (listItemTwoLineIcon24dp8 != null) {
                                                                                        // reserve_section is looked up from the root, and so
                                                                                        // are reserve_rounds and reserve_time_per_pick. Each
                                                                                        // is found wherever it sits in the tree, and the
                                                                                        // binding records no containment between them.
                                                                                        i = R.id.reserve_section;
                                                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.reserve_section);
                                                                                        if (linearLayout2 != null) {
                                                                                            i = R.id.reserve_time_per_pick;
                                                                                            ListItemTwoLineIcon24dp listItemTwoLineIcon24dp9 = (ListItemTwoLineIcon24dp) ViewBindings.findChildViewById(view, R.id.reserve_time_per_pick);
                                                                                            if (listItemTwoLineIcon24dp9 != null) {
                                                                                                i = R.id.roster_input;
                                                                                                ListItemTwoLineIcon24dp listItemTwoLineIcon24dp10 = (ListItemTwoLineIcon24dp) ViewBindings.findChildViewById(view, R.id.roster_input);
                                                                                                if (listItemTwoLineIcon24dp10 != null) {
                                                                                                    i = R.id.rounds;
                                                                                                    ListItemTwoLineIcon24dp listItemTwoLineIcon24dp11 = (ListItemTwoLineIcon24dp) ViewBindings.findChildViewById(view, R.id.rounds);
                                                                                                    if (listItemTwoLineIcon24dp11 != null) {
                                                                                                        i = R.id.salary_cap_time_limits;
                                                                                                        ListItemTwoLineIcon24dp listItemTwoLineIcon24dp12 = (ListItemTwoLineIcon24dp) ViewBindings.findChildViewById(view, R.id.salary_cap_time_limits);
                                                                                                        if (listItemTwoLineIcon24dp12 != null) {
                                                                                                            i = R.id.setup_title;
                                                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.setup_title);
                                                                                                            if (textView3 != null) {
                                                                                                                i = R.id.singleLineDraftFormat;
                                                                                                                // The one-line row is found and checked like the
                                                                                                                // rest. Its absence fails bind just as a missing
                                                                                                                // two-line row would.
                                                                                                                ListItemOneLineIcon24dp listItemOneLineIcon24dp = (ListItemOneLineIcon24dp) ViewBindings.findChildViewById(view, R.id.singleLineDraftFormat);
                                                                                                                if (listItemOneLineIcon24dp != null) {
                                                                                                                    i = R.id.skip_description;
                                                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.skip_description);
                                                                                                                    if (textView4 != null) {
                                                                                                                        i = R.id.skip_section;
                                                                                                                        // skip_section, skip_title and skip_description are
                                                                                                                        // three independent lookups from the root. The
                                                                                                                        // ConstraintLayout cast applies only to the section
                                                                                                                        // itself.
                                                                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.skip_section);
                                                                                                                        if (constraintLayout != null) {
                                                                                                                            i = R.id.skip_title;
                                                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.skip_title);
                                                                                                                            if (textView5 != null) {
                                                                                                                                i = R.id.time_per_pick;
                                                                                                                                ListItemTwoLineIcon24dp listItemTwoLineIcon24dp13 = (ListItemTwoLineIcon24dp) ViewBindings.findChildViewById(view, R.id.time_per_pick);
                                                                                                                                if (listItemTwoLineIcon24dp13 != null) {
                                                                                                                                    i = R.id.toolbar;
                                                                                                                                    FantasyCollapsibleToolbar fantasyCollapsibleToolbar = (FantasyCollapsibleToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                                                                                    if (fantasyCollapsibleToolbar != null) {
                                                                                                                                        i = R.id.view_order_button;
                                                                                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.view_order_button);
                                                                                                                                        if (textView6 != null) {
                                                                                                                                            // Reached only when all thirty-three lookups
                                                                                                                                            // succeed. The root cast needs view to be a
                                                                                                                                            // CoordinatorLayout, or it throws
                                                                                                                                            // ClassCastException. The positional arguments must
                                                                                                                                            // keep the constructor's order: thirteen share one
                                                                                                                                            // type, so a swap would compile yet wire rows to the
                                                                                                                                            // wrong fields.
                                                                                                                                            return new FragmentDraftSettingsSummaryBinding((CoordinatorLayout) view, appBarLayout, imageView, shapeableImageView, textView, listItemTwoLineIcon24dp, listItemTwoLineIcon24dp2, listItemTwoLineIcon24dp3, linearLayout, frameLayout, scrollView, listItemTwoLineIcon24dp4, emptyState, textView2, imageView2, shapeableImageView2, listItemTwoLineIcon24dp5, listItemTwoLineIcon24dp6, listItemTwoLineIcon24dp7, circularProgressIndicator, listItemTwoLineIcon24dp8, linearLayout2, listItemTwoLineIcon24dp9, listItemTwoLineIcon24dp10, listItemTwoLineIcon24dp11, listItemTwoLineIcon24dp12, textView3, listItemOneLineIcon24dp, textView4, constraintLayout, textView5, listItemTwoLineIcon24dp13, fantasyCollapsibleToolbar, textView6);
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
                }
            }
        }
        // Reached from any failed lookup, with i set to the missing id. getResourceName turns that
        // id into its full resource name, so a missing toolbar yields a message ending in
        // id/toolbar. Throwing here means no binding with a null field is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
