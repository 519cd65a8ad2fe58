/*
 * Binds the fhsqad layout, exposing eleven required descendants of its ConstraintLayout root as
 * final fields, among them a nested ConstraintLayout, a ScrollView, three ImageViews, three
 * TextViews and three LinearLayouts. Inflation hands the root to bind, which searches for each id
 * in a fixed order and constructs the binding only when every view is found. The first missing id
 * aborts bind with a NullPointerException naming it, so callers never see a partly filled binding.
 */
package mini.mimi.ma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mini.mimi.ma.R;

public final class FhsqadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bock;

    /**
     * Distinct from the private rootView even though both are ConstraintLayouts; it is found under
     * R.id.conti_f.
     */
    @NonNull
    public final ConstraintLayout contiF;

    @NonNull
    public final TextView descaa;

    @NonNull
    public final TextView downyyText;

    @NonNull
    public final LinearLayout downyyy;

    @NonNull
    public final ImageView imageFullPreview;

    @NonNull
    public final ImageView lieeeeee;

    @NonNull
    public final LinearLayout llllll2;

    @NonNull
    public final LinearLayout lllllll3;

    @NonNull
    public final TextView odk;

    @NonNull
    public final ScrollView scrilloa;

    /**
     * Parameters run in the same order as the lookups in bind, so a new view must be added at
     * matching positions in both.
     */
    private FhsqadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bock,
        @NonNull ConstraintLayout contiF, @NonNull TextView descaa,
        @NonNull TextView downyyText, @NonNull LinearLayout downyyy,
        @NonNull ImageView imageFullPreview, @NonNull ImageView lieeeeee,
        @NonNull LinearLayout llllll2, @NonNull LinearLayout lllllll3, @NonNull TextView odk,
        @NonNull ScrollView scrilloa) {
        this.rootView = rootView;
        this.bock = bock;
        this.contiF = contiF;
        this.descaa = descaa;
        this.downyyText = downyyText;
        this.downyyy = downyyy;
        this.imageFullPreview = imageFullPreview;
        this.lieeeeee = lieeeeee;
        this.llllll2 = llllll2;
        this.lllllll3 = lllllll3;
        this.odk = odk;
        this.scrilloa = scrilloa;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FhsqadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated against parent for layout parameters but not attached, so bind receives
     * it directly; parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static FhsqadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fhsqad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FhsqadBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        // Each failed lookup leaves id at the view just sought and skips the rest; if downyyy and
        // odk are both missing, id stops at R.id.downyyy and only that is reported.
        missingId: {
            id = R.id.bock;
            ImageView bock = rootView.findViewById(id);
            if (bock == null) {
                break missingId;
            }

            // The id conti_f is stored as the camel-case field contiF.
            id = R.id.conti_f;
            ConstraintLayout contiF = rootView.findViewById(id);
            if (contiF == null) {
                break missingId;
            }

            id = R.id.descaa;
            TextView descaa = rootView.findViewById(id);
            if (descaa == null) {
                break missingId;
            }

            id = R.id.downyyText;
            TextView downyyText = rootView.findViewById(id);
            if (downyyText == null) {
                break missingId;
            }

            id = R.id.downyyy;
            LinearLayout downyyy = rootView.findViewById(id);
            if (downyyy == null) {
                break missingId;
            }

            id = R.id.imageFullPreview;
            ImageView imageFullPreview = rootView.findViewById(id);
            if (imageFullPreview == null) {
                break missingId;
            }

            id = R.id.lieeeeee;
            ImageView lieeeeee = rootView.findViewById(id);
            if (lieeeeee == null) {
                break missingId;
            }

            id = R.id.llllll2;
            LinearLayout llllll2 = rootView.findViewById(id);
            if (llllll2 == null) {
                break missingId;
            }

            id = R.id.lllllll3;
            LinearLayout lllllll3 = rootView.findViewById(id);
            if (lllllll3 == null) {
                break missingId;
            }

            id = R.id.odk;
            TextView odk = rootView.findViewById(id);
            if (odk == null) {
                break missingId;
            }

            id = R.id.scrilloa;
            ScrollView scrilloa = rootView.findViewById(id);
            if (scrilloa == null) {
                break missingId;
            }

            // The cast demands a ConstraintLayout root, or a ClassCastException is thrown once all
            // lookups succeed.
            return new FhsqadBinding((ConstraintLayout) rootView, bock, contiF, descaa, downyyText,
                    downyyy, imageFullPreview, lieeeeee, llllll2, lllllll3, odk, scrilloa);
        }
        // The integer id is turned back into its full resource name so the message shows which
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
