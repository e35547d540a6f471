/*
 * Runs a ten-second star burst around this object's own x and y, using an array of fifteen
 * SingleParticular stars. The first DrawStarsParticular call only records the start time and
 * scatters the stars with InitStars; later calls pass the elapsed milliseconds to DrawStars, which
 * moves each star in a straight line, spins it, and fades and shrinks the whole group. Nothing is
 * drawn until SetTextureRegion supplies an image, and GetHasComplete turns true once ten seconds
 * have passed.
 */
package link.nubblebubbles.particular;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * StarsParticular.java
 * 
 * 粒子系统的星星类
 */
public class StarsParticular extends SingleParticular {
	/** 星星的粒子 */
	private SingleParticular[] starsParticular;

	private TextureRegion textureRegion;

	/**
	 * True until the first DrawStarsParticular call, which initializes instead of drawing.
	 */
	private boolean firstShow = true;

	private boolean hasComplete = false;

	/** 星星的数量 */
	private int starsCount = 15;

	/** 星星的全局透明度 */
	private float starsAlpha = 1;

	private long beginTime;

	public StarsParticular() {
		starsParticular = new SingleParticular[starsCount];
		for (int k = 0; k < starsCount; k++) {
			starsParticular[k] = new SingleParticular();
		}
	}

	/**
	 * DrawStars
	 * 
	 * 绘制星星粒子
	 * 
	 * @param nowTime
	 *            使用的时间，以ms做单位
	 * @param batch
	 *            绘制所用的SpriteBatch
	 */
	public void DrawStars(long nowTime, SpriteBatch batch) {
		// 绘制之前先设置SpriteBatch的透明度
		batch.setColor(1f, 1f, 1f, starsAlpha);
		float timeSeconds = nowTime / 1000f;

		// The starsAlpha used in this loop was set at the end of the previous call, so each frame
		// draws with the previous frame's fade; the first frame uses 1.
		for (int k = 0; k < starsCount; k++) {
			// Position is start plus speed times elapsed seconds, with no acceleration: a star
			// with speed -30 at 2000 ms sits 60 units left of its start.
			float realX = starsParticular[k].GetPositionX()
					+ starsParticular[k].GetSpeedX() * timeSeconds;
			float realY = starsParticular[k].GetPositionY()
					+ starsParticular[k].GetSpeedY() * timeSeconds;
			float realWidth = textureRegion != null ? textureRegion.getRegionWidth() : 0f;
			float realHeight = textureRegion != null ? textureRegion.getRegionHeight() : 0f;

			// The group alpha is compared with each star's own random minimum, so stars drop out
			// one by one at different times as the group fades.
			if (starsAlpha <= starsParticular[k].GetMinAlpha()) {
				// 透明度低于粒子的最小透明度时，粒子不再显示
				batch.setColor(1f, 1f, 1f, 0f);
			} else {
				batch.setColor(1f, 1f, 1f, starsAlpha);
			}

			if (textureRegion != null) {
				// The rotation origin is half the region size, and the drawn size is scaled by 1.1
				// times the group alpha, e.g. at alpha 0.5 a 20-pixel star draws 11 pixels wide.
				batch.draw(
						textureRegion, 
						realX, 
						realY, 
						realWidth / 2, 
						realHeight / 2, 
						1.1f * starsAlpha * realWidth, 
						realHeight * (1.1f * starsAlpha),
						1f, 
						1f, 
						starsParticular[k].GetAngle());
			}

			// 角度不停的变幻，这样旋转才能达到效果
			starsParticular[k].SetAngle(starsParticular[k].GetAngle() + 1f);
		}

		// 绘制完之后，将SpriteBatch的颜色设置回来
		batch.setColor(1f, 1f, 1f, 1f);
		// 透明度逐渐减少
		starsAlpha = 1f - nowTime / 10000f;
		// 当alpha小于0，就设为0
		if (starsAlpha <= 0) {
			starsAlpha = 0f;
		}
	}

	public void DrawStarsParticular(SpriteBatch batch) {
		if (firstShow) { // 如果是第一次显示，则进行初始化
			InitParticular();
		} else {
			long nowTime = System.currentTimeMillis();

			long totalTime = nowTime - beginTime;

			// A negative interval, e.g. if the system clock moves back, also ends the effect.
			if (totalTime >= 0 && totalTime < 10000) { // 10s之内进行粒子撒花特效
				DrawStars(totalTime, batch);
			} else { // 粒子特效绘制完成
				hasComplete = true;
			}
		}
	}

	public boolean GetHasComplete() {
		return hasComplete;
	}

	/**
	 * InitParticular
	 * 
	 * 对粒子特效进行初始化
	 */
	public void InitParticular() {
		beginTime = System.currentTimeMillis();

		firstShow = false;

		InitStars();
	}

	/**
	 * InitStars
	 * 
	 * 初始化星星的位置和速度
	 */
	public void InitStars() {
		for (int k = 0; k < starsCount; k++) {
			// With 15 stars the integer bounds 15/4=3, 15*2/4=7 and 15*3/4=11 give branches of 3,
			// 4, 4 and 4 stars: two groups start left of the centre moving left, two start right
			// moving right, each split into upward and downward motion.
			if (k >= 0 && k < starsCount / 4) { // 第一象限
				float startX = this.x - 25f - 10f * (float) Math.random();
				float startY = this.y + 15f + 20f * (float) Math.random();
				float vx = -5f - 50f * (float) Math.random();
				float vy = (float) (10.0 * Math.random()) * 10f + 5f;
				float minAlpha = 0.2f * (float) Math.random();
				// A random angle in degrees between 0 and 360; the pi factors cancel.
				angle = (float) Math.PI * 2 * (float) Math.random()
						* 180 / (float) Math.PI;

				starsParticular[k].SetPositionXY(startX, startY);
				starsParticular[k].SetSpeedXY(vx, vy);
				starsParticular[k].SetMinAlpha(minAlpha);
				starsParticular[k].SetAngle(angle);
			} else if (k >= starsCount / 4 && k < starsCount * 2 / 4) { // 第二象限
				float startX = this.x - 25f - 10f * (float) Math.random();
				float startY = this.y - 26-  20f * (float) Math.random();
				float vx = -5f - 50f * (float) Math.random();
				float vy = -5f - (float) (10.0 * Math.random()) * 10f;
				float minAlpha = 0.2f * (float) Math.random();
				angle = (float) Math.PI * 2 * (float) Math.random()
						* 180 / (float) Math.PI;

				starsParticular[k].SetPositionXY(startX, startY);
				starsParticular[k].SetSpeedXY(vx, vy);
				starsParticular[k].SetMinAlpha(minAlpha);
				starsParticular[k].SetAngle(angle);
			} else if (k >= starsCount * 2 / 4 && k < starsCount * 3 / 4) { // 第三象限
				float startX = this.x + 25f - 10f * (float) Math.random();
				float startY = this.y + 15f + 20f * (float) Math.random();
				float vx = 5f + 50f * (float) Math.random();
				float vy = (float) (10.0 * Math.random()) * 10f + 5f;
				float minAlpha = 0.2f * (float) Math.random();
				angle = (float) Math.PI * 2 * (float) Math.random()
						* 180 / (float) Math.PI;

				starsParticular[k].SetPositionXY(startX, startY);
				starsParticular[k].SetSpeedXY(vx, vy);
				starsParticular[k].SetMinAlpha(minAlpha);
				starsParticular[k].SetAngle(angle);
			} else { // 第四象限
				float startX = this.x + 25f - 10f * (float) Math.random();
				float startY = this.y-26f - 20f * (float) Math.random();
				float vx = 5f + 50f * (float) Math.random();
				float vy = -5f - (10f * (float) Math.random());
				float minAlpha = 0.2f * (float) Math.random();
				angle = (float) Math.PI * 2 * (float) Math.random()
						* 180 / (float) Math.PI;

				starsParticular[k].SetPositionXY(startX, startY);
				starsParticular[k].SetSpeedXY(vx, vy);
				starsParticular[k].SetMinAlpha(minAlpha);
				starsParticular[k].SetAngle(angle);
			}
		}
	}

	/**
	 * SetTextureRegion
	 * 
	 * 设置星星的纹理图片
	 * 
	 * @param textureRegion
	 */
	public void SetTextureRegion(TextureRegion textureRegion) {
		this.textureRegion = textureRegion;
	}
}
