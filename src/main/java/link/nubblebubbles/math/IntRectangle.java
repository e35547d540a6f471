/*
 * Plain mutable integer rectangle holding a corner position and a size in public fields.
 */
package link.nubblebubbles.math;

public class IntRectangle {
	public int x, y;
	public int width, height;


	public IntRectangle(int x, int y, int width, int height) {
		super();
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

}
