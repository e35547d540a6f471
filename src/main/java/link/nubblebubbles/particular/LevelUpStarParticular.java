/*
 * Plays a level-up badge animation centred on the fixed point (240, 574). The first call plays the
 * level-up sound, and each later call advances a millisecond clock read in 40 ms steps. Steps 0–9
 * scale the region up through showRate, steps 10–14 hold it at full size, steps 15–31 fade it and
 * raise it, and step 32 marks it complete. Callers poll GetHasComplete and call Init before a
 * replay.
 */
package link.nubblebubbles.particular;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import link.nubblebubbles.ShootBubbleGame;
import link.nubblebubbles.sound.ShootBubbleSound;
import link.nubblebubbles.sound.SoundNameString;

public class LevelUpStarParticular extends SingleParticular {

    /**
     * Per-step scale factors for the pop-in. The scale rises past full size to 1.09, then settles
     * at 1.04 before the hold phase draws it at 1.0.
     */
    private final float[] showRate = {0.5F, 0.58F, 0.66F, 0.74F, 0.82F, 0.9F, 0.98F, 1.06F, 1.09F, 1.04F};
    private boolean hasComplete = false;
    private long usedTime = 0;
    private boolean firstShow = true;
    private float levelUpAlpha = 1;

    public LevelUpStarParticular() {
    }

    public void DrawLevelUpStarParticular(SpriteBatch spriteBatch, float deltaTime, TextureRegion inSetRegion) {
        if (firstShow) {
            firstShow = false;
            PlayLevelUp();
        } else {
            usedTime += 1000 * deltaTime;
            // For example, a usedTime of 620 gives step 15, the first fade step.
            int stepIndex = (int) (usedTime / 40);
            if (stepIndex >= 0 && stepIndex < showRate.length && inSetRegion != null) {
                width = inSetRegion.getRegionWidth() * showRate[stepIndex];
                height = inSetRegion.getRegionHeight() * showRate[stepIndex];
                // Overwrites the inherited x, y, width and height so the scaled region stays
                // centred.
                x = 240.0f - width / 2;
                y = 574.0f - height / 2;
                spriteBatch.draw(inSetRegion, x, y, width, height);
            }
            if (stepIndex - showRate.length >= 0 && stepIndex - showRate.length < showRate.length * 0.5f && inSetRegion != null) {
                spriteBatch.draw(inSetRegion, 240 - inSetRegion.getRegionWidth() / 2, 574.0f - inSetRegion.getRegionHeight() / 2, inSetRegion.getRegionWidth(), inSetRegion.getRegionHeight());
            }
            if (stepIndex - showRate.length >= showRate.length * 0.5f && stepIndex - showRate.length < 2.2f * showRate.length) {

                if (inSetRegion != null) {
                    spriteBatch.setColor(1.0f, 1.0f, 1.0f, levelUpAlpha);
                    // Runs from 0 at step 15 to 1 at step 32, lifting the badge centre from 574 up
                    // to 604.
                    float riseProgress = (stepIndex - 1.5f * showRate.length) / (1.7f * showRate.length);
                    spriteBatch.draw(inSetRegion, 240 - inSetRegion.getRegionWidth() / 2, 74.0f + (500.0f + 30.0f * riseProgress) - inSetRegion.getRegionHeight() / 2, inSetRegion.getRegionWidth(), inSetRegion.getRegionHeight());
                    spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                }

                // A fixed 1/34 is taken each call, so the fade speed follows the frame rate rather
                // than usedTime.
                levelUpAlpha -= 1.0f / (3.4f * showRate.length);
                if (levelUpAlpha <= 0) {
                    levelUpAlpha = 0;
                }
                if (levelUpAlpha >= 1) {
                    levelUpAlpha = 1;
                }
            }

            // Step 32 is reached at 1280 ms. Resetting firstShow makes the next call replay the
            // sound, while usedTime is cleared only by Init.
            if (stepIndex >= 3.2f * showRate.length) {
                hasComplete = true;
                levelUpAlpha = 1;
                firstShow = true;
            }
        }
    }

    public boolean GetHasComplete() {
        return hasComplete;
    }

    @Override
    public void Init() {
        hasComplete = false;
        usedTime = 0;
        levelUpAlpha = 1;
        firstShow = true;
    }


    public void PlayLevelUp() {
        if (ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null && ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.level_up)) {
            ShootBubbleSound.PlaySoundAtOnce(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.level_up, Sound.class));
        }
    }

    public void SetHasComplete(boolean inHasComplete) {
        hasComplete = inHasComplete;
    }
}
