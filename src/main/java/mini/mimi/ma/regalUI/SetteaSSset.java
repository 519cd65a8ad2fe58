/*
 * Main screen with two tabs that swap a main fragment and a favorites fragment in one container.
 * onCreate inflates the view binding, creates both fragment instances once, sets full-screen flags
 * and shows the main fragment without a back stack entry. Tab clicks replace the container
 * content, record the selected tab and restyle both tab labels, and each of these replacements is
 * added to the back stack. A back press pops that stack; when only one fragment is attached, a
 * second press within two seconds is needed to close.
 */
package mini.mimi.ma.regalUI;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import mini.mimi.ma.R;
import mini.mimi.ma.databinding.DehudewBinding;

public class SetteaSSset extends AppCompatActivity {


    private DehudewBinding binding;
    private boolean backPressedOnce = false;
    /**
     * 0 is the main tab and 1 the favorites tab; it starts at 0 to match the fragment setupScreen
     * shows.
     */
    private int selectedTab = 0;

    private RegalMainScreenFragment mainFragment;
    private RegalFavsScreenFragment favsFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DehudewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Fragments must exist before setupScreen, which commits mainFragment into the container.
        createFragments();
        setupScreen();
    }

    private void setupScreen() {
        // setSystemUiVisibility sets the whole flag set, so this call replaces the flags given in
        // createFragments and only these two layout flags remain.
        binding.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setupTabClicks();
        // No addToBackStack here, so popping the stack cannot leave the container empty.
        getSupportFragmentManager().beginTransaction().replace(R.id.tm_container, mainFragment).commit();
    }

    private void setupTabClicks() {

        binding.flModsContainer.setOnClickListener(view -> {
            // Re-tapping the selected tab does nothing unless more than one fragment is attached;
            // otherwise the main fragment is swapped in and the label styles flip to mark it
            // active.
            if (getSupportFragmentManager().getFragments().size() > 1 || selectedTab != 0) {
                getSupportFragmentManager().beginTransaction().replace(R.id.tm_container, mainFragment).addToBackStack(null).commit();
                selectedTab = 0;
                binding.llModsContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_nav_act_bg));
                binding.tvModsText.setTextColor(ContextCompat.getColor(this, R.color.my_nav_act_text));
                binding.llFavContainer.setBackground(null);
                binding.tvFavText.setTextColor(ContextCompat.getColor(this, R.color.my_nav_de_act_text));
            }
        });


        binding.flFavContainer.setOnClickListener(view -> {
            // Same rule as the main tab: it acts when favorites is not selected or more than one
            // fragment is attached.
            if (getSupportFragmentManager().getFragments().size() > 1 || selectedTab != 1) {
                getSupportFragmentManager().beginTransaction().replace(R.id.tm_container, favsFragment).addToBackStack(null).commit();
                selectedTab = 1;
                binding.llModsContainer.setBackground(null);
                binding.tvModsText.setTextColor(ContextCompat.getColor(this, R.color.my_nav_de_act_text));
                binding.llFavContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_nav_act_bg));
                binding.tvFavText.setTextColor(ContextCompat.getColor(this, R.color.my_nav_act_text));
            }
        });
    }


    private void createFragments() {
        mainFragment = new RegalMainScreenFragment();
        favsFragment = new RegalFavsScreenFragment();

        binding.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }


    @Override
    public void onBackPressed() {
        // With one attached fragment there is nothing to pop: the first press sets the flag and
        // shows a toast, and a second press while the flag holds finishes the activity.
        if (getSupportFragmentManager().getFragments().size() == 1) {
            if (backPressedOnce) {
                finish();
                return;
            } else
                backPressedOnce = true;

            Toast.makeText(this, "Click BACK again to exit", Toast.LENGTH_SHORT).show();
            // Clears the flag after 2000 ms, so a press after that counts as a first press again.
            new Handler().postDelayed(() -> backPressedOnce = false, 2000);

        } else super.onBackPressed();
    }


    @Override
    protected void onResume() {
        super.onResume();

        mainFragment.onResume();
        favsFragment.onResume();
    }

}
