/*
 * Mutable holder pairing a player name with a boxed Long score.
 */
package link.nubblebubbles;

public class HighScoresElements {
    public String name;
    public Long scores;

    public HighScoresElements(String name, Long scores) {
        this.name = name;
        this.scores = scores;
    }
}
