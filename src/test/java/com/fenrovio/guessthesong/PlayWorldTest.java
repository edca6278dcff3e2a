/*
 * Tests the game screen end to end under Robolectric. Each test starts the app through
 * SplashActivity and collects the activities it asks for with next. It then taps tiles and dialog
 * buttons and checks the stored SessionManager state, the songs table and the views on screen. The
 * tests expect a fresh score card per test, which starts on Nepali level 0 with 30 bronze.
 */
package com.fenrovio.guessthesong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.fenrovio.guessthesong.model.SongItem;
import com.fenrovio.guessthesong.utility.SessionManager;
import com.fenrovio.guessthesong.views.BonusActivity;
import com.fenrovio.guessthesong.views.CustomDialog;
import com.fenrovio.guessthesong.views.OptionMenuDialog;
import com.fenrovio.guessthesong.views.PlayAgainDialog;
import com.fenrovio.guessthesong.views.PlayWorld;
import com.fenrovio.guessthesong.views.SplashActivity;
import com.fenrovio.guessthesong.views.UpgradePointDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayWorldTest {
    /**
     * tiles and tap walk these ten ids in this order. A song's first ten words are dealt onto them
     * in shuffled order.
     */
    private static final int[] TILES = {R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4, R.id.txt5, R.id.txt6, R.id.txt7, R.id.txt8, R.id.txt9, R.id.txt10};
    private SessionManager session;

    @Before
    public void setUp() {
        // A second SessionManager on the same application reads the stored state the game writes,
        // so the assertions see the game's changes.
        session = new SessionManager(RuntimeEnvironment.getApplication());
    }

    /** Starts the game through its launcher, as Android does. */
    private PlayWorld start() {
        // The launcher fills the songs table if needed and queues the PlayWorld start that next
        // picks up.
        Robolectric.buildActivity(SplashActivity.class).setup();
        return next(PlayWorld.class);
    }

    /** Starts the activity that the program asked for last, which must be of the given type. */
    private <T extends Activity> T next(Class<T> type) {
        // Consumes the intent, so a later call sees a different start or null. The type is checked
        // before building so that a wrong screen fails here.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The real intent is passed so its extras reach the activity, and setup runs the full
        // lifecycle.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> firstTenWords(int category, int level) {
        // Splits on single spaces. The song must have at least ten words, or subList throws.
        return Arrays.asList(SongItem.getSongs(category).get(level).getSong().split(" ")).subList(0, 10);
    }

    /**
     * Tiles are dealt shuffled, so comparing sorted copies checks for the same words, repeats
     * included, regardless of order.
     */
    private static List<String> sorted(List<String> words) {
        List<String> copy = new ArrayList<>(words);
        Collections.sort(copy);
        return copy;
    }

    private static List<String> tiles(Activity activity) {
        List<String> words = new ArrayList<>();
        for (int id : TILES) {
            words.add(((TextView) activity.findViewById(id)).getText().toString());
        }
        return words;
    }

    /** Taps the tile of each word in turn; as on Android, a disabled tile takes no click. */
    private static void tap(Activity activity, List<String> words) {
        // Remembers used tiles so that a word appearing twice in a song goes to two different
        // tiles. The first free matching tile is the one clicked.
        Set<Integer> tapped = new HashSet<>();
        for (String word : words) {
            for (int id : TILES) {
                if (!tapped.contains(id) && activity.findViewById(id).isEnabled() && ((TextView) activity.findViewById(id)).getText().toString().equals(word)) {
                    tapped.add(id);
                    activity.findViewById(id).performClick();
                    break;
                }
            }
        }
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void launcherFillsSongsAndDealsFirstNepaliSongShuffled() {
        // The asset gives Hindi two songs. The starting balance shows as B 30.
        PlayWorld game = start();
        assertEquals(2, SongItem.getSongs(SessionManager.HINDI).size());
        assertEquals(sorted(firstTenWords(SessionManager.NEPALI, 0)), sorted(tiles(game)));
        assertEquals("B 30", ((TextView) game.findViewById(R.id.v_bronze)).getText().toString());
    }

    @Test
    public void revealingHintCostsTenAndStaysAfterRestart() {
        PlayWorld game = start();
        // Revealing the hint charges 10 bronze: 30 becomes 20.
        game.findViewById(R.id.show_hide_hint).performClick();
        assertEquals(20, session.getScoreCard()[2]);
        // Starting again reads the saved state: the shown hint comes back as the list of all ten
        // hints with its score row, and the toggle layout stays hidden.
        game = start();
        assertEquals(View.GONE, game.findViewById(R.id.hint_layout).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.recycler_with_score_layout).getVisibility());
        assertEquals(10, ((RecyclerView) game.findViewById(R.id.hint_recycler)).getAdapter().getItemCount());
        assertEquals("B 20", ((TextView) game.findViewById(R.id.h_bronze)).getText().toString());
    }

    @Test
    public void hintWithoutTenBronzeOpensCoinUpgrade() {
        // 30 - 25 leaves 5 bronze, which is below the 10 a hint costs. The tap opens the upgrade
        // dialog instead and takes nothing.
        session.updateScoreBoard(-25);
        start().findViewById(R.id.show_hide_hint).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpgradePointDialog);
        assertEquals(5, session.getScoreCard()[2]);
    }

    @Test
    public void coinUpgradeAddsTenBronzeEvery200Ticks() {
        // 30 - 30 leaves 0 bronze. At zero the game opens the upgrade dialog by itself when it
        // starts, with no tap.
        session.updateScoreBoard(-30);
        PlayWorld game = start();
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade instanceof UpgradePointDialog);
        // The upgrade dialog's action button uses the btn_play_again id.
        click(upgrade, R.id.btn_play_again);
        // Advances the main looper clock by 199 × 200 = 39,800 ms. By then the balance has gone
        // from 0 to 10 bronze and the button is still disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199 * 200));
        assertEquals(10, session.getScoreCard()[2]);
        assertEquals("B 10", ((TextView) game.findViewById(R.id.v_bronze)).getText().toString());
        assertFalse(upgrade.findViewById(R.id.btn_play_again).isEnabled());
    }

    @Test
    public void coinUpgradeOfflineShowsNoNet() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, UtilMethods.isNetworkOnline returns false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        session.updateScoreBoard(-30);
        start();
        Dialog upgrade = ShadowDialog.getLatestDialog();
        click(upgrade, R.id.btn_play_again);
        idle();
        TextView info = (TextView) upgrade.findViewById(R.id.upgrading_required_info);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_net), info.getText().toString());
        assertTrue(upgrade.findViewById(R.id.btn_play_again).isEnabled());
        // Offline, the upgrade adds nothing and the button is enabled again for another try.
        assertEquals(0, session.getTotalCoins());
    }

    @Test
    public void askYourFriendLogsInThenShares() {
        PlayWorld game = start();
        game.findViewById(R.id.btn_ask_with_friend).performClick();
        // With no login, the first tap starts the Facebook login activity for a result and shares
        // nothing yet.
        Intent login = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals(FacebookActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("ShareApi").isEmpty());

        // A RESULT_OK login result marks the user as logged in and posts one share with the game's
        // message.
        shadowOf(game).receiveResult(login, Activity.RESULT_OK, null);
        assertTrue(session.isFacebookUserLoggedIn());
        assertEquals(1, ShadowLog.getLogsForTag("ShareApi").size());
        assertTrue(ShadowLog.getLogsForTag("ShareApi").get(0).msg.contains("Hey guys I am playing Guess The Song"));

        // Clears queued starts so the null check below sees only what the second tap does. Once
        // logged in, a tap shares again without a new login.
        shadowOf(game).clearNextStartedActivities();
        game.findViewById(R.id.btn_ask_with_friend).performClick();
        assertNull(shadowOf(game).getNextStartedActivityForResult());
        assertEquals(2, ShadowLog.getLogsForTag("ShareApi").size());
    }

    @Test
    public void backPressAsksBeforeLeaving() {
        PlayWorld game = start();
        // The negative button keeps the game open. The positive button finishes it and loads one
        // interstitial ad; idle lets the ad's load run.
        game.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(game.isFinishing());
        game.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(game.isFinishing());
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void winningAdvancesToTheNextSong() {
        PlayWorld game = start();
        List<String> words = firstTenWords(SessionManager.NEPALI, 0);
        // Tapping the first word alone and then the whole list in order completes the song
        // correctly without the hint.
        tap(game, words.subList(0, 1));
        // A second quick tap on the first tile, before it moves, must not add its word again.
        tap(game, words);
        Dialog won = ShadowDialog.getLatestDialog();
        assertTrue(won instanceof CustomDialog);
        // No hint gives three stars. Level 0 becomes 1, and the 10-bronze reward takes 30 to 40.
        assertEquals("\u2605\u2605\u2605", ((TextView) won.findViewById(R.id.stars_tv)).getText().toString());
        assertEquals(1, session.getPlayingLevel());
        assertEquals(40, session.getScoreCard()[2]);

        // The positive button starts a new PlayWorld dealing the level 1 song.
        click(won, R.id.positive_btn);
        assertEquals(sorted(firstTenWords(SessionManager.NEPALI, 1)), sorted(tiles(next(PlayWorld.class))));
    }

    @Test
    public void winningAfterHintGivesTwoStarsAndQuitAsksToLeave() {
        PlayWorld game = start();
        // Using the hint lowers the win to two stars, and the hint flag is cleared for the next
        // level.
        game.findViewById(R.id.show_hide_hint).performClick();
        tap(game, firstTenWords(SessionManager.NEPALI, 0));
        Dialog won = ShadowDialog.getLatestDialog();
        assertEquals("\u2605\u2605", ((TextView) won.findViewById(R.id.stars_tv)).getText().toString());
        assertFalse(session.wasHintShown());

        // The negative button opens the leave confirmation as an AlertDialog.
        click(won, R.id.negative_btn);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void wrongAnswerCostsTenAndReplaysTheLevel() {
        PlayWorld game = start();
        // The reversed order is wrong for this song. A wrong answer charges 10 (30 to 20) and
        // keeps the level at 0.
        List<String> reversed = new ArrayList<>(firstTenWords(SessionManager.NEPALI, 0));
        Collections.reverse(reversed);
        tap(game, reversed);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof PlayAgainDialog);
        assertEquals(20, session.getScoreCard()[2]);

        // Play again starts a new PlayWorld on the same song.
        click(again, R.id.btn_play_again);
        assertEquals(sorted(firstTenWords(SessionManager.NEPALI, 0)), sorted(tiles(next(PlayWorld.class))));
        assertEquals(0, session.getPlayingLevel());
    }

    @Test
    public void optionMenuSwitchesCategoryOrOpensBonus() {
        PlayWorld game = start();
        // idle lets the menu show and its rows attach; OptionMenuDialog sets row click handlers
        // only on attach.
        game.findViewById(R.id.option_menu).performClick();
        idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof OptionMenuDialog);
        // Bonus closes the menu and starts BonusActivity.
        click(menu, R.id.option_bonus);
        assertFalse(menu.isShowing());
        assertEquals(BonusActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        game.findViewById(R.id.option_menu).performClick();
        idle();
        menu = ShadowDialog.getLatestDialog();
        RecyclerView categories = (RecyclerView) menu.findViewById(R.id.category_recycler);
        // All three rows are on screen, so a child's index equals its category constant here.
        assertEquals(3, categories.getChildCount());
        // Tapping the current category only shows a toast and keeps the menu open.
        categories.getChildAt(SessionManager.NEPALI).performClick();
        assertEquals("you're already on this category", ShadowToast.getTextOfLatestToast());
        assertTrue(menu.isShowing());

        // Tapping another category stores the choice and starts a new PlayWorld at that category's
        // level 0.
        categories.getChildAt(SessionManager.HINDI).performClick();
        assertEquals(SessionManager.HINDI, session.getSelectedCategory());
        assertEquals(sorted(firstTenWords(SessionManager.HINDI, 0)), sorted(tiles(next(PlayWorld.class))));
    }

    @Test
    public void completedCategoryShowsCompletionText() {
        // Level 2 is past the last Nepali song, so the game shows the completion text naming the
        // category and hides the tile table.
        session.updatePlayingLevel(2);
        PlayWorld game = start();
        TextView completed = (TextView) game.findViewById(R.id.completed_text);
        assertEquals(View.VISIBLE, game.findViewById(R.id.level_complete_layout).getVisibility());
        assertTrue(completed.getText().toString().contains("Nepali"));
        assertEquals(View.INVISIBLE, game.findViewById(R.id.table_layout).getVisibility());
    }

    @Test
    public void bonusScreenShowsCardsAndEarning() {
        // Together with the starting 30 this makes exactly 5000 bronze, which carries into 1 gold.
        // The screen lists seven cards, the first worth $0.5, and an earning of $0.1000.
        session.updateScoreBoard(5000 - 30);
        start().findViewById(R.id.bonus).performClick();
        BonusActivity bonus = next(BonusActivity.class);
        RecyclerView cards = (RecyclerView) bonus.findViewById(R.id.bonus_recycler);
        assertEquals(7, cards.getAdapter().getItemCount());
        assertEquals("$0.5", ((TextView) cards.getChildAt(0).findViewById(R.id.bonus_amount_tv)).getText().toString());
        assertTrue(((TextView) bonus.findViewById(R.id.earning_tv)).getText().toString().contains("$0.1000"));
    }
}
