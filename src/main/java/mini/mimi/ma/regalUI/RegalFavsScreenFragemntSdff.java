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
 * Favourites screen: the JSON catalogue filtered to titles stored in the database.
 */
public class RegalFavsScreenFragemntSdff extends Fragment implements RegalClickerToClicks
{
    private List<TMModelItem> fistListaa = new ArrayList<>();
    private List<RegalDBEntityItem> lastListaaa = new ArrayList<>();
    private DialogFragment framgaF = null;
    private DwndwcBinding bindaaa;
    private RegalListAdapterRecycler adaapa = new RegalListAdapterRecycler();

    public RegalFavsScreenFragemntSdff()
    {
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater influtter,
                             @Nullable ViewGroup cote, @Nullable Bundle sia)
    {
        DwndwcBinding binding = DwndwcBinding.inflate(influtter);
        bindaaa = binding;
        return bindaaa.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View viewqhhq, @Nullable Bundle sia)
    {
        super.onViewCreated(viewqhhq, sia);
        methodSuperInterested();
    }

    private void methodSuperInterested()
    {
        adaapa.setTmClicks(this);

        bindaaa.tutututt.setLayoutManager(new LinearLayoutManager(requireContext()));
        bindaaa.tutututt.setHasFixedSize(true);
        bindaaa.tutututt.setAdapter(adaapa);

        perestroyka();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The list is rebuilt on every resume so it picks up toggles made in the detail dialog.
        // The first display builds it twice, here and from onViewCreated.
        perestroyka();
    }

    private void perestroyka()
    {
        esheMethod();
    }

    private void esheMethod()
    {
        Type type = new TypeToken<RegalModel>()
        {
        }.getType();
        String json = RegalHelperClass.readCatalogueJson();
        RegalModel regalModel = new Gson().fromJson(json, type);
        ArrayList<TMModelItem> listItemaa = new ArrayList<>(regalModel.regalListMap.values());

        fistListaa = new ArrayList<>(listItemaa);
        List<TMModelItem> favoriteList = new ArrayList<>();
        lastListaaa = RegalDB.getInstance(RegalApplicationClass.instance)
                .regalDao().getAll();

        // The output follows database row order. Stored titles missing from the catalogue are
        // dropped, and a title matching several catalogue items adds each of them.
        for (int i = 0; i < lastListaaa.size(); i++)
            for (TMModelItem favoriteTMItem : fistListaa)
                if (favoriteTMItem.tm_title_item_name.equals(lastListaaa.get(i).tm_title_name))
                    favoriteList.add(favoriteTMItem);

        // fistListaa is replaced by the filtered list so adapter positions index it directly.
        fistListaa = favoriteList;
        adaapa.setTmItems((ArrayList<TMModelItem>) favoriteList);
        adaapa.setTmFavourites(lastListaaa);
    }

    @Override
    public void onItemClick(int exit)
    {
        burdle(exit);
    }

    private void burdle(int fhf)
    {
        Bundle bundle = new Bundle();
        // The position must index the same list, in the same order, that was given to setTmItems.
        bundle.putSerializable("tmItem", fistListaa.get(fhf));

        framgaF = RegalDetailModDialogFragmentSddd.getInstaaaas();
        framgaF.setArguments(bundle);

        // Pending transactions are flushed so isAdded also reflects a show still queued on the
        // shared dialog instance.
        requireActivity().getSupportFragmentManager().executePendingTransactions();
        if (!framgaF.isAdded())
            framgaF.show(requireActivity().getSupportFragmentManager(), framgaF.getTag());
    }

    @Override
    public void onLikeClick(int exit)
    {
        doSomethingOnLLLLClick(exit);
    }

    /**
     * Here the toggle only removes in practice, because every row shown is already a favourite.
     * The row disappears on rebuild.
     */
    private void doSomethingOnLLLLClick(int position)
    {
        RegalDBEntityItem rrrItem = RegalDB.getInstance(requireContext()).regalDao()
                .getByTitle(fistListaa.get(position).tm_title_item_name);
        if (rrrItem != null)
            RegalDB.getInstance(requireContext()).regalDao().
                    delete(rrrItem);
        else
        {
            rrrItem = new RegalDBEntityItem();
            rrrItem.tm_title_name = fistListaa.get(position).tm_title_item_name;
            RegalDB.getInstance(requireContext()).regalDao().insert(rrrItem);
        }
        perestroyka();
    }

}
