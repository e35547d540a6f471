/*
 * Tests single game rules on forest pass 3, opened with a three-row layout built from a row-0
 * array plus (i, j, code) triples, and shoots at cell centres. The rules covered are matches of
 * three and what then drops, bombs, lightning, water and ice, dyeing and expansion, the map's
 * drop, and fire. @After restores the level table.
 */
package link.nubblebubbles;

import static link.nubblebubbles.Puzzle.E;
import static link.nubblebubbles.Puzzle.at;
import static link.nubblebubbles.Puzzle.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import link.nubblebubbles.math.OverlapTester;
import link.nubblebubbles.objects.BubbleObject;
import link.nubblebubbles.screens.GameScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @After
    public void restoreLevels() {
        Puzzle.restoreLevels();
    }

    /** Row 0 filled with the given codes (-1 left empty), then the given (i, j, code) cells. */
    private static Puzzle open(int[] row0, int... cells) throws Exception {
        int[] layout = layout(3);
        // Only row 0's ten cells are copied; rows 1 and 2 stay empty except for the triples.
        System.arraycopy(row0, 0, layout, 0, 10);
        for (int k = 0; k < cells.length; k += 3) {
            layout[at(cells[k], cells[k + 1])] = cells[k + 2];
        }
        return Puzzle.open(3, layout);
    }

    private static void shootAt(Puzzle p, int color, int i, int j) throws Exception {
        BubbleObject cell = p.map()[i][j];
        // The shot is aimed at the centre of the cell it should fill.
        p.shoot(color, cell.centerX, cell.centerY);
    }

    @Test
    public void anAimStraightDownFromTheLauncherPointsDown() {
        // From (240, 65.5), a point straight below gives exactly −90 and one straight above gives
        // exactly 90.
        assertEquals(-90f, OverlapTester.GetLineAngle(240f, 65.5f, 240f, 30f), 0f);
        assertEquals(90f, OverlapTester.GetLineAngle(240f, 65.5f, 240f, 400f), 0f);
    }

    @Test
    public void twoOfAColourStayThreeClearAndWhatHangsFromThemDrops() throws Exception {
        // Row 0 holds 2, 2, 0, 1 and (1, 2) holds 3, five bubbles. The code-0 shot joins only one
        // 0, so it stays and makes six. The code-2 shot then makes three: 7 − 3 cleared − the
        // code-3 bubble below them = 3.
        Puzzle p = open(new int[] {E, 2, 2, E, 0, 1, E, E, E, E}, 1, 2, 3);
        BubbleObject[][] map = p.map();
        int two = map[0][1].color;
        shootAt(p, map[0][4].color, 1, 4);
        assertEquals(map[0][4].color, p.map()[1][4].color);
        assertEquals(6, p.bubbles());
        shootAt(p, two, 1, 1);
        assertEquals(3, p.bubbles());
        assertEquals(E, p.map()[1][2].color);
    }

    @Test
    public void twoBombsHitByOneShotBothClearTheirNeighbours() throws Exception {
        // Ten bubbles in row 0 plus four below make 14, and 15 with the shot. The code-14 cells at
        // (1, 3) and (1, 5) flank the aim at (1, 4), and only 6 bubbles may remain, with both
        // code-3 cells gone.
        Puzzle p = open(new int[] {1, 2, 1, 2, 1, 2, 1, 2, 1, 2}, 1, 2, 3, 1, 3, 14, 1, 5, 14, 1, 6, 3);
        shootAt(p, p.map()[1][2].color, 1, 4);
        assertEquals(E, p.map()[1][2].color);
        assertEquals(E, p.map()[1][6].color);
        assertEquals(6, p.bubbles());
    }

    @Test
    public void lightningClearsItsRowLeavingPlainEmptyCells() throws Exception {
        Puzzle p = open(new int[] {1, 2, 10, 1, 9, 2, 1, 2, 1, 2});
        // Row 0 holds codes 10 and 9. After the shot every cell must be empty and a plain
        // BubbleObject, not a subclass.
        shootAt(p, p.map()[0][0].color, 1, 4);
        for (BubbleObject cell : p.map()[0]) {
            assertEquals(E, cell.color);
            assertEquals(BubbleObject.class, cell.getClass());
        }
    }

    @Test
    public void waterBurstsUnderAShotAndIceBesideAMatchTakesItsColour() throws Exception {
        // (1, 4) holds code 8, and row 0 ends 3, 3, 7.
        Puzzle p = open(new int[] {1, 2, 1, 2, 1, 2, 1, 3, 3, 7}, 1, 4, 8);
        int three = p.map()[0][7].color;
        shootAt(p, p.map()[0][1].color, 1, 4);
        // The code-8 cell must now carry the shot's colour.
        assertEquals(p.map()[0][1].color, p.map()[1][4].color);
        shootAt(p, three, 1, 7);
        assertEquals(three, p.map()[0][9].color);
        // The two 3s and the shot clear, and the code-7 cell beside them stays with their colour.
        assertEquals(E, p.map()[0][8].color);
    }

    @Test
    public void dyeingRecoloursItsNeighboursAndExpansionFillsEmptyCellsButNotTheWall() throws Exception {
        // Row 0 has code 12 at 4 followed by 1, 1, 1, a gap at 8 and code 15 at 9.
        Puzzle p = open(new int[] {1, 2, 1, 2, 12, 1, 1, 1, E, 15});
        int one = p.map()[0][0].color;
        int two = p.map()[0][1].color;
        shootAt(p, two, 1, 4);
        assertEquals(two, p.map()[0][4].color);
        assertEquals(two, p.map()[0][5].color);
        // Only the neighbour at 5 is recoloured; the cell at 6 keeps its colour.
        assertEquals(one, p.map()[0][6].color);
        shootAt(p, two, 0, 8);
        assertEquals(two, p.map()[0][9].color);
        assertEquals(two, p.map()[1][8].color);
        // (1, 8) is filled, but (1, 9), past the nine cells an odd row holds, stays empty.
        assertEquals(E, p.map()[1][9].color);
    }

    @Test
    public void downLowersTheMapAndFireBurnsTwoStepsAroundButNotIron() throws Exception {
        // Code 17 sits at column 4 and code 10 at column 7.
        Puzzle p = open(new int[] {1, 2, 1, 2, 17, 1, 2, 10, 1, 2});
        float top = p.map()[0][0].centerY;
        shootAt(p, p.map()[0][1].color, 1, 4);
        assertEquals(p.map()[0][1].color, p.map()[0][4].color);
        p.until(() -> !GameScreen.isFalling);
        // The top row must have dropped by 38.97, within a tolerance of 1.
        assertEquals(top - 38.97f, p.map()[0][0].centerY, 1f);
        // Setting the static flag turns the loaded bubble into colour 13, which the wait below
        // watches for.
        GameScreen.transferToFireBubble = true;
        p.until(() -> p.loaded().color == 13);
        shootAt(p, 13, 1, 7);
        assertEquals(10, p.map()[0][7].color);
        assertEquals(E, p.map()[0][6].color);
        assertEquals(E, p.map()[0][8].color);
        // (0, 0), seven columns from the hit, must survive.
        assertNotEquals(E, p.map()[0][0].color);
    }
}
