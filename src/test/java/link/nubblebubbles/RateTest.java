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
        Puzzle.restoreLevels();
    }

    /** Wins the pass and waits for the rate request. */
    private static Puzzle ask(int pass) throws Exception {
        Puzzle p = Puzzle.win(pass);
        p.until(p.statusIs(16));
        return p;
    }

    private static boolean saved(String file, String key) {
        return Puzzle.prefs(file).getBoolean(key, false);
    }

    @Test
    public void laterAfterPass10IsRecordedAndTheVictoryMenuThenLeadsToPassSelect() throws Exception {
        Puzzle p = ask(10);
        p.device.tap(240, 440);
        assertEquals(7, p.status());
        assertTrue(SharedPreferenceObject.firstLaterClicked);
        assertTrue(saved("shootbubble_later_clicked_first", "later_clicked_first"));
        p.tapUntil(120, 219, Puzzle.screenIs(p.device, PassSelectScreen.class));
    }

    @Test
    public void backAfterPass40CountsAsLaterAndTheVictoryReplayThenRestarts() throws Exception {
        Puzzle p = ask(40);
        p.device.back();
        assertEquals(7, p.status());
        assertTrue(saved("shootbubble_later_clicked_second", "later_clicked_second"));
        p.tapUntil(360, 219, () -> p.status() != 7);
        assertEquals(40, p.field("passIndex"));
        assertEquals(2, p.bubbles());
    }

    @Test
    public void rateAfterPass10IsRecordedAndOpensTheStorePage() throws Exception {
        Puzzle p = ask(10);
        p.device.tap(240, 520);
        assertEquals(7, p.status());
        assertTrue(SharedPreferenceObject.isRateClicked);
        assertTrue(saved("shootbubble_rate_clicked", "rate_clicked"));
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
            assertTrue(Puzzle.prefs(flag[0]).contains(flag[1]));
            assertFalse(Puzzle.prefs("shootbubble_name").contains(flag[1]));
        }
    }
}
