/*
 * Wraps the views of the dehudew layout so callers reach them through typed final fields instead
 * of repeated lookups. Either inflate overload builds the layout and hands its root to bind, which
 * finds each required child by id in a fixed order and then calls the private constructor with all
 * of them. A child that cannot be found stops bind with an exception naming that id, so a binding
 * never exists with a missing view.
 */
package mini.mimi.ma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mini.mimi.ma.R;

public final class DehudewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flFavContainer;

    @NonNull
    public final FrameLayout flModsContainer;

    @NonNull
    public final LinearLayout llFavContainer;

    @NonNull
    public final LinearLayout llModsContainer;

    @NonNull
    public final FrameLayout tmContainer;

    @NonNull
    public final LinearLayout tmNavContainer;

    @NonNull
    public final TextView tvFavText;

    @NonNull
    public final TextView tvModsText;

    private DehudewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flFavContainer,
        @NonNull FrameLayout flModsContainer, @NonNull LinearLayout llFavContainer,
        @NonNull LinearLayout llModsContainer, @NonNull FrameLayout tmContainer,
        @NonNull LinearLayout tmNavContainer, @NonNull TextView tvFavText,
        @NonNull TextView tvModsText) {
        this.rootView = rootView;
        this.flFavContainer = flFavContainer;
        this.flModsContainer = flModsContainer;
        this.llFavContainer = llFavContainer;
        this.llModsContainer = llModsContainer;
        this.tmContainer = tmContainer;
        this.tmNavContainer = tmNavContainer;
        this.tvFavText = tvFavText;
        this.tvModsText = tvModsText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DehudewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build layout parameters for the root, while passing false
     * keeps the returned view the inflated root rather than the parent; attaching is then done by
     * hand. Parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static DehudewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dehudew, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view that contains these ids, but the root itself must be a ConstraintLayout
     * because of the cast below, or a ClassCastException follows.
     */
    @NonNull
    public static DehudewBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the view just
        // sought; for example, if flModsContainer is absent, id is R.id.flModsContainer and the
        // error names it, while the later views are never searched.
        missingId: {
            id = R.id.flFavContainer;
            FrameLayout flFavContainer = rootView.findViewById(id);
            if (flFavContainer == null) {
                break missingId;
            }

            id = R.id.flModsContainer;
            FrameLayout flModsContainer = rootView.findViewById(id);
            if (flModsContainer == null) {
                break missingId;
            }

            id = R.id.llFavContainer;
            LinearLayout llFavContainer = rootView.findViewById(id);
            if (llFavContainer == null) {
                break missingId;
            }

            id = R.id.llModsContainer;
            LinearLayout llModsContainer = rootView.findViewById(id);
            if (llModsContainer == null) {
                break missingId;
            }

            // Field names are the camel-case form of the ids, so R.id.tm_container binds to
            // tmContainer.
            id = R.id.tm_container;
            FrameLayout tmContainer = rootView.findViewById(id);
            if (tmContainer == null) {
                break missingId;
            }

            id = R.id.tm_nav_container;
            LinearLayout tmNavContainer = rootView.findViewById(id);
            if (tmNavContainer == null) {
                break missingId;
            }

            id = R.id.tvFavText;
            TextView tvFavText = rootView.findViewById(id);
            if (tvFavText == null) {
                break missingId;
            }

            id = R.id.tvModsText;
            TextView tvModsText = rootView.findViewById(id);
            if (tvModsText == null) {
                break missingId;
            }

            return new DehudewBinding((ConstraintLayout) rootView, flFavContainer, flModsContainer,
                    llFavContainer, llModsContainer, tmContainer, tmNavContainer, tvFavText,
                    tvModsText);
        }
        // getResourceName turns the integer id back into its package:type/entry name for a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
