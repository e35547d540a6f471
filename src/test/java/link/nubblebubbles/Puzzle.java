// Puzzle play reached as a player reaches it: forest progress is seeded in the game's own
// preference files, then the menu's Puzzle, scene select's Play and a tap on the pass (the first
// steps are SceneSelectTest's). A layout
// given to open() stands in for the pass's row of the level table until restoreLevels().
package link.nubblebubbles;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Rectangle;

import link.nubblebubbles.objects.BubbleObject;
import link.nubblebubbles.objects.LauncherBubbleObject;
import link.nubblebubbles.objects.PassScreenSlide;
import link.nubblebubbles.scene.GameLevelData;
import link.nubblebubbles.scene.WorldMap;
import link.nubblebubbles.screens.GameScreen;
import link.nubblebubbles.screens.PassSelectScreen;
import link.nubblebubbles.string.TextureName;

import java.util.concurrent.Callable;

/**
 * Each instance drives one opened pass. Tests hold it as p and use it for taps, waits, and reads
 * of the game screen's private state.
 */
final class Puzzle {
    /**
     * Code of an empty cell: layout() fills with it and bubbles() skips cells of this colour.
     */
    static final int E = -1;
    /**
     * Milliseconds for until() and tapUntil(); tapUntil measures it against the wall clock.
     */
    static final long WAIT = 15000;

    final Device device;
    final GameScreen game;

    private Puzzle(Device device) {
        this.device = device;
        // Taken from ShootBubbleGame's static screen, so status() and field() read whatever game
        // screen that reference held at construction.
        this.game = ShootBubbleGame.gameScreen;
    }

    /** An empty layout of the given rows; rows of even index hold 10 cells, the others 9. */
    static int[] layout(int rows) {
        // A pair of rows takes 19 cells: 13 rows give 6 × 19 + 10 = 124, 3 rows give 19 + 10 = 29,
        // and 1 row gives 10.
        int[] cells = new int[rows / 2 * 19 + rows % 2 * 10];
        java.util.Arrays.fill(cells, E);
        return cells;
    }

    /** The layout index of cell (i, j). */
    static int at(int i, int j) {
        // Counts the cells of the rows before i, then adds j: at(12, 4) = 114 + 4 = 118 and at(1,
        // 4) = 10 + 4 = 14.
        return i / 2 * 19 + i % 2 * 10 + j;
    }

    /**
     * A shallow copy made when the class loads. It keeps the original row arrays, which open()
     * never alters because it puts a whole new array in their place.
     */
    private static final int[][] LEVELS = GameLevelData.firstGameLevel.clone();

    static void restoreLevels() {
        // Copies those rows back into the live table, undoing every open() that passed a layout;
        // the tests that pass one call this after each test.
        System.arraycopy(LEVELS, 0, GameLevelData.firstGameLevel, 0, LEVELS.length);
    }

    /** Opens forest pass `pass`, the last one open, from pass select. */
    static Puzzle open(int pass, int... layout) throws Exception {
        // Setting can-use and stop to the same pass makes that pass open and shown on the page
        // pass select starts with.
        SceneSelectTest.seed(SceneSelectTest.FOREST, TextureName.PUZZLE_FIRST_CAN_USE_INDEX, String.valueOf(pass));
        SceneSelectTest.seed(SceneSelectTest.FOREST, TextureName.PUZZLE_FIRST_STOP_INDEX, String.valueOf(pass));
        if (layout.length > 0) {
            // The row is replaced before anything is opened, so the pass starts on the given
            // layout.
            GameLevelData.firstGameLevel[pass - 1] = layout;
        }
        Puzzle puzzle = new Puzzle(SceneSelectTest.openSceneSelect());
        puzzle.tapUntil(395, 85, puzzle.screenIs(PassSelectScreen.class));
        puzzle.tapPass(pass);
        return puzzle;
    }

    void tapPass(int pass) throws Exception {
        // Passes sit 16 to a page, so pass 40 uses slot 39 % 16 = 7. The tap goes to that slot's
        // centre on whichever page is shown.
        Rectangle slot = PassScreenSlide.singPassRectangle[(pass - 1) % 16];
        tapUntil(slot.x + slot.width / 2, slot.y + slot.height / 2, screenIs(GameScreen.class));
        // Returns only once the status has left 4 and 5, so callers start at the status play
        // begins with (15 on pass 1, as PuzzlePlayTest shows).
        until(() -> status() != 4 && status() != 5);
    }

    /** Opens the pass on a layout of one pair, clears it with a shot and waits for the victory. */
    static Puzzle win(int pass) throws Exception {
        int[] pair = layout(1);
        // Two adjacent code-0 cells; a third of their colour clears the board, and status 7
        // follows.
        pair[4] = 0;
        pair[5] = 0;
        Puzzle p = open(pass, pair);
        p.shoot(p.map()[0][4].color, 240, 400);
        p.until(() -> p.status() == 7);
        return p;
    }

    Callable<Boolean> screenIs(Class<?> type) {
        return () -> type.isInstance(device.screen());
    }

    /** Taps until the condition holds: a dialog ignores touches until it has opened. */
    void tapUntil(float x, float y, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + WAIT;
        while (!done.call()) {
            // The deadline is checked before each tap, so a condition that never holds fails after
            // about WAIT ms, naming the tap's position.
            assertTrue("no answer to a tap at " + x + "," + y, System.currentTimeMillis() < end);
            device.tap(x, y);
            // Half a second of frames between taps lets an opening dialog finish before the next
            // try. The result is ignored because the loop tests done again.
            device.runUntil(done, 500);
        }
    }

    Callable<Boolean> statusIs(int status) {
        return () -> status() == status;
    }

    void until(Callable<Boolean> condition) throws Exception {
        assertTrue(device.runUntil(condition, WAIT));
    }

    int status() {
        return game.GetGameStatus();
    }

    /** A private field of the game screen, where no getter shows the state. */
    Object field(String name) throws Exception {
        return SceneSelectTest.field(game, name);
    }

    BubbleObject[][] map() throws Exception {
        return ((WorldMap) field("worldMap")).GetBubbleMap();
    }

    LauncherBubbleObject loaded() throws Exception {
        return (LauncherBubbleObject) field("launcherBubbleObject");
    }

    int bubbles() throws Exception {
        int count = 0;
        for (BubbleObject[] row : map()) {
            for (BubbleObject cell : row) {
                // Cleared cells stay in the grid with colour -1, so they are not counted.
                count += cell != null && cell.color != -1 ? 1 : 0;
            }
        }
        return count;
    }

    /** Loads a bubble of the given colour, taps the aim point and waits until it is fixed. */
    void shoot(int color, float x, float y) throws Exception {
        // Only a bubble that has reached the launcher and has not been fired is recoloured.
        until(() -> loaded().hasReachLauncher && !loaded().hasLaunchered);
        LauncherBubbleObject shot = loaded();
        shot.color = color;
        device.tap(x, y);
        // Done when another bubble is loaded, or when the status has left 0 because the shot won
        // or lost the pass.
        until(() -> loaded() != shot || status() != 0);
    }
}
