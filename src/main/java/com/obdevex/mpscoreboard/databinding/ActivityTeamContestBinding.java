/*
 * Holds typed references to the views of the activity_team_contest layout, so callers reach them
 * without findViewById or casts. A caller either inflates the layout through one of the two
 * inflate overloads or hands an already inflated tree to bind. Both paths end in bind, which looks
 * up each required id under the root and stops at the first one that is missing. On a miss it
 * throws; otherwise it passes every view to the private constructor. The result exposes the views
 * as final public fields plus getRoot, and the root must be a ConstraintLayout because bind casts
 * it.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obdevex.mpscoreboard.R;

/**
 * Instances come only from bind, since the constructor is private. Every field therefore points at
 * a view that was actually found, which is what the NonNull annotations on the fields promise;
 * nothing here ever reassigns them.
 */
public final class ActivityTeamContestBinding implements ViewBinding {
    /**
     * The root of the tree passed to bind, cast to ConstraintLayout; the main field refers to this
     * same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.away. Each public field is declared with the type its lookup expects, so
     * callers get AppCompatTextView, RecyclerView and similar APIs directly, while a view of
     * another type under that id fails when the lookup's result is assigned in bind.
     */
    @NonNull
    public final AppCompatTextView away;

    @NonNull
    public final AppCompatTextView awayValue;

    /**
     * Found by R.id.back_button; it is a separate view from psuedoSchoolBackButton, which has its
     * own id.
     */
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView city;

    /**
     * Found by R.id.follower_numbers and typed as a plain TextView, not an AppCompatTextView, so
     * only TextView methods are reachable without a cast.
     */
    @NonNull
    public final TextView followerNumbers;

    @NonNull
    public final AppCompatTextView fullRoster;

    @NonNull
    public final AppCompatTextView fullSchedule;

    /**
     * Declared as a plain View, so only View methods are available on it; homeDivider,
     * neutralDivider and schoolColor are typed the same way.
     */
    @NonNull
    public final View gradient;

    @NonNull
    public final AppCompatTextView headCoach;

    @NonNull
    public final AppCompatTextView home;

    /**
     * ConstraintLayout found by R.id.home_container; bound separately from home, homeDivider and
     * homeValue, each of which has its own id lookup.
     */
    @NonNull
    public final ConstraintLayout homeContainer;

    @NonNull
    public final View homeDivider;

    @NonNull
    public final AppCompatTextView homeValue;

    @NonNull
    public final AppCompatTextView league;

    @NonNull
    public final LinearLayout leagueContainer;

    @NonNull
    public final AppCompatTextView leagueLabel;

    @NonNull
    public final AppCompatTextView leaguePercentage;

    /**
     * Same object as rootView: bind sets both from the root it was given rather than looking
     * either up by id, so a change made through one reference shows through the other.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final CardView mascotContainer;

    @NonNull
    public final ImageView mascotImage;

    @NonNull
    public final TextView mascotName;

    @NonNull
    public final TextView mascotText;

    @NonNull
    public final AppCompatTextView neutral;

    @NonNull
    public final ConstraintLayout neutralContainer;

    @NonNull
    public final View neutralDivider;

    @NonNull
    public final AppCompatTextView neutralValue;

    @NonNull
    public final AppCompatTextView overall;

    @NonNull
    public final LinearLayout overallContainer;

    @NonNull
    public final AppCompatTextView overallLabel;

    @NonNull
    public final AppCompatTextView overallPercentage;

    /**
     * Found by R.id.progress_bar but declared as an ImageView, not a ProgressBar, so
     * progress-setting methods are not available on it.
     */
    @NonNull
    public final ImageView progressBar;

    /**
     * FrameLayout found by R.id.progress_bar_container, bound independently of progressBar.
     */
    @NonNull
    public final FrameLayout progressBarContainer;

    /**
     * LinearLayout found by R.id.pseudo_school. Field names follow their ids, and the two psuedo
     * fields below come from the ids psuedo_school_back_button and psuedo_school_msg, so a search
     * by id must use each spelling as written.
     */
    @NonNull
    public final LinearLayout pseudoSchool;

    @NonNull
    public final ImageView psuedoSchoolBackButton;

    @NonNull
    public final AppCompatTextView psuedoSchoolMsg;

    @NonNull
    public final AppCompatTextView rankings;

    @NonNull
    public final ConstraintLayout rankingsContainer;

    /**
     * Nothing in this class sets an adapter or layout manager on the three RecyclerView fields;
     * they are only located, and configuring them is left to the caller.
     */
    @NonNull
    public final RecyclerView recyclerViewRankings;

    @NonNull
    public final RecyclerView recyclerViewRosterByClass;

    @NonNull
    public final RecyclerView recyclerViewSchedule;

    @NonNull
    public final AppCompatTextView rosterByClass;

    @NonNull
    public final ConstraintLayout rosterByClassContainer;

    @NonNull
    public final AppCompatTextView schedule;

    @NonNull
    public final ConstraintLayout scheduleContainer;

    @NonNull
    public final View schoolColor;

    @NonNull
    public final TextView schoolName;

    @NonNull
    public final ConstraintLayout seasonContainer;

    /**
     * Layout from the shimmer library, found by R.id.shimmer_view_container; bind only locates it
     * and does not start or stop any animation.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final TextView sport;

    @NonNull
    public final LinearLayout sportContainer;

    @NonNull
    public final ImageView sportIcon;

    /**
     * Found by R.id.standing_year; like the other text fields it starts with whatever text the
     * layout gives it, since bind sets no content.
     */
    @NonNull
    public final AppCompatTextView standingYear;

    @NonNull
    public final AppCompatTextView streak;

    @NonNull
    public final AppCompatTextView streakValue;

    /**
     * Stores each argument unchanged and performs no checks of its own. It relies on bind to pass
     * only views it has found, in exactly the order of this parameter list; swapping two arguments
     * of the same type would still compile, so the order must match.
     */
    private ActivityTeamContestBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView away, @NonNull AppCompatTextView awayValue,
            @NonNull ImageView backButton, @NonNull TextView city, @NonNull TextView followerNumbers,
            @NonNull AppCompatTextView fullRoster, @NonNull AppCompatTextView fullSchedule,
            @NonNull View gradient, @NonNull AppCompatTextView headCoach,
            @NonNull AppCompatTextView home, @NonNull ConstraintLayout homeContainer,
            @NonNull View homeDivider, @NonNull AppCompatTextView homeValue,
            @NonNull AppCompatTextView league, @NonNull LinearLayout leagueContainer,
            @NonNull AppCompatTextView leagueLabel, @NonNull AppCompatTextView leaguePercentage,
            @NonNull ConstraintLayout main, @NonNull CardView mascotContainer,
            @NonNull ImageView mascotImage, @NonNull TextView mascotName,
            @NonNull TextView mascotText, @NonNull AppCompatTextView neutral,
            @NonNull ConstraintLayout neutralContainer, @NonNull View neutralDivider,
            @NonNull AppCompatTextView neutralValue, @NonNull AppCompatTextView overall,
            @NonNull LinearLayout overallContainer, @NonNull AppCompatTextView overallLabel,
            @NonNull AppCompatTextView overallPercentage, @NonNull ImageView progressBar,
            @NonNull FrameLayout progressBarContainer, @NonNull LinearLayout pseudoSchool,
            @NonNull ImageView psuedoSchoolBackButton, @NonNull AppCompatTextView psuedoSchoolMsg,
            @NonNull AppCompatTextView rankings, @NonNull ConstraintLayout rankingsContainer,
            @NonNull RecyclerView recyclerViewRankings, @NonNull RecyclerView recyclerViewRosterByClass,
            @NonNull RecyclerView recyclerViewSchedule, @NonNull AppCompatTextView rosterByClass,
            @NonNull ConstraintLayout rosterByClassContainer, @NonNull AppCompatTextView schedule,
            @NonNull ConstraintLayout scheduleContainer, @NonNull View schoolColor,
            @NonNull TextView schoolName, @NonNull ConstraintLayout seasonContainer,
            @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView sport,
            @NonNull LinearLayout sportContainer, @NonNull ImageView sportIcon,
            @NonNull AppCompatTextView standingYear, @NonNull AppCompatTextView streak,
            @NonNull AppCompatTextView streakValue) {
        this.rootView = rootView;
        this.away = away;
        this.awayValue = awayValue;
        this.backButton = backButton;
        this.city = city;
        this.followerNumbers = followerNumbers;
        this.fullRoster = fullRoster;
        this.fullSchedule = fullSchedule;
        this.gradient = gradient;
        this.headCoach = headCoach;
        this.home = home;
        this.homeContainer = homeContainer;
        this.homeDivider = homeDivider;
        this.homeValue = homeValue;
        this.league = league;
        this.leagueContainer = leagueContainer;
        this.leagueLabel = leagueLabel;
        this.leaguePercentage = leaguePercentage;
        this.main = main;
        this.mascotContainer = mascotContainer;
        this.mascotImage = mascotImage;
        this.mascotName = mascotName;
        this.mascotText = mascotText;
        this.neutral = neutral;
        this.neutralContainer = neutralContainer;
        this.neutralDivider = neutralDivider;
        this.neutralValue = neutralValue;
        this.overall = overall;
        this.overallContainer = overallContainer;
        this.overallLabel = overallLabel;
        this.overallPercentage = overallPercentage;
        this.progressBar = progressBar;
        this.progressBarContainer = progressBarContainer;
        this.pseudoSchool = pseudoSchool;
        this.psuedoSchoolBackButton = psuedoSchoolBackButton;
        this.psuedoSchoolMsg = psuedoSchoolMsg;
        this.rankings = rankings;
        this.rankingsContainer = rankingsContainer;
        this.recyclerViewRankings = recyclerViewRankings;
        this.recyclerViewRosterByClass = recyclerViewRosterByClass;
        this.recyclerViewSchedule = recyclerViewSchedule;
        this.rosterByClass = rosterByClass;
        this.rosterByClassContainer = rosterByClassContainer;
        this.schedule = schedule;
        this.scheduleContainer = scheduleContainer;
        this.schoolColor = schoolColor;
        this.schoolName = schoolName;
        this.seasonContainer = seasonContainer;
        this.shimmerViewContainer = shimmerViewContainer;
        this.sport = sport;
        this.sportContainer = sportContainer;
        this.sportIcon = sportIcon;
        this.standingYear = standingYear;
        this.streak = streak;
        this.streakValue = streakValue;
    }

    /**
     * Satisfies ViewBinding by returning the root that bind received, already typed as
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the layout_ attributes on the root element are
     * not turned into LayoutParams; this fits a root that is handed straight to an activity rather
     * than added to a container.
     */
    @NonNull
    public static ActivityTeamContestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so the root receives LayoutParams built for that parent,
     * then adds the view itself when attachToParent is true. With attachToParent true the parent
     * must be non-null, since addView is called on it directly.
     */
    @NonNull
    public static ActivityTeamContestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here because, with attach true, the inflater returns the parent
        // instead of the new root, and bind needs the new root to search under and to cast.
        View root = inflater.inflate(R.layout.activity_team_contest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A freshly inflated tree goes through the same lookups as one inflated elsewhere, so a
        // layout lacking any required id fails here with the exception thrown by bind.
        return bind(root);
    }

    /**
     * Works through the required ids in a fixed order and gives up at the first lookup that
     * returns null. Only when every lookup succeeds does control reach the constructor call. The
     * argument must be the root of this layout; a view from another layout fails at its first
     * absent id.
     */
    @NonNull
    public static ActivityTeamContestBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // A labelled block used as a forward jump: each break missingId skips the rest of the
        // lookups and the constructor, landing on the error code after the block. The block's only
        // normal exit is its return, so reaching the code below always means a view was missing.
        missingId: {
            // Worked case: if away is present but away_value is not, id holds R.id.away_value at
            // the break, so the exception names away_value. Only the first missing id is reported
            // even when several are absent, so a fix may reveal the next one on the following run.
            id = R.id.away;
            AppCompatTextView away = ViewBindings.findChildViewById(rootView, id);
            if (away == null) {
                break missingId;
            }

            id = R.id.away_value;
            AppCompatTextView awayValue = ViewBindings.findChildViewById(rootView, id);
            if (awayValue == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.city;
            TextView city = ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }

            id = R.id.follower_numbers;
            TextView followerNumbers = ViewBindings.findChildViewById(rootView, id);
            if (followerNumbers == null) {
                break missingId;
            }

            id = R.id.full_roster;
            AppCompatTextView fullRoster = ViewBindings.findChildViewById(rootView, id);
            if (fullRoster == null) {
                break missingId;
            }

            id = R.id.full_schedule;
            AppCompatTextView fullSchedule = ViewBindings.findChildViewById(rootView, id);
            if (fullSchedule == null) {
                break missingId;
            }

            id = R.id.gradient;
            View gradient = ViewBindings.findChildViewById(rootView, id);
            if (gradient == null) {
                break missingId;
            }

            id = R.id.head_coach;
            AppCompatTextView headCoach = ViewBindings.findChildViewById(rootView, id);
            if (headCoach == null) {
                break missingId;
            }

            id = R.id.home;
            AppCompatTextView home = ViewBindings.findChildViewById(rootView, id);
            if (home == null) {
                break missingId;
            }

            id = R.id.home_container;
            ConstraintLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
            if (homeContainer == null) {
                break missingId;
            }

            id = R.id.home_divider;
            View homeDivider = ViewBindings.findChildViewById(rootView, id);
            if (homeDivider == null) {
                break missingId;
            }

            id = R.id.home_value;
            AppCompatTextView homeValue = ViewBindings.findChildViewById(rootView, id);
            if (homeValue == null) {
                break missingId;
            }

            id = R.id.league;
            AppCompatTextView league = ViewBindings.findChildViewById(rootView, id);
            if (league == null) {
                break missingId;
            }

            id = R.id.league_container;
            LinearLayout leagueContainer = ViewBindings.findChildViewById(rootView, id);
            if (leagueContainer == null) {
                break missingId;
            }

            id = R.id.league_label;
            AppCompatTextView leagueLabel = ViewBindings.findChildViewById(rootView, id);
            if (leagueLabel == null) {
                break missingId;
            }

            id = R.id.league_percentage;
            AppCompatTextView leaguePercentage = ViewBindings.findChildViewById(rootView, id);
            if (leaguePercentage == null) {
                break missingId;
            }

            // The root is taken by cast rather than by id lookup. A root that is not a
            // ConstraintLayout throws ClassCastException here, unless an earlier lookup already
            // broke out of the block with its NullPointerException.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.mascot_container;
            CardView mascotContainer = ViewBindings.findChildViewById(rootView, id);
            if (mascotContainer == null) {
                break missingId;
            }

            id = R.id.mascot_image;
            ImageView mascotImage = ViewBindings.findChildViewById(rootView, id);
            if (mascotImage == null) {
                break missingId;
            }

            id = R.id.mascot_name;
            TextView mascotName = ViewBindings.findChildViewById(rootView, id);
            if (mascotName == null) {
                break missingId;
            }

            id = R.id.mascot_text;
            TextView mascotText = ViewBindings.findChildViewById(rootView, id);
            if (mascotText == null) {
                break missingId;
            }

            id = R.id.neutral;
            AppCompatTextView neutral = ViewBindings.findChildViewById(rootView, id);
            if (neutral == null) {
                break missingId;
            }

            id = R.id.neutral_container;
            ConstraintLayout neutralContainer = ViewBindings.findChildViewById(rootView, id);
            if (neutralContainer == null) {
                break missingId;
            }

            id = R.id.neutral_divider;
            View neutralDivider = ViewBindings.findChildViewById(rootView, id);
            if (neutralDivider == null) {
                break missingId;
            }

            id = R.id.neutral_value;
            AppCompatTextView neutralValue = ViewBindings.findChildViewById(rootView, id);
            if (neutralValue == null) {
                break missingId;
            }

            id = R.id.overall;
            AppCompatTextView overall = ViewBindings.findChildViewById(rootView, id);
            if (overall == null) {
                break missingId;
            }

            id = R.id.overall_container;
            LinearLayout overallContainer = ViewBindings.findChildViewById(rootView, id);
            if (overallContainer == null) {
                break missingId;
            }

            id = R.id.overall_label;
            AppCompatTextView overallLabel = ViewBindings.findChildViewById(rootView, id);
            if (overallLabel == null) {
                break missingId;
            }

            id = R.id.overall_percentage;
            AppCompatTextView overallPercentage = ViewBindings.findChildViewById(rootView, id);
            if (overallPercentage == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_bar_container;
            FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressBarContainer == null) {
                break missingId;
            }

            // Found by R.id.pseudo_school; the two lookups after it use the psuedo spelling,
            // matching the fields they fill.
            id = R.id.pseudo_school;
            LinearLayout pseudoSchool = ViewBindings.findChildViewById(rootView, id);
            if (pseudoSchool == null) {
                break missingId;
            }

            id = R.id.psuedo_school_back_button;
            ImageView psuedoSchoolBackButton = ViewBindings.findChildViewById(rootView, id);
            if (psuedoSchoolBackButton == null) {
                break missingId;
            }

            id = R.id.psuedo_school_msg;
            AppCompatTextView psuedoSchoolMsg = ViewBindings.findChildViewById(rootView, id);
            if (psuedoSchoolMsg == null) {
                break missingId;
            }

            id = R.id.rankings;
            AppCompatTextView rankings = ViewBindings.findChildViewById(rootView, id);
            if (rankings == null) {
                break missingId;
            }

            id = R.id.rankings_container;
            ConstraintLayout rankingsContainer = ViewBindings.findChildViewById(rootView, id);
            if (rankingsContainer == null) {
                break missingId;
            }

            // The three RecyclerView lookups run in alphabetical order of their ids, like the rest
            // of this chain; moving a lookup changes which id is reported when several are
            // missing.
            id = R.id.recycler_view_rankings;
            RecyclerView recyclerViewRankings = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewRankings == null) {
                break missingId;
            }

            id = R.id.recycler_view_roster_by_class;
            RecyclerView recyclerViewRosterByClass = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewRosterByClass == null) {
                break missingId;
            }

            id = R.id.recycler_view_schedule;
            RecyclerView recyclerViewSchedule = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewSchedule == null) {
                break missingId;
            }

            id = R.id.roster_by_class;
            AppCompatTextView rosterByClass = ViewBindings.findChildViewById(rootView, id);
            if (rosterByClass == null) {
                break missingId;
            }

            id = R.id.roster_by_class_container;
            ConstraintLayout rosterByClassContainer = ViewBindings.findChildViewById(rootView, id);
            if (rosterByClassContainer == null) {
                break missingId;
            }

            id = R.id.schedule;
            AppCompatTextView schedule = ViewBindings.findChildViewById(rootView, id);
            if (schedule == null) {
                break missingId;
            }

            id = R.id.schedule_container;
            ConstraintLayout scheduleContainer = ViewBindings.findChildViewById(rootView, id);
            if (scheduleContainer == null) {
                break missingId;
            }

            id = R.id.school_color;
            View schoolColor = ViewBindings.findChildViewById(rootView, id);
            if (schoolColor == null) {
                break missingId;
            }

            id = R.id.school_name;
            TextView schoolName = ViewBindings.findChildViewById(rootView, id);
            if (schoolName == null) {
                break missingId;
            }

            id = R.id.season_container;
            ConstraintLayout seasonContainer = ViewBindings.findChildViewById(rootView, id);
            if (seasonContainer == null) {
                break missingId;
            }

            // If the view under this id is not a ShimmerFrameLayout, the assignment of the
            // lookup's result fails with ClassCastException instead of the missing-view message.
            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            id = R.id.sport;
            TextView sport = ViewBindings.findChildViewById(rootView, id);
            if (sport == null) {
                break missingId;
            }

            id = R.id.sport_container;
            LinearLayout sportContainer = ViewBindings.findChildViewById(rootView, id);
            if (sportContainer == null) {
                break missingId;
            }

            id = R.id.sport_icon;
            ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
            if (sportIcon == null) {
                break missingId;
            }

            id = R.id.standing_year;
            AppCompatTextView standingYear = ViewBindings.findChildViewById(rootView, id);
            if (standingYear == null) {
                break missingId;
            }

            id = R.id.streak;
            AppCompatTextView streak = ViewBindings.findChildViewById(rootView, id);
            if (streak == null) {
                break missingId;
            }

            // Last lookup; reaching the line after it means all required ids were found and none
            // broke out of the block.
            id = R.id.streak_value;
            AppCompatTextView streakValue = ViewBindings.findChildViewById(rootView, id);
            if (streakValue == null) {
                break missingId;
            }

            // rootView is cast again here for the rootView field, so rootView and main end up
            // holding the same object; the arguments follow the constructor's parameter order
            // exactly.
            return new ActivityTeamContestBinding((ConstraintLayout) rootView, away, awayValue,
                    backButton, city, followerNumbers, fullRoster, fullSchedule, gradient,
                    headCoach, home, homeContainer, homeDivider, homeValue, league,
                    leagueContainer, leagueLabel, leaguePercentage, main, mascotContainer,
                    mascotImage, mascotName, mascotText, neutral, neutralContainer, neutralDivider,
                    neutralValue, overall, overallContainer, overallLabel, overallPercentage,
                    progressBar, progressBarContainer, pseudoSchool, psuedoSchoolBackButton,
                    psuedoSchoolMsg, rankings, rankingsContainer, recyclerViewRankings,
                    recyclerViewRosterByClass, recyclerViewSchedule, rosterByClass,
                    rosterByClassContainer, schedule, scheduleContainer, schoolColor, schoolName,
                    seasonContainer, shimmerViewContainer, sport, sportContainer, sportIcon,
                    standingYear, streak, streakValue);
        }
        // Reached only through a break, with id still set to the failing lookup. getResourceName
        // gives the full package:type/entry form, so a missing streak_value yields a name ending
        // in id/streak_value rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the absence as a NullPointerException whose message is the fixed prefix joined
        // to that resource name, so the log shows which id the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
