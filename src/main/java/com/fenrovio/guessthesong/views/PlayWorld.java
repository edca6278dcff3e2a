/*
 * Runs one round of a song-guessing game. onCreate loads the song list for the stored category and
 * reads the level and scores from SessionManager. shuffle() then deals the first ten words of the
 * current level's song, in random order, onto ten word tiles. Each tap adds a word to builder and
 * moves its tile into the answer rows; a matching phrase advances the level, and a wrong phrase of
 * full length costs points and offers a retry. Level, scores, coins, hint and category live in
 * SessionManager, so each change is re-read through getScore() and setScoreView(), and restarts
 * relaunch this activity in a cleared task.
 */
package com.fenrovio.guessthesong.views;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.ShareApi;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.fenrovio.guessthesong.R;
import com.fenrovio.guessthesong.controller.adapters.SongHintAdapter;
import com.fenrovio.guessthesong.controller.interfaces.CoinUpgradeListener;
import com.fenrovio.guessthesong.controller.interfaces.DialogBtnListener;
import com.fenrovio.guessthesong.controller.interfaces.MyOptionMenuItemClickListener;
import com.fenrovio.guessthesong.controller.interfaces.PlayAgainListener;
import com.fenrovio.guessthesong.model.SongItem;
import com.fenrovio.guessthesong.utility.MyAnimations;
import com.fenrovio.guessthesong.utility.SessionManager;
import com.fenrovio.guessthesong.utility.UtilMethods;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PlayWorld extends AppCompatActivity implements View.OnClickListener {

    /**
     * Zero-based index into songItems for the current round, copied from the session by
     * getScore(); shuffle() reads it with songItems.get(PLAYING_LEVEL).
     */
    private int PLAYING_LEVEL;
    /**
     * Local copies of the stored scorecard: gold from index 0, silver from 1, bronze from 2. Only
     * bronze gates anything here: revealing the hint needs at least 10.
     */
    private int SCORE_BRONZE, SCORE_SILVER, SCORE_GOLD;
    /**
     * Collects tapped words, each with a leading space; it is trimmed before comparing. Nothing
     * here clears it, so each relaunched activity starts with a fresh empty builder.
     */
    private StringBuilder builder;
    private List<SongItem> songItems;
    private ArrayList<String> breakedSong;
    private TableLayout optionDesk;
    private LinearLayout mainLayout, levelCompleteLayout, recyclerWithScoreLayout;
    private RecyclerView recyclerView;
    private Button btnShowHint, askYourFriendVertical, askYourFriendHorizontal;
    private RelativeLayout gameDashboardLayout;
    private TextView txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9, txt10;
    private TextView hGoldTV, hSilverTV, hBronzeTV, vGoldTV, vSilverTV, vBronzeTV, levelTV, completedTv;
    /**
     * detailSong holds the full song text; song holds only its first ten words joined by single
     * spaces, which is the answer the taps are compared with.
     */
    private String detailSong, song;
    private ImageView optionMenu;
    private LinearLayout resultBarrierLayout1, resultBarrierLayout2;
    /**
     * wasHintShown mirrors the session flag and picks the 2 or 3 passed to the win dialog;
     * isLevelComplete is set by shuffle() when no song exists at PLAYING_LEVEL.
     */
    private Boolean wasHintShown = false, isLevelComplete = false;
    private LinearLayout hintLayout;
    private TextView btnBonus;
    private LoginManager loginManager;
    private CallbackManager callbackManager;
    private UpgradePointDialog upgradePointDialog;
    private SessionManager sessionManager;

    /**
     * One listener shared by all ten tiles, so the tapped word is picked by view id. It acts only
     * while the session holds more than zero coins; otherwise it opens the coin upgrade dialog
     * instead.
     */
    View.OnClickListener songListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            if (sessionManager.getTotalCoins() > 0) {
                if (view.getId() == R.id.txt1) {
                    builder.append(" " + txt1.getText().toString());
                } else if (view.getId() == R.id.txt2) {
                    builder.append(" " + txt2.getText().toString());
                } else if (view.getId() == R.id.txt3) {
                    builder.append(" " + txt3.getText().toString());
                } else if (view.getId() == R.id.txt4) {
                    builder.append(" " + txt4.getText().toString());
                } else if (view.getId() == R.id.txt5) {
                    builder.append(" " + txt5.getText().toString());
                } else if (view.getId() == R.id.txt6) {
                    builder.append(" " + txt6.getText().toString());
                } else if (view.getId() == R.id.txt7) {
                    builder.append(" " + txt7.getText().toString());
                } else if (view.getId() == R.id.txt8) {
                    builder.append(" " + txt8.getText().toString());
                } else if (view.getId() == R.id.txt9) {
                    builder.append(" " + txt9.getText().toString());
                } else if (view.getId() == R.id.txt10) {
                    builder.append(" " + txt10.getText().toString());
                }
                // Disabling the tile at the tap stops a second tap, even one before the move
                // below, from appending the same word again.
                view.setEnabled(false);
                MyAnimations.collapse(view);

                // Move the chosen word into the answer rows once the collapse animation is done
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The tile's parent is cast to LinearLayout, so each tile must sit
                        // directly inside a LinearLayout row of the option table.
                        LinearLayout tileRow = (LinearLayout) view.getParent();
                        tileRow.removeView(view);
                        // The first answer row takes five tiles and the rest go to the second, so
                        // ten tiles fill both rows evenly.
                        if (resultBarrierLayout1.getChildCount() < 5) {
                            resultBarrierLayout1.addView(view);
                        } else {
                            resultBarrierLayout2.addView(view);
                        }
                        view.setBackgroundResource(R.drawable.song_text_disable_bg);
                        MyAnimations.expand(view);
                        view.setVisibility(View.VISIBLE);
                    }
                }, 1000);

                // The check runs right after the tap, not after the 1000 ms move, so a result
                // dialog can open while the last tile is still animating. Example: tapping "hello"
                // then "world" builds " hello world", which trims to "hello world" and is compared
                // with song ignoring case.
                final String _result = builder.toString().trim();
                Log.i("result", _result + "length" + _result.length());
                Log.i("song", song + "length" + song.length());

                if (_result.equalsIgnoreCase(song)) {

                    // The fifth number argument is 2 when the hint was revealed and 3 otherwise;
                    // the level is passed as text.
                    final CustomDialog dialog = new CustomDialog(PlayWorld.this, "Well Played", "", "Play next level", "Quit", wasHintShown ? 2 : 3, String.valueOf(PLAYING_LEVEL));
                    dialog.setOnDialogBtnListener(new DialogBtnListener() {
                        @Override
                        public void onPositiveBtnSelected() {
                            dialog.dismiss();
                            // Relaunching with NEW_TASK and CLEAR_TASK replaces this screen with a
                            // fresh instance, whose onCreate reads the level stored just below.
                            Intent i = new Intent(PlayWorld.this, PlayWorld.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                            overridePendingTransition(R.anim.left_to_right_in, R.anim.left_to_right_out);
                        }

                        @Override
                        public void onNegativeBtnSelected() {
                            dialog.dismiss();
                            onBackPressed();
                        }
                    });
                    dialog.show();
                    // These updates run right after show() and before any dialog button can be
                    // pressed, because button clicks are handled only after this method returns.
                    // The relaunched activity therefore always sees the advanced level and the
                    // added 10 points.
                    PLAYING_LEVEL++;
                    sessionManager.updatePlayingLevel(PLAYING_LEVEL);
                    sessionManager.hideHint();
                    sessionManager.updateScoreBoard(10);
                } else if (_result.length() == song.length()) {
                    sessionManager.updateScoreBoard(-10);
                    showPlayAgainDialog();
                }
            } else {
                showPointUpgradeDialog();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required by
        // Android.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_play_world);

        // Created first because setup, the scores and both click paths read it.
        sessionManager = new SessionManager(this);
        initializeFacebook();
        initializingViews();
        settingClickLIsteners();

        builder = new StringBuilder();

        // Each category loads SongItem.getSongs with its own value.
        switch (sessionManager.getSelectedCategory()) {
            case SessionManager.NEPALI:
                songItems = SongItem.getSongs(SessionManager.NEPALI);
                break;
            case SessionManager.HINDI:
                songItems = SongItem.getSongs(SessionManager.HINDI);
                break;
            case SessionManager.ENGLISH:
                songItems = SongItem.getSongs(SessionManager.ENGLISH);
                break;
        }
        // On first run the local scores are set and the scoreboard is touched with 0. getScore()
        // on the next line then replaces these fields with the stored scorecard, so what shows is
        // whatever the session holds.
        if (sessionManager.isFirstRun()) {
            sessionManager.setFirstComplete();
            SCORE_BRONZE = 30;
            SCORE_SILVER = 0;
            SCORE_GOLD = 0;
            sessionManager.updateScoreBoard(0);
        }
        // getScore() must come before shuffle() because shuffle indexes by PLAYING_LEVEL.
        // setScoreView() runs here while isLevelComplete is still false, so the all-complete
        // layout first appears when onResume calls setScoreView() again.
        getScore();
        setScoreView();
        shuffle();
    }

    private void initializeFacebook() {
        // The SDK is initialised before the CallbackManager that login results are routed through
        // is created.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * Requests publish permission. The login result comes back through onActivityResult into
     * callbackManager, so the callback registered below is in place before it is delivered.
     * Success marks the user logged in and shares at once; cancel and error only print.
     */
    private void loginWithFacebook() {
        List<String> permissionNeeds = Arrays.asList("publish_actions");
        loginManager = LoginManager.getInstance();
        loginManager.logInWithPublishPermissions(this, permissionNeeds);
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                sessionManager.setUserLoggedIn();
                sharePhotoToFacebook();
            }

            @Override
            public void onCancel() {
                System.out.println("onCancel");
            }

            @Override
            public void onError(FacebookException exception) {
                System.out.println("onError");
            }
        });
    }

    /**
     * Takes a bitmap of mainLayout through UtilMethods and shares it with a caption made of a
     * question, an invitation and a store link built from the package name. The null callback
     * means the share result is not reported back.
     */
    private void sharePhotoToFacebook() {
        Bitmap bitmap = UtilMethods.getScreenShotAndShare(mainLayout);

        String helpString = "What will be the answer ?\n\n";
        String playing = "Hey guys I am playing Guess The Song. You should try this\n";
        String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
        SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).setCaption(helpString + playing + shareBody).build();
        ShareApi.share(new SharePhotoContent.Builder().addPhoto(photo).build(), null);
    }

    /**
     * Must run before settingClickLIsteners(), which dereferences every field found here. It also
     * starts the banner ad load at its end.
     */
    private void initializingViews() {
        mainLayout = (LinearLayout) findViewById(R.id.main_layout);
        optionMenu = (ImageView) findViewById(R.id.option_menu);
        recyclerView = (RecyclerView) findViewById(R.id.hint_recycler);
        // Hints scroll horizontally in a single row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);

        hintLayout = (LinearLayout) findViewById(R.id.hint_layout);

        recyclerWithScoreLayout = (LinearLayout) findViewById(R.id.recycler_with_score_layout);
        levelTV = (TextView) findViewById(R.id.playing_level_tv);

        txt1 = (TextView) findViewById(R.id.txt1);
        txt2 = (TextView) findViewById(R.id.txt2);
        txt3 = (TextView) findViewById(R.id.txt3);
        txt4 = (TextView) findViewById(R.id.txt4);
        txt5 = (TextView) findViewById(R.id.txt5);
        txt6 = (TextView) findViewById(R.id.txt6);
        txt7 = (TextView) findViewById(R.id.txt7);
        txt8 = (TextView) findViewById(R.id.txt8);
        txt9 = (TextView) findViewById(R.id.txt9);
        txt10 = (TextView) findViewById(R.id.txt10);

        hGoldTV = (TextView) findViewById(R.id.h_gold);
        hSilverTV = (TextView) findViewById(R.id.h_silver);
        hBronzeTV = (TextView) findViewById(R.id.h_bronze);

        vGoldTV = (TextView) findViewById(R.id.v_gold);
        vSilverTV = (TextView) findViewById(R.id.v_silver);
        vBronzeTV = (TextView) findViewById(R.id.v_bronze);

        btnBonus = (TextView) findViewById(R.id.bonus);

        resultBarrierLayout1 = (LinearLayout) findViewById(R.id.result_barrier_layout_1);
        resultBarrierLayout2 = (LinearLayout) findViewById(R.id.result_barrier_layout_2);

        gameDashboardLayout = (RelativeLayout) findViewById(R.id.game_dashboard_layout);
        levelCompleteLayout = (LinearLayout) findViewById(R.id.level_complete_layout);

        btnShowHint = (Button) findViewById(R.id.show_hide_hint);
        askYourFriendVertical = (Button) findViewById(R.id.btn_ask_with_friend);
        askYourFriendHorizontal = (Button) findViewById(R.id.btn_ask_with_friend_horizontal);
        optionDesk = (TableLayout) findViewById(R.id.table_layout);
        completedTv = (TextView) findViewById(R.id.completed_text);
        loadGoogleAd();
    }

    /**
     * The banner becomes visible only when an ad loads and is removed from layout when loading
     * fails.
     */
    private void loadGoogleAd() {
        final AdView mAdView = (AdView) findViewById(R.id.adView_play_world);
        mAdView.loadAd(UtilMethods.getAddRequest());
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                mAdView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Word tiles share songListener; the menu, hint and share buttons go to this activity's
     * onClick(View).
     */
    private void settingClickLIsteners() {
        btnBonus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PlayWorld.this, BonusActivity.class));
            }
        });

        txt1.setOnClickListener(songListener);
        txt2.setOnClickListener(songListener);
        txt3.setOnClickListener(songListener);
        txt4.setOnClickListener(songListener);
        txt5.setOnClickListener(songListener);
        txt6.setOnClickListener(songListener);
        txt7.setOnClickListener(songListener);
        txt8.setOnClickListener(songListener);
        txt9.setOnClickListener(songListener);
        txt10.setOnClickListener(songListener);
        optionMenu.setOnClickListener(this);
        btnShowHint.setOnClickListener(this);
        askYourFriendVertical.setOnClickListener(this);
        askYourFriendHorizontal.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // Forwarding to callbackManager is what lets the Facebook login callback fire.
        callbackManager.onActivityResult(requestCode, responseCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sessionManager == null) {
            sessionManager = new SessionManager(this);
        }
        if (sessionManager.getTotalCoins() <= 0) {
            releaseUpgradingDialog();
            showPointUpgradeDialog();
        }
        getScore();
        setScoreView();
    }

    /**
     * Each getScoreCard() call reads the same array: gold at 0, silver at 1, bronze at 2.
     */
    private void getScore() {
        PLAYING_LEVEL = sessionManager.getPlayingLevel();
        SCORE_BRONZE = sessionManager.getScoreCard()[2];
        SCORE_SILVER = sessionManager.getScoreCard()[1];
        SCORE_GOLD = sessionManager.getScoreCard()[0];
    }

    /**
     * Chooses one of three states. If the hint was revealed, the hint list and scores show. If
     * not, the reveal panel shows. Once every level is done, a completion message replaces the
     * dashboard. Both vertical and horizontal score views are filled, so whichever is visible is
     * current. levelTV shows the zero-based index as is.
     */
    private void setScoreView() {
        wasHintShown = sessionManager.wasHintShown();

        if (!isLevelComplete) {
            if (wasHintShown) {
                hintLayout.setVisibility(View.GONE);
                recyclerWithScoreLayout.setVisibility(View.VISIBLE);
            } else {
                hintLayout.setVisibility(View.VISIBLE);
                recyclerWithScoreLayout.setVisibility(View.GONE);
            }
        } else {
            hintLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            recyclerWithScoreLayout.setVisibility(View.VISIBLE);
            levelCompleteLayout.setVisibility(View.VISIBLE);
            gameDashboardLayout.setVisibility(View.GONE);
            askYourFriendHorizontal.setVisibility(View.GONE);
            completedTv.setText(getString(R.string.all_level_completed_in_this_category, sessionManager.getSelectedCategoryName()));
        }

        vGoldTV.setText(String.valueOf("G " + SCORE_GOLD));
        vSilverTV.setText(String.valueOf("S " + SCORE_SILVER));
        vBronzeTV.setText(String.valueOf("B " + SCORE_BRONZE));

        hGoldTV.setText(String.valueOf("G " + SCORE_GOLD));
        hSilverTV.setText(String.valueOf("S " + SCORE_SILVER));
        hBronzeTV.setText(String.valueOf("B " + SCORE_BRONZE));

        levelTV.setText(String.valueOf(PLAYING_LEVEL));
    }

    private void shuffle() {
        // A level index at or past the list size means every song in this category has been
        // played.
        if (songItems.size() > PLAYING_LEVEL) {

            SongItem songItem = songItems.get(PLAYING_LEVEL);

            detailSong = songItem.getSong();

            // Keep only the first ten words of the song, one per option tile
            int i = 0;
            StringBuilder songBuilder = new StringBuilder();
            for (String s : detailSong.split(" ")) {
                // Words 0 to 8 get a trailing space and word 9 gets none; later words are dropped.
                // Example: a twelve-word song "a b c d e f g h i j k l" becomes "a b c d e f g h i
                // j".
                if (i < 9) {
                    songBuilder.append(s + " ");
                } else if (i == 9) {
                    songBuilder.append(s);
                }
                i = i + 1;
            }
            song = songBuilder.toString();

            Log.i("SongDetail:", detailSong);
            Log.i("song:", song);

            // All ten hint strings go to the horizontal hint list in order.
            String[] hints = {songItem.getHintOne(), songItem.getHintTwo(), songItem.getHintThree(), songItem.getHintFour(), songItem.getHintFive(),
                    songItem.getHintSix(), songItem.getHintSeven(), songItem.getHintEight(), songItem.getHintNine(), songItem.getHintTen()};

            recyclerView.setAdapter(new SongHintAdapter(hints));

            breakedSong = new ArrayList<>();

            for (String s : song.split(" ")) {
                breakedSong.add(s);
            }

            // The word order is reshuffled on every launch, so retrying the same level deals the
            // tiles differently.
            Collections.shuffle(breakedSong);

            // Splitting a ten-word song gives exactly ten words, one per tile.
            txt1.setText(breakedSong.get(0));
            txt2.setText(breakedSong.get(1));
            txt3.setText(breakedSong.get(2));
            txt4.setText(breakedSong.get(3));
            txt5.setText(breakedSong.get(4));
            txt6.setText(breakedSong.get(5));
            txt7.setText(breakedSong.get(6));
            txt8.setText(breakedSong.get(7));
            txt9.setText(breakedSong.get(8));
            txt10.setText(breakedSong.get(9));
        } else {
            // The option tiles are hidden but keep their space; setScoreView() then shows the
            // completion layout.
            isLevelComplete = true;
            optionDesk.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.option_menu:
                final OptionMenuDialog optionMenuDialog = new OptionMenuDialog(this);
                optionMenuDialog.setOnMyOptionMenuItemClickListener(new MyOptionMenuItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The Bonus row opens BonusActivity; positions 0 to 2 are categories with the
                        // same numbers as getSelectedCategory(). Choosing the current category
                        // shows a toast and leaves the menu open.
                        if (position == OptionMenuDialog.BONUS_POSITION) {
                            optionMenuDialog.dismiss();
                            startActivity(new Intent(PlayWorld.this, BonusActivity.class));
                            overridePendingTransition(R.anim.left_to_right_in, R.anim.left_to_right_out);
                        } else {
                            if (sessionManager.getSelectedCategory() == position) {
                                Toast.makeText(getApplicationContext(), "you're already on this category", Toast.LENGTH_SHORT).show();
                            } else {
                                optionMenuDialog.dismiss();
                                // The new category is stored before relaunching, so the fresh
                                // onCreate loads its song list.
                                sessionManager.setSelectedCategory(position);
                                Intent newIntent = new Intent(PlayWorld.this, PlayWorld.class);
                                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(newIntent);
                                overridePendingTransition(R.anim.left_to_right_in, R.anim.left_to_right_out);
                            }
                        }
                    }
                });

                // Window attributes are changed before show() so the menu opens anchored at the
                // top right, 80 pixels down.
                WindowManager.LayoutParams wmlp = optionMenuDialog.getWindow().getAttributes();
                wmlp.gravity = Gravity.TOP | Gravity.RIGHT;
                wmlp.x = 0;
                wmlp.y = 80;
                optionMenuDialog.show();
                break;
            case R.id.btn_ask_with_friend:
            case R.id.btn_ask_with_friend_horizontal:
                // Logged-in users share at once; otherwise the share happens in the login success
                // callback.
                if (sessionManager.isFacebookUserLoggedIn()) {
                    sharePhotoToFacebook();
                } else {
                    loginWithFacebook();
                }
                break;
            case R.id.show_hide_hint:
                // Revealing the hint costs 10 points through updateScoreBoard(-10), and the reveal
                // is stored in the session. Re-reading then keeps the hint panel hidden on later
                // resumes and makes the win dialog receive 2.
                if (SCORE_BRONZE >= 10) {
                    MyAnimations.collapse(hintLayout);
                    MyAnimations.expand(recyclerWithScoreLayout);
                    wasHintShown = true;
                    sessionManager.showHint();
                    sessionManager.updateScoreBoard(-10);
                    getScore();
                    setScoreView();
                } else {
                    showPointUpgradeDialog();
                }
                break;
        }
    }

    /**
     * Builds a new dialog on every call; its listener refreshes the scores after an upgrade so the
     * bonus shows at once.
     */
    private void showPointUpgradeDialog() {
        upgradePointDialog = new UpgradePointDialog(this);
        upgradePointDialog.setCoinUpgradeListener(new CoinUpgradeListener() {
            @Override
            public void upgradePoint() {
                getScore();
                setScoreView();
            }
        });
        if (!upgradePointDialog.isShowing())
            upgradePointDialog.show();
    }

    /**
     * Retrying relaunches the same level because a wrong answer never advances PLAYING_LEVEL,
     * while the 10-point loss has already been stored.
     */
    private void showPlayAgainDialog() {
        final PlayAgainDialog playAgainDialog = new PlayAgainDialog(this);
        playAgainDialog.setPlayAgainListener(new PlayAgainListener() {
            @Override
            public void playAgain() {
                playAgainDialog.dismiss();
                Intent in = new Intent(PlayWorld.this, PlayWorld.class);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(in);
                overridePendingTransition(R.anim.left_to_right_in, R.anim.left_to_right_out);
            }
        });
        playAgainDialog.show();
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Guess the song");
        builder.setMessage("Are you beautiful or Handsome ?");
        builder.setPositiveButton("Handsome", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
                UtilMethods.loadInteristitialAdd(PlayWorld.this);
                overridePendingTransition(R.anim.left_to_right_in, R.anim.left_to_right_out);
            }
        });
        builder.setNegativeButton("Beautiful", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Dismisses the dialog if showing and drops the reference. onPause and onResume both use this
     * so a dialog from an earlier visit is not left behind.
     */
    private void releaseUpgradingDialog() {
        if (upgradePointDialog != null) {
            if (upgradePointDialog.isShowing())
                upgradePointDialog.dismiss();
            upgradePointDialog = null;
        }
    }

    @Override
    protected void onPause() {
        // The upgrade dialog is released whenever the screen leaves the foreground; onResume shows
        // a fresh one if coins are still zero.
        super.onPause();
        Log.i("status", "onpause");
        releaseUpgradingDialog();
    }
}
