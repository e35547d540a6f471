/*
 * Tests the rate request that follows a win on passes 10 and 40. Each answer (later, BACK or rate)
 * must set its static flag in SharedPreferenceObject and its boolean in its own preference file.
 * The victory dialog must then be back at status 7, with its menu and replay working. The last
 * test checks that launch writes the three flags' defaults to their own files only.
 */
package link.nubblebubbles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import link.nubblebubbles.screens.ModelSelectScreen;
import link.nubblebubbles.screens.PassSelectScreen;
import link.nubblebubbles.shared.SharedPreferenceObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateTest {
    @After
    public void restoreLevels() {
        // win() replaces the pass's level row, so the real table is put back after every test.
        Puzzle.restoreLevels();
    }

    /**
     * Wins the pass, answers its rate request with a tap at (240, y) or, for y 0, BACK, and checks
     * that the answer is saved and the victory dialog is back.
     */
    private static Puzzle answer(int pass, float y, String file, String key) throws Exception {
        Puzzle p = Puzzle.win(pass);
        // The request follows the victory; the answer is given only once status 16 is reached.
        p.until(p.statusIs(16));
        if (y > 0) {
            p.device.tap(240, y);
        } else {
            p.device.back();
        }
        assertEquals(7, p.status());
        assertTrue(SceneSelectTest.prefs(file).getBoolean(key, false));
        return p;
    }

    @Test
    public void laterAfterPass10IsRecordedAndTheVictoryMenuThenLeadsToPassSelect() throws Exception {
        Puzzle p = answer(10, 440, "shootbubble_later_clicked_first", "later_clicked_first");
        assertTrue(SharedPreferenceObject.firstLaterClicked);
        p.tapUntil(120, 219, p.screenIs(PassSelectScreen.class));
    }

    @Test
    public void backAfterPass40CountsAsLaterAndTheVictoryReplayThenRestarts() throws Exception {
        Puzzle p = answer(40, 0, "shootbubble_later_clicked_second", "later_clicked_second");
        assertTrue(SharedPreferenceObject.secondLaterClicked);
        p.tapUntil(360, 219, () -> p.status() != 7);
        // Replay restarts pass 40 on the same one-row layout, so both code-0 bubbles are back.
        assertEquals(40, p.field("passIndex"));
        assertEquals(2, p.bubbles());
    }

    @Test
    public void rateAfterPass10IsRecordedAndOpensTheStorePage() throws Exception {
        Puzzle p = answer(10, 520, "shootbubble_rate_clicked", "rate_clicked");
        assertTrue(SharedPreferenceObject.isRateClicked);
        // Rate must also leave for the store, through a view intent for the game's store page.
        Intent intent = shadowOf(p.device.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=link.nubblebubbles", intent.getDataString());
    }

    @Test
    public void flagDefaultsAreWrittenToTheirOwnFiles() throws Exception {
        assertTrue(Device.launch().runUntilScreen(ModelSelectScreen.class, Puzzle.WAIT));
        String[][] flags = {{"shootbubble_later_clicked_first", "later_clicked_first"},
                {"shootbubble_later_clicked_second", "later_clicked_second"}, {"shootbubble_rate_clicked", "rate_clicked"}};
        for (String[] flag : flags) {
            // Each flag must sit in its own file after launch and never in "shootbubble_name".
            assertTrue(SceneSelectTest.prefs(flag[0]).contains(flag[1]));
            assertFalse(SceneSelectTest.prefs("shootbubble_name").contains(flag[1]));
        }
    }
}
