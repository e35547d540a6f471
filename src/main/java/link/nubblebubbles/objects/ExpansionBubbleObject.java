/*
 * Bubble subtype with no extra behavior of its own; its Init just delegates to BubbleObject.
 */
package link.nubblebubbles.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ExpansionBubbleObject extends BubbleObject {

	public ExpansionBubbleObject(TextureRegion bubbleTexture, int color) {
		super(bubbleTexture, color);
	}

	@Override
	public void Init(TextureRegion bubbleTexture, int color) {
		super.Init(bubbleTexture, color);
	}

}
