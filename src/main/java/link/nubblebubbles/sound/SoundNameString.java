/*
 * Maps each game sound effect and music track to its .ogg file name in public static String
 * fields. The fields are mutable rather than final, so reassigning one changes which file any
 * later lookup uses.
 */
package link.nubblebubbles.sound;

public class SoundNameString {
	public static String button_click = "buttonClick.ogg";
	public static String change_bubble = "changeBubble.ogg";
	public static String launcher_bubble = "launcherBubble.ogg";

	public static String ready_go = "readyGo.ogg";

	public static String collision_wall = "collisionWall.ogg";
	public static String bubble_not_disappear = "bubbleNotDisappear.ogg";
	public static String bubble_disappear = "bubbleDisappear.ogg";
	public static String bubble_down = "bubbleDown.ogg";

	public static String water_bubble_explosion = "waterBubbleExplosion.ogg";
	public static String fire_bubble_explosion = "fireBubbleExplosion.ogg";
	public static String level_up = "levelUp.ogg";
	public static String new_record_down = "newRecordDown.ogg";

	public static String bomb_explosion = "bombExplosion.ogg";
	public static String ice_explosion = "iceExplosion.ogg";
	public static String lighting_explosion = "lightingExplosion.ogg";

	public static String dragon_laugh = "dragonLaugh.ogg";
	public static String dragon_sad = "dragonSad.ogg";
	
	/**
	 * Five combo sounds, numbered one to five in their file names, follow the order of the field
	 * suffixes.
	 */
	public static String combo_first = "combo1.ogg";
	public static String combo_second = "combo2.ogg";
	public static String combo_third = "combo3.ogg";
	public static String combo_fouth = "combo4.ogg";
	public static String combo_fifth = "combo5.ogg";
	public static String grade = "grade.ogg";
	
	/**
	 * Three star-completion sounds, one per star, in the same first-to-third order.
	 */
	public static String complete_star_first = "completeStar1.ogg";
	public static String complete_star_second = "completeStar2.ogg";
	public static String complete_star_third = "completeStar3.ogg";
	
	public static String change_page = "changePage.ogg";
	
	/**
	 * Scene music files use underscores in their names where the effect files above use camel
	 * case, so each name must match its asset exactly.
	 */
	public static String scene_music = "scene_music.ogg";
	public static String scene_music_first = "scene_music_first.ogg";
	public static String scene_music_second = "scene_music_second.ogg";
	public static String scene_music_third = "scene_music_third.ogg";
}
