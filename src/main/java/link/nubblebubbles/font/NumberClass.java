/*
 * Renders non-negative whole numbers with per-digit bitmap glyphs through a libGDX SpriteBatch. A
 * Split method breaks the number into digits, least significant first, into number_array while
 * summing glyph widths into all_letter_width. A Draw method then walks that list in reverse so the
 * leading digit lands leftmost, starting from a pen position chosen by the alignment. The Wrapped
 * and Wapped methods just chain a split with a draw. Splits append rather than replace, so
 * ClearNumberArray (and ClearResultsNumberArray for the dotted path) must run before each new
 * number, and SetScale and SetIntegerToLetterMap should come before splitting.
 */
package link.nubblebubbles.font;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.HashMap;

public class NumberClass
{
    public float alpha = 1.0F;
    /**
     * Sum of glyph widths for the digits split so far: scaled by scaleX when filled by
     * SplitNumber, unscaled when filled by SplitCompleteNumber. Alignment subtracts it from the
     * box width.
     */
    private float all_letter_width = 0.0F;
    public float b = 1.0F;
    /**
     * Pen x that DrawCenterFont leaves behind, which is the right edge of the last glyph it
     * advanced past.
     */
    public float begin_draw_x;
    public float g = 1.0F;
    /**
     * Maps a digit value to its glyph. Keys missing from the map are skipped when measuring and
     * drawing, with no pen advance.
     */
    private HashMap<Integer, Letter> IntegetToLetterMap = new HashMap<>();
    /**
     * Digits stored least significant first: 407 is held as [7, 0, 4].
     */
    private ArrayList<Integer> number_array = new ArrayList<>();
    /**
     * Copy of number_array with -1 markers inserted every three digits, filled by TransferResults.
     */
    private ArrayList<Integer> resultsArray = new ArrayList<>();
    public float r = 1.0F;
    private float scaleX = 1.0F;
    private float scaleY = 1.0F;
    public float width = 0.0F;

    /**
     * Resets the measured width along with the digit list; call it before splitting a new number,
     * since splits append.
     */
    public void ClearNumberArray()
    {
        this.all_letter_width = 0.0F;
        if (this.number_array != null)
        {
            this.number_array.clear();
        }
    }

    /**
     * Also zeroes all_letter_width, so calling it after a split discards the width measured for
     * number_array.
     */
    public void ClearResultsNumberArray()
    {
        this.all_letter_width = 0.0F;
        if (this.resultsArray != null)
        {
            this.resultsArray.clear();
        }
    }

    /**
     * Same horizontal layout as DrawFont, but each glyph is centered vertically on y instead of
     * resting on it.
     */
    public void DrawCenterFont(SpriteBatch spriteBatch, float x, float y, float width, HAlignment hAlignment)
    {
        this.begin_draw_x = 0.0F;
        float penX = x;
        // Example with x 100, width 200 and all_letter_width 60: CENTER starts at 100 + 140/2 =
        // 170, RIGHT at 240, and any other value leaves 100.
        if (hAlignment == HAlignment.CENTER)
        {
            penX += (width - this.all_letter_width) / 2.0F;
        }
        else if (hAlignment == HAlignment.RIGHT)
        {
            penX = x + width - this.all_letter_width;
        }
        this.begin_draw_x = penX;
        // Walking from the end draws the most significant digit first, moving left to right.
        for (int i = this.number_array.size() - 1; i >= 0; --i)
        {
            if (this.IntegetToLetterMap.containsKey(number_array.get(i)))
            {
                Letter letter = this.IntegetToLetterMap.get(number_array.get(i));
                if (letter.textureRegion != null)
                {
                    // Clamps the shared alpha field into 0..1, so the stored value itself changes,
                    // not just this draw.
                    if (this.alpha <= 0.0F)
                    {
                        this.alpha = 0.0F;
                    }
                    if (this.alpha >= 1.0F)
                    {
                        this.alpha = 1.0F;
                    }
                    spriteBatch.setColor(this.r, this.g, this.b, this.alpha);
                    spriteBatch.draw(letter.textureRegion, this.begin_draw_x, y - (letter.height * this.scaleY) / 2.0F, (letter.width * this.scaleX), (letter.height * this.scaleY));
                    // Restores white so later batch draws are not tinted by this color.
                    spriteBatch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                }
                this.begin_draw_x += letter.width * this.scaleX;
            }
        }
    }

    public void DrawCenterWrapped(SpriteBatch spriteBatch, long number, float x, float y, float width, HAlignment hAlignment)
    {
        SplitNumber(number);
        DrawCenterFont(spriteBatch, x, y, width, hAlignment);
    }

    /**
     * Each glyph's bottom-left corner sits at y, with its size scaled by scaleX and scaleY.
     */
    public void DrawFont(SpriteBatch spriteBatch, float x, float y, float width, HAlignment hAlignment)
    {
        float penX = x;
        if (hAlignment == HAlignment.CENTER)
        {
            penX += (width - this.all_letter_width) / 2.0F;
        }
        else if (hAlignment == HAlignment.RIGHT)
        {
            penX = x + width - this.all_letter_width;
        }
        for (int i = this.number_array.size() - 1; i >= 0; --i)
        {
            if (this.IntegetToLetterMap.containsKey(number_array.get(i)))
            {
                Letter letter = this.IntegetToLetterMap.get(number_array.get(i));
                if (letter.textureRegion != null)
                {
                    if (this.alpha <= 0.0F)
                    {
                        this.alpha = 0.0F;
                    }
                    if (this.alpha >= 1.0F)
                    {
                        this.alpha = 1.0F;
                    }
                    spriteBatch.setColor(this.r, this.g, this.b, this.alpha);
                    spriteBatch.draw(letter.textureRegion, penX, y, letter.width * this.scaleX, letter.height * this.scaleY);
                    spriteBatch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                }
                penX += letter.width * this.scaleX;
            }
        }
    }

    /**
     * Uses the same layout as DrawFont but never sets the batch color, so glyphs take whatever
     * color the batch already holds; alpha is clamped but not applied.
     */
    public void DrawFontNotWithAlpha(SpriteBatch spriteBatch, float x, float y, float width, HAlignment hAlignment)
    {
        float penX = x;
        if (hAlignment == HAlignment.CENTER)
        {
            penX += (width - this.all_letter_width) / 2.0F;
        }
        else if (hAlignment == HAlignment.RIGHT)
        {
            penX = x + width - this.all_letter_width;
        }
        for (int i = this.number_array.size() - 1; i >= 0; --i)
        {
            if (this.IntegetToLetterMap.containsKey(number_array.get(i)))
            {
                Letter letter = this.IntegetToLetterMap.get(number_array.get(i));
                if (letter.textureRegion != null)
                {
                    if (this.alpha <= 0.0F)
                    {
                        this.alpha = 0.0F;
                    }
                    if (this.alpha >= 1.0F)
                    {
                        this.alpha = 1.0F;
                    }
                    spriteBatch.draw(letter.textureRegion, penX, y, letter.width * this.scaleX, letter.height * this.scaleY);
                }
                penX += letter.width * this.scaleX;
            }
        }
    }

    /**
     * Scales the vertical distance between y and the reference line yForDraw by scaleY, so the
     * number keeps its place relative to yForDraw as it scales.
     */
    public void DrawFontWith(SpriteBatch spriteBatch, float x, float y, float width, HAlignment hAlignment, float yForDraw)
    {
        float penX = x;
        if (hAlignment == HAlignment.CENTER)
        {
            penX += (width - this.all_letter_width) / 2.0F;
        }
        else if (hAlignment == HAlignment.RIGHT)
        {
            penX = x + width - this.all_letter_width;
        }
        for (int i = this.number_array.size() - 1; i >= 0; --i)
        {
            if (this.IntegetToLetterMap.containsKey(number_array.get(i)))
            {
                Letter letter = this.IntegetToLetterMap.get(number_array.get(i));
                if (letter.textureRegion != null)
                {
                    if (this.alpha <= 0.0F)
                    {
                        this.alpha = 0.0F;
                    }
                    if (this.alpha >= 1.0F)
                    {
                        this.alpha = 1.0F;
                    }
                    spriteBatch.setColor(this.r, this.g, this.b, this.alpha);
                    // The glyph is centered on yForDraw - (yForDraw - y) * scaleY. Example:
                    // yForDraw 100, y 80, scaleY 2, height 10 gives bottom 100 - (40 + 10) = 50,
                    // spanning 50..70 around 60.
                    spriteBatch.draw(letter.textureRegion, penX, yForDraw - ((yForDraw - y) * this.scaleY + (letter.height * this.scaleY) / 2.0F), letter.width * this.scaleX, letter.height * this.scaleY);
                    spriteBatch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                }
                penX += letter.width * this.scaleX;
            }
        }
    }

    /**
     * Draws resultsArray, so TransferResults must have run after the split. Glyphs follow the
     * DrawFontWith vertical rule, and -1 entries draw the separator texture.
     */
    public void DrawFontWithDot(SpriteBatch spriteBatch, float x, float y, float width, HAlignment hAlignment, float yForDraw, TextureRegion dotTexture)
    {
        int dotCount;
        // Number of separators when grouping by three: 7 digits give 7/3 = 2, 6 digits give 6/3 -
        // 1 = 1, and 3 or fewer give none.
        if (this.number_array.size() <= 3)
        {
            dotCount = 0;
        }
        else if (this.number_array.size() % 3 == 0)
        {
            dotCount = this.number_array.size() / 3 - 1;
        }
        else
        {
            dotCount = this.number_array.size() / 3;
        }
        float totalWidth = this.all_letter_width;
        // Separator widths count toward alignment only when a texture is given; without one, -1
        // entries draw nothing and take no space.
        if (dotTexture != null)
        {
            totalWidth += dotTexture.getRegionWidth() * this.scaleX * dotCount;
        }
        float penX = x;
        if (hAlignment == HAlignment.CENTER)
        {
            penX += (width - totalWidth) / 2.0F;
        }
        else if (hAlignment == HAlignment.RIGHT)
        {
            penX = x + width - totalWidth;
        }
        for (int i = this.resultsArray.size() - 1; i >= 0; --i)
        {
            if (this.IntegetToLetterMap.containsKey(resultsArray.get(i)))
            {
                Letter letter = this.IntegetToLetterMap.get(resultsArray.get(i));
                if (letter.textureRegion != null)
                {
                    if (this.alpha <= 0.0F)
                    {
                        this.alpha = 0.0F;
                    }
                    if (this.alpha >= 1.0F)
                    {
                        this.alpha = 1.0F;
                    }
                    spriteBatch.setColor(this.r, this.g, this.b, this.alpha);
                    spriteBatch.draw(letter.textureRegion, penX, yForDraw - ((yForDraw - y) * this.scaleY + (letter.height * this.scaleY) / 2.0F), letter.width * this.scaleX, letter.height * this.scaleY);
                    spriteBatch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                }
                penX += letter.width * this.scaleX;
            }
            else if (resultsArray.get(i) == -1 && dotTexture != null)
            {
                // The separator sits lower than a digit: it is centered like a glyph of its own
                // height, then moved down a further half its height plus 5 units. No setColor call
                // comes before it, so it uses the batch's current color.
                spriteBatch.draw(dotTexture, penX, yForDraw - ((yForDraw - y) * this.scaleY + (dotTexture.getRegionHeight() * this.scaleY) / 2.0F) - (dotTexture.getRegionHeight() * this.scaleY) / 2.0F - 5.0F, dotTexture.getRegionWidth() * this.scaleX, dotTexture.getRegionHeight() * this.scaleY);
                penX += dotTexture.getRegionWidth() * this.scaleX;
            }
        }
    }

    /**
     * Scales the start x about originX and uses DrawFontWith's vertical rule about originY, so the
     * whole number scales around one point. Example: originX 50, x 70, scaleX 2 starts the pen at
     * 90.
     */
    public void DrawFontWithXY(SpriteBatch spriteBatch, float x, float y, float width, HAlignment hAlignment, float originX, float originY)
    {
        float penX = originX + (x - originX) * this.scaleX;
        for (int i = this.number_array.size() - 1; i >= 0; --i)
        {
            if (this.IntegetToLetterMap.containsKey(number_array.get(i)))
            {
                Letter letter = this.IntegetToLetterMap.get(number_array.get(i));
                if (letter.textureRegion != null)
                {
                    if (this.alpha <= 0.0F)
                    {
                        this.alpha = 0.0F;
                    }
                    if (this.alpha >= 1.0F)
                    {
                        this.alpha = 1.0F;
                    }
                    spriteBatch.setColor(this.r, this.g, this.b, this.alpha);
                    spriteBatch.draw(letter.textureRegion, penX, originY - ((originY - y) * this.scaleY + (letter.height * this.scaleY) / 2.0F), letter.width * this.scaleX, letter.height * this.scaleY);
                    spriteBatch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                }
                penX += letter.width * this.scaleX;
            }
        }
    }

    /**
     * Lays digits out right to left. Iterating from index 0 draws the units digit first at the
     * start x, then moves the pen left by that glyph's width before drawing the next higher digit.
     */
    public void DrawFontWithXYRight(SpriteBatch spriteBatch, float x, float y, float width, float originX, float originY)
    {
        float penX = originX + (x - originX) * this.scaleX;
        for (int i = 0; i < this.number_array.size(); ++i)
        {
            if (this.IntegetToLetterMap.containsKey(number_array.get(i)))
            {
                Letter letter = this.IntegetToLetterMap.get(number_array.get(i));
                if (letter.textureRegion != null)
                {
                    if (this.alpha <= 0.0F)
                    {
                        this.alpha = 0.0F;
                    }
                    if (this.alpha >= 1.0F)
                    {
                        this.alpha = 1.0F;
                    }
                    spriteBatch.setColor(this.r, this.g, this.b, this.alpha);
                    // Digit 1 is shifted 5 units right within its slot.
                    if (number_array.get(i) == 1)
                    {
                        spriteBatch.draw(letter.textureRegion, penX + 5.0F, originY - ((originY - y) * this.scaleY + (letter.height * this.scaleY) / 2.0F), letter.width * this.scaleX, letter.height * this.scaleY);
                    }
                    else
                    {
                        spriteBatch.draw(letter.textureRegion, penX, originY - ((originY - y) * this.scaleY + (letter.height * this.scaleY) / 2.0F), letter.width * this.scaleX, letter.height * this.scaleY);
                    }
                    spriteBatch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                }
                penX -= letter.width * this.scaleX;
            }
        }
    }


    public void DrawWapped(SpriteBatch spriteBatch, long number, float x, float y, float width, HAlignment hAlignment, float yForDraw)
    {
        SplitNumber(number);
        DrawFontWith(spriteBatch, x, y, width, hAlignment, yForDraw);
    }

    public void DrawWappedWithXY(SpriteBatch spriteBatch, long number, float x, float y, float width, HAlignment hAlignment, float originX, float originY)
    {
        SplitNumber(number);
        DrawFontWithXY(spriteBatch, x, y, width, hAlignment, originX, originY);
    }

    public void DrawWappedWithXYRight(SpriteBatch spriteBatch, long number, float x, float y, float width, float originX, float originY)
    {
        SplitNumber(number);
        DrawFontWithXYRight(spriteBatch, x, y, width, originX, originY);
    }

    public void DrawWrapped(SpriteBatch spriteBatch, long number, float x, float y, float width, HAlignment hAlignment)
    {
        SplitNumber(number);
        DrawFont(spriteBatch, x, y, width, hAlignment);
    }

    public void DrawWrappedNotWithAlpha(SpriteBatch spriteBatch, long number, float x, float y, float width, HAlignment hAlignment)
    {
        SplitNumber(number);
        DrawFontNotWithAlpha(spriteBatch, x, y, width, hAlignment);
    }

    /**
     * The dotted path needs both steps: split into number_array, then copy it with separators into
     * resultsArray.
     */
    public void DrawWrappedWithDot(SpriteBatch spriteBatch, long number, float x, float y, float width, HAlignment hAlignment, float yForDraw, TextureRegion dotTexture)
    {
        SplitNumber(number);
        TransferResults();
        DrawFontWithDot(spriteBatch, x, y, width, hAlignment, yForDraw, dotTexture);
    }

    /**
     * Returns the unscaled width. It zeroes the width first but not number_array, so the digits
     * are also appended to the list used by later draws.
     */
    public float GetNumberWidth(long number)
    {
        this.all_letter_width = 0.0F;
        SplitCompleteNumber(number);
        return this.all_letter_width;
    }

    /**
     * Does nothing when the arrays differ in length. Otherwise it pairs entries by index,
     * replacing existing keys, and a later duplicate key overwrites an earlier one.
     */
    public void SetIntegerToLetterMap(int[] numbers, Letter[] letters)
    {
        if (numbers.length == letters.length)
        {
            for (int i = 0; i < numbers.length; ++i)
            {
                this.IntegetToLetterMap.put(numbers[i], letters[i]);
            }
        }
    }

    /**
     * Sets the tint used by the coloring draw methods, and also zeroes the public width field.
     */
    public void SetRGB(float r, float g, float b, float a)
    {
        this.r = r;
        this.g = g;
        this.b = b;
        this.alpha = a;
        this.width = 0.0F;
    }

    /**
     * Widths pick up the new scale only on later splits, because SplitNumber bakes scaleX into
     * all_letter_width when it runs; glyph sizes use the current values at draw time.
     */
    public void SetScale(float scaleX, float scaleY)
    {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * Same digit split as SplitNumber, but it adds unscaled glyph widths.
     */
    public void SplitCompleteNumber(long number)
    {
        // Negative numbers add nothing, leaving both the list and the width unchanged.
        if (number >= 0L)
        {
            // Zero is handled on its own because the loop below would add no digit; this branch
            // needs a letter mapped to 0.
            if (number == 0L)
            {
                this.number_array.add(0);
                this.all_letter_width += this.IntegetToLetterMap.get(0).width;
            }
            else
            {
                while (number != 0L)
                {
                    // With number positive, number % 10 is always 0..9.
                    this.number_array.add((int) (number % 10L));
                    if (this.IntegetToLetterMap.containsKey((int) (number % 10L)))
                    {
                        this.all_letter_width += this.IntegetToLetterMap.get((int) (number % 10L)).width;
                    }
                    number /= 10L;
                }
            }
        }
    }

    /**
     * Appends digits least significant first and adds each mapped glyph's width times scaleX; 407
     * appends 7, then 0, then 4.
     */
    public void SplitNumber(long number)
    {
        if (number >= 0L)
        {
            if (number == 0L)
            {
                this.number_array.add(0);
                this.all_letter_width += this.IntegetToLetterMap.get(0).width * this.scaleX;
            }
            else
            {
                while (number != 0L)
                {
                    this.number_array.add((int) (number % 10L));
                    if (this.IntegetToLetterMap.containsKey((int) (number % 10L)))
                    {
                        this.all_letter_width += this.IntegetToLetterMap.get((int) (number % 10L)).width * this.scaleX;
                    }
                    number /= 10L;
                }
            }
        }
    }

    /**
     * Copies number_array into resultsArray, putting -1 before every third digit counted from the
     * units. Example: 1234567 is [7,6,5,4,3,2,1] and becomes [7,6,5,-1,4,3,2,-1,1], which draws in
     * reverse as 1.234.567. It appends without clearing.
     */
    public void TransferResults()
    {
        for (int i = 0; i < this.number_array.size(); ++i)
        {
            if (i % 3 == 0 && i != 0)
            {
                this.resultsArray.add(-1);
                this.resultsArray.add(number_array.get(i));
            }
            else
            {
                this.resultsArray.add(number_array.get(i));
            }
        }
    }

    /**
     * LEFT has no branch of its own; any value other than CENTER or RIGHT starts the pen at x.
     */
    public enum HAlignment
    {
        CENTER,
        LEFT,
        RIGHT
    }
}
