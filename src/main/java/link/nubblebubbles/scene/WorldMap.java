/*
 * Builds and maintains a grid of bubble objects ten columns wide, in which odd-index rows take
 * nine data slots plus a filler, and works out where an aimed shot should stop. The constructor
 * picks level mode (0) or arcade mode (any other value): level mode copies one level's codes from
 * three concatenated tables into singlePassData, while arcade mode merges random layouts and
 * random colors into arcadeWorldMapBubbleIndex. The Create methods read either list in row order
 * and allocate pooled objects from BubbleObjectDeque. Random fill passes then color empty slots
 * that touch existing bubbles, with density checks over nearby rows. Positions depend on
 * currentHeightToTop, so the row-shifting methods adjust it together with the rows, and
 * SetCurrentMapMaxRows and the texture setters must run before any map is built.
 */
package link.nubblebubbles.scene;

import android.util.Log;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.lang.reflect.Array;
import java.util.Vector;

import link.nubblebubbles.math.OverlapTester;
import link.nubblebubbles.objects.BombBubbleObject;
import link.nubblebubbles.objects.BubbleObject;
import link.nubblebubbles.objects.BubbleObjectDeque;
import link.nubblebubbles.objects.LauncherLineObject;
import link.nubblebubbles.objects.LightingBubbleObject;
import link.nubblebubbles.screens.GameScreen;

/**
 * Rows are 38.97 apart and bubbles have radius 22.5; a center's y is 800 - currentHeightToTop -
 * 22.5 - i * 38.97, so raising currentHeightToTop moves the whole grid down.
 */
public class WorldMap
{
	/**
	 * Flat arcade code list read in row order, 10 entries for an even-index row and 9 for an
	 * odd-index row; -1 is empty, 0 to 6 are plain colors and the other listed codes are special
	 * kinds.
	 */
	public Vector<Integer> arcadeWorldMapBubbleIndex = null;
	/**
	 * Sized 16 x 10 by InitWorldMap and 32 x 10 by InitAcradeWorldMap; later inits only null out
	 * its slots, so the first size chosen stays.
	 */
	private BubbleObject[][] bubbleMap = null;
	/**
	 * Raised once for every non -1 code turned into a bubble; only the two init methods reset it
	 * to 0.
	 */
	private int bubbleCount;
	private int modelStyle;
	/**
	 * Scratch window bounds written by every IsExist check, so their values only mean something
	 * during one such call.
	 */
	private int beginRows;
	private int endRows;
    /**
     * Set only through SetCurrentMapMaxRows; it bounds most row loops and must not exceed
     * bubbleMap.length.
     */
    private int currentMapMaxRows;
    /**
     * Number of rows in play; DrawWorldMap draws at most the last 15 of them.
     */
    public int currentMapRows;
	public int remainRows = 0;
	private float centerX = 0.0f;
	private float centerY = 0.0f;
	/**
	 * Vertical offset of the grid; level mode starts at 75, giving a top edge at 725, and arcade
	 * mode at -632.49005, giving 1432.49.
	 */
	public float currentHeightToTop;
	/**
	 * These three regions are copied into each lightning (9) or bomb (14) bubble when it is
	 * created, so they must be set first.
	 */
	private TextureRegion[] lightingTextureRegion;
	private TextureRegion lightingSmallParticularTextureRegion;
	private TextureRegion[] bombTextureRegion;
	/**
	 * Flat level number computed by InitWorldMap(int, int) and read by GetMapRows.
	 */
	public int level;
	/**
	 * Scratch values shared by the random fill methods; index and color are overwritten on each
	 * slot they handle.
	 */
	private int index;
	private int color;
	private int specialCount;
	/**
	 * Only resets state and allocates the array; no bubbles exist until a build method runs, and
	 * currentMapMaxRows stays 0 until it is set.
	 */
	public WorldMap(final int modelStyle)
	{
		if (modelStyle == 0) {
			InitWorldMap();
		}
		else {
			InitAcradeWorldMap();
		}
	}
	private int GetArcadeMapRows(final int layoutIndex) {
		int rowCount;
		if (layoutIndex >= 0 && layoutIndex < GameLevelData.arcadeGameLevel.length) {
			// every 19 entries fill one row of 10 bubbles and one row of 9 bubbles
			final int length = GameLevelData.arcadeGameLevel[layoutIndex].length;
			final int pairCount = length / 19;
			// Example: 45 entries give pairCount = 2 and remainder = 7, so 5 rows. 50 entries leave
			// 12, which spill into a sixth row.
			final int remainder = length - pairCount * 19;
			if (remainder == 0) {
				rowCount = pairCount * 2;
			}
			else if (remainder <= 10) {
				rowCount = pairCount * 2 + 1;
			}
			else {
				rowCount = pairCount * 2 + 2;
			}
		}
		else {
			// 32 is the row count of the arcade array, used when the layout index is outside the
			// table.
			rowCount = 32;
		}
		return rowCount;
	}
	/**
	 * Gives rows 16 up to currentMapMaxRows fresh uncolored normal bubbles with placed centers; it
	 * needs the 32-row arcade array, and RecoveryLowBubbles returns the same rows to the pool.
	 */
	public void AllocLowBubbles() {
		for (int i = 16; i < currentMapMaxRows; i++)
			for (int j = 0; j < 10; j++) {
				bubbleMap[i][j] = BubbleObjectDeque.AllocNormalBubble();
				SetBubbleMapIJ(i, j);
				SetBubbleCenterXY(i, j);
			}
	}
	public boolean CheckNormalColor(final int color) {
		// Plain colors are 0 to 6; -1 (empty) and every special code give false.
		return color >= 0 && color <= 6;
	}
	/**
	 * Maps flat entry entryIndex of arcadeWorldMapBubbleIndex to a new bubble at (i, j). Codes 7 to
	 * 12 and 14 to 17 select special kinds. Any other code, including -1 and 13, becomes a normal
	 * bubble with that color's texture. Every entry other than -1 adds one to bubbleCount.
	 */
	public void CreateArcadeWorldMapBubble(final int i, final int j, final int entryIndex) {
		// A negative entryIndex or an absent list gives an uncolored normal bubble that is not
		// counted.
		if (entryIndex >= 0 && this.arcadeWorldMapBubbleIndex != null) {
			if (entryIndex < this.arcadeWorldMapBubbleIndex.size()) {
				Log.d("TagCheck", "arcadeWorldMapBubbleIndex.get(n3) " + this.arcadeWorldMapBubbleIndex.get(entryIndex));
				if (this.arcadeWorldMapBubbleIndex.get(entryIndex) != -1) {
					++this.bubbleCount;
				}
				switch (this.arcadeWorldMapBubbleIndex.get(entryIndex)) {
					case 7: {
						this.bubbleMap[i][j] = BubbleObjectDeque.AllocIceBubbleObject();
						break;
					}
					case 8: {
						this.bubbleMap[i][j] = BubbleObjectDeque.AllocWaterBubbleObject();
						break;
					}
					case 9: {
						this.bubbleMap[i][j] = BubbleObjectDeque.AllocLightingBubbleObject();
						((LightingBubbleObject)this.bubbleMap[i][j]).SetLightingTextureRegion(this.lightingTextureRegion);
						((LightingBubbleObject)this.bubbleMap[i][j]).SetSmallParticularTextureRegion(this.lightingSmallParticularTextureRegion);
						break;
					}
					case 10: {
						this.bubbleMap[i][j] = BubbleObjectDeque.AllocIronBubbleObject();
						break;
					}
					case 11: {
						this.bubbleMap[i][j] = BubbleObjectDeque.AllocWoodBubbleObject();
						break;
					}
					case 12: {
						this.bubbleMap[i][j] = BubbleObjectDeque.AllocDyeingBubbleObject();
						break;
					}
					case 14: {
						this.bubbleMap[i][j] = BubbleObjectDeque.AllocBombBubbleObject();
						((BombBubbleObject)this.bubbleMap[i][j]).SetBombTextureRegion(this.bombTextureRegion);
						break;
					}
					case 15: {
						this.bubbleMap[i][j] = BubbleObjectDeque.AllocExpansionBubbleObject();
						break;
					}
					case 16: {
						this.bubbleMap[i][j] = BubbleObjectDeque.AllocUpBubbleObject();
						break;
					}
					case 17: {
						this.bubbleMap[i][j] = BubbleObjectDeque.AllocDownBubbleObject();
						break;
					}
					default: {
						this.bubbleMap[i][j] = BubbleObjectDeque.AllocNormalBubble();
						// The texture is looked up by the raw code, so -1 and 13 reach the lookup
						// too.
						this.bubbleMap[i][j].SetTextureRegion(GameScreen.bubbleColorToTextureRegionMap.get(this.arcadeWorldMapBubbleIndex.get(entryIndex)));
						this.bubbleMap[i][j].SetBubbleColor(this.arcadeWorldMapBubbleIndex.get(entryIndex));
						break;
					}
				}
			}
			else {
				// Entries past the end of the list become default normal bubbles, so a short
				// layout still fills the grid without adding to bubbleCount.
				this.bubbleMap[i][j] = BubbleObjectDeque.AllocNormalBubble();
			}
		}
		else {
			this.bubbleMap[i][j] = BubbleObjectDeque.AllocNormalBubble();
		}
		// Each path above allocates a bubble, so the slot is non-null by the time it is numbered
		// and placed.
		this.SetBubbleMapIJ(i, j);
		this.SetBubbleCenterXY(i, j);
	}
	/**
	 * Rebuilds rows 0 to 15 from the start of arcadeWorldMapBubbleIndex, using 8 x 10 + 8 x 9 =
	 * 152 entries. It overwrites those rows without recycling them, which relies on
	 * ExchangeMapBubbles having copied the old references down first.
	 */
	public void CreateFirstWorldMapByBubble(final int arcadeLevel) {
		int entryIndex = 0;
		for (int i = 0; i < 16; ++i) {
			if ((i & 0x1) == 0x1) {
				for (int j = 0; j < 9; ++j) {
					this.CreateArcadeWorldMapBubble(i, j, entryIndex);
					++entryIndex;
				}
				// Slot 9 of an odd-index row is a filler that reads no entry, so entryIndex
				// advances by 9 on these rows.
				this.bubbleMap[i][9] = BubbleObjectDeque.AllocNormalBubble();
				this.SetBubbleMapIJ(i, 9);
				this.SetBubbleCenterXY(i, 9);
			}
			else {
				for (int j = 0; j < 10; ++j) {
					this.CreateArcadeWorldMapBubble(i, j, entryIndex);
					++entryIndex;
				}
			}
		}
		// The new block's row 0 gets the sparse first-row colors and rows 1 to 15 the
		// neighbor-driven fill for this level.
		this.FillMapWithBubble(0, 1, arcadeLevel);
	}
	/**
	 * Replaces slot (i, j) with a bubble of the given code without recycling the old object;
	 * DealWithSpecialBubble recycles first. The default branch and the -1 to 6 cases do the same
	 * thing, so codes such as 13 or 18 also become normal bubbles.
	 */
	public void CreateSingleBubbleByColor(final int i, final int j, final int bubbleColor)
	{
		switch (bubbleColor)
		{
		default:
			bubbleMap[i][j] = BubbleObjectDeque.AllocNormalBubble();
			bubbleMap[i][j].SetTextureRegion(GameScreen.bubbleColorToTextureRegionMap.get(bubbleColor));
			bubbleMap[i][j].SetBubbleColor(bubbleColor);
			break;
		case -1:
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			bubbleMap[i][j] = BubbleObjectDeque.AllocNormalBubble();
			bubbleMap[i][j].SetTextureRegion(GameScreen.bubbleColorToTextureRegionMap.get(bubbleColor));
			bubbleMap[i][j].SetBubbleColor(bubbleColor);
			break;
		case 7:
			bubbleMap[i][j] = BubbleObjectDeque.AllocIceBubbleObject();
			break;
		case 8:
			bubbleMap[i][j] = BubbleObjectDeque.AllocWaterBubbleObject();
			break;
		case 9:
			bubbleMap[i][j] = BubbleObjectDeque.AllocLightingBubbleObject();
			((LightingBubbleObject)bubbleMap[i][j]).SetLightingTextureRegion(lightingTextureRegion);
			((LightingBubbleObject)bubbleMap[i][j]).SetSmallParticularTextureRegion(lightingSmallParticularTextureRegion);
			break;
		case 10:
			bubbleMap[i][j] = BubbleObjectDeque.AllocIronBubbleObject();
			break;
		case 11:
			bubbleMap[i][j] = BubbleObjectDeque.AllocWoodBubbleObject();
			break;
		case 12:
			bubbleMap[i][j] = BubbleObjectDeque.AllocDyeingBubbleObject();
			break;
		case 14:
			bubbleMap[i][j] = BubbleObjectDeque.AllocBombBubbleObject();
			((BombBubbleObject)bubbleMap[i][j]).SetBombTextureRegion(bombTextureRegion);
			break;
		case 15:
			bubbleMap[i][j] = BubbleObjectDeque.AllocExpansionBubbleObject();
			break;
		case 16:
			bubbleMap[i][j] = BubbleObjectDeque.AllocUpBubbleObject();
			break;
		case 17:
			bubbleMap[i][j] = BubbleObjectDeque.AllocDownBubbleObject();
			break;
		}
		SetBubbleMapIJ(i, j);
		SetBubbleCenterXY(i, j);
	}
	public void CreateWorldMapBubble(final int i, final int j, final int entryIndex)
	{
		// Uses the same code mapping as CreateArcadeWorldMapBubble but reads singlePassData. Only
		// the upper bound of entryIndex is checked, so entryIndex must not be negative.
		if (singlePassData != null && entryIndex < singlePassData.size()) {
			Log.d("TagCheck", "singlePassData.get(n3) " + singlePassData.get(entryIndex));
			if (singlePassData.get(entryIndex) != -1) {
				bubbleCount += 1;
			}
			switch (singlePassData.get(entryIndex)) {
			case 7:
				bubbleMap[i][j] = BubbleObjectDeque.AllocIceBubbleObject();
				break;
			case 8:
				bubbleMap[i][j] = BubbleObjectDeque.AllocWaterBubbleObject();
				break;
			case 9:
				bubbleMap[i][j] = BubbleObjectDeque.AllocLightingBubbleObject();
				((LightingBubbleObject)bubbleMap[i][j]).SetLightingTextureRegion(lightingTextureRegion);
				((LightingBubbleObject)bubbleMap[i][j]).SetSmallParticularTextureRegion(lightingSmallParticularTextureRegion);
				break;
			case 10:
				bubbleMap[i][j] = BubbleObjectDeque.AllocIronBubbleObject();
				break;
			case 11:
				bubbleMap[i][j] = BubbleObjectDeque.AllocWoodBubbleObject();
				break;
			case 12:
				bubbleMap[i][j] = BubbleObjectDeque.AllocDyeingBubbleObject();
				break;
			case 14:
				bubbleMap[i][j] = BubbleObjectDeque.AllocBombBubbleObject();
				((BombBubbleObject)bubbleMap[i][j]).SetBombTextureRegion(bombTextureRegion);
				break;
			case 15:
				bubbleMap[i][j] = BubbleObjectDeque.AllocExpansionBubbleObject();
				break;
			case 16:
				bubbleMap[i][j] = BubbleObjectDeque.AllocUpBubbleObject();
				break;
			case 17:
				bubbleMap[i][j] = BubbleObjectDeque.AllocDownBubbleObject();
				break;
			default:
				bubbleMap[i][j] = BubbleObjectDeque.AllocNormalBubble();
				bubbleMap[i][j].SetTextureRegion(GameScreen.bubbleColorToTextureRegionMap.get(singlePassData.get(entryIndex)));
				bubbleMap[i][j].SetBubbleColor(singlePassData.get(entryIndex));
				break;
			}
		} else {
			// With no list or an entryIndex past its end, the slot gets a default normal bubble
			// that is not counted.
			bubbleMap[i][j] = BubbleObjectDeque.AllocNormalBubble();
		}
		// A failure while numbering or placing the slot is printed and construction carries on, so
		// the slot can keep its old center.
		try {
		SetBubbleMapIJ(i, j);
		SetBubbleCenterXY(i, j);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Turns slot (i, j) into kind bubbleColor unless the surrounding rows already hold enough of
	 * that kind. Out-of-range or null slots are ignored.
	 */
	public void DealWithSpecialBubble(final int i, final int j, final int bubbleColor) {
		// Slots outside the grid or still null are left as they are.
		if (i >= 0 && i < currentMapMaxRows && j >= 0 && j < 10 && bubbleMap[i][j] != null) {
			switch (bubbleColor){
			// Bomb and lightning share one limit: any of either in the 14-row window around i
			// turns the slot into a random plain color instead. When a limit is reached, only the
			// color field changes and the object keeps its kind.
			case 14:
			case 9:
				if (IsExistBombOrLightingBubble(i))
					bubbleMap[i][j].color = (int)(100.0 * Math.random()) % 7;
				else {
					BubbleObjectDeque.RecoveryAllBubbleObject(bubbleMap[i][j]);
					CreateSingleBubbleByColor(i, j, bubbleColor);
				}
				break;
			case 16:
				if (IsExistUpBubble(i))
					bubbleMap[i][j].color = (int)(100.0 * Math.random()) % 7;
				else {
					BubbleObjectDeque.RecoveryAllBubbleObject(bubbleMap[i][j]);
					CreateSingleBubbleByColor(i, j, bubbleColor);
				}
				break;
			// Iron is limited by the combined iron and wood count over 12 rows, six or more
			// blocking it.
			case 10:
				if (IsExistIronBubbleOverFive(i))
					bubbleMap[i][j].color = (int)(100.0 * Math.random()) % 7;
				else {
					BubbleObjectDeque.RecoveryAllBubbleObject(bubbleMap[i][j]);
					CreateSingleBubbleByColor(i, j, bubbleColor);
				}
				break;
			case 11:
				if (IsExistWoodBubbleOverFive(i))
					bubbleMap[i][j].color = (int)(100.0 * Math.random()) % 7;
				else {
					BubbleObjectDeque.RecoveryAllBubbleObject(bubbleMap[i][j]);
					CreateSingleBubbleByColor(i, j, bubbleColor);
				}
				break;
			// Water and ice are limited only by their own count in row i, five or more blocking
			// them.
			case 8:
				if (IsExistWaterBubbleOverFive(i))
					bubbleMap[i][j].color = (int)(100.0 * Math.random()) % 7;
				else {
					BubbleObjectDeque.RecoveryAllBubbleObject(bubbleMap[i][j]);
					CreateSingleBubbleByColor(i, j, bubbleColor);
				}
				break;
			case 7:
				if (IsExistIceBubbleOverFive(i))
					bubbleMap[i][j].color = (int)(100.0 * Math.random()) % 7;
				else {
					BubbleObjectDeque.RecoveryAllBubbleObject(bubbleMap[i][j]);
					CreateSingleBubbleByColor(i, j, bubbleColor);
				}
				break;
			// Codes without a limit, such as 12, 15, 17 or plain colors, always replace the slot.
			default:
				BubbleObjectDeque.RecoveryAllBubbleObject(bubbleMap[i][j]);
				CreateSingleBubbleByColor(i, j, bubbleColor);
			}
		}
	}
	public void DrawWorldMap(final SpriteBatch spriteBatch, final float deltaTime, final int gameStatus)
	{
		// Example: currentMapRows = 20 draws rows 5 to 19, and 10 draws rows 0 to 9.
		int firstRow = currentMapRows - 15;
		if (firstRow < 0) {
			firstRow = 0;
		}
		for (int i = firstRow; i < currentMapRows; ++i) {
			for (int j = 0; j < 10; ++j) {
				// Only when gameStatus is 0 or 11 is deltaTime passed to Draw; every other value
				// draws with 0.
				if (gameStatus != 0 && gameStatus != 11) {
					if (bubbleMap != null && i >= 0 && i < bubbleMap.length && j >= 0 && j < bubbleMap[i].length && bubbleMap[i][j] != null) {
						bubbleMap[i][j].Draw(spriteBatch, 0.0f);
					}
				}
				else if (bubbleMap != null && i >= 0 && i < bubbleMap.length && j >= 0 && j < bubbleMap[i].length && bubbleMap[i][j] != null) {
					bubbleMap[i][j].Draw(spriteBatch, deltaTime);
				}
			}
		}
	}
	/**
	 * Moves the top 16 rows down into rows 16 to 31 and builds a new block above them. 623.52 is
	 * 16 x 38.97, so lowering currentHeightToTop by it leaves the moved bubbles' centers right: a
	 * bubble moved from i to i + 16 gets 800 - (h - 623.52) - 22.5 - (i + 16) x 38.97, the same as
	 * before. The height has to change before CreateFirstWorldMapByBubble, because
	 * SetBubbleCenterXY reads it.
	 */
	public void ExchangeMapBubbles(final int arcadeLevel) {
		for (int i = 0; i < 16; ++i) {
			for (int j = 0; j < 10; ++j) {
				// The copy is skipped only when the array has fewer than 32 rows; existing
				// references in rows 16 to 31 are overwritten.
				if (bubbleMap != null && i + 16 < bubbleMap.length) {
					bubbleMap[i + 16][j] = bubbleMap[i][j];
					// Only the row number is updated; the column stays and the center is not
					// recomputed.
					bubbleMap[i + 16][j].i = i + 16;
				}
			}
		}
		currentHeightToTop -= 623.52f;
		currentMapRows += 16;
		// A fresh random layout for this level refills arcadeWorldMapBubbleIndex before rows 0 to
		// 15 read it.
		TranslateBubbleIndex(this.GetArcadeRandomIndex(arcadeLevel), arcadeLevel);
		this.CreateFirstWorldMapByBubble(arcadeLevel);
	}
	public void FillMapWithBubble(final int firstBlock, final int endBlock, final int arcadeLevel) {
		// Works in blocks of 16 rows: (0, 1) covers rows 0 to 15 and (1, 2) covers rows 16 to 31.
		// The block's first row gets the sparse pattern; the rest use the neighbor-driven fill for
		// level arcadeLevel.
		for (int i = firstBlock * 16; i < endBlock * 16; ++i) {
			if (i == firstBlock * 16) {
				InitFirstRowBubble(i);
			}
			else {
				InitOtherRowBubble(i, arcadeLevel);
			}
		}
	}
	public void FindLeftBubbleRegion(final float slope, final float startX, final float startY, final float topY) {
		int i;
		// The aim line passes through (startX, startY) with the given slope:
		// y = startY + slope(x - startX). Rows are scanned from the lowest upward and columns from
		// 5 down to 0. The scan stops at the first non-empty bubble whose distance value against
		// the line is under 1225, which is 35 squared.
		for (i = currentMapRows - 1; i >= 0; --i) {
			int j;
			// The left search covers columns 5 down to 0; the right search uses 4 to 9, so columns
			// 4 and 5 belong to both.
			for (j = 5; j >= 0; --j) {
				if (bubbleMap[i][j] != null && bubbleMap[i][j].GetBubbleColor() != -1) {
					if (OverlapTester.GetPointToLineDistancePow(bubbleMap[i][j].GetCenterX(), bubbleMap[i][j].GetCenterY(), slope, startX, startY) >= 1225.0f) {
						continue;
					}
					// The stop point is 34.5 below the hit center (radius 22.5 plus 12) and is
					// capped at 401.29. Example: a center at y 500 gives 465.5, capped to 401.29,
					// while a center at 420 gives 385.5 unchanged. x then comes from solving the
					// aim line for that y, which needs a non-zero slope.
					destPointY = bubbleMap[i][j].GetCenterY() - 22.5f - 12.0f;
					if (destPointY >= 401.29f) {
						destPointY = 401.29f;
					}
					destPointX = (destPointY - startY) / slope + startX;
					return;
				}
			}
		}
		// With no hit, y is taken where the line meets the left edge OddRowsPositionX[0]. If that
		// lies above topY the aim goes to height topY; otherwise it goes to the edge point 12
		// inward.
		if (i == -1) {
			// This is the line's y where it crosses x = OddRowsPositionX[0].
			if (startY - slope * startX + GameLevelData.OddRowsPositionX[0] * slope > topY) {
				destPointY = topY;
				if (destPointY >= 401.29f) {
					destPointY = 401.29f;
				}
				destPointX = (destPointY - startY) / slope + startX;
			}
			else {
				// The stop x sits 12 inward from the left edge, and y is the line's height at that
				// x.
				destPointX = 12.0f + GameLevelData.OddRowsPositionX[0];
				destPointY = startY - slope * startX + destPointX * slope;
				if (destPointY < 401.29f) {
					return;
				}
				destPointY = 401.29f;
				destPointX = (destPointY - startY) / slope + startX;
			}
		}
	}
	public void FindNerstPointWithLine(final LauncherLineObject launcherLineObject, final float startX, final float startY, final float targetX, final float targetY) {
		// topY is 12 below the map's top edge, 800 - currentHeightToTop.
		float topY = this.GetWorldMapHeight() - 12.0f;
		// Equal x values would make the slope a division by zero, so straight-up shots use a
		// separate search.
		if (startX == targetX) {
			this.FindVerticalDestPoint(startX, startY, topY);
		}
		else {
			float slope = (targetY - startY) / (targetX - startX);
			if (targetX < startX) {
				this.FindLeftBubbleRegion(slope, startX, startY, topY);
			}
			else {
				this.FindRightBubbleRegion(slope, startX, startY, topY);
			}
		}
		// The result comes from the destPoint fields, which the search has just written.
		launcherLineObject.SetDestXY(destPointX, destPointY);
	}
	/**
	 * Mirror of FindLeftBubbleRegion over columns 4 to 9, using the right edge
	 * OddRowsPositionX[last] and stopping 12 inward from it.
	 */
	public void FindRightBubbleRegion(final float slope, final float startX, final float startY, final float topY) {
		int i;
		for (i = currentMapRows - 1; i >= 0; --i) {
			int j;
			for (j = 4; j < 10; ++j) {
				if (bubbleMap[i][j] != null && bubbleMap[i][j].GetBubbleColor() != -1) {
					if (OverlapTester.GetPointToLineDistancePow(bubbleMap[i][j].GetCenterX(), bubbleMap[i][j].GetCenterY(), slope, startX, startY) >= 1225.0f) {
						continue;
					}
					destPointY = bubbleMap[i][j].GetCenterY() - 22.5f - 12.0f;
					if (destPointY >= 401.29f) {
						destPointY = 401.29f;
					}
					destPointX = (destPointY - startY) / slope + startX;
					return;
				}
			}
		}
		if (i == -1) {
			// Here the edge crossing is compared with the full map height, 800 -
			// currentHeightToTop, while the y assigned is still topY.
			if (startY - slope * startX + GameLevelData.OddRowsPositionX[GameLevelData.OddRowsPositionX.length - 1] * slope > 800.0f - currentHeightToTop) {
				destPointY = topY;
				if (destPointY >= 401.29f) {
					destPointY = 401.29f;
				}
				destPointX = (destPointY - startY) / slope + startX;
			}
			else {
				destPointX = GameLevelData.OddRowsPositionX[GameLevelData.OddRowsPositionX.length - 1] - 12.0f;
				destPointY = startY - slope * startX + destPointX * slope;
				if (destPointY < 401.29f) {
					return;
				}
				destPointY = 401.29f;
				destPointX = (destPointY - startY) / slope + startX;
			}
		}
	}
	/**
	 * The parameters shadow the destPoint fields, so the fields are reached through this. The
	 * search walks rows upward from the lowest: an odd-index row stops on a colored column 4, and
	 * an even-index row stops when columns 4 and 5 are both non-null and either is colored.
	 */
	public void FindVerticalDestPoint(final float destPointX, final float destPointY, final float topY) {
		int i = currentMapRows - 1;
		while (i >= 0) {
			if ((i & 0x1) == 0x1) {
				if (bubbleMap[i][4] != null && bubbleMap[i][4].GetBubbleColor() != -1) {
					this.destPointX = destPointX;
					if (bubbleMap[i][6] != null) {
						// Column 6 supplies the row's y, since every slot of a row shares one
						// centerY; if it is null, destPointY keeps its value from the previous
						// search.
						this.destPointY = bubbleMap[i][6].GetCenterY() - 22.5f - 12.0f;
					}
					if (this.destPointY >= 401.29f) {
						this.destPointY = 401.29f;
					}
					break;
				}
			}
			else if (bubbleMap[i][5] != null && bubbleMap[i][4] != null && (bubbleMap[i][5].GetBubbleColor() != -1 || bubbleMap[i][4].GetBubbleColor() != -1)) {
				this.destPointX = destPointX;
				if (bubbleMap[i][6] != null) {
					this.destPointY = bubbleMap[i][6].GetCenterY() - 22.5f - 12.0f;
				}
				if (this.destPointY >= 401.29f) {
					this.destPointY = 401.29f;
				}
				break;
			}
			--i;
		}
		// With no hit, the shot goes to topY, capped at 401.29.
		if (i == -1) {
			this.destPointX = destPointX;
			if (topY > 401.29f) {
				this.destPointY = 401.29f;
			}
			else {
				this.destPointY = topY;
			}
		}
	}
	/**
	 * Levels 1 to 7 pick a layout from 0 to 6, 8 to 14 from 7 to 13, 15 to 21 from 14 to 20 and 22
	 * to 28 from 21 to 27. Every other level, including 0 and negatives, picks from 28 to 34,
	 * pulled to 30 if that passes the table's end. Each branch assigns, so the starting 5 never
	 * survives. The result is also stored in index.
	 */
	public int GetArcadeRandomIndex(final int arcadeLevel) {
		index = 5;
		if (arcadeLevel > 0 && arcadeLevel <= 7) {
			index = (int)(Math.random() * 1000.0 % 7.0);
		}
		else if (arcadeLevel > 7 && arcadeLevel <= 14) {
			index = (int)(Math.random() * 1000.0 % 7.0 + 7.0);
		}
		else if (arcadeLevel > 14 && arcadeLevel <= 21) {
			index = (int)(14.0 + Math.random() * 1000.0 % 7.0);
		}
		else if (arcadeLevel > 21 && arcadeLevel <= 28) {
			index = (int)(21.0 + Math.random() * 1000.0 % 7.0);
		}
		else {
			index = (int)(28.0 + Math.random() * 1000.0 % 7.0);
			if (GameLevelData.arcadeGameLevel != null && GameLevelData.arcadeGameLevel.length > 0 && index >= GameLevelData.arcadeGameLevel.length) {
				index = 30;
			}
		}
		return index;
	}
	public int GetBubbleCount() {
		return bubbleCount;
	}
	/**
	 * The live array is returned, so callers see and change the same grid.
	 */
	public BubbleObject[][] GetBubbleMap() {
		return bubbleMap;
	}
	public int GetCurrentMapMaxRows() {
		return currentMapMaxRows;
	}
	public int GetCurrentMapRows() {
		return currentMapRows;
	}
	public float GetHeightToTop() {
		return currentHeightToTop;
	}
	/**
	 * The three tables act as one sequence: indexes below the first table's length read it, then
	 * the second, then the third with both lengths subtracted. The whole level uses one color
	 * offset; for example, offset 3 turns code 5 into (5 + 3) % 7 = 1, while -1 and special codes
	 * pass through. With no singlePassData list, nothing happens.
	 */
	public void GetLevelDataByLevel(final int levelIndex) {
		if (singlePassData != null) {
			singlePassData.removeAllElements();
			final int offset = (int)(100.0 * Math.random()) % 7;
			if (levelIndex >= GameLevelData.firstGameLevel.length + GameLevelSecondData.secondGameLevel.length) {
				final int length = GameLevelThirdData.thirdGameLevel[levelIndex - GameLevelData.firstGameLevel.length - GameLevelSecondData.secondGameLevel.length].length;
				for (int i = 0; i < length; ++i) {
					final int code = GameLevelThirdData.thirdGameLevel[levelIndex - GameLevelData.firstGameLevel.length - GameLevelSecondData.secondGameLevel.length][i];
					if (code >= 0 && code <= 6) {
						singlePassData.add((code + offset) % 7);
					}
					else {
						singlePassData.add(code);
					}
				}
			}
			else if (levelIndex >= GameLevelData.firstGameLevel.length) {
				final int length = GameLevelSecondData.secondGameLevel[levelIndex - GameLevelData.firstGameLevel.length].length;
				for (int i = 0; i < length; ++i) {
					final int code = GameLevelSecondData.secondGameLevel[levelIndex - GameLevelData.firstGameLevel.length][i];
					if (code >= 0 && code <= 6) {
						singlePassData.add((code + offset) % 7);
					}
					else {
						singlePassData.add(code);
					}
				}
			}
			else {
				final int length = GameLevelData.firstGameLevel[levelIndex].length;
				for (int i = 0; i < length; ++i) {
					final int code = GameLevelData.firstGameLevel[levelIndex][i];
					if (code >= 0 && code <= 6) {
						singlePassData.add((code + offset) % 7);
					}
					else {
						singlePassData.add(code);
					}
				}
			}
		}
	}
	public int GetMapRows() {
		int entryCount = 1;
		// This reloads singlePassData and draws a new color offset on every call. With no data,
		// entryCount stays 1 and the result is 1 row.
		GetLevelDataByLevel(level);
		if (singlePassData != null) {
			entryCount = singlePassData.size();
		}
		// Example: 38 entries give pairCount 2 and remainder 0, so 4 rows; 29 entries give 1 and
		// 10, so 3 rows.
		final int pairCount = entryCount / 19;
		final int remainder = entryCount - pairCount * 19;
		int rowCount;
		if (remainder == 0) {
			rowCount = pairCount * 2;
		}
		else if (remainder <= 10) {
			rowCount = pairCount * 2 + 1;
		}
		else {
			rowCount = pairCount * 2 + 2;
		}
		return rowCount;
	}
	/**
	 * Level 1 gives 5, rising by one per level to 13 at level 9; 0, negatives and 10 or more give
	 * 14. The value is the range for random index picks into bubbleSpecialEnum.
	 */
	public int GetRandomBubbleCount(final int arcadeLevel) {
		int count;
		if (arcadeLevel >= 1.0f && arcadeLevel < 2.0f) {
			count = 5;
		}
		else if (arcadeLevel >= 2.0f && arcadeLevel < 3.0f) {
			count = 6;
		}
		else if (arcadeLevel >= 3.0f && arcadeLevel < 4.0f) {
			count = 7;
		}
		else if (arcadeLevel >= 4.0f && arcadeLevel < 5.0f) {
			count = 8;
		}
		else if (arcadeLevel >= 5.0f && arcadeLevel < 6.0f) {
			count = 9;
		}
		else if (arcadeLevel >= 6.0f && arcadeLevel < 7.0f) {
			count = 10;
		}
		else if (arcadeLevel >= 7.0f && arcadeLevel < 8.0f) {
			count = 11;
		}
		else if (arcadeLevel >= 8.0f && arcadeLevel < 9.0f) {
			count = 12;
		}
		else if (arcadeLevel >= 9.0f && arcadeLevel < 10.0f) {
			count = 13;
		}
		else {
			count = 14;
		}
		return count;
	}
	public float GetWorldMapHeight() {
		return 800.0f - currentHeightToTop;
	}
	/**
	 * Arcade reset: the top edge starts at 800 + 632.49005 = 1432.49, and the lists and falling
	 * vectors are created or emptied. An existing array is only cleared, never resized.
	 */
	public void InitAcradeWorldMap() {
		level = 0;
		currentMapRows = 0;
		remainRows = 36;
		modelStyle = 1;
		currentHeightToTop = -632.49005f;
		bubbleCount = 0;
		centerX = 0.0f;
		centerY = 0.0f;
		if (fallingBubblesDeque == null) {
			fallingBubblesDeque = new Vector<BubbleObject>();
		}
		else {
			fallingBubblesDeque.removeAllElements();
		}
		if (reallyFallingBubblesDeque == null) {
			reallyFallingBubblesDeque = new Vector<BubbleObject>();
		}
		else {
			reallyFallingBubblesDeque.removeAllElements();
		}
		if (arcadeWorldMapBubbleIndex == null) {
			arcadeWorldMapBubbleIndex = new Vector<Integer>();
		}
		else {
			arcadeWorldMapBubbleIndex.removeAllElements();
		}
		if (singlePassData == null) {
			singlePassData = new Vector<Integer>();
		}
		else {
			singlePassData.removeAllElements();
		}
		if (bubbleMap == null) {
			bubbleMap = (BubbleObject[][])Array.newInstance(BubbleObject.class, 32, 10);
		}
		else {
			for (int i = 0; i < bubbleMap.length; ++i) {
				for (int j = 0; j < bubbleMap[i].length; ++j) {
					bubbleMap[i][j] = null;
				}
			}
		}
	}
	public void InitAcradeWorldMapBubble(final int arcadeLevel) {
		try {
			// The two layout picks are independent and can be the same layout.
			final int arcadeRandomIndex = this.GetArcadeRandomIndex(arcadeLevel);
			this.MegerBubbleIndex(arcadeRandomIndex, this.GetArcadeRandomIndex(arcadeLevel), arcadeLevel);
			// The row count is the first layout's rows plus 10. Any exception in this block is
			// passed on, so no partly built map is played.
			currentMapRows = GetArcadeMapRows(arcadeRandomIndex) + 2 + 8;
			// MegerBubbleIndex must have filled the list before this consumes it row by row.
			this.InitArcadeWorldMapByBubble();
			// Rows 0 to 15 are filled with level 1 settings whatever arcadeLevel is, so the random
			// range there is 5.
			this.FillMapWithBubble(0, 1, 1);
		}
		catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
	/**
	 * Reads 16 x 10 + 16 x 9 = 304 entries into 32 rows; entries past the list's end give default
	 * normal bubbles. This needs the 32-row array.
	 */
	public void InitArcadeWorldMapByBubble() {
		int entryIndex = 0;
		for (int i = 0; i < 32; ++i) {
			if ((i & 0x1) == 0x1) {
				for (int j = 0; j < 9; ++j) {
					this.CreateArcadeWorldMapBubble(i, j, entryIndex);
					++entryIndex;
				}
				bubbleMap[i][9] = BubbleObjectDeque.AllocNormalBubble();
				SetBubbleMapIJ(i, 9);
				SetBubbleCenterXY(i, 9);
			}
			else {
				for (int j = 0; j < 10; ++j) {
					CreateArcadeWorldMapBubble(i, j, entryIndex);
					++entryIndex;
				}
			}
		}
	}
	/**
	 * Gives columns 1, 3, 5 and 7 of the row a random plain color when they are empty (-1); only
	 * the color field is written. Each checked slot must be non-null.
	 */
	public void InitFirstRowBubble(final int row) {
		if (bubbleMap != null && row >= 0 && row < bubbleMap.length && bubbleMap[row] != null && bubbleMap[row].length > 1 && bubbleMap[row][1].color == -1) {
			bubbleMap[row][1].color = (int)(100.0 * Math.random()) % 7;
		}
		if (bubbleMap != null && row >= 0 && row < bubbleMap.length && bubbleMap[row] != null && bubbleMap[row].length > 3 && bubbleMap[row][3].color == -1) {
			bubbleMap[row][3].color = (int)(100.0 * Math.random()) % 7;
		}
		if (bubbleMap != null && row >= 0 && row < bubbleMap.length && bubbleMap[row] != null && bubbleMap[row].length > 5 && bubbleMap[row][5].color == -1) {
			bubbleMap[row][5].color = (int)(100.0 * Math.random()) % 7;
		}
		if (bubbleMap != null && row >= 0 && row < bubbleMap.length && bubbleMap[row] != null && bubbleMap[row].length > 7 && bubbleMap[row][7].color == -1) {
			bubbleMap[row][7].color = (int)(100.0 * Math.random()) % 7;
		}
	}
	/**
	 * Handles odd-index rows (columns 0 to 8). An empty slot that touches a colored neighbor stays
	 * empty 15% of the time. Otherwise, when randomCount is at least 6, 15% of the time it is sent
	 * to DealWithSpecialBubble as water; in every other case it gets a random color and a random
	 * index below randomCount. Slots earlier in the row count as neighbors once filled, so the
	 * fill spreads along the row.
	 */
	public void InitOtherEvenRowBubble(final int row, final int randomCount) {
		for (int j = 0; j < 9; ++j) {
			if (bubbleMap != null && row < currentMapMaxRows && bubbleMap[row][j] != null && bubbleMap[row][j].color == -1) {
				if (this.IsSixDirectionExistBubble(row, j)) {
					if (Math.random() >= 0.15000000596046448) {
						if (Math.random() > 0.8500000238418579 && randomCount >= 6) {
							index = 5;
							// This branch also sets index to 5, so the lookup below then applies
							// bubbleSpecialEnum[5] to the same slot.
							DealWithSpecialBubble(row, j, 8);
						}
						else {
							color = (int)(100.0 * Math.random()) % 7;
							index = (int)(100.0 * Math.random()) % randomCount;
						}
						// An index within bubbleSpecialEnum replaces the random color with its
						// entry; with randomCount 5, only entries 0 to 4 can be chosen.
						if (GameLevelData.bubbleSpecialEnum != null && index >= 0 && index < GameLevelData.bubbleSpecialEnum.length) {
							color = GameLevelData.bubbleSpecialEnum[index];
						}
						if (CheckNormalColor(color)) {
							bubbleMap[row][j].color = color;
						}
						else {
							DealWithSpecialBubble(row, j, color);
						}
					}
				}
			}
		}
	}
	/**
	 * Same fill as InitOtherEvenRowBubble for even-index rows, over all 10 columns and without
	 * null checks, so every slot of the row must exist.
	 */
	public void InitOtherOddRowBubble(final int row, final int randomCount) {
		for (int j = 0; j < 10; ++j) {
			if (bubbleMap[row][j].color == -1 && this.IsSixDirectionExistBubble(row, j) && Math.random() >= 0.15000000596046448) {
				if (Math.random() > 0.8500000238418579 && randomCount >= 6) {
					index = 5;
					DealWithSpecialBubble(row, j, 8);
				}
				else {
					color = (int)(100.0 * Math.random()) % 7;
					index = (int)(100.0 * Math.random()) % randomCount;
				}
				if (GameLevelData.bubbleSpecialEnum != null && index >= 0 && index < GameLevelData.bubbleSpecialEnum.length) {
					color = GameLevelData.bubbleSpecialEnum[index];
				}
				if (CheckNormalColor(color)) {
					bubbleMap[row][j].color = color;
				}
				else {
					DealWithSpecialBubble(row, j, color);
				}
			}
		}
	}
	public void InitOtherRowBubble(final int row, final int arcadeLevel) {
		specialCount = this.GetRandomBubbleCount(arcadeLevel);
		// Odd-index rows go to the nine-column pass and even-index rows to the ten-column pass.
		if ((row & 0x1) == 0x1) {
			this.InitOtherEvenRowBubble(row, specialCount);
		}
		else {
			this.InitOtherOddRowBubble(row, specialCount);
		}
	}
	/**
	 * Level-mode reset: 16 x 10 array, top edge at 725 and remainRows 18.
	 */
	public void InitWorldMap() {
		level = 0;
		currentMapRows = 0;
		remainRows = 18;
		currentHeightToTop = 75f;
		bubbleCount = 0;
		centerX = 0.0f;
		centerY = 0.0f;
		modelStyle = 0;
		if (fallingBubblesDeque == null) {
			fallingBubblesDeque = new Vector<BubbleObject>();
		}
		else {
			fallingBubblesDeque.removeAllElements();
		}
		if (reallyFallingBubblesDeque == null) {
			reallyFallingBubblesDeque = new Vector<BubbleObject>();
		}
		else {
			reallyFallingBubblesDeque.removeAllElements();
		}
		if (singlePassData == null) {
			singlePassData = new Vector<Integer>();
		}
		else {
			singlePassData.removeAllElements();
		}
		if (arcadeWorldMapBubbleIndex == null) {
			arcadeWorldMapBubbleIndex = new Vector<Integer>();
		}
		else {
			arcadeWorldMapBubbleIndex.removeAllElements();
		}
		if (bubbleMap == null) {
			bubbleMap = (BubbleObject[][])Array.newInstance(BubbleObject.class, 16, 10);
		}
		else {
			for (int i = 0; i < bubbleMap.length; ++i) {
				for (int j = 0; j < bubbleMap[i].length; ++j) {
					bubbleMap[i][j] = null;
				}
			}
		}
	}
	public void InitWorldMap(final int sceneIndex, final int passIndex) {
		int levelCount = 1;
		try {
			if (GameLevelData.firstGameLevel != null && GameLevelSecondData.secondGameLevel != null && GameLevelThirdData.thirdGameLevel != null) {
				levelCount = GameLevelData.firstGameLevel.length + GameLevelSecondData.secondGameLevel.length + GameLevelThirdData.thirdGameLevel.length;
			}
			// Example: sceneIndex = 1 and passIndex = 5 give level 68. If any level table is null,
			// only level 0 loads. A level out of range leaves the map untouched, and exceptions are
			// passed on.
			level = sceneIndex * 64 + passIndex - 1;
			if (level >= 0 && level < levelCount) {
				// GetMapRows reloads singlePassData for this level, which InitWorldMapByBubble
				// then consumes.
				currentMapRows = this.GetMapRows();
				this.InitWorldMapByBubble();
			}
		}
		catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
	/**
	 * Loops over currentMapMaxRows rather than currentMapRows, so rows beyond the level data
	 * become default uncolored bubbles; each pair of rows uses 19 entries.
	 */
	public void InitWorldMapByBubble() {
		int entryIndex = 0;
		Log.d("TagCheck", "InitWorldMapByBubble " + currentMapMaxRows + " currentMapMaxRows ");
		for (int i = 0; i < currentMapMaxRows; i++) {
			if ((i & 0x1) == 0x1) {
				for (int j = 0; j < 9; ++j) {
					this.CreateWorldMapBubble(i, j, entryIndex);
					++entryIndex;
				}
				if (bubbleMap != null) {
					bubbleMap[i][9] = BubbleObjectDeque.AllocNormalBubble();
					SetBubbleMapIJ(i, 9);
					SetBubbleCenterXY(i, 9);
				}
			}
			else {
				for (int j = 0; j < 10; ++j) {
					this.CreateWorldMapBubble(i, j, entryIndex);
					++entryIndex;
				}
			}
		}
	}
	/**
	 * The regions are stored by reference and handed to later lightning and bomb bubbles.
	 */
	public void InitWorldMapTextureRegion(final TextureRegion[] lightingTextureRegion, final TextureRegion lightingSmallParticularTextureRegion, final TextureRegion[] bombTextureRegion) {
		this.lightingTextureRegion = lightingTextureRegion;
		this.lightingSmallParticularTextureRegion = lightingSmallParticularTextureRegion;
		this.bombTextureRegion = bombTextureRegion;
	}
	public boolean IsExistBombOrLightingBubble(final int row) {
		// The window is rows row - 7 through row + 6, clipped to [0, currentMapMaxRows); row = 10
		// checks rows 3 to 16.
		beginRows = row - 7;
		endRows = row + 7;
		if (beginRows <= 0) {
			beginRows = 0;
		}
		if (endRows >= currentMapMaxRows) {
			endRows = currentMapMaxRows;
		}
		for (int i = beginRows; i < endRows; i++) {
			for (int j = 0; j < 10; j++) {
				if (bubbleMap[i][j] != null && bubbleMap[i][j].color == 14) {
					return true;
				}
				if (bubbleMap[i][j].color == 9) {
					return true;
				}
			}
		}
		return false;
	}
	public boolean IsExistIceBubbleOverFive(final int row) {
		int iceCount = 0;
		// Only the given row is counted; five or more ice bubbles give true.
		if (row >= 0 && row < currentMapMaxRows) {
			for (int j = 0; j < 10; ++j) {
				if (bubbleMap != null && bubbleMap[row][j] != null && bubbleMap[row][j].color == 7) {
					++iceCount;
				}
			}
		}
		return iceCount >= 5;
	}
	public boolean IsExistIronBubbleOverFive(final int row) {
		int ironAndWoodCount = 0;
		// Rows row - 6 through row + 5 are checked. Iron (10) and wood (11) count together, and
		// the result is true at six or more.
		beginRows = row - 6;
		endRows = row + 6;
		if (beginRows <= 0) {
			beginRows = 0;
		}
		if (endRows >= currentMapMaxRows) {
			endRows = currentMapMaxRows;
		}
		for (int i = beginRows; i < endRows; ++i) {
			for (int j = 0; j < 10; ++j) {
				if (bubbleMap != null && bubbleMap[i][j] != null && (bubbleMap[i][j].color == 10 || bubbleMap[i][j].color == 11)) {
					++ironAndWoodCount;
				}
			}
		}
		return ironAndWoodCount >= 6;
	}
	public boolean IsExistUpBubble(final int row)
	{
		// Returns true for any up bubble (16) in rows row - 6 to row + 5.
		beginRows = row - 6;
		endRows = row + 6;
		if (beginRows <= 0) {
			beginRows = 0;
		}
		if (endRows >= currentMapMaxRows) {
			endRows = currentMapMaxRows;
		}
		for (int i = beginRows; i < endRows; i++) {
			for (int j = 0; j < 10; ++j) {
				if (bubbleMap[i][j].color == 16) {
					return true;
				}
			}
		}
		// bombs and lightning bubbles nearby also block a new up bubble
		beginRows = row - 3;
		endRows = row + 3;
		if (beginRows <= 0) {
			beginRows = 0;
		}
		if (endRows >= currentMapMaxRows) {
			endRows = currentMapMaxRows;
		}
		for (int i = beginRows; i < endRows; i++) {
			for (int j = 0; j < 10; j++) {
				if (bubbleMap[i][j].color == 14 || bubbleMap[i][j].color == 9) {
					return true;
				}
			}
		}

		return false;
	}

	public boolean IsExistWaterBubbleOverFive(final int row) {
		int waterCount = 0;
		// Only the given row is counted; five or more water bubbles give true.
		if (row >= 0 && row < currentMapMaxRows) {
			for (int j = 0; j < 10; ++j) {
				if (bubbleMap != null && bubbleMap[row][j] != null && bubbleMap[row][j].color == 8) {
					++waterCount;
				}
			}
		}
		return waterCount >= 5;
	}
	public boolean IsExistWoodBubbleOverFive(final int row) {
		int woodAndIronCount = 0;
		// Uses the same 12-row window and threshold of six as IsExistIronBubbleOverFive.
		beginRows = row - 6;
		endRows = row + 6;
		if (beginRows <= 0) {
			beginRows = 0;
		}
		if (endRows >= currentMapMaxRows) {
			endRows = currentMapMaxRows;
		}
		for (int i = beginRows; i < endRows; ++i) {
			for (int j = 0; j < 10; ++j) {
				if (bubbleMap == null || ((bubbleMap[i][j] != null && bubbleMap[i][j].color == 11) || bubbleMap[i][j].color == 10)) {
					++woodAndIronCount;
				}
			}
		}
		return woodAndIronCount >= 6;
	}
	/**
	 * Hex neighbors of (i, j) for odd-index rows are (i-1, j), (i-1, j+1), (i, j±1), (i+1, j) and
	 * (i+1, j+1). For even-index rows the pairs above and below use j-1 and j instead.
	 * Off-grid, null or -1 slots count as empty.
	 */
	public boolean IsSixDirectionExistBubble(final int i, final int j) {
		if (bubbleMap == null) {
			return false;
		}
		if ((i & 0x1) == 0x1) {
			// The upper pair and the same-row pair are tested first; only when both are empty does
			// the lower pair decide.
			if ((i - 1 < 0 || i - 1 >= currentMapMaxRows || ((j < 0 || j >= 10 || bubbleMap[i - 1][j] == null || bubbleMap[i - 1][j].color == -1) && (j + 1 < 0 || j + 1 >= 10 || bubbleMap[i - 1][j + 1] == null || bubbleMap[i - 1][j + 1].color == -1))) && (i < 0 || i >= currentMapMaxRows || ((j - 1 < 0 || j - 1 >= 10 || bubbleMap[i][j - 1] == null || bubbleMap[i][j - 1].color == -1) && (j + 1 < 0 || j + 1 >= 10 || bubbleMap[i][j + 1] == null || bubbleMap[i][j + 1].color == -1)))) {
				if (i + 1 < 0) {
					return false;
				}
				if (i + 1 >= currentMapMaxRows) {
					return false;
				}
				if ((j < 0 || j >= 10 || bubbleMap[i + 1][j] == null || bubbleMap[i + 1][j].color == -1) && (j + 1 < 0 || j + 1 >= 10 || bubbleMap[i + 1][j + 1] == null || bubbleMap[i + 1][j + 1].color == -1)) {
					return false;
				}
			}
		}
		else if ((i - 1 < 0 || i - 1 >= currentMapMaxRows || ((j - 1 < 0 || j - 1 >= 10 || bubbleMap[i - 1][j - 1] == null || bubbleMap[i - 1][j - 1].color == -1) && (j < 0 || j >= 10 || bubbleMap[i - 1][j] == null || bubbleMap[i - 1][j].color == -1))) && (i < 0 || i >= currentMapMaxRows || ((j - 1 < 0 || j - 1 >= 10 || bubbleMap[i][j - 1] == null || bubbleMap[i][j - 1].color == -1) && (j + 1 < 0 || j + 1 >= 10 || bubbleMap[i][j + 1] == null || bubbleMap[i][j + 1].color == -1)))) {
			if (i + 1 < 0) {
				return false;
			}
			if (i + 1 >= currentMapMaxRows) {
				return false;
			}
			if ((j < 0 || j >= 10 || bubbleMap[i + 1][j] == null || bubbleMap[i + 1][j].color == -1) && (j - 1 < 0 || j - 1 >= 10 || bubbleMap[i + 1][j - 1] == null || bubbleMap[i + 1][j - 1].color == -1)) {
				return false;
			}
		}
		return true;
	}
	/**
	 * Builds arcadeWorldMapBubbleIndex in three parts: layout firstLayoutIndex with plain colors
	 * rotated by one random offset, then 19 random colors 0 to 3 (one 10-slot and one 9-slot row),
	 * then at most 76 entries of layout secondLayoutIndex.
	 */
	public void MegerBubbleIndex(final int firstLayoutIndex, final int secondLayoutIndex, final int arcadeLevel)
	{
		arcadeWorldMapBubbleIndex.removeAllElements();
		// One offset rotates the plain colors of both layouts; offset 4 turns 5 into 2.
		final int offset = (int)(100.0 * Math.random() % 7.0);
		int i = 0;
		while (i < GameLevelData.arcadeGameLevel[firstLayoutIndex].length) {
			if (GameLevelData.arcadeGameLevel[firstLayoutIndex][i] >= 0 && GameLevelData.arcadeGameLevel[firstLayoutIndex][i] <= 6) {
				arcadeWorldMapBubbleIndex.add((GameLevelData.arcadeGameLevel[firstLayoutIndex][i] + offset) % 7);
			}
			else {
				arcadeWorldMapBubbleIndex.add(GameLevelData.arcadeGameLevel[firstLayoutIndex][i]);
			}
			++i;
		}
		for (int j = 0; j < 19; ++j) {
			// 100 x random % 4 gives plain colors 0 to 3 only.
			arcadeWorldMapBubbleIndex.add((int)(100.0 * Math.random() % 4.0));
		}
		// 76 entries are four row pairs of 19. Example: a first layout of 45 entries gives a list
		// of at most 45 + 19 + 76 = 140.
		for (int k = 0; k < GameLevelData.arcadeGameLevel[secondLayoutIndex].length && k < 76; ++k) {
			if (GameLevelData.arcadeGameLevel[secondLayoutIndex][k] == -1) {
				// This writes back into the shared GameLevelData.arcadeGameLevel table. Each -1 in
				// layout secondLayoutIndex becomes a fixed random 0 to 3 for every later read of
				// that layout.
				GameLevelData.arcadeGameLevel[secondLayoutIndex][k] = (int)(100.0 * Math.random() % 4.0);
			}
			if (GameLevelData.arcadeGameLevel[secondLayoutIndex][k] >= 0 && GameLevelData.arcadeGameLevel[secondLayoutIndex][k] <= 6) {
				arcadeWorldMapBubbleIndex.add((GameLevelData.arcadeGameLevel[secondLayoutIndex][k] + offset) % 7);
			}
			else {
				arcadeWorldMapBubbleIndex.add(GameLevelData.arcadeGameLevel[secondLayoutIndex][k]);
			}
		}
	}
	/**
	 * Hands rows 16 and up back to the pool; the array keeps its references to them.
	 */
	public void RecoveryLowBubbles() {
		for (int i = 16; i < currentMapMaxRows; ++i) {
			for (int j = 0; j < 10; ++j) {
				if (bubbleMap != null && bubbleMap[i][j] != null) {
					BubbleObjectDeque.RecoveryAllBubbleObject(bubbleMap[i][j]);
				}
			}
		}

	}
	/**
	 * Reverse of ExchangeMapBubbles: raising currentHeightToTop by 623.52 keeps the centers of
	 * bubbles moved from i + 16 to i where they were. Rows 0 to 15 are recycled first, then
	 * overwritten with references from rows 16 to 31, so both halves then point to the same
	 * objects. Every slot in the 32 rows must be non-null.
	 */
	public void RecoveryTopBubbles(final int currentMapRows) {
		currentHeightToTop = 623.52f + currentHeightToTop;
		this.currentMapRows = currentMapRows + 16;
		for (int i = 0; i < 16; ++i) {
			for (int j = 0; j < 10; ++j) {
				BubbleObjectDeque.RecoveryAllBubbleObject(bubbleMap[i][j]);
			}
		}
		for(int i =0  ; i < 16 ; i++){
			for(int j = 0 ; j < 10; j++){
				bubbleMap[i][j] = bubbleMap[i+16][j];
				bubbleMap[i][j].i = i;
			}
		}
	}
	public void SetBubbleCenterXY(final int i, final int j) {
		// Odd-index rows take x from EvenRowsPositionX and even-index rows from OddRowsPositionX.
		// Example: i = 2 with currentHeightToTop 75 gives centerY 800 - 75 - 22.5 - 77.94 =
		// 624.56.
		if ((i & 0x1) == 0x1) {
			centerX = GameLevelData.EvenRowsPositionX[j] + 22.5f;
			centerY = 800.0f - currentHeightToTop - 22.5f - i * 38.97f;
		}
		else {
			centerX = GameLevelData.OddRowsPositionX[j] + 22.5f;
			centerY = 800.0f - currentHeightToTop - 22.5f - i * 38.97f;
		}
		bubbleMap[i][j].SetCenterXY(centerX, centerY);
	}
	public void SetBubbleMapIJ(final int i, final int j) {
		// The slot must already hold a bubble.
		bubbleMap[i][j].SetMapIJ(i, j);
	}
	/**
	 * Must be set before building or filling a map, and at most bubbleMap.length.
	 */
	public void SetCurrentMapMaxRows(final int currentMapMaxRows) {
		this.currentMapMaxRows = currentMapMaxRows;
	}
	/**
	 * Stores the lightning and bomb regions the same way as InitWorldMapTextureRegion.
	 */
	public void SetSpecialBubbleTextureRegion(final TextureRegion[] lightingTextureRegion, final TextureRegion lightingSmallParticularTextureRegion, final TextureRegion[] bombTextureRegion, final TextureRegion[] fireInParticularTextureRegion, final TextureRegion[] fireOutParticularTextureRegion) {
		this.lightingTextureRegion = lightingTextureRegion;
		this.lightingSmallParticularTextureRegion = lightingSmallParticularTextureRegion;
		this.bombTextureRegion = bombTextureRegion;
	}
	public void TranslateBubbleIndex(final int layoutIndex, final int arcadeLevel) {
		arcadeWorldMapBubbleIndex.removeAllElements();
		final int offset = (int)(Math.random() * 100.0 % 7.0);
		for (int i = 0; i < GameLevelData.arcadeGameLevel[layoutIndex].length; ++i) {
			// This covers the last nine entries; for a 45-entry layout, i runs from 36 to 44, and
			// there -1 becomes a random plain color 0 to 6 instead of staying empty.
			if (i > GameLevelData.arcadeGameLevel[layoutIndex].length - 10) {
				if (GameLevelData.arcadeGameLevel[layoutIndex][i] == -1) {
					arcadeWorldMapBubbleIndex.add((int)(Math.random() * 100.0 % 7.0));
				}
				else if (GameLevelData.arcadeGameLevel[layoutIndex][i] >= 0 && GameLevelData.arcadeGameLevel[layoutIndex][i] <= 6) {
					arcadeWorldMapBubbleIndex.add((GameLevelData.arcadeGameLevel[layoutIndex][i] + offset) % 7);
				}
				else {
					arcadeWorldMapBubbleIndex.add(GameLevelData.arcadeGameLevel[layoutIndex][i]);
				}
			}
			else if (GameLevelData.arcadeGameLevel[layoutIndex][i] >= 0 && GameLevelData.arcadeGameLevel[layoutIndex][i] <= 6) {
				arcadeWorldMapBubbleIndex.add((GameLevelData.arcadeGameLevel[layoutIndex][i] + offset) % 7);
			}
			else {
				arcadeWorldMapBubbleIndex.add(GameLevelData.arcadeGameLevel[layoutIndex][i]);
			}
		}
		// Appends one more row pair of 19 random colors. Only levels 1 and 2, with counts 5 and 6,
		// use the narrow range 0 to 4 or 0 to 5; every other level uses 0 to 6.
		for (int j = 0; j < 19; ++j) {
			specialCount = this.GetRandomBubbleCount(arcadeLevel);
			if (specialCount > 0 && specialCount < 7) {
				arcadeWorldMapBubbleIndex.add((int)(Math.random() * 100.0 % specialCount));
			}
			else {
				arcadeWorldMapBubbleIndex.add((int)(Math.random() * 100.0 % 7.0));
			}
		}
	}
	public void UpdateBubbleMapPositionY(final float deltaY) {
		// Lowering currentHeightToTop by deltaY while raising every centerY by deltaY keeps
		// existing centers in step with the formula in SetBubbleCenterXY. Every slot below
		// currentMapMaxRows must be non-null.
		currentHeightToTop -= deltaY;
		for (int i = 0; i < currentMapMaxRows; ++i) {
			for (int j = 0; j < 10; ++j) {
				bubbleMap[i][j].centerY += deltaY;
			}
		}
	}
	public void UpdateCurrentMapRows(final int maxRowsToScan) {
		// The scan starts from the larger of currentMapRows and maxRowsToScan. When no colored
		// bubble remains, the count becomes 0.
		int currentMaxMapRows = currentMapRows > maxRowsToScan ? currentMapRows : maxRowsToScan;
		int maxRows = 0;
		boolean hasFindMaxRows = false;
		// the lowest row holding a colored bubble determines the row count
		for (int i = currentMaxMapRows - 1; i >= 0; i--) {
			for (int j = 9; j >= 0; --j) {
				// Rows at or past currentMapMaxRows are skipped even when the scan starts beyond
				// them.
				if (i >= 0 && i < currentMapMaxRows && bubbleMap[i][j] != null && bubbleMap[i][j].color != -1) {
					maxRows = i + 1;
					hasFindMaxRows = true;
					break;
				}
			}
			if (hasFindMaxRows) {
				break;
			}
		}
		currentMapRows = maxRows;
	}
	/**
	 * Stop point of the latest aim search; FindNerstPointWithLine passes it to the launcher line.
	 */
	private float destPointX = 0.0f;
	private float destPointY = 0.0f;
	/**
	 * Created empty or cleared by both init methods.
	 */
	public Vector<BubbleObject> fallingBubblesDeque = null;
	public Vector<BubbleObject> reallyFallingBubblesDeque = null;
	/**
	 * Level-mode code list filled by GetLevelDataByLevel and read in row order by
	 * CreateWorldMapBubble.
	 */
	public Vector<Integer> singlePassData = null;
}
