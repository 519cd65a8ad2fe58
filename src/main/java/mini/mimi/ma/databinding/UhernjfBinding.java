/*
 * Binds the uhernjf layout, giving typed access to eight required views under its ConstraintLayout
 * root, including a GifTextView, a VideoView, two Buttons, two TextViews, a ScrollView and a
 * nested ConstraintLayout. Inflation passes the root to bind, which finds each view by id in a
 * fixed order and passes them to the private constructor, or throws a NullPointerException naming
 * the first id not found.
 */
package mini.mimi.ma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mini.mimi.ma.R;

import pl.droidsonroids.gif.GifTextView;

public final class UhernjfBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button tmbbIllAip;

    @NonNull
    public final TextView tmbbIllKaLe;

    @NonNull
    public final ScrollView tmbbIllKaoLl;

    @NonNull
    public final TextView tmbbIllX;

    @NonNull
    public final Button tmbbIlu;

    @NonNull
    public final ConstraintLayout tmbbMx;

    @NonNull
    public final GifTextView tmbbITxt;

    @NonNull
    public final VideoView tmbbIids;

    /**
     * Parameter order follows the lookup order in bind, not the order of the field declarations,
     * so tmbbITxt and tmbbIids come right after the root; a new view must keep both orders in
     * step.
     */
    private UhernjfBinding(@NonNull ConstraintLayout rootView, @NonNull GifTextView tmbbITxt,
        @NonNull VideoView tmbbIids, @NonNull Button tmbbIllAip,
        @NonNull TextView tmbbIllKaLe, @NonNull ScrollView tmbbIllKaoLl,
        @NonNull TextView tmbbIllX, @NonNull Button tmbbIlu,
        @NonNull ConstraintLayout tmbbMx) {
        this.rootView = rootView;
        this.tmbbIllAip = tmbbIllAip;
        this.tmbbIllKaLe = tmbbIllKaLe;
        this.tmbbIllKaoLl = tmbbIllKaoLl;
        this.tmbbIllX = tmbbIllX;
        this.tmbbIlu = tmbbIlu;
        this.tmbbMx = tmbbMx;
        this.tmbbITxt = tmbbITxt;
        this.tmbbIids = tmbbIids;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UhernjfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent but not attaching keeps the returned view the root itself; parent
     * must be non-null when attachToParent is true.
     */
    @NonNull
    public static UhernjfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.uhernjf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UhernjfBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        // A failed lookup breaks out with id still at the view sought, so the first absent id in
        // the order tmbb_i_txt through tmbb_mx is the one reported; if tmbb_iids is missing, the
        // ids after it are never searched.
        missingId: {
            // The id tmbb_i_txt maps to the camel-case field tmbbITxt.
            id = R.id.tmbb_i_txt;
            GifTextView tmbbITxt = rootView.findViewById(id);
            if (tmbbITxt == null) {
                break missingId;
            }

            id = R.id.tmbb_iids;
            VideoView tmbbIids = rootView.findViewById(id);
            if (tmbbIids == null) {
                break missingId;
            }

            id = R.id.tmbb_ill_aip;
            Button tmbbIllAip = rootView.findViewById(id);
            if (tmbbIllAip == null) {
                break missingId;
            }

            id = R.id.tmbb_ill_ka_le;
            TextView tmbbIllKaLe = rootView.findViewById(id);
            if (tmbbIllKaLe == null) {
                break missingId;
            }

            id = R.id.tmbb_ill_kao_ll;
            ScrollView tmbbIllKaoLl = rootView.findViewById(id);
            if (tmbbIllKaoLl == null) {
                break missingId;
            }

            id = R.id.tmbb_ill_x;
            TextView tmbbIllX = rootView.findViewById(id);
            if (tmbbIllX == null) {
                break missingId;
            }

            id = R.id.tmbb_ilu;
            Button tmbbIlu = rootView.findViewById(id);
            if (tmbbIlu == null) {
                break missingId;
            }

            id = R.id.tmbb_mx;
            ConstraintLayout tmbbMx = rootView.findViewById(id);
            if (tmbbMx == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new UhernjfBinding((ConstraintLayout) rootView, tmbbITxt, tmbbIids, tmbbIllAip,
                    tmbbIllKaLe, tmbbIllKaoLl, tmbbIllX, tmbbIlu, tmbbMx);
        }
        // getResourceName gives the id's full package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
