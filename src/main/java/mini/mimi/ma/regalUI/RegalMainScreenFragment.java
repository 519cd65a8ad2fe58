/*
 * Lists the bundled catalogue in a RecyclerView and, when the adapter reports a click, opens the
 * detail dialog or toggles a like. Items are parsed from the catalogue JSON with Gson and
 * favourites are read from RegalDB. Both are handed to the adapter and reloaded on every resume
 * and after each like toggle. The items field mirrors the list last given to the adapter, so the
 * positions passed to the click callbacks index into it.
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

public class RegalMainScreenFragment extends Fragment implements RegalClickerToClicks
{
    private DwndwcBinding binding;
    /**
     * Created with the fragment, so it survives view recreation; its clicks come back through the
     * RegalClickerToClicks methods once setTmClicks is called.
     */
    private RegalListAdapterRecycler adapter = new RegalListAdapterRecycler();
    private Gson gson = new Gson();
    private List<TMModelItem> items = new ArrayList<>();
    private List<RegalDBEntityItem> favourites = new ArrayList<>();
    /**
     * Holds the shared detail dialog returned by getInstance.
     */
    private DialogFragment dialog = null;


    public RegalMainScreenFragment()
    {
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binding = DwndwcBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initList();
    }

    private void initList()
    {
        setupList();
    }

    private void setupList()
    {
        adapter.setTmClicks(this);

        binding.tutututt.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Tells the RecyclerView that adapter changes do not alter its own size.
        binding.tutututt.setHasFixedSize(true);
        binding.tutututt.setAdapter(adapter);

        loadItems();
        loadFavourites();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        loadItems();
        loadFavourites();
    }

    private void loadItems()
    {
        loadCatalogue();
    }

    private void loadCatalogue()
    {
        // The anonymous subclass captures the type for Gson; since RegalModel is not generic, this
        // gives the same type as RegalModel.class.
        Type type = new TypeToken<RegalModel>()
        {
        }.getType();
        String json = RegalHelperClass.readCatalogueJson();
        RegalModel regalModel = gson.fromJson(json, type);
        // Items follow the iteration order of regalListMap's values, and each load builds a fresh
        // list so positions stay in step with the adapter.
        items = new ArrayList<>(regalModel.regalListMap.values());
        adapter.setTmItems(items);
    }

    private void loadFavourites()
    {
        // All favourite rows are reloaded so the adapter can mark the liked items.
        favourites = RegalDB.getInstance(requireContext()).regalDao().getAll();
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
        // The index matches the order of items as handed to the adapter.
        bundle.putSerializable("tmItem", items.get(position));

        dialog = RegalDetailModDialogFragment.getInstance();
        dialog.setArguments(bundle);

        // Running pending transactions first makes isAdded reflect a show still queued from an
        // earlier tap, so quick repeated taps do not add the dialog twice.
        requireActivity().getSupportFragmentManager().executePendingTransactions();
        if (!dialog.isAdded())
            dialog.show(requireActivity().getSupportFragmentManager(),
                    dialog.getTag());
    }

    @Override
    public void onLikeClick(int position)
    {
        toggleFavourite(position);
    }

    private void toggleFavourite(int position)
    {
        // Uses the same title-keyed toggle as the dialog's like button: an existing row is
        // deleted, otherwise a row with just the title set is inserted.
        RegalDBEntityItem favourite = RegalDB.getInstance(RegalApplicationClass.instance).regalDao()
                .getByTitle(items.get(position).tm_title_item_name);
        if (favourite != null)
            RegalDB.getInstance(requireContext()).regalDao()
                    .delete(favourite);
        else
        {
            favourite = new RegalDBEntityItem();
            favourite.tm_title_name = items.get(position).tm_title_item_name;
            RegalDB.getInstance(requireContext()).regalDao()
                    .insert(favourite);

        }
        // Reloading both lists makes the adapter redraw the like icons from the database.
        loadItems();
        loadFavourites();
    }
}
