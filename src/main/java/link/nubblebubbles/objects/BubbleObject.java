/*
 * Holds the state of one bubble on a hex board whose rows alternate their column offsets, and runs
 * the grid searches that start from a bubble. For odd rows the upper and lower neighbors sit at
 * columns j and j+1, and for even rows at j and j-1; each search repeats that pattern. One search
 * queues live neighbors onto WorldMap.fallingBubblesDeque, guarded by isFallingChecked. Another
 * collects neighbors into a caller's vector, guarded by hasInDeque. The ripple uses the shared
 * GameScreen.BubbleObjectTwoLevelNeighborsList: SetTwoLevelNeighborsBubblesOffset labels rings 1
 * to 4 breadth-first and pushes them outward, then RecoverAllTransferBubbles pulls them back by a
 * fraction set from its scores argument, and with scores 12 snaps them and clears the labels,
 * which the next labelling needs.
 */
package link.nubblebubbles.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.Vector;

import link.nubblebubbles.scene.GameLevelData;
import link.nubblebubbles.scene.WorldMap;
import link.nubblebubbles.screens.GameScreen;

/**
 * Fields are public and are changed both here and by outside code. A bubble whose i and j are -1
 * is off the grid; MoveBubblePosition and RecoverAllTransferBubbles skip such a bubble through
 * their range checks on i and j.
 */
public class BubbleObject {
    /**
     * Row and column of the bubble's cell in WorldMap.GetBubbleMap(). Odd and even values of i
     * take their column x positions from different tables (see GetPositionInWorldMapByIJ).
     */
    public int i;
    public int j;
    /**
     * Ring number from the shake labelling: 0 means unlabelled, 1 is the struck bubble, and 2 to 4
     * are rings outward from it. Only level-0 bubbles get labelled, so the value must go back to 0
     * before the next ripple.
     */
    public int level;
    public TextureRegion textureRegion;
    /**
     * Screen position of the bubble's center. Each higher row number sits 38.97 lower in y, so
     * larger y is nearer row 0.
     */
    public float centerX;
    public float centerY;
    /**
     * Falling velocity. UpdateFallingPosition multiplies speedX by 38; speedY is in position units
     * per second and loses 1000 each second.
     */
    public float speedX;
    public float speedY;
    /**
     * Key into GameScreen.bubbleColorToTextureRegionMap, used by Draw. The value -1 marks a cell
     * that the falling search skips, and that the shake labelling skips unless isWantToShake is
     * set.
     */
    public int color;
    /**
     * Half the drawn width, 22.5 unless a constructor is given another value. The layout, wall and
     * safety-line code use the literal 22.5, not this field.
     */
    public float radius;
    public float currentRadio;
    /**
     * Fraction of the remaining distance that GetPositionInWorldMapByIJ moves a cell toward its
     * slot. It is read from the instance the method is called on; RecoverAllTransferBubbles sets
     * it to 0.27 - 0.0012·scores and zeroes it at step 12.
     */
    public float totalRadio;
    public long usedTime;
    public long usedDelayTime;
    public long usedExplosionTime;
    public long usedExplosionDelayTime;
    public int currentExplosionFrame;
    public int currentFallingFrame;
    /**
     * Milliseconds of beforeFallingUsedTime that must pass before UpdateFallingPosition starts
     * moving the bubble.
     */
    public long fallingBeginTime;
    /**
     * Milliseconds added up by UpdateFallingPosition. The cast to long drops the fraction on every
     * add.
     */
    public long beforeFallingUsedTime;
    /**
     * Every initializer here sets 19. CloneBubble does not copy this field.
     */
    public int type;
    public long lightingDelayTime;  // 闪电球延迟时间
    public long bombDelayTime;  // 炸弹的延迟时间
    public long fireDelayTime;  // 炽热焰球的延迟时间

    public int fallingScores;
    public int explosionScores;

    public boolean isGameFailFalling;

    public boolean isInSameColorDeque;
    public boolean isFallingExplosion;
    public boolean hasDrawExplosionTexture;
    /**
     * Set to true when GetCurrentBubbleNeighborsAndSetIsFalling queues this bubble, so it can be
     * queued at most once until an initializer clears the flag.
     */
    public boolean isFallingChecked;
    /**
     * Set to true when GetBubbleEvenRows or GetBubbleOddRows adds this bubble to a neighbor
     * vector. In this class only the initializers clear it, and CloneBubble copies it.
     */
    public boolean hasInDeque;
    public boolean islighting;
    /**
     * Lets a bubble whose color is -1 still be labelled by GetCurrentBubbleNeighborsAndSetLevel
     * and so carry the ripple.
     */
    public boolean isWantToShake;

    public long lightingBeginTime;  // 闪电球开始闪烁的时间

    /**
     * Each initializer sets this to the same value as color. SetBubbleColor leaves it unchanged.
     */
    public int beforeExplosionColor;

    /**
     * Scratch values for the breadth-first loop in SetTwoLevelNeighborsBubblesOffset, kept on the
     * instance rather than in locals.
     */
    public int currentLevel;
    public int currentI;
    public int currentJ;
    /**
     * Static, so one vector is shared by every bubble. Vector's methods are synchronized.
     */
    public static Vector<Integer> isWantToShakeDeque = new Vector<Integer>();

    /**
     * Loop index shared by SetTwoLevelNeighborsBubblesOffset and RecoverAllTransferBubbles. Both
     * reset it to 0 first, so the two must not run interleaved on the same instance.
     */
    public int currentBubbleIndexInList;

    /**
     * Queues the hex neighbors of cell (mapI, mapJ) that hold a live bubble (non-null, color not
     * -1) and have not been checked yet. Setting isFallingChecked before the add means a bubble
     * shared by several visited cells goes onto the deque once. If a caller calls this for each
     * queued bubble, each connected bubble is visited once.
     */
    public void GetCurrentBubbleNeighborsAndSetIsFalling(WorldMap world_map, int mapI, int mapJ) {
        // If the map or its deque is missing, the method returns and nothing is queued.
        if (world_map == null || world_map.fallingBubblesDeque == null) {
            return;
        }
        // Bit test for odd rows, valid for any non-negative mapI. Example: on row 3 with mapJ 3,
        // the upper neighbors are (2,3) and (2,4), and the lower ones are (4,3) and (4,4).
        if ((mapI & 0x01) == 1) { // 单行
            // 如果是Color为-1的就跳过(是已爆炸)
            // 1
            if (mapI - 1 >= 0 && mapI - 1 < world_map.GetCurrentMapMaxRows()) {
                if (mapJ >= 0 && mapJ < 10 && world_map.GetBubbleMap()[mapI - 1][mapJ] != null && world_map.GetBubbleMap()[mapI - 1][mapJ].color != -1 && world_map.GetBubbleMap()[mapI - 1][mapJ].isFallingChecked == false) {
                    world_map.GetBubbleMap()[mapI - 1][mapJ].isFallingChecked = true;
                    world_map.fallingBubblesDeque.add(world_map.GetBubbleMap()[mapI - 1][mapJ]);
                }
                if (mapJ + 1 >= 0 && mapJ + 1 < 10 && world_map.GetBubbleMap()[mapI - 1][mapJ + 1] != null && world_map.GetBubbleMap()[mapI - 1][mapJ + 1] != null && world_map.GetBubbleMap()[mapI - 1][mapJ + 1].color != -1 && world_map.GetBubbleMap()[mapI - 1][mapJ + 1].isFallingChecked == false) {
                    world_map.GetBubbleMap()[mapI - 1][mapJ + 1].isFallingChecked = true;
                    world_map.fallingBubblesDeque.add(world_map.GetBubbleMap()[mapI - 1][mapJ + 1]);
                }
            }
            // 4
            if (mapI >= 0 && mapI < world_map.GetCurrentMapMaxRows() && mapJ - 1 >= 0 && mapJ - 1 < 10 && world_map.GetBubbleMap()[mapI][mapJ - 1] != null && world_map.GetBubbleMap()[mapI][mapJ - 1].color != -1 && world_map.GetBubbleMap()[mapI][mapJ - 1].isFallingChecked == false) {
                world_map.GetBubbleMap()[mapI][mapJ - 1].isFallingChecked = true;
                world_map.fallingBubblesDeque.add(world_map.GetBubbleMap()[mapI][mapJ - 1]);
            }
            // 6
            if (mapI >= 0 && mapI < world_map.GetCurrentMapMaxRows() && mapJ + 1 >= 0 && mapJ + 1 < 9 && world_map.GetBubbleMap()[mapI][mapJ + 1] != null && world_map.GetBubbleMap()[mapI][mapJ + 1].color != -1 && world_map.GetBubbleMap()[mapI][mapJ + 1].isFallingChecked == false) {
                world_map.GetBubbleMap()[mapI][mapJ + 1].isFallingChecked = true;
                world_map.fallingBubblesDeque.add(world_map.GetBubbleMap()[mapI][mapJ + 1]);
            }
            // 7 8 9
            if (mapI + 1 >= 0 && mapI + 1 < world_map.GetCurrentMapMaxRows()) {
                if (mapJ >= 0 && mapJ < world_map.GetCurrentMapMaxRows() && world_map.GetBubbleMap()[mapI + 1][mapJ] != null && world_map.GetBubbleMap()[mapI + 1][mapJ].color != -1 && world_map.GetBubbleMap()[mapI + 1][mapJ].isFallingChecked == false) {
                    world_map.GetBubbleMap()[mapI + 1][mapJ].isFallingChecked = true;
                    world_map.fallingBubblesDeque.add(world_map.GetBubbleMap()[mapI + 1][mapJ]);
                }
                if (mapJ + 1 >= 0 && mapJ + 1 < 10 && world_map.GetBubbleMap()[mapI + 1][mapJ + 1] != null && world_map.GetBubbleMap()[mapI + 1][mapJ + 1].color != -1 && world_map.GetBubbleMap()[mapI + 1][mapJ + 1].isFallingChecked == false) {
                    world_map.GetBubbleMap()[mapI + 1][mapJ + 1].isFallingChecked = true;
                    world_map.fallingBubblesDeque.add(world_map.GetBubbleMap()[mapI + 1][mapJ + 1]);
                }
            }
        } else { // 双行
            // 1
            if (mapI - 1 >= 0 && mapI - 1 < world_map.GetCurrentMapMaxRows()) { // 由于是放进队列中去掉落,同样空的不处理
                if (mapJ >= 0 && mapJ < 10 && world_map.GetBubbleMap()[mapI - 1][mapJ] != null && world_map.GetBubbleMap()[mapI - 1][mapJ].color != -1 && world_map.GetBubbleMap()[mapI - 1][mapJ].isFallingChecked == false) {
                    world_map.GetBubbleMap()[mapI - 1][mapJ].isFallingChecked = true;
                    world_map.fallingBubblesDeque.add(world_map.GetBubbleMap()[mapI - 1][mapJ]);
                }
                if (mapJ - 1 >= 0 && mapJ - 1 < 10 && world_map.GetBubbleMap()[mapI - 1][mapJ - 1] != null && world_map.GetBubbleMap()[mapI - 1][mapJ - 1] != null && world_map.GetBubbleMap()[mapI - 1][mapJ - 1].color != -1 && world_map.GetBubbleMap()[mapI - 1][mapJ - 1].isFallingChecked == false) {
                    world_map.GetBubbleMap()[mapI - 1][mapJ - 1].isFallingChecked = true;
                    world_map.fallingBubblesDeque.add(world_map.GetBubbleMap()[mapI - 1][mapJ - 1]);
                }
            }
            // 4
            if (mapI >= 0 && mapI < world_map.GetCurrentMapMaxRows() && mapJ - 1 >= 0 && mapJ - 1 < 10 && world_map.GetBubbleMap()[mapI][mapJ - 1] != null && world_map.GetBubbleMap()[mapI][mapJ - 1].color != -1 && world_map.GetBubbleMap()[mapI][mapJ - 1].isFallingChecked == false) {
                world_map.GetBubbleMap()[mapI][mapJ - 1].isFallingChecked = true;
                world_map.fallingBubblesDeque.add(world_map.GetBubbleMap()[mapI][mapJ - 1]);
            }
            // 6
            if (mapI >= 0 && mapI < world_map.GetCurrentMapMaxRows() && mapJ + 1 >= 0 && mapJ + 1 < 10 && world_map.GetBubbleMap()[mapI][mapJ + 1] != null && world_map.GetBubbleMap()[mapI][mapJ + 1].color != -1 && world_map.GetBubbleMap()[mapI][mapJ + 1].isFallingChecked == false) {
                world_map.GetBubbleMap()[mapI][mapJ + 1].isFallingChecked = true;
                world_map.fallingBubblesDeque.add(world_map.GetBubbleMap()[mapI][mapJ + 1]);
            }
            // 8
            if (mapI + 1 >= 0 && mapI + 1 < world_map.GetCurrentMapMaxRows()) {
                if (mapJ >= 0 && mapJ < world_map.GetCurrentMapMaxRows() && world_map.GetBubbleMap()[mapI + 1][mapJ] != null && world_map.GetBubbleMap()[mapI + 1][mapJ].color != -1 && world_map.GetBubbleMap()[mapI + 1][mapJ].isFallingChecked == false) {
                    world_map.GetBubbleMap()[mapI + 1][mapJ].isFallingChecked = true;
                    world_map.fallingBubblesDeque.add(world_map.GetBubbleMap()[mapI + 1][mapJ]);
                }
                if (mapJ - 1 >= 0 && mapJ - 1 < 10 && world_map.GetBubbleMap()[mapI + 1][mapJ - 1] != null && world_map.GetBubbleMap()[mapI + 1][mapJ - 1].color != -1 && world_map.GetBubbleMap()[mapI + 1][mapJ - 1].isFallingChecked == false) {
                    world_map.GetBubbleMap()[mapI + 1][mapJ - 1].isFallingChecked = true;
                    world_map.fallingBubblesDeque.add(world_map.GetBubbleMap()[mapI + 1][mapJ - 1]);
                }
            }
        }
    }

    // 按相邻泡泡的偏移层级移动奇数行上的泡泡
    public void DealWithEvenRows(WorldMap world_map, BubbleObject bubbleObject) {
        // For an odd-row bubble, pushes the map cell at its i, j away from each neighbor whose
        // level is exactly one lower, meaning one ring nearer the struck bubble. There is one
        // MoveBubblePosition call per such neighbor, so the pushes add up. Every push has length 9
        // along a hex direction, since 4.5² + 7.794² = 81. Example: a level-3 cell whose two upper
        // neighbors are both level 2 gets (4.5, -7.794) and (-4.5, -7.794), each halved, for a net
        // move of (0, -7.794).
        if (world_map == null || world_map.GetBubbleMap() == null || bubbleObject == null) {
            return;
        }
        if (bubbleObject.i >= 0 && bubbleObject.i < world_map.GetCurrentMapMaxRows()) {
            if (bubbleObject.j >= 0 && bubbleObject.j < 10) {
                // Upper-left neighbor (i-1, j) of an odd row: push down and to the right.
                if (world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j] != null && world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j] != null && world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j].GetBubbleOffsetLevel() == bubbleObject.GetBubbleOffsetLevel() - 1) {
                    MoveBubblePosition(world_map, world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j], 4.5F, -7.794f);
                }
            }
            if (bubbleObject.j >= 0 && bubbleObject.j < 10 && bubbleObject.j + 1 >= 0 && bubbleObject.j + 1 < 10 && world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j] != null) {
                // Upper-right neighbor (i-1, j+1): push down and to the left.
                if (bubbleObject.i - 1 >= 0 && bubbleObject.i - 1 < world_map.GetCurrentMapMaxRows() && bubbleObject.j + 1 >= 0 && bubbleObject.j + 1 < 10 && world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j + 1] != null && world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j + 1].GetBubbleOffsetLevel() == bubbleObject.GetBubbleOffsetLevel() - 1) {
                    MoveBubblePosition(world_map, world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j], -4.5F, -7.794f);
                }
            }
        }
        // Left neighbor (i, j-1): push 9 to the right.
        if (bubbleObject.i >= 0 && bubbleObject.i < world_map.GetCurrentMapMaxRows() && bubbleObject.j - 1 >= 0 && bubbleObject.j - 1 < world_map.GetCurrentMapMaxRows() && world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j - 1] != null && bubbleObject.j >= 0 && bubbleObject.j < 10) {
            if (world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j - 1].GetBubbleOffsetLevel() == bubbleObject.GetBubbleOffsetLevel() - 1) {
                MoveBubblePosition(world_map, world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j], 9f, 0);
            }
        }
        // Right neighbor (i, j+1): push 9 to the left.
        if (bubbleObject.i >= 0 && bubbleObject.i < world_map.GetCurrentMapMaxRows() && bubbleObject.j + 1 >= 0 && bubbleObject.j + 1 < 9 && world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j + 1] != null && bubbleObject.j >= 0 && bubbleObject.j < 10) {
            if (world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j + 1].GetBubbleOffsetLevel() == bubbleObject.GetBubbleOffsetLevel() - 1) {
                MoveBubblePosition(world_map, world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j], -9f, 0);
            }
        }
        if (bubbleObject.i + 1 >= 0 && bubbleObject.i + 1 < world_map.GetCurrentMapMaxRows()) {
            // Lower-left neighbor (i+1, j): push up and to the right.
            if (bubbleObject.i >= 0 && bubbleObject.i < world_map.GetCurrentMapMaxRows() && bubbleObject.j >= 0 && bubbleObject.j < 10 && world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j] != null && world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j].GetBubbleOffsetLevel() == bubbleObject.GetBubbleOffsetLevel() - 1) {
                if (world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j] != null) {
                    MoveBubblePosition(world_map, world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j], 4.5F, 7.794F);
                }
            }
            // Lower-right neighbor (i+1, j+1): push up and to the left.
            if (bubbleObject.j + 1 >= 0 && bubbleObject.j + 1 < 10 && world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j + 1] != null) {
                if (bubbleObject.i >= 0 && bubbleObject.i < world_map.GetCurrentMapMaxRows() && bubbleObject.j >= 0 && bubbleObject.j < 10) {
                    if (world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j] != null && world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j + 1].GetBubbleOffsetLevel() == bubbleObject.GetBubbleOffsetLevel() - 1) {
                        MoveBubblePosition(world_map, world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j], -4.5F, 7.794F);
                    }
                }
            }
        }
    }

    // 按相邻泡泡的偏移层级移动偶数行上的泡泡
    public void DealWithOddRows(WorldMap world_map, BubbleObject bubbleObject) {
        // Same push rule as DealWithEvenRows, but for an even-row bubble, whose diagonal neighbors
        // sit at columns j and j-1. The diagonal pushes are therefore mirrored: the column-j
        // neighbor lies up-right or down-right and pushes the cell leftward. Example: a level-2
        // cell whose left neighbor is the struck level-1 bubble moves 9 × 0.72 = 6.48 to the
        // right.
        if (world_map == null || world_map.GetBubbleMap() == null || bubbleObject == null) {
            return;
        }
        if (bubbleObject.i - 1 >= 0 && bubbleObject.i - 1 < world_map.GetCurrentMapMaxRows()) {
            // Upper-right neighbor (i-1, j) of an even row: push down and to the left.
            if (bubbleObject.i >= 0 && bubbleObject.i < world_map.GetCurrentMapMaxRows() && bubbleObject.j >= 0 && bubbleObject.j < 10 && world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j] != null && world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j].GetBubbleOffsetLevel() == bubbleObject.GetBubbleOffsetLevel() - 1) {
                if (world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j] != null) {
                    MoveBubblePosition(world_map, world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j], -4.5F, -7.794F);
                }
            }
            // Upper-left neighbor (i-1, j-1): push down and to the right.
            if (bubbleObject.j - 1 >= 0 && bubbleObject.j - 1 < 10 && bubbleObject.i >= 0 && bubbleObject.i < world_map.GetCurrentMapMaxRows() && world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j - 1] != null && world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j - 1].GetBubbleOffsetLevel() == bubbleObject.GetBubbleOffsetLevel() - 1) {
                if (world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j] != null) {
                    MoveBubblePosition(world_map, world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j], 4.5F, -7.794F);
                }
            }
        }

        // Left neighbor (i, j-1): push 9 to the right.
        if (bubbleObject.i >= 0 && bubbleObject.i < world_map.GetCurrentMapMaxRows() && bubbleObject.j - 1 >= 0 && bubbleObject.j - 1 < 10 && world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j - 1] != null && bubbleObject.j >= 0 && bubbleObject.j < 10) {
            if (world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j - 1].GetBubbleOffsetLevel() == bubbleObject.GetBubbleOffsetLevel() - 1) {
                if (world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j] != null) {
                    MoveBubblePosition(world_map, world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j], 9f, 0);
                }
            }
        }

        // Right neighbor (i, j+1): push 9 to the left.
        if (bubbleObject.i >= 0 && bubbleObject.i < world_map.GetCurrentMapMaxRows() && bubbleObject.j + 1 >= 0 && bubbleObject.j + 1 < 10 && world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j + 1] != null && bubbleObject.j >= 0 && bubbleObject.j < 10) {
            if (world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j + 1].GetBubbleOffsetLevel() == bubbleObject.GetBubbleOffsetLevel() - 1) {
                if (world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j] != null) {
                    MoveBubblePosition(world_map, world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j], -9f, 0);
                }
            }
        }

        if (bubbleObject.i + 1 >= 0 && bubbleObject.i + 1 < world_map.GetCurrentMapMaxRows()) {
            // Lower-right neighbor (i+1, j): push up and to the left.
            if (bubbleObject.i >= 0 && bubbleObject.i < world_map.GetCurrentMapMaxRows() && bubbleObject.j >= 0 && bubbleObject.j < 10 && world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j] != null && world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j].GetBubbleOffsetLevel() == bubbleObject.GetBubbleOffsetLevel() - 1) {
                if (world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j] != null) {
                    MoveBubblePosition(world_map, world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j], -4.5F, 7.794F);
                }
            }
            // Lower-left neighbor (i+1, j-1): push up and to the right.
            if (bubbleObject.j - 1 >= 0 && bubbleObject.j - 1 < 10 && world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j - 1] != null && bubbleObject.i >= 0 && bubbleObject.i < world_map.GetCurrentMapMaxRows()) {
                if (world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j - 1].GetBubbleOffsetLevel() == bubbleObject.GetBubbleOffsetLevel() - 1) {
                    if (world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j] != null) {
                        MoveBubblePosition(world_map, world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j], 4.5F, 7.794F);
                    }
                }
            }
        }
    }

    /**
     * Adds to neighborObjects the not-yet-collected neighbors of an odd-row bubble and flags each
     * one hasInDeque, so a shared neighbor is added once across calls. For the upper and lower
     * pairs, the presence check and the height check are made on the column-j cell. The column j+1
     * cell is looked at only when the column-j cell passes both.
     */
    public void GetBubbleEvenRows(WorldMap world_map, BubbleObject bubbleObject, Vector<BubbleObject> neighborObjects) {
        if (world_map == null || world_map.GetBubbleMap() == null || bubbleObject == null || neighborObjects == null) {
            return;
        }
        // 1
        if (bubbleObject.i - 1 >= 0 && bubbleObject.i - 1 < world_map.GetCurrentMapMaxRows()) {
            if (bubbleObject.j >= 0 && bubbleObject.j < 10) {
                // Only cells whose centerY is at most 770 count, so bubbles drawn above y = 770
                // are left out.
                if (world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j] != null && world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j].centerY <= 770.0F) {
                    if (bubbleObject.j >= 0 && bubbleObject.j < 10) {
                        if (!world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j].hasInDeque) {
                            neighborObjects.add(world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j]);
                            world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j].hasInDeque = true;
                        }
                    }
                    // This test checks only presence and the hasInDeque flag. The 770 test was
                    // made on the column-j cell.
                    if (bubbleObject.j + 1 < 10 && bubbleObject.j + 1 >= 0 && world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j + 1] != null && !world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j + 1].hasInDeque) {
                        neighborObjects.add(world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j + 1]);
                        world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j + 1].hasInDeque = true;
                    }
                }
            }
        }
        // 4
        if (bubbleObject.j - 1 >= 0 && bubbleObject.j - 1 < 10 && world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j - 1] != null && world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j - 1].centerY <= 770.0F) {
            if (bubbleObject.i >= 0 && bubbleObject.i < world_map.GetCurrentMapMaxRows()) {
                if (!world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j - 1].hasInDeque) {
                    neighborObjects.add(world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j - 1]);
                    world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j - 1].hasInDeque = true;
                }
            }
        }

        // 6
        if (bubbleObject.j + 1 >= 0 && bubbleObject.j + 1 < 10 && world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j + 1] != null) {
            if (world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j + 1].centerY <= 770.0F) {
                if (bubbleObject.i >= 0 && bubbleObject.i < world_map.GetCurrentMapMaxRows()) {
                    if (!world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j + 1].hasInDeque) {
                        neighborObjects.add(world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j + 1]);
                        world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j + 1].hasInDeque = true;
                    }
                }
            }
        }

        // 8
        if (bubbleObject.i + 1 >= 0 && bubbleObject.i + 1 < world_map.GetCurrentMapMaxRows() && bubbleObject.j >= 0 && bubbleObject.j < 10) {
            if (world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j] != null && world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j].centerY <= 770.0F) {
                if (world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j] != null) {
                    if (!world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j].hasInDeque) {
                        neighborObjects.add(world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j]);
                        world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j].hasInDeque = true;
                    }
                }
                // 9
                if (bubbleObject.j + 1 >= 0 && bubbleObject.j + 1 < 10 && world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j + 1] != null && !world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j + 1].hasInDeque) {
                    neighborObjects.add(world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j + 1]);
                    world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j + 1].hasInDeque = true;
                }
            }
        }
    }

    /**
     * Even-row counterpart of GetBubbleEvenRows, with the diagonal pairs at columns j and j-1.
     * Example: for (2,3) the candidates are (1,3), (1,2), (2,2), (2,4), (3,3) and (3,2), each
     * taken only if it is at or below y = 770 and not already flagged.
     */
    public void GetBubbleOddRows(WorldMap world_map, BubbleObject bubbleObject, Vector<BubbleObject> neighborObjects) {
        if (world_map == null || bubbleObject == null || neighborObjects == null) {
            return;
        }
        // 1
        if (bubbleObject.i - 1 >= 0 && bubbleObject.i - 1 < world_map.GetCurrentMapMaxRows()) {
            if (world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j] != null && world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j].centerY <= 770.0F) {
                if (world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j] != null && !world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j].hasInDeque) {
                    neighborObjects.add(world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j]);
                    world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j].hasInDeque = true;
                }
                // 2
                if (bubbleObject.j - 1 >= 0 && bubbleObject.j - 1 < 10 && world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j - 1] != null && world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j - 1] != null && !world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j - 1].hasInDeque) {
                    neighborObjects.add(world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j - 1]);
                    world_map.GetBubbleMap()[bubbleObject.i - 1][bubbleObject.j - 1].hasInDeque = true;
                }
            }
        }
        // 4
        if (bubbleObject.j - 1 >= 0 && bubbleObject.j - 1 < 10 && world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j - 1] != null && world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j - 1].centerY <= 770.0F) {
            if (bubbleObject.i >= 0 && bubbleObject.i < world_map.GetCurrentMapMaxRows() && world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j - 1] != null) {
                if (!world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j - 1].hasInDeque) {
                    neighborObjects.add(world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j - 1]);
                    world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j - 1].hasInDeque = true;
                }
            }
        }

        // 6
        if (bubbleObject.j + 1 >= 0 && bubbleObject.j + 1 < 10 && world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j + 1] != null && world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j + 1].centerY <= 770.0F) {
            if (bubbleObject.i >= 0 && bubbleObject.i < world_map.GetCurrentMapMaxRows() && world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j + 1] != null) {
                if (!world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j + 1].hasInDeque) {
                    neighborObjects.add(world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j + 1]);
                    world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j + 1].hasInDeque = true;
                }
            }
        }
        // 8
        if (bubbleObject.i + 1 >= 0 && bubbleObject.i + 1 < world_map.GetCurrentMapMaxRows() && world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j] != null && world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j].centerY <= 770.0F) {
            if (world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j] != null) {
                if (!world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j].hasInDeque) {
                    neighborObjects.add(world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j]);
                    world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j].hasInDeque = true;
                }
            }
            // 7
            if (bubbleObject.j - 1 >= 0 && world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j - 1] != null && !world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j - 1].hasInDeque) {
                neighborObjects.add(world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j - 1]);
                world_map.GetBubbleMap()[bubbleObject.i + 1][bubbleObject.j - 1].hasInDeque = true;
            }
        }
    }

    public void GetNeighborBubbleAndCheckDirection(WorldMap world_map, BubbleObject bubbleObject) {
        // Odd rows go to DealWithEvenRows and even rows to DealWithOddRows, so each routine gets
        // the neighbor columns it was written for.
        if ((bubbleObject.i & 1) == 1) {
            // 单行的时候
            DealWithEvenRows(world_map, bubbleObject);
        } else { // 双行的时候
            DealWithOddRows(world_map, bubbleObject);
        }
    }

    /**
     * Labels rings outward from the bubble at (mapI, mapJ): it gets level 1, its neighbors level
     * 2, theirs level 3, then level 4, all collected in
     * GameScreen.BubbleObjectTwoLevelNeighborsList. A second pass pushes each labelled bubble away
     * from its nearer-ring neighbors and raises the struck bubble by 12. RecoverAllTransferBubbles
     * later works over the same list.
     */
    public void SetTwoLevelNeighborsBubblesOffset(WorldMap world_map, int mapI, int mapJ, int level) {
        if (world_map == null || world_map.GetBubbleMap() == null || GameScreen.BubbleObjectTwoLevelNeighborsList == null) {
            return;
        }
        currentLevel = 1;
        currentBubbleIndexInList = 0;
        if (mapI >= 0 && mapI < world_map.GetCurrentMapMaxRows() && mapJ >= 0 && mapJ < 10 && world_map.GetBubbleMap()[mapI][mapJ] != null) {
            world_map.GetBubbleMap()[mapI][mapJ].SetBubbleOffsetLevel(currentLevel);
            // The list is cleared only inside this branch. If the start cell is empty or out of
            // range, the pass below runs over whatever the list already holds.
            GameScreen.BubbleObjectTwoLevelNeighborsList.removeAllElements();
            GameScreen.BubbleObjectTwoLevelNeighborsList.add(world_map.GetBubbleMap()[mapI][mapJ]);
            // Each expansion appends entries one level higher, so the list stays sorted by level.
            // Stopping at the first level-4 entry therefore means every level-3 bubble has been
            // expanded and none beyond. Example: a struck bubble with six live neighbors yields
            // six level-2 entries, each expanded in turn.
            for (; currentBubbleIndexInList < GameScreen.BubbleObjectTwoLevelNeighborsList.size() && GameScreen.BubbleObjectTwoLevelNeighborsList.get(currentBubbleIndexInList).level < 4; currentBubbleIndexInList++) {
                currentLevel = GameScreen.BubbleObjectTwoLevelNeighborsList.get(currentBubbleIndexInList).GetBubbleOffsetLevel();
                currentI = GameScreen.BubbleObjectTwoLevelNeighborsList.get(currentBubbleIndexInList).i;
                currentJ = GameScreen.BubbleObjectTwoLevelNeighborsList.get(currentBubbleIndexInList).j;
                // Only level-0 neighbors are added, and each gets its level before it is appended,
                // so no bubble enters the list twice.
                GetCurrentBubbleNeighborsAndSetLevel(world_map, currentI, currentJ, currentLevel);
            }
        }
        currentBubbleIndexInList = 0;
        // Push pass in list order, so inner rings move before outer ones. MoveBubblePosition
        // scales by the moved cell's own level, so a level-1 bubble gets no push from it.
        while (GameScreen.BubbleObjectTwoLevelNeighborsList != null && currentBubbleIndexInList < GameScreen.BubbleObjectTwoLevelNeighborsList.size() && GameScreen.BubbleObjectTwoLevelNeighborsList.get(currentBubbleIndexInList).level <= 4) {
            BubbleObject bubbleObject = GameScreen.BubbleObjectTwoLevelNeighborsList.get(currentBubbleIndexInList);
            if (bubbleObject != null) {
                // Level 1 is the struck bubble. It skips the neighbor pushes and instead has its
                // centerY raised by 12, toward row 0.
                if (bubbleObject.GetBubbleOffsetLevel() != 1) {
                    GetNeighborBubbleAndCheckDirection(world_map, bubbleObject);
                } else if (!(bubbleObject.i < 0 || bubbleObject.i >= world_map.GetCurrentMapMaxRows() || bubbleObject.j < 0 || bubbleObject.j >= 10)) {
                    // 将level为1的泡泡纵向偏移一点
                    world_map.GetBubbleMap()[bubbleObject.i][bubbleObject.j].SetCenterXY(bubbleObject.GetCenterX(), 12.0F + bubbleObject.GetCenterY());
                }
            }
            currentBubbleIndexInList++;
        }
    }

    /**
     * Ring number read by the labelling and push code. It is 0 when unlabelled.
     */
    public int GetBubbleOffsetLevel() {
        return level;
    }

    /**
     * Moves map cell (i, j) the fraction totalRadio of the way from (originX, originY) toward its
     * grid slot. The slot center is the row table's x plus 22.5, and 800 - GetHeightToTop() - 22.5
     * - 38.97·i in y. Example: origin x 110, slot x 100 and totalRadio 0.27 give 110 + 0.27·(100 -
     * 110) = 107.3.
     */
    public void GetPositionInWorldMapByIJ(WorldMap world_map, int i, int j, float originX, float originY, int scores) {
        // 这里需要注意不同的行，所画的方式不一样
        float translated_x;
        float translated_y;
        // Odd rows take x from EvenRowsPositionX and even rows from OddRowsPositionX; the y
        // formula is the same for both. Example: row 2 with GetHeightToTop() 0 gives y = 800 -
        // 22.5 - 77.94 = 699.56.
        if (((i & 1) == 1)) {
            translated_x = originX + totalRadio * (GameLevelData.EvenRowsPositionX[j] + 22.5F - originX);
            translated_y = originY + totalRadio * (800.0F - world_map.GetHeightToTop() - 22.5F - i * 38.97F - originY);
        } else {
            translated_x = originX + totalRadio * (GameLevelData.OddRowsPositionX[j] + 22.5F - originX);
            translated_y = originY + totalRadio * (800.0F - world_map.GetHeightToTop() - 22.5F - i * 38.97F - originY);
        }
        // Fractional steps only approach the slot, so at scores 12 the interpolation is dropped
        // and the cell is placed exactly on it.
        if (scores == 12) {
            if (((i & 1) == 1)) {
                translated_x = GameLevelData.EvenRowsPositionX[j] + 22.5F;
                translated_y = 800.0F - world_map.GetHeightToTop() - 22.5F - i * 38.97F;
            } else {
                translated_x = GameLevelData.OddRowsPositionX[j] + 22.5F;
                translated_y = 800.0F - world_map.GetHeightToTop() - 22.5F - i * 38.97F;
            }
        }
        // The result is written to the map cell, not to this object. The index is not checked, so
        // i and j must lie inside the map.
        world_map.GetBubbleMap()[i][j].SetCenterXY(translated_x, translated_y);
    }

    /**
     * Gives the unlabelled neighbors of (mapI, mapJ) the level passed in plus 1 and appends them
     * to GameScreen.BubbleObjectTwoLevelNeighborsList, using the same odd/even column pattern as
     * the falling search. A neighbor qualifies when its level is 0 and it is either live (color
     * not -1) or flagged isWantToShake. Setting the level before appending keeps a bubble from
     * being labelled twice.
     */
    public void GetCurrentBubbleNeighborsAndSetLevel(WorldMap world_map, int mapI, int mapJ, int level) {
        if (world_map == null || world_map.GetBubbleMap() == null || GameScreen.BubbleObjectTwoLevelNeighborsList == null) {
            return;
        }
        if ((mapI & 0x01) == 1) { // 单行
            // 如果是Color为-1的且不需要抖动就跳过(是已爆炸)
            // 1
            if (mapI - 1 >= 0 && mapI - 1 < world_map.GetCurrentMapMaxRows() && world_map.GetBubbleMap()[mapI - 1][mapJ] != null) {
                // Upper-left cell of an odd row. The enclosing test already required this cell to
                // exist.
                if (mapJ >= 0 && mapJ < 10 && world_map.GetBubbleMap()[mapI - 1][mapJ] != null && world_map.GetBubbleMap()[mapI - 1][mapJ].GetBubbleOffsetLevel() == 0 && (world_map.GetBubbleMap()[mapI - 1][mapJ].color != -1 || world_map.GetBubbleMap()[mapI - 1][mapJ].isWantToShake)) {
                    world_map.GetBubbleMap()[mapI - 1][mapJ].SetBubbleOffsetLevel(level + 1);
                    GameScreen.BubbleObjectTwoLevelNeighborsList.addElement(world_map.GetBubbleMap()[mapI - 1][mapJ]);
                }
                // Upper-right cell. It is reached only when cell (mapI-1, mapJ) holds a bubble,
                // because the enclosing test requires it.
                if (mapJ + 1 >= 0 && mapJ + 1 < 10 && world_map.GetBubbleMap()[mapI - 1][mapJ + 1] != null && world_map.GetBubbleMap()[mapI - 1][mapJ + 1] != null && world_map.GetBubbleMap()[mapI - 1][mapJ + 1].GetBubbleOffsetLevel() == 0 && (world_map.GetBubbleMap()[mapI - 1][mapJ + 1].color != -1 || world_map.GetBubbleMap()[mapI - 1][mapJ + 1].isWantToShake)) {
                    world_map.GetBubbleMap()[mapI - 1][mapJ + 1].SetBubbleOffsetLevel(level + 1);
                    GameScreen.BubbleObjectTwoLevelNeighborsList.addElement(world_map.GetBubbleMap()[mapI - 1][mapJ + 1]);
                }
            }
            // 4
            if (mapI >= 0 && mapI < world_map.GetCurrentMapMaxRows() && mapJ - 1 >= 0 && mapJ - 1 < 10 && world_map.GetBubbleMap()[mapI][mapJ - 1] != null && world_map.GetBubbleMap()[mapI][mapJ - 1].GetBubbleOffsetLevel() == 0 && (world_map.GetBubbleMap()[mapI][mapJ - 1].color != -1 || world_map.GetBubbleMap()[mapI][mapJ - 1].isWantToShake)) {
                world_map.GetBubbleMap()[mapI][mapJ - 1].SetBubbleOffsetLevel(level + 1);
                GameScreen.BubbleObjectTwoLevelNeighborsList.addElement(world_map.GetBubbleMap()[mapI][mapJ - 1]);
            }
            // 6
            if (mapI >= 0 && mapI < world_map.GetCurrentMapMaxRows() && mapJ + 1 >= 0 && mapJ + 1 < 9 && world_map.GetBubbleMap()[mapI][mapJ + 1] != null && world_map.GetBubbleMap()[mapI][mapJ + 1].GetBubbleOffsetLevel() == 0 && (world_map.GetBubbleMap()[mapI][mapJ + 1].color != -1 || world_map.GetBubbleMap()[mapI][mapJ + 1].isWantToShake)) {
                world_map.GetBubbleMap()[mapI][mapJ + 1].SetBubbleOffsetLevel(level + 1);
                GameScreen.BubbleObjectTwoLevelNeighborsList.addElement(world_map.GetBubbleMap()[mapI][mapJ + 1]);
            }
            // 7 8 9
            if (mapI + 1 >= 0 && mapI + 1 < world_map.GetCurrentMapMaxRows()) {
                // Lower pair of an odd row, at columns mapJ and mapJ+1.
                if (mapJ >= 0 && mapJ < 10 && world_map.GetBubbleMap()[mapI + 1][mapJ] != null && world_map.GetBubbleMap()[mapI + 1][mapJ].GetBubbleOffsetLevel() == 0 && (world_map.GetBubbleMap()[mapI + 1][mapJ].color != -1 || world_map.GetBubbleMap()[mapI + 1][mapJ].isWantToShake)) {
                    world_map.GetBubbleMap()[mapI + 1][mapJ].SetBubbleOffsetLevel(level + 1);
                    GameScreen.BubbleObjectTwoLevelNeighborsList.addElement(world_map.GetBubbleMap()[mapI + 1][mapJ]);
                }
                if (mapJ + 1 >= 0 && mapJ + 1 < 10 && world_map.GetBubbleMap()[mapI + 1][mapJ + 1] != null && world_map.GetBubbleMap()[mapI + 1][mapJ + 1].GetBubbleOffsetLevel() == 0 && (world_map.GetBubbleMap()[mapI + 1][mapJ + 1].color != -1 || world_map.GetBubbleMap()[mapI + 1][mapJ + 1].isWantToShake)) {
                    world_map.GetBubbleMap()[mapI + 1][mapJ + 1].SetBubbleOffsetLevel(level + 1);
                    GameScreen.BubbleObjectTwoLevelNeighborsList.addElement(world_map.GetBubbleMap()[mapI + 1][mapJ + 1]);
                }
            }
        } else { // 双行
            // 1
            if (mapI - 1 >= 0 && mapI - 1 < world_map.GetCurrentMapMaxRows()) {
                // Even row: the upper pair sits at columns mapJ and mapJ-1.
                if (mapJ >= 0 && mapJ < world_map.GetCurrentMapMaxRows() && world_map.GetBubbleMap()[mapI - 1][mapJ] != null && world_map.GetBubbleMap()[mapI - 1][mapJ].GetBubbleOffsetLevel() == 0 && (world_map.GetBubbleMap()[mapI - 1][mapJ].color != -1 || world_map.GetBubbleMap()[mapI - 1][mapJ].isWantToShake)) {
                    world_map.GetBubbleMap()[mapI - 1][mapJ].SetBubbleOffsetLevel(level + 1);
                    GameScreen.BubbleObjectTwoLevelNeighborsList.addElement(world_map.GetBubbleMap()[mapI - 1][mapJ]);
                }
                if (mapJ - 1 >= 0 && mapJ - 1 < 10 && world_map.GetBubbleMap()[mapI - 1][mapJ - 1] != null && world_map.GetBubbleMap()[mapI - 1][mapJ - 1].GetBubbleOffsetLevel() == 0 && (world_map.GetBubbleMap()[mapI - 1][mapJ - 1].color != -1 || world_map.GetBubbleMap()[mapI - 1][mapJ - 1].isWantToShake)) {
                    world_map.GetBubbleMap()[mapI - 1][mapJ - 1].SetBubbleOffsetLevel(level + 1);
                    GameScreen.BubbleObjectTwoLevelNeighborsList.addElement(world_map.GetBubbleMap()[mapI - 1][mapJ - 1]);
                }
            }
            // 4
            if (mapI >= 0 && mapI < world_map.GetCurrentMapMaxRows() && mapJ - 1 >= 0 && mapJ - 1 < 10) {
                // Left neighbor on an even row.
                if (world_map.GetBubbleMap()[mapI][mapJ - 1] != null && world_map.GetBubbleMap()[mapI][mapJ - 1].GetBubbleOffsetLevel() == 0 && (world_map.GetBubbleMap()[mapI][mapJ - 1].color != -1 || world_map.GetBubbleMap()[mapI][mapJ - 1].isWantToShake)) {
                    world_map.GetBubbleMap()[mapI][mapJ - 1].SetBubbleOffsetLevel(level + 1);
                    GameScreen.BubbleObjectTwoLevelNeighborsList.addElement(world_map.GetBubbleMap()[mapI][mapJ - 1]);
                }
            }
            // 6
            if (mapI >= 0 && mapI < world_map.GetCurrentMapMaxRows() && mapJ + 1 >= 0 && mapJ + 1 < 10 && world_map.GetBubbleMap()[mapI][mapJ + 1] != null && world_map.GetBubbleMap()[mapI][mapJ + 1].GetBubbleOffsetLevel() == 0 && (world_map.GetBubbleMap()[mapI][mapJ + 1].color != -1 || world_map.GetBubbleMap()[mapI][mapJ + 1].isWantToShake)) {
                world_map.GetBubbleMap()[mapI][mapJ + 1].SetBubbleOffsetLevel(level + 1);
                GameScreen.BubbleObjectTwoLevelNeighborsList.addElement(world_map.GetBubbleMap()[mapI][mapJ + 1]);
            }
            // 8
            if (mapI + 1 >= 0 && mapI + 1 < world_map.GetCurrentMapMaxRows()) {
                // Lower pair of an even row, at columns mapJ and mapJ-1.
                if (mapJ >= 0 && mapJ < 10 && world_map.GetBubbleMap()[mapI + 1][mapJ] != null && world_map.GetBubbleMap()[mapI + 1][mapJ].GetBubbleOffsetLevel() == 0 && (world_map.GetBubbleMap()[mapI + 1][mapJ].color != -1 || world_map.GetBubbleMap()[mapI + 1][mapJ].isWantToShake)) {
                    world_map.GetBubbleMap()[mapI + 1][mapJ].SetBubbleOffsetLevel(level + 1);
                    GameScreen.BubbleObjectTwoLevelNeighborsList.addElement(world_map.GetBubbleMap()[mapI + 1][mapJ]);
                }
                if (mapJ - 1 >= 0 && mapJ - 1 < 10 && world_map.GetBubbleMap()[mapI + 1][mapJ - 1] != null && world_map.GetBubbleMap()[mapI + 1][mapJ - 1].GetBubbleOffsetLevel() == 0 && (world_map.GetBubbleMap()[mapI + 1][mapJ - 1].color != -1 || world_map.GetBubbleMap()[mapI + 1][mapJ - 1].isWantToShake)) {
                    world_map.GetBubbleMap()[mapI + 1][mapJ - 1].SetBubbleOffsetLevel(level + 1);
                    GameScreen.BubbleObjectTwoLevelNeighborsList.addElement(world_map.GetBubbleMap()[mapI + 1][mapJ - 1]);
                }
            }
        }
    }

    public void GetNeighborBubble(WorldMap world_map, BubbleObject bubbleObject, Vector<BubbleObject> neighborObjects) {
        // Sends odd rows to GetBubbleEvenRows and even rows to GetBubbleOddRows. Results build up
        // in neighborObjects across calls, because the hasInDeque flags persist.
        if ((bubbleObject.i & 1) == 1) {
            // 单行的时候
            GetBubbleEvenRows(world_map, bubbleObject, neighborObjects);
        } else { // 双行的时候
            GetBubbleOddRows(world_map, bubbleObject, neighborObjects);
        }
    }

    // 重新初始化状态,保留地图位置i,j和中心坐标
    public void Init(TextureRegion texture_region, int color) {
        // Every field other than those kept gets the same starting values as the constructors.
        // That includes level 0, which makes the bubble eligible for the next ripple, and cleared
        // hasInDeque and isFallingChecked flags, so it can be collected and queued again.
        textureRegion = texture_region;
        this.color = color;
        beforeExplosionColor = color;
        currentRadio = 0.27F;
        totalRadio = 0;
        level = 0;
        speedX = 0;
        speedY = 0;
        usedTime = 0;
        usedDelayTime = 0;
        usedExplosionTime = 0;
        usedExplosionDelayTime = 0;
        currentExplosionFrame = 0;
        currentFallingFrame = 0;
        fallingBeginTime = 0;
        // 19 is the default type given by every initializer in this class.
        type = 19;
        lightingDelayTime = 0;
        fireDelayTime = 0;
        bombDelayTime = 0;
        fallingScores = 0;
        explosionScores = 0;
        beforeFallingUsedTime = 0;
        isGameFailFalling = false;
        isInSameColorDeque = false;
        isFallingExplosion = false;
        hasDrawExplosionTexture = false;
        isFallingChecked = false;
        hasInDeque = false;
        islighting = false;
        isWantToShake = false;
        radius = 22.5F;
    }

    /**
     * Full reset like AllInit: i and j become -1 and the center becomes (0, 0), but the current
     * textureRegion is kept. Draw replaces textureRegion anyway whenever the color is found in
     * GameScreen's map.
     */
    public void InitWithOutTexture(int color) {
        this.color = color;
        beforeExplosionColor = color;
        currentRadio = 0.27F;
        totalRadio = 0;
        i = -1;
        j = -1;
        level = 0;
        centerX = 0;
        centerY = 0;
        speedX = 0;
        speedY = 0;
        usedTime = 0;
        usedDelayTime = 0;
        usedExplosionTime = 0;
        usedExplosionDelayTime = 0;
        currentExplosionFrame = 0;
        currentFallingFrame = 0;
        lightingDelayTime = 0;
        fireDelayTime = 0;
        bombDelayTime = 0;
        fallingScores = 0;
        explosionScores = 0;
        fallingBeginTime = 0;
        beforeFallingUsedTime = 0;
        type = 19;
        isGameFailFalling = false;
        isInSameColorDeque = false;
        isFallingExplosion = false;
        hasDrawExplosionTexture = false;
        isFallingChecked = false;
        hasInDeque = false;
        islighting = false;
        isWantToShake = false;
        radius = 22.5F;
    }

    /**
     * Full reset with a new texture. The bubble ends up off the grid at (-1, -1) with center (0,
     * 0) and the same state the constructors give.
     */
    public void AllInit(TextureRegion texture_region, int color) {
        this.textureRegion = texture_region;
        this.color = color;
        beforeExplosionColor = color;
        currentRadio = 0.27F;
        totalRadio = 0;
        i = -1;
        j = -1;
        level = 0;
        centerX = 0;
        centerY = 0;
        speedX = 0;
        speedY = 0;
        usedTime = 0;
        usedDelayTime = 0;
        usedExplosionTime = 0;
        usedExplosionDelayTime = 0;
        currentExplosionFrame = 0;
        currentFallingFrame = 0;
        lightingDelayTime = 0;
        fireDelayTime = 0;
        bombDelayTime = 0;
        fallingScores = 0;
        explosionScores = 0;
        fallingBeginTime = 0;
        beforeFallingUsedTime = 0;
        type = 19;
        isGameFailFalling = false;
        isInSameColorDeque = false;
        isFallingExplosion = false;
        hasDrawExplosionTexture = false;
        isFallingChecked = false;
        hasInDeque = false;
        islighting = false;
        isWantToShake = false;
        radius = 22.5F;
    }

    /**
     * Builds an off-grid bubble without a texture. textureRegion stays null until it is set or
     * until Draw finds the color in GameScreen's map.
     */
    public BubbleObject(int color) {
        this.color = color;
        beforeExplosionColor = color;
        currentRadio = 0.27F;
        totalRadio = 0;
        i = -1;
        j = -1;
        level = 0;
        centerX = 0;
        centerY = 0;
        speedX = 0;
        speedY = 0;
        usedTime = 0;
        usedDelayTime = 0;
        usedExplosionTime = 0;
        usedExplosionDelayTime = 0;
        currentExplosionFrame = 0;
        currentFallingFrame = 0;
        lightingDelayTime = 0;
        fireDelayTime = 0;
        bombDelayTime = 0;
        fallingScores = 0;
        explosionScores = 0;
        fallingBeginTime = 0;
        beforeFallingUsedTime = 0;
        type = 19;
        isGameFailFalling = false;
        isInSameColorDeque = false;
        isFallingExplosion = false;
        hasDrawExplosionTexture = false;
        isFallingChecked = false;
        hasInDeque = false;
        islighting = false;
        isWantToShake = false;
        radius = 22.5F;
    }

    /**
     * Same as the color-only constructor, but stores the given texture.
     */
    public BubbleObject(TextureRegion texture_region, int color) {
        this.textureRegion = texture_region;
        this.color = color;
        beforeExplosionColor = color;
        currentRadio = 0.27F;
        totalRadio = 0;
        i = -1;
        j = -1;
        level = 0;
        centerX = 0;
        centerY = 0;
        speedX = 0;
        speedY = 0;
        usedTime = 0;
        usedDelayTime = 0;
        usedExplosionTime = 0;
        usedExplosionDelayTime = 0;
        currentExplosionFrame = 0;
        currentFallingFrame = 0;
        lightingDelayTime = 0;
        fireDelayTime = 0;
        bombDelayTime = 0;
        fallingScores = 0;
        explosionScores = 0;
        fallingBeginTime = 0;
        beforeFallingUsedTime = 0;
        type = 19;
        isGameFailFalling = false;
        isInSameColorDeque = false;
        isFallingExplosion = false;
        hasDrawExplosionTexture = false;
        isFallingChecked = false;
        hasInDeque = false;
        islighting = false;
        isWantToShake = false;
        radius = 22.5F;
    }

    /**
     * Copies state field by field from object, which must not be null or a NullPointerException is
     * thrown. speedX and speedY are not copied, so they start at Java's default 0. The texture
     * reference is shared.
     */
    public BubbleObject(BubbleObject object) {
        this.textureRegion = object.textureRegion;
        this.color = object.color;
        this.beforeExplosionColor = object.beforeExplosionColor;
        this.radius = object.radius;
        this.currentRadio = object.currentRadio;
        this.totalRadio = object.totalRadio;
        this.i = object.i;
        this.j = object.j;
        this.fallingScores = object.fallingScores;
        this.level = object.level;
        this.usedTime = object.usedTime;
        this.usedDelayTime = object.usedDelayTime;
        this.usedExplosionTime = object.usedExplosionTime;
        this.usedExplosionDelayTime = object.usedExplosionDelayTime;
        this.lightingDelayTime = object.lightingDelayTime;
        this.fireDelayTime = object.fireDelayTime;
        this.bombDelayTime = object.bombDelayTime;
        this.explosionScores = object.explosionScores;
        this.centerX = object.centerX;
        this.centerY = object.centerY;
        this.type = object.type;
        this.beforeFallingUsedTime = object.beforeFallingUsedTime;
        this.fallingBeginTime = object.fallingBeginTime;
        this.currentExplosionFrame = object.currentExplosionFrame;
        this.isInSameColorDeque = object.isInSameColorDeque;
        this.isFallingExplosion = object.isFallingExplosion;
        this.hasDrawExplosionTexture = object.hasDrawExplosionTexture;
        this.isFallingChecked = object.isFallingChecked;
        this.hasInDeque = object.hasInDeque;
        this.islighting = object.islighting;
        this.isWantToShake = object.isWantToShake;
        this.currentFallingFrame = object.currentFallingFrame;
        this.isGameFailFalling = object.isGameFailFalling;
    }

    /**
     * Places a bubble at a given cell and position with radius 22.5. The speeds are left at Java's
     * default 0.
     */
    public BubbleObject(TextureRegion texture_region, int color, int mapI, int mapJ, float centerX, float centerY) {
        this.textureRegion = texture_region;
        this.color = color;
        this.beforeExplosionColor = color;
        this.radius = 22.5F;
        this.currentRadio = 0.27F;
        totalRadio = 0;
        i = mapI;
        j = mapJ;
        level = 0;
        usedTime = 0;
        usedDelayTime = 0;
        usedExplosionTime = 0;
        usedExplosionDelayTime = 0;
        currentFallingFrame = 0;
        lightingDelayTime = 0;
        fireDelayTime = 0;
        bombDelayTime = 0;
        explosionScores = 0;
        this.centerX = centerX;
        this.centerY = centerY;
        currentExplosionFrame = 0;
        fallingScores = 0;
        fallingBeginTime = 0;
        beforeFallingUsedTime = 0;
        type = 19;
        isGameFailFalling = false;
        isInSameColorDeque = false;
        isFallingExplosion = false;
        hasDrawExplosionTexture = false;
        isFallingChecked = false;
        hasInDeque = false;
        islighting = false;
        isWantToShake = false;
    }

    /**
     * Like the previous constructor but with a caller-given radius. The radius changes only Draw's
     * size, since the layout and wall code use a fixed 22.5.
     */
    public BubbleObject(TextureRegion texture_region, int color, float radius, int mapI, int mapJ, float centerX, float centerY) {
        this.textureRegion = texture_region;
        this.color = color;
        this.beforeExplosionColor = color;
        this.radius = radius;
        currentRadio = 0.27F;
        totalRadio = 0;
        i = mapI;
        j = mapJ;
        level = 0;
        usedTime = 0;
        usedDelayTime = 0;
        usedExplosionTime = 0;
        usedExplosionDelayTime = 0;
        lightingDelayTime = 0;
        fireDelayTime = 0;
        bombDelayTime = 0;
        explosionScores = 0;
        this.centerX = centerX;
        this.centerY = centerY;
        currentFallingFrame = 0;
        currentExplosionFrame = 0;
        fallingScores = 0;
        fallingBeginTime = 0;
        beforeFallingUsedTime = 0;
        type = 19;
        isGameFailFalling = false;
        isInSameColorDeque = false;
        isFallingExplosion = false;
        hasDrawExplosionTexture = false;
        isFallingChecked = false;
        hasInDeque = false;
        islighting = false;
        isWantToShake = false;
    }

    /**
     * True when the bottom edge, centerY - 22.5, is below y = 60. Example: centerY 82 gives 59.5,
     * so true; centerY 83 gives 60.5, so false.
     */
    public boolean CheckIsLowerThanSecurity() {
        return centerY - 22.5F < 60.0F;
    }

    public void Draw(SpriteBatch sprite_batch, float delta) {
        // The texture is looked up by color on every call, so a color change shows up on the next
        // Draw. If the map lacks the color, nothing is drawn and textureRegion keeps its old
        // value.
        if (GameScreen.bubbleColorToTextureRegionMap != null && GameScreen.bubbleColorToTextureRegionMap.containsKey(this.color)) {
            textureRegion = GameScreen.bubbleColorToTextureRegionMap.get(this.color);
            if (sprite_batch != null && textureRegion != null) {
                // Draws a square of side 2·radius whose lower-left corner is the center minus
                // radius, so the image is centered on (centerX, centerY).
                sprite_batch.draw(textureRegion, centerX - radius, centerY - radius, 2 * radius, 2 * radius);
            }
        }
    }

    /**
     * Offsets the grid cell at the bubble's i, j by (pushX, pushY) scaled by ring: level 2 by
     * 0.72, level 3 by 0.5, level 4 by 0.28. Any other level, including the hit bubble at 1, does
     * not move. For example, level 3 with (9, 0) gives +4.5 in x.
     */
    public void MoveBubblePosition(WorldMap world_map, BubbleObject bubble_object, float pushX, float pushY) {
        // Does nothing unless the bubble's i and j lie inside the map, so bubbles at (-1, -1) are
        // ignored.
        if (bubble_object != null && world_map != null && world_map.GetBubbleMap() != null && bubble_object.GetMapI() >= 0 && bubble_object.GetMapI() < world_map.GetCurrentMapMaxRows() && bubble_object.GetMapJ() >= 0 && bubble_object.GetMapJ() < 10) {
            float newCenterX;
            float newCenterY;
            if ((bubble_object.GetBubbleOffsetLevel() == 2)) {
                newCenterX = pushX * 0.72f;
                newCenterY = pushY * 0.72f;
            } else if ((bubble_object.GetBubbleOffsetLevel() == 3)) {
                newCenterX = pushX * 0.5f;
                newCenterY = pushY * 0.5f;
            } else if ((bubble_object.GetBubbleOffsetLevel() == 4)) {
                newCenterX = pushX * 0.28f;
                newCenterY = pushY * 0.28f;
            } else {
                newCenterX = 0;
                newCenterY = 0;
            }
            // The scaled push is added to the current center, so several calls for one bubble add
            // up instead of replacing each other.
            newCenterX += bubble_object.GetCenterX();
            newCenterY += bubble_object.GetCenterY();
            // Writes to the map cell at the bubble's i, j. Callers in this class pass that same
            // cell, so the read and the write concern one object.
            world_map.GetBubbleMap()[bubble_object.GetMapI()][bubble_object.GetMapJ()].SetCenterXY(newCenterX, newCenterY);
        }
    }

    /**
     * Copies a subset of object's fields into this one and does nothing when object is null.
     * Fields not listed keep this object's own values: textureRegion, type, the speeds, the
     * explosion timers, fireDelayTime, both score fields, the falling times, isWantToShake and
     * isGameFailFalling.
     */
    public void CloneBubble(BubbleObject object) {
        if (object != null) {
            this.color = object.color;
            this.beforeExplosionColor = object.beforeExplosionColor;
            this.radius = object.radius;
            this.currentRadio = object.currentRadio;
            this.totalRadio = object.totalRadio;
            this.i = object.i;
            this.j = object.j;
            this.level = object.level;
            this.usedTime = object.usedTime;
            this.lightingDelayTime = object.lightingDelayTime;
            this.bombDelayTime = object.bombDelayTime;
            this.centerX = object.centerX;
            this.centerY = object.centerY;
            this.currentExplosionFrame = object.currentExplosionFrame;
            this.isInSameColorDeque = object.isInSameColorDeque;
            this.isFallingExplosion = object.isFallingExplosion;
            this.hasDrawExplosionTexture = object.hasDrawExplosionTexture;
            this.isFallingChecked = object.isFallingChecked;
            this.hasInDeque = object.hasInDeque;
            this.islighting = object.islighting;
            this.currentFallingFrame = object.currentFallingFrame;
        }
    }

    public int GetMapI() {
        return i;
    }

    public int GetMapJ() {
        return j;
    }

    public float GetCenterX() {
        return centerX;
    }

    public float GetCenterY() {
        return centerY;
    }

    public int GetBubbleColor() {
        return this.color;
    }

    /**
     * One step of pulling the shaken bubbles back. Each listed bubble inside the map moves from
     * its current center toward its grid slot by totalRadio of the remaining distance. Example:
     * scores 5 gives 0.27 - 0.006 = 0.264. It needs SetTwoLevelNeighborsBubblesOffset to have
     * filled the list; with an empty list it only sets totalRadio.
     */
    public void RecoverAllTransferBubbles(WorldMap world_map, int mapI, int mapJ, int scores) {
        currentBubbleIndexInList = 0;
        // Set on this instance because GetPositionInWorldMapByIJ, called on this same instance,
        // reads it from here.
        totalRadio = 0.27F + -0.0012F * scores;
        // The labelling fills the list with levels 1 to 4, so the level <= 4 test passes for each
        // of those entries.
        for (; currentBubbleIndexInList < GameScreen.BubbleObjectTwoLevelNeighborsList.size() && GameScreen.BubbleObjectTwoLevelNeighborsList.get(currentBubbleIndexInList).level <= 4; currentBubbleIndexInList++) {
            BubbleObject bubbleObject = GameScreen.BubbleObjectTwoLevelNeighborsList.get(currentBubbleIndexInList);
            if (bubbleObject != null) {
                if (bubbleObject.i >= 0 && bubbleObject.i < world_map.GetCurrentMapMaxRows() && bubbleObject.j >= 0 && bubbleObject.j < 10) {
                    float originX = bubbleObject.GetCenterX();
                    float originY = bubbleObject.GetCenterY();
                    GetPositionInWorldMapByIJ(world_map, bubbleObject.i, bubbleObject.j, originX, originY, scores);
                }
            }
        }
        // Levels are reset to 0 because GetCurrentBubbleNeighborsAndSetLevel labels only level-0
        // bubbles. Without this reset, the next ripple would stop at these bubbles.
        if (scores == 12) {
            currentBubbleIndexInList = 0;
            while (currentBubbleIndexInList < GameScreen.BubbleObjectTwoLevelNeighborsList.size() && GameScreen.BubbleObjectTwoLevelNeighborsList.get(currentBubbleIndexInList).level <= 4) {
                BubbleObject bubble_object = GameScreen.BubbleObjectTwoLevelNeighborsList.get(currentBubbleIndexInList);
                if (bubble_object != null) {
                    if (bubble_object.GetMapI() >= 0 && bubble_object.GetMapI() < world_map.GetCurrentMapMaxRows() && bubble_object.GetMapJ() >= 0 && bubble_object.GetMapJ() < 10) {
                        world_map.GetBubbleMap()[bubble_object.GetMapI()][bubble_object.GetMapJ()].SetBubbleOffsetLevel(0);
                    }
                }
                currentBubbleIndexInList++;
            }
            // 在最后恢复到初始值
            currentRadio = 0.27F;
            // With totalRadio 0, a later GetPositionInWorldMapByIJ call using any scores other
            // than 12 leaves cells at their origin until this value is set again.
            totalRadio = 0;
        }
    }

    /**
     * Changes only the bubble's own record of its cell. The map array is not updated here.
     */
    public void SetMapIJ(int mapI, int mapJ) {
        this.i = mapI;
        this.j = mapJ;
    }

    public void SetSpeedXY(float speedX, float speedY) {
        this.speedX = speedX;
        this.speedY = speedY;
    }

    /**
     * The layout and push code call this on map cells to store new positions.
     */
    public void SetCenterXY(float centerX, float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public void SetTextureRegion(TextureRegion texture_region) {
        this.textureRegion = texture_region;
    }

    public void SetBubbleColor(int color) {
        this.color = color;
    }

    /**
     * Level 0 makes the bubble eligible for the next ripple; levels 1 to 4 are ring numbers.
     */
    public void SetBubbleOffsetLevel(int level) {
        this.level = level;
    }

    /**
     * Advances a falling bubble by delta seconds once its start delay has passed. x moves by
     * 38·speedX·delta, y by speedY·delta - 500·delta², and speedY then drops by 1000·delta, which
     * matches constant downward acceleration of 1000. Example: speedY 300 and delta 0.02 give dy =
     * 6 - 0.2 = 5.8 and a new speedY of 280.
     */
    public void UpdateFallingPosition(float delta) { // 处于掉落阶段
        // Delay clock in milliseconds. The cast truncates each sum, so a delta of 0.0166 adds 16,
        // not 16.6.
        beforeFallingUsedTime = (long) (beforeFallingUsedTime + 1000.0F * delta);
        // Until the start time is reached, neither position nor speed changes.
        if (beforeFallingUsedTime < fallingBeginTime) { // 开始掉落的时间现在还没有到
            return;
        }
        float newCenterX = centerX + 38.0F * speedX * delta;
        float newCenterY = centerY + (speedY * delta - 500.0F * delta * delta);
        speedY = speedY - 1000.0F * delta;
        // Left wall at OddRowsPositionX[0]: speedX flips and x is clamped so the bubble's edge
        // rests on the wall.
        if (newCenterX - 22.5F < GameLevelData.OddRowsPositionX[0]) {
            speedX = -speedX;
            newCenterX = GameLevelData.OddRowsPositionX[0] + 22.5F;
        }
        // The right wall mirrors the left one about x = 240, with the same flip and clamp.
        if (newCenterX + 22.5F > (480.0F - (GameLevelData.OddRowsPositionX[0]))) {
            speedX = -speedX;
            newCenterX = (480.0F - (GameLevelData.OddRowsPositionX[0])) - 22.5F;
        }
        SetCenterXY(newCenterX, newCenterY);
    }

    /**
     * Delay in milliseconds, compared with beforeFallingUsedTime in UpdateFallingPosition.
     */
    public void SetFallingBeginTime(long beginTime) {
        this.fallingBeginTime = beginTime;
    }

    public void SetIsInSameColorDeque(boolean isInSameColorDeque) {
        this.isInSameColorDeque = isInSameColorDeque;
    }

    public void SetUsedDelayTime(long usedDelayTime) {
        this.usedDelayTime = usedDelayTime;
    }

    public void SetUsedExplosionDelayTime(long usedExplosionDelayTime) {
        this.usedExplosionDelayTime = usedExplosionDelayTime;
    }

    public void SetUsedExplosionTime(long usedExplosionTime) {
        this.usedExplosionTime = usedExplosionTime;
    }
}
