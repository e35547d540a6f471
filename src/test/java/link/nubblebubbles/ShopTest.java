/*
 * Robolectric tests of the shop opened from a puzzle: spending stored bubble stock, and the banner
 * ad shown when stock is zero, whose closing adds three to the stock.
 */
package link.nubblebubbles;

import static org.junit.Assert.assertEquals;

import android.view.View;

import link.nubblebubbles.shared.SharedPreferenceObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private static Puzzle open(int stock) throws Exception {
        // Stock is stored as a string and is seeded before the puzzle opens.
        SceneSelectTest.seed("shootbubble_shop", "shootbubble_bubbleCount", String.valueOf(stock));
        Puzzle p = Puzzle.open(2);
        p.tapUntil(59, 50, p.statusIs(17));
        return p;
    }

    private static String stock() {
        return SceneSelectTest.prefs("shootbubble_shop").getString("shootbubble_bubbleCount", null);
    }

    @Test
    public void useWithStockTurnsTheLoadedBubbleIntoFireAndSavesOneLess() throws Exception {
        Puzzle p = open(2);
        p.tapUntil(215, 229, () -> p.loaded().color == 13);
        assertEquals("1", stock());
        p.until(p.statusIs(0));
    }

    @Test
    public void withoutStockTheBannerShowsUntilBackOrCancelAndAClosedAdAddsThree() throws Exception {
        Puzzle p = open(0);
        View ad = p.device.activity.adView;
        assertEquals(View.VISIBLE, ad.getVisibility());
        p.device.back();
        assertEquals(View.GONE, ad.getVisibility());
        p.until(p.statusIs(0));
        p.tapUntil(59, 50, p.statusIs(17));
        assertEquals(View.VISIBLE, ad.getVisibility());
        // The ad stub opens and closes at once on a click, so this one call triggers the reward.
        ad.performClick();
        assertEquals(3, SharedPreferenceObject.bubbleCount);
        assertEquals("3", stock());
        p.tapUntil(395, 668, () -> ad.getVisibility() == View.GONE);
        p.until(p.statusIs(0));
    }
}
