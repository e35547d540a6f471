/*
 * Plays a "ready go" animation of one texture region, timed by the delta passed on each render
 * call: it grows the image, holds it, then lifts and fades it. The caller sets the region, calls
 * DrawReadyGoTextureRegion once per frame inside the batch, and polls GetHasComplete. Time still
 * advances while the region is null.
 */
package link.nubblebubbles.dialogs;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * 开始游戏
 *
 */
public class ReadyGoDialog {
    private TextureRegion readyGoTextureRegion;
    private boolean hasComplete;
    /**
     * Milliseconds since the animation started; each animation frame spans 40 ms.
     */
    private float usedTime;
    /**
     * The fade is applied before it is recomputed, so each draw uses the value from the previous
     * call.
     */
    private float readyAlpha;
    /**
     * Its length of 10 sets every phase: grow for 10 frames, hold for 5, then lift and fade for
     * 15.
     */
    private final float[] showRate = {0.5f, 0.58f, 0.66f, 0.74f, 0.82f, 0.9f, 0.98f, 1.06f, 1.09f, 1.04f};


    public ReadyGoDialog() {
        InitParameter();
    }

    public void DrawReadyGoTextureRegion(SpriteBatch spriteBatch, float deltaTime) {
        DrawingReadyGoTextureRegion(spriteBatch, deltaTime);
    }



    public void DrawingReadyGoTextureRegion(SpriteBatch spriteBatch, float deltaTime) {
        usedTime += 1000 * deltaTime;
        int frame = (int) (usedTime / 40L);
        // go 由 小到大
        if (showRate != null && frame >= 0 && frame < showRate.length) {
            if(readyGoTextureRegion != null) {
                // Scaled about a fixed center of (240, 424): a 200-wide region at frame 0 draws
                // 100 wide from x 190.
                float width = readyGoTextureRegion.getRegionWidth() * showRate[frame];
                float height = readyGoTextureRegion.getRegionHeight() * showRate[frame];
                float drawX = 240 - width / 2f;
                float drawY = 424f - height / 2f;
                spriteBatch.draw(readyGoTextureRegion, drawX, drawY, width, height);
            }
        }
        // go 由 恒定 前一半
        if (showRate != null && frame - showRate.length >= 0 && frame - showRate.length < 0.5f * showRate.length){
            if (readyGoTextureRegion != null) {
            spriteBatch.draw(readyGoTextureRegion, 240 - readyGoTextureRegion.getRegionWidth() / 2, 424f - readyGoTextureRegion.getRegionHeight() / 2,
                        readyGoTextureRegion.getRegionWidth(), readyGoTextureRegion.getRegionHeight());
            }
        }

        // 上移并渐隐
        if (showRate != null && frame - showRate.length >= 0.5f * showRate.length && frame - showRate.length < 2f * showRate.length){
            if (readyGoTextureRegion != null) {
                spriteBatch.setColor(1f, 1f, 1f, readyAlpha);
                // rate runs from 0 at frame 15 to 14/15 at frame 29, which lifts the image by up
                // to 28 units.
                float rate = (frame - 1.5f * showRate.length) / (1.5f * showRate.length);
                spriteBatch.draw(readyGoTextureRegion, 240 - readyGoTextureRegion.getRegionWidth() / 2, 74f + ( 350f + 30f * rate)- readyGoTextureRegion.getRegionHeight() / 2,
                        readyGoTextureRegion.getRegionWidth(), readyGoTextureRegion.getRegionHeight());
                spriteBatch.setColor(1f, 1f, 1f, 1f);
            }
            readyAlpha = 1f - (frame - 1.5f * showRate.length) / (1.5f * showRate.length);
            if (readyAlpha <= 0) {
                readyAlpha = 0;
            }
            if (readyAlpha >= 1f) {
                readyAlpha = 1f;
            }
        }


        // 绘制ready go完毕
        if (showRate != null && frame >= 3.0f * showRate.length) {
            // Frame 30 is reached at 1200 ms. usedTime resets here, so another call restarts at
            // frame 0, while hasComplete stays true until InitParameter.
            hasComplete = true;
            readyAlpha = 1f;
            usedTime = 0;
        }
    }

    public boolean GetHasComplete() {
        return hasComplete;
    }

    public void InitParameter() {
        readyAlpha = 1f;
        hasComplete = false;
        usedTime = 0;
    }

    public void SetReadyGoTextureRegion(TextureRegion textureRegion) {
        readyGoTextureRegion = textureRegion;
    }


}
