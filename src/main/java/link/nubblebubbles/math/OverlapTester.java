package link.nubblebubbles.math;

import com.badlogic.gdx.math.Rectangle;

public class OverlapTester {
	/**
	 * 求出线段的随x轴方向的角度，以角度表示
	 */
	public static float GetLineAngle(float beginX, float beginY, float endX, float endY) {
		// The angle is measured from the positive x axis, in degrees.
		float angle;
		// A vertical segment gives 90 upward and -90 downward.
		if (beginX == endX) {
			angle = endY < beginY ? -90f : 90f;
		} else {
			double radians = Math.atan((endY - beginY) / (endX - beginX));
			// This test reduces to endX < beginX. atan only covers -90..90 degrees, so leftward
			// segments get 180 added: (0,0) to (-1,1) gives -45 + 180 = 135. Results lie in (-90,
			// 270).
			if (endX < beginX && endY >= beginY || endX < beginX
					&& endY < beginY) {
				radians = radians + Math.PI; // 处理二、三象限下的情况
			}
			angle = (float) Math.toDegrees(radians);
		}
		return angle;
	}

	/**
	 * 计算点(x0,y0)到已知直线(斜率k,过点(xc,yc))的距离的平方。<br>
	 * 要注意线条是斜率不存在（90度）情况的判断。<br>
	 */
	public static float GetPointToLineDistancePow(float x0, float y0, float k,
			float xc, float yc) {
		// k must be finite, so a vertical line cannot be passed here. The result is the squared
		// distance, which avoids a square root.
		return (k * x0 - y0 - k * xc + yc)
				* (k * x0 - y0 - k * xc + yc) / (1 + k * k);
	}

	/**
	 * 计算点(x0,y0)到点(xc,yc)的距离的平方。
	 * 
	 */
	public static float GetPointToPointDistancePow(float x0, float y0,
			float xc, float yc) {
		return (xc - x0) * (xc - x0) + (yc - y0) * (yc - y0);
	}

	/**
	 * x component of a speed moving at the given angle in degrees
	 */
	public static float GetSpeedX(float speed, float angle) {
		// The angle is converted from degrees to radians before cos and sin.
		return (float) (speed * Math.cos((Math.PI * angle) / 180));
	}

	/**
	 * y component of a speed moving at the given angle in degrees
	 */
	public static float GetSpeedY(float speed, float angle) {
		return (float) (speed * Math.sin((Math.PI * angle) / 180));
	}

	/**
	 * judge point is in rectangle
	 */
	public static boolean pointInRectangle(float rectLeftX, float rectLeftY,
			float rectWidth, float rectHeight, float pointX, float pointY) {
		// Points on the edges count as inside. A negative width or height matches no point.
		return pointX >= rectLeftX && pointX <= rectLeftX + rectWidth
				&& pointY >= rectLeftY && pointY <= rectLeftY + rectHeight;
	}
	
	/**
	 * judge point is in rectangle
	 */
	public static boolean pointInRectangle(Rectangle r, float pointX,
			float pointY) {
		// A null rectangle gives false instead of throwing.
		return r != null && pointX >= r.x && pointX <= r.x + r.width
				&& pointY >= r.y && pointY <= r.y + r.height;
	}
}
