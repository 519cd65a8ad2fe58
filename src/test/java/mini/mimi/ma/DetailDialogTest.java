/*
 * Robolectric tests that open the detail dialog from the first row of the main screen's list and
 * drive it through its views: the favourite toggle and its effect on the row, the two-press
 * download button, the store-page fallback and the permission answers. Each test starts with a new
 * shared dialog, an empty database and a new activity, and the storage request the dialog makes on
 * opening is still unanswered when each test begins.
 */
package mini.mimi.ma;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import mini.mimi.ma.regalDatabasePackage.RegalDB;
import mini.mimi.ma.regalUI.RegalDetailModDialogFragment;
import mini.mimi.ma.regalUI.SetteaSSset;

/** The detail dialog of "Stone Castle", opened by a row tap in the Mods list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DetailDialogTest {
    static final String FILE = "stone_castle.addon";

    ActivityController<SetteaSSset> controller;
    SetteaSSset main;
    RegalDetailModDialogFragment dialog;

    @Before
    public void openTheFirstRow() throws Exception {
        // Each test gets its own dialog, as a fresh start of the app would.
        Field shared = RegalDetailModDialogFragment.class.getDeclaredField("instance");
        shared.setAccessible(true);
        // Clearing the static makes getInstance build a new fragment instead of reusing one bound
        // to an earlier test's destroyed activity.
        shared.set(null, null);
        // FileProvider keeps the roots it read first, from an earlier test's folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Favourites left by earlier tests would otherwise change the like icon each test starts
        // from.
        RegalDB.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        controller = Robolectric.buildActivity(SetteaSSset.class, SplashTest.subscriberRoute()).setup();
        main = controller.get();
        MainScreenTest.idle();
        // The row tap shows the dialog through a fragment transaction, which runs only once the
        // main looper is idled.
        row(0).performClick();
        MainScreenTest.idle();
        // The static was reset above and set again by the row tap, so this is the dialog now
        // shown.
        dialog = RegalDetailModDialogFragment.getInstance();
    }

    @After
    public void leave() {
        // A test may already have closed the dialog, and then no second dismiss is made.
        if (dialog.isAdded())
            dialog.dismiss();
        MainScreenTest.idle();
        controller.pause().stop().destroy();
    }

    View row(int i) {
        return ((ViewGroup) main.findViewById(R.id.tutututt)).getChildAt(i);
    }

    View in(int id) {
        return dialog.requireView().findViewById(id);
    }

    int likeIcon() {
        // getCreatedFromResId gives the drawable resource the icon was loaded from, which tells
        // the active and inactive icons apart.
        return shadowOf(((ImageView) in(R.id.lieeeeee)).getDrawable()).getCreatedFromResId();
    }

    String button() {
        return ((TextView) in(R.id.downyyText)).getText().toString();
    }

    void press(int id) {
        in(id).performClick();
        MainScreenTest.idle();
    }

    /** Brings the button to its second state: the first press, then its two seconds. */
    void prepare() {
        press(R.id.downyyy);
        // The CountDownTimer runs 2000 ms, so idling 2100 ms lets onFinish switch the button to
        // state 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    /** Answers the newest permission request as the system's dialog would. */
    void answerPermission(int result) {
        // The fragment's permission request shows up as a started activity carrying the names of
        // the permissions asked for.
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        String[] asked = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE), List.of(asked));
        // Sending the result back to the activity delivers it to the fragment's
        // onRequestPermissionsResult with the given grant code.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
        MainScreenTest.idle();
    }

    static byte[] asset() throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("eleventvui/" + FILE)) {
            return in.readAllBytes();
        }
    }

    static File downloads() {
        // The same folder and name that RegalHelperClass.copyToDownloads writes to.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/ds/", FILE);
    }

    @Test
    public void showsTheItemAndTogglesItsLikeIntoTheList() {
        assertEquals("Stone Castle", ((TextView) in(R.id.odk)).getText().toString());
        assertEquals("A walled castle with four towers and a drawbridge.", ((TextView) in(R.id.descaa)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) in(R.id.imageFullPreview)).getDrawable()).getBitmap());
        assertEquals(R.drawable.ic_tm_like_deactive, likeIcon());

        press(R.id.lieeeeee);
        assertEquals(List.of("Stone Castle"), MainScreenTest.saved());
        assertEquals(R.drawable.ic_tm_like_active, likeIcon());
        press(R.id.lieeeeee);
        assertEquals(List.of(), MainScreenTest.saved());
        // The third press leaves the title saved, but row 0 keeps its old icon while the dialog is
        // up, because the list reloads only on resume.
        press(R.id.lieeeeee);

        assertEquals(R.drawable.ic_tm_like_deactive, MainScreenTest.likeIcon(row(0)));
        press(R.id.bock);
        assertFalse(dialog.isAdded());
        // Closing the dialog destroys it, and its onDestroy calls onResume on each fragment, so
        // the row reloads and shows the saved like.
        assertEquals(R.drawable.ic_tm_like_active, MainScreenTest.likeIcon(row(0)));
    }

    @Test
    public void downloadPreparesThenCopiesAndOpensTheFile() throws Exception {
        // Refusing the request made on opening leaves the permission missing, so the first press
        // below asks again.
        answerPermission(PackageManager.PERMISSION_DENIED);
        press(R.id.downyyy);
        assertEquals(main.getString(R.string.ding_dong), button());
        assertFalse(in(R.id.downyyy).isEnabled());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(main.getString(R.string.ding_stol), button());
        assertTrue(in(R.id.downyyy).isEnabled());

        press(R.id.downyyy);
        // The second press copies into the app's external files folder, and the copy must match
        // the asset byte for byte.
        assertArrayEquals(asset(), Files.readAllBytes(new File(main.getExternalFilesDir(null), FILE).toPath()));
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertEquals("mini.mimi.ma.bebra", view.getData().getAuthority());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void withNoViewerAppTheStorePageOpens() {
        Intent store = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(store, browser);
        // With activity checking on, startActivity throws ActivityNotFoundException for an intent
        // nothing resolves; only the store intent has a handler, so viewing the content URI fails
        // and the store page opens instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        prepare();

        press(R.id.downyyy);
        assertEquals(store.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void grantCopiesToDownloadsOnlyInTheSecondState() throws Exception {
        // Removes any copy left from before, so exists and the byte check see only what this test
        // writes.
        downloads().delete();
        answerPermission(PackageManager.PERMISSION_GRANTED);
        // A grant that arrives while the button is still in state 0 copies nothing.
        assertFalse(downloads().exists());
        prepare();
        // The press inside prepare asked again, and this grant arrives in state 1, so the asset is
        // copied to Downloads/ds.
        answerPermission(PackageManager.PERMISSION_GRANTED);
        assertArrayEquals(asset(), Files.readAllBytes(downloads().toPath()));
    }

    @Test
    public void refusedShowsPermissionDeniedAndCopiesNothing() {
        downloads().delete();
        answerPermission(PackageManager.PERMISSION_DENIED);
        assertEquals("Permission denied.", ShadowToast.getTextOfLatestToast());
        prepare();
        answerPermission(PackageManager.PERMISSION_DENIED);
        // One toast for each refusal, and a refusal in state 1 makes no copy.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(downloads().exists());
    }
}
