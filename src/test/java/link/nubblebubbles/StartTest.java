package link.nubblebubbles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import link.nubblebubbles.screens.LoadingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchLaysOutGameAndHiddenBannerAndShowsLoadingScreen() throws Exception {
        Device device = Device.launch();
        assertTrue(device.activity.getApplication() instanceof TotalApp);
        assertSame(device.activity.adView.getParent(), device.graphics.getView().getParent());
        assertEquals(View.GONE, device.activity.adView.getVisibility());
        assertTrue(device.screen() instanceof LoadingScreen);
        assertSame(ShootBubbleGame.loadingScreen, device.screen());
    }
}
