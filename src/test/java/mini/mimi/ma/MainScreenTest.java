/*
 * Drives the main screen built from the intent the splash starts for a subscriber, and checks its
 * list rows, the like toggles that write to RegalDB, the detail dialog, the two tabs and the
 * double-back exit. Setup clears every table before building the activity, and teardown takes it
 * through pause, stop and destroy. The helpers read rows from the tutututt group inside whatever
 * fragment currently sits in tm_container, so the same helpers serve both the mods list and the
 * favourites list. Each click is followed by idling the main looper, so posted fragment
 * transactions and list refreshes have run before anything is asserted.
 */
package mini.mimi.ma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
import mini.mimi.ma.regalUI.RegalFavsScreenFragment;
import mini.mimi.ma.regalUI.RegalMainScreenFragment;
import mini.mimi.ma.regalUI.SetteaSSset;

/** The main screen as the splash opens it for a subscriber; a tall screen shows every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MainScreenTest {
    /**
     * The titles in the order the mods list shows them; the tabs test compares against it again
     * after switching back from favourites.
     */
    static final List<String> CATALOGUE = List.of("Stone Castle", "Forest Village", "Sky Islands", "Desert Pyramid");

    ActivityController<SetteaSSset> controller;
    SetteaSSset main;

    @Before
    public void start() throws Exception {
        // Clearing comes before the activity is built, so likes saved by an earlier test cannot
        // change the first icons or the favourites list asserted below.
        RegalDB.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        // subscriberRoute returns the intent the splash started after finding a purchase, so the
        // activity opens exactly as the splash would open it.
        controller = Robolectric.buildActivity(SetteaSSset.class, SplashTest.subscriberRoute()).setup();
        main = controller.get();
        idle();
    }

    @After
    public void leave() {
        controller.pause().stop().destroy();
    }

    /**
     * Runs every task already due on the main looper without moving the clock forward.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    List<View> rows() {
        // The lookup is scoped to tm_container, so it finds the list of the fragment shown now,
        // whichever tab that is.
        ViewGroup list = main.findViewById(R.id.tm_container).findViewById(R.id.tutututt);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(list.getChildAt(i));
        return rows;
    }

    List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (View row : rows())
            titles.add(((TextView) row.findViewById(R.id.titiilt)).getText().toString());
        return titles;
    }

    /**
     * Returns the drawable resource id the vejfi image was created from, so tests compare it with
     * R.drawable ids instead of bitmaps.
     */
    static int likeIcon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.vejfi)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Clicks the vejfi icon in the given row, then idles so the database write and the icon or
     * list refresh are done before the caller asserts.
     */
    void like(int row) {
        rows().get(row).findViewById(R.id.vejfi).performClick();
        idle();
    }

    /**
     * Reads the saved titles back through the DAO in getAll order, the same order the favourites
     * list is expected to follow.
     */
    static List<String> saved() {
        return RegalDBTest.titles(RegalDB.getInstance(RuntimeEnvironment.getApplication()).regalDao());
    }

    Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.tm_container);
    }

    @Test
    public void modsListShowsTheCatalogueTogglesLikesAndOpensTheDetail() {
        assertEquals(CATALOGUE, titles());
        // Index 2 is Sky Islands, the third CATALOGUE entry.
        View sky = rows().get(2);
        assertEquals("Floating islands joined by rope bridges high above the clouds.",
                ((TextView) sky.findViewById(R.id.dodod)).getText().toString());
        // The jde image must hold a decoded bitmap, not just any drawable.
        assertNotNull(((BitmapDrawable) ((ImageView) sky.findViewById(R.id.jde)).getDrawable()).getBitmap());
        assertEquals(R.drawable.ic_tm_like_deactive, likeIcon(sky));

        // The first like saves the row's title; the second like below removes it again, so the
        // toggle leaves an empty table.
        like(2);
        assertEquals(List.of("Sky Islands"), saved());
        // Rows are fetched again after the click because the list may rebuild its children; only
        // the liked row turns active, row 0 stays inactive.
        assertEquals(R.drawable.ic_tm_like_active, likeIcon(rows().get(2)));
        assertEquals(R.drawable.ic_tm_like_deactive, likeIcon(rows().get(0)));
        like(2);
        assertEquals(List.of(), saved());
        assertEquals(R.drawable.ic_tm_like_deactive, likeIcon(rows().get(2)));

        // A click on the row body, not the icon, opens the detail dialog for that row's title.
        rows().get(1).performClick();
        idle();
        RegalDetailModDialogFragment dialog = RegalDetailModDialogFragment.getInstance();
        assertTrue(dialog.isAdded());
        assertEquals("Forest Village", ((TextView) dialog.requireView().findViewById(R.id.odk)).getText().toString());
        // The bock view closes the dialog, so it is no longer added.
        dialog.requireView().findViewById(R.id.bock).performClick();
        idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void favouritesListShowsLikedItemsInSavedOrderAndDropsUnliked() {
        // Liking row 1 before row 0 saves Forest Village first, so the favourites list below must
        // show saved order, not catalogue order.
        like(1);
        like(0);
        main.findViewById(R.id.flFavContainer).performClick();
        idle();
        assertEquals(List.of("Forest Village", "Stone Castle"), titles());
        assertEquals(R.drawable.ic_tm_like_active, likeIcon(rows().get(1)));

        // In the favourites list row 0 is Forest Village; unliking it drops it from both the list
        // and the table, leaving Stone Castle.
        like(0);
        assertEquals(List.of("Stone Castle"), titles());
        assertEquals(List.of("Stone Castle"), saved());
    }

    @Test
    public void tabsSwapTheListAndTheHighlight() {
        // The two colours the tab labels switch between, read from resources so the asserts follow
        // theme changes.
        int active = ContextCompat.getColor(main, R.color.my_nav_act_text);
        int inactive = ContextCompat.getColor(main, R.color.my_nav_de_act_text);
        assertTrue(shown() instanceof RegalMainScreenFragment);

        main.findViewById(R.id.flFavContainer).performClick();
        idle();
        assertTrue(shown() instanceof RegalFavsScreenFragment);
        // Only the active tab's container has a background; the other's is null.
        assertNull(main.findViewById(R.id.llModsContainer).getBackground());
        assertNotNull(main.findViewById(R.id.llFavContainer).getBackground());
        assertEquals(inactive, ((TextView) main.findViewById(R.id.tvModsText)).getCurrentTextColor());
        assertEquals(active, ((TextView) main.findViewById(R.id.tvFavText)).getCurrentTextColor());

        main.findViewById(R.id.flModsContainer).performClick();
        idle();
        assertTrue(shown() instanceof RegalMainScreenFragment);
        assertEquals(CATALOGUE, titles());
        assertNotNull(main.findViewById(R.id.llModsContainer).getBackground());
        assertNull(main.findViewById(R.id.llFavContainer).getBackground());
        assertEquals(active, ((TextView) main.findViewById(R.id.tvModsText)).getCurrentTextColor());
        assertEquals(inactive, ((TextView) main.findViewById(R.id.tvFavText)).getCurrentTextColor());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        main.onBackPressed();
        assertEquals("Click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // Waiting 2100 ms passes the two-second window, so the next press counts as a first press
        // again: a second toast and no finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());

        // This press comes within the window after the previous one, so the activity finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
