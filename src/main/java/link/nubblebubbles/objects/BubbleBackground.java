/*
 * Holds the game background as a rectangle with an optional texture and draws the texture
 * stretched to fill that rectangle. The no-region constructors default to a 480x800 area at the
 * origin.
 */
package link.nubblebubbles.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class BubbleBackground extends CommonObject {

	/**
	 * Default placement and size used by the constructors that take no rectangle.
	 */
	private static float POSITION_X = 0;
	private static float POSITION_Y = 0;
	private static float WIDTH = 480;
	private static float HEIGHT = 800;

	private TextureRegion textureRegion;

	public BubbleBackground() {
		super(POSITION_X, POSITION_Y, WIDTH, HEIGHT);
	}

	public BubbleBackground(float x, float y, float width, float height,
			TextureRegion textureRegion) {
		super(x, y, width, height);
		this.textureRegion = textureRegion;
	}

	public BubbleBackground(TextureRegion textureRegion) {
		this(POSITION_X, POSITION_Y, WIDTH, HEIGHT, textureRegion);
	}

	/**
	 * draw game background
	 */
	public void DrawGameBackground(SpriteBatch batch) {
		// Until a region is supplied, nothing is drawn.
		if (textureRegion != null) {
			batch.draw(textureRegion, x, y, width, height);
		}
	}

	public void SetTextureRegion(TextureRegion textureRegion) {
		this.textureRegion = textureRegion;
	}

}
