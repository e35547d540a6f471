/*
 * Bubble subtype that only forwards its texture region and color to BubbleObject.
 */
package link.nubblebubbles.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class IceBubbleObject extends BubbleObject
{
	public IceBubbleObject(TextureRegion textureRegion, int color)
	{
		super(textureRegion, color);
	}
}
