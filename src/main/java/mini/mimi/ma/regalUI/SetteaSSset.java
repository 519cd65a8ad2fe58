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


    private DehudewBinding bindiiid;
    private boolean chotEdit = false;
    private int kakoyNumber = 0;

    private RegalMainScreenFragment mainFragment;
    private RegalFavsScreenFragment favsFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindiiid = DehudewBinding.inflate(getLayoutInflater());
        setContentView(bindiiid.getRoot());

        kakoytoMethod();
        kakoytoMethod2();
    }

    private void kakoytoMethod2() {
        bindiiid.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        slushayMenya();
        getSupportFragmentManager().beginTransaction().replace(R.id.tm_container, mainFragment).commit();
    }

    private void slushayMenya() {

        bindiiid.flModsContainer.setOnClickListener(view -> {
            if (getSupportFragmentManager().getFragments().size() > 1 || kakoyNumber != 0) {
                getSupportFragmentManager().beginTransaction().replace(R.id.tm_container, mainFragment).addToBackStack(null).commit();
                kakoyNumber = 0;
                bindiiid.llModsContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_nav_act_bg));
                bindiiid.tvModsText.setTextColor(ContextCompat.getColor(this, R.color.my_nav_act_text));
                bindiiid.llFavContainer.setBackground(null);
                bindiiid.tvFavText.setTextColor(ContextCompat.getColor(this, R.color.my_nav_de_act_text));
            }
        });


        bindiiid.flFavContainer.setOnClickListener(view -> {
            if (getSupportFragmentManager().getFragments().size() > 1 || kakoyNumber != 1) {
                getSupportFragmentManager().beginTransaction().replace(R.id.tm_container, favsFragment).addToBackStack(null).commit();
                kakoyNumber = 1;
                bindiiid.llModsContainer.setBackground(null);
                bindiiid.tvModsText.setTextColor(ContextCompat.getColor(this, R.color.my_nav_de_act_text));
                bindiiid.llFavContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_nav_act_bg));
                bindiiid.tvFavText.setTextColor(ContextCompat.getColor(this, R.color.my_nav_act_text));
            }
        });
    }


    private void kakoytoMethod() {
        mainFragment = new RegalMainScreenFragment();
        favsFragment = new RegalFavsScreenFragment();

        bindiiid.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }


    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getFragments().size() == 1) {
            if (chotEdit) {
                finish();
                return;
            } else
                chotEdit = true;

            Toast.makeText(this, "Click BACK again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(() -> chotEdit = false, 2000);

        } else super.onBackPressed();
    }


    @Override
    protected void onResume() {
        super.onResume();

        mainFragment.onResume();
        favsFragment.onResume();
    }

}
