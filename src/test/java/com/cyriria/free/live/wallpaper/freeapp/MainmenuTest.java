/*
 * Drives the main menu under Robolectric and checks what each control leaves behind: the intents
 * it starts, the preferences it writes, the log lines it emits and the dialogs it shows. Each test
 * gets a freshly set-up Mainmenu. Connectivity is faked through the ConnectivityManager shadow so
 * the same tap can be checked online and offline. nextStarted takes and removes the latest started
 * intent, so each assertion sees the start made by the tap just before it.
 */
package com.cyriria.free.live.wallpaper.freeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainmenuTest {
    /**
     * Prefix of the store listing URLs checked below; the listing's package id follows it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private static final String PACKAGE = "com.cyriria.free.live.wallpaper.freeapp";
    private Mainmenu menu;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before each test touches them.
        menu = Robolectric.buildActivity(Mainmenu.class).setup().get();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * True once a line reading "preferenceChanged " plus the key was logged under the tag
     * LiveWallpaper, which the tests take as the change having been announced. A line left over
     * from an earlier tap gives the same answer unless ShadowLog is cleared first.
     */
    private static boolean notified(String key) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LiveWallpaper")) {
            if (item.msg.equals("preferenceChanged " + key)) {
                return true;
            }
        }
        return false;
    }

    private static ConnectivityManager connectivity() {
        return RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    }

    /**
     * Replaces only the mobile entry: always available, but connected only when online is true.
     * Entries for other network types keep whatever the shadow already held.
     */
    private static void setOnline(boolean online) {
        shadowOf(connectivity()).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, online));
    }

    private void touch(int id, int action) {
        // Sends one raw MotionEvent at (0, 0) with the given action straight to the view. This
        // lets a test see press and release separately instead of going through performClick.
        menu.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private Intent nextStarted() {
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void storeGridOpensTheListingOfTheTappedItem() {
        GridView grid = menu.findViewById(R.id.gridv_);
        // Twelve cells. Positions 0 and 11, the first and the last, each open their own listing
        // after STORE.
        assertEquals(12, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        assertEquals(STORE + "com.cyriria.wallpapers", nextStarted().getDataString());
        grid.performItemClick(null, 11, 11);
        assertEquals(STORE + "com.cyriria.free.live.wallpaper.freeapp.waterfall", nextStarted().getDataString());
    }

    @Test
    public void rateOpensOwnStorePageOnRelease() {
        // A press alone must start nothing; the store page opens only when ACTION_UP arrives.
        touch(R.id.btn_rate, MotionEvent.ACTION_DOWN);
        assertNull(nextStarted());
        touch(R.id.btn_rate, MotionEvent.ACTION_UP);
        assertEquals(STORE + PACKAGE, nextStarted().getDataString());
    }

    @Test
    public void shareOffersTheStoreLinkThroughAChooser() {
        touch(R.id.btn_share, MotionEvent.ACTION_DOWN);
        touch(R.id.btn_share, MotionEvent.ACTION_UP);
        Intent chooser = nextStarted();
        // The chooser wraps the real ACTION_SEND intent, which sits in EXTRA_INTENT and carries
        // the store link as plain text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("choose one", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE + PACKAGE));
    }

    @Test
    public void settingsOpensOnlineAndOffline() {
        // Settings must open whatever the connection state is.
        for (boolean online : new boolean[] {true, false}) {
            setOnline(online);
            menu.findViewById(R.id.btn_setting).performClick();
            assertEquals(WallpaperSetting.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void eachWallpaperChoiceStoresItsIndexNotifiesAndOpensThePreview() {
        int[] choices = {R.id.setwallpaper_1, R.id.setwallpaper_2, R.id.setwallpaper_3, R.id.setwallpaper_4};
        for (int n = 0; n < 4; n++) {
            for (boolean online : new boolean[] {true, false}) {
                // Cleared for each run, so the stored index and the notification check see only
                // this tap.
                prefs().edit().clear().commit();
                ShadowLog.clear();
                setOnline(online);
                menu.findViewById(choices[n]).performClick();
                // The test expects only choices 1 and 3 (n = 0 and n = 2), and only online, to
                // show a loading ProgressDialog and hold back the preview. The dialog must close
                // once idle() runs the main looper's pending tasks. Offline, or for choices 2 and
                // 4, no dialog shows and the preview starts at once.
                boolean waitsForAd = online && (n == 0 || n == 2);
                Dialog loading = ShadowDialog.getLatestDialog();
                if (waitsForAd) {
                    assertTrue(loading instanceof ProgressDialog && loading.isShowing());
                    assertNull(nextStarted());
                    shadowOf(Looper.getMainLooper()).idle();
                    assertFalse(loading.isShowing());
                } else {
                    assertTrue(loading == null || !loading.isShowing());
                }
                String where = "choice " + (n + 1) + (online ? " online" : " offline");
                // Both keys hold the zero-based index as a string: the third choice, n = 2, stores
                // "2".
                assertEquals(where, "" + n, prefs().getString("unity_background_no", null));
                assertEquals(where, "" + n, prefs().getString("unity_clock", null));
                assertTrue(where, notified("unity_background_no") && notified("unity_clock"));
                assertEquals(where, StartWallpaperPreviewActivity.class.getName(),
                        nextStarted().getComponent().getClassName());
            }
        }
    }

    @Test
    public void withoutAMobileRadioSettingsAndEachChoiceStillOpen() {
        // The mobile entry is removed and Wi-Fi is connected. Settings and all four choices must
        // still open, and the idle after each tap lets any posted work run before the started
        // intent is read.
        shadowOf(connectivity()).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity()).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        menu.findViewById(R.id.btn_setting).performClick();
        assertEquals(WallpaperSetting.class.getName(), nextStarted().getComponent().getClassName());
        for (int id : new int[] {R.id.setwallpaper_1, R.id.setwallpaper_2, R.id.setwallpaper_3, R.id.setwallpaper_4}) {
            menu.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(StartWallpaperPreviewActivity.class.getName(),
                    nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void bannerIsAddedToItsContainer() {
        LinearLayout container = menu.findViewById(R.id.banner_container);
        // Exactly one child, and it must be the AdView banner added during setup.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void backShowsExitDialogWhoseCancelAndRateWork() {
        menu.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnrate).performClick();
        assertEquals("market://details?id=" + PACKAGE, nextStarted().getDataString());
        // From here startActivity fails when no activity resolves the intent. The second rate tap
        // therefore finds no market handler and must end in the "Operation Not Supported" toast
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        dialog.findViewById(R.id.btnrate).performClick();
        assertEquals("Operation Not Supported", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.btncancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitCommitsTheFlagFinishesAndEndsTheProcess() {
        // Stored as true first, so the check at the end shows that exit wrote false.
        prefs().edit().putBoolean("IsShowAdsOnBackPress", true).commit();
        menu.onBackPressed();
        View exit = ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit);
        SecurityManager previous = System.getSecurityManager();
        // Allows every permission but turns System.exit into a SecurityException that carries the
        // status. The JVM running the tests survives the exit button, and the status can be
        // checked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            exit.performClick();
            // Reached only if the click returned without trying to exit.
            throw new AssertionError("System.exit was not called");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restored in finally, so later tests run under the manager that was there before.
            System.setSecurityManager(previous);
        }
        // The default here is true, so the check passes only if false was actually stored.
        assertFalse(prefs().getBoolean("IsShowAdsOnBackPress", true));
        assertTrue(menu.isFinishing());
    }
}
