package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

/**
 * Immutable container binding for the articles section.
 *
 * <p>Wraps a section header and a RecyclerView of articles.</p>
 */
public final class ItemLatestAdapterArticlesBinding implements ViewBinding {

    /** Root layout of the articles section. */
    private final ConstraintLayout rootView;

    /** Root layout of the articles section. */
    public final ConstraintLayout nationalRankingContainer;

    /** List of articles. */
    public final RecyclerView recyclerViewArticle;

    /** Header label of the section. */
    public final AppCompatTextView yourNationalRanking;
    /**
     * Holds the views resolved by bind. rootView and nationalRankingContainer are always the same
     * object.
     */
    private ItemLatestAdapterArticlesBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout nationalRankingContainer,
        @NonNull RecyclerView recyclerViewArticle,
        @NonNull AppCompatTextView yourNationalRanking) {
        this.rootView = rootView;
        this.nationalRankingContainer = nationalRankingContainer;
        this.recyclerViewArticle = recyclerViewArticle;
        this.yourNationalRanking = yourNationalRanking;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLatestAdapterArticlesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes are not applied. Pass the
        // RecyclerView or other container when the section must size to it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the articles section layout and binds its child view references.
     *
     * @param inflater the inflater used to resolve the layout.
     * @param parent optional parent view group for layout params when attaching.
     * @param attachToParent whether the inflated layout should be added to parent immediately.
     * @return a fully bound {@link ItemLatestAdapterArticlesBinding} instance.
     */
    @NonNull
    public static ItemLatestAdapterArticlesBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent supplies layout params only. The root is added to it below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_latest_adapter_articles, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemLatestAdapterArticlesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any missing-ID check runs.
            ConstraintLayout nationalRankingContainer = (ConstraintLayout) rootView;
            // The list is looked up before the header, so if both are missing the error names
            // recycler_view_article.
            id = R.id.recycler_view_article;
            RecyclerView recyclerViewArticle = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewArticle == null) {
                break missingId;
            }

            // Only rootView's children are searched, so this ID matching the same name in other
            // section layouts does not mix bindings that are inflated separately.
            id = R.id.your_national_ranking;
            AppCompatTextView yourNationalRanking = ViewBindings.findChildViewById(rootView, id);
            if (yourNationalRanking == null) {
                break missingId;
            }

            return new ItemLatestAdapterArticlesBinding(
                (ConstraintLayout) rootView,
                nationalRankingContainer,
                recyclerViewArticle,
                yourNationalRanking);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
