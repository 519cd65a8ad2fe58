/*
 * Shows the user's saved favourites as a list and lets them open or unlike each one. Each reload
 * parses the catalogue JSON with Gson, reads every saved favourite row from the Room database,
 * keeps the catalogue items whose title matches a saved title, and hands the result to the
 * adapter. Adapter click callbacks return a position that the fragment resolves against its items
 * field, so items must always match what the adapter shows. A like click deletes or inserts a row
 * and then reloads.
 */
package mini.mimi.ma.regalUI;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import mini.mimi.ma.RegalApplicationClass;
import mini.mimi.ma.RegalClickerToClicks;
import mini.mimi.ma.RegalHelperClass;
import mini.mimi.ma.RegalListAdapterRecycler;
import mini.mimi.ma.data.RegalDBEntityItem;
import mini.mimi.ma.data.RegalModel;
import mini.mimi.ma.data.RegalModel.TMModelItem;
import mini.mimi.ma.databinding.DwndwcBinding;
import mini.mimi.ma.regalDatabasePackage.RegalDB;

public class RegalFavsScreenFragment extends Fragment implements RegalClickerToClicks
{
    /**
     * Holds the whole parsed catalogue partway through a load and the matched favourites once it
     * finishes.
     */
    private List<TMModelItem> items = new ArrayList<>();
    private List<RegalDBEntityItem> favourites = new ArrayList<>();
    private DialogFragment dialog = null;
    private DwndwcBinding binding;
    private RegalListAdapterRecycler adapter = new RegalListAdapterRecycler();

    public RegalFavsScreenFragment()
    {
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binding = DwndwcBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        setupList();
    }

    private void setupList()
    {
        adapter.setTmClicks(this);

        binding.tutututt.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.tutututt.setHasFixedSize(true);
        binding.tutututt.setAdapter(adapter);

        // The first display loads twice, here and again from onResume, because onResume runs after
        // onViewCreated.
        reloadList();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        reloadList();
    }

    private void reloadList()
    {
        loadFavourites();
    }

    private void loadFavourites()
    {
        // Gson takes the target type from this anonymous TypeToken subclass.
        Type type = new TypeToken<RegalModel>()
        {
        }.getType();
        String json = RegalHelperClass.readCatalogueJson();
        RegalModel regalModel = new Gson().fromJson(json, type);
        items = new ArrayList<>(regalModel.regalListMap.values());
        List<TMModelItem> favoriteList = new ArrayList<>();
        favourites = RegalDB.getInstance(RegalApplicationClass.instance)
                .regalDao().getAll();

        // The outer loop runs over favourites, so the saved order is kept. For example, saved
        // titles [B, A] against a catalogue of [A, B, C] give [B, A]. A saved title with no
        // catalogue match adds nothing, and catalogue entries that share a title are each added.
        for (int i = 0; i < favourites.size(); i++)
            for (TMModelItem catalogueItem : items)
                if (catalogueItem.tm_title_item_name.equals(favourites.get(i).tm_title_name))
                    favoriteList.add(catalogueItem);

        // items is replaced by the filtered list so adapter positions index it directly.
        items = favoriteList;
        adapter.setTmItems(favoriteList);
        // The adapter gets the raw database rows alongside the matched items.
        adapter.setTmFavourites(favourites);
    }

    @Override
    public void onItemClick(int position)
    {
        openDetail(position);
    }

    private void openDetail(int position)
    {
        Bundle bundle = new Bundle();
        // The position must index the same list, in the same order, that was given to setTmItems.
        bundle.putSerializable("tmItem", items.get(position));

        dialog = RegalDetailModDialogFragment.getInstance();
        dialog.setArguments(bundle);

        // Commits pending transactions first so that isAdded reflects a show requested by an
        // earlier click.
        requireActivity().getSupportFragmentManager().executePendingTransactions();
        if (!dialog.isAdded())
            dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());
    }

    @Override
    public void onLikeClick(int position)
    {
        toggleFavourite(position);
    }

    private void toggleFavourite(int position)
    {
        // Looks up by title with LIMIT 1, so a row is removed if one exists and added otherwise.
        RegalDBEntityItem favourite = RegalDB.getInstance(requireContext()).regalDao()
                .getByTitle(items.get(position).tm_title_item_name);
        if (favourite != null)
            RegalDB.getInstance(requireContext()).regalDao().
                    delete(favourite);
        else
        {
            // Only the title is set, since lookup and matching use nothing else.
            favourite = new RegalDBEntityItem();
            favourite.tm_title_name = items.get(position).tm_title_item_name;
            RegalDB.getInstance(requireContext()).regalDao().insert(favourite);
        }
        // Reloading rebuilds items, so the adapter positions after this call refer to the new
        // list.
        reloadList();
    }

}
