/*
 * Binds catalogue entries to rows inflated from the dhuef layout. Each row shows a title, a
 * description and an image decoded from assets by RegalHelperClass on every bind. Each setter
 * replaces its list and rebinds every visible row. Taps go to the registered RegalClickerToClicks.
 */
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
 * Rows come from items. favourites only decides which rows show the active like icon.
 */
public class RegalListAdapterRecycler extends RecyclerView.Adapter<RegalListAdapterRecycler.TMListVH> {
    private List<RegalModel.TMModelItem> items = new ArrayList<>();
    private List<RegalDBEntityItem> favourites = new ArrayList<>();
    private RegalClickerToClicks clicks = null;

    public void setTmItems(List<RegalModel.TMModelItem> list) {
        // The adapter holds the caller's list itself, so later changes to that list reach the
        // screen only after another notify call.
        this.items = list;
        notifyDataSetChanged();
    }

    public void setTmFavourites(List<RegalDBEntityItem> list) {
        this.favourites = list;
        notifyDataSetChanged();
    }

    public void setTmClicks(RegalClickerToClicks regalClickerToClicks) {
        this.clicks = regalClickerToClicks;
    }

    @Override
    public TMListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TMListVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.dhuef, parent, false));
    }

    @Override
    public void onBindViewHolder(TMListVH holder, int position) {
        try {
            // liked starts as false, so a row shows as liked only if the favourites scan finds a
            // match. If the image asset fails to open, the IOException stops bindButtons after the
            // like icon is set, so this holder keeps the image and click listeners it had before.
            bindItem(holder, position, false);
        } catch (IOException unused) {
        }
    }

    private void bindItem(TMListVH holder, int position, boolean liked) throws IOException {
        holder.titleView.setText(this.items.get(position).tm_title_item_name);
        holder.descView.setText(this.items.get(position).tm_title_desc_name);
        // The match is an exact, case-sensitive String.equals on the title. The loop keeps going
        // after a match, and duplicate favourites just set liked to true again.
        for (RegalDBEntityItem favourite : this.favourites) {
            if (favourite.tm_title_name.equals(this.items.get(position).tm_title_item_name)) {
                liked = true;
            }
        }
        bindButtons(holder, position, liked);
    }

    private void bindButtons(TMListVH holder, final int position, boolean liked) throws IOException {
        // An icon is set on every bind, active or inactive, so a recycled holder never keeps the
        // previous row's like state.
        holder.likeButton.setImageDrawable(liked ? ContextCompat.getDrawable(RegalApplicationClass.instance.getApplicationContext(), R.drawable.ic_tm_like_active) : ContextCompat.getDrawable(RegalApplicationClass.instance.getApplicationContext(), R.drawable.ic_tm_like_deactive));
        holder.imageView.setImageBitmap(RegalHelperClass.getTMImgResource(this.items.get(position).tm_title_image_name));
        // setTmClicks must be called before the first tap, because clicks starts as null. The
        // callback receives the position from bind time.
        holder.likeButton.setOnClickListener(view -> this.clicks.onLikeClick(position));
        holder.itemView.setOnClickListener(view -> this.clicks.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        // The count follows items only. favourites may be any size, including empty.
        return this.items.size();
    }

    /**
     * Looks up the four child views once per inflated row, so each bind reuses them instead of
     * searching the view tree again.
     */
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
