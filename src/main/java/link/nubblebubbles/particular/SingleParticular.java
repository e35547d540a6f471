/*
 * Plain mutable state for one particle: position, per-second speed, gravity, size, alpha, a
 * minimum alpha and a rotation angle in degrees. StarsParticular keeps an array of these and reads
 * position, speed, minAlpha and angle each frame, while WaterParticular extends it for its own x
 * and y.
 */
package link.nubblebubbles.particular;

/**
 * 这个类是一个粒子的信息
 *
 */
public class SingleParticular {

	/**
	 * 粒子出现的位置
	 */
	public float x;
	public float y;

	/**
	 * 粒子每一秒钟运动的速度
	 */
	private float speedX;
	private float speedY;

	/**
	 * 粒子的重量，暂时未实现功能
	 */
	private float gravity;

	/**
	 * 粒子的大小
	 */
	public float width;
	public float height;

	/**
	 * 粒子的透明度
	 */
	public float alpha;

	/**
	 * 粒子可能存在的最小透明度，当低于最小透明度之后，粒子消失
	 */
	public float minAlpha;

	/**
	 * 粒子旋转的角度
	 */
	public float angle;
	
	public SingleParticular(){
		this.x = 0;
		this.y = 0;
		this.speedX = 0;
		this.speedY = 0;
		this.gravity = -0.15f;
		this.alpha = 1f;
		this.minAlpha = 0;
		this.angle = 0;
	}

	/**
	 * Sets only the position; the other fields keep Java's zero defaults, so alpha and gravity are
	 * 0 here rather than the 1 and -0.15 that the no-argument constructor and Init give.
	 */
	public SingleParticular(float startX, float startY) {
		this.x = startX;
		this.y = startY;
	}

	public float GetAngle() {
		return this.angle;
	}

	public float GetGravity() {
		return this.gravity;
	}

	public float GetMinAlpha() {
		return this.minAlpha;
	}

	public float GetPositionX() {
		return this.x;
	}

	public float GetPositionY() {
		return this.y;
	}
	
	public float GetSpeedX() {
		return this.speedX;
	}

	public float GetSpeedY() {
		return this.speedY;
	}

	public void Init() {
		this.x = 0;
		this.y = 0;
		this.speedX = 0;
		this.speedY = 0;
		this.gravity = -0.15f;
		this.alpha = 1f;
		this.minAlpha = 0;
		this.angle = 0;
	}

	public void SetAngle(float angle) {
		this.angle = angle;
	}

	public void SetGravity(float gravity) {
		this.gravity = gravity;
	}

	public void SetMinAlpha(float minAlpha) {
		this.minAlpha = minAlpha;
	}

	public void SetPositionXY(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void SetSpeedXY(float speedX, float speedY) {
		this.speedX = speedX;
		this.speedY = speedY;
	}
}
