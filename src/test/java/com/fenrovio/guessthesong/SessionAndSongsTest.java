/*
 * Tests SessionManager's coin carry-over and its per-category progress, and SongItem's lookups and
 * deletes by category. Each test runs against fresh storage under Robolectric.
 */
package com.fenrovio.guessthesong;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenrovio.guessthesong.model.SongItem;
import com.fenrovio.guessthesong.utility.SessionManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionAndSongsTest {

    @Test
    public void coinsCarryIntoSilverAndGold() {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // 30 starting bronze + 9960 = 9990 = 1 gold (5000) + 49 silver (4900) + 90 bronze. So 100
        // bronze make a silver and 50 silver make a gold, stored as gold, silver, bronze.
        session.updateScoreBoard(9960);
        assertArrayEquals(new int[]{1, 49, 90}, session.getScoreCard());
        // 90 + 20 = 110 bronze carries 1 silver, making 50 silver, which carries 1 gold: {2, 0,
        // 10}. The total is 2 × 5000 + 10 = 10010.
        session.updateScoreBoard(20);
        assertArrayEquals(new int[]{2, 0, 10}, session.getScoreCard());
        assertEquals(10010, session.getTotalCoins());
    }

    @Test
    public void eachCategoryKeepsItsOwnProgress() {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // These changes apply to Nepali, the default category. showHint alone charges nothing,
        // because Nepali later reads back 30 + 10 = 40.
        session.updateScoreBoard(10);
        session.updatePlayingLevel(3);
        session.showHint();
        // Switching category shows English's own fresh state: 30 bronze, level 0, no hint.
        session.setSelectedCategory(SessionManager.ENGLISH);
        assertArrayEquals(new int[]{0, 0, 30}, session.getScoreCard());
        assertEquals(0, session.getPlayingLevel());
        assertFalse(session.wasHintShown());
        assertEquals("English", session.getSelectedCategoryName());
        session.setSelectedCategory(SessionManager.NEPALI);
        assertArrayEquals(new int[]{0, 0, 40}, session.getScoreCard());
        assertEquals(3, session.getPlayingLevel());
        assertTrue(session.wasHintShown());
    }

    @Test
    public void songsAreFoundAndDeletedByCategory() {
        // A fresh database has no rows. Rows are then saved for categories 0, 1 and 0, so Nepali
        // gets two and Hindi one.
        assertFalse(SongItem.isDataPresent());
        for (int category : new int[]{0, 1, 0}) {
            new SongItem(category, "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "song " + category).save();
        }
        List<SongItem> nepali = SongItem.getSongs(SessionManager.NEPALI);
        assertEquals(2, nepali.size());
        assertEquals("song 0", nepali.get(1).getSong());
        // The tenth hint argument comes back through getHintTen.
        assertEquals("j", nepali.get(1).getHintTen());
        // Deleting Nepali leaves the Hindi row, so data is still reported present.
        SongItem.deleteSong(SessionManager.NEPALI);
        assertTrue(SongItem.getSongs(SessionManager.NEPALI).isEmpty());
        assertEquals(1, SongItem.getSongs(SessionManager.HINDI).size());
        assertTrue(SongItem.isDataPresent());
    }
}
