/*
 * Draws the aiming line as eight dots spaced evenly from a start point to a destination, each dot
 * pulsing through eight sizes. The constructor builds the size table and staggered start indices
 * so the dots pulse out of step; SetPointFlashTime, called repeatedly, advances every dot one size
 * step through ChangePointStatus at most once per 55 ms. Draw handles only lineType 0 and draws
 * nothing unless the angle set by SetAngle lies within 20 to 160 degrees, so the default 0 hides
 * the line.
 */
package link.nubblebubbles.objects;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class LauncherLineObject
{
	private float MAX_POINT_RADIUS = 15.0f;
	private float MIN_POINT_RADIUS = 5.7f;
	
	public TextureRegion textureRegion;
	private float angle = 0;
	private long pointFlashBeginTime = 0;
	/**
	 * True while the dot grows; only the last dot starts out shrinking.
	 */
	private boolean[] pointIndexFromMinToMax = { true, true, true, true, true, true, true, false };	// 用来标识从小到大的变化状态
	private int lineType;
	/**
	 * Draw takes its destination as arguments; these fields are only stored by SetDestXY and read
	 * back by the getters.
	 */
	private float destX;
	private float destY;
	private Vector2[] linePoint;
	private float[] pointSizeStatus;		// 表示每个点的大小状态
	private float[] currentPointSize;
	private int[] currentPointSizeIndex;
	
	public LauncherLineObject(OrthographicCamera camera, int screenHeight, int lineType)
	{
		this.lineType = lineType;
		linePoint = new Vector2[8];
		pointSizeStatus = new float[8];
		currentPointSize = new float[8];
		currentPointSizeIndex = new int[8];
		for (int i = 0; i < linePoint.length; i++)
		{
			linePoint[i] = new Vector2();
			// Sizes rise by (15 - 5.7) / 8 = 1.1625 per step, from 5.7 to about 13.84 at index 7,
			// so MAX_POINT_RADIUS itself is never reached.
			pointSizeStatus[i] = MIN_POINT_RADIUS + i * (MAX_POINT_RADIUS - MIN_POINT_RADIUS)/pointSizeStatus.length;
			currentPointSize[i] = pointSizeStatus[i];
		}
		// The 8 lies past the size table; ChangePointStatus steps it down to 7 on its first call,
		// and until then that dot keeps its constructor size.
		int[] currentSizeIndex = { 7, 8, 6, 3, 5, 2, 4, 1 };
		for (int i = 0; i < currentPointSizeIndex.length; i++)
		{
			currentPointSizeIndex[i] = currentSizeIndex[i];
		}
	}
	
	public LauncherLineObject(OrthographicCamera camera, int screenHeight)
	{
		this(camera, screenHeight, 0);
	}
	
	public void ChangePointStatus()
	{
		if (currentPointSizeIndex == null) return;
		for (int i = 0; i < currentPointSizeIndex.length; i++)
		{
			if (i < 0 || i >= currentPointSizeIndex.length) continue;	// 如果数组越界的话，则执行下一个循环
			// Indices bounce between 0 and 7: at 7 or above a dot turns to shrinking, at 0 or
			// below to growing, otherwise it keeps its direction; a full cycle is 14 steps, 770 ms
			// at 55 ms each.
			if (currentPointSizeIndex[i] >= 7)
			{
				pointIndexFromMinToMax[i] = false;
				currentPointSizeIndex[i]--;
			}
			else if (currentPointSizeIndex[i] <= 0)
			{
				pointIndexFromMinToMax[i] = true;
				currentPointSizeIndex[i]++;
			}
			else if (pointIndexFromMinToMax[i])
			{
				currentPointSizeIndex[i]++;
			}
			else
			{
				currentPointSizeIndex[i]--;
			}
			if (pointSizeStatus != null && currentPointSizeIndex[i] < pointSizeStatus.length)
			{
				currentPointSize[i] = pointSizeStatus[currentPointSizeIndex[i]];
			}
		}
	}
	
	public void Draw(SpriteBatch spriteBatch, Texture lineTexture, float x, float y, float destX, float destY)
	{
		switch (lineType)
		{
		case 0:						// 使用普通的点
			DrawLine(spriteBatch, lineTexture, x, y, destX, destY);
			break;
		default:
			break;
		}
	}
	
	public void Draw(SpriteBatch spriteBatch, TextureRegion textureRegion, float x, float y, float destX, float destY)
	{
		switch (lineType)
		{
		case 0:						// 使用普通的点
			DrawLine(spriteBatch, textureRegion, x, y, destX, destY);
			break;
		default:
			break;
		}
	}

	// 在起点和终点之间均匀排列8个点并绘制
	public void DrawLine(SpriteBatch spriteBatch, Texture lineTexture, float x, float y, float destX, float destY)
	{
		// A vertical line is handled apart because the slope below would divide by zero.
		if (x == destX)
		{
			for (int i = 0; i < 8; i++)
			{
				linePoint[i].x = x;
				linePoint[i].y = i * (destY - y) / 7.0f + y;
			}
		}
		else
		{
			float slope = (destY - y) / (destX - x);
			for (int i = 0; i < 8; i++)
			{
				// Point i sits at fraction i/7 of the way, so point 0 is the start and point 7 the
				// destination.
				linePoint[i].x = i * (destX - x) / 7.0f + x;
				linePoint[i].y = (linePoint[i].x - x) * slope + y;
			}
		}
		if (angle >= 20.0f && angle <= 160.0f)
		{
			for (int i = 0; i < 8; i++)
			{
				// Each dot is a square of side twice its current size, centred on its point.
				spriteBatch.draw(lineTexture, linePoint[i].x - currentPointSize[i], linePoint[i].y - currentPointSize[i], 2.0f * currentPointSize[i], 2.0f * currentPointSize[i]);
			}
		}
	}

	public void DrawLine(SpriteBatch spriteBatch, TextureRegion textureRegion, float x, float y, float destX, float destY)
	{
		if (x == destX)
		{
			if (linePoint != null)
			{
				for (int i = 0; i < linePoint.length; i++)
				{
					linePoint[i].x = x;
					linePoint[i].y = i * (destY - y) / 7.0f + y;
				}
			}
		}
		else if (linePoint != null)
		{
			float slope = (destY - y) / (destX - x);
			for (int i = 0; i < linePoint.length; i++)
			{
				linePoint[i].x = i * (destX - x) / 7.0f + x;
				linePoint[i].y = (linePoint[i].x - x) * slope + y;
			}
		}
		if (angle >= 20.0f && angle <= 160.0f && linePoint != null)
		{
			for (int i = 0; i < linePoint.length; i++)
			{
				if (textureRegion != null)
				{
					spriteBatch.draw(textureRegion, linePoint[i].x - currentPointSize[i], linePoint[i].y - currentPointSize[i], 2.0f * currentPointSize[i], 2.0f * currentPointSize[i]);
				}
			}
		}
	}

	public float GetDestX() { return destX; }
	public float GetDestY() { return destY; }
	
	public void SetAngle(float angle) { this.angle = angle; }
	
	public void SetDestXY(float destX, float destY)
	{
		this.destX = destX;
		this.destY = destY;
	}
	
	public void SetPointFlashBeginTime(long pointFlashBeginTime) { this.pointFlashBeginTime = pointFlashBeginTime; }
	
	// 每隔55毫秒改变一次点的大小
	public void SetPointFlashTime()
	{
		// Wall-clock time, not deltaTime, sets the pulse rate; while the begin time is still 0 the
		// first call steps at once.
		if (System.currentTimeMillis() - pointFlashBeginTime >= 55)
		{
			ChangePointStatus();
			pointFlashBeginTime = System.currentTimeMillis();
		}
	}
}
