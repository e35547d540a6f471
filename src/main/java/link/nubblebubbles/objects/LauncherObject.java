/*
 * Holds the launcher sprite's placement and aim angle and draws its texture rotated by angle minus
 * 90, so 90 degrees is drawn unrotated; SetAngle and Draw keep angles within 20 to 160 degrees.
 */
package link.nubblebubbles.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LauncherObject
{
	private final float MAX_ANGLE = 160.0f;		// 最大角度
	private final float MIN_ANGLE = 20.0f;		// 最小角度
	private float x;
	private float y;
	private float width;
	private float height;
	private float originX;
	private float originY;
	private float angle;		// 角度
	private TextureRegion textureRegion;

	/**
	 * 构造方法
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @param originX
	 * @param originY
	 * @param angle
	 */
	public LauncherObject(float x, float y, float width, float height, float originX, float originY, float angle)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.originX = originX;
		this.originY = originY;
		this.angle = angle;
	}
	
	public void Draw(SpriteBatch spriteBatch)
	{
		Draw(spriteBatch, this.angle);
	}
	
	/**
	 * The passed angle is clamped for drawing, and the stored angle is overwritten only when
	 * clamping happens: 10 draws at 20 and stores 20, while 100 draws with rotation 10 and leaves
	 * the stored angle as it was.
	 */
	public void Draw(SpriteBatch spriteBatch, float angle)
	{
		if(angle <= MIN_ANGLE)
		{
			angle = MIN_ANGLE;
			this.angle = MIN_ANGLE;
		}
		if(angle >= MAX_ANGLE)
		{
			angle = MAX_ANGLE;
			this.angle = MAX_ANGLE;
		}
		
		// Nothing is drawn until SetTextureRegion supplies a region.
		if(textureRegion != null)
		{
			spriteBatch.draw(textureRegion, x, y, originX, originY, width, height, 1.0f, 1.0f, angle - 90);
		}
	}

	public float GetAngle() { return angle; }	
	public void SetAngle(float _angle)
	{ 
		if(_angle < MIN_ANGLE) angle = MIN_ANGLE;
		else if(_angle > MAX_ANGLE) angle = MAX_ANGLE;
		else angle = _angle; 
	}
	
	public void SetTextureRegion(TextureRegion textureRegion) { this.textureRegion = textureRegion; }
}
