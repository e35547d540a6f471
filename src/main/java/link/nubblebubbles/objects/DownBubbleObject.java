/*
 * Bubble subtype that adds no behavior; each of its methods only passes through to BubbleObject.
 */
package link.nubblebubbles.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class DownBubbleObject extends BubbleObject {

	public DownBubbleObject(TextureRegion bubbleTexture, int color) {
		super(bubbleTexture, color);
	}

	@Override
	public void Init(TextureRegion bubbleTexture, int color) {
		super.Init(bubbleTexture, color);
	}

}
