/*
 * Shows one catalogue item in a rounded dialog sized to 90% of the screen. It offers a like toggle
 * stored through RegalDB's DAO and a two-step button that copies the item's bundled asset file to
 * app storage and hands it to a viewer app. The item arrives as the "tmItem" argument and is read
 * in onViewCreated before the buttons are wired, because both handlers and showLikeState use it.
 * Storage permission is requested on open and again on the first download press. A grant can copy
 * the file to downloads through RegalHelperClass. getInstance hands out one shared instance, which
 * onDestroy clears before calling onResume on the activity's fragments so they reload.
 */
package mini.mimi.ma.regalUI;

import android.Manifest.permission;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import mini.mimi.ma.R;
import mini.mimi.ma.RegalApplicationClass;
import mini.mimi.ma.RegalHelperClass;
import mini.mimi.ma.data.RegalDBEntityItem;
import mini.mimi.ma.data.RegalModel.TMModelItem;
import mini.mimi.ma.databinding.FhsqadBinding;
import mini.mimi.ma.regalDatabasePackage.RegalDB;

public class RegalDetailModDialogFragment extends DialogFragment
{
    /**
     * Holds the shared dialog from the first getInstance call until onDestroy.
     */
    private static RegalDetailModDialogFragment instance;
    /**
     * Set from the arguments in showItem; every click handler and showLikeState read it, so they
     * depend on onViewCreated having run.
     */
    private TMModelItem item = null;
    FhsqadBinding binding;

    /**
     * Two-state flag for the download button, starting at 0 for each new instance.
     */
    int downloadState = 0;

    public RegalDetailModDialogFragment()
    {
    }

    /**
     * Every caller shares this one instance until it is destroyed. Callers set fresh arguments
     * before showing it and check isAdded so it is not shown twice.
     */
    public static RegalDetailModDialogFragment getInstance()
    {
        if (instance == null)
            instance = new RegalDetailModDialogFragment();
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Window setup runs here, before the dialog receives this view as its content, because
        // requestFeature is accepted only before content is added.
        setupDialog(inflater);
        return binding.getRoot();
    }

    private void setupDialog(LayoutInflater inflater)
    {
        if (getDialog() != null)
        {
            if (getDialog().getWindow() != null)
            {
                // This transparent drawable is replaced two calls later by the rounded background
                // resource, which is the one that stays visible.
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_rounded);
            }
        }
        binding = FhsqadBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        showItem();
        setupButtons();
    }

    private void setupButtons()
    {
        binding.lieeeeee.setOnClickListener(view ->
        {
            // Toggles by title. An existing row is deleted, otherwise a row with just the title
            // set is inserted, so two items with the same title share one like state.
            RegalDBEntityItem favourite = RegalDB.getInstance(RegalApplicationClass.instance).regalDao()
                    .getByTitle(item.tm_title_item_name);
            if (favourite != null)
            {
                RegalDB.getInstance(RegalApplicationClass.instance).regalDao()
                        .delete(favourite);
            } else
            {
                favourite = new RegalDBEntityItem();
                favourite.tm_title_name = item.tm_title_item_name;
                RegalDB.getInstance(RegalApplicationClass.instance)
                        .regalDao().insert(favourite);
            }
            // Reads the database again rather than flipping the icon, so the icon shows what was
            // actually stored.
            showLikeState();
        });
        binding.downyyy.setOnClickListener(view ->
        {
            // downloadState 0 means the first press, which prepares. State 1 means the second
            // press, which opens the file.
            if (downloadState == 0)
            {
                binding.downyyText.setText(R.string.ding_dong);
                binding.downyyy.setEnabled(false);
                binding.downyyText.setEnabled(false);

                // The timer below starts whether or not permission is granted; if the grant
                // arrives after it has finished, onRequestPermissionsResult sees state 1 and
                // copies the file.
                if (!hasStoragePermission())
                    requestStoragePermission();

                // Re-enable the button after a short delay and switch it to "open" mode
                CountDownTimer counterDownTimer = new CountDownTimer(2000, 1050)
                {
                    @Override
                    public void onTick(long millisUntilFinished)
                    {
                    }

                    @Override
                    public void onFinish()
                    {
                        binding.downyyy.setEnabled(true);
                        binding.downyyText.setEnabled(true);
                        binding.downyyText.setText(R.string.ding_stol);
                        downloadState = 1;
                    }
                };
                counterDownTimer.start();
            } else
            {
                try
                {
                    copyAndOpenFile(item.tm_title_file_name);
                    // The state returns to 0 only if copyAndOpenFile returns normally.
                    // ActivityNotFoundException means no app can view the file, so the store page
                    // opens and the state stays 1; a failed copy shows "Unknown error" and does too.
                    downloadState = 0;
                } catch (ActivityNotFoundException e)
                {
                    // Reached when no installed app handles the view intent; it opens the store
                    // listing given in the URL instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe")));
                } catch (Exception e)
                {
                    e.printStackTrace();
                    // Catches the IOException that copyAndOpenFile rethrows after logging, and
                    // anything else thrown by the copy or the launch.
                    Toast.makeText(requireContext(), "Unknown error", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void copyAndOpenFile(String fileName) throws IOException
    {
        // The target sits in the app-specific external files directory under the asset's own name,
        // so repeated opens overwrite the same file.
        File file = new File(getContext().getExternalFilesDir(null), fileName);
        if (!file.exists())
            try
            {
                // A creation failure is only logged; the FileOutputStream below also creates the
                // file and throws if it cannot open it.
                file.createNewFile();
            } catch (IOException e)
            {
                e.printStackTrace();
            }

        try
        {
            // Reads from the eleventvui asset folder under the same name as the target; a missing
            // asset makes open throw an IOException.
            InputStream is = getContext().getAssets().open("eleventvui/" + fileName);
            OutputStream os = new FileOutputStream(file);
            int available = is.available();
            // The buffer is sized by available(), the byte count the stream reports it can deliver
            // without blocking. Each read fills up to that size, and the loop ends on the first
            // read that returns 0 or -1.
            byte[] buffer = new byte[available];
            int l;
            while ((l = is.read(buffer)) > 0)
                os.write(buffer, 0, l);
            is.close();
            os.flush();
            os.close();

            // The authority is the package name plus a fixed suffix and must match a FileProvider
            // declared for this app; the viewer receives a content URI rather than a file path.
            Uri uri = FileProvider.getUriForFile(getContext(),
                    getContext().getPackageName() + ".bebra", file);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The read grant lets the viewer open the content URI, and NO_HISTORY keeps the viewer
            // out of the back stack once the user leaves it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (FileNotFoundException e)
        {
            e.printStackTrace();
            throw e;
        } catch (IOException e)
        {
            e.printStackTrace();
            throw e;
        }
    }

    private void showItem()
    {
        Bundle bundle = getArguments();
        // RegalMainScreenFragment.openDetail puts the item under this key before each show.
        if (bundle != null)
            item = (TMModelItem) bundle.get("tmItem");

        binding.bock.setOnClickListener(view -> dismiss());
        try
        {
            // An IOException while decoding the image is ignored, and the preview keeps whatever
            // the layout gave it.
            binding.imageFullPreview.setImageBitmap(RegalHelperClass.getTMImgResource(item.tm_title_image_name));
        } catch (IOException e)
        {
        }

        binding.odk.setText(item.tm_title_item_name);
        binding.descaa.setText(item.tm_title_desc_name);

        showLikeState();

        // Asking here as well as on the first download press lets the permission be settled before
        // the button is used.
        if (!hasStoragePermission())
            requestStoragePermission();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The next getInstance makes a new dialog, so the static keeps no views or activity.
        instance = null;
        // Calling onResume on each fragment makes RegalMainScreenFragment reload its items and
        // favourites, so likes changed in the dialog show in the list.
        @NonNull List<Fragment> fragments = requireActivity()
                .getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments)
            fragment.onResume();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        WindowManager.LayoutParams params = dialogLayoutParams();
        // The size is reapplied each time the dialog resumes, when its window already exists.
        getDialog().getWindow().setAttributes(params);
    }

    private WindowManager.LayoutParams dialogLayoutParams()
    {
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Example: a 1080 x 2340 screen gives a 972 x 2106 dialog; the int casts drop any
        // fraction.
        params.width = (int) (width * 0.9);
        params.height = (int) (height * 0.9);
        return params;
    }

    private boolean hasStoragePermission()
    {
        int result = ContextCompat.checkSelfPermission(requireContext(), permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestStoragePermission()
    {
        // The request code must equal the one checked in onRequestPermissionsResult, which ignores
        // any other code.
        requestPermissions(new String[]{permission.WRITE_EXTERNAL_STORAGE}, 2013);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (requestCode == 2013)
        {
            // Only the first result is checked because exactly one permission is requested.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                // A grant triggers copyToDownloads only when the button has already reached state 1.
                if (downloadState == 1)
                    RegalHelperClass.copyToDownloads(item.tm_title_file_name);
            } else
            {
                // A denial leaves the download flow as it is; the button still switches to state 1
                // after its delay.
                Toast.makeText(requireContext(), "Permission denied.", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void showLikeState()
    {
        // Chooses the active or inactive icon by whether a favourite row with this item's title
        // exists.
        RegalDBEntityItem favourite = RegalDB.getInstance(requireActivity()).regalDao()
                .getByTitle(item.tm_title_item_name);
        if (favourite != null)
            binding.lieeeeee.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_tm_like_active));
        else
            binding.lieeeeee.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_tm_like_deactive));
    }

}
