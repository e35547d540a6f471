/*
 * Draws a special bubble in the launcher and in flight. Before launch, DrawLauncherBubble spins
 * the bubble texture and loops a three-frame halo over it; once hasLaunchered is set, it draws a
 * four-frame trail turned toward the flight direction, then the spinning bubble on top. Each
 * animation keeps its own millisecond counter built from deltaTime and wraps it, and the three
 * Init overrides zero these counters after the superclass runs.
 */
package link.nubblebubbles.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import link.nubblebubbles.screens.GameScreen;

public class FireBubbleObject extends LauncherBubbleObject
{
	/**
	 * Milliseconds each halo or trail frame stays up; the halo loops every 300 ms and the trail
	 * every 400 ms.
	 */
	private final int SHOW_TIME = 100;					// 显示时间
	private float angle = 0;							// 初始的时候角度为0
	private float outAngle = 0;							// 发射后光环的角度
	private long fireInUsedTime = 0;					// 即将载入发射器的时间
	private long fireOutUsedTime = 0;					// 发射后光环的时间
	
	/**
	 * Copies the inherited placement, movement, explosion and falling state field by field; color,
	 * textureRegion, speedX, speedY and this class's own counters are not copied, so this object
	 * keeps its own values for them.
	 */
	public void CloneBubble(LauncherBubbleObject bubble)
	{
		hasFindFixedPosition = bubble.hasFindFixedPosition;
		hasFindSameColorNeighborsBubbers = bubble.hasFindSameColorNeighborsBubbers;
		isFixed = bubble.isFixed;
		isConllisionWithTopWall = bubble.isConllisionWithTopWall;
		hasReachLauncher = bubble.hasReachLauncher;
		hasLaunchered = bubble.hasLaunchered;
		hasCreate = bubble.hasCreate;
		hasCheckSameColorBubbleOverThree = bubble.hasCheckSameColorBubbleOverThree;
		currentLauncherBubbleMoveFrameCount = bubble.currentLauncherBubbleMoveFrameCount;
		currentCreateLauncherBubbleFrame = bubble.currentCreateLauncherBubbleFrame;
		leftWallConllisionPointY = bubble.leftWallConllisionPointY;
		rightWallConllisionPointY = bubble.rightWallConllisionPointY;
		offsetX = bubble.offsetX;
		offsetY = bubble.offsetY;
		beforeExplosionColor = bubble.beforeExplosionColor;
		radius = bubble.radius;
		currentRadio = bubble.currentRadio;
		totalRadio = bubble.totalRadio;
		i = bubble.i;
		j = bubble.j;
		level = bubble.level;
		usedTime = bubble.usedTime;
		lightingDelayTime = bubble.lightingDelayTime;
		bombDelayTime = bubble.bombDelayTime;
		centerX = bubble.centerX;
		centerY = bubble.centerY;
		currentExplosionFrame = bubble.currentExplosionFrame;
		isInSameColorDeque = bubble.isInSameColorDeque;
		isFallingExplosion = bubble.isFallingExplosion;
		hasDrawExplosionTexture = bubble.hasDrawExplosionTexture;
		isFallingChecked = bubble.isFallingChecked;
		hasInDeque = bubble.hasInDeque;
		islighting = bubble.islighting;
		currentFallingFrame = bubble.currentFallingFrame;
	}
	
	public FireBubbleObject(TextureRegion textureRegion, int color)
	{
		super(color, textureRegion);
	}

	/**
	 * 绘制魔法泡泡
	 * @param spriteBatch
	 * @param deltaTime
	 */
	public void DrawFireBubble(SpriteBatch spriteBatch, float deltaTime)
	{
		// The rotation in degrees equals the elapsed milliseconds, so the bubble turns 1000
		// degrees per second, clockwise because the angle is negated when drawn.
		usedTime += 1000 * deltaTime;
		angle = usedTime;
		// The texture comes from GameScreen's shared color map; when it is missing the method
		// returns early and the wrap below is skipped.
		if (GameScreen.bubbleColorToTextureRegionMap == null || !GameScreen.bubbleColorToTextureRegionMap.containsKey(color)) return;
		textureRegion = GameScreen.bubbleColorToTextureRegionMap.get(color);
		if (textureRegion != null)
		{
			// The origin (radius, radius) is the centre of the 2*radius square, so the bubble
			// spins in place around centerX, centerY.
			spriteBatch.draw(textureRegion, centerX - radius, centerY - radius, radius, radius, radius * 2, radius * 2, 1.0f, 1.0f, 0 - angle);
			// 720 is two full turns, so wrapping keeps the orientation except for the milliseconds
			// that ran past 720.
			if (usedTime >= 720)
			{
				usedTime = 0;
			}
		}
	}

	/**
	 * 当魔法泡泡即将放入发射器的时候，显示魔法光环
	 * @param spriteBatch
	 * @param deltaTime
	 * @param textureRegions
	 */
	public void DrawFireInParticular(SpriteBatch spriteBatch, float deltaTime, TextureRegion[] textureRegions)
	{
		final float SCALE = 1.1f;
		float width = 0.0f;
		float height = 0.0f;
		// The compound assignment truncates to a whole long each frame, so a 0.0166 s frame adds
		// 16.
		fireInUsedTime += 1000 * deltaTime;		// 毫秒
		// Frame 0 covers 0 to 100 ms, frame 1 up to 200 and frame 2 up to 300; a boundary such as
		// 100 goes to the earlier branch because it is tested first.
		if (fireInUsedTime >= 0 && fireInUsedTime <= SHOW_TIME * 1)
		{
			if (textureRegions != null && textureRegions.length > 0 && textureRegions[0] != null)
			{
				width = SCALE*textureRegions[0].getRegionWidth();
				height = SCALE*textureRegions[0].getRegionHeight();
				spriteBatch.draw(textureRegions[0], centerX - width / 2.0f, centerY - height / 2.0f, width, height);
			}
		}
		else if (fireInUsedTime >= SHOW_TIME * 1 && fireInUsedTime <= SHOW_TIME * 2)
		{
			if (textureRegions != null && textureRegions.length > 1 && textureRegions[1] != null)
			{
				width = SCALE*textureRegions[1].getRegionWidth();
				height = SCALE*textureRegions[1].getRegionHeight();
				spriteBatch.draw(textureRegions[1], centerX - width / 2.0f, centerY - height / 2.0f, width, height);
			}
		}
		else if (fireInUsedTime >= SHOW_TIME * 2 && fireInUsedTime <= SHOW_TIME * 3)
		{
			if (textureRegions != null && textureRegions.length > 2 && textureRegions[2] != null)
			{
				width = SCALE*textureRegions[2].getRegionWidth();
				height = SCALE*textureRegions[2].getRegionHeight();
				spriteBatch.draw(textureRegions[2], centerX - width / 2.0f, centerY - height / 2.0f, width, height);
			}
		}
		if (fireInUsedTime > SHOW_TIME * 3)
		{
			fireInUsedTime = 0;
		}
	}
	
	/**
	 * 当散射的时候，散射光环
	 * @param spriteBatch
	 * @param deltaTime
	 * @param textureRegions
	 */
	public void DrawFireOutParticular(SpriteBatch spriteBatch, float deltaTime, TextureRegion[] textureRegions)
	{
		// 获得旋转角度，以90位原角度
		final float SCALE = 1.0f;
		float width = 0.0f;
		float height = 0.0f;
		// The trail angle comes from the velocity slope; with speedX within 0.05 of zero the
		// flight counts as vertical and the angle is 0, which also avoids dividing by a tiny
		// speedX. Example: speedX 1, speedY 1 gives atan 45, so 45 - 90 = -45; speedX -1, speedY 1
		// gives 90 - 45 = 45.
		if ((speedX <= -0.05f || speedX >= 0.05f))
		{
			float speedScale = speedY/speedX;
			if (speedScale < 0)
			{
				outAngle = 90.0f + (float)(180.0f*(float)Math.atan(speedScale)/Math.PI);
				
			}
			else
			{
				outAngle = 0.0f + (float)(180.0f*(float)Math.atan(speedScale)/Math.PI) - 90.0f;
			}
		}
		else
		{
			outAngle = 0.0f;
		}
		// A fixed 10 degrees is added in every case, so those examples end at -35 and 55, and
		// vertical flight at 10.
		outAngle += 10;
		fireOutUsedTime += 1000 * deltaTime;		// 毫秒
		if (fireOutUsedTime >= 0 && fireOutUsedTime <= SHOW_TIME * 1)
		{
			if (textureRegions != null && textureRegions.length > 0 && textureRegions[0] != null)
			{
				width = SCALE*textureRegions[0].getRegionWidth();
				height = SCALE*textureRegions[0].getRegionHeight();
				// The frame sits 25 units below centre and is rotated about the point (38, 80)
				// measured from its lower-left corner.
				spriteBatch.draw(textureRegions[0], centerX - width / 2.0f, centerY - height / 2.0f - 25.0f, 38.0f, 80.0f, width, height, 1.0f, 1.0f, outAngle);
			}
		}
		else if (fireOutUsedTime >= SHOW_TIME * 1 && fireOutUsedTime <= SHOW_TIME * 2)
		{
			if (textureRegions != null && textureRegions.length > 1 && textureRegions[1] != null)
			{
				width = SCALE*textureRegions[1].getRegionWidth();
				height = SCALE*textureRegions[1].getRegionHeight();
				spriteBatch.draw(textureRegions[1], centerX - width / 2.0f, centerY - height / 2.0f - 25.0f, 38.0f, 80.0f, width, height, 1.0f, 1.0f, outAngle);
			}
		}
		else if (fireOutUsedTime >= SHOW_TIME * 2 && fireOutUsedTime <= SHOW_TIME * 3)
		{
			if (textureRegions != null && textureRegions.length > 2 && textureRegions[2] != null)
			{
				width = SCALE*textureRegions[2].getRegionWidth();
				height = SCALE*textureRegions[2].getRegionHeight();
				spriteBatch.draw(textureRegions[2], centerX - width / 2.0f, centerY - height / 2.0f - 25.0f, 38.0f, 80.0f, width, height, 1.0f, 1.0f, outAngle);
			}
		}
		else if (fireOutUsedTime >= SHOW_TIME * 3 && fireOutUsedTime <= SHOW_TIME * 4)
		{
			if (textureRegions != null && textureRegions.length > 3 && textureRegions[3] != null)
			{
				width = SCALE*textureRegions[3].getRegionWidth();
				height = SCALE*textureRegions[3].getRegionHeight();
				spriteBatch.draw(textureRegions[3], centerX - width / 2.0f, centerY - height / 2.0f - 25.0f, 38.0f, 80.0f, width, height, 1.0f, 1.0f, outAngle);
			}
		}
		// 100 200 300 400
		if (fireOutUsedTime > SHOW_TIME * 4)
		{
			fireOutUsedTime = 0;
		}
	}
	
	@Override
	public void DrawLauncherBubble(SpriteBatch spriteBatch, float deltaTime, TextureRegion[] bombForbTextureRegions, TextureRegion[] fireOutTextureRegions)
	{
		// Before launch the halo is drawn over the bubble; after launch the trail is drawn first
		// so the bubble covers it.
		if (!hasLaunchered)		// 没有被射出前，才显示曳光
		{
			DrawFireBubble(spriteBatch, deltaTime);
			DrawFireInParticular(spriteBatch, deltaTime, bombForbTextureRegions);
		}
		else
		{
			DrawFireOutParticular(spriteBatch, deltaTime, fireOutTextureRegions);	// 当被发射时，显示fireout的效果
			DrawFireBubble(spriteBatch, deltaTime);
		}
		
	}
	
	/**
	 * Zeroing after the superclass makes a reused object restart its spin, halo and trail from
	 * frame 0.
	 */
	@Override
	public void Init(TextureRegion textureRegion, int color)
	{
		super.Init(textureRegion, color);
		angle = 0;
		outAngle = 0;
		usedTime = 0;
		fireInUsedTime = 0;
		fireOutUsedTime = 0;
	}
	
	@Override
	public void InitWithOutTexture(int color)
	{
		super.InitWithOutTexture(color);
		angle = 0;
		outAngle = 0;
		usedTime = 0;
		fireInUsedTime = 0;
		fireOutUsedTime = 0;
	}
	
	@Override
	public void AllInit(TextureRegion textureRegion, int color)
	{
		super.AllInit(textureRegion, color);
		angle = 0;
		outAngle = 0;
		usedTime = 0;
		fireInUsedTime = 0;
		fireOutUsedTime = 0;
	}
}
