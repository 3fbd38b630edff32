/*
 * Exercises the wallpaper settings screen under Robolectric. Each row, dialog and the seek bar is
 * driven, and the test checks the string stored under the preference key, the LiveWallpaper log
 * line that announces it, and what the screen shows. Preferences persist within a test, so a
 * screen opened later shows what an earlier one stored. Views are found by R id, or by resource
 * name for the table-driven toggles.
 */
package com.cyriria.free.live.wallpaper.freeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingTest {
    /**
     * Each row gives the preference key, the row layout to tap, and the check mark whose
     * visibility mirrors the value; view() resolves the names at run time.
     */
    private static final String[][] TOGGLES = {
            {"unity_touch_effect", "layout_Toucheffect", "toucheffect_checkbox"},
            {"unity_waterdrop_showhide", "layout_waterdrop", "waterdrop_checkbox"},
            {"unity_leaves_showhide", "layout_leaves", "leaves_checkbox"},
            {"unity_water_ripple_surface", "layout_RippleEffect", "RippleEffect_checkbox"},
            {"unity_clock_showhide", "layout_clockshowhide", "clockshowhide_checkbox"},
            {"unity_feed", "layout_feed", "feed_checkbox"},
    };

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Null when the key was never written, so a test can tell "not stored yet" from any stored
     * value.
     */
    private static String stored(String key) {
        return prefs().getString(key, null);
    }

    private static boolean notified(String key) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LiveWallpaper")) {
            if (item.msg.equals("preferenceChanged " + key)) {
                return true;
            }
        }
        return false;
    }

    private static WallpaperSetting open() {
        return Robolectric.buildActivity(WallpaperSetting.class).setup().get();
    }

    private static View view(WallpaperSetting screen, String name) {
        // getIdentifier turns a name such as "leaves_checkbox" into its id, and gives 0 for a name
        // that does not exist.
        return screen.findViewById(screen.getResources().getIdentifier(name, "id", screen.getPackageName()));
    }

    private static String text(WallpaperSetting screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Returns the dialog shown most recently, which is the tapped row's dialog only if the tap
     * opened one.
     */
    private static Dialog tap(WallpaperSetting screen, int id) {
        screen.findViewById(id).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * For rows that open an AlertDialog list, whose checked row and item clicks the AlertDialog
     * shadow can reach.
     */
    private static AlertDialog tapForList(WallpaperSetting screen, int id) {
        screen.findViewById(id).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void togglesFlipStoreNotifyAndShowTheirCheckMark() {
        WallpaperSetting screen = open();
        for (String[] toggle : TOGGLES) {
            View check = view(screen, toggle[2]);
            assertEquals(toggle[0], View.VISIBLE, check.getVisibility());
            view(screen, toggle[1]).performClick();
            assertEquals(toggle[0], "0", stored(toggle[0]));
            assertEquals(toggle[0], View.INVISIBLE, check.getVisibility());
            assertTrue(toggle[0], notified(toggle[0]));
            view(screen, toggle[1]).performClick();
            assertEquals(toggle[0], "1", stored(toggle[0]));
            assertEquals(toggle[0], View.VISIBLE, check.getVisibility());
            // Leaves each key at "0", so the reopened screen must read the stored values and hide
            // every mark.
            prefs().edit().putString(toggle[0], "0").commit();
        }
        WallpaperSetting reopened = open();
        for (String[] toggle : TOGGLES) {
            assertEquals(toggle[0], View.INVISIBLE, view(reopened, toggle[2]).getVisibility());
        }
    }

    @Test
    public void backgroundDialogChecksTheStoredOneAndStoresTheTappedOne() {
        // Stored index "2" checks the third button, background_3. Tapping background_4 then stores
        // "3", one less than its number.
        prefs().edit().putString("unity_background_no", "2").commit();
        WallpaperSetting screen = open();
        Dialog dialog = tap(screen, R.id.Btn_Background);
        RadioGroup group = dialog.findViewById(R.id.group_radio_background);
        assertEquals(R.id.background_3, group.getCheckedRadioButtonId());
        dialog.findViewById(R.id.background_4).performClick();
        assertEquals("3", stored("unity_background_no"));
        assertTrue(notified("unity_background_no"));
        assertFalse(dialog.isShowing());

        // With "4" stored, the test expects no button in the group to be checked, which
        // getCheckedRadioButtonId reports as -1.
        prefs().edit().putString("unity_background_no", "4").commit();
        dialog = tap(screen, R.id.Btn_Background);
        assertEquals(-1, ((RadioGroup) dialog.findViewById(R.id.group_radio_background)).getCheckedRadioButtonId());
    }

    @Test
    public void fishDialogStoresAndShowsTheCount() {
        WallpaperSetting screen = open();
        // With nothing stored, the label shows the default count of 5, and the dialog checks
        // fish_5 to match.
        assertEquals("5", text(screen, R.id.text_no_fish));
        Dialog dialog = tap(screen, R.id.layout_fishonscreen);
        assertEquals(R.id.fish_5, ((RadioGroup) dialog.findViewById(R.id.group_radio_fishes)).getCheckedRadioButtonId());
        dialog.findViewById(R.id.fish_8).performClick();
        assertEquals("8", stored("unity_fish_on_screen"));
        assertTrue(notified("unity_fish_on_screen"));
        assertEquals("8", text(screen, R.id.text_no_fish));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void clockTypeStoresAndShowsDigitalOrAnalog() {
        // A stored type of "2" shows "A" and checks list row 1. Tapping row 0 stores "0" and shows
        // "D".
        prefs().edit().putString("unity_clock_type", "2").commit();
        WallpaperSetting screen = open();
        assertEquals("A", text(screen, R.id.text_detailtype));
        AlertDialog dialog = tapForList(screen, R.id.layouttype);
        assertEquals(1, dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog).clickOnItem(0);
        assertEquals("0", stored("unity_clock_type"));
        assertTrue(notified("unity_clock_type"));
        assertEquals("D", text(screen, R.id.text_detailtype));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void powerManagementStoresTheTappedEntryAndCancelStoresNothing() {
        // A stored "7" checks list row 2. The positive button only closes the dialog once the
        // looper runs, leaving "7" in place. Tapping row 1 on a second dialog stores "1".
        prefs().edit().putString("unity_clock_powermanament", "7").commit();
        WallpaperSetting screen = open();
        AlertDialog dialog = tapForList(screen, R.id.layout_powermangment);
        assertEquals(2, dialog.getListView().getCheckedItemPosition());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("7", stored("unity_clock_powermanament"));

        dialog = tapForList(screen, R.id.layout_powermangment);
        shadowOf(dialog).clickOnItem(1);
        assertEquals("1", stored("unity_clock_powermanament"));
        assertTrue(notified("unity_clock_powermanament"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sizeShowsWhileDraggingAndIsStoredWhenTheTouchEnds() {
        WallpaperSetting screen = open();
        SeekBar seek = screen.findViewById(R.id.seek_size);
        // Progress starts at 50. The label shows progress plus 50, so progress 30 reads "80".
        assertEquals(50, seek.getProgress());
        seek.setProgress(30);
        assertEquals("80", text(screen, R.id.text_sizeseek));
        // Nothing is stored while dragging; the value is written only when onStopTrackingTouch
        // fires.
        assertNull(stored("unity_size"));
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        assertEquals("80", stored("unity_size"));
        assertTrue(notified("unity_size"));
    }

    @Test
    public void rateMoreAppsAndShareRowsOpenTheirPages() {
        WallpaperSetting screen = open();
        String store = "https://play.google.com/store/apps/";
        screen.findViewById(R.id.layout_Rate).performClick();
        assertEquals(store + "details?id=" + screen.getPackageName(),
                shadowOf(screen).getNextStartedActivity().getDataString());
        screen.findViewById(R.id.layout_More).performClick();
        // Only the developer page prefix is checked; the id after it is not.
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().startsWith(store + "developer?id="));
        screen.findViewById(R.id.layout_share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("choose one", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // Share uses a chooser titled "choose one" around a send intent whose text holds this
        // app's listing.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(store + "details?id=" + screen.getPackageName()));
    }

    @Test
    public void aboutDialogClosesOnConfirm() {
        Dialog dialog = tap(open(), R.id.layout_about);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_conferm).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void resetWritesEveryDefaultAndUpdatesTheScreenWhileCancelOnlyCloses() {
        SharedPreferences.Editor changed = prefs().edit()
                .putString("unity_background_no", "3").putString("unity_fish_on_screen", "9")
                .putString("unity_clock_type", "0").putString("unity_size", "60");
        for (String[] toggle : TOGGLES) {
            changed.putString(toggle[0], "0");
        }
        changed.commit();
        WallpaperSetting screen = open();
        Dialog dialog = tap(screen, R.id.layout_reset);
        dialog.findViewById(R.id.layout_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("9", stored("unity_fish_on_screen"));

        dialog = tap(screen, R.id.layout_reset);
        dialog.findViewById(R.id.layout_confirm).performClick();
        assertFalse(dialog.isShowing());
        // Defaults after reset: background "0", fish "5", clock type "1" and size "100", and every
        // toggle "1" with its mark visible.
        assertEquals("0", stored("unity_background_no"));
        assertEquals("5", stored("unity_fish_on_screen"));
        assertEquals("1", stored("unity_clock_type"));
        assertEquals("100", stored("unity_size"));
        for (String[] toggle : TOGGLES) {
            assertEquals(toggle[0], "1", stored(toggle[0]));
            assertEquals(toggle[0], View.VISIBLE, view(screen, toggle[2]).getVisibility());
        }
        assertEquals("5", text(screen, R.id.text_no_fish));
        assertEquals("A", text(screen, R.id.text_detailtype));
        // Size "100" sits at progress 50, the same plus-50 offset as while dragging. Clock type
        // "1" shows "A", as "2" did earlier.
        assertEquals("100", text(screen, R.id.text_sizeseek));
        assertEquals(50, ((SeekBar) screen.findViewById(R.id.seek_size)).getProgress());
    }

    @Test
    public void backClosesTheScreen() {
        WallpaperSetting screen = open();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void publicDialogsStoreTheirChoice() {
        WallpaperSetting screen = open();
        // Passing 8 checks list row 3, and tapping row 5 stores "10": the row is the count minus
        // five.
        screen.noofffish_dialogbox(8);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog).clickOnItem(5);
        assertEquals("10", stored("unity_fish_on_screen"));
        assertEquals("10", text(screen, R.id.text_no_fish));

        // The clock face list stores the tapped row's index under unity_Clock_no, so row 1 stores
        // "1".
        screen.clockFace(0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("1", stored("unity_Clock_no"));
        assertTrue(notified("unity_Clock_no"));

        // The background list also stores the row index as is, so row 9 stores "9".
        screen.background_dialogbox(0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(9);
        assertEquals("9", stored("unity_background_no"));
    }
}
