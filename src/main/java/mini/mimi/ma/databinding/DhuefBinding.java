/*
 * Gives typed access to the six required views of the dhuef layout, which has a ConstraintLayout
 * root. Inflating hands the root to bind, which looks up each child by id in turn and builds the
 * binding only when all are present; otherwise it throws, naming the first id it could not find.
 */
package mini.mimi.ma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mini.mimi.ma.R;

public final class DhuefBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dodod;

    @NonNull
    public final ImageView jde;

    @NonNull
    public final CardView kardsa;

    @NonNull
    public final LinearLayout karta;

    @NonNull
    public final TextView titiilt;

    @NonNull
    public final ImageView vejfi;

    private DhuefBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dodod,
        @NonNull ImageView jde, @NonNull CardView kardsa, @NonNull LinearLayout karta,
        @NonNull TextView titiilt, @NonNull ImageView vejfi) {
        this.rootView = rootView;
        this.dodod = dodod;
        this.jde = jde;
        this.kardsa = kardsa;
        this.karta = karta;
        this.titiilt = titiilt;
        this.vejfi = vejfi;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DhuefBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated against parent for its layout parameters but not attached, so the
     * inflated view itself reaches bind; attaching follows only on request and then requires a
     * non-null parent.
     */
    @NonNull
    public static DhuefBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dhuef, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DhuefBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        // Lookups run in the order dodod, jde, kardsa, karta, titiilt, vejfi; if jde and vejfi
        // were both absent, the break after jde leaves id at R.id.jde and only that id is
        // reported.
        missingId: {
            id = R.id.dodod;
            TextView dodod = rootView.findViewById(id);
            if (dodod == null) {
                break missingId;
            }

            // The view found under jde is held in a local called icon before it is stored in the
            // jde field.
            id = R.id.jde;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.kardsa;
            CardView kardsa = rootView.findViewById(id);
            if (kardsa == null) {
                break missingId;
            }

            id = R.id.karta;
            LinearLayout karta = rootView.findViewById(id);
            if (karta == null) {
                break missingId;
            }

            id = R.id.titiilt;
            TextView titiilt = rootView.findViewById(id);
            if (titiilt == null) {
                break missingId;
            }

            id = R.id.vejfi;
            ImageView vejfi = rootView.findViewById(id);
            if (vejfi == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which matches the lookup order;
            // the cast throws ClassCastException if the root is not a ConstraintLayout.
            return new DhuefBinding((ConstraintLayout) rootView, dodod, icon, kardsa, karta, titiilt,
                    vejfi);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
