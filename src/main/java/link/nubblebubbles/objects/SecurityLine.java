/*
 * Draws a safe-area marker made of two textures, both centred vertically on y. The first texture
 * is drawn at full strength on every call. The second is overlaid with an alpha that rises from
 * 0.2 to 0.7 over 500 ms, falls back over the next 500 ms, then restarts. Timing comes from the
 * deltaTime passed to each draw.
 */
package link.nubblebubbles.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/*
 * 安全区域提示线
 * */
public class SecurityLine 
{
	/**
	 * Milliseconds into the current 1000 ms pulse, reset to 0 when the pulse ends.
	 */
	private long usedTime;	//时间计数
	private float x,y;
	private float currentSecondAlpha;
	private final int SHOW_TIME = 500;
	/*
	 * 构造函数
	 * @param x 安全区域的x坐标
	 * @param y 安全区域线的y坐标
	 * */
	public SecurityLine(float x, float y)
	{
		this.x = x;
		this.y = y;
		this.currentSecondAlpha = 0.2f;
	}
	
	public void DrawSecurityLine(SpriteBatch batcher, TextureRegion firstLineTextureRegion, 
			TextureRegion secondLineTextureRegion, float deltaTime)
	{
		// Adds the frame time in milliseconds, e.g. 0.016 s adds 16; the compound assignment
		// truncates the sum to a long.
		usedTime += deltaTime * 1000;
		if(firstLineTextureRegion != null)
		{
			batcher.draw(firstLineTextureRegion, x, y - firstLineTextureRegion.getRegionHeight() / 2,
					firstLineTextureRegion.getRegionWidth(), firstLineTextureRegion.getRegionHeight());
					
		}
		if(secondLineTextureRegion != null)
		{
			// The alpha used for drawing is the one computed on the previous call; it is updated
			// afterwards for the next frame. For example, usedTime 250 sets it to 0.45.
			if(usedTime < SHOW_TIME && usedTime >= 0 )
			{
				//第一次变化
				if(this.currentSecondAlpha >= 0.7f)
				{
					this.currentSecondAlpha = 0.7f;
				}
				batcher.setColor(1, 1, 1, this.currentSecondAlpha);
				batcher.draw(secondLineTextureRegion, x, y - secondLineTextureRegion.getRegionHeight() / 2,
						secondLineTextureRegion.getRegionWidth(), secondLineTextureRegion.getRegionHeight());
						
				batcher.setColor(1, 1, 1, 1);	
				this.currentSecondAlpha = 0.2f + (0.7f - 0.2f) * usedTime / SHOW_TIME;
				if(this.currentSecondAlpha >= 0.7f)
				{
					this.currentSecondAlpha = 0.7f;
				}
			}
			else if(usedTime < SHOW_TIME * 2 && usedTime >= SHOW_TIME)
			{
				//第二次变化
				if(this.currentSecondAlpha <= 0.2f)
				{
					this.currentSecondAlpha = 0.2f;
				}
				batcher.setColor(1, 1, 1, this.currentSecondAlpha);
				batcher.draw(secondLineTextureRegion, x, y - secondLineTextureRegion.getRegionHeight() / 2,
						secondLineTextureRegion.getRegionWidth(), secondLineTextureRegion.getRegionHeight());
				batcher.setColor(1, 1, 1, 1);	
				// Falling half, e.g. usedTime 750 gives 0.7 - 0.5 * 250 / 500 = 0.45.
				this.currentSecondAlpha = 0.7f - (0.7f -0.2f) * (usedTime - SHOW_TIME) / SHOW_TIME;
				if(this.currentSecondAlpha <= 0.2f)
				{
					this.currentSecondAlpha = 0.2f;
				}
			}
										
		}
		// At 1000 ms or more the line is drawn once at 0.2 and the clock restarts from 0, dropping
		// any overshoot.
		if(usedTime >= SHOW_TIME * 2 )
		{
			this.currentSecondAlpha = 0.2f;
			if(secondLineTextureRegion != null)
			{
				batcher.setColor(1, 1, 1, this.currentSecondAlpha);
				batcher.draw(secondLineTextureRegion, x, y - secondLineTextureRegion.getRegionHeight() / 2,
						secondLineTextureRegion.getRegionWidth(), secondLineTextureRegion.getRegionHeight());
				batcher.setColor(1, 1, 1, 1);	
			}
			usedTime = 0;
		}
		batcher.setColor(1, 1, 1, 1);
	}
	
	
}
