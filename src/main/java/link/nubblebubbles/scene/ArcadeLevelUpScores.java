package link.nubblebubbles.scene;

/**
 * Points an arcade level asks for: arcadeScores[level - 1] is what the player has to gain
 * after the last level-up to reach the next level. Levels past the table reuse the last entry.
 */
public class ArcadeLevelUpScores
{
    /**
     * 50 levels, 1500 points for level 1 and 250 more for each level after it.
     */
    public static long[] arcadeScores =
    {
        1500, 1750, 2000, 2250, 2500, 2750, 3000, 3250, 3500, 3750,
        4000, 4250, 4500, 4750, 5000, 5250, 5500, 5750, 6000, 6250,
        6500, 6750, 7000, 7250, 7500, 7750, 8000, 8250, 8500, 8750,
        9000, 9250, 9500, 9750, 10000, 10250, 10500, 10750, 11000, 11250,
        11500, 11750, 12000, 12250, 12500, 12750, 13000, 13250, 13500, 13750
    };
}
