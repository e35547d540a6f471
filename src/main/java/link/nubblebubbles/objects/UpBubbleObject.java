/*
 * A BubbleObject subtype with no state of its own; its constructor and Init only pass their
 * arguments to BubbleObject.
 */
package link.nubblebubbles.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class UpBubbleObject extends BubbleObject {

	public UpBubbleObject(TextureRegion textureRegion, int color) {
		super(textureRegion, color);
	}
	
	public void Init(TextureRegion textureRegion, int color){
		super.Init(textureRegion, color);
	}
}
