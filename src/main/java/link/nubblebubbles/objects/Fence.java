/*
 * A fence drawn as a vertical column of identical tiles, whose count is chosen by the caller on
 * each draw call.
 */
package link.nubblebubbles.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Fence extends CommonObject {

	private TextureRegion textureRegion;

	public Fence(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	public Fence(TextureRegion textureRegion, float x, float y, float width,
			float height) {
		super(x, y, width, height);
		this.textureRegion = textureRegion;
	}

	/**
	 * draw fence, stacking number tiles upward from the bottom
	 */
	public void DrawFence(SpriteBatch batch, int number) {

		for (int i = 0; i < number; i++) {
			if (textureRegion != null) {
				// Tile i is drawn at y = height * i, so the column always starts at y 0 and
				// ignores this object's y. For example, number 3 with height 40 fills y 0 to 120.
				batch.draw(textureRegion, x, height * i, width, height);
			}
		}
	}

	public void SetTextureRegion(TextureRegion textureRegion) {
		this.textureRegion = textureRegion;
	}

}
