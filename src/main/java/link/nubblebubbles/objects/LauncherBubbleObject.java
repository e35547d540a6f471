/*
 * Moves a fired bubble through a staggered grid of rows (10 cells on even rows, 9 on odd rows),
 * bounces it off the side walls, and snaps it into a cell when it touches a fixed bubble or the
 * top edge. It then resolves the landing on the shared WorldMap: clearing matches, triggering the
 * special cells it touched, dropping bubbles no longer attached to row 0, and scoring combos. Each
 * frame, one of the two UpdateBubblePosition methods advances the bubble and calls a
 * FindLauncherBubbleFixedPosition variant. A set of flag fields (hasLaunchered,
 * hasFindFixedPosition, hasFindSameColorNeighborsBubbers, hasCheckSameColorBubbleOverThree,
 * isFixed) moves the shot through its stages across frames. Working values are kept in static
 * fields of BubbleConfiguration and GameScreen, so these methods overwrite state that other code
 * also reads. Removing a cell normally means swapping in a pooled clone whose color is -1, which
 * every check here treats as empty.
 */
package link.nubblebubbles.objects;

import android.graphics.Point;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.Vector;

import link.nubblebubbles.ShootBubbleGame;
import link.nubblebubbles.configuration.BubbleConfiguration;
import link.nubblebubbles.math.OverlapTester;
import link.nubblebubbles.particular.ParticularDeque;
import link.nubblebubbles.scene.GameLevelData;
import link.nubblebubbles.scene.WorldMap;
import link.nubblebubbles.screens.GameScreen;
import link.nubblebubbles.sound.ShootBubbleSound;
import link.nubblebubbles.sound.SoundNameString;

/**
 * Keeps seven reusable working lists, one per kind of neighbor search, so a landing does not
 * allocate new lists; each list is emptied by the method that refills it, not by the one that
 * reads it.
 */
public class LauncherBubbleObject extends BubbleObject
{
	/**
	 * 泡泡首次入场动画用
	 */
	public int currentCreateLauncherBubbleFrame = 0;
	/**
	 * Set true by DrawLauncherBubble once the five-frame grow-in has finished and the bubble is
	 * drawn at full size.
	 */
	public boolean hasCreate = false;
	/**
	 * 发射器泡泡是否已经发射了
	 */
	public boolean hasLaunchered = false;
	/**
	 * 是否检测过与固定泡泡的碰撞，发射到地图中
	 */
	public boolean hasFindFixedPosition = false;
	/**
	 * 是否查找过与之相邻的同色泡泡
	 */
	public boolean hasFindSameColorNeighborsBubbers = false;
	/**
	 * 泡泡当前的位置是否已经固定
	 */
	public boolean isFixed = false;
	/**
	 * x运动时与墙壁碰撞的点y位置
	 */
	public float leftWallConllisionPointY = 0;
	public float rightWallConllisionPointY = 0;
	/**
	 * 当前发射泡泡的移动帧数
	 */
	public int currentLauncherBubbleMoveFrameCount = 0;
	/**
	 * 与上方墙壁碰撞过
	 */
	public boolean isConllisionWithTopWall = false;
	/**
	 * 是否进行过当前同色泡泡减泡泡数判断
	 */
	public boolean hasCheckSameColorBubbleOverThree = false;
	/**
	 * 是否达到发射器
	 */
	public boolean hasReachLauncher = false;
	
	/**
	 * Scratch row and column, overwritten by SetBubbleWantToShake as it reads each (row, col) pair
	 * from isWantToShakeDeque.
	 */
	public int row;
	public int col;
	/**
	 * Step number of the post-landing animation: usedTime in milliseconds divided by 25,
	 * recomputed on every UpdateBubblesMovePositionFlash call.
	 */
	public int index;
	public float offsetX = -9.576923f;
	public float offsetY = 5.661539f;

	/**
	 * Breadth-first queue for the landed bubble's same-colored group; it starts with this bubble
	 * and grows while it is being walked, so its final size is the group size checked against 3.
	 */
	public Vector<BubbleObject> sameColorBubblesDeque = null;
	public long moveUsedTime = 0;
	/**
	 * Combo bonus table indexed by combo count minus one: the second clearing shot in a row adds
	 * comboScores[1] = 200, the third adds 400, and counts of 9 or more all use the last entry,
	 * 5000.
	 */
	public static final long[] comboScores = new long[] { 100, 200, 400, 800, 1600, 2400, 3200, 4000, 5000};
	/**
	 * 查找冰泡泡用的泡泡列表
	 */
	public Vector<BubbleObject> iceBubbleDeque = null;
	/**
	 * 发射泡泡的邻居泡泡
	 */
	public Vector<BubbleObject> launcherObjectNeighborsList = null;

	/**
	 * 炸弹邻居集合
	 */
	public Vector<BubbleObject> bombObjectNeighborsList = null;
	
	/**
	 * 变色邻居集合
	 */
	public Vector<BubbleObject> dyeingObjectNeighborsList = null;

	/**
	 * 泡泡膨胀邻居集合
	 */
	public Vector<BubbleObject> expansionObjectNeighborsList = null;
	
	/**
	 * 火泡泡的二层邻居集合
	 */
	public Vector<BubbleObject> fireObjectNeighborsList = null;
	
	/**
	 * Eighteen (rowDelta, columnDelta) offsets covering two rings around a cell, applied by
	 * GetFireTwoLevelBubbleNeighbors when the center row index is odd; rows ±1 reach one column to
	 * the right (+2) because odd rows are shifted.
	 */
	public static final Point[] evenPoint = new Point[]{
		new Point(-2,-1), new Point(-2,0), new Point(-2,1),
		new Point(-1,-1), new Point(-1,0), new Point(-1,1),
		new Point(-1,2),
		new Point(0,-2),new Point(0,-1),
		new Point(0,1),new Point(0,2),
		new Point(1,-1), new Point(1,0),new Point(1,1),
		new Point(1,2),
		new Point(2,-1),new Point(2,0),new Point(2,1)
	};

	/**
	 * Offsets for an even center row; they match evenPoint except that rows ±1 reach two columns
	 * to the left (-2) instead of the right, to follow the stagger in the other direction.
	 */
	public static final Point[] oddPoint = new Point[]{
		new Point(-2,-1), new Point(-2,0), new Point(-2,1),
		new Point(-1,-2), new Point(-1,-1), new Point(-1,0),
		new Point(-1,1),
		new Point(0,-2),new Point(0,-1),
		new Point(0,1),new Point(0,2),
		new Point(1,-2), new Point(1,-1),new Point(1,0),
		new Point(1,1),
		new Point(2,-1),new Point(2,0),new Point(2,1)
	};
	/**
	 * Set during landing resolution by the match, fire, lightning and bomb handlers;
	 * CheckAppearCombos reads them to decide whether the shot continues a combo, then resets all
	 * four.
	 */
	public boolean isOverThree = false;
	public boolean isFire = false;
	public boolean isLighting = false;
	public boolean isBomb = false;
	
	/**
	 * 是否进行过预测
	 */
	public boolean hasPredict = false;
	/**
	 * Sets type 18 and creates the seven working lists, so later methods can add to them without
	 * first checking for null.
	 */
	public LauncherBubbleObject(int color, TextureRegion textureRegion) 
	{
		super(textureRegion, color);
		type = 18;
	
		sameColorBubblesDeque = new Vector<BubbleObject>();
		iceBubbleDeque = new Vector<BubbleObject>();
		launcherObjectNeighborsList = new Vector<BubbleObject>();
		dyeingObjectNeighborsList = new Vector<BubbleObject>();
		expansionObjectNeighborsList = new Vector<BubbleObject>();
		bombObjectNeighborsList = new Vector<BubbleObject>();
		fireObjectNeighborsList = new Vector<BubbleObject>();
	}

	/**
	 * Same setup as the two-argument constructor, but also passes a map index pair and center
	 * coordinates to BubbleObject.
	 */
	public LauncherBubbleObject(TextureRegion textureRegion, int color, int mapI, int mapJ, float centerX, float centerY)
	{
		super(textureRegion, color, mapI, mapJ, centerX, centerY);
		type = 18;

		sameColorBubblesDeque = new Vector<BubbleObject>();
		iceBubbleDeque = new Vector<BubbleObject>();
		launcherObjectNeighborsList = new Vector<BubbleObject>();
		dyeingObjectNeighborsList = new Vector<BubbleObject>();
		expansionObjectNeighborsList = new Vector<BubbleObject>();
		bombObjectNeighborsList = new Vector<BubbleObject>();	
		fireObjectNeighborsList = new Vector<BubbleObject>();
	}

	/**
	 * 添加闪电效果，消除第i行的所有泡泡
	 * @param worldMap
	 * @param communicateObject
	 * @param i
	 * @param j
	 * @param centerX
	 */
	public void AddLightingParticular(WorldMap worldMap, BubbleObject communicateObject, int i, int j, float centerX)
	{
		// Clears every cell of row i. Each removed bubble gets a delay proportional to its
		// distance from centerX, so the removal spreads outward from the hit point.
		if(worldMap == null || worldMap.GetBubbleMap() == null)
			return;
		
		// A row outside the map does nothing, not even the particle effect.
		if(i >= 0 && i < worldMap.GetCurrentMapMaxRows())
		{
			// All 10 columns are visited, even on odd rows that use only 9 cells.
			for (int k = 0; k < 10; k++)
			{
				BubbleObject mapObject = worldMap.GetBubbleMap()[i][k];
				if(mapObject != null && mapObject.centerX < centerX)
				{				
					// Speed is chosen so the bolt reaches the left edge after 280 delay units. For
					// example, with centerX 240 and the left edge at x 20, the speed is 220 / 280
					// ≈ 0.79; a cell at x 130 is 110 away, so its delay is 110 / 0.79 ≈ 140, and
					// the edge cell gets 280.
					BubbleConfiguration.leftSpeed = (centerX - GameLevelData.OddRowsPositionX[0]) / 280;
					BubbleConfiguration.length = centerX - worldMap.GetBubbleMap()[i][k].centerX;
					BubbleConfiguration.time = (BubbleConfiguration.leftSpeed != 0) ? (BubbleConfiguration.length / BubbleConfiguration.leftSpeed) : 1;
					BubbleObject bubbleObject = BubbleObjectDeque.AllocNormalBubble();
					if(bubbleObject != null)
					{
						// The map slot is given an empty clone so it counts as empty at once,
						// while the original object keeps its delay and waits in
						// GameScreen.lightingBubbleDeque.
						bubbleObject.CloneBubble(mapObject);
						bubbleObject.color = -1;
						worldMap.GetBubbleMap()[i][k] = bubbleObject;
					}
					mapObject.lightingBeginTime = System.currentTimeMillis();
					mapObject.lightingDelayTime = (long)(BubbleConfiguration.time);
					// Empty cells are queued like the rest but score nothing; each occupied cell
					// adds 10.
					if(mapObject.color != -1)
						GameScreen.totalScores += 10;
					if(GameScreen.lightingBubbleDeque != null)
						GameScreen.lightingBubbleDeque.add(mapObject);
				}
				else
				{
					// Mirror case measured toward the last entry of OddRowsPositionX, so the
					// far-right cell also gets 280. The cell directly under centerX falls here
					// too, with length 0 and delay 0.
					BubbleConfiguration.leftSpeed = (GameLevelData.OddRowsPositionX[GameLevelData.OddRowsPositionX.length - 1] - centerX) / 280;
					BubbleConfiguration.length = worldMap.GetBubbleMap()[i][k].centerX - centerX;
					BubbleConfiguration.time = (BubbleConfiguration.leftSpeed != 0) ? (BubbleConfiguration.length / BubbleConfiguration.leftSpeed) : 1;
					BubbleObject bubbleObject = BubbleObjectDeque.AllocNormalBubble();
					if(bubbleObject != null)
					{
						bubbleObject.CloneBubble(mapObject);
						bubbleObject.color = -1;
						worldMap.GetBubbleMap()[i][k] = bubbleObject;
					}
					if(mapObject != null)
					{
						mapObject.lightingBeginTime = System.currentTimeMillis();
						mapObject.lightingDelayTime = (long)(BubbleConfiguration.time);
						if(mapObject.color != -1)
							GameScreen.totalScores += 10;
						if(GameScreen.lightingBubbleDeque != null)
							GameScreen.lightingBubbleDeque.add(mapObject);
					}
				}
			}
			
			// The bolt effect starts at x 0, at the height of the row's first cell.
			ParticularDeque.AllocLightingParticular(0, worldMap.GetBubbleMap()[i][0].centerY, centerX);
		}
	}
	
	/**
	 * 添加水花效果
	 * @param worldMap
	 * @param communicateObject
	 */
	public void AddWaterParticular(WorldMap worldMap, BubbleObject communicateObject)
	{
		// Reached in three ways: by proximity during flight, from the landing snapshot, and when
		// the bubble's own cell holds this color. A negative index means the object is not on the
		// map, so nothing happens.
		if(communicateObject == null || communicateObject.i < 0 || communicateObject.j < 0)
			return;
		
		if(worldMap == null || worldMap.GetBubbleMap() == null)
			return;
		
		// Each trigger adds 30 to the score and spawns a matching 30-point popup.
		ParticularDeque.AllocWaterParticular(communicateObject.centerX, communicateObject.centerY);
		ParticularDeque.AllocScoresParticular(communicateObject.centerX, communicateObject.centerY, 30);
		GameScreen.totalScores += 30;
	
		BubbleObject bubbleObject = BubbleObjectDeque.AllocNormalBubble();
		if(bubbleObject != null)
		{
			// The original object goes back to the pool only after its data has been copied into
			// the empty replacement.
			bubbleObject.CloneBubble(communicateObject);
			bubbleObject.color = -1;
			
			BubbleObjectDeque.RecoveryAllBubbleObject(communicateObject);
			
			// The clone's indices are checked again before writing, because they come from the
			// copied object and are not known to be in range.
			if(bubbleObject.i >= 0 && bubbleObject.i < worldMap.GetCurrentMapMaxRows() && bubbleObject.j >= 0 && bubbleObject.j < 10)
				worldMap.GetBubbleMap()[bubbleObject.i][bubbleObject.j] = bubbleObject;
		}
	}
	
	/**
	 * 使泡泡在一帧的运动范围在一个碰撞半径的范围内，避免遗漏碰撞跳过
	 * @param newX
	 * @param newY
	 */
	public void CheckAddDistance(float newX, float newY)
	{
		// Limits one step to 56 px (3136 = 56²) so a fast bubble cannot jump past a bubble it
		// should hit. For example, a step of (60, 80) is 100 long, so it is scaled to (33.6,
		// 44.8); the result is left in BubbleConfiguration.addX/addY.
		if(newX * newX + newY * newY <= 3136)
		{
			BubbleConfiguration.addX = newX;
			BubbleConfiguration.addY = newY;
		}
		else
		{
			BubbleConfiguration.addX = newX / (float) Math.sqrt(newX * newX + newY * newY) * 56;
			BubbleConfiguration.addY = newY / (float) Math.sqrt(newX * newX + newY * newY) * 56;		
		}
	}
	
	/**
	 * 显示连击效果
	 */
	public void CheckAppearCombos()
	{
		// Any clearing effect from this shot counts toward the combo; a shot that cleared nothing
		// resets the count to 0.
		if(isOverThree || isFire || isBomb || isLighting)
		{
			if(GameScreen.lastIsCombos)
			{
				GameScreen.currentHasCombosTimes++;
				// The fire flag is raised whenever the count reaches 6, 13, 20 and so on, because
				// (count + 1) is then a multiple of 7.
				if((GameScreen.currentHasCombosTimes + 1) % 7 == 0)
				{
					GameScreen.transferToFireBubble = true;
				}
				// The first clearing shot of a streak only sets the count to 1; bonuses start from
				// the second.
				if(GameScreen.currentHasCombosTimes >= 2)
				{
					// Counts 2 to 8 index the table directly; from 9 on, the else branch reuses
					// the last entry.
					if(comboScores != null && GameScreen.currentHasCombosTimes < comboScores.length)
					{
						GameScreen.totalScores += comboScores[GameScreen.currentHasCombosTimes - 1];
						ParticularDeque.AllocComboParticular(centerX, centerY - 10, GameScreen.currentHasCombosTimes, comboScores[GameScreen.currentHasCombosTimes - 1]);
					}
					else 
					{
						if(comboScores != null)
							GameScreen.totalScores += comboScores[comboScores.length - 1];
						ParticularDeque.AllocComboParticular(centerX, centerY - 10, GameScreen.currentHasCombosTimes, comboScores[comboScores.length - 1]);
					}
				}
			}
			else 
			{
				GameScreen.currentHasCombosTimes = 1;
				GameScreen.lastIsCombos = true;
			}
			
		}
		else 
		{
			GameScreen.currentHasCombosTimes = 0;
			GameScreen.lastIsCombos = false;
		}
		
		// Reset here so the next shot starts with no clearing flags set.
		isOverThree = false;
		isFire = false;
		isLighting = false;
		isBomb = false;
	}
	
	/**
	 * 发射泡泡是否与地图里的其他泡泡相撞
	 * @return
	 */
	public boolean CheckCollisionWithBubble()
	{
		// Tests only the neighbors collected by GetLauncherBubbleNeighbors for the current cell,
		// and returns true on the first one within 35 px.
		BubbleObject communicateObject = null;
		boolean collision = false;
		for (int k = 0; k < launcherObjectNeighborsList.size(); k++)
		{
			communicateObject = launcherObjectNeighborsList.get(k);
			// Empty cells and color-8 cells never stop the flight; color-8 cells are handled by
			// CheckHasConllisionWaterBubble instead.
			if(communicateObject.GetBubbleColor() != -1 && communicateObject.GetBubbleColor() != 8)
			{
				if(CheckColllision(communicateObject))
				{
					collision = true;
					break;
				}
			}
		}
		
		return collision;
	}
	
	/**
	 * 发射泡泡是否与水球泡泡相碰撞
	 * @param communicateObject
	 * @return
	 */
	public boolean CheckCollisionWithWaterBubble(BubbleObject communicateObject)
	{
		// The threshold 2025 is 45², wider than the 35 px used for a hit that stops the bubble.
		// Color-8 cells therefore trigger from farther away without ever halting the shot.
		BubbleConfiguration.distance = (centerX - communicateObject.GetCenterX()) * (centerX - communicateObject.GetCenterX())
				+ (centerY - communicateObject.GetCenterY()) * (centerY - communicateObject.GetCenterY());
			
		if (BubbleConfiguration.distance <= 2025)
			return true;
		else 
			return false;
	}
	
	/**
	 * 检测当前发射泡泡与另一泡泡是否碰撞
	 * @param otherObject
	 * @return
	 */
	public boolean CheckColllision(BubbleObject otherObject)
	{
		// Compares squared center distance with 1225 (35²) to avoid a square root. The squared
		// value is also left in BubbleConfiguration.distance.
		BubbleConfiguration.distance = (centerX - otherObject.GetCenterX()) * (centerX - otherObject.GetCenterX())
				+ (centerY - otherObject.GetCenterY()) * (centerY - otherObject.GetCenterY());
			
		if (BubbleConfiguration.distance <= 1225)
			return true;
		else 
			return false;
	}
	
	/**
	 * 更新泡泡的位置，并检测是否与周围墙壁发生碰撞
	 * @param worldMap
	 * @param newX
	 * @param newY
	 */
	public void CheckContactWithWall(WorldMap worldMap, float newX, float newY)
	{
		// The left wall is at OddRowsPositionX[0]; the bubble edge, center minus radius, is tested
		// against it.
		if(GameLevelData.OddRowsPositionX != null && GameLevelData.OddRowsPositionX.length > 0 && newX - radius <= GameLevelData.OddRowsPositionX[0])
		{// 左侧
			if(speedX != 0)
			{
				// Moves the center back along its path until it touches the wall. For example,
				// with speed (-2, 4) and an overshoot of 6 px, x moves +6 and y moves (4 / -2) × 6
				// = -12.
				newY = newY + speedY / speedX * (GameLevelData.OddRowsPositionX[0] + radius - newX);
				newX = GameLevelData.OddRowsPositionX[0] + radius;
			}

			// The horizontal speed is flipped after the position correction, because the
			// correction needs the slope of the incoming path.
			speedX = -speedX;	
			ParticularDeque.AllocWallParticular(true, false, 0, GameLevelData.OddRowsPositionX[0], newY);
			PlayCollosionWall();
		}
	
		// The right wall mirrors the left one about the 480 px width: it sits at 480 -
		// OddRowsPositionX[0].
		if(GameLevelData.OddRowsPositionX != null && GameLevelData.OddRowsPositionX.length > 0 && radius + newX >= 480 - GameLevelData.OddRowsPositionX[0])
		{// 右侧
			if(speedX != 0)
			{
				newY = newY + speedY / speedX * (480 - GameLevelData.OddRowsPositionX[0]- radius - newX);
				newX = 480 - GameLevelData.OddRowsPositionX[0] - radius;
			}
			speedX = -speedX;
			ParticularDeque.AllocWallParticular(false, true, 0, GameLevelData.OddRowsPositionX[GameLevelData.OddRowsPositionX.length - 1], newY);
			PlayCollosionWall();
		}
		
		// The top edge does not bounce the bubble. It clamps the position and sets
		// isConllisionWithTopWall, which later forces the bubble to settle even if it is not
		// touching another bubble.
		if(worldMap != null && radius + newY >= worldMap.GetWorldMapHeight())
		{
			if(speedX != 0)
			{
				newX = newX + (worldMap.GetWorldMapHeight() - radius - newY) / (speedY / speedX);
				newY = worldMap.GetWorldMapHeight() - radius;
			}
			
			isConllisionWithTopWall = true;
			PlayCollosionWall();
		}
		// Commits the corrected position. Callers read centerX and centerY afterwards to find the
		// cell.
		SetCenterXY(newX, newY);		
	}
	
	public void CheckFireBubble(WorldMap worldMap)
	{
		if(worldMap == null || worldMap.GetBubbleMap() == null)
			return;
		
		// Only a color-13 shot gathers its two-ring neighborhood and empties its own cell.
		if(color == 13)
		{
			GetFireTwoLevelBubbleNeighbors(worldMap, i, j, fireObjectNeighborsList);
			ParticularDeque.AllocFireParticular(centerX, centerY);
			BubbleObject bubbleObject = BubbleObjectDeque.AllocNormalBubble();
			if(bubbleObject != null && i >= 0 && i < worldMap.GetCurrentMapMaxRows() && j >= 0 && j < 10)
			{
				bubbleObject.CloneBubble(worldMap.GetBubbleMap()[i][j]);
				bubbleObject.color = -1;
				BubbleObjectDeque.RecoveryAllBubbleObject(worldMap.GetBubbleMap()[i][j]);
				if(bubbleObject.i >= 0 && bubbleObject.i < worldMap.GetCurrentMapMaxRows() && bubbleObject.j >= 0 && bubbleObject.j < 10)
					worldMap.GetBubbleMap()[bubbleObject.i][bubbleObject.j] = bubbleObject;
			}
		}
		
		// Runs for every shot color, processing whatever fireObjectNeighborsList currently holds.
		DealWithFireBubble(worldMap);
	}
	
	
	public void CheckHasConllisionWaterBubble(WorldMap worldMap)
	{
		// Runs every flight frame. Any color-8 neighbor within 45 px fires its effect and is
		// emptied before the landing is decided.
		if(launcherObjectNeighborsList != null)
		{
			BubbleObject communicateObject = null;
			for (int k = 0; k < launcherObjectNeighborsList.size(); k++)
			{
				communicateObject = launcherObjectNeighborsList.get(k);
				if(communicateObject != null && communicateObject.color == 8)
				{
					if(CheckCollisionWithWaterBubble(communicateObject))
						AddWaterParticular(worldMap, communicateObject);
				}
			}
		}
	}
	
	/**
	 * 检测worldMap两个下标处有无泡泡
	 * @param worldMap
	 * @param i
	 * @param j
	 * @return
	 */
	public boolean CheckMapIJHasBubble(WorldMap worldMap, int i, int j)
	{
		// Returns true only for an in-range cell whose color is neither -1 nor 8; an out-of-range
		// index returns false, so open space past the map counts as free.
		boolean hasBubble = false;
		if(worldMap != null && i >= 0 && j >= 0 && i < worldMap.GetCurrentMapMaxRows() && j < 10)
		{
			if(worldMap.GetBubbleMap()[i][j].color != -1)
			{
				if(worldMap.GetBubbleMap()[i][j].color != 8)
					hasBubble = true;
				else 
					hasBubble = false;
			}
			else
			{
				hasBubble = false;
			}
		}
		
		return hasBubble;
	}
	
	/**
	 * 判断是否为可被变色的泡泡颜色
	 * @param color
	 * @return
	 */
	public boolean CheckNeighborsBubbleColor(int color)
	{

		// Accepts colors 0 through 6 and 12.
		return (color == 0 || color == 1 || color == 2
				|| color == 3 || color == 4 || color == 5
				|| color == 6 || color == 12);

	}
	
	/**
	 * 碰撞到炸弹泡泡
	 * @param worldMap
	 */
	public void CheckNeighborsConllisionBombBubble(WorldMap worldMap)
	{
		// Works from the clone snapshot taken at landing. The live-cell check below skips a bomb
		// that an earlier handler in this resolution, such as fire or lightning, has already
		// removed.
		if(GameScreen.launcherObjectCloneNeighborsList == null || worldMap == null || worldMap.GetBubbleMap() == null)
			return;
		
		BubbleObject communicateObject = null;
		for (int k = 0; k < GameScreen.launcherObjectCloneNeighborsList.size(); k++)
		{
			communicateObject = GameScreen.launcherObjectCloneNeighborsList.get(k);
			if(communicateObject == null || communicateObject.i < 0 || communicateObject.i >= worldMap.GetCurrentMapMaxRows() || communicateObject.j < 0 || communicateObject.j >= 10)
				continue;
			
			if(communicateObject != null && communicateObject.color == 14 && worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j].color == 14)
			{
				// Neighbors are collected before the bomb's own cell is replaced, so its
				// surrounding cells are known around the original position.
				GetNeighborBubbleNeighbors(worldMap, communicateObject.i, communicateObject.j, bombObjectNeighborsList);
				ParticularDeque.AllocBombParticular(communicateObject.centerX, communicateObject.centerY);
				
				BubbleObject replacementObject = BubbleObjectDeque.AllocNormalBubble();
				if(replacementObject != null)
				{
					replacementObject.CloneBubble(worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j]);
					replacementObject.color = -1;
					BubbleObjectDeque.RecoveryAllBubbleObject(worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j]);
					worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j] = replacementObject;
				}
				// Called once per live bomb, so two adjacent bombs each clear their own ring; a
				// bomb inside another's ring is already empty by the time its own turn comes.
				DealWithBombBubble(worldMap);
			}
		}
		
	}
	
	/**
	 * 泡泡下降,碰撞到了下降泡泡
	 * @param worldMap
	 * @param currentColor
	 */
	public void CheckNeighborsConllisionDownBubble(WorldMap worldMap, int currentColor)
	{
		// Every color-17 entry in the snapshot adds 80 falling frames and 6 to
		// currentDownBubbleIndex, even when its live cell has since changed. Two such neighbors
		// give 160 frames and 12.
		if(GameScreen.launcherObjectCloneNeighborsList == null || worldMap == null || worldMap.GetBubbleMap() == null)
			return;
		
		BubbleObject communicateObject = null;
		for (int k = 0; k < GameScreen.launcherObjectCloneNeighborsList.size(); k++)
		{
			communicateObject = GameScreen.launcherObjectCloneNeighborsList.get(k);
			if(communicateObject != null && communicateObject.color == 17)
			{		
				GameScreen.currentFallingFrameCount += 5 * 16;
				GameScreen.isFalling = true;

				GameScreen.currentDownBubbleIndex += 2 * 3;

				if(worldMap.GetBubbleMap() == null || communicateObject.i < 0 || communicateObject.i >= worldMap.GetCurrentMapMaxRows() || communicateObject.j < 0 || communicateObject.j >= 10)
					continue;
				
				if(worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j] == null)
					continue;
				
				// Only a cell that still holds color 17 is turned into a bubble of the shot's
				// color.
				if(worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j].color == 17)
				{
					BubbleObject replacementObject = BubbleObjectDeque.AllocNormalBubble();
					if(replacementObject != null)
					{
						replacementObject.CloneBubble(worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j]);
						replacementObject.color = currentColor;
					}
					BubbleObjectDeque.RecoveryAllBubbleObject(worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j]);
					worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j] = replacementObject;
				}
			}
		}
	}
	
	/**
	 * 通过发射泡泡碰撞到变色泡泡		
	 * @param worldMap
	 * @param currentColor
	 */
	public void CheckNeighborsConllisionDyeingBubble(WorldMap worldMap, int currentColor)
	{
		// Follows the bomb pattern: the snapshot color and the live color must both be 12 before
		// the cell is recolored and its neighbors are processed.
		if(GameScreen.launcherObjectCloneNeighborsList == null || worldMap == null || worldMap.GetBubbleMap() == null)
			return;
		
		BubbleObject communicateObject = null;
		for (int k = 0; k < GameScreen.launcherObjectCloneNeighborsList.size(); k++)
		{
			communicateObject = GameScreen.launcherObjectCloneNeighborsList.get(k);
			if(communicateObject == null || communicateObject.i < 0 || communicateObject.i >= worldMap.GetCurrentMapMaxRows() || communicateObject.j < 0 || communicateObject.j >= 10)
				continue;
			
			if(communicateObject != null && communicateObject.color == 12 && worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j].color == 12)
			{
				// The neighbor list is built before the center cell is replaced; it holds live map
				// objects, so recoloring them changes the map directly.
				GetNeighborBubbleNeighbors(worldMap, communicateObject.i, communicateObject.j, dyeingObjectNeighborsList);
				BubbleObject replacementObject = BubbleObjectDeque.AllocNormalBubble();
				if(replacementObject != null)
				{
					replacementObject.CloneBubble(worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j]);
					replacementObject.color = currentColor;
				}
				BubbleObjectDeque.RecoveryAllBubbleObject(worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j]);
				worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j] = replacementObject;
				DealWithDyeingBubble(worldMap, currentColor);
			}
		}
	}
	
	/**
	 * 检测与发射泡泡碰撞的膨胀泡泡
	 * @param worldMap
	 * @param currentColor
	 */
	public void CheckNeighborsConllisionExpansionBubble(WorldMap worldMap, int currentColor)
	{
		// The cell itself takes the shot's color, then DealWithExpansionBubble fills its empty
		// neighbors with the same color.
		if(GameScreen.launcherObjectCloneNeighborsList == null || worldMap == null || worldMap.GetBubbleMap() == null)
			return;
		
		BubbleObject communicateObject = null;
		for (int k = 0; k < GameScreen.launcherObjectCloneNeighborsList.size(); k++)
		{
			communicateObject = GameScreen.launcherObjectCloneNeighborsList.get(k);
			if(communicateObject == null || communicateObject.i < 0 || communicateObject.i >= worldMap.GetCurrentMapMaxRows() || communicateObject.j < 0 || communicateObject.j >= 10)
				continue;
	
			if(communicateObject != null && communicateObject.color == 15 && worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j].color == 15)
			{
				GetNeighborBubbleNeighbors(worldMap, communicateObject.i, communicateObject.j, expansionObjectNeighborsList);
				BubbleObject replacementObject = BubbleObjectDeque.AllocNormalBubble();
				if(replacementObject != null)
				{
					replacementObject.CloneBubble(worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j]);
					replacementObject.color = currentColor;
				}
				BubbleObjectDeque.RecoveryAllBubbleObject(worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j]);
				worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j] = replacementObject;
				DealWithExpansionBubble(worldMap, currentColor);
			}
		}
	}
	
	/**
	 * 碰撞到了闪电泡泡
	 * @param worldMap
	 */
	public void CheckNeighborsConllisionLightingBubble(WorldMap worldMap)
	{
		// Only the first color-9 neighbor that is still live triggers, so one shot clears at most
		// one row.
		if(GameScreen.launcherObjectCloneNeighborsList == null)
			return;
		
		BubbleObject communicateObject = null;
		for (int k = 0; k < GameScreen.launcherObjectCloneNeighborsList.size(); k++)
		{
			communicateObject = GameScreen.launcherObjectCloneNeighborsList.get(k);
			if(communicateObject != null && communicateObject.color == 9 && worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j].color == 9)
			{			
				// Sets the lightning flag before clearing so the combo check counts this shot.
				isLighting = true;
				AddLightingParticular(worldMap, communicateObject, communicateObject.i, communicateObject.j, communicateObject.GetCenterX());
				return;
			}
		}
	}
	/**
	 * 检测特殊类型碰撞泡泡
	 * @param worldMap
	 * @param currentColor
	 * @param currentTimes
	 */
	public void CheckNeighborsConllisionSpecilaBubble(WorldMap worldMap, int currentColor, int currentTimes)
	{
		// The order matters: handlers that re-read the live cell skip cells an earlier handler has
		// already emptied, so fire and lightning take priority over bomb, recolor and the others.
		CheckFireBubble(worldMap);
		CheckNeighborsConllisionLightingBubble(worldMap);
	
		CheckNeighborsConllisionBombBubble(worldMap);
	
		CheckNeighborsConllisionExpansionBubble(worldMap, currentColor);
		
		CheckNeighborsConllisionDyeingBubble(worldMap, currentColor);
		
		CheckNeighborsConllisionDownBubble(worldMap, currentColor);

		// The rising effect is checked only on the first pass, when currentTimes is 1, like
		// FillTheHighRows.
		if(currentTimes == 1)
			CheckNeighborsConllisionUpBubble(worldMap, currentColor);
		
		CheckNeighborsConllisionWaterBubble(worldMap);
	}
	
	/**
	 * 泡泡上升，碰撞到了上升泡泡
	 * @param worldMap
	 * @param currentColor
	 */
	public void CheckNeighborsConllisionUpBubble(WorldMap worldMap, int currentColor)
	{
		if(GameScreen.launcherObjectCloneNeighborsList == null || worldMap == null || worldMap.GetBubbleMap() == null)
			return;
		
		BubbleObject communicateObject = null;
		for (int k = 0; k < GameScreen.launcherObjectCloneNeighborsList.size(); k++)
		{
			communicateObject = GameScreen.launcherObjectCloneNeighborsList.get(k);
			if(communicateObject != null && communicateObject.color == 16)
			{
				// Like the falling case, the frame count and flag are applied for every color-16
				// snapshot entry before the live cell is checked.
				GameScreen.currentUpFrameCount += 5 * 16;
				GameScreen.isUp = true;
				
				if(worldMap.GetBubbleMap() == null || communicateObject.i < 0 || communicateObject.i >= worldMap.GetCurrentMapMaxRows() || communicateObject.j < 0 || communicateObject.j >= 10)
					continue;
				
				if(worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j] == null)
					continue;
				
				if(worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j].color == 16)
				{
					BubbleObject replacementObject = BubbleObjectDeque.AllocNormalBubble();
					if(replacementObject != null)
					{
						replacementObject.CloneBubble(worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j]);
						replacementObject.color = currentColor;
						// Here the old cell is recycled only when a replacement was allocated, so
						// a failed allocation leaves the cell as it was.
						BubbleObjectDeque.RecoveryAllBubbleObject(worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j]);
						worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j] = replacementObject;
					}
				}
			}
		}
	}
	
	/**
	 * 碰撞到水泡泡
	 * @param worldMap
	 */
	public void CheckNeighborsConllisionWaterBubble(WorldMap worldMap)
	{
		if(GameScreen.launcherObjectCloneNeighborsList == null || worldMap == null || worldMap.GetBubbleMap() == null)
			return;
		
		BubbleObject communicateObject = null;
		for (int k = 0; k < GameScreen.launcherObjectCloneNeighborsList.size(); k++)
		{
			communicateObject = GameScreen.launcherObjectCloneNeighborsList.get(k);
			// The effect is applied to the live map object, not the snapshot copy, so the real
			// cell is the one emptied.
			if(communicateObject == null || communicateObject.i < 0 || communicateObject.i >= worldMap.GetCurrentMapMaxRows() || communicateObject.j < 0 || communicateObject.j >= 10)
				continue;
			
			if(communicateObject != null && communicateObject.color == 8 && worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j].color == 8)
				AddWaterParticular(worldMap, worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j]);
		}
	}
	
	/**
	 * 判断一般类型的泡泡
	 * @param communicateObject
	 * @return
	 */
	public boolean CheckNormalColor(BubbleObject communicateObject)
	{
		// Accepts null or colors 0 through 6. Unlike CheckNeighborsBubbleColor, it does not accept
		// 12.
		return (communicateObject == null || communicateObject.color == 0 || communicateObject.color == 1
				|| communicateObject.color == 2 || communicateObject.color == 3 || communicateObject.color == 4
				|| communicateObject.color == 5 || communicateObject.color == 6);
	}
	
	/**
	 * 判断当前同色泡泡的个数是否超过3个，如果超过3个就进行连接计算。
	 */
	public void CheckSameColorBubblesCountOverThree(WorldMap worldMap, int currentColor)
	{
		// The group includes the fired bubble itself, so two touching bubbles of the same color
		// plus the shot are enough to clear.
		if (worldMap != null && sameColorBubblesDeque != null && iceBubbleDeque != null && sameColorBubblesDeque.size() >= 3)
		{	
			// Writes the color captured at the start of the update back onto this bubble.
			color = currentColor;
			
			isOverThree = true;
			
			// Each bubble in the group is worth (n − 2) × 10 + 20, capped at 100. For example, 3
			// bubbles score 30 each, 5 score 50, and 12 would compute 120 but are capped at 100.
			BubbleConfiguration.scores = (sameColorBubblesDeque.size() - 2) * 10 + 20;
			BubbleConfiguration.addScores = (BubbleConfiguration.scores <= 100) ? BubbleConfiguration.scores : 100;
		
			
			// The ice search starts from this group, so the list is rebuilt from the matched
			// bubbles before FindSpecialBubble runs.
			iceBubbleDeque.removeAllElements();
			for (int k = 0; k < sameColorBubblesDeque.size(); k++)
			{
				BubbleObject communicateObject = sameColorBubblesDeque.get(k);
				if(communicateObject == null)
					continue;
				
				iceBubbleDeque.add(communicateObject);
				if(communicateObject.i < 0 || communicateObject.i >= worldMap.GetCurrentMapMaxRows() || communicateObject.j >= 10 || communicateObject.j < 0 || isWantToShakeDeque == null)
					continue;
				
				// Positions are pushed as flat (row, column) pairs, which SetBubbleWantToShake
				// reads back two at a time.
				isWantToShakeDeque.add(communicateObject.i);
				isWantToShakeDeque.add(communicateObject.j);
				
				worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j].explosionScores = BubbleConfiguration.addScores;
				// Explosions are staggered 30 apart in discovery order, so the fourth bubble found
				// starts after 90.
				worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j].SetUsedExplosionDelayTime(k * 30);
			
				GameScreen.explosionBubbleDeque.add(worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j]);
				
				
				// The live object goes to GameScreen.explosionBubbleDeque, and the map keeps an
				// empty clone in its place.
				BubbleObject bubbleObject = BubbleObjectDeque.AllocNormalBubble();
				bubbleObject.CloneBubble(worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j]);
				bubbleObject.color = -1;
			
				worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j] = bubbleObject;
			}

			// Passes the group size so FindIceBubble spreads only from the matched bubbles and not
			// from entries it appends itself.
			FindSpecialBubble(worldMap, currentColor, sameColorBubblesDeque.size());
			
		}
		else if (sameColorBubblesDeque != null && sameColorBubblesDeque.size() < 3 && currentColor != 13)
		{
			// A group smaller than 3 plays the no-clear sound, except for a color-13 shot.
			PlayBubbleNotDisappear();
		}
	}
	
	/**
	 * 预测下一帧在当前位置Center，surround矩形内是否有泡泡
	 * @param worldMap
	 * @param addX
	 * @param addY
	 * @return
	 */
	public boolean CheckTheNextPositionHasBubble(WorldMap worldMap, float addX, float addY)
	{
		// Works out the probe point one offset ahead and returns whether that cell is occupied;
		// results go to the BubbleConfiguration.nextCenterPosition fields.
		BubbleConfiguration.nextCenterPositionX = centerX + addX;
		BubbleConfiguration.nextCenterPositionY = centerY + addY;
		if(GameLevelData.OddRowsPositionX != null && GameLevelData.OddRowsPositionX.length > 0 && BubbleConfiguration.nextCenterPositionX - radius <= GameLevelData.OddRowsPositionX[0]
				 && addX != 0)
		{// 左侧
			// A probe past a side wall is slid back onto the wall along the same slope; it does
			// not follow the bounce. The addX != 0 guards prevent division by zero.
			BubbleConfiguration.nextCenterPositionY = BubbleConfiguration.nextCenterPositionY + addY / addX * (GameLevelData.OddRowsPositionX[0] + radius - BubbleConfiguration.nextCenterPositionX);
			BubbleConfiguration.nextCenterPositionX = GameLevelData.OddRowsPositionX[0]  + radius;
		}
	
		if(GameLevelData.OddRowsPositionX != null && GameLevelData.OddRowsPositionX.length > 0 && BubbleConfiguration.nextCenterPositionX + radius >= 480 - GameLevelData.OddRowsPositionX[0]&& addX != 0)
		{// 右侧
			BubbleConfiguration.nextCenterPositionY = BubbleConfiguration.nextCenterPositionY + addY / addX * (480 - GameLevelData.OddRowsPositionX[0] - radius - BubbleConfiguration.nextCenterPositionX);
			BubbleConfiguration.nextCenterPositionX = 480 - GameLevelData.OddRowsPositionX[0] - radius;
		}
		
		// A probe above the top edge is clamped to it, moving x along the path.
		if(worldMap != null && BubbleConfiguration.nextCenterPositionY + radius >= worldMap.GetWorldMapHeight() && addX != 0)
		{
			BubbleConfiguration.nextCenterPositionX = BubbleConfiguration.nextCenterPositionX + (worldMap.GetWorldMapHeight() - radius - BubbleConfiguration.nextCenterPositionY) / (addY / addX);
			BubbleConfiguration.nextCenterPositionY = worldMap.GetWorldMapHeight() - radius;
		}
		
		// Empty cells and color-8 cells count as free here, as in CheckMapIJHasBubble.
		boolean hasNext = GetNextPositionIJinWorldMapByPosition(worldMap, BubbleConfiguration.nextCenterPositionX, BubbleConfiguration.nextCenterPositionY);
		boolean hasCollision = false;
		if(hasNext )
		{	
			hasCollision = true;
		}
		
		return hasCollision;
	}
	
	/**
	 * 清空所有将要抖动的泡泡位置
	 */
	public void ClearAllWantToShakeBubblePosition()
	{
		// Emptied at the start of each landing resolution so the shake step only marks cells from
		// the current shot.
		if(isWantToShakeDeque != null)
			isWantToShakeDeque.removeAllElements();
	}
	
	/**
	 * 处理炸弹泡泡的逻辑
	 */
	public void DealWithBombBubble(WorldMap worldMap)
	{
		// Each neighbor is looked up again by its indices, so what gets processed is the object
		// currently in that cell.
		if(worldMap != null && worldMap.GetBubbleMap() != null && bombObjectNeighborsList != null)
		{
			BubbleObject communicateObject = null;
			for (int k = 0; k < bombObjectNeighborsList.size(); k++)
			{
				communicateObject = bombObjectNeighborsList.get(k);
				if(communicateObject == null || communicateObject.i < 0 || communicateObject.i >= worldMap.GetCurrentMapMaxRows() || communicateObject.j < 0 || communicateObject.j >= 10)
					continue;
				
				// Cells of color 10 and empty cells survive the blast.
				if(worldMap.GetBubbleMap() != null && worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j].color != 10 && worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j].color != -1)
				{
					isBomb = true;
					// The live object is given a 300 delay and queued in
					// GameScreen.bombBubbleDeque, then its cell is swapped for an empty clone.
					// Each removed cell adds 30.
					worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j].bombDelayTime = 300L;

					if(GameScreen.bombBubbleDeque != null)
						GameScreen.bombBubbleDeque.add(worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j]);
					
					GameScreen.totalScores += 30;
				
					BubbleObject bubbleObject = BubbleObjectDeque.AllocNormalBubble();
					if(bubbleObject != null)
					{
						bubbleObject.CloneBubble(worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j]);
						bubbleObject.color = -1;
						worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j] = bubbleObject;
					}
				}
			}
		}
	}
	
	/**
	 * 发射器碰撞到固定泡泡后的处理逻辑
	 */
	public void DealWithCollisionWithBubble(WorldMap worldMap, int currentTimes)
	{
		// Snaps the bubble to the exact center of its target cell, stops it, recycles the
		// placeholder in that cell, and stores this object in the map.
		if(worldMap != null && i >= 0 && i < worldMap.GetCurrentMapMaxRows() && j >= 0 && j < 10)
		{		
			centerX = worldMap.GetBubbleMap()[i][j].GetCenterX();
			centerY = worldMap.GetBubbleMap()[i][j].GetCenterY();
			speedX = 0;
			speedY = 0;
		
			BubbleObjectDeque.RecoveryAllBubbleObject(worldMap.GetBubbleMap()[i][j]);
			worldMap.GetBubbleMap()[i][j] = this; 
		}
		else if(worldMap == null || i >= worldMap.GetCurrentMapMaxRows() && currentTimes == 1)
		{
			// When the landing row is past the last row on the first pass, count is the overshoot
			// plus one, and i is shifted by 13 + 3 = 16. For example, with 20 rows and i = 21, two
			// top rows are recycled and i becomes 5.
			DealWithOverBubbles(worldMap, i - worldMap.GetCurrentMapMaxRows() + 1);
			i = i - 13 - 3;
			centerX = worldMap.GetBubbleMap()[i][j].GetCenterX();
			centerY = worldMap.GetBubbleMap()[i][j].GetCenterY();
			speedX = 0;
			speedY = 0;
					
			// A negative row or column, or an overflow row when currentTimes is not 1, matches
			// neither branch, and the map is left unchanged.
			BubbleObjectDeque.RecoveryAllBubbleObject(worldMap.GetBubbleMap()[i][j]);
			worldMap.GetBubbleMap()[i][j] = this; 
		}				
	}
	
	/**
	 * 变色泡泡变色之后的处理
	 */
	public void DealWithDyeingBubble(WorldMap worldMap, int currentColor)
	{
		// Nothing is recolored when the shot itself has color 13 or is empty.
		if(dyeingObjectNeighborsList == null || color == 13 || color == -1)
			return;
		
		BubbleObject communicateObject = null;
		for (int k = 0; k < dyeingObjectNeighborsList.size(); k++)
		{
			communicateObject = dyeingObjectNeighborsList.get(k);
			// Only neighbors in colors 0 to 6 that differ from the shot's color change. Their
			// color field is set in place, so the same map objects stay in their cells.
			if(communicateObject != null && communicateObject.color != currentColor && CheckNormalColor(communicateObject) && CheckNeighborsBubbleColor(communicateObject.color))
				communicateObject.color = currentColor;
		}
	}
	
	/**
	 * 碰撞到了膨胀泡泡的处理逻辑
	 * @param worldMap
	 * @param currentColor
	 */
	public void DealWithExpansionBubble(WorldMap worldMap, int currentColor)
	{
		// Fills only empty neighbors; occupied cells keep their color. The neighbor list already
		// excludes cells below the 770 line.
		if(expansionObjectNeighborsList == null)
			return;
	
		BubbleObject communicateObject = null;
		for (int k = 0; k < expansionObjectNeighborsList.size(); k++)
		{
			communicateObject = expansionObjectNeighborsList.get(k);
			if(communicateObject != null && communicateObject.color == -1)
				communicateObject.color = currentColor;
		}
	}
	
	/**
	 * 处理火泡泡的逻辑
	 */
	public void DealWithFireBubble(WorldMap worldMap)
	{
		// Each of up to 18 neighbors from the two-ring search is burned, except empty cells and
		// colors 10, 9 and 14, which are left for their own handlers.
		if(fireObjectNeighborsList == null || worldMap == null || worldMap.GetBubbleMap() == null)
			return;
		
		BubbleObject communicateObject = null;
		for (int k = 0; k < fireObjectNeighborsList.size(); k++)
		{
			communicateObject = fireObjectNeighborsList.get(k);
			if(communicateObject == null || communicateObject.color == 10 || communicateObject.color == 9 
					|| communicateObject.color == 14 || communicateObject.color == -1)
				continue;
		
			// One burnable neighbor is enough to count the shot as a fire clear for combos.
			isFire = true;
			
			BubbleObject bubbleObject = BubbleObjectDeque.AllocNormalBubble();
			if(bubbleObject != null)
			{
				bubbleObject.CloneBubble(communicateObject);
				bubbleObject.color = -1;
			}
			
			// An entry with an invalid index, or a missing shake list or fire queue, is skipped
			// before the map is touched.
			if(isWantToShakeDeque == null || GameScreen.fireBubbleDeque == null || communicateObject.i < 0 || communicateObject.i >= worldMap.GetCurrentMapMaxRows() || communicateObject.j < 0 || communicateObject.j >= 10)
				continue;
			// The live object gets a 200 delay, its position is marked to shake, and it moves to
			// GameScreen.fireBubbleDeque while the empty clone takes its cell.
			worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j].fireDelayTime = 200L;
			isWantToShakeDeque.add(communicateObject.i);
			isWantToShakeDeque.add(communicateObject.j);
			GameScreen.fireBubbleDeque.add(worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j]);
			worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j] = bubbleObject;
		}
	}
	
	/**
	 * 发射泡泡超出地图最大行时，回收顶部泡泡并补充下方泡泡
	 */
	public void DealWithOverBubbles(WorldMap worldMap, int count)
	{
		// Recycles count rows at the top, then refills rows at the bottom.
		// DealWithCollisionWithBubble shifts the row index afterwards.
		if(worldMap != null)
		{
			worldMap.RecoveryTopBubbles(count);
			worldMap.AllocLowBubbles();
		}
	}
	
	/**
	 * 画发射器上的发射泡泡
	 * @param spriteBatch
	 */
	public void DrawLauncherBubble(SpriteBatch spriteBatch, float deltaTime, TextureRegion[] commonEmotionsRegion, TextureRegion[] hugeEmotionsRegion )
	{
		// The texture is looked up by color on every draw, so a color change shows up at once. A
		// color missing from the map draws nothing and does not advance the grow-in.
		if(GameScreen.bubbleColorToTextureRegionMap != null && GameScreen.bubbleColorToTextureRegionMap.containsKey(color))
		{
			textureRegion = GameScreen.bubbleColorToTextureRegionMap.get(color);
			if(textureRegion != null && currentCreateLauncherBubbleFrame < 5)
			{
				// The radius grows over five draws as 0, 1/5, 2/5, 3/5 and 4/5 of full size; with
				// radius 20 that is 0, 4, 8, 12, 16.
				BubbleConfiguration.tempRadius = radius * (currentCreateLauncherBubbleFrame / (float) 5);
				spriteBatch.draw(textureRegion, centerX - BubbleConfiguration.tempRadius, centerY - BubbleConfiguration.tempRadius,
						 2 * BubbleConfiguration.tempRadius, 2 * BubbleConfiguration.tempRadius);
				currentCreateLauncherBubbleFrame++;
			}
			else 
			{
				// From the sixth draw on, the bubble is drawn at full size.
				hasCreate = true;
				if(textureRegion != null)
					spriteBatch.draw(textureRegion, centerX - radius, centerY - radius, 2 * radius, 2 * radius);
			}
		}
	}
	
	/**
	 * 填充高处的空行
	 * @param worldMap
	 * @param currentTimes
	 */
	public void FillTheHighRows(WorldMap worldMap, int currentTimes)
	{
		// On the first pass only, when the landing row's first cell lies above the 770 line, empty
		// cells in the row above are given random colors.
		if (currentTimes == 1 && i >= 0 && i < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap() != null
				&& worldMap.GetBubbleMap()[i][0].centerY > 770 
				&& i - 1 >= 0 && i - 1 < worldMap.GetCurrentMapMaxRows())
		{
			for (int k = 0; k < 9; k++)
			{
				// 100 × random() is in [0, 100); the remainder mod 7 is in [0, 7), and the cast
				// gives 0 to 6. Only columns 0 through 8 are filled.
				if (worldMap.GetBubbleMap()[i - 1][k].color == -1)
					worldMap.GetBubbleMap()[i - 1][k].color = (int) (100 * Math.random() % 7);
			}
		}
	}
	
	/**
	 * 找到地图周围有哪些要掉落的泡泡
	 */
	public void FindBubblesToFall(WorldMap worldMap)
	{
		// Marks every bubble still connected to row 0, then detaches every other occupied cell.
		if(worldMap == null || worldMap.GetBubbleMap() == null)
			return;
		/**
		 * 将所有甲板上没被消除的泡泡加入到待检测是否悬空的泡泡集合中
		 */
		for (int k = 0; k < 10; k++)
		{
				if(worldMap.GetBubbleMap()[0][k].color == -1)
					continue;
				
				
				if(worldMap.fallingBubblesDeque != null)
				{
					// Seeds are marked as checked here so they are neither added again nor treated
					// as falling.
					worldMap.GetBubbleMap()[0][k].isFallingChecked = true;
					worldMap.fallingBubblesDeque.add(worldMap.GetBubbleMap()[0][k]);
				}
				
		}
		
		/**
		 * 从已知的甲板未消除泡泡周围查找，看是否还有相连的泡泡。
		 */
		if(worldMap.fallingBubblesDeque != null)
		{
			// size() is read again on every pass, so entries added during the walk are visited in
			// the same loop, breadth-first.
			for (int queueIndex = 0; queueIndex < worldMap.fallingBubblesDeque.size(); queueIndex++)
			{
				BubbleObject communicateObject = worldMap.fallingBubblesDeque.get(queueIndex);
				if(communicateObject == null || communicateObject.i < 0 || communicateObject.i >= worldMap.GetCurrentMapMaxRows() || communicateObject.j < 0 || communicateObject.j >= 10)
					continue;
			
				communicateObject.GetCurrentBubbleNeighborsAndSetIsFalling(worldMap, communicateObject.i, communicateObject.j);
			}
		}
		
		
		// Counts detached bubbles to rank their scores: 100, 150, 200 and so on, reaching the cap
		// of 1000 at the 19th bubble.
		BubbleConfiguration.fallingBubbleCount = 0;
		/**
		 * 检测地图上哪些泡泡待掉落，之后清空标记状态
		 */
		for (int mapI = 0; mapI < worldMap.GetCurrentMapMaxRows(); mapI++)
		{
			for (int mapJ = 0; mapJ < 10; mapJ++)
			{
				if(worldMap.GetBubbleMap()[mapI][mapJ] == null)
					continue;
				
				// Empty cells and cells reached from row 0 stay. Everything else falls.
				if(worldMap.GetBubbleMap()[mapI][mapJ].color == -1 || worldMap.GetBubbleMap()[mapI][mapJ].isFallingChecked)
					continue;
				
				// 4 × cos(...) lies in [-4, 4]; values between -2.5 and 2.5 are pushed out to ±2.5
				// (0 becomes -2.5), so every falling bubble drifts sideways at least that fast.
				BubbleConfiguration.speedX = 4 * (float) Math.cos(10 * Math.random());
				if(BubbleConfiguration.speedX >= -2.5f && BubbleConfiguration.speedX <= 0)
					BubbleConfiguration.speedX = -2.5f;
				if(BubbleConfiguration.speedX >= 0 && BubbleConfiguration.speedX <= 2.5f)
					BubbleConfiguration.speedX = 2.5f;
				
				worldMap.GetBubbleMap()[mapI][mapJ].SetSpeedXY(BubbleConfiguration.speedX, 155);	
				worldMap.GetBubbleMap()[mapI][mapJ].isFallingExplosion = true;
				worldMap.GetBubbleMap()[mapI][mapJ].fallingScores = BubbleConfiguration.fallingBubbleCount * 50 + 100;
			
				if(worldMap.GetBubbleMap()[mapI][mapJ].fallingScores >= 1000)
					worldMap.GetBubbleMap()[mapI][mapJ].fallingScores = 1000;
				
				BubbleConfiguration.fallingBubbleCount++;
				
				// The live object moves to worldMap.reallyFallingBubblesDeque, and the cell gets
				// an empty clone.
				worldMap.reallyFallingBubblesDeque.add(worldMap.GetBubbleMap()[mapI][mapJ]);
				
				BubbleObject replacementObject = BubbleObjectDeque.AllocNormalBubble();
				if(replacementObject != null)
				{
					replacementObject.CloneBubble(worldMap.GetBubbleMap()[mapI][mapJ]);
					replacementObject.color = -1;
				}
				worldMap.GetBubbleMap()[mapI][mapJ] = replacementObject;
			}
		}
		// The count popup appears only when something fell.
		if(BubbleConfiguration.fallingBubbleCount > 0)
			ParticularDeque.AllocGradeParticular(240, 220, BubbleConfiguration.fallingBubbleCount);
		// Resets check marks, offset level and shake flags on every cell so the next shot starts
		// from a clean map.
		for (int mapI = 0; mapI < worldMap.GetCurrentMapMaxRows(); mapI++)
		{
			for (int mapJ = 0; mapJ < 10; mapJ++)
			{
				if(worldMap.GetBubbleMap()[mapI][mapJ] != null)
				{
					worldMap.GetBubbleMap()[mapI][mapJ].isFallingChecked = false;
					worldMap.GetBubbleMap()[mapI][mapJ].SetBubbleOffsetLevel(0);
					worldMap.GetBubbleMap()[mapI][mapJ].isWantToShake = false;
				}
			}
		}
	
		// The list is emptied after each pass, so the next search starts again from row 0.
		if(worldMap.fallingBubblesDeque != null)
			worldMap.fallingBubblesDeque.removeAllElements();
	}
	
	/**
	 * 找到哪些冰的泡泡并摧毁它们
	 */
	public void FindIceBubble(WorldMap worldMap, int currentColor, int currentSize)
	{
		// Hands each of the first currentSize entries (the matched group) to GetNeighborBubble
		// together with iceBubbleDeque; the second loop then walks the whole list, including
		// anything added.
		for (int entryIndex = 0; entryIndex < currentSize; entryIndex++)
		{
			GetNeighborBubble(worldMap, iceBubbleDeque.get(entryIndex), iceBubbleDeque);
		}
			
		// Clears the hasInDeque mark on the live cell for every entry, whatever its color.
		for (int entryIndex = 0; entryIndex < iceBubbleDeque.size(); entryIndex++)
		{
			BubbleObject communicateObject = iceBubbleDeque.get(entryIndex);
			if(communicateObject != null  && communicateObject.i >= 0 && communicateObject.j >= 0 )			
				worldMap.GetBubbleMap()[communicateObject.i][communicateObject.j].hasInDeque = false;
			
			// A color-7 entry becomes a bubble of the shot's color, with an ice effect, and the
			// old object returns to the pool.
			if(communicateObject != null && communicateObject.color == 7)
			{
				ParticularDeque.AllocIceParticular(communicateObject.centerX, communicateObject.centerY);
				
				BubbleObject replacementObject = BubbleObjectDeque.AllocNormalBubble();
				replacementObject.CloneBubble(communicateObject);
				replacementObject.color = currentColor;
			
				BubbleObjectDeque.RecoveryAllBubbleObject(communicateObject);
				if(replacementObject.i >= 0 && replacementObject.j >= 0)
					worldMap.GetBubbleMap()[replacementObject.i][replacementObject.j] = replacementObject;
			}
		}
	}
	
	/**
	 * 找到发射器固定的所在位置
	 * @param worldMap
	 * @param newX
	 * @param newY
	 * @param currentTimes
	 */
	public void FindLauncherBubbleFixedPosition(WorldMap worldMap, float newX, float newY, int currentTimes)
	{	
		// Corrects for walls, updates i and j from the new center, and may slow the bubble before
		// deciding whether it stops this frame.
		CheckContactWithWall(worldMap, newX, newY);
		GetPositionIJinWorldMapByPosition(worldMap, centerX, centerY);
		// Checks ahead once per shot and cuts the speed to 45% the first time a bubble lies within
		// 56 px ahead.
		PredictNextFrame(worldMap);
		
		if(currentTimes == 1)
		{ 
			FillTheHighRows(worldMap, currentTimes);		
		}
		
		// Neighbors must be refreshed for the new cell before the water and collision checks read
		// them.
		GetLauncherBubbleNeighbors(worldMap);
		CheckHasConllisionWaterBubble(worldMap);

		// If the bubble has moved into an occupied cell, it must stop. Both branches below do the
		// same thing; the call still matters because, when it finds a candidate, it moves i and j
		// to the closest empty neighbor.
		if(CheckMapIJHasBubble(worldMap, i, j))
		{			
			if(!FindNearestEmptyNeighborBubber(worldMap))
			{
				hasFindFixedPosition = true;
				
				DealWithCollisionWithBubble(worldMap, currentTimes);
			}
			else 
			{
				hasFindFixedPosition = true;
			
				DealWithCollisionWithBubble(worldMap, currentTimes);
			}
		}
		else  
		{
			// The bubble passes through a color-8 cell it enters, triggering it and emptying the
			// cell.
			if(worldMap != null && i >= 0 && i < worldMap.GetCurrentMapMaxRows() && j >= 0 && j < 10)
			{
				if(worldMap.GetBubbleMap()[i][j].color == 8)
				{
					AddWaterParticular(worldMap, worldMap.GetBubbleMap()[i][j]);
				}
			}
			
			// Before the top edge is reached, the bubble stops only when it actually touches a
			// non-empty neighbor within 35 px.
			if(!isConllisionWithTopWall)
			{
				if(CheckCollisionWithBubble())
				{
					hasFindFixedPosition = true;
					DealWithCollisionWithBubble(worldMap, currentTimes);
				}
			}
			else 
			{
				// After touching the top edge, the bubble always settles this frame, moving to the
				// nearest empty neighbor if its own cell is taken.
				if(CheckMapIJHasBubble(worldMap, i, j))
				{
					if(!FindNearestEmptyNeighborBubber(worldMap))
					{
						hasFindFixedPosition = true;
						
						DealWithCollisionWithBubble(worldMap, currentTimes);
					}
					else 
					{
						hasFindFixedPosition = true;
						
						DealWithCollisionWithBubble(worldMap, currentTimes);
					}
				}
				else 
				{
					hasFindFixedPosition = true;
					DealWithCollisionWithBubble(worldMap, currentTimes);
				}
			}
		}
	}
	
	/**
	 * 帧预测
	 * @param worldMap
	 * @param newX
	 * @param newY
	 * @param currentTimes
	 */
	public void FindLauncherBubbleFixedPositionByFrame(WorldMap worldMap, float newX, float newY, int currentTimes)
	{	
		// Same decision flow as FindLauncherBubbleFixedPosition, except that the look-ahead only
		// sets hasPredict; UpdateBubblePositionByFrame then shortens its step from 80 to 25.
		CheckContactWithWall(worldMap, newX, newY);
		GetPositionIJinWorldMapByPosition(worldMap, centerX, centerY);
		PredictNextFrameByFrame(worldMap);
		
		if(currentTimes == 1)
		{ 
			FillTheHighRows(worldMap, currentTimes);		
		}
		
		GetLauncherBubbleNeighbors(worldMap);
		CheckHasConllisionWaterBubble(worldMap);

		if(CheckMapIJHasBubble(worldMap, i, j))
		{			
			if(!FindNearestEmptyNeighborBubber(worldMap))
			{
				hasFindFixedPosition = true;
				
				DealWithCollisionWithBubble(worldMap, currentTimes);
			}
			else 
			{
				hasFindFixedPosition = true;
			
				DealWithCollisionWithBubble(worldMap, currentTimes);
			}
		}
		else  
		{
			if(worldMap != null && i >= 0 && i < worldMap.GetCurrentMapMaxRows() && j >= 0 && j < 10)
			{
				if(worldMap.GetBubbleMap()[i][j].color == 8)
				{
					AddWaterParticular(worldMap, worldMap.GetBubbleMap()[i][j]);
				}
			}
			
			if(!isConllisionWithTopWall)
			{
				if(CheckCollisionWithBubble())
				{
					hasFindFixedPosition = true;
					DealWithCollisionWithBubble(worldMap, currentTimes);
				}
			}
			else 
			{
				if(CheckMapIJHasBubble(worldMap, i, j))
				{
					if(!FindNearestEmptyNeighborBubber(worldMap))
					{
						hasFindFixedPosition = true;
						
						DealWithCollisionWithBubble(worldMap, currentTimes);
					}
					else 
					{
						hasFindFixedPosition = true;
						
						DealWithCollisionWithBubble(worldMap, currentTimes);
					}
				}
				else 
				{
					hasFindFixedPosition = true;
					DealWithCollisionWithBubble(worldMap, currentTimes);
				}
			}
		}
	}
	
	/**
	 * 如果碰到一个泡泡，就在它旁边查找最近的空位置，返回是否找到。
	 * @param worldMap
	 */
	public boolean FindNearestEmptyNeighborBubber(WorldMap worldMap)
	{
		// Picks the empty neighbor closest to the bubble's center and moves i and j to it. Returns
		// false when no neighbor is empty.
		boolean hasFind = false;
		BubbleConfiguration.tempI = 0;
		BubbleConfiguration.tempJ = 0;
		BubbleConfiguration.minDistance = 50000000;
		if(launcherObjectNeighborsList != null)
		{
			BubbleObject communicateObject = null;
			for (int k = 0; k < launcherObjectNeighborsList.size(); k++)
			{
				communicateObject = launcherObjectNeighborsList.get(k);
				
				if( communicateObject == null || communicateObject.GetBubbleColor() != -1)
					continue;
				
				BubbleConfiguration.distance = OverlapTester.GetPointToPointDistancePow(centerX, centerY,communicateObject.GetCenterX(), communicateObject.GetCenterY());
			
				// The test is strictly greater-than, so among equally distant candidates the later
				// one in the list wins.
				if (BubbleConfiguration.distance > BubbleConfiguration.minDistance)
					continue;
		
				BubbleConfiguration.minDistance = BubbleConfiguration.distance;
				BubbleConfiguration.tempI = communicateObject.GetMapI();
				BubbleConfiguration.tempJ = communicateObject.GetMapJ();
			}
		}
		
		// minDistance starts at 50000000; staying above 40000000 means no empty neighbor was
		// found, and i and j are left as they were.
		if(!(BubbleConfiguration.minDistance > 40000000))
		{
			if(BubbleConfiguration.tempI < 0)
				BubbleConfiguration.tempI = 0;
			
			// Odd rows hold 9 cells, so their columns are clamped to 0 through 8; even rows are
			// clamped to 0 through 9.
			if((BubbleConfiguration.tempI & 1) == 1)// 奇数
			{
				if(BubbleConfiguration.tempJ < 0)
					BubbleConfiguration.tempJ = 0;
				
				if(BubbleConfiguration.tempJ >= 9)
					BubbleConfiguration.tempJ = 8;
			}
			else 
			{			
				if(BubbleConfiguration.tempJ < 0)
					BubbleConfiguration.tempJ = 0;
				
				if(BubbleConfiguration.tempJ >= 10)
					BubbleConfiguration.tempJ = 9;
			}
			SetMapIJ(BubbleConfiguration.tempI, BubbleConfiguration.tempJ);

			hasFind = true;
		}
		return hasFind;
	}
	
	/**
	 * 找到同色泡泡周围需要处理的特殊泡泡
	 */
	public void FindSpecialBubble(WorldMap worldMap, int currentColor, int currentSize)
	{
		// Only the ice search runs after a match.
		FindIceBubble(worldMap, currentColor, currentSize);
	}
	
	public int GetCurrentLauncherBubbleMoveFrameCount()
	{
		return currentLauncherBubbleMoveFrameCount;
	}
	
	/**
	 * 获取一个泡泡的2层邻居集合
	 * @param worldMap
	 * @param i
	 * @param j
	 * @param currentDeque
	 */
	public void GetFireTwoLevelBubbleNeighbors(WorldMap worldMap, int i, int j, Vector<BubbleObject> currentDeque)
	{
		// Collects up to 18 live cells within two rings of (i, j) into currentDeque, using the
		// offset table that matches the row's parity. The parameters hide the fields of the same
		// name.
		if(worldMap == null || currentDeque == null || worldMap.GetBubbleMap() == null)
			return;
		
		currentDeque.removeAllElements();
			if((i & 1) == 1)
			{
				// 奇数
				if(evenPoint != null)
				{
					for (int k = 0; k < evenPoint.length; k++)
					{
						if(evenPoint[k] == null)
							continue;
						
						// Cells off the map, null cells, and cells with centerY above 770 are left
						// out.
						if(evenPoint[k].x + i < 0 || evenPoint[k].x + i >= worldMap.GetCurrentMapMaxRows()
								|| evenPoint[k].y + j < 0 || evenPoint[k].y + j >= 10
								|| worldMap.GetBubbleMap()[evenPoint[k].x + i][evenPoint[k].y + j] == null
								|| worldMap.GetBubbleMap()[evenPoint[k].x + i][evenPoint[k].y + j].centerY > 770)
							continue;
						
						currentDeque.addElement(worldMap.GetBubbleMap()[evenPoint[k].x + i][evenPoint[k].y + j]);
					}
				}
			}
			else 
			{
				// 偶数
				if(oddPoint != null)
				{
					// Same filtering as the odd-row branch, using the even-row offsets.
					for (int k = 0; k < oddPoint.length; k++)
					{
						if(oddPoint[k] == null)
							continue;
						
						if(oddPoint[k].x + i < 0 || oddPoint[k].x + i >= worldMap.GetCurrentMapMaxRows()
								|| oddPoint[k].y + j < 0 || oddPoint[k].y + j >= 10
								|| worldMap.GetBubbleMap()[oddPoint[k].x + i][oddPoint[k].y + j] == null
								|| worldMap.GetBubbleMap()[oddPoint[k].x + i][oddPoint[k].y + j].centerY > 770)
							continue;
						
						currentDeque.addElement(worldMap.GetBubbleMap()[oddPoint[k].x + i][oddPoint[k].y + j]);
					}
				}
			}	
	}
	
	/**
	 * 返回当前的泡泡位置是否已经固定
	 * @return
	 */
	public boolean GetIsFixed()
	{
		return isFixed;
	}
	
	/**
	 * 找出发射泡泡所在位置的邻居，存入其复制列表
	 * @param worldMap
	 */
	public void GetLauncherBubbleCloneNeighbors(WorldMap worldMap)
	{
		// Snapshots up to six neighbors of the landing cell as pooled copies into GameScreen's
		// shared list. The special-cell handlers later compare each copy's color with the live
		// cell to see whether it changed.
		BubbleObject bubbleObject = null;
		
		if(worldMap == null || GameScreen.launcherObjectCloneNeighborsList == null)
			return;
		
			// The copies from the previous shot were already returned by
			// RecoverAllCloneNeighborsBubble, so only the list entries are dropped here.
			GameScreen.launcherObjectCloneNeighborsList.removeAllElements();
			
			// On odd rows, the neighbors above and below are at columns j and j + 1. Rows whose
			// first cell lies above the 770 line are skipped.
			if((i & 1) == 1)
			{
				// 奇数
				if(i - 1 >= 0 && i - 1 < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap()[i - 1][0] != null && worldMap.GetBubbleMap()[i - 1][0].centerY <= 770)
				{
					if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i - 1][j] != null)
					{					
						bubbleObject = BubbleObjectDeque.AllocAllBubbleObject(worldMap.GetBubbleMap()[i - 1][j].color);
						if(bubbleObject != null)
						{
							bubbleObject.CloneBubble(worldMap.GetBubbleMap()[i - 1][j]);
							GameScreen.launcherObjectCloneNeighborsList.addElement(bubbleObject);
						}
					}
					
					if(j + 1 >= 0 && j + 1 < 10 && worldMap.GetBubbleMap()[i - 1][j + 1] != null)
					{
						bubbleObject = BubbleObjectDeque.AllocAllBubbleObject(worldMap.GetBubbleMap()[i - 1][j + 1].color);
						if(bubbleObject != null)
						{
							bubbleObject.CloneBubble(worldMap.GetBubbleMap()[i - 1][j + 1]);
							GameScreen.launcherObjectCloneNeighborsList.addElement(bubbleObject);
						}
					}
				}
				
				if(i >= 0 && i < worldMap.GetCurrentMapMaxRows())
				{
					if(j - 1 >= 0 && j - 1 < 10 && worldMap.GetBubbleMap()[i][j - 1] != null && worldMap.GetBubbleMap()[i][j] != null && worldMap.GetBubbleMap()[i][0].centerY <= 770)				
					{
						bubbleObject = BubbleObjectDeque.AllocAllBubbleObject(worldMap.GetBubbleMap()[i][j - 1].color);
						if(bubbleObject != null)
						{
							bubbleObject.CloneBubble(worldMap.GetBubbleMap()[i][j - 1]);
							GameScreen.launcherObjectCloneNeighborsList.addElement(bubbleObject);
						}
					}
					
					// Odd rows hold 9 cells, so the right-hand neighbor must be below column 9.
					if(j + 1 >= 0 && j + 1 < 9 && worldMap.GetBubbleMap()[i][j + 1] != null && worldMap.GetBubbleMap()[i][j + 1] != null && worldMap.GetBubbleMap()[i][j + 1].centerY <= 770)				
					{
						bubbleObject = BubbleObjectDeque.AllocAllBubbleObject(worldMap.GetBubbleMap()[i][j + 1].color);
						if(bubbleObject != null)
						{
							bubbleObject.CloneBubble(worldMap.GetBubbleMap()[i][j + 1]);
							GameScreen.launcherObjectCloneNeighborsList.addElement(bubbleObject);
						}
					}
				}
				
				if(i + 1 >= 0 && i + 1 < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap()[i + 1][0] != null && worldMap.GetBubbleMap()[i + 1][0].centerY <= 770)
				{
					if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i + 1][j] != null)
					{
						bubbleObject = BubbleObjectDeque.AllocAllBubbleObject(worldMap.GetBubbleMap()[i + 1][j].color);
					}
					
					if(bubbleObject != null)
					{
						if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i + 1][j] != null)
						{
							bubbleObject.CloneBubble(worldMap.GetBubbleMap()[i + 1][j]);
							GameScreen.launcherObjectCloneNeighborsList.addElement(bubbleObject);
						}
						if(j + 1 >= 0 && j + 1 < 10 && worldMap.GetBubbleMap()[i + 1][j + 1] != null)
						{		
							bubbleObject = BubbleObjectDeque.AllocAllBubbleObject(worldMap.GetBubbleMap()[i + 1][j + 1].color);
							bubbleObject.CloneBubble(worldMap.GetBubbleMap()[i + 1][j + 1]);
							GameScreen.launcherObjectCloneNeighborsList.addElement(bubbleObject);
						}
					}
				}
				
			}
			else 
			{
				// 偶数
				if(i - 1 >= 0 && i - 1 < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap()[i - 1][0] != null && worldMap.GetBubbleMap()[i - 1][0].centerY <= 770)
				{			
					// On even rows, the neighbors above and below are at columns j and j − 1.
					bubbleObject = BubbleObjectDeque.AllocAllBubbleObject(worldMap.GetBubbleMap()[i - 1][j].color);
					
					if(bubbleObject != null)
					{
						if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i - 1][j] != null)
						{
							bubbleObject.CloneBubble(worldMap.GetBubbleMap()[i - 1][j]);
							GameScreen.launcherObjectCloneNeighborsList.addElement(bubbleObject);
						}
						if(j - 1 >= 0 && j - 1 < 10 && worldMap.GetBubbleMap()[i - 1][j - 1] != null)
						{
							bubbleObject = BubbleObjectDeque.AllocAllBubbleObject(worldMap.GetBubbleMap()[i - 1][j - 1].color);
							bubbleObject.CloneBubble(worldMap.GetBubbleMap()[i - 1][j - 1]);
							GameScreen.launcherObjectCloneNeighborsList.addElement(bubbleObject);
						}
					}
				}
				
				if(i >= 0 && i < worldMap.GetCurrentMapMaxRows())
				{
					if(j - 1 >= 0 && j - 1 < 10 && worldMap.GetBubbleMap()[i][j - 1] != null && worldMap.GetBubbleMap()[i][0] != null && worldMap.GetBubbleMap()[i][0].centerY <= 770)				
					{
						bubbleObject = BubbleObjectDeque.AllocAllBubbleObject(worldMap.GetBubbleMap()[i][j - 1].color);
						if(bubbleObject != null)
						{
							bubbleObject.CloneBubble(worldMap.GetBubbleMap()[i][j - 1]);
							GameScreen.launcherObjectCloneNeighborsList.addElement(bubbleObject);
						}
					}
					
					if(j + 1 >= 0 && j + 1 < 10 && worldMap.GetBubbleMap()[i][j + 1] != null && worldMap.GetBubbleMap()[i][0] != null && worldMap.GetBubbleMap()[i][0].centerY <= 770)				
					{
						bubbleObject = BubbleObjectDeque.AllocAllBubbleObject(worldMap.GetBubbleMap()[i][j + 1].color);
						if(bubbleObject != null)
						{
							bubbleObject.CloneBubble(worldMap.GetBubbleMap()[i][j + 1]);
							GameScreen.launcherObjectCloneNeighborsList.addElement(bubbleObject);
						}
					}
				}
				
				if(i + 1 >= 0 && i + 1 < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap()[i + 1][0] != null && worldMap.GetBubbleMap()[i + 1][0].centerY <= 770)
				{		
					if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i + 1][j] != null)
					{
						bubbleObject = BubbleObjectDeque.AllocAllBubbleObject(worldMap.GetBubbleMap()[i + 1][j].color);
					}
					if(bubbleObject != null)
					{
						if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i + 1][j] != null)
						{
							bubbleObject.CloneBubble(worldMap.GetBubbleMap()[i + 1][j]);
							GameScreen.launcherObjectCloneNeighborsList.addElement(bubbleObject);
						}
	
						if(j - 1 >= 0 && j - 1 < 10 && worldMap.GetBubbleMap()[i + 1][j - 1] != null)
						{
							bubbleObject = BubbleObjectDeque.AllocAllBubbleObject(worldMap.GetBubbleMap()[i + 1][j - 1].color);
							bubbleObject.CloneBubble(worldMap.GetBubbleMap()[i + 1][j - 1]);
							GameScreen.launcherObjectCloneNeighborsList.addElement(bubbleObject);
						}
					}
				}
		}
	}
	
	/**
	 * 找出发射泡泡所在位置的邻居，存入launcherObjectNeighborsList中。
	 * @param worldMap
	 */
	public void GetLauncherBubbleNeighbors(WorldMap worldMap)
	{
		// Collects up to six live neighbors of the current cell for use during flight. Unlike the
		// other neighbor searches, it does not apply the 770 line.
		if(worldMap != null && launcherObjectNeighborsList != null && worldMap.GetBubbleMap() != null)
		{
			launcherObjectNeighborsList.removeAllElements();
			
			// Bounds follow the row widths: within an odd row, columns run 0 to 8, while its even
			// neighbor rows allow 0 to 9.
			if((i & 1) == 1)
			{
				// 奇数
				if(i - 1 >= 0 && i - 1 < worldMap.GetCurrentMapMaxRows())
				{
					if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i - 1][j] != null)
						launcherObjectNeighborsList.addElement(worldMap.GetBubbleMap()[i - 1][j]);
					if(j + 1 >= 0 && j + 1 < 10 && worldMap.GetBubbleMap()[i - 1][j + 1] != null)
						launcherObjectNeighborsList.addElement(worldMap.GetBubbleMap()[i - 1][j + 1]);
				}
				
				if(j - 1 >= 0 && j - 1 < 9 && i >= 0 && i < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap()[i][j - 1] != null)
					launcherObjectNeighborsList.addElement(worldMap.GetBubbleMap()[i][j - 1]);

				if(i >= 0 && i < worldMap.GetCurrentMapMaxRows() && j + 1 >= 0 && j + 1 < 9 && worldMap.GetBubbleMap()[i][j + 1] != null)
					launcherObjectNeighborsList.addElement(worldMap.GetBubbleMap()[i][j + 1]);
				
				if(i + 1 >= 0 && i + 1 < worldMap.GetCurrentMapMaxRows())
				{
					if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i + 1][j] != null)
						launcherObjectNeighborsList.addElement(worldMap.GetBubbleMap()[i + 1][j]);
					if(j + 1 >= 0 && j + 1 < 10 && worldMap.GetBubbleMap()[i + 1][j + 1] != null)
						launcherObjectNeighborsList.addElement(worldMap.GetBubbleMap()[i + 1][j + 1]);
				}
			}
			else 
			{
				// 偶数
				if(i - 1 >= 0 && i - 1 < worldMap.GetCurrentMapMaxRows())
				{
					// The rows above and below an even row are odd rows, so their columns stop at
					// 8.
					if(j >= 0 && j < 9 && worldMap.GetBubbleMap()[i - 1][j] != null)
						launcherObjectNeighborsList.addElement(worldMap.GetBubbleMap()[i - 1][j]);
					if(j - 1 >= 0 && j - 1 < 9 && worldMap.GetBubbleMap()[i - 1][j - 1] != null)
						launcherObjectNeighborsList.addElement(worldMap.GetBubbleMap()[i - 1][j - 1]);
				}
				
				if(j - 1 >= 0 && j - 1 < 10 && i >= 0 && i < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap()[i][j - 1] != null)
					launcherObjectNeighborsList.addElement(worldMap.GetBubbleMap()[i][j - 1]);
				
				if(i >= 0 && j + 1 >= 0 && j + 1 < 10 && i < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap()[i][j + 1] != null)
					launcherObjectNeighborsList.addElement(worldMap.GetBubbleMap()[i][j + 1]);
				
				if(i + 1 >= 0 && i + 1 < worldMap.GetCurrentMapMaxRows())
				{
					if(j >= 0 && j < 9 && worldMap.GetBubbleMap()[i + 1][j] != null)
						launcherObjectNeighborsList.addElement(worldMap.GetBubbleMap()[i + 1][j]);
					if(j - 1 >= 0 && j - 1 < 9 && worldMap.GetBubbleMap()[i + 1][j - 1] != null)
						launcherObjectNeighborsList.addElement(worldMap.GetBubbleMap()[i + 1][j - 1]);
				}
			}
		}
	}
	
	/**
	 * 找出i、j处泡泡的周围邻居集合
	 * @param worldMap
	 * @param i
	 * @param j
	 * @param currentDeque
	 */
	public void GetNeighborBubbleNeighbors(WorldMap worldMap, int i, int j, Vector<BubbleObject> currentDeque)
	{
		// Fills currentDeque with up to six live neighbors of (i, j), leaving out cells whose
		// centerY is beyond 770. The bomb, recolor and expansion handlers depend on this list.
		if(worldMap == null || currentDeque == null || worldMap.GetBubbleMap() == null)
			return;
				
		currentDeque.removeAllElements();
		
		if((i & 1) == 1)
		{
			// 奇数
			if(i - 1 >= 0 && i - 1 < worldMap.GetCurrentMapMaxRows())
			{
				if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i - 1][j] != null && worldMap.GetBubbleMap()[i - 1][j].centerY <= 770)
				{
					currentDeque.addElement(worldMap.GetBubbleMap()[i - 1][j]);
				}
			
				if(j + 1 >= 0 && j + 1 < 10 && worldMap.GetBubbleMap()[i - 1][j + 1] != null && worldMap.GetBubbleMap()[i - 1][j + 1].centerY <= 770)
				{
					currentDeque.addElement(worldMap.GetBubbleMap()[i - 1][j + 1]);
				}
			}
			
			if(i >= 0 && i < worldMap.GetCurrentMapMaxRows())
			{
				if(j - 1 >= 0 && j - 1 < 10 && worldMap.GetBubbleMap()[i][j - 1] != null && worldMap.GetBubbleMap()[i][j - 1].centerY <= 770)
				{
					currentDeque.addElement(worldMap.GetBubbleMap()[i][j - 1]);
				}
				
				if(j + 1 >= 0 && j + 1 < 9 && worldMap.GetBubbleMap()[i][j + 1] != null && worldMap.GetBubbleMap()[i][j + 1].centerY <= 770)
				{
					currentDeque.addElement(worldMap.GetBubbleMap()[i][j + 1]);
				}
			}
			
			if(i + 1 >= 0 && i + 1 < worldMap.GetCurrentMapMaxRows())
			{
				if(j < 10 && j >= 0 && worldMap.GetBubbleMap()[i + 1][j] != null && worldMap.GetBubbleMap()[i + 1][j].centerY <= 770)
				{
					currentDeque.addElement(worldMap.GetBubbleMap()[i + 1][j]);
				}
				
				if(j + 1 < 10 && j + 1 >= 0 && worldMap.GetBubbleMap()[i + 1][j + 1] != null && !(worldMap.GetBubbleMap()[i + 1][j + 1].centerY > 770))
				{
					currentDeque.addElement(worldMap.GetBubbleMap()[i + 1][j + 1]);
				}
			}
		}
		else 
		{
			// 偶数
			if(i - 1 >= 0 && i - 1 < worldMap.GetCurrentMapMaxRows())
			{
				if(worldMap.GetBubbleMap()[i - 1][j] != null && j < 9 && j >= 0 && worldMap.GetBubbleMap()[i - 1][j].centerY <= 770)
				{
					currentDeque.addElement(worldMap.GetBubbleMap()[i - 1][j]);
				}
				
				if(j - 1 >= 0 && j - 1 < 10 && worldMap.GetBubbleMap()[i - 1][j - 1] != null && worldMap.GetBubbleMap()[i - 1][j - 1].centerY <= 770)
				{
					currentDeque.addElement(worldMap.GetBubbleMap()[i - 1][j - 1]);
				}
			}
			
			if(i >= 0 && i < worldMap.GetCurrentMapMaxRows())
			{
				if(j - 1 >= 0 && j - 1 <= 10 && worldMap.GetBubbleMap()[i][j - 1] != null && worldMap.GetBubbleMap()[i][j - 1].centerY <= 770)
				{
					currentDeque.addElement(worldMap.GetBubbleMap()[i][j - 1]);
				}
				
				if(j + 1 >= 0 && j + 1 < 10 && worldMap.GetBubbleMap()[i][j + 1] != null && worldMap.GetBubbleMap()[i][j + 1].centerY <= 770)
				{
					currentDeque.addElement(worldMap.GetBubbleMap()[i][j + 1]);
				}
			}
			
			if(i + 1 >= 0 && i + 1 < worldMap.GetCurrentMapMaxRows())
			{
				if(j >= 0 && j < 9 && worldMap.GetBubbleMap()[i + 1][j] != null && worldMap.GetBubbleMap()[i + 1][j].centerY <= 770)
				{
					currentDeque.addElement(worldMap.GetBubbleMap()[i + 1][j]);
				}
				
				if(j - 1 >= 0 && j - 1 < 10 && worldMap.GetBubbleMap()[i + 1][j - 1] != null && !(worldMap.GetBubbleMap()[i + 1][j - 1].centerY > 770))
				{
					currentDeque.addElement(worldMap.GetBubbleMap()[i + 1][j - 1]);
				}
			}
		}
	}
	
	/**
	 * 找出所有跟发射泡泡相连的同色泡泡
	 * @param worldMap
	 */
	public void GetNeighborsSameColorBubbles(WorldMap worldMap)
	{
		
		// Breadth-first fill seeded with this bubble. Each pass appends unvisited, matching
		// neighbors of the entry being read, and the loop runs until the reading index catches up
		// with the growing size.
		if(sameColorBubblesDeque != null)
		{
			sameColorBubblesDeque.removeAllElements();
			sameColorBubblesDeque.add(this);
		}
		else 
		{
			sameColorBubblesDeque = new Vector<BubbleObject>();	
			sameColorBubblesDeque.add(this);
		}
		
		// If this bubble is not on the map, the group is just the bubble itself, with size 1.
		if(worldMap == null || i >= worldMap.GetCurrentMapMaxRows()
				|| j >= 10 || worldMap.GetBubbleMap()[i][j] == null)
			return ;
		
		// Marking the seed stops neighbors from adding the landed cell back to the queue.
		worldMap.GetBubbleMap()[i][j].isInSameColorDeque = true;
		
		BubbleConfiguration.beginIndex = 0;
		
		// The reading index is the static BubbleConfiguration.beginIndex, which
		// RecoverIsInSameColorDeque also uses for its walk.
		while (BubbleConfiguration.beginIndex < sameColorBubblesDeque.size())
		{
			BubbleObject bubbleObject = sameColorBubblesDeque.get(BubbleConfiguration.beginIndex);
			GetSameColorNeighborsBubble(worldMap, bubbleObject.i, bubbleObject.j);
			BubbleConfiguration.beginIndex++;
		}
	}
	
	/**
	 * 判断给定位置所在的地图格子里是否有泡泡（水泡泡不算）
	 * @param worldMap
	 * @param newX
	 * @param newY
	 * @return
	 */
	public boolean GetNextPositionIJinWorldMapByPosition(WorldMap worldMap, float newX, float newY)
	{
		// Maps a point to a cell and reports whether the cell is occupied. It does not change i or
		// j, so it is safe to call for probe points.
		boolean hasBubble = true;
		BubbleConfiguration.tempI = 0;
		BubbleConfiguration.tempJ = 0;
		if(worldMap != null)
		{
			// The cast truncates toward zero. A point 100 px below the top edge gives 100 / 38.97
			// ≈ 2.57, which is row 2; a point up to 38.97 px above the edge also gives row 0.
			BubbleConfiguration.tempI = (int) ((worldMap.GetWorldMapHeight() - newY) / 38.97f);
			if((BubbleConfiguration.tempI & 1) == 1 && GameLevelData.EvenRowsPositionX != null && GameLevelData.EvenRowsPositionX.length > 0)
			{
				BubbleConfiguration.tempJ = (int) ((newX - GameLevelData.EvenRowsPositionX[0]) / 45f);
				
				if(BubbleConfiguration.tempJ < 0)
					BubbleConfiguration.tempJ = 0;
				
				// Columns are 45 px wide from the row's first x. For example, 100 px in gives 2.2,
				// which is column 2, and results are clamped to the row's width.
				if(BubbleConfiguration.tempJ >= 9)
					BubbleConfiguration.tempJ = 8;
			}
			else if((BubbleConfiguration.tempI & 1) == 0 && GameLevelData.OddRowsPositionX != null  && GameLevelData.OddRowsPositionX.length > 0)
			{
				BubbleConfiguration.tempJ = (int) ((newX - GameLevelData.OddRowsPositionX[0]) / 45f);
				
				if(BubbleConfiguration.tempJ < 0)
					BubbleConfiguration.tempJ = 0;
				
				if(BubbleConfiguration.tempJ >= 10)
					BubbleConfiguration.tempJ = 9;
			}		
		}
		
		// A row outside the map counts as empty, so probes past the bottom never report a hit.
		if(worldMap == null || BubbleConfiguration.tempI < 0 || BubbleConfiguration.tempI >= worldMap.GetCurrentMapMaxRows() || BubbleConfiguration.tempJ < 0 || BubbleConfiguration.tempJ >= 10 || worldMap.GetBubbleMap() == null)
			return false;
		
		// The flag starts as true and is cleared only for empty or color-8 cells.
		if(worldMap.GetBubbleMap()[BubbleConfiguration.tempI][BubbleConfiguration.tempJ].color == -1 || worldMap.GetBubbleMap()[BubbleConfiguration.tempI][BubbleConfiguration.tempJ].color == 8)
			hasBubble = false;
		
		return hasBubble;
	}
	
	/**
	 * 根据位置求出在地图中的下标
	 * @param worldMap
	 * @param newX
	 * @param newY
	 */
	public void GetPositionIJinWorldMapByPosition(WorldMap worldMap, float newX, float newY)
	{
		// Uses the same row and column mapping as GetNextPositionIJinWorldMapByPosition but stores
		// the result with SetMapIJ. The row is not clamped, so it can end up past the last row,
		// which DealWithCollisionWithBubble treats as overflow.
		BubbleConfiguration.tempI = 0;
		BubbleConfiguration.tempJ = 0;
		if(worldMap != null)
		{
			BubbleConfiguration.tempI = (int) ((worldMap.GetWorldMapHeight() - newY) / 38.97f);
			if((BubbleConfiguration.tempI & 1) == 1 && GameLevelData.EvenRowsPositionX != null && GameLevelData.EvenRowsPositionX.length > 0)
			{
				BubbleConfiguration.tempJ = (int) ((newX - GameLevelData.EvenRowsPositionX[0]) / 45f);
				
				if(BubbleConfiguration.tempJ < 0)
					BubbleConfiguration.tempJ = 0;
				
				if(BubbleConfiguration.tempJ >= 9)
					BubbleConfiguration.tempJ = 8;
			}
			else if((BubbleConfiguration.tempI & 1) == 0 && GameLevelData.OddRowsPositionX != null  && GameLevelData.OddRowsPositionX.length > 0)
			{
				BubbleConfiguration.tempJ = (int) ((newX - GameLevelData.OddRowsPositionX[0]) / 45f);
				
				if(BubbleConfiguration.tempJ < 0)
					BubbleConfiguration.tempJ = 0;
				
				if(BubbleConfiguration.tempJ >= 10)
					BubbleConfiguration.tempJ = 9;
			}
			
			// When worldMap is null, nothing is stored and i and j keep their previous values.
			SetMapIJ(BubbleConfiguration.tempI, BubbleConfiguration.tempJ);
		}	
	}
	
	/**
	 * 找出所有周围同色的泡泡
	 * @param worldMap
	 * @param i
	 * @param j
	 */
	public void GetSameColorNeighborsBubble(WorldMap worldMap, int i, int j)
	{
		// Appends to sameColorBubblesDeque every neighbor of (i, j) that has this bubble's color,
		// is unmarked and lies within the 770 line, marking each one so it can join only once.
		if(worldMap == null)
			return;
		
		if((i & 1) == 1)
		{
			// 奇数
			if(i - 1 >= 0 && i - 1 < worldMap.GetCurrentMapMaxRows())
			{
				// Matches are tested against this bubble's own color, not the color of the cell
				// being expanded.
				if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i - 1][j] != null && worldMap.GetBubbleMap()[i - 1][j].color == color && !worldMap.GetBubbleMap()[i - 1][j].isInSameColorDeque)
				{
					if(worldMap.GetBubbleMap()[i - 1][j].centerY <= 770)
					{
						sameColorBubblesDeque.addElement(worldMap.GetBubbleMap()[i - 1][j]);
						worldMap.GetBubbleMap()[i - 1][j].SetIsInSameColorDeque(true);
					}
				}
			
				if(j + 1 >= 0 && j + 1 < 10 && worldMap.GetBubbleMap()[i - 1][j + 1] != null && worldMap.GetBubbleMap()[i - 1][j + 1].color == color
						 && !worldMap.GetBubbleMap()[i - 1][j + 1].isInSameColorDeque )
				{
					if(worldMap.GetBubbleMap()[i - 1][j + 1].centerY <= 770)
					{
						sameColorBubblesDeque.addElement(worldMap.GetBubbleMap()[i - 1][j + 1]);
						worldMap.GetBubbleMap()[i - 1][j + 1].SetIsInSameColorDeque(true);
					}
				}
			}
			
			if(j - 1 >= 0 && j - 1 < 10 && i >= 0 && i < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap()[i][j - 1] != null && worldMap.GetBubbleMap()[i][j - 1].color == color
					 && !worldMap.GetBubbleMap()[i][j - 1].isInSameColorDeque)
			{
				if(worldMap.GetBubbleMap()[i][j - 1].centerY <= 770)
				{
					sameColorBubblesDeque.addElement(worldMap.GetBubbleMap()[i][j - 1]);
					worldMap.GetBubbleMap()[i][j - 1].SetIsInSameColorDeque(true);
				}
			}
			
			if(j + 1 >= 0 && j + 1 < 9 && i >= 0 && i < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap()[i][j + 1] != null && worldMap.GetBubbleMap()[i][j + 1].color == color
					&& !worldMap.GetBubbleMap()[i][j + 1].isInSameColorDeque)
			{
				if(worldMap.GetBubbleMap()[i][j + 1].centerY <= 770)
				{	
					sameColorBubblesDeque.addElement(worldMap.GetBubbleMap()[i][j + 1]);
					worldMap.GetBubbleMap()[i][j + 1].SetIsInSameColorDeque(true);
				}
			}
			
			if(i + 1 >= 0 && i + 1 < worldMap.GetCurrentMapMaxRows())
			{
				if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i + 1][j] != null && worldMap.GetBubbleMap()[i + 1][j].color == color
						&& !worldMap.GetBubbleMap()[i + 1][j].isInSameColorDeque)
				{
					if(worldMap.GetBubbleMap()[i + 1][j].centerY <= 770)
					{
						sameColorBubblesDeque.addElement(worldMap.GetBubbleMap()[i + 1][j]);
						worldMap.GetBubbleMap()[i + 1][j].SetIsInSameColorDeque(true);
					}
				}
				
				if(j + 1 >= 0 && j + 1 < 10 && worldMap.GetBubbleMap()[i + 1][j + 1] != null && worldMap.GetBubbleMap()[i + 1][j + 1].color == color
						&& !worldMap.GetBubbleMap()[i + 1][j + 1].isInSameColorDeque)
				{
					if(!(worldMap.GetBubbleMap()[i + 1][j + 1].centerY > 770))
					{
						sameColorBubblesDeque.addElement(worldMap.GetBubbleMap()[i + 1][j + 1]);
						worldMap.GetBubbleMap()[i + 1][j + 1].SetIsInSameColorDeque(true);
					}
				}
			}
		}
		else 
		{
			// 偶数
			if(i - 1 >= 0 && i - 1 < worldMap.GetCurrentMapMaxRows())
			{
				if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i - 1][j] != null && worldMap.GetBubbleMap()[i - 1][j].color == color
						&& !worldMap.GetBubbleMap()[i - 1][j].isInSameColorDeque)
				{
					if(worldMap.GetBubbleMap()[i - 1][j].centerY <= 770)
					{
						sameColorBubblesDeque.addElement(worldMap.GetBubbleMap()[i - 1][j]);
						worldMap.GetBubbleMap()[i - 1][j].SetIsInSameColorDeque(true);
					}
				}
				
				if(j - 1 >= 0 && j - 1 < 10 && worldMap.GetBubbleMap()[i - 1][j - 1] != null && worldMap.GetBubbleMap()[i - 1][j - 1].color == color
						&& !worldMap.GetBubbleMap()[i - 1][j - 1].isInSameColorDeque)
				{
					if(worldMap.GetBubbleMap()[i - 1][j - 1].centerY <= 770)
					{
						sameColorBubblesDeque.addElement(worldMap.GetBubbleMap()[i - 1][j - 1]);
						worldMap.GetBubbleMap()[i - 1][j - 1].SetIsInSameColorDeque(true);
					}
				}
			}
			
			if(j - 1 >= 0 && j - 1 < 10 && i >= 0 && i < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap()[i][j - 1] != null && worldMap.GetBubbleMap()[i][j - 1].color == color
					&& !worldMap.GetBubbleMap()[i][j - 1].isInSameColorDeque)
			{
				if(worldMap.GetBubbleMap()[i][j - 1].centerY <= 770)
				{
					sameColorBubblesDeque.addElement(worldMap.GetBubbleMap()[i][j - 1]);
					worldMap.GetBubbleMap()[i][j - 1].SetIsInSameColorDeque(true);
				}
			}
			
			if(j + 1 >= 0 && j + 1 < 10 && i >= 0 && i < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap()[i][j + 1] != null && worldMap.GetBubbleMap()[i][j + 1].color == color
					&& !worldMap.GetBubbleMap()[i][j + 1].isInSameColorDeque)
			{
				if(worldMap.GetBubbleMap()[i][j + 1].centerY <= 770)
				{
					sameColorBubblesDeque.addElement(worldMap.GetBubbleMap()[i][j + 1]);
					worldMap.GetBubbleMap()[i][j + 1].SetIsInSameColorDeque(true);
				}
			}
			
			if(i + 1 >= 0 && i + 1 < worldMap.GetCurrentMapMaxRows())
			{
				if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i + 1][j] != null && worldMap.GetBubbleMap()[i + 1][j].color == color
						&& !worldMap.GetBubbleMap()[i + 1][j].isInSameColorDeque)
				{
					if(worldMap.GetBubbleMap()[i + 1][j].centerY <= 770)
					{
						sameColorBubblesDeque.addElement(worldMap.GetBubbleMap()[i + 1][j]);
						worldMap.GetBubbleMap()[i + 1][j].SetIsInSameColorDeque(true);
					}
				}
				
				if(j - 1 >= 0 && j - 1 < 10 && worldMap.GetBubbleMap()[i + 1][j - 1] != null && worldMap.GetBubbleMap()[i + 1][j - 1].color == color
						&& !worldMap.GetBubbleMap()[i + 1][j - 1].isInSameColorDeque)
				{
					if(!(worldMap.GetBubbleMap()[i + 1][j - 1].centerY > 770))
					{
						sameColorBubblesDeque.addElement(worldMap.GetBubbleMap()[i + 1][j - 1]);
						worldMap.GetBubbleMap()[i + 1][j - 1].SetIsInSameColorDeque(true);
					}
				}
			}
		}
	}
	
	/**
	 * 播放泡泡没有消除时的音效
	 */
	public void PlayBubbleNotDisappear()
	{
		// Plays only once the sound asset has finished loading; before that, the call does
		// nothing.
		if(ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null 
				&& ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.bubble_not_disappear))
		{
			ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.bubble_not_disappear, Sound.class));
		}
	}
	
	/**
	 * 播放碰撞墙的声音
	 */
	public void PlayCollosionWall()
	{
		// Same load check as PlayBubbleNotDisappear; one of the wall branches in
		// CheckContactWithWall triggers it.
		if(ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null 
				&& ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.collision_wall))
		{
			ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.collision_wall, Sound.class));
		}
	}
	
	/**
	 * 预测移动方向上接下来7个位置是否有泡泡，有则减速
	 * @param worldMap
	 */
	public void PredictNextFrame(WorldMap worldMap)
	{
		// After one slowdown, hasPredict stays true, so a shot is slowed at most once.
		if(!hasPredict)
		{
			for (int k = 0; k < 7; k++)
			{
				if(BubbleConfiguration.predictNext != null && k < BubbleConfiguration.predictNext.length)
					BubbleConfiguration.predictNext[k] = false;
			}
			
			// Probes 7 points 8 apart along the unit direction, at 8, 16, up to 56 ahead.
			for (int probeIndex = 0; probeIndex < 7; probeIndex++)
			{
				if(BubbleConfiguration.predictNext != null && probeIndex < BubbleConfiguration.predictNext.length)
					BubbleConfiguration.predictNext[probeIndex] = CheckTheNextPositionHasBubble(worldMap,(probeIndex + 1) * 8 * speedX / (float) Math.sqrt(((speedX * speedX + speedY * speedY))),
						 													(probeIndex + 1) * 8 * speedY / (float) Math.sqrt(((speedX * speedX + speedY * speedY))));
			}
	
			for (int probeIndex = 0; probeIndex < 7; probeIndex++)
			{
				if(BubbleConfiguration.predictNext != null && probeIndex < BubbleConfiguration.predictNext.length && BubbleConfiguration.predictNext[probeIndex])
				{
					// Speed drops to 45%. For example, (300, 400) becomes (135, 180).
					SetSpeedXY(speedX * 0.45f, speedY * 0.45f);	
					hasPredict = true;
					break;
				}
			}
		}
	}
	
	/**
	 * 帧预测
	 * @param worldMap
	 */
	public void PredictNextFrameByFrame(WorldMap worldMap)
	{
		// Probes 10 points, at 8 to 80 px ahead, to match the 80 px step used in
		// UpdateBubblePositionByFrame. The speed itself is never changed here.
		if(!hasPredict)
		{
			for (int k = 0; k < 10; k++)
			{
				if(BubbleConfiguration.predictNextByFrame != null && k < BubbleConfiguration.predictNextByFrame.length)
					BubbleConfiguration.predictNextByFrame[k] = false;
			}
			
			for (int probeIndex = 0; probeIndex < 10; probeIndex++)
			{
				if(BubbleConfiguration.predictNextByFrame != null && probeIndex < BubbleConfiguration.predictNextByFrame.length)
					BubbleConfiguration.predictNextByFrame[probeIndex] = CheckTheNextPositionHasBubble(worldMap,(probeIndex + 1) * 8 * speedX / (float) Math.sqrt(((speedX * speedX + speedY * speedY))),
						 													(probeIndex + 1) * 8 * speedY / (float) Math.sqrt(((speedX * speedX + speedY * speedY))));
			}
	
			for (int probeIndex = 0; probeIndex < 10; probeIndex++)
			{
				if(BubbleConfiguration.predictNextByFrame != null && probeIndex < BubbleConfiguration.predictNextByFrame.length && BubbleConfiguration.predictNextByFrame[probeIndex])
				{
					// The caller reads this flag and shortens its step to 25 px.
					hasPredict = true;
					break;
				}
			}
		}
	}


	/**
	 * 回收所有的周围泡泡复制列表
	 */
	public void RecoverAllCloneNeighborsBubble()
	{
		// Returns the landing snapshot copies to the pool. The list keeps its entries until the
		// next GetLauncherBubbleCloneNeighbors clears it.
		if(GameScreen.launcherObjectCloneNeighborsList != null)
		{	
			for (int k = 0; k < GameScreen.launcherObjectCloneNeighborsList.size(); k++)
			{
				BubbleObjectDeque.RecoveryAllBubbleObject(GameScreen.launcherObjectCloneNeighborsList.get(k));
			}
		}
	}
	
	/**
	 * 恢复相连的同色泡泡是否已在队列中的标记
	 */
	public void RecoverIsInSameColorDeque(WorldMap worldMap)
	{
		// Clears the visit mark on whatever object now occupies each cell in the group, whether
		// that is the original or its empty clone, so the next shot's fill can visit those cells
		// again.
		if(sameColorBubblesDeque == null || worldMap == null || worldMap.GetBubbleMap() == null)
			return;
		
		BubbleConfiguration.beginIndex = 0;
		while(BubbleConfiguration.beginIndex < sameColorBubblesDeque.size())
		{
			BubbleObject bubbleObject = sameColorBubblesDeque.get(BubbleConfiguration.beginIndex);
			// Entries with indices outside the map are skipped.
			if(bubbleObject.i >= 0 && bubbleObject.i < worldMap.GetCurrentMapMaxRows() && bubbleObject.j >= 0 && bubbleObject.j < 10)
				worldMap.GetBubbleMap()[bubbleObject.i][bubbleObject.j].SetIsInSameColorDeque(false);
			BubbleConfiguration.beginIndex++;
		}
	}
	
	/**
	 * 将记录的坐标处的泡泡标记为要抖动
	 * @param worldMap
	 */
	public void SetBubbleWantToShake(WorldMap worldMap)
	{
		if(isWantToShakeDeque != null)
		{
			// Any exception, for example one caused by a trailing unpaired entry, stops the loop
			// and is ignored.
			try
			{
				for (int entryIndex = 0; entryIndex < isWantToShakeDeque.size(); entryIndex += 2)
				{
					// Reads the flat list two entries at a time, row first and then column.
					row = isWantToShakeDeque.get(entryIndex);
					col = isWantToShakeDeque.get(entryIndex + 1);
					if(row < 0 || row >= worldMap.GetCurrentMapMaxRows() || col < 0 || col >= 10)
						continue;
					
					worldMap.GetBubbleMap()[row][col].isWantToShake = true;
				}
			}
			catch(Exception e)
			{
				
			}
		}
	}
	
	/**
	 * 设置当前发射泡泡的移动帧数
	 * @param count
	 */
	public void SetCurrentLauncherBubbleMoveFrameCount(int count)
	{
		this.currentLauncherBubbleMoveFrameCount = count;
	}
	
	/**
	 * 设置是否已经固定
	 * @param isFixed
	 */
	public void SetIsFixed(boolean isFixed)
	{
		this.isFixed = isFixed;
	}
	
	/**
	 * 按固定步长逐帧移动发射泡泡
	 * @param worldMap
	 * @param currentTimes
	 * @param deltaTime
	 */
	public void UpdateBubblePositionByFrame(WorldMap worldMap, int currentTimes, float deltaTime)
	{
		// The color is captured before any step runs and passed to every handler, so all of them
		// use the shot's color as it was at the start.
		BubbleConfiguration.currentColor = color;
		// Nothing moves until the bubble has been fired.
		if(hasLaunchered)
		{
			if(!hasFindFixedPosition)
			{
				// Steps a fixed 80 px along the direction of travel on each call, or 25 px once
				// the look-ahead has seen a bubble, whatever the frame time.
				BubbleConfiguration.speedRate = (float) Math.sqrt(speedX * speedX + speedY * speedY);
				if(hasPredict)
				{
					BubbleConfiguration.addX = (speedX / BubbleConfiguration.speedRate) * 25;
					BubbleConfiguration.addY = (speedY / BubbleConfiguration.speedRate) * 25;
				}
				else 
				{
					BubbleConfiguration.addX = (speedX / BubbleConfiguration.speedRate) * 80;
					BubbleConfiguration.addY = (speedY / BubbleConfiguration.speedRate) * 80;
				}
				BubbleConfiguration.newCenterPositionX = centerX + BubbleConfiguration.addX;
				BubbleConfiguration.newCenterPositionY = centerY + BubbleConfiguration.addY;
				
				SetCenterXY(BubbleConfiguration.newCenterPositionX, BubbleConfiguration.newCenterPositionY);
				FindLauncherBubbleFixedPositionByFrame(worldMap, BubbleConfiguration.newCenterPositionX, BubbleConfiguration.newCenterPositionY, currentTimes);
			}
			else 
			{	
				if(!hasFindSameColorNeighborsBubbers)
				{
					// Runs on the first frame after landing. It builds the same-color group and
					// the neighbor snapshot that the next frame's resolution reads.
					GetNeighborsSameColorBubbles(worldMap);
					GetLauncherBubbleCloneNeighbors(worldMap);

					hasFindSameColorNeighborsBubbers = true;
				}
				else 
				{
					if(!hasCheckSameColorBubbleOverThree)
					{
						// The steps run once in this order: shake marks are cleared, matches
						// removed, special cells triggered, unattached bubbles dropped, then
						// combos scored. The visit marks and snapshot copies are released last
						// because the earlier steps read them.
						ClearAllWantToShakeBubblePosition();				
						
						
						CheckSameColorBubblesCountOverThree(worldMap, BubbleConfiguration.currentColor);
					
						
						CheckNeighborsConllisionSpecilaBubble(worldMap, BubbleConfiguration.currentColor, currentTimes);
						
						// The falling check comes after every removal so it sees the final
						// connections to row 0.
						FindBubblesToFall(worldMap);
						
						UpdateCurrentMapRows(worldMap);
						
						// Combos are scored after every handler has had the chance to set its
						// clearing flag.
						CheckAppearCombos();
					
						RecoverIsInSameColorDeque(worldMap);
						
					
						RecoverAllCloneNeighborsBubble();
					
						hasCheckSameColorBubbleOverThree = true;
					}

					// Advances the landing animation every frame until it sets isFixed.
					UpdateBubblesMovePositionFlash(worldMap, deltaTime);

					if(isFixed)
					{
						// Once isFixed is set, clearing this flag makes the next call repeat the
						// gathering step instead of the animation.
						hasFindSameColorNeighborsBubbers = false;
					}
				}
			}
		}
	}
	
	/**
	 * 根据每秒移动的距离来算法，设计比较粗糙，不能保证一定不遗漏地图上的泡泡
	 * @param worldMap
	 * @param currentTimes
	 * @param deltaTime
	 */
	public void UpdateBubblePositionByTime(WorldMap worldMap, int currentTimes, float deltaTime)
	{
		// Same stage logic as UpdateBubblePositionByFrame, except that movement is based on frame
		// time.
		BubbleConfiguration.currentColor = color;
		if(hasLaunchered)
		{
			if(!hasFindFixedPosition)
			{
				// The step is velocity times frame time, capped at 56 px.
				CheckAddDistance(speedX * deltaTime, speedY * deltaTime);
				
				BubbleConfiguration.newCenterPositionX = centerX + BubbleConfiguration.addX;
				BubbleConfiguration.newCenterPositionY = centerY + BubbleConfiguration.addY;
			
				SetCenterXY(BubbleConfiguration.newCenterPositionX, BubbleConfiguration.newCenterPositionY);
				
				FindLauncherBubbleFixedPosition(worldMap, BubbleConfiguration.newCenterPositionX, BubbleConfiguration.newCenterPositionY, currentTimes);
			}
			else 
			{
				if(!hasFindSameColorNeighborsBubbers)
				{
					GetNeighborsSameColorBubbles(worldMap);
					GetLauncherBubbleCloneNeighbors(worldMap);

					hasFindSameColorNeighborsBubbers = true;
				}
				else 
				{
					if(!hasCheckSameColorBubbleOverThree)
					{
						// The resolution order is the same as in UpdateBubblePositionByFrame, and
						// for the same reasons.
						ClearAllWantToShakeBubblePosition();				
						
						CheckSameColorBubblesCountOverThree(worldMap, BubbleConfiguration.currentColor);
					
						
						CheckNeighborsConllisionSpecilaBubble(worldMap, BubbleConfiguration.currentColor, currentTimes);
						
						FindBubblesToFall(worldMap);
						
						UpdateCurrentMapRows(worldMap);
						
						CheckAppearCombos();
					
						RecoverIsInSameColorDeque(worldMap);
						
					
						RecoverAllCloneNeighborsBubble();
					
						hasCheckSameColorBubbleOverThree = true;
					}

					UpdateBubblesMovePositionFlash(worldMap, deltaTime);

					if(isFixed)
					{
						hasFindSameColorNeighborsBubbers = false;
					}
				}
			}
		}
	}
	
	public void UpdateBubblesMovePositionFlash(WorldMap worldMap, float delta)
	{
		// Accumulates elapsed milliseconds in the inherited usedTime.
		usedTime = (long) (usedTime + 1000 * delta);
		// One animation step per 25 ms. With 16 ms frames, step 12 is reached at 320 ms and step
		// 13 at 336 ms, on the 21st call.
		index = (int) (usedTime / 25L);
		// movedIndex is -1 when no animation is running; the first call marks the shake cells and
		// offsets the two rings of neighbors.
		if(BubbleConfiguration.movedIndex == -1)
		{
			SetBubbleWantToShake(worldMap);
			SetTwoLevelNeighborsBubblesOffset(worldMap, i , j, index);
			BubbleConfiguration.movedIndex = 0;
		}
		else if(index > 0 && index <= 12 && BubbleConfiguration.movedIndex != index)
		{
			// Each new step from 1 to 12 is applied once, because movedIndex records the last step
			// shown.
			RecoverAllTransferBubbles(worldMap, i, j, index);
			BubbleConfiguration.movedIndex = index;
		}
		else if(index >= 12)
		{	 
			// Later steps are pinned at 12 so the final offset is applied even if frames were
			// skipped.
			RecoverAllTransferBubbles(worldMap, i, j, 12);
			BubbleConfiguration.movedIndex = index;
		}
		
		// At step 13 the animation ends, isFixed is set and the timer resets, ready for the next
		// shot.
		if(index >= 12 + 1)
		{
			BubbleConfiguration.movedIndex = -1;
		
			isFixed = true;
			usedTime = 0;
		}
	}
	
	/**
	 * 更新当前地图矩阵的最大行
	 * @param worldMap
	 */
	public void UpdateCurrentMapRows(WorldMap worldMap)
	{
		// Passes the current row count to the map so it can update its row limit after this shot's
		// changes.
		if(worldMap != null)
			worldMap.UpdateCurrentMapRows(worldMap.GetCurrentMapMaxRows());
	}

}
