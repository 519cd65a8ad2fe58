/*
 * Shows a splash screen with a progress bar for about three seconds while checking, through the
 * billing library, whether the user holds a subscription. onCreate builds the billing client and
 * starts the connection. When setup succeeds, onBillingSetupFinished queries subscription
 * purchases, and onQueryPurchasesResponse sets purchaseFound if a purchase lists the product id
 * from the application class. When the countdown ends it closes the connection and opens
 * SetteaSSset if the flag is set, otherwise RoBERoberoBe, then finishes itself. The flag is read
 * only at that moment, so a query answer that arrives after the timer ends changes nothing.
 */
package mini.mimi.ma.regalUI;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import mini.mimi.ma.RegalApplicationClass;
import mini.mimi.ma.databinding.EyhufBinding;

public class PImoorageD extends AppCompatActivity implements
        BillingClientStateListener, PurchasesUpdatedListener,
        PurchasesResponseListener
{

    private BillingClient billingClient;
    /**
     * Written by the purchase query callback and read in the timer's onFinish; it stays false if
     * setup or the query fails.
     */
    private boolean purchaseFound = false;
    private EyhufBinding binding;
    private RegalApplicationClass app;
    /**
     * Bar position, raised by one on each timer tick and reset to 0 in onRestart.
     */
    private int progress = 0;
    private CountDownTimer countDownTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        app = (RegalApplicationClass) getApplication();

        binding = EyhufBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Registering this activity as the listener routes purchase updates to onPurchasesUpdated,
        // which ignores them; only the query result is used.
        billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build();

        billingClient.startConnection(this);

        binding.getRoot().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE
        );
        // setSystemUiVisibility replaces the whole value rather than adding to it, so this call
        // leaves only the two layout flags set here in place of the full set above.
        setLayoutFlags();

        // Transparent status bar
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        startCountdown();
    }


    // Splash countdown; afterwards opens the next screen depending on the subscription check
    private void startCountdown()
    {
        // Runs about 3.1 s with a tick roughly every 30 ms, so there are at most about 103 ticks;
        // how full the bar gets depends on its maximum in the layout.
        countDownTimer = new CountDownTimer(3091, 30)
        {
            public void onTick(long millisUntilFinished)
            {
                progress = progress + 1;
                binding.parabellum.setProgress(progress);
            }

            public void onFinish()
            {
                // The connection is closed here because the activity finishes right after starting
                // the next screen.
                billingClient.endConnection();
                if (purchaseFound)
                    startActivity(new Intent(PImoorageD.this, SetteaSSset.class));
                else
                    startActivity(new Intent(PImoorageD.this, RoBERoberoBe.class));
                finish();
            }
        };
        countDownTimer.start();
    }

    private void setLayoutFlags()
    {
        binding.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }


    @Override
    protected void onStop()
    {
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
        super.onStop();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // The countdown cancelled in onStop runs again from the start when the user returns.
        progress = 0;
        countDownTimer.start();
    }


    @Override
    public void onBillingSetupFinished(BillingResult billingResult)
    {
        int responseCode = billingResult.getResponseCode();

        // Any other setup result leaves purchaseFound false, so the countdown ends on
        // RoBERoberoBe.
        if (responseCode == BillingClient.BillingResponseCode.OK)
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, this);
    }


    @Override
    public void onBillingServiceDisconnected()
    {
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases)
    {

    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list)
    {
        int responseCode = billingResult.getResponseCode();

        if (responseCode == BillingClient.BillingResponseCode.OK && list != null)
            if (!list.isEmpty())
                for (Purchase purchase : list)
                    if (purchase.getSkus().contains(app.getTmappId())) purchaseFound = true;

    }

}
