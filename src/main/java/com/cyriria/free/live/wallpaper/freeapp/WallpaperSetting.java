/*
 * Shows the live wallpaper's settings screen and keeps it in step with the default
 * SharedPreferences, which the Unity-driven wallpaper reads. onCreate builds the layout and a
 * banner ad, then calls one setup method per setting. Each setup method reads the stored value,
 * draws the current state (a check mark, a letter, a number or a seek bar position) and attaches a
 * click listener. A change follows the same path in each handler: write the value as a string with
 * apply(), call preferenceChanged on the facade's events proxy with that key, then update the
 * marker on screen. The fields value, checkitem and temp are scratch state shared across setup
 * methods and dialogs, and ResetAllValues rewrites most keys to their defaults.
 */
package com.cyriria.free.live.wallpaper.freeapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.lostpolygon.unity.livewallpaper.LiveWallpaperUnityFacade;

/**
 * Activity whose views mirror the wallpaper preferences; every write goes through
 * mDefaultPreferences and is followed by a preferenceChanged event for the same key.
 */
public class WallpaperSetting extends Activity {
    /**
     * Row to preselect in a single-choice dialog; unityType sets it to 0 or 1, and powermanagement
     * sets it to 0, 1 or 2, before opening its dialog.
     */
    int checkitem = 0;
    /**
     * Labels for the clock type dialog; row 0 stores "0" and row 1 stores "1" under
     * unity_clock_type.
     */
    CharSequence[] values = {" Digital ", " Analog"};
    /**
     * Labels for noofffish_dialogbox; row i stands for a count of i + 5, so the six rows cover 5
     * to 10.
     */
    CharSequence[] values2 = {" Five ", " six", "Seven", "Eight", "Nine", "Ten"};
    /**
     * Labels for clockFace; the chosen row index is stored as it is under unity_Clock_no.
     */
    CharSequence[] Clockstring = {" Clock 1 ", "Clock 2"};
    /**
     * Ten labels for background_dialogbox; the chosen row index becomes unity_background_no.
     */
    CharSequence[] backgroundstring = {" Background 1", "Background 2", "Background 3", "Background 4", "Background 5", "Background 6", "Background 7", "Background 8", "Background 9", "Background 10"};
    /**
     * Power management labels; rows 0, 1 and 2 are stored as "0", "1" and "2".
     */
    CharSequence[] values1 = {" Battery Saver ", " Balanced", "High Performance"};
    /**
     * Each single-choice listener dismisses its dialog through one of these fields, so the field
     * is assigned from builder.create() before show(). alertDialog2 is used by both
     * noofffish_dialogbox and clockFace, so it holds whichever of the two was built last.
     */
    AlertDialog alertDialog1;
    AlertDialog alertDialog2;
    AlertDialog alertDialog3;
    AlertDialog alertDialog10;
    /**
     * Editor over the same default preferences, created at the end of onCreate; settings are
     * written through fresh editors from mDefaultPreferences instead.
     */
    static SharedPreferences.Editor editor;
    SharedPreferences SP;
    /**
     * Scratch integer that each setup method and dialog overwrites with the value it just parsed;
     * it carries nothing from one setting to the next.
     */
    int value;
    /**
     * Current size, from 50 to 100 as the seek bar moves; it is written to unity_size only when a
     * touch ends.
     */
    int temp;
    /**
     * Read from preferences at the end of onCreate, default false.
     */
    boolean IsShowAdsOnBackPress;
    /**
     * Assigned first in onCreate because every setup method reads it.
     */
    private SharedPreferences mDefaultPreferences;
    /**
     * Banner ad view, released in onDestroy.
     */
    AdView adView;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        setContentView(R.layout.settinglayer);
        // The banner is built from a string resource and added to banner_container, so
        // setContentView must already have inflated that container.
        adView = new AdView(this, getResources().getString(R.string.FacebookBanner_id), AdSize.BANNER_HEIGHT_50);

        LinearLayout adLayout = findViewById(R.id.banner_container);
        adLayout.addView(adView);
        adView.loadAd();

        // Each setup call needs the inflated layout and mDefaultPreferences; they all overwrite
        // the shared value field, so none relies on what an earlier one left there.
        unityTouchEffect();
        unity_Waterdrop();
        unity_Leaves();
        unity_rippleEffect();
        unity_clock_show_hide();
        unity_Background();
        unity_fish();
        unityType();
        powermanagement();
        unitySize();
        rateus();
        morefun();
        share();
        about();
        reset();
        unity_fishfeed();

        // SP and editor point at the same default preferences; the setup calls above never use
        // them, so assigning them last does not affect setup.
        SP = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = SP.edit();


        IsShowAdsOnBackPress = SP.getBoolean("IsShowAdsOnBackPress", false);
    }

    /**
     * Opens this app's store listing, built from the running package name, with a VIEW intent.
     */
    void rateus() {
        findViewById(R.id.layout_Rate).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
            }
        });

    }

    /**
     * Opens the developer page on the store with a VIEW intent.
     */
    void morefun() {
        findViewById(R.id.layout_More).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
            }
        });
    }

    /**
     * Shows the about layout in a dialog without a title; its confirm button only dismisses it.
     */
    void about() {


        findViewById(R.id.layout_about).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(WallpaperSetting.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.about);
                dialog.findViewById(R.id.btn_conferm).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

    }

    /**
     * Asks for confirmation in a dialog; only the confirm button calls ResetAllValues, and both
     * buttons close the dialog.
     */
    void reset() {
        findViewById(R.id.layout_reset).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(WallpaperSetting.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.resetsetting);


                dialog.findViewById(R.id.layout_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Reset runs before dismiss, so the settings screen behind the dialog
                        // already shows the defaults when it closes.
                        ResetAllValues();
                        dialog.dismiss();

                    }
                });

                dialog.findViewById(R.id.layout_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

    }

    void share() {
        findViewById(R.id.layout_share).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Any exception while building or starting the chooser is caught and dropped, so a
                // failed share leaves the screen unchanged.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");

                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");

                    String ShareText = "\nLet me recommend you this application\n\n";
                    // The shared text is a short greeting followed by the store URL for the
                    // running package.
                    ShareText = ShareText + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "\n\n";

                    shareIntent.putExtra(Intent.EXTRA_TEXT, ShareText);
                    // createChooser lets the user pick the target app on each share.
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * Writes the defaults for the toggles, fish count, clock type, size and background, notifying
     * the events proxy after each write so the wallpaper re-reads that key, and updates the
     * matching markers. Toggles become "1" (shown), fish count "5", clock type "1" (letter A),
     * size "100" and background "0".
     */
    void ResetAllValues() {


        // Background has no marker on this screen, so only the preference and the event change.
        mDefaultPreferences.edit().putString("unity_background_no", "0").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_background_no");


        mDefaultPreferences.edit().putString("unity_clock_showhide", "1").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_showhide");
        findViewById(R.id.clockshowhide_checkbox).setVisibility(View.VISIBLE);


        mDefaultPreferences.edit().putString("unity_water_ripple_surface", "1").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_water_ripple_surface");
        findViewById(R.id.RippleEffect_checkbox).setVisibility(View.VISIBLE);



        mDefaultPreferences.edit().putString("unity_touch_effect", "1").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_touch_effect");
        findViewById(R.id.toucheffect_checkbox).setVisibility(View.VISIBLE);



        mDefaultPreferences.edit().putString("unity_leaves_showhide", "1").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_leaves_showhide");
        findViewById(R.id.leaves_checkbox).setVisibility(View.VISIBLE);

        mDefaultPreferences.edit().putString("unity_waterdrop_showhide", "1").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_waterdrop_showhide");
        findViewById(R.id.waterdrop_checkbox).setVisibility(View.VISIBLE);


        // The count label is set directly here, since no fish dialog is open at this point.
        mDefaultPreferences.edit().putString("unity_fish_on_screen", "5").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_fish_on_screen");
        TextView textnofish = findViewById(R.id.text_no_fish);
        textnofish.setText("5");


        TextView typetext = findViewById(R.id.text_detailtype);
        mDefaultPreferences.edit().putString("unity_clock_type", "1").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_type");
        typetext.setText("A");

        // Size 100 maps to progress 100 - 50 = 50, the bar's maximum; if the progress actually
        // moves, the listener from unitySize also sets temp and the label to 100.
        TextView txt_size = findViewById(R.id.text_sizeseek);
        SeekBar highlight_seek = findViewById(R.id.seek_size);
        txt_size.setText("100");
        highlight_seek.setMax(50);
        highlight_seek.setProgress(50);


        // The size is written here directly because the seek bar listener writes only when a touch
        // ends.
        mDefaultPreferences.edit().putString("unity_size", "100").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_size");

        mDefaultPreferences.edit().putString("unity_feed", "1").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_feed");
        findViewById(R.id.feed_checkbox).setVisibility(View.VISIBLE);

    }

    /**
     * Touch effect toggle: the check mark shows when the stored string parses to 1 and hides for
     * any other number. A stored string that is not a number makes Integer.parseInt throw
     * NumberFormatException. The water drop, clock, feed, leaves and ripple toggles repeat this
     * pattern.
     */
    void unityTouchEffect() {
        if (Integer.parseInt(mDefaultPreferences.getString("unity_touch_effect", "1")) == 1)
            findViewById(R.id.toucheffect_checkbox).setVisibility(View.VISIBLE);
        else
            findViewById(R.id.toucheffect_checkbox).setVisibility(View.INVISIBLE);
        findViewById(R.id.layout_Toucheffect).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // State is read back from preferences on each click rather than cached, so a
                // change made by ResetAllValues is picked up; 1 becomes 0 and any other number
                // becomes 1.
                if (Integer.parseInt(mDefaultPreferences.getString("unity_touch_effect", "1")) == 1) {
                    // apply() updates the in-memory preferences at once and writes to disk later,
                    // so the preferenceChanged call right after it already sees the new value.
                    mDefaultPreferences.edit().putString("unity_touch_effect", "0").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_touch_effect");
                    // INVISIBLE rather than GONE keeps the space of the check mark in the layout.
                    findViewById(R.id.toucheffect_checkbox).setVisibility(View.INVISIBLE);
                } else {
                    mDefaultPreferences.edit().putString("unity_touch_effect", "1").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_touch_effect");
                    findViewById(R.id.toucheffect_checkbox).setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Same toggle pattern as unityTouchEffect, for unity_waterdrop_showhide and its check mark.
     */
    void unity_Waterdrop() {
        if (Integer.parseInt(mDefaultPreferences.getString("unity_waterdrop_showhide", "1")) == 1)
            findViewById(R.id.waterdrop_checkbox).setVisibility(View.VISIBLE);
        else
            findViewById(R.id.waterdrop_checkbox).setVisibility(View.INVISIBLE);
        findViewById(R.id.layout_waterdrop).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Integer.parseInt(mDefaultPreferences.getString("unity_waterdrop_showhide", "1")) == 1) {
                    mDefaultPreferences.edit().putString("unity_waterdrop_showhide", "0").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_waterdrop_showhide");
                    findViewById(R.id.waterdrop_checkbox).setVisibility(View.INVISIBLE);
                } else {
                    mDefaultPreferences.edit().putString("unity_waterdrop_showhide", "1").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_waterdrop_showhide");
                    findViewById(R.id.waterdrop_checkbox).setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Same toggle pattern as unityTouchEffect, for unity_clock_showhide.
     */
    void unity_clock_show_hide() {
        if (Integer.parseInt(mDefaultPreferences.getString("unity_clock_showhide", "1")) == 1)
            findViewById(R.id.clockshowhide_checkbox).setVisibility(View.VISIBLE);
        else
            findViewById(R.id.clockshowhide_checkbox).setVisibility(View.INVISIBLE);
        findViewById(R.id.layout_clockshowhide).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (Integer.parseInt(mDefaultPreferences.getString("unity_clock_showhide", "1")) == 1) {
                    mDefaultPreferences.edit().putString("unity_clock_showhide", "0").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_showhide");
                    findViewById(R.id.clockshowhide_checkbox).setVisibility(View.INVISIBLE);
                } else {
                    mDefaultPreferences.edit().putString("unity_clock_showhide", "1").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_showhide");
                    findViewById(R.id.clockshowhide_checkbox).setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Same toggle pattern as unityTouchEffect, for unity_feed.
     */
    void unity_fishfeed() {

        if (Integer.parseInt(mDefaultPreferences.getString("unity_feed", "1")) == 1)
            findViewById(R.id.feed_checkbox).setVisibility(View.VISIBLE);
        else
            findViewById(R.id.feed_checkbox).setVisibility(View.INVISIBLE);
        findViewById(R.id.layout_feed).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Integer.parseInt(mDefaultPreferences.getString("unity_feed", "1")) == 1) {
                    mDefaultPreferences.edit().putString("unity_feed", "0").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_feed");
                    findViewById(R.id.feed_checkbox).setVisibility(View.INVISIBLE);
                } else {
                    mDefaultPreferences.edit().putString("unity_feed", "1").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_feed");
                    findViewById(R.id.feed_checkbox).setVisibility(View.VISIBLE);
                }

            }
        });


    }

    /**
     * Same toggle pattern as unityTouchEffect, for unity_leaves_showhide.
     */
    void unity_Leaves() {
        if (Integer.parseInt(mDefaultPreferences.getString("unity_leaves_showhide", "1")) == 1)
            findViewById(R.id.leaves_checkbox).setVisibility(View.VISIBLE);
        else
            findViewById(R.id.leaves_checkbox).setVisibility(View.INVISIBLE);
        findViewById(R.id.layout_leaves).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Integer.parseInt(mDefaultPreferences.getString("unity_leaves_showhide", "1")) == 1) {
                    mDefaultPreferences.edit().putString("unity_leaves_showhide", "0").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_leaves_showhide");
                    findViewById(R.id.leaves_checkbox).setVisibility(View.INVISIBLE);
                } else {
                    mDefaultPreferences.edit().putString("unity_leaves_showhide", "1").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_leaves_showhide");
                    findViewById(R.id.leaves_checkbox).setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Same toggle pattern as unityTouchEffect, for unity_water_ripple_surface.
     */
    void unity_rippleEffect() {
        if (Integer.parseInt(mDefaultPreferences.getString("unity_water_ripple_surface", "1")) == 1)
            findViewById(R.id.RippleEffect_checkbox).setVisibility(View.VISIBLE);
        else
            findViewById(R.id.RippleEffect_checkbox).setVisibility(View.INVISIBLE);
        findViewById(R.id.layout_RippleEffect).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Integer.parseInt(mDefaultPreferences.getString("unity_water_ripple_surface", "1")) == 1) {
                    mDefaultPreferences.edit().putString("unity_water_ripple_surface", "0").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_water_ripple_surface");
                    findViewById(R.id.RippleEffect_checkbox).setVisibility(View.INVISIBLE);
                } else {
                    mDefaultPreferences.edit().putString("unity_water_ripple_surface", "1").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_water_ripple_surface");
                    findViewById(R.id.RippleEffect_checkbox).setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * Shows the stored fish count (default 5) in text_no_fish; each click re-reads the count and
     * opens settotalfishes.
     */
    void unity_fish() {
        value = Integer.parseInt(mDefaultPreferences.getString("unity_fish_on_screen", "5"));

        TextView textnofish = findViewById(R.id.text_no_fish);
        textnofish.setText("" + value);
        findViewById(R.id.layout_fishonscreen).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                value = Integer.parseInt(mDefaultPreferences.getString("unity_fish_on_screen", "5"));
                settotalfishes();
            }
        });

    }

    /**
     * Only wires Btn_Background to setwallpaperdilog; no background label is drawn, so the value
     * read here is overwritten by the next setup call.
     */
    void unity_Background() {
        value = Integer.parseInt(mDefaultPreferences.getString("unity_background_no", "0"));

        findViewById(R.id.Btn_Background).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                value = Integer.parseInt(mDefaultPreferences.getString("unity_background_no", "0"));
                setwallpaperdilog();
            }
        });
    }

    /**
     * Offers four background radio buttons; position j in valuebackground stands for stored
     * background j. A stored 0 checks background_1, a stored 2 checks background_3, and a value
     * outside 0..3 leaves no button checked.
     */
    void setwallpaperdilog() {

        final Dialog dialog = new Dialog(WallpaperSetting.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.setbackground);

        RadioGroup group = dialog.findViewById(R.id.group_radio_background);
        value = Integer.parseInt(mDefaultPreferences.getString("unity_background_no", "0"));
        final int[] valuebackground = {R.id.background_1, R.id.background_2, R.id.background_3, R.id.background_4};

        // The initial check happens before the listener is attached, so preselecting a button
        // neither writes a preference nor dismisses the dialog.
        for (int i = 0; i < 4; i++) {
            if (value == i) {
                group.check(valuebackground[i]);
                break;
            }
        }

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked radio id back to its position, so picking background_3 stores
                // "2"; an id not in the array writes nothing but the dialog still closes.
                for (int j = 0; j < 4; j++) {
                    if (i == valuebackground[j]) {
                        mDefaultPreferences.edit().putString("unity_background_no", "" + j).apply();
                        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_background_no");
                        break;
                    }
                }
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Shows D for a stored 0 and A for any other number, and opens the type dialog with the
     * matching row preselected.
     */
    void unityType() {
        value = Integer.parseInt(mDefaultPreferences.getString("unity_clock_type", "1"));
        final TextView typetext = findViewById(R.id.text_detailtype);
        if (value == 0) {
            typetext.setText("D");
            checkitem = 0;
        } else {
            typetext.setText("A");
            checkitem = 1;
        }
        findViewById(R.id.layouttype).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                value = Integer.parseInt(mDefaultPreferences.getString("unity_clock_type", "1"));
                if (value == 0) {
                    checkitem = 0;
                } else {
                    checkitem = 1;
                }

                Analog_Digital_Type_dialogbox(checkitem);

            }
        });
    }

    /**
     * Maps stored 0 and 1 to themselves and any other number to 2 as the preselected row, so a
     * stored 5 opens with the third entry chosen.
     */
    void powermanagement() {
        value = Integer.parseInt(mDefaultPreferences.getString("unity_clock_powermanament", "0"));
        findViewById(R.id.layout_powermangment).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                value = Integer.parseInt(mDefaultPreferences.getString("unity_clock_powermanament", "0"));

                if (value == 0) {
                    checkitem = 0;
                } else if (value == 1) {
                    checkitem = 1;
                } else
                    checkitem = 2;

                Powermanagement_dialogbox(checkitem);
            }
        });

    }

    /**
     * Example: a stored size of 80 shows "80" and sets progress 30; dragging to progress 45 sets
     * temp and the label to 95, and the release writes "95".
     */
    void unitySize() {
        temp = Integer.parseInt(mDefaultPreferences.getString("unity_size", "100"));
        final TextView txt_size = findViewById(R.id.text_sizeseek);
        SeekBar highlight_seek = findViewById(R.id.seek_size);

        // The seek bar runs 0..50 and maps onto sizes 50..100
        txt_size.setText("" + temp);
        highlight_seek.setMax(50);
        highlight_seek.setProgress(temp - 50);
        highlight_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                temp = progress + 50;
                txt_size.setText("" + temp);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Writing on release means one drag gives one write and one event, carrying the
                // last progress reached.
                mDefaultPreferences.edit().putString("unity_size", String.valueOf(temp)).apply();
                LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_size");

            }
        });
    }

    /**
     * Row 0 of values stores "0" and shows D, row 1 stores "1" and shows A; any tap on a row
     * closes the dialog through alertDialog1.
     */
    public void Analog_Digital_Type_dialogbox(int currentItem) {
        final TextView typetext = findViewById(R.id.text_detailtype);

        AlertDialog.Builder builder = new AlertDialog.Builder(WallpaperSetting.this);
        builder.setTitle("Clock Type");
        builder.setSingleChoiceItems(values, currentItem, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:
                        mDefaultPreferences.edit().putString("unity_clock_type", "0").apply();
                        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_type");
                        typetext.setText("D");
                        break;
                    case 1:
                        mDefaultPreferences.edit().putString("unity_clock_type", "1").apply();
                        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_type");
                        typetext.setText("A");
                        break;
                    default:
                        break;
                }
                // The listener closes the dialog through the field because the dialog object is
                // created after the listener; the field is assigned below before show(), so it is
                // set by the time a row can be tapped.
                alertDialog1.dismiss();
            }
        });

        alertDialog1 = builder.create();
        alertDialog1.show();

    }

    /**
     * Radio dialog for fish counts 5 to 10; valuefishes[k] stands for a count of k + 5.
     */
    void settotalfishes() {

        final Dialog dialog = new Dialog(WallpaperSetting.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.totalfish);

        RadioGroup group = dialog.findViewById(R.id.group_radio_fishes);
        // Fish counts start at 5, so the stored count minus 5 is the radio index
        value = Integer.parseInt(mDefaultPreferences.getString("unity_fish_on_screen", "5"));
        value = value - 5;

        final int[] valuefishes = {R.id.fish_5, R.id.fish_6, R.id.fish_7, R.id.fish_8, R.id.fish_9, R.id.fish_10};

        // Example: a stored 8 gives index 3 and checks fish_8; a count outside 5..10 checks
        // nothing. As with backgrounds, this runs before the listener exists, so it writes
        // nothing.
        for (int i = 0; i < 6; i++) {
            if (value == i) {
                group.check(valuefishes[i]);
                break;
            }
        }

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // A checked fish_9 matches j = 4 and stores "9", then the label on the settings
                // screen, found through the activity rather than the dialog, shows 9.
                for (int j = 0; j < 6; j++) {
                    if (i == valuefishes[j]) {
                        mDefaultPreferences.edit().putString("unity_fish_on_screen", "" + (j + 5)).apply();
                        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_fish_on_screen");
                        TextView textnofish = findViewById(R.id.text_no_fish);
                        textnofish.setText("" + (j + 5));
                        break;
                    }
                }
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Preselects row currentItem - 5, so a current count of 7 highlights Seven; row k stores and
     * shows k + 5.
     */
    public void noofffish_dialogbox(int currentItem) {
        final TextView textnofish = findViewById(R.id.text_no_fish);

        AlertDialog.Builder builder = new AlertDialog.Builder(WallpaperSetting.this);
        builder.setTitle("No of Fish");
        builder.setSingleChoiceItems(values2, currentItem - 5, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:
                        mDefaultPreferences.edit().putString("unity_fish_on_screen", "5").apply();
                        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_fish_on_screen");
                        textnofish.setText("5");
                        break;
                    case 1:
                        mDefaultPreferences.edit().putString("unity_fish_on_screen", "6").apply();
                        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_fish_on_screen");
                        textnofish.setText("6");
                        break;
                    case 2:
                        mDefaultPreferences.edit().putString("unity_fish_on_screen", "7").apply();
                        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_fish_on_screen");
                        textnofish.setText("7");
                        break;
                    case 3:
                        mDefaultPreferences.edit().putString("unity_fish_on_screen", "8").apply();
                        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_fish_on_screen");
                        textnofish.setText("8");
                        break;
                    case 4:
                        mDefaultPreferences.edit().putString("unity_fish_on_screen", "9").apply();
                        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_fish_on_screen");
                        textnofish.setText("9");
                        break;
                    case 5:
                        mDefaultPreferences.edit().putString("unity_fish_on_screen", "10").apply();
                        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_fish_on_screen");
                        textnofish.setText("10");
                        break;
                    default:
                        break;
                }
                alertDialog2.dismiss();
            }
        });

        alertDialog2 = builder.create();
        alertDialog2.show();

    }

    /**
     * Stores the chosen row index of Clockstring as unity_Clock_no, notifies the proxy and closes
     * through alertDialog2.
     */
    public void clockFace(int currentItem) {

        AlertDialog.Builder builder = new AlertDialog.Builder(WallpaperSetting.this);
        builder.setTitle("Change Clock");
        builder.setSingleChoiceItems(Clockstring, currentItem, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int i) {
                mDefaultPreferences.edit().putString("unity_Clock_no", "" + i).apply();
                LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_Clock_no");
                alertDialog2.dismiss();
            }
        });

        alertDialog2 = builder.create();
        alertDialog2.show();

    }

    /**
     * Ten-row list over backgroundstring; the row index is stored directly as unity_background_no
     * and the dialog closes through alertDialog10.
     */
    public void background_dialogbox(int currentItem) {

        AlertDialog.Builder builder = new AlertDialog.Builder(WallpaperSetting.this);
        builder.setTitle("Change Background");
        builder.setSingleChoiceItems(backgroundstring, currentItem, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int i) {

                mDefaultPreferences.edit().putString("unity_background_no", "" + i).apply();
                LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_background_no");

                alertDialog10.dismiss();
            }
        });
        alertDialog10 = builder.create();
        alertDialog10.show();

    }

    /**
     * The positive button is labelled Cancel and its listener is empty; AlertDialog closes itself
     * after a button tap, so it closes without writing. Picking a row stores its index as a string
     * and closes through alertDialog3.
     */
    public void Powermanagement_dialogbox(int currentItem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(WallpaperSetting.this);
        builder.setTitle("Power Management");
        builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setSingleChoiceItems(values1, currentItem, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:
                        mDefaultPreferences.edit().putString("unity_clock_powermanament", "0").apply();
                        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_powermanament");
                        break;
                    case 1:
                        mDefaultPreferences.edit().putString("unity_clock_powermanament", "1").apply();
                        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_powermanament");
                        break;
                    case 2:
                        mDefaultPreferences.edit().putString("unity_clock_powermanament", "2").apply();
                        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_powermanament");
                        break;
                    default:
                        break;
                }
                alertDialog3.dismiss();
            }
        });
        alertDialog3 = builder.create();
        alertDialog3.show();

    }

    @Override
    protected void onDestroy() {
        // The ad view is released before the activity's own teardown runs.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes this activity.
        finish();
    }
}
