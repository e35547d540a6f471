/*
 * Draws a dragon made of separate texture regions placed at fixed offsets from a body anchor, and
 * runs timed animations: eye blink, body sweat and victory. Each animated draw method adds the
 * frame's delta (in seconds) to its own millisecond counter, divides by a slot length to get a
 * frame index, and wraps the counter after the last slot. So these methods must be called once per
 * rendered frame to keep time. Nothing appears until SetTextureRegion supplies regions, and each
 * part is skipped when its region or frame is null.
 */
package link.nubblebubbles.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class DragonObject {

	/**
	 * Eye slot length in ms. The public static fields are not final, so changing one affects every
	 * dragon.
	 */
	public static long SHOW_TIME = 100;
	public static long SWEAT_TIME = 1000;
	/**
	 * Duration of each body-sweat frame in ms.
	 */
	public static long SWEAT_BODY_TIME = 500;

	private float dragonBodyX;
	private float dragonBodyY;
	private float dragonBodyWidth;
	private float dragonBodyHeight;

	private float dragonHandX;
	private float dragonHandY;

	private long eyeUsedTime;
	private long dragonTailUsedTime;
	private long passBubbleUsedTime;
	private long victoryUsedTime; // 胜利时间
	/**
	 * Frame index shared by DrawBodySweat and DrawDragonVictory; each method overwrites it before
	 * reading it.
	 */
	private int index;
	private long sweatBodyUsedTime;

	private TextureRegion bodyTextureRegion;
	private TextureRegion handTextureRegion;
	private TextureRegion[] victoryTextureRegion;
	private TextureRegion dragonSecondBodyTextureRegion;
	private TextureRegion dragonSecondHandTextureRegion;
	private TextureRegion dragonTailTextureRegion;
	private TextureRegion dragonEyeTextureRegion;
	private TextureRegion dragonShaderTextureRegion;
	private TextureRegion[] dragonBodySweatTextureRegion;

	private TextureRegion dragonBodyLeftTextureRegion;
	private TextureRegion dragonBodyMiddleTextureRegion;
	private TextureRegion dragonBodyRightTextureRegion;

	/**
	 * Only the victory, pass-bubble and eye timers are set here. The sweat and tail counters start
	 * at Java's default of 0.
	 */
	public DragonObject(float dragonBodyX, float dragonBodyY,
			float dragonBodyWidth, float dragonBodyHeight, float dragonHandX,
			float dragonHandY, float victoryMarkX, float victoryMarkY) {
		this.dragonBodyX = dragonBodyX;
		this.dragonBodyY = dragonBodyY;
		this.dragonBodyWidth = dragonBodyWidth;
		this.dragonBodyHeight = dragonBodyHeight;

		this.dragonHandX = dragonHandX;
		this.dragonHandY = dragonHandY;

		this.victoryUsedTime = 0;
		this.passBubbleUsedTime = 0;
		this.eyeUsedTime = 0;
	}

	private void DrawEye(SpriteBatch batch) {
		if (dragonEyeTextureRegion != null) {
			batch.draw(dragonEyeTextureRegion, dragonBodyX + 7, dragonBodyY
					+ 93, dragonEyeTextureRegion.getRegionWidth(),
					dragonEyeTextureRegion.getRegionHeight());
		}
	}

	/**
	 * Victory frames are centered horizontally on the fixed x of 372, using integer halving of the
	 * region width. An out-of-range index or a null frame draws nothing.
	 */
	private void DrawVictory(SpriteBatch batch, int index) {
		if (victoryTextureRegion != null && index >= 0
				&& index < victoryTextureRegion.length
				&& victoryTextureRegion[index] != null) {
			// Frames 2, 3 and 4 sit higher above the body (50, 55 and 45 units) than frames 0 and
			// 1, which sit 5 units up.
			if (index == 2) {
				batch.draw(victoryTextureRegion[index],
						372f
								- victoryTextureRegion[index].getRegionWidth()
								/ 2, dragonBodyY + 50,
						victoryTextureRegion[index].getRegionWidth(),
						victoryTextureRegion[index].getRegionHeight());
			} else if (index == 3) {
				batch.draw(victoryTextureRegion[index],
						372f
								- victoryTextureRegion[index].getRegionWidth()
								/ 2, dragonBodyY + 55,
						victoryTextureRegion[index].getRegionWidth(),
						victoryTextureRegion[index].getRegionHeight());
			} else if (index == 4) {
				batch.draw(victoryTextureRegion[index],
						372f
								- victoryTextureRegion[index].getRegionWidth()
								/ 2, dragonBodyY + 45,
						victoryTextureRegion[index].getRegionWidth(),
						victoryTextureRegion[index].getRegionHeight());
			} else {
				batch.draw(victoryTextureRegion[index],
						372f
								- victoryTextureRegion[index].getRegionWidth()
								/ 2, dragonBodyY + 5,
						victoryTextureRegion[index].getRegionWidth(),
						victoryTextureRegion[index].getRegionHeight());
			}
		}

	}

	/**
	 * At 500 ms per frame: 0-499 ms shows frame 0, 500-999 ms shows frame 1, and at 1000 ms or
	 * more frame 0 is drawn and the counter resets.
	 */
	public void DrawBodySweat(SpriteBatch batch, float delta) {
		// The sum is truncated to whole milliseconds on each call, as in the other timers.
		sweatBodyUsedTime += delta * 1000; // 毫秒
		index = (int) (sweatBodyUsedTime / SWEAT_BODY_TIME);
		if (index >= 0 && index < 1) { // 0
			DrawBodySweatTextureRegion(batch, 0);
		} else if (index >= 1 && index < 2) { // 1
			DrawBodySweatTextureRegion(batch, 1);
		}

		if (index >= 2) {
			DrawBodySweatTextureRegion(batch, 0);
			sweatBodyUsedTime = 0;
		}

	}

	/**
	 * Draws one sweat frame at its natural size. Frame 0 is offset 10 units left of the body and
	 * frame 1 is offset 13 units left; any other index draws nothing.
	 */
	public void DrawBodySweatTextureRegion(SpriteBatch batch, int index) {
		if (index == 0) {
			if (dragonBodySweatTextureRegion != null
					&& dragonBodySweatTextureRegion.length > 0
					&& dragonBodySweatTextureRegion[0] != null) {
				batch.draw(dragonBodySweatTextureRegion[0], dragonBodyX - 10,
						dragonBodyY,
						dragonBodySweatTextureRegion[0].getRegionWidth(),
						dragonBodySweatTextureRegion[0].getRegionHeight());
			}
		} else if (index == 1) {
			if (dragonBodySweatTextureRegion != null
					&& dragonBodySweatTextureRegion.length > 1
					&& dragonBodySweatTextureRegion[1] != null) {
				batch.draw(dragonBodySweatTextureRegion[1], dragonBodyX - 13,
						dragonBodyY,
						dragonBodySweatTextureRegion[1].getRegionWidth(),
						dragonBodySweatTextureRegion[1].getRegionHeight());
			}
		}
	}

	/**
	 * Only the main body is stretched to the constructor's width and height; the other parts use
	 * their region's own size.
	 */
	public void DrawDragonBody(SpriteBatch batch) {
		if (bodyTextureRegion != null) {
			batch.draw(bodyTextureRegion, dragonBodyX, dragonBodyY,
					dragonBodyWidth, dragonBodyHeight);
		}
	}

	public void DrawDragonBodyLeft(SpriteBatch batch) {
		if (dragonBodyLeftTextureRegion != null) {
			batch.draw(dragonBodyLeftTextureRegion, dragonBodyX + 2,
					dragonBodyY + 3,
					dragonBodyLeftTextureRegion.getRegionWidth(),
					dragonBodyLeftTextureRegion.getRegionHeight());
		}
	}

	public void DrawDragonBodyMiddle(SpriteBatch batch) {
		if (dragonBodyMiddleTextureRegion != null) {
			batch.draw(dragonBodyMiddleTextureRegion, dragonBodyX,
					dragonBodyY + 3,
					dragonBodyMiddleTextureRegion.getRegionWidth(),
					dragonBodyMiddleTextureRegion.getRegionHeight());
		}
	}

	public void DrawDragonBodyRight(SpriteBatch batch) {
		if (dragonBodyRightTextureRegion != null) {
			batch.draw(dragonBodyRightTextureRegion, dragonBodyX + 4,
					dragonBodyY + 2,
					dragonBodyRightTextureRegion.getRegionWidth(),
					dragonBodyRightTextureRegion.getRegionHeight());
		}
	}

	/**
	 * At 100 ms slots, the eye region is drawn only during 200-299, 2000-2099, 2200-2299 and
	 * 2400-2499 ms. It is hidden otherwise, and the counter resets at 5000 ms, giving a blink
	 * pattern that repeats every 5 seconds.
	 */
	public void DrawDragonEye(SpriteBatch batch, float delta) {
		// Delta is truncated before adding, so at 60 fps each call adds 16 ms, not 16.67.
		eyeUsedTime += (long) (delta * 1000); // 毫秒
		int index = (int) (eyeUsedTime / SHOW_TIME);
		if (index >= 0 && index < 2) { // 0,1: eye not drawn
		} else if (index >= 2 && index < 3) { // 2

			DrawEye(batch);

		} else if (index >= 3 && index < 20) { // 3..19: eye not drawn
		} else if (index >= 20 && index < 21) { // 20
			DrawEye(batch);

		} else if (index >= 22 && index < 23) { // 22
			DrawEye(batch);

		} else if (index >= 24 && index < 25) { // 24
			DrawEye(batch);

		}
		if (index >= 50) {
			eyeUsedTime = 0;
		}
	}

	/**
	 * Rotates the hand by motionAngle degrees around the point (22, 27) measured from the hand's
	 * lower-left corner, at scale 1.
	 */
	public void DrawDragonHand(SpriteBatch batch, float motionAngle) {
		if (handTextureRegion != null) {
			batch.draw(handTextureRegion, dragonHandX, dragonHandY, 22F, 27F,
					handTextureRegion.getRegionWidth(),
					handTextureRegion.getRegionHeight(), 1, 1, motionAngle);
		}
	}

	public void DrawDragonSecondBody(SpriteBatch batch) {
		if (dragonSecondBodyTextureRegion != null) {
			batch.draw(dragonSecondBodyTextureRegion, dragonBodyX - 13,
					dragonBodyY + 1.3f,
					dragonSecondBodyTextureRegion.getRegionWidth(),
					dragonSecondBodyTextureRegion.getRegionHeight());
		}
	}

	/**
	 * These position parameters shadow the fields, so the second hand is placed by the caller, not
	 * at the constructor's hand position. It rotates around (19, 28).
	 */
	public void DrawDragonSecondHand(SpriteBatch batch, float dragonHandX,
			float dragonHandY, float motionAngle) {
		if (dragonSecondHandTextureRegion != null) {
			batch.draw(dragonSecondHandTextureRegion, dragonHandX, dragonHandY,
					19F, 28F, dragonSecondHandTextureRegion.getRegionWidth(),
					dragonSecondHandTextureRegion.getRegionHeight(), 1, 1,
					motionAngle);
		}
	}

	public void DrawDragonShader(SpriteBatch batch) {
		if (dragonShaderTextureRegion != null) {
			// Centers the shadow under the body and sinks it by half its height, then raises it 5
			// units. For example, body x 100 and width 80 with a 60-wide shadow gives x = 100 + 40
			// - 30 = 110.
			batch.draw(dragonShaderTextureRegion, dragonBodyX + dragonBodyWidth
					/ 2 - dragonShaderTextureRegion.getRegionWidth() / 2,
					dragonBodyY - dragonShaderTextureRegion.getRegionHeight()
							/ 2 + 5,
					dragonShaderTextureRegion.getRegionWidth(),
					dragonShaderTextureRegion.getRegionHeight());
		}
	}

	/**
	 * The tail is anchored 45 units right of and 20 units above the body, and rotates by
	 * motionAngle around (5, 14).
	 */
	public void DrawDragonTail(SpriteBatch batch, float motionAngle) {
		if (dragonTailTextureRegion != null) {
			batch.draw(dragonTailTextureRegion, dragonBodyX + 45,
					dragonBodyY + 20, 5F, 14F,
					dragonTailTextureRegion.getRegionWidth(),
					dragonTailTextureRegion.getRegionHeight(), 1, 1,
					motionAngle);
		}
	}

	/**
	 * At 150 ms per frame, frames 0-4 play over 0-749 ms. A call that reaches 750 ms or more draws
	 * nothing and restarts the loop.
	 */
	public void DrawDragonVictory(SpriteBatch batch, float delta) {
		victoryUsedTime += (long) (delta * 1000); // 毫秒
		int shotTime = 150;
		index = (int) (victoryUsedTime / shotTime);
		if (index >= 0 && index < 1) { // 0
			DrawVictory(batch, 0);
		} else if (index >= 1 && index < 2) { // 1
			DrawVictory(batch, 1);
		} else if (index >= 2 && index < 3) { // 2
			DrawVictory(batch, 2);
		} else if (index >= 3 && index < 4) { // 3
			DrawVictory(batch, 3);
		} else if (index >= 4 && index < 5) { // 4
			DrawVictory(batch, 4);
		} else {
			victoryUsedTime = 0;
		}

	}

	/**
	 * These two counters are only stored and returned here; this class never advances them.
	 */
	public long GetDragonTailUsedTime() {
		return dragonTailUsedTime;
	}

	public long GetPassBubbleUsedTime() {
		return passBubbleUsedTime;
	}

	/**
	 * Restarts the victory, pass-bubble and eye timers; the sweat and tail counters keep their
	 * values.
	 */
	public void InitDragon() {
		victoryUsedTime = 0;
		passBubbleUsedTime = 0;
		eyeUsedTime = 0;
	}

	public void SetDragonTailUsedTime(long dragonTailUsedTime) {
		this.dragonTailUsedTime = dragonTailUsedTime;
	}

	public void SetPassBubbleUsedTime(long passBubbleUsedTime) {
		this.passBubbleUsedTime = passBubbleUsedTime;
	}

	/**
	 * In the argument order the second hand comes before the second body, unlike the field order,
	 * so callers must pass them in this order. Any region may be null, and that part is then
	 * skipped when drawing.
	 */
	public void SetTextureRegion(TextureRegion bodyTextureRegion,
			TextureRegion handTextureRegion,
			TextureRegion[] victoryTextureRegion,
			TextureRegion dragonSecondHandTextureRegion,
			TextureRegion dragonSecondBodyTextureRegion,
			TextureRegion dragonTailTextureRegion,
			TextureRegion dragonEyeTextureRegion,
			TextureRegion dragonBodyLeftTextureRegion,
			TextureRegion dragonBodyMiddleTextureRegion,
			TextureRegion dragonBodyRightTextureRegion,
			TextureRegion dragonShaderTextureRegion,
			TextureRegion[] dragonBodySweatTextureRegion) {
		this.bodyTextureRegion = bodyTextureRegion;
		this.handTextureRegion = handTextureRegion;
		this.victoryTextureRegion = victoryTextureRegion;
		this.dragonSecondHandTextureRegion = dragonSecondHandTextureRegion;
		this.dragonSecondBodyTextureRegion = dragonSecondBodyTextureRegion;
		this.dragonTailTextureRegion = dragonTailTextureRegion;
		this.dragonEyeTextureRegion = dragonEyeTextureRegion;

		this.dragonBodyLeftTextureRegion = dragonBodyLeftTextureRegion;
		this.dragonBodyMiddleTextureRegion = dragonBodyMiddleTextureRegion;
		this.dragonBodyRightTextureRegion = dragonBodyRightTextureRegion;

		this.dragonShaderTextureRegion = dragonShaderTextureRegion;
		this.dragonBodySweatTextureRegion = dragonBodySweatTextureRegion;
	}

}
