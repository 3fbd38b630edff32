/*
 * Main menu of the live wallpaper app, with a grid of store listings, rate and share buttons, a
 * settings button and four wallpaper buttons. Each wallpaper button writes one index (0 to 3) into
 * both the unity_background_no and unity_clock preferences. It then notifies the Unity wallpaper
 * layer through LiveWallpaperUnityFacade and opens StartWallpaperPreviewActivity. Buttons 1 and 3
 * put an Audience Network interstitial in front of the preview when a mobile or Wi-Fi network is
 * connected. The end of onCreate loads a banner, and onDestroy releases both ad objects. Back
 * shows the exit dialog built by the static exit method, which depends on the static editor that
 * onCreate assigns.
 */
package com.cyriria.free.live.wallpaper.freeapp;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.lostpolygon.unity.livewallpaper.LiveWallpaperUnityFacade;

public class Mainmenu extends Activity {
    private AdmobApplication admobApp;
    /**
     * The default shared preferences, which carry the chosen wallpaper index to the Unity side
     * under the unity_background_no and unity_clock keys.
     */
    private SharedPreferences mDefaultPreferences;
    /**
     * Read from preferences in onCreate, defaulting to false when the key is absent; the exit
     * button stores false under the same key.
     */
    boolean IsShowAdsOnBackPress;
    /**
     * Static so that exit(Activity) can reach it without an instance, but only onCreate assigns
     * it, so exit must not run before a Mainmenu's onCreate has finished.
     */
    static SharedPreferences.Editor editor;
    AdView adView;
    /**
     * Holds the interstitial from the most recent online tap of button 1 or 3; each such tap
     * replaces it, and onDestroy destroys only the one held here.
     */
    InterstitialAd interstitialAd;
    private boolean isOpenWallpaper = false;
    /**
     * Set to true by the online branches of the settings and wallpaper button handlers.
     */
    boolean connected = false;

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept so that the anonymous touch listeners can read the package name when they build the
        // store and share links.
        context = this;
        mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // requestWindowFeature must come before setContentView; the platform throws if a window
        // feature is requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.menu1);

        // The Audience Network SDK is initialised before the banner and any interstitial are
        // created further down.
        AudienceNetworkAds.initialize(this);
        // Package ids indexed by grid position, so the item order of GridViewImage must match this
        // array; the 12 entries cover positions 0 to 11, and a position of 12 or more would throw
        // ArrayIndexOutOfBoundsException.
        final String[] apps_package = {
                "com.cyriria.wallpapers",
                "com.cyriria.lwp.makkah.live.wallpaper3d",
                "com.cyriria.mushroom.live.wallpaper3d.free",
                "com.cyriria.makkah.live.wallpaper3d.free2020",
                "com.cyriria.koifish.free.live.wallpaper.freeapp2020",
                "com.cyriria.aquarium.fish3d.live.wallpaper3d.free2020",
                "com.cyriria.luxuryclock.analogclocklivewallpaper",
                "com.cyriria.earth.lwp.wallpaper3d.free2020",
                "com.cyriria.flower.live.wallpaper3d.free",
                "com.cyriria.free.red.rose.live.wallpaper2020",
                "com.cyriria.free.live.wallpaper.firework.happynewyear",
                "com.cyriria.free.live.wallpaper.freeapp.waterfall"
        };

        GridView gridView = findViewById(R.id.gridv_);
        gridView.setAdapter(new GridViewImage(this));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                // Appends the id at the tapped position to the store details address, so tapping
                // position 2 opens the listing for the third id in the array.
                startActivity(
                        new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                        "https://play.google.com/store/apps/details?id="+apps_package[position]
                                )
                        )
                );
            }
        });


        findViewById(R.id.btn_rate).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN claims the gesture, so the view keeps receiving
                // events and gets the ACTION_UP that opens this app's own store page; other
                // actions such as MOVE or CANCEL return false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        return true;
                    case MotionEvent.ACTION_UP:
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+context.getPackageName())));
                        return true;
                }
                return false;
            }
        });
        findViewById(R.id.btn_share).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Uses the same down/up handling as the rate button, and builds the send intent
                // only on ACTION_UP.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Any exception while building the intent or launching the chooser is
                        // caught without a message, and the touch still counts as handled.
                        try {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                            String shareMessage = "\nLet me recommend you this application\n\n";
                            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id="
                                    + context.getPackageName() + "\n\n";
                            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                            // createChooser makes the system show the app picker every time rather
                            // than using a remembered default target.
                            startActivity(Intent.createChooser(sendIntent, "choose one"));
                        } catch (Exception e) {
                        }
                        return true;
                }
                return false;
            }
        });

        findViewById(R.id.btn_setting).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view){
                ConnectivityManager connec =
                        (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                // Both branches open WallpaperSetting; being connected on mobile or Wi-Fi only
                // adds the connected flag.
                if (isConnected(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) ||
                        isConnected(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI))) {

                    Intent preferenceIntent = new Intent(Mainmenu.this, WallpaperSetting.class);
                    startActivity(preferenceIntent);
                    connected = true;

                } else {
                    Intent preferenceIntent = new Intent(Mainmenu.this, WallpaperSetting.class);
                    startActivity(preferenceIntent);
                }
            }
        });

        findViewById(R.id.setwallpaper_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectivityManager connec =
                        (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                // Offline: open the preview directly; online: show an interstitial first
                if (!isConnected(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) &&
                        !isConnected(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI))) {

                    // Each value is written before preferenceChanged fires. apply() updates the
                    // in-memory preferences at once, so the wallpaper side reads the new index "0"
                    // when notified, even though the disk write finishes later.
                    mDefaultPreferences.edit().putString("unity_background_no", "0").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_background_no");
                    mDefaultPreferences.edit().putString("unity_clock", "0").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock");
                    startActivity(new Intent(Mainmenu.this, StartWallpaperPreviewActivity.class));
                } else {
                    // The dialog stays up until the ad loads, is displayed or fails; the preview
                    // opens only from onInterstitialDismissed or onError.
                    final ProgressDialog progressdialog = new ProgressDialog(Mainmenu.this);
                    progressdialog.setTitle("Wait While");
                    progressdialog.setMessage("Ad is loading...");
                    progressdialog.show();
                    String placementId = Mainmenu.this.getString(R.string.FacebookInterstitial_id);
                    // A new interstitial replaces the field on each tap; onAdLoaded shows the ad
                    // that loaded, so a second tap before loading ends does not redirect the show.
                    interstitialAd = new InterstitialAd(Mainmenu.this, placementId);
                    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            progressdialog.cancel();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Runs after the user closes the ad, so index 0 is applied and the
                            // preview starts after the ad instead of underneath it.
                            mDefaultPreferences.edit().putString("unity_background_no", "0").apply();
                            LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_background_no");
                            mDefaultPreferences.edit().putString("unity_clock", "0").apply();
                            LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock");
                            startActivity(new Intent(Mainmenu.this, StartWallpaperPreviewActivity.class));
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // A failed load or show still applies index 0 and opens the same
                            // preview, after closing the progress dialog.
                            progressdialog.cancel();
                            mDefaultPreferences.edit().putString("unity_background_no", "0").apply();
                            LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_background_no");
                            mDefaultPreferences.edit().putString("unity_clock", "0").apply();
                            LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock");
                            startActivity(new Intent(Mainmenu.this, StartWallpaperPreviewActivity.class));
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            progressdialog.cancel();
                            ((InterstitialAd) ad).show();

                        }

                        // The InterstitialAdListener interface requires these two callbacks;
                        // clicks and impressions need no handling here.
                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    };
                    // The listener is attached through the load config, and the result arrives
                    // through the callbacks above.
                    interstitialAd.loadAd(
                            interstitialAd.buildLoadAdConfig()
                                    .withAdListener(interstitialAdListener)
                                    .build());
                    connected = true;

                }

            }
        });

        findViewById(R.id.setwallpaper_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectivityManager connec =
                        (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                // Button 2 has no ad step: both branches write index 1 and open the preview, and
                // only the online branch also sets connected.
                if (isConnected(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) ||
                        isConnected(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI))) {
                    mDefaultPreferences.edit().putString("unity_background_no", "1").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_background_no");
                    mDefaultPreferences.edit().putString("unity_clock", "1").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock");

                    startActivity(new Intent(Mainmenu.this, StartWallpaperPreviewActivity.class));
                    connected = true;

                } else {
                    mDefaultPreferences.edit().putString("unity_background_no", "1").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_background_no");
                    mDefaultPreferences.edit().putString("unity_clock", "1").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock");

                    startActivity(new Intent(Mainmenu.this, StartWallpaperPreviewActivity.class));

                }
        }
        });

        // Mirrors button 1 with index 2: offline goes straight to the preview, and online goes
        // through the interstitial first.
        findViewById(R.id.setwallpaper_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectivityManager connec =
                        (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                // Offline: open the preview directly; online: show an interstitial first
                if (!isConnected(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) &&
                        !isConnected(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI))) {

                    mDefaultPreferences.edit().putString("unity_background_no", "2").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_background_no");
                    mDefaultPreferences.edit().putString("unity_clock", "2").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock");
                    startActivity(new Intent(Mainmenu.this, StartWallpaperPreviewActivity.class));
                } else {
                    final ProgressDialog progressdialog = new ProgressDialog(Mainmenu.this);
                    progressdialog.setTitle("Wait While");
                    progressdialog.setMessage("Ad is loading...");
                    progressdialog.show();
                    String placementId = Mainmenu.this.getString(R.string.FacebookInterstitial_id);
                    // Like button 1, each tap replaces the field, and onAdLoaded shows the ad it
                    // was given rather than reading the field.
                    interstitialAd = new InterstitialAd(Mainmenu.this, placementId);
                    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            progressdialog.cancel();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            mDefaultPreferences.edit().putString("unity_background_no", "2").apply();
                            LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_background_no");
                            mDefaultPreferences.edit().putString("unity_clock", "2").apply();
                            LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock");
                            startActivity(new Intent(Mainmenu.this, StartWallpaperPreviewActivity.class));
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            progressdialog.cancel();
                            mDefaultPreferences.edit().putString("unity_background_no", "2").apply();
                            LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_background_no");
                            mDefaultPreferences.edit().putString("unity_clock", "2").apply();
                            LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock");
                            startActivity(new Intent(Mainmenu.this, StartWallpaperPreviewActivity.class));
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                            progressdialog.cancel();
                            ((InterstitialAd) ad).show();

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    };
                    interstitialAd.loadAd(
                            interstitialAd.buildLoadAdConfig()
                                    .withAdListener(interstitialAdListener)
                                    .build());
                    connected = true;

                }

            }
        });

        // Mirrors button 2 with index 3: both branches write the same values and open the preview
        // without an ad.
        findViewById(R.id.setwallpaper_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectivityManager connec =
                        (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                if (isConnected(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) ||
                        isConnected(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI))) {

                    mDefaultPreferences.edit().putString("unity_background_no", "3").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_background_no");
                    mDefaultPreferences.edit().putString("unity_clock", "3").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock");
                    startActivity(new Intent(Mainmenu.this, StartWallpaperPreviewActivity.class));
                    connected = true;

                } else {
                    mDefaultPreferences.edit().putString("unity_background_no", "3").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_background_no");
                    mDefaultPreferences.edit().putString("unity_clock", "3").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock");
                    startActivity(new Intent(Mainmenu.this, StartWallpaperPreviewActivity.class));
                }
            }
        });

        // Same default preferences file as mDefaultPreferences; the editor taken here goes into
        // the static field that exit uses.
        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = SP.edit();
        IsShowAdsOnBackPress = SP.getBoolean("IsShowAdsOnBackPress", false);
        // The banner is created after the listeners; onDestroy releases it and the last
        // interstitial.
        adView = new AdView(this,getString(R.string.FacebookBanner_id),AdSize.BANNER_HEIGHT_50);
        // The banner is added to banner_container before loadAd, so it takes its place in the
        // layout as soon as an ad arrives.
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * getNetworkInfo returns null for a type the device has no radio for, such as mobile on a
     * Wi-Fi-only tablet.
     */
    private static boolean isConnected(NetworkInfo networkInfo) {
        // Only the CONNECTED state counts, so a network that is still CONNECTING is treated as
        // offline.
        return networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED;
    }

    @Override
    protected void onDestroy() {
        // adView is assigned in onCreate, but interstitialAd stays null until the first online tap
        // of button 1 or 3, so both are checked before destroy.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back does not finish the activity; the exit dialog
        // decides what happens.
        exit(this);
    }


    /**
     * Builds a dialog with no title from exit_layout, with exit, rate and cancel image buttons. It
     * is static and takes the Activity, so every call creates and shows a fresh dialog.
     */
    public static void exit(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialog_layout = View.inflate(activity, R.layout.exit_layout, null);
        ImageView exit_app = dialog_layout.findViewById(R.id.btn_exit);
        ImageView rate_app = dialog_layout.findViewById(R.id.btnrate);
        ImageView cancel_dialog = dialog_layout.findViewById(R.id.btncancel);
        exit_app.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // commit() writes synchronously, so the flag reaches storage before System.exit(0)
                // ends the process; an apply() write could be lost at that point.
                editor.putBoolean("IsShowAdsOnBackPress", false);
                editor.commit();
                // finishAffinity closes this activity and the ones below it with the same affinity
                // in the task, and System.exit then stops the process.
                activity.finishAffinity();
                activity.finish();
                System.exit(0);
            }
        });
        cancel_dialog.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rate_app.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Uses the market: scheme; if no installed app handles it, startActivity
                    // throws ActivityNotFoundException, which the catch turns into a short toast.
                    Intent myAppLinkToMarket = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id="
                                    + activity.getPackageName()));
                    activity.startActivity(myAppLinkToMarket);
                } catch (Exception e) {
                    Toast.makeText(activity, "Operation Not Supported", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.setContentView(dialog_layout);
        // A transparent window background removes the default dialog frame, so only the layout's
        // own drawing is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

}
