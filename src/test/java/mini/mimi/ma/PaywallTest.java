/*
 * Builds the paywall from the intent the splash starts for a user without the subscription, then
 * drives it by clicks and by calling its billing callbacks directly with hand-built results.
 * Clicks go through the click helper, which idles the looper after each one. The tests check the
 * looping video source, the price taken only from the matching product id, that buying before a
 * price has arrived only shows a toast, that acknowledgement opens SetteaSSset and finishes the
 * paywall, and that the privacy and terms links open.
 */
package mini.mimi.ma;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.io.InputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mini.mimi.ma.regalUI.RoBERoberoBe;
import mini.mimi.ma.regalUI.SetteaSSset;

/** The paywall as the splash opens it for a user with no subscription. */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    /**
     * A BillingResult with response code OK, also passed to the splash's purchase callback in
     * SplashTest.
     */
    static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

    RoBERoberoBe paywall;

    @Before
    public void fromTheSplash() throws Exception {
        // Launches the splash, lets its countdown end and builds the paywall from the intent it
        // started.
        paywall = Robolectric.buildActivity(RoBERoberoBe.class, SplashTest.afterCountdown(SplashTest.launch().get())).setup().get();
    }

    /** ButterKnife takes one click a frame: the frame ends before the next. */
    void click(int id) {
        paywall.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(int id) {
        return ((TextView) paywall.findViewById(id)).getText().toString();
    }

    /**
     * Builds a SkuDetails from JSON holding only productId, a subs type and the price;
     * sku("take_my_mmoods", "€ 4.99") is the product the paywall prices itself from.
     */
    static SkuDetails sku(String id, String price) throws Exception {
        return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"subs\",\"price\":\"" + price + "\"}");
    }

    @Test
    public void loopsTheVideoShowsTheRealPriceAndOpensTheMainScreenOnceAcknowledged() throws Exception {
        // Reading the URI back through the content resolver and comparing bytes proves it resolves
        // to the tmbb_video raw resource.
        Uri video = Uri.parse(shadowOf((VideoView) paywall.findViewById(R.id.tmbb_iids)).getVideoURIString());
        assertEquals(Uri.parse("android.resource://mini.mimi.ma/2131689472"), video);
        try (InputStream played = paywall.getContentResolver().openInputStream(video);
             InputStream raw = paywall.getResources().openRawResource(R.raw.tmbb_video)) {
            assertArrayEquals(raw.readAllBytes(), played.readAllBytes());
        }

        // No SkuDetails has arrived yet, so the click shows the er_tmbb_m toast and starts
        // nothing.
        click(R.id.tmbb_i_txt);
        assertEquals(paywall.getString(R.string.er_tmbb_m), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(paywall).getNextStartedActivity());

        String intro = text(R.id.tmbb_ill_ka_le);
        // Details for any other product id leave the text unchanged.
        paywall.onSkuDetailsResponse(OK, List.of(sku("another_sku", "€ 1.00")));
        assertEquals(intro, text(R.id.tmbb_ill_ka_le));
        paywall.onSkuDetailsResponse(OK, List.of(sku("take_my_mmoods", "€ 4.99")));
        // Both templates contain "$ 20.99", which the paywall replaces with the fetched price,
        // here "€ 4.99".
        assertEquals(paywall.getString(R.string.txt_tmbb_strt_smbls).replace("$ 20.99", "€ 4.99"), text(R.id.tmbb_ill_ka_le));
        assertEquals(paywall.getString(R.string.txt_tmbb_smdm_smbls).replace("$ 20.99", "€ 4.99"), text(R.id.tmbb_ill_x));
        assertTrue(text(R.id.tmbb_ill_ka_le).contains("€ 4.99") && text(R.id.tmbb_ill_x).contains("€ 4.99"));

        // With the price loaded, the click shows no further toast: the count stays at the one from
        // the first click.
        click(R.id.tmbb_i_txt);
        assertEquals(1, ShadowToast.shownToastCount());

        // An OK acknowledgement starts SetteaSSset and finishes the paywall.
        paywall.onAcknowledgePurchaseResponse(OK);
        assertEquals(SetteaSSset.class.getName(), shadowOf(paywall).getNextStartedActivity().getComponent().getClassName());
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void privacyAndTermsOpenTheirLinks() {
        // Each link click starts an ACTION_VIEW intent whose data is the URI from the matching
        // string resource.
        click(R.id.tmbb_ill_aip);
        Intent privacy = shadowOf(paywall).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Uri.parse(paywall.getString(R.string.p_otmbb_il_in)), privacy.getData());

        click(R.id.tmbb_ilu);
        assertEquals(Uri.parse(paywall.getString(R.string.t_tmbb_l_nk)), shadowOf(paywall).getNextStartedActivity().getData());
    }
}
