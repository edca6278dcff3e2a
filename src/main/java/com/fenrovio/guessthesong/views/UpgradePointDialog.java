/*
 * A non-cancelable dialog that, on a button click while online, runs a repeating 200 ms tick that
 * counts coins for as long as the banner ad inside it has loaded. Every 200 ticks it passes 10 to
 * the stored score board, refreshes the gold, silver and bronze labels and notifies the listener.
 * The ad listener sets isAdLoaded, and each tick reads it. If the ad has not loaded when a tick
 * runs, the loop stops and the no-network message appears. Closing the dialog or its onStop
 * removes the pending tick.
 */
package com.fenrovio.guessthesong.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fenrovio.guessthesong.R;
import com.fenrovio.guessthesong.controller.interfaces.CoinUpgradeListener;
import com.fenrovio.guessthesong.utility.SessionManager;
import com.fenrovio.guessthesong.utility.UtilMethods;

public class UpgradePointDialog extends Dialog {
    private SessionManager sessionManager;
    private Button btnUpgrade;
    private ImageView closeDialog;
    private TextView upgrading_required_info, goldTv, silverTv, bronzeTv;
    /**
     * Must be set through the setter before the 200th tick, since the tick calls upgradePoint on
     * it without a null check.
     */
    CoinUpgradeListener coinUpgradeListener;

    private LinearLayout upgrade_points_layout;
    private TextView upgradingMessage;
    private int totalCoins;
    private int[] scores;
    private int bronzes;
    private Handler handler;
    private Runnable runnable;
    /**
     * Stays false until onAdLoaded fires and goes back to false on a load failure.
     */
    private Boolean isAdLoaded = false;

    public void setCoinUpgradeListener(CoinUpgradeListener coinUpgradeListener) {
        this.coinUpgradeListener = coinUpgradeListener;
    }

    public UpgradePointDialog(final Context context) {
        super(context, R.style.OptionSlideAnimation);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        setContentView(R.layout.point_upgrade_dialog);
        sessionManager = new SessionManager(context);
        btnUpgrade = (Button) findViewById(R.id.btn_play_again);
        closeDialog = (ImageView) findViewById(R.id.close_dialog);
        upgrading_required_info = (TextView) findViewById(R.id.upgrading_required_info);

        upgradingMessage = (TextView) findViewById(R.id.message_tv);
        goldTv = (TextView) findViewById(R.id.v_gold);
        silverTv = (TextView) findViewById(R.id.v_silver);
        bronzeTv = (TextView) findViewById(R.id.v_bronze);

        upgrade_points_layout = (LinearLayout) findViewById(R.id.upgrade_points_layout);
        // Hidden until an upgrade starts, then hidden again by networkError.
        upgrade_points_layout.setVisibility(View.GONE);
        // Fills the medal labels from the stored score card before any upgrade runs.
        getScoreCardView();
        setUpGoogleAdd();

        btnUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilMethods.isNetworkOnline(context)) {
                    upgrade_points_layout.setVisibility(View.VISIBLE);
                    upgrading_required_info.setVisibility(View.GONE);
                    // Disabling the button keeps a second click from starting a parallel loop;
                    // only networkError enables it again.
                    btnUpgrade.setEnabled(false);
                    // Counters restart at zero on each start, so progress from an earlier run that
                    // stopped is not carried over.
                    bronzes = 0;
                    totalCoins = 0;
                    handler = new Handler();
                    runnable = new Runnable() {
                        public void run() {
                            // This also applies to the first tick, which runs at once: if the ad
                            // is still loading, the loop ends immediately and the no-network
                            // message appears.
                            if (isAdLoaded) {
                                // Shows totalCoins before it is incremented, so the first tick
                                // reads 0.
                                upgradingMessage.setText(String.format(context.getResources().getString(R.string.upgrading), String.valueOf(totalCoins)));
                                bronzes++;
                                Log.i("status::", "running...");
                                totalCoins++;
                                // At one tick per 200 ms, reaching 200 ticks takes at least 200 ×
                                // 200 ms = 40 seconds per award.
                                if (bronzes == 200) {
                                    sessionManager.updateScoreBoard(10);
                                    bronzes = 0;
                                    getScoreCardView();
                                    coinUpgradeListener.upgradePoint();
                                }
                                // The runnable reposts itself, so the loop runs until killProcess
                                // removes it or a tick finds the ad not loaded.
                                handler.postDelayed(this, 200);
                            } else {
                                networkError(context);
                            }
                        }
                    };

                    // Start initial call
                    handler.post(runnable);
                } else {
                    networkError(context);
                }
            }
        });

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sessionManager != null) {
                    sessionManager = null;
                }
                killProcess();
                dismiss();
            }
        });
    }

    /**
     * Does nothing if no upgrade was started. Setting handler to null makes a repeat call from
     * onStop after the close button a no-op.
     */
    private void killProcess() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
            Log.i("status::", "stopped...");
            handler = null;
        }
    }

    private void setUpGoogleAdd() {
        AdView mAdView = (AdView) findViewById(R.id.adView_upgrading_dialog);
        AdRequest adRequest = UtilMethods.getAddRequest();
        mAdView.loadAd(adRequest);
        // The listener is attached after loadAd, and the flag only changes through these two
        // callbacks.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                isAdLoaded = false;
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                isAdLoaded = true;
            }
        });
    }

    /**
     * Returns the view to its pre-upgrade state and enables the button again so the user can
     * retry.
     */
    private void networkError(Context context) {
        upgrade_points_layout.setVisibility(View.GONE);
        upgrading_required_info.setVisibility(View.VISIBLE);
        upgrading_required_info.setText(context.getResources().getString(R.string.no_net));
        btnUpgrade.setEnabled(true);
    }

    private void getScoreCardView() {
        // Expects at least three entries: gold at index 0, silver at 1 and bronze at 2.
        scores = sessionManager.getScoreCard();
        goldTv.setText("g " + scores[0]);
        silverTv.setText("s " + scores[1]);
        bronzeTv.setText("b " + scores[2]);
    }

    /**
     * Stops the tick loop whenever the dialog stops, so no further ticks update its views or the
     * score board.
     */
    @Override
    protected void onStop() {
        super.onStop();
        killProcess();
    }
}
