/*
 * A CommonObject that draws a texture region stretched to its inherited x, y, width and height.
 */
package link.nubblebubbles.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Leaf extends CommonObject
{
	private TextureRegion textureRegion;
	
	/**
	 * 构造方法
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	public Leaf(float x, float y, float width, float height)
	{
		// This constructor leaves the region null, so DrawLeaf draws nothing until
		// SetTextureRegion is called.
		super(x, y, width, height);
	}
	
	public Leaf(TextureRegion textureRegion, float x, float y, float width, float height)
	{
		super(x, y, width, height);
		this.textureRegion = textureRegion;
	}
	
	public void DrawLeaf(SpriteBatch spriteBatch)
	{
		if(textureRegion != null)
		{
			spriteBatch.draw(textureRegion, x, y, width, height);
		}
	}
	
	public void SetTextureRegion(TextureRegion textureRegion) { this.textureRegion = textureRegion; }
}
