/*
 * Bubble subtype whose constructor and Init override only forward to BubbleObject, adding no
 * behaviour of their own.
 */
package link.nubblebubbles.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class IronBubbleObject extends BubbleObject
{
	
	public IronBubbleObject(TextureRegion textureRegion, int color)
	{
		super(textureRegion, color);
	}
	
	@Override
	public void Init(TextureRegion textureRegion, int color)
	{
		super.Init(textureRegion, color);
	}
}
