/*
 * A BubbleObject subtype with no state of its own; its constructor and Init simply delegate to
 * BubbleObject.
 */
package link.nubblebubbles.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/*
 * 木宝宝类
 */

public class WoodBubbleObject extends BubbleObject {

	public WoodBubbleObject(TextureRegion textureRegion, int color) {
		super(textureRegion, color);
	}
	
	public void Init(TextureRegion textureRegion, int color){
		super.Init(textureRegion, color);
	}
}
