/*
 * Plays a one-shot ice-shatter effect centred on the inherited x and y: an expanding ring, two
 * layers of falling ice fragments and a set of drifting, spinning stars. The first call to
 * DrawIceParticular randomises every pooled particle around the current x and y and plays the
 * explosion sound, and it draws nothing. Each later call adds the frame time to a shared
 * millisecond clock, which picks which layers draw and drives their positions and fades. The int
 * isDraw flag decides whether fade and scale values advance on a call. Callers poll
 * GetHasComplete, and Init resets the clock, the alphas and the particles before a replay.
 */
package link.nubblebubbles.particular;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import link.nubblebubbles.ShootBubbleGame;
import link.nubblebubbles.sound.ShootBubbleSound;
import link.nubblebubbles.sound.SoundNameString;

//冰冻特效
public class IceParticular extends SingleParticular {
    /**
     * Five pooled particles per layer, created once and reused. Init re-initialises them, and the
     * Init* methods overwrite their position, speed, fade threshold and angle on every play.
     */
    private SingleParticular[] smallIceParticular;
    private SingleParticular[] largeIceParticular;
    private SingleParticular[] starsParticular;

    /**
     * While true, the next draw call initialises the particles and plays the sound instead of
     * advancing the clock.
     */
    private boolean firstShow = true;
    /**
     * Milliseconds since the initialising call, summed from deltaTime. Every phase window and fade
     * formula reads it.
     */
    private long usedTime;

    private boolean hasComplete = false;

    /**
     * Fade factors for each layer. They are recomputed from the clock only on calls where isDraw
     * is 0, so other calls redraw with frozen values.
     */
    private float circleAlpha = 1;
    private float smallIceAlpha = 1;
    private float largeIceAlpha = 1;
    private float starsAlpha = 1;

    /**
     * Scratch values shared by the Init* and Draw* methods. Each use overwrites them first, so
     * they carry nothing between calls.
     */
    private float tempPositionX;
    private float tempPositionY;
    private float tempSpeedX;
    private float tempSpeedY;
    private float gravity;
    private float minAlpha;
    private float angle;
    private float tempWidth;
    private float tempHeight;
    private float timeSeconds;

    /**
     * Added to the ring's base scale of 0.5. It grows by 0.016 per update call, so its growth
     * follows frame count rather than elapsed time.
     */
    private float circleExtraScale = 0.1f;

    public IceParticular() {
       smallIceParticular = new SingleParticular[5];
        for (int i = 0; i < 5; i++) {
           smallIceParticular[i] = new SingleParticular();
        }

       largeIceParticular = new SingleParticular[5];
        for (int i = 0; i < 5; i++) {
           largeIceParticular[i] = new SingleParticular();
        }

       starsParticular = new SingleParticular[5];
        for (int i = 0; i < 5; i++) {
           starsParticular[i] = new SingleParticular();
        }

        usedTime = 0;
    }

    //绘制外环
    public void DrawCircle(long circleUsedTime, SpriteBatch spriteBatch, int isDraw, TextureRegion[] outregion) {
        // The ring is region 0 drawn four times, shifted 5 px up, left, right and down around (x,
        // y), to thicken it. Nothing happens when region 0 is missing.
        if (outregion == null || outregion.length < 1 || outregion[0] == null) {
            return;
        }
        tempWidth = outregion[0].getRegionWidth() * (0.5f + circleExtraScale);
        tempHeight = outregion[0].getRegionHeight() * (0.5f + circleExtraScale);
        // The alpha and scale used here come from the previous update, because both are advanced
        // only after drawing.
        spriteBatch.setColor(1.0f, 1.0f, 1.0f, 0.9f * circleAlpha);
        spriteBatch.draw(outregion[0], x - tempWidth / 2, y + 5 - tempHeight / 2, tempWidth, tempHeight);
        spriteBatch.draw(outregion[0], x - tempWidth / 2 - 5, y - tempHeight / 2, tempWidth, tempHeight);
        spriteBatch.draw(outregion[0], x + 5 - tempWidth / 2, y - tempHeight / 2, tempWidth, tempHeight);
        spriteBatch.draw(outregion[0], x - tempWidth / 2, y - 5 - tempHeight / 2, tempWidth, tempHeight);
        // Restores opaque white so later batch draws are not tinted by the ring's alpha.
        spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);

        if (isDraw == 0) {
            circleExtraScale += 0.016f;
            // This is a linear fade over 500 ms: a circleUsedTime of 250 gives an alpha of 0.5,
            // and the alpha reaches 0 at 500, where DrawIceParticular stops calling this.
            circleAlpha = 1.0f - circleUsedTime / 500.0f;
            if (circleAlpha < 0) {
                circleAlpha = 0;
            }
        }
    }

    public void DrawIceParticular(SpriteBatch spriteBatch, float deltaTime, int isDraw, TextureRegion[] inSetRegion) {
        // The initialising call neither draws nor advances the clock, so the effect visibly starts
        // one frame later.
        if (firstShow) {
            InitParticular();
            PlayIceExplosion();
        } else {
            // Compound assignment narrows the sum back to long, dropping the fractional
            // millisecond each frame. For example, a deltaTime of 0.0166 adds 16 ms, not 16.6.
            usedTime += 1000 * deltaTime;
            // The phase windows overlap: the ring runs from 0 to 500 ms, the ice layers from 150
            // to 1750 ms and the stars from 200 to 1750 ms.
            if (usedTime >= 0 && usedTime < 500) {
                DrawCircle(usedTime, spriteBatch, isDraw, inSetRegion);
            }
            if (usedTime >= 150f && usedTime <= 1750) {
                DrawSmallIce(usedTime, spriteBatch, isDraw, inSetRegion);
            }
            if (usedTime >= 150f && usedTime <= 1750) {
                DrawLargeIce(usedTime, spriteBatch, isDraw, inSetRegion);
            }
            if (usedTime >= 200f && usedTime <= 1750) {
                DrawStars(usedTime, spriteBatch, isDraw, inSetRegion);
            }
            // Setting firstShow here leaves usedTime and the alphas unchanged. Only Init resets
            // them.
            if (usedTime > 1750) {
                hasComplete = true;
                firstShow = true;
            }
        }
    }

    public void DrawLargeIce(long icedUsedTime, SpriteBatch spriteBatch, int isDraw, TextureRegion[] inSetRegion) {
        // Clamps the fade into [0, 1] before it tints the batch.
        if (largeIceAlpha < 0) {
            largeIceAlpha = 0;
        }
        if (largeIceAlpha >= 1) {
            largeIceAlpha = 1;
        }
        spriteBatch.setColor(1.0f, 1.0f, 1.0f, largeIceAlpha);
        for (int i = 0; i < 5; i++) {
            // The large fragments use region index 2, so the guard needs at least three entries.
            if (inSetRegion != null && inSetRegion.length >= 3 && inSetRegion[2] != null && largeIceParticular != null && i < largeIceParticular.length && largeIceParticular[i] != null) {
                // The x motion counts from 250 ms while the y motion counts from 150 ms, so at 150
                // ms a fragment sits 0.1 × speedX behind its stored start x.
                tempPositionX = largeIceParticular[i].GetPositionX() + largeIceParticular[i].GetSpeedX() * (icedUsedTime - 250) / 1000.0f;
                timeSeconds = (icedUsedTime - 150f) / 1000.0f;
                // This is a projectile arc. For example, with a speedY of 75, a gravity of 150 and
                // icedUsedTime 650, seconds = 0.5 and the rise of 37.5 cancels the drop of 37.5,
                // putting the fragment back at its start height.
                tempPositionY = largeIceParticular[i].GetPositionY() + largeIceParticular[i].GetSpeedY() * timeSeconds - largeIceParticular[i].GetGravity() * timeSeconds * timeSeconds;
                tempWidth = inSetRegion[2].getRegionWidth();
                tempHeight = inSetRegion[2].getRegionHeight();

                // Each fragment has its own minAlpha threshold, so fragments vanish one at a time
                // as the shared fade falls instead of all at once.
                if (largeIceAlpha <= largeIceParticular[i].GetMinAlpha()) {
                    spriteBatch.setColor(1.0f, 1.0f, 1.0f, 0.0f);
                } else {
                    spriteBatch.setColor(1.0f, 1.0f, 1.0f, largeIceAlpha);
                }

                // The origin is set to half the size so the rotation, in degrees, turns around the
                // sprite centre. The position is the unrotated bottom-left corner.
                spriteBatch.draw(inSetRegion[2], tempPositionX, tempPositionY, tempWidth / 2, tempHeight / 2, tempWidth, tempHeight, 1, 1, largeIceParticular[i].GetAngle());
            }
        }
        spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        if (isDraw == 0) {
            // This fades over 1600 ms from 150 ms: at 950 ms the alpha is 0.5, and it reaches 0 at
            // 1750 ms.
            largeIceAlpha = 1.0f - (icedUsedTime - 150f) / 1600f;
            if (largeIceAlpha <= 0.0f) {
                largeIceAlpha = 0.0f;
            }
        }
    }

    public void DrawSmallIce(long icedUsedTime, SpriteBatch spriteBatch, int isDraw, TextureRegion[] inSetRegion) {
        if (smallIceAlpha < 0) {
            smallIceAlpha = 0;
        }
        if (smallIceAlpha >= 1) {
            smallIceAlpha = 1;
        }
        spriteBatch.setColor(1.0f, 1.0f, 1.0f, smallIceAlpha);
        for (int i = 0; i < 5; i++) {
            // This mirrors DrawLargeIce but uses region index 3, so the guard needs more than
            // three entries.
            if (inSetRegion != null && inSetRegion.length > 3 && inSetRegion[3] != null && smallIceParticular != null && i < smallIceParticular.length && smallIceParticular[i] != null) {
                tempPositionX = smallIceParticular[i].GetPositionX() + smallIceParticular[i].GetSpeedX() * (icedUsedTime - 250) / 1000.0f;
                timeSeconds = (icedUsedTime - 150f) / 1000.0f;
                tempPositionY = smallIceParticular[i].GetPositionY() + smallIceParticular[i].GetSpeedY() * timeSeconds - smallIceParticular[i].GetGravity() * timeSeconds * timeSeconds;
                tempWidth = inSetRegion[3].getRegionWidth();
                tempHeight = inSetRegion[3].getRegionHeight();

                if (smallIceAlpha <= smallIceParticular[i].GetMinAlpha()) {
                    spriteBatch.setColor(1.0f, 1.0f, 1.0f, 0.0f);
                } else {
                    spriteBatch.setColor(1.0f, 1.0f, 1.0f, smallIceAlpha);
                }
                spriteBatch.draw(inSetRegion[3], tempPositionX, tempPositionY, tempWidth / 2, tempHeight / 2, tempWidth, tempHeight, 1, 1, smallIceParticular[i].GetAngle());
            }
        }
        spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        if (isDraw == 0) {
            smallIceAlpha = 1.0f - (icedUsedTime - 150f) / 1600f;
            if (smallIceAlpha <= 0.0f) {
                smallIceAlpha = 0.0f;
            }
        }

    }

    public void DrawStars(long starsUsedTime, SpriteBatch spriteBatch, int isDraw, TextureRegion[] inSetRegion) {
        spriteBatch.setColor(1.0f, 1.0f, 1.0f, starsAlpha);
        // Computed once for all stars. It counts from 200 ms, when the star phase opens.
        timeSeconds = (starsUsedTime - 200f) / 1000.0f;

        for (int i = 0; i < 5; i++) {
            if (inSetRegion != null && inSetRegion.length >= 2 && inSetRegion[1] != null && starsParticular != null && i < starsParticular.length && starsParticular[i] != null) {
                // The stars drift in a straight line with no gravity term.
                tempPositionX = starsParticular[i].GetPositionX() + timeSeconds * starsParticular[i].GetSpeedX();
                tempPositionY = starsParticular[i].GetPositionY() + timeSeconds * starsParticular[i].GetSpeedY();

                tempWidth = inSetRegion[1].getRegionWidth();
                tempHeight = inSetRegion[1].getRegionHeight();
                if (starsAlpha <= starsParticular[i].GetMinAlpha()) {
                    spriteBatch.setColor(1.0f, 1.0f, 1.0f, 0.0f);
                } else {
                    spriteBatch.setColor(1.0f, 1.0f, 1.0f, starsAlpha);
                }
                // Size scales by 1.1 × starsAlpha, so the stars shrink as they fade. At an alpha
                // of 0.5 they are drawn at 0.55 of the region size.
                spriteBatch.draw(inSetRegion[1], tempPositionX, tempPositionY, tempWidth / 2, tempHeight / 2, 1.1f * starsAlpha * tempWidth, 1.1f * starsAlpha * tempHeight, 1, 1, starsParticular[i].GetAngle());
                // Each star spins one degree per call whatever isDraw is, so the spin rate follows
                // the frame rate.
                starsParticular[i].SetAngle(starsParticular[i].GetAngle() + 1.0f);
            }
        }
        spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        if (isDraw == 0) {
            // This fades over 1550 ms from 200 ms: at 975 ms the alpha is 0.5, and it reaches 0 at
            // 1750 ms.
            starsAlpha = 1f - (starsUsedTime - 200f) / 1550f;
            if (starsAlpha <= 0.0f) {
                starsAlpha = 0.0f;
            }
        }
    }

    public boolean GetHasComplete() {
        return hasComplete;
    }


    @Override
    public void Init() {
        firstShow = true;

        hasComplete = false;

        circleAlpha = 1;
        smallIceAlpha = 1;
        largeIceAlpha = 1;
        starsAlpha = 1;

        circleExtraScale = 0.1f;
        usedTime = 0;

        for (int i = 0; i < 5; i++) {
            if (smallIceParticular != null && i < smallIceParticular.length && smallIceParticular[i] != null) {
               smallIceParticular[i].Init();
            } else {
                if (smallIceParticular != null) {
                   smallIceParticular[i] = new SingleParticular();
                }
            }
        }
        for (int i = 0; i < 5; i++) {
            if (largeIceParticular != null && i < largeIceParticular.length && largeIceParticular[i] != null) {
               largeIceParticular[i].Init();
            } else {
                if (largeIceParticular != null) {
                   largeIceParticular[i] = new SingleParticular();
                }
            }
        }
        for (int i = 0; i < 5; i++) {
            if (starsParticular != null && i < starsParticular.length && starsParticular[i] != null) {
               starsParticular[i].Init();
            } else {
                if (starsParticular != null) {
                   starsParticular[i] = new SingleParticular();
                }
            }
        }

    }

    public void InitLargeParticular() {
        // This yields 2 or 3, because the cast of a value in [0, 2) gives 0 or 1.
        int upwardCount = (int) (Math.random() * 2) + 2;

        for (int i = 0; i < 5; i++) {
            if (i < upwardCount) {
                // Upward fragments start with an x offset in [-31.5, 13.5) and up to 22.5 above y.
                // They get speedY 70–80 and gravity 120–190.
                tempPositionX = x + ((float) Math.random() - 0.7f) * 2 * 22.5f;
                tempPositionY = y + (float) Math.random() * 22.5f;
                // The cosine of [0, 10) radians covers the full cosine range, so speedX lies in
                // [-50, 50].
                tempSpeedX = 50 * (float) Math.cos(Math.random() * 10);
                tempSpeedY = 70 + 10 * (float) Math.random();
                gravity = 120 + 70 * (float) Math.random();
                minAlpha = 0.4f * ((float) Math.random());
                // Radians converted to degrees, so the angle is 360 × a random value in [0, 1).
                angle = ((float) Math.PI * 2 * (float) Math.random()) * 180 / ((float) Math.PI);
            } else {
                // The remaining fragments start within ±22.5 in x and up to 22.5 below y. They get
                // a speedY of -20 to -10 and gravity 100–170, so they fall.
                tempPositionX = x + ((float) Math.random() - 0.5f) * 2 * 22.5f;
                tempPositionY = y - (float) Math.random() * 22.5f;
                tempSpeedX = 50 * (float) Math.cos(Math.random() * 10);
                tempSpeedY = -20 + 10 * (float) Math.random();
                gravity = 100 + 70 * (float) Math.random();
                minAlpha = 0.4f * ((float) Math.random());
                angle = ((float) Math.PI * 2 * (float) Math.random()) * 180 / ((float) Math.PI);
            }

            if (largeIceParticular != null && i < largeIceParticular.length && largeIceParticular[i] != null) {
               largeIceParticular[i].SetPositionXY(tempPositionX, tempPositionY);
               largeIceParticular[i].SetSpeedXY(tempSpeedX, tempSpeedY);
               largeIceParticular[i].SetGravity(gravity);
               largeIceParticular[i].SetMinAlpha(minAlpha);
               largeIceParticular[i].SetAngle(angle);
            }
        }


    }

    public void InitParticular() {
        // Cleared first so the next draw call advances the clock instead of re-initialising.
        firstShow = false;
        InitSamllParticular();
        InitLargeParticular();
        InitStars();
    }

    public void InitSamllParticular() {
        // Uses the same distributions as InitLargeParticular, applied to the small-fragment pool.
        int upwardCount = (int) (Math.random() * 2) + 2;

        for (int i = 0; i < 5; i++) {
            if (i < upwardCount) {
                tempPositionX = x + ((float) Math.random() - 0.7f) * 2 * 22.5f;
                tempPositionY = y + (float) Math.random() * 22.5f;
                tempSpeedX = 50 * (float) Math.cos(Math.random() * 10);
                tempSpeedY = 70 + 10 * (float) Math.random();
                gravity = 120 + 70 * (float) Math.random();
                minAlpha = 0.4f * ((float) Math.random());
                angle = ((float) Math.PI * 2 * (float) Math.random()) * 180 / ((float) Math.PI);
            } else {
                tempPositionX = x + ((float) Math.random() - 0.5f) * 2 * 22.5f;
                tempPositionY = y - (float) Math.random() * 22.5f;
                tempSpeedX = 50 * (float) Math.cos(Math.random() * 10);
                tempSpeedY = -20 + 10 * (float) Math.random();
                gravity = 100 + 70 * (float) Math.random();
                minAlpha = 0.4f * ((float) Math.random());
                angle = ((float) Math.PI * 2 * (float) Math.random()) * 180 / ((float) Math.PI);
            }

            if (smallIceParticular != null && i < smallIceParticular.length && smallIceParticular[i] != null) {
               smallIceParticular[i].SetPositionXY(tempPositionX, tempPositionY);
               smallIceParticular[i].SetSpeedXY(tempSpeedX, tempSpeedY);
               smallIceParticular[i].SetGravity(gravity);
               smallIceParticular[i].SetMinAlpha(minAlpha);
               smallIceParticular[i].SetAngle(angle);
            }
        }

    }

    public void InitStars() {

        for (int i = 0; i < 5; i++) {
            // Stars start within ±33.75 in x and up to 11.25 above y.
            tempPositionX = x + 3 * ((float) Math.random() - 0.5f) * 22.5f;
            tempPositionY = y + (float) Math.random() * 0.5f * 22.5f;
            // Each speed component lies independently in [-30, 30]. No gravity is set because
            // DrawStars does not use it.
            tempSpeedX = (float) Math.cos(Math.random() * 10) * 30;
            tempSpeedY = (float) Math.cos(Math.random() * 10) * 30;
            minAlpha = 0.2f * ((float) Math.random());
            angle = ((float) Math.PI * 2 * (float) Math.random()) * 180 / ((float) Math.PI);

            if (starsParticular != null && i < starsParticular.length && starsParticular[i] != null) {
               starsParticular[i].SetPositionXY(tempPositionX, tempPositionY);
               starsParticular[i].SetSpeedXY(tempSpeedX, tempSpeedY);
               starsParticular[i].SetMinAlpha(minAlpha);
               starsParticular[i].SetAngle(angle);
            }
        }
    }

    //播放冰块爆炸音效
    public void PlayIceExplosion() {
        // The sound plays only once the asset manager reports it loaded. Otherwise the effect runs
        // silently.
        if (ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null && ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.ice_explosion)) {
            ShootBubbleSound.PlaySoundAtOnceByTime(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.ice_explosion, Sound.class));
        }
    }

    public void SetHasComplete(boolean inHasComplete) {
        hasComplete = inHasComplete;
    }
}//IceParticular类 end
