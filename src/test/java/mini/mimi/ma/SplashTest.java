package mini.mimi.ma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import mini.mimi.ma.regalUI.PImoorageD;
import mini.mimi.ma.regalUI.RoBERoberoBe;
import mini.mimi.ma.regalUI.SetteaSSset;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** The launcher activity that the manifest declares, started as the launcher would. */
    static ActivityController<? extends Activity> launch() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    @Test
    public void unpaidUserGetsThePaywallAfterTheCountdown() throws Exception {
        Activity splash = launch().get();
        assertEquals(PImoorageD.class, splash.getClass());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        int halfway = ((ProgressBar) splash.findViewById(R.id.parabellum)).getProgress();
        assertTrue("progress " + halfway, halfway > 30 && halfway < 70);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1700));
        assertEquals(RoBERoberoBe.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void activeSubscriptionOpensTheMainScreen() throws Exception {
        PImoorageD splash = (PImoorageD) launch().get();
        Purchase other = new Purchase("{\"productId\":\"another_sku\",\"purchaseToken\":\"t1\",\"purchaseState\":1}", "sig");
        splash.onQueryPurchasesResponse(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(other));
        Purchase ours = new Purchase("{\"productId\":\"take_my_mmoods\",\"purchaseToken\":\"t2\",\"purchaseState\":1}", "sig");
        splash.onQueryPurchasesResponse(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(ours));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        assertEquals(SetteaSSset.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
