/*
 * Base class holding a public position and size for game objects; the no-argument constructor
 * leaves all four at 0.
 */
package link.nubblebubbles.objects;

public class CommonObject {

	// position
	public float x;
	public float y;

	// width and height
	public float width;
	public float height;

	public CommonObject() {
	  
	}

	public CommonObject(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
