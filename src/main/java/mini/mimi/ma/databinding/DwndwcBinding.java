/*
 * Binds the dwndwc layout, whose root view is the RecyclerView, so getRoot and tutututt return the
 * same object. The inflate overloads feed the inflated root to bind, which casts it without
 * searching for children.
 */
package mini.mimi.ma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import mini.mimi.ma.R;

public final class DwndwcBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView tutututt;

    private DwndwcBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView tutututt) {
        this.rootView = rootView;
        this.tutututt = tutututt;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static DwndwcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DwndwcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching keeps the returned view the root itself;
        // parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.dwndwc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DwndwcBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a RecyclerView makes this cast throw ClassCastException; a null
        // root is rejected just above.
        RecyclerView tutututt = (RecyclerView) rootView;

        return new DwndwcBinding(tutututt, tutututt);
    }
}
