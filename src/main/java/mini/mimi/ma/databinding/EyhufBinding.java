/*
 * Binds the eyhuf layout: a ConstraintLayout root holding one required ProgressBar with id
 * parabellum. Inflation passes the root to bind, which looks the bar up and either builds the
 * binding or throws a NullPointerException that names the missing id.
 */
package mini.mimi.ma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mini.mimi.ma.R;

public final class EyhufBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar parabellum;

    private EyhufBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar parabellum) {
        this.rootView = rootView;
        this.parabellum = parabellum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EyhufBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EyhufBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives the inflated root its layout parameters; attaching is left to the check
        // below, so the root rather than the parent goes to bind.
        View root = inflater.inflate(R.layout.eyhuf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EyhufBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        // With a single lookup, a break here always leaves id as R.id.parabellum, so that is the
        // only id the error can name.
        missingId: {
            id = R.id.parabellum;
            ProgressBar parabellum = rootView.findViewById(id);
            if (parabellum == null) {
                break missingId;
            }

            return new EyhufBinding((ConstraintLayout) rootView, parabellum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
