/*
 * Subscription purchase screen: it plays a looping background video, shows the subscription price
 * and opens SetteaSSset once a purchase is acknowledged. In onCreate it builds the billing client
 * with this activity as every listener and starts a connection. When setup succeeds it queries
 * subscription details for the single id from the application object, then stores the matching
 * result and shows its price. Tapping the buy label launches the billing flow with those details.
 * Purchase updates for that id in PURCHASED state are acknowledged, and a successful
 * acknowledgement ends the connection and moves to the next screen.
 */
package mini.mimi.ma.regalUI;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

import mini.mimi.ma.R;
import mini.mimi.ma.RegalApplicationClass;

public class RoBERoberoBe extends AppCompatActivity implements BillingClientStateListener, PurchasesUpdatedListener,
        AcknowledgePurchaseResponseListener, SkuDetailsResponseListener {


    private BillingClient billingClient;
    /**
     * Null until onSkuDetailsResponse finds the application's id; onBuyClick checks it before
     * starting the billing flow.
     */
    private SkuDetails skuDetails;
    RegalApplicationClass regalApp;
    /**
     * Holds only the one subscription id, added in onCreate before the connection starts, so it is
     * in place when setup finishes and the query runs.
     */
    private List<String> skuList = new ArrayList<>();

    @BindView(R.id.tmbb_iids)
    VideoView videoView;

    @BindView(R.id.tmbb_i_txt)
    TextView buyLabel;
    @BindView(R.id.tmbb_ill_ka_le)
    TextView introPriceText;
    @BindView(R.id.tmbb_ill_x)
    TextView subPriceText;

    @BindView(R.id.tmbb_ill_aip)
    Button privacyButton;
    @BindView(R.id.tmbb_ilu)
    Button termsButton;

    @OnClick(R.id.tmbb_ill_aip)
    public void onPrivacyClick() {
        Uri uri = Uri.parse(getString(R.string.p_otmbb_il_in));
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
    @OnClick(R.id.tmbb_ilu)
    public void onTermsClick() {
        Uri uri = Uri.parse(getString(R.string.t_tmbb_l_nk));
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
    @OnClick(R.id.tmbb_i_txt)
    public void onBuyClick() {
        // Details arrive asynchronously after the connection, so a tap before the query returns,
        // or after it fails, shows an error toast instead.
        if (skuDetails == null) {
            Toast.makeText(this, getString(R.string.er_tmbb_m), Toast.LENGTH_LONG).show();
        } else {
            billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uhernjf);
        ButterKnife.bind(this);
        regalApp = (RegalApplicationClass) getApplication();

        skuList.add(regalApp.getTmappId());

        // This instance is the purchase listener here and also receives the connection result
        // through startConnection below.
        billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(this);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // background video from a raw resource, looped
        String s = "android.resource://" + getPackageName() + "/" + R.raw.tmbb_video;
        // Set in onResume rather than onCreate so playback starts again each time the screen
        // returns to the foreground; looping is switched on once the player is prepared.
        videoView.setVideoURI(Uri.parse(s));
        videoView.setOnPreparedListener(mp -> mp.setLooping(true));
        videoView.start();
    }

    // Billing:
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Queries only the subscription type; a non-OK setup result skips the query and leaves
            // skuDetails null, so buy taps keep showing the error.
            billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder()
                            .setSkusList(skuList)
                            .setType(BillingClient.SkuType.SUBS)
                            .build(),
                    this);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // The connection is closed before leaving, because the activity finishes right after
            // starting the next screen; a non-OK result leaves the user on this screen.
            billingClient.endConnection();
            startActivity(new Intent(RoBERoberoBe.this, SetteaSSset.class));
            finish();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchaseList) {
        // User cancellations and billing errors arrive with a non-OK code and are ignored, leaving
        // the screen as it is.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK)
            return;
        if (purchaseList == null || purchaseList.isEmpty())
            return;

        // Only purchases in PURCHASED state whose ids include this app's id are acknowledged, so
        // pending ones are skipped; each result goes to onAcknowledgePurchaseResponse.
        for (Purchase purchase : purchaseList)
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && purchase.getSkus().contains(regalApp.getTmappId()))
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build(), RoBERoberoBe.this);
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK)
            return;
        if (list == null || list.isEmpty())
            return;

        // Entries with other ids are ignored; if several share the id, the last one is stored.
        for (SkuDetails skuDetail : list)
            if (skuDetail.getSku().equals(regalApp.getTmappId())) {
                skuDetails = skuDetail;
                showPrice(skuDetail.getPrice());
            }
    }

    // utils:
    private void showPrice(String price) {
        // Each template string has its literal "$ 20.99" replaced by the store price, so a price
        // of "€4.99" makes that text read €4.99; a template without that exact text is shown
        // unchanged.
        introPriceText.setText(getString(R.string.txt_tmbb_strt_smbls).replace("$ 20.99", price));
        subPriceText.setText(getString(R.string.txt_tmbb_smdm_smbls).replace("$ 20.99", price));
    }

}
