/*
 * Draws a strip of stars by tiling its texture 20 times to the right of x, stepping textureWidth
 * each time, at the world map's height. Each tile is drawn at this object's width and height, so a
 * step different from that width leaves gaps or overlaps.
 */
package link.nubblebubbles.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import link.nubblebubbles.scene.WorldMap;

/*
 * 星空条
 * */
public class StarsLine extends CommonObject 
{
	public TextureRegion textureRegion;//星空纹理
	
	public StarsLine(float x, float y, float width, float height) 
	{
		super(x, y, width, height);
	}
	
	public StarsLine(TextureRegion textureRegion,float x, float y,
			float width, float height) 
	{
		super(x, y, width, height);
		this.textureRegion = textureRegion;
	}

	/*
	 * 绘制
	 * */
	public void DrawStarsLine(SpriteBatch batcher, WorldMap worldMap,int index, float textureWidth)
	{
		if(this.textureRegion != null && batcher != null)
		{
			for(int i = 0; i < 20; ++i)
			{
				// The y comes from worldMap.GetWorldMapHeight() on every call, not from this
				// object's y.
				batcher.draw(this.textureRegion,this.x + i * textureWidth,worldMap.GetWorldMapHeight(), this.width, this.height);
			}
		}
	}
	
	public void SetTextureRegion(TextureRegion textureRegion)
	{
		this.textureRegion = textureRegion;
	}

}
