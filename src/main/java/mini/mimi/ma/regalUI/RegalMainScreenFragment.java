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

/**
 * Main screen listing the whole JSON catalogue, with favourite state taken from the database.
 */
public class RegalMainScreenFragment extends Fragment implements RegalClickerToClicks
{
    private DwndwcBinding bindaa;
    private RegalListAdapterRecycler adaptik = new RegalListAdapterRecycler();
    private Gson njnj = new Gson();
    private List<TMModelItem> mainListva = new ArrayList<>();
    private List<RegalDBEntityItem> lastListva = new ArrayList<>();
    private DialogFragment dialogKonstruktivniy = null;


    public RegalMainScreenFragment()
    {
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater fleyta, @Nullable ViewGroup contach, @Nullable Bundle sia)
    {
        DwndwcBinding binding = DwndwcBinding.inflate(fleyta);
        bindaa = binding;
        return bindaa.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View w, @Nullable Bundle iik)
    {
        super.onViewCreated(w, iik);
        dddoNooothing();
    }

    private void dddoNooothing()
    {
        stopIt();
    }

    private void stopIt()
    {
        adaptik.setTmClicks(this);

        bindaa.tutututt.setLayoutManager(new LinearLayoutManager(requireContext()));
        bindaa.tutututt.setHasFixedSize(true);
        bindaa.tutututt.setAdapter(adaptik);

        zbitbListvu();
        zbitListvu2x();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        zbitbListvu();
        // Both lists reload on resume so favourite icons reflect changes made in the detail
        // dialog.
        zbitListvu2x();
    }

    private void zbitbListvu()
    {
        nothingIsMatters();
    }

    private void nothingIsMatters()
    {
        Type type = new TypeToken<RegalModel>()
        {
        }.getType();
        String json = RegalHelperClass.readCatalogueJson();
        RegalModel regalModel = njnj.fromJson(json, type);
        // The order follows the map's value iteration. Click positions index this same list.
        mainListva = new ArrayList<>(regalModel.regalListMap.values());
        adaptik.setTmItems((ArrayList<TMModelItem>) mainListva);
    }

    private void zbitListvu2x()
    {
        lastListva = RegalDB.getInstance(requireContext()).regalDao().getAll();
        adaptik.setTmFavourites(lastListva);
    }

    @Override
    public void onItemClick(int exit)
    {
        nothingHappens(exit);
    }

    private void nothingHappens(int dwij)
    {
        Bundle bundle = new Bundle();
        // The index matches the order of mainListva as handed to the adapter.
        bundle.putSerializable("tmItem", mainListva.get(dwij));

        dialogKonstruktivniy = RegalDetailModDialogFragmentSddd.getInstaaaas();
        dialogKonstruktivniy.setArguments(bundle);

        // Flushing pending transactions lets isAdded catch a show still queued on the shared
        // dialog instance.
        requireActivity().getSupportFragmentManager().executePendingTransactions();
        if (!dialogKonstruktivniy.isAdded())
            dialogKonstruktivniy.show(requireActivity().getSupportFragmentManager(),
                    dialogKonstruktivniy.getTag());
    }

    @Override
    public void onLikeClick(int exit)
    {
        whatsWrong(exit);
    }

    private void whatsWrong(int hfd)
    {
        // The toggle is keyed by title: a matching row is deleted, otherwise one is inserted.
        RegalDBEntityItem rrrItem = RegalDB.getInstance(RegalApplicationClass.instance).regalDao()
                .getByTitle(mainListva.get(hfd).tm_title_item_name);
        if (rrrItem != null)
            RegalDB.getInstance(requireContext()).regalDao()
                    .delete(rrrItem);
        else
        {
            rrrItem = new RegalDBEntityItem();
            rrrItem.tm_title_name = mainListva.get(hfd).tm_title_item_name;
            RegalDB.getInstance(requireContext()).regalDao()
                    .insert(rrrItem);

        }
        // Both lists reload so the adapter shows the new favourite state.
        zbitbListvu();
        zbitListvu2x();
    }
}
