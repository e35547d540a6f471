/*
 * Collects fixed layout numbers and colour constants for the game screen as public static finals.
 * The numbers are screen units such as widths, positions and an angle, and the colours are libGDX
 * Color objects with components in the 0 to 1 range and full alpha.
 */
package link.nubblebubbles.configuration;

import com.badlogic.gdx.graphics.Color;

public class GameScreenConfiguration
{
	public final static float BOTTOM_RIGHT_GRADE_BACKGROUND_POSITION_X = 2;
	
	public final static float DRAGON_BODY_WIDTH = 74, DRAGON_HAND_WIDTH = 25;
	
	public final static float FAILED_MENU_POSITION_X = 95;
	
    public final static float NORMAL_BUBBLE_EXPLOSION_WIDTH = 100;
    
    public final static float ICE_LAUNCHER_ANGLE = 90;
    
    public final static float NEXT_BUBBLE_TO_LAUNCHER_RADIUS = 22.5f; 
    
    public final static float PAUSE_BUTTON_WIDTH = 50;
    
    public final static float PAUSE_CANCLE_WIDTH = 70; 
    
    public final static float RATE_DIALOG_CENTER_Y = 480;
    
    public final static float SECURITY_LINE_POSITION_Y = 150;
    
    public final static float VICTORY_NEXT_WIDTH = 140;
    
    /**
     * Each colour array holds a base shade followed by a lighter one whose components are all
     * higher. Final fixes only the array reference: the array slots and each Color's public fields
     * can still be changed, and any change is seen by every user of the constant.
     */
    public final static Color redColor[] = {new Color(0.900f, 0.027f, 0.023f, 1.00f), new Color(0.976f, 0.310f, 0.310f, 1.00f)};
    public final static Color orangeColor[] = {new Color(1.000f, 0.565f, 0.027f, 1.00f), new Color(1.000f, 0.660f, 0.330f, 1.00f)};
    public final static Color yellowColor[] =  {new Color(1.000f, 0.898f, 0.0353f, 1.00f), new Color(1.000f, 0.910f, 0.380f, 1.00f)};
    public final static Color greenColor[] = {new Color(0.360f, 0.910f, 0.008f, 1.00f), new Color(0.580f, 0.976f, 0.353f, 1.00f)};
    public final static Color blueColor[] = {new Color(0.008f, 0.490f, 0.918f, 1.00f), new Color(0.149f, 0.690f, 0.988f, 1.00f)};
    public final static Color qingColor[] = {new Color(0.012f, 0.882f, 0.722f, 1.00f), new Color(0.349f, 0.973f, 0.871f, 1.00f)};
    public final static Color purpleColor[] = {new Color(0.686f, 0.008f, 0.922f, 1.00f), new Color(0.796f, 0.353f, 0.980f, 1.00f)};
    
    /**
     * These are pale tints, one per bubble colour above, plus extra entries for iron, wood, ice
     * and water. Like the arrays, these Color objects are shared and can still be changed in
     * place.
     */
    public final static Color redSecurityColor = new Color(0.973f, 0.529f, 0.537f, 1.00f);
    public final static Color orangeSecurityColor = new Color(0.973f, 0.765f, 0.529f, 1.00f);
    public final static Color yellowSecurityColor = new Color(0.973f, 0.941f, 0.529f, 1.00f);
    public final static Color greenSecurityColor = new Color(0.628f, 0.973f, 0.529f, 1.00f);
    public final static Color blueSecurityColor = new Color(0.408f, 0.702f, 0.976f, 1.00f);
    public final static Color qingSecurityColor = new Color(0.529f, 0.973f, 0.925f, 1.00f);
    public final static Color purpleSecurityColor = new Color(0.741f, 0.529f, 0.973f, 1.00f);
    /**
     * Iron uses equal red, green and blue components, so it is a neutral grey.
     */
    public final static Color ironSecurityColor = new Color(0.576f, 0.576f, 0.576f, 1.00f);
    public final static Color woodSecurityColor = new Color(0.930f, 0.730f, 0.310f, 1.00f);
    
    
    public final static Color iceSecurityColor = new Color(0.463f, 0.855f, 0.976f, 1.00f);
    public final static Color waterSecurityColor = new Color(0.780f, 0.800f, 1.000f, 1.00f);
    
}
