package mini.mimi.ma;

import android.app.Application;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import mini.mimi.ma.regalDatabasePackage.RegalDB;

public class RegalApplicationClass extends Application {
    public static RegalApplicationClass instance;
    private boolean billingReady;
    private String tmappId = "take_my_mmoods";
    private List<SkuDetails> skuDetailsList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before RegalDB.getInstance runs so that call and later static readers see it; the
        // helper and adapter reach assets and context through this field.
        instance = this;
        RegalDB.getInstance(this);
    }

    public String getTmappId() {
        return this.tmappId;
    }

    public void setBillingReady(boolean billingReady) {
        this.billingReady = billingReady;
    }

    public boolean isBillingReady() {
        return this.billingReady;
    }

    public void addSkuDetails(SkuDetails skuDetails) {
        this.skuDetailsList.add(skuDetails);
    }

    /**
     * Returns the live list, so callers see later additions.
     */
    public List<SkuDetails> getSkuDetails() {
        return this.skuDetailsList;
    }
}
