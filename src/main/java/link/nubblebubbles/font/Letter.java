/*
 * Holds one glyph's texture region with its integer position and size; NumberClass reads only
 * width, height and the region to size and advance glyphs.
 */
package link.nubblebubbles.font;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Letter
{
    public int width;
    public int height;
    public int x;
    public int y;
    public TextureRegion textureRegion;

    public Letter(int x, int y, int width, int height, TextureRegion textureRegion)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.textureRegion = textureRegion;
    }

}
