package mini.mimi.ma;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mini.mimi.ma.data.RegalDBEntityItem;
import mini.mimi.ma.data.RegalModel;

/**
 * Rows come from items. items2 only decides which rows show the active like icon.
 */
public class RegalListAdapterRecycler extends RecyclerView.Adapter<RegalListAdapterRecycler.TMListVH> {
    private List<RegalModel.TMModelItem> items = new ArrayList();
    private List<RegalDBEntityItem> items2 = new ArrayList();
    private RegalClickerToClicks clicks = null;

    /**
     * Replaces the list instead of appending, and keeps the caller's reference rather than a copy.
     */
    public void addTmItems1(List<RegalModel.TMModelItem> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    public void addTmItems2(List<RegalDBEntityItem> list) {
        this.items2 = list;
        notifyDataSetChanged();
    }

    public void addTmClicks(RegalClickerToClicks regalClickerToClicks) {
        this.clicks = regalClickerToClicks;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public TMListVH onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TMListVH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dhuef, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(TMListVH tMListVH, int i) {
        try {
            // If the image asset cannot be read, the row keeps its text and like icon but gets no
            // click listeners this bind. The exception is dropped.
            bindItem(tMListVH, i, false);
        } catch (IOException unused) {
        }
    }

    private void bindItem(TMListVH tMListVH, int i, boolean z) throws IOException {
        tMListVH.titleView.setText(this.items.get(i).tm_title_item_name);
        tMListVH.descView.setText(this.items.get(i).tm_title_desc_name);
        boolean z2 = z;
        // A row counts as liked when any saved entry has exactly the same title string. Position
        // plays no part.
        for (RegalDBEntityItem regalDBEntityItem : this.items2) {
            if (regalDBEntityItem.tm_title_name.equals(this.items.get(i).tm_title_item_name)) {
                z2 = true;
            }
        }
        bindButtons(tMListVH, i, z2);
    }

    private void bindButtons(TMListVH tMListVH, final int i, boolean z) throws IOException {
        tMListVH.likeButton.setImageDrawable(z ? ContextCompat.getDrawable(RegalApplicationClass.instance.getApplicationContext(), R.drawable.ic_tm_like_active) : ContextCompat.getDrawable(RegalApplicationClass.instance.getApplicationContext(), R.drawable.ic_tm_like_deactive));
        tMListVH.imageView.setImageBitmap(RegalHelperClass.getTMImgResource(this.items.get(i).tm_title_image_name));
        // addTmClicks must be called before the first tap, because clicks starts as null. The
        // callback receives the position from bind time.
        tMListVH.likeButton.setOnClickListener(view -> this.clicks.clickToFinishAll(i));
        tMListVH.itemView.setOnClickListener(view -> this.clicks.clickToExit(i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // The count follows items only. items2 may be any size, including empty.
        return this.items.size();
    }

    static class TMListVH extends RecyclerView.ViewHolder {
        private final AppCompatImageView imageView;
        private final AppCompatImageView likeButton;
        private final AppCompatTextView titleView;
        private final AppCompatTextView descView;

        public TMListVH(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.titiilt);
            this.descView = view.findViewById(R.id.dodod);
            this.imageView = view.findViewById(R.id.jde);
            this.likeButton = view.findViewById(R.id.vejfi);
        }
    }
}
