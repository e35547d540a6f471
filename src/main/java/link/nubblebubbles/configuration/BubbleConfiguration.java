/*
 * Holds game-wide state as public static fields with no methods, so all code that reads or writes
 * them shares one copy for the whole run. The values given here are only starting values, and
 * nothing in this class resets them.
 */
package link.nubblebubbles.configuration;

public class BubbleConfiguration
{
    public static float leftSpeed;
    public static float length;
    public static float speedX;
    public static float time;
    
    public static int movedIndex = -1;
    public static int tempI = 0, tempJ = 0;
    public static int currentColor = 0;
    public static int beginIndex = 0, scores = 0, addScores = 0;
    public static float newCenterPositionX = 0.00f, newCenterPositionY = 0.00f;
    public static float nextCenterPositionX = 0.00f, nextCenterPositionY = 0.00f;
    public static float addX = 0.00f, addY = 0.00f;
    /**
     * These arrays have fixed sizes of 7 and 10 entries, and Java starts every entry at false.
     */
    public static boolean predictNext[] = new boolean[7];
    public static boolean predictNextByFrame[] = new boolean[10];
    public static float minDistance = 50000000.00f;
    public static float distance = 0.00f, tempRadius = 0.00f;
    public static float currentBubbleIndexInList = 0.00f;
    public static int fallingBubbleCount = 0;
    public static float speedRate = 0.00f;
}
