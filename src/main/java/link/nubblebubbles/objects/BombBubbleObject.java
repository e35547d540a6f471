/*
 * When its color code is 14, draws this bubble's texture, taken from the shared color-to-texture
 * map in GameScreen, and overlays a looping three-frame bomb animation. Draw adds each frame's
 * delta to a millisecond counter and picks the frame from it. Every init path clears that counter,
 * so a reused bubble starts again at frame 0. Frames come from SetBombTextureRegion, and a missing
 * array or frame is simply not drawn.
 */
package link.nubblebubbles.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import link.nubblebubbles.screens.GameScreen;

public class BombBubbleObject extends BubbleObject {

	/**
	 * Length of one bomb frame in milliseconds; three frames make one loop of about 300 ms.
	 */
	private final int SHOW_TIME = 100;
	private long usedTime = 0;
	private TextureRegion[] bombTextureRegion;

	public BombBubbleObject(TextureRegion bubbleTexture, int color) {
		super(bubbleTexture, color);
	}

	@Override
	public void AllInit(TextureRegion bubbleTexture, int color) {
		super.AllInit(bubbleTexture, color);
		usedTime = 0;
	}

	@Override
	public void Draw(SpriteBatch batch, float delta) {
		// For any other color code this override draws nothing at all, not even the bubble.
		if (color == 14) {
			if (GameScreen.bubbleColorToTextureRegionMap != null
					&& GameScreen.bubbleColorToTextureRegionMap
							.containsKey(color)) {
				TextureRegion textureRegion = GameScreen.bubbleColorToTextureRegionMap
						.get(color);
				if (textureRegion != null) {
					// Drawn as a square of side 2*radius centered on the bubble's center.
					batch.draw(textureRegion, centerX - radius, centerY
							- radius, 2 * radius, 2 * radius);
				}
			}

			// Compound assignment truncates the whole sum to long, so fractions are lost each
			// frame: usedTime 16 plus delta 0.0166 gives 32.6, stored as 32.
			usedTime += delta * 1000; // 毫秒
			if (usedTime >= 0 && usedTime < SHOW_TIME) { // 0
				if (bombTextureRegion != null && bombTextureRegion.length > 0
						&& bombTextureRegion[0] != null) {
					// Frames are scaled to 80% and centered on the bubble, then shifted 15 units
					// right and up. Frame 1 is shifted 16.5 units up instead.
					float width = bombTextureRegion[0].getRegionWidth() * 0.8f;
					float height = bombTextureRegion[0].getRegionHeight() * 0.8f;
					float drawX = 15 + centerX - width / 2;
					float drawY = 15 + centerY - height / 2;
					batch.draw(bombTextureRegion[0], drawX, drawY, width, height);
				}
			} else if (usedTime >= SHOW_TIME && usedTime < 2 * SHOW_TIME) { // 1
				if (bombTextureRegion != null && bombTextureRegion.length > 1
						&& bombTextureRegion[1] != null) {
					float width = bombTextureRegion[1].getRegionWidth() * 0.8f;
					float height = bombTextureRegion[1].getRegionHeight() * 0.8f;
					float drawX = 15 + centerX - width / 2;
					float drawY = 16.5f + centerY - height / 2;
					batch.draw(bombTextureRegion[1], drawX, drawY, width, height);
				}
			} else if (usedTime >= 2 * SHOW_TIME && usedTime < 3 * SHOW_TIME) { // 2
				if (bombTextureRegion != null && bombTextureRegion.length > 2
						&& bombTextureRegion[2] != null) {
					float width = bombTextureRegion[2].getRegionWidth() * 0.8f;
					float height = bombTextureRegion[2].getRegionHeight() * 0.8f;
					float drawX = 15 + centerX - width / 2;
					float drawY = 15 + centerY - height / 2;
					batch.draw(bombTextureRegion[2], drawX, drawY, width, height);
				}
			}
			// Once past 3*SHOW_TIME (300 ms), frame 0 is drawn again and the timer restarts, so
			// the animation loops.
			if (usedTime > 3 * SHOW_TIME) {
				if (bombTextureRegion != null && bombTextureRegion.length > 0
						&& bombTextureRegion[0] != null) {
					float width = bombTextureRegion[0].getRegionWidth() * 0.8f;
					float height = bombTextureRegion[0].getRegionHeight() * 0.8f;
					float drawX = 15 + centerX - width / 2;
					float drawY = 15 + centerY - height / 2;
					batch.draw(bombTextureRegion[0], drawX, drawY, width, height);
				}
				usedTime = 0;
			}

		}

	}

	@Override
	public void Init(TextureRegion bubbleTexture, int color) {
		super.Init(bubbleTexture, color);
		usedTime = 0;
	}

	@Override
	public void InitWithOutTexture(int color) {
		super.InitWithOutTexture(color);
		usedTime = 0;
	}

	public void SetBombTextureRegion(TextureRegion[] bombTextureRegion) {
		this.bombTextureRegion = bombTextureRegion;
	}

}
