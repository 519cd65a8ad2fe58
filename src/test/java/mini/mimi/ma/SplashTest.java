/*
 * Starts the launcher activity the manifest declares, feeds its purchase query callback directly
 * and advances the main looper clock to check the countdown. At 1500 ms the progress bar sits near
 * halfway and no screen has started; after 3200 ms the splash starts the paywall or, when the
 * take_my_mmoods purchase was reported, SetteaSSset, and finishes. The static helpers are reused
 * by MainScreenTest and PaywallTest to reach their screens the same way.
 */
package mini.mimi.ma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.Purchase;

import java.time.Duration;
import java.util.List;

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
        // The class is loaded from the launch intent, so the test follows whichever activity the
        // manifest marks as launcher.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    static Purchase purchase(String sku) throws Exception {
        // Builds a Purchase from JSON with the given product id; the token and signature are fixed
        // strings.
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"t\",\"purchaseState\":1}", "sig");
    }

    /** The screen that the splash opens when its countdown ends. */
    static Intent afterCountdown(Activity splash) {
        // 3200 ms is enough for the countdown to end, given that at 1500 ms it is still near
        // halfway.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The splash's route for a user whose subscription the billing query finds. */
    static Intent subscriberRoute() throws Exception {
        PImoorageD splash = (PImoorageD) launch().get();
        // Only a purchase of take_my_mmoods routes to the main screen; another_sku routes to the
        // paywall.
        splash.onQueryPurchasesResponse(PaywallTest.OK, List.of(purchase("take_my_mmoods")));
        return afterCountdown(splash);
    }

    @Test
    public void unpaidUserGetsThePaywallAfterTheCountdown() throws Exception {
        PImoorageD splash = (PImoorageD) launch().get();
        splash.onQueryPurchasesResponse(PaywallTest.OK, List.of(purchase("another_sku")));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        int halfway = ((ProgressBar) splash.findViewById(R.id.parabellum)).getProgress();
        // At 1500 ms progress must lie strictly between 30 and 70, and nothing has started yet.
        assertTrue("progress " + halfway, halfway > 30 && halfway < 70);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        assertEquals(RoBERoberoBe.class.getName(), afterCountdown(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void countdownStartsAgainWhenTheUserReturns() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        // Pausing after 1000 ms and waiting 5000 ms while stopped starts nothing, so the countdown
        // does not run out in the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());

        // After restart and resume, one more countdown of up to 3200 ms opens the paywall.
        controller.restart().resume();
        assertEquals(RoBERoberoBe.class.getName(), afterCountdown(controller.get()).getComponent().getClassName());
    }

    @Test
    public void activeSubscriptionOpensTheMainScreen() throws Exception {
        assertEquals(SetteaSSset.class.getName(), subscriberRoute().getComponent().getClassName());
    }
}
