/*
 * Keeps reusable bubble objects in one static FIFO pool per bubble kind so the game can take and
 * return them instead of constructing new ones. Integer color codes pick the pool: -1 and any
 * unlisted code go to the plain pool, and 7 through 17 each go to one special kind. The Init
 * methods fill the pools, the Alloc methods take from the head or build a fresh object when a pool
 * is empty or absent, and the Recovery methods reset a returned object and append it to the tail.
 * Resetting and building both read each code's texture from
 * GameScreen.bubbleColorToTextureRegionMap, which, with the static lists, is the state shared by
 * every method here.
 */
package link.nubblebubbles.objects;

import java.util.LinkedList;

import link.nubblebubbles.screens.GameScreen;

/**
 * Every member is static, so there is a single set of pools shared by all callers, changed by the
 * Init, Alloc and Recovery methods.
 */
public class BubbleObjectDeque {
	/**
	 * The plain pool, also the catch-all for any object passed to RecoveryAllBubbleObject that
	 * matches none of the special types or the launcher type. It stays null until
	 * InitNormalBubbleObjectDeque runs, and while null, AllocNormalBubble builds new objects and
	 * RecoveryNormalObject keeps nothing.
	 */
	public static LinkedList<BubbleObject> normalBubbleObjectList;
	/**
	 * Each special pool holds one subclass, served under a code fixed in the Init, Alloc, ReInit
	 * and Recovery methods: bomb 14, down 17, dyeing 12, expansion 15, fire 13, ice 7, iron 10,
	 * lighting 9, up 16, water 8, wood 11.
	 */
	public static LinkedList<BombBubbleObject> bombBubbleObjectList;
	public static LinkedList<DownBubbleObject> downBubbleObjectList;
	public static LinkedList<DyeingBubbleObject> dyeingBubbleObjectList;
	public static LinkedList<ExpansionBubbleObject> expansionBubbleObjectList;
	public static LinkedList<FireBubbleObject> fireBubbleObjectList;
	public static LinkedList<IceBubbleObject> iceBubbleObjectList;
	public static LinkedList<IronBubbleObject> ironBubbleObjectList;
	public static LinkedList<LightingBubbleObject> lightingBubbleObjectList;
	public static LinkedList<UpBubbleObject> upBubbleObjectList;
	public static LinkedList<WaterBubbleObject> waterBubbleObjectList;
	public static LinkedList<WoodBubbleObject> woodBubbleObjectList;

	/**
	 * Rebuilds every pool from scratch, dropping whatever the old lists held. Each call touches
	 * only its own list, so their order is free. Each special slot is whatever the matching create
	 * method returns, which is null when GameScreen.bubbleColorToTextureRegionMap is null or lacks
	 * that code.
	 */
	public static void InitBubbleObjectDeque() {
		InitNormalBubbleObjectDeque();
		InitIceBubbleObjectDeque();
		InitWaterBubbleObjectDeque();
		InitIronBubbleObjectDeque();
		InitWoodBubbleObjectDeque();
		InitDyeingBubbleObjectDeque();
		InitExpansionBubbleObjectDeque();
		InitBombBubbleObjectDeque();
		InitLightingBubbleObjectDeque();
		InitFireBubbleObjectDeque();
		InitUpBubbleObjectDeque();
		InitDownBubbleObjectDeque();
	}

	public static void InitNormalBubbleObjectDeque() {
		// Assigning a new list replaces the whole plain pool, including any objects recovered into
		// the old one.
		normalBubbleObjectList = new LinkedList<BubbleObject>();
		// 400 plain objects are built up front, against 10 for most special kinds and 25 for
		// water. A pool that runs dry doesn't fail; Alloc just builds new objects.
		for (int i = 0; i < 400; i++) {
			// Plain bubbles start with no texture and code -1; a texture is applied later by
			// ReInitAllBubbleObject or RecoveryNormalObject when the map has key -1.
			BubbleObject bubbleObject = new BubbleObject(null, -1);
			normalBubbleObjectList.addLast(bubbleObject);
		}
	}

	public static void InitIceBubbleObjectDeque() {
		iceBubbleObjectList = new LinkedList<IceBubbleObject>();
		for (int i = 0; i < 10; i++) {
			// createIceBubbleObject yields null when the map lacks code 7, and that null is added
			// as an entry like a real object, so the list size is 10 either way.
			IceBubbleObject bubbleObject = createIceBubbleObject();
			iceBubbleObjectList.addLast(bubbleObject);
		}
	}

	public static void InitWaterBubbleObjectDeque() {
		waterBubbleObjectList = new LinkedList<WaterBubbleObject>();
		// Water alone gets 25 preallocated objects instead of 10.
		for (int i = 0; i < 25; i++) {
			WaterBubbleObject bubbleObject = createWaterBubbleObject();
			waterBubbleObjectList.addLast(bubbleObject);
		}
	}

	public static void InitIronBubbleObjectDeque() {
		ironBubbleObjectList = new LinkedList<IronBubbleObject>();
		for (int i = 0; i < 10; i++) {
			IronBubbleObject bubbleObject = createIronBubbleObject();
			ironBubbleObjectList.addLast(bubbleObject);
		}
	}

	public static void InitWoodBubbleObjectDeque() {
		woodBubbleObjectList = new LinkedList<WoodBubbleObject>();
		for (int i = 0; i < 10; i++) {
			WoodBubbleObject bubbleObject = createWoodBubbleObject();
			woodBubbleObjectList.addLast(bubbleObject);
		}
	}

	public static void InitDyeingBubbleObjectDeque() {
		dyeingBubbleObjectList = new LinkedList<DyeingBubbleObject>();
		for (int i = 0; i < 10; i++) {
			DyeingBubbleObject bubbleObject = createDyeingBubbleObject();
			dyeingBubbleObjectList.addLast(bubbleObject);
		}
	}

	public static void InitExpansionBubbleObjectDeque() {
		expansionBubbleObjectList = new LinkedList<ExpansionBubbleObject>();
		for (int i = 0; i < 10; i++) {
			ExpansionBubbleObject bubbleObject = createExpansionBubbleObject();
			expansionBubbleObjectList.addLast(bubbleObject);
		}
	}

	public static void InitBombBubbleObjectDeque() {
		bombBubbleObjectList = new LinkedList<BombBubbleObject>();
		for (int i = 0; i < 10; i++) {
			BombBubbleObject bubbleObject = createBombBubbleObject();
			bombBubbleObjectList.addLast(bubbleObject);
		}
	}

	public static void InitLightingBubbleObjectDeque() {
		lightingBubbleObjectList = new LinkedList<LightingBubbleObject>();
		for (int i = 0; i < 10; i++) {
			LightingBubbleObject bubbleObject = createLightingBubbleObject();
			lightingBubbleObjectList.addLast(bubbleObject);
		}
	}

	public static void InitFireBubbleObjectDeque() {
		fireBubbleObjectList = new LinkedList<FireBubbleObject>();
		for (int i = 0; i < 10; i++) {
			FireBubbleObject bubbleObject = createFireBubbleObject();
			fireBubbleObjectList.addLast(bubbleObject);
		}
	}

	public static void InitUpBubbleObjectDeque() {
		upBubbleObjectList = new LinkedList<UpBubbleObject>();
		for (int i = 0; i < 10; i++) {
			UpBubbleObject bubbleObject = createUpBubbleObject();
			upBubbleObjectList.addLast(bubbleObject);
		}
	}

	public static void InitDownBubbleObjectDeque() {
		downBubbleObjectList = new LinkedList<DownBubbleObject>();
		for (int i = 0; i < 10; i++) {
			DownBubbleObject bubbleObject = createDownBubbleObject();
			downBubbleObjectList.addLast(bubbleObject);
		}
	}

	/**
	 * Routes a color code to its pool. For example, code 8 reaches AllocWaterBubbleObject, while
	 * 3, 0 or -1 fall to the default branch and get a plain bubble. The plain bubble is not given
	 * the requested code here; it comes back as the pool left it.
	 */
	public static BubbleObject AllocAllBubbleObject(int color) {
		BubbleObject bubbleObject;
		switch (color) {
		case 7:
			bubbleObject = AllocIceBubbleObject();
			break;
		case 8:
			bubbleObject = AllocWaterBubbleObject();
			break;
		case 9:
			bubbleObject = AllocLightingBubbleObject();
			break;
		case 10:
			bubbleObject = AllocIronBubbleObject();
			break;
		case 11:
			bubbleObject = AllocWoodBubbleObject();
			break;
		case 12:
			bubbleObject = AllocDyeingBubbleObject();
			break;
		case 13:
			bubbleObject = AllocFireBubbleObject();
			break;
		case 14:
			bubbleObject = AllocBombBubbleObject();
			break;
		case 15:
			bubbleObject = AllocExpansionBubbleObject();
			break;
		case 16:
			bubbleObject = AllocUpBubbleObject();
			break;
		case 17:
			bubbleObject = AllocDownBubbleObject();
			break;
		// Every code outside 7 to 17, negative ones included, lands here.
		default:
			bubbleObject = AllocNormalBubble();
			break;
		}
		return bubbleObject;
	}

	/**
	 * Takes from the head while the Recovery methods append to the tail, so objects are reused in
	 * the order they were returned.
	 */
	public static BubbleObject AllocNormalBubble() {
		if (normalBubbleObjectList != null && normalBubbleObjectList.size() > 0) {
			BubbleObject bubbleObject = normalBubbleObjectList
					.removeFirst();
			return bubbleObject;
		} else {
			// Reached when the list is null, because Init never ran, or empty. The new object is
			// not added to the pool; it joins only once it is recovered.
			BubbleObject bubbleObject = new BubbleObject(null, -1);
			return bubbleObject;
		}
	}

	/**
	 * Same head-take rule as AllocNormalBubble. The fallback goes through createIceBubbleObject,
	 * so with no code 7 texture the result is null, and a null entry stored by
	 * InitIceBubbleObjectDeque also comes back as null.
	 */
	public static IceBubbleObject AllocIceBubbleObject() {
		if (iceBubbleObjectList != null && iceBubbleObjectList.size() > 0) {
			IceBubbleObject bubbleObject = iceBubbleObjectList.removeFirst();
			return bubbleObject;
		} else {
			return createIceBubbleObject();
		}
	}

	/**
	 * Empty or null pool falls back to createWaterBubbleObject, which gives null without a code 8
	 * texture.
	 */
	public static WaterBubbleObject AllocWaterBubbleObject() {
		if (waterBubbleObjectList != null && waterBubbleObjectList.size() > 0) {
			WaterBubbleObject bubbleObject = waterBubbleObjectList
					.removeFirst();
			return bubbleObject;
		} else {
			return createWaterBubbleObject();
		}
	}

	/**
	 * Fallback is createIronBubbleObject, null without a code 10 texture.
	 */
	public static IronBubbleObject AllocIronBubbleObject() {
		if (ironBubbleObjectList != null && ironBubbleObjectList.size() > 0) {
			IronBubbleObject bubbleObject = ironBubbleObjectList.removeFirst();
			return bubbleObject;
		} else {
			return createIronBubbleObject();
		}
	}

	/**
	 * Fallback is createWoodBubbleObject, null without a code 11 texture.
	 */
	public static WoodBubbleObject AllocWoodBubbleObject() {
		if (woodBubbleObjectList != null && woodBubbleObjectList.size() > 0) {
			WoodBubbleObject bubbleObject = woodBubbleObjectList
					.removeFirst();
			return bubbleObject;
		} else {
			return createWoodBubbleObject();
		}
	}

	/**
	 * Fallback is createDyeingBubbleObject, null without a code 12 texture.
	 */
	public static DyeingBubbleObject AllocDyeingBubbleObject() {
		if (dyeingBubbleObjectList != null
				&& dyeingBubbleObjectList.size() > 0) {
			DyeingBubbleObject bubbleObject = dyeingBubbleObjectList
					.removeFirst();
			return bubbleObject;
		} else {
			return createDyeingBubbleObject();
		}
	}

	/**
	 * Fallback is createExpansionBubbleObject, null without a code 15 texture.
	 */
	public static ExpansionBubbleObject AllocExpansionBubbleObject() {
		if (expansionBubbleObjectList != null && expansionBubbleObjectList.size() > 0) {
			ExpansionBubbleObject bubbleObject = expansionBubbleObjectList
					.removeFirst();
			return bubbleObject;
		} else {
			return createExpansionBubbleObject();
		}
	}

	/**
	 * Fallback is createBombBubbleObject, null without a code 14 texture.
	 */
	public static BombBubbleObject AllocBombBubbleObject() {
		if (bombBubbleObjectList != null && bombBubbleObjectList.size() > 0) {
			BombBubbleObject bubbleObject = bombBubbleObjectList
					.removeFirst();
			return bubbleObject;
		} else {
			return createBombBubbleObject();
		}
	}

	/**
	 * Fallback is createLightingBubbleObject, null without a code 9 texture.
	 */
	public static LightingBubbleObject AllocLightingBubbleObject() {
		if (lightingBubbleObjectList != null && lightingBubbleObjectList.size() > 0) {
			LightingBubbleObject bubbleObject = lightingBubbleObjectList
					.removeFirst();
			return bubbleObject;
		} else {
			return createLightingBubbleObject();
		}
	}
	
	/**
	 * Fallback is createFireBubbleObject, null without a code 13 texture.
	 */
	public static FireBubbleObject AllocFireBubbleObject() {
		if (fireBubbleObjectList != null && fireBubbleObjectList.size() > 0) {
			FireBubbleObject bubbleObject = fireBubbleObjectList
					.removeFirst();
			return bubbleObject;
		} else {
			return createFireBubbleObject();
		}
	}

	/**
	 * Fallback is createUpBubbleObject, null without a code 16 texture.
	 */
	public static UpBubbleObject AllocUpBubbleObject() {
		if (upBubbleObjectList != null && upBubbleObjectList.size() > 0) {
			UpBubbleObject bubbleObject = upBubbleObjectList.removeFirst();
			return bubbleObject;
		} else {
			return createUpBubbleObject();
		}
	}

	/**
	 * Fallback is createDownBubbleObject, null without a code 17 texture.
	 */
	public static DownBubbleObject AllocDownBubbleObject() {
		if (downBubbleObjectList != null && downBubbleObjectList.size() > 0) {
			DownBubbleObject bubbleObject = downBubbleObjectList
					.removeFirst();
			return bubbleObject;
		} else {
			return createDownBubbleObject();
		}
	}

	/**
	 * Resets in place only the objects now sitting in the pools. Objects handed out by Alloc and
	 * not yet recovered are untouched. Each entry gets its code's texture through AllInit when the
	 * map has that key, else InitWithOutTexture with the same code. The Recovery methods call Init
	 * instead of AllInit, so the two paths run different reset methods. A null list is skipped, so
	 * pools never initialised are left alone.
	 */
	public static void ReInitAllBubbleObject() {
		if (normalBubbleObjectList != null) {
			for (int i = 0; i < normalBubbleObjectList.size(); i++) {
				// The map lookup repeats for every entry but gives the same answer throughout,
				// since nothing in the loop changes the map.
				if (GameScreen.bubbleColorToTextureRegionMap
						.containsKey(-1)) {
					normalBubbleObjectList.get(i).AllInit(
							GameScreen.bubbleColorToTextureRegionMap
									.get(-1), -1);
				} else {
					normalBubbleObjectList.get(i).InitWithOutTexture(-1);
				}
			}
		}
		// Ice entries reset under code 7, the code AllocAllBubbleObject maps to ice.
		if (iceBubbleObjectList != null) {
			for (int i = 0; i < iceBubbleObjectList.size(); i++) {
				if (GameScreen.bubbleColorToTextureRegionMap
						.containsKey(7)) {
					iceBubbleObjectList.get(i).AllInit(
							GameScreen.bubbleColorToTextureRegionMap
									.get(7), 7);
				} else {
					iceBubbleObjectList.get(i).InitWithOutTexture(7);
				}
			}
		}
		// Water entries reset under code 8.
		if (waterBubbleObjectList != null) {
			for (int i = 0; i < waterBubbleObjectList.size(); i++) {
				if (GameScreen.bubbleColorToTextureRegionMap
						.containsKey(8)) {
					waterBubbleObjectList.get(i).AllInit(
							GameScreen.bubbleColorToTextureRegionMap
									.get(8), 8);
				} else {
					waterBubbleObjectList.get(i).InitWithOutTexture(8);
				}
			}
		}
		// Iron entries reset under code 10.
		if (ironBubbleObjectList != null) {
			for (int i = 0; i < ironBubbleObjectList.size(); i++) {
				if (GameScreen.bubbleColorToTextureRegionMap
						.containsKey(10)) {
					ironBubbleObjectList.get(i).AllInit(
							GameScreen.bubbleColorToTextureRegionMap
									.get(10), 10);
				} else {
					ironBubbleObjectList.get(i).InitWithOutTexture(10);
				}
			}
		}
		// Wood entries reset under code 11.
		if (woodBubbleObjectList != null) {
			for (int i = 0; i < woodBubbleObjectList.size(); i++) {
				if (GameScreen.bubbleColorToTextureRegionMap
						.containsKey(11)) {
					woodBubbleObjectList.get(i).AllInit(
							GameScreen.bubbleColorToTextureRegionMap
									.get(11), 11);
				} else {
					woodBubbleObjectList.get(i).InitWithOutTexture(11);
				}
			}
		}
		// Dyeing entries reset under code 12.
		if (dyeingBubbleObjectList != null) {
			for (int i = 0; i < dyeingBubbleObjectList.size(); i++) {
				if (GameScreen.bubbleColorToTextureRegionMap
						.containsKey(12)) {
					dyeingBubbleObjectList.get(i).AllInit(
							GameScreen.bubbleColorToTextureRegionMap
									.get(12), 12);
				} else {
					dyeingBubbleObjectList.get(i).InitWithOutTexture(12);
				}
			}
		}
		// Expansion entries reset under code 15.
		if (expansionBubbleObjectList != null) {
			for (int i = 0; i < expansionBubbleObjectList.size(); i++) {
				if (GameScreen.bubbleColorToTextureRegionMap
						.containsKey(15)) {
					expansionBubbleObjectList.get(i).AllInit(
							GameScreen.bubbleColorToTextureRegionMap
									.get(15), 15);
				} else {
					expansionBubbleObjectList.get(i).InitWithOutTexture(15);
				}
			}
		}
		// Bomb entries reset under code 14.
		if (bombBubbleObjectList != null) {
			for (int i = 0; i < bombBubbleObjectList.size(); i++) {
				if (GameScreen.bubbleColorToTextureRegionMap
						.containsKey(14)) {
					bombBubbleObjectList.get(i).AllInit(
							GameScreen.bubbleColorToTextureRegionMap
									.get(14), 14);
				} else {
					bombBubbleObjectList.get(i).InitWithOutTexture(14);
				}
			}
		}
		// Lighting entries reset under code 9.
		if (lightingBubbleObjectList != null) {
			for (int i = 0; i < lightingBubbleObjectList.size(); i++) {
				if (GameScreen.bubbleColorToTextureRegionMap
						.containsKey(9)) {
					lightingBubbleObjectList.get(i).AllInit(
							GameScreen.bubbleColorToTextureRegionMap
									.get(9), 9);
				} else {
					lightingBubbleObjectList.get(i).InitWithOutTexture(9);
				}
			}
		}
		// Fire entries reset under code 13.
		if (fireBubbleObjectList != null) {
			for (int i = 0; i < fireBubbleObjectList.size(); i++) {
				if (GameScreen.bubbleColorToTextureRegionMap
						.containsKey(13)) {
					fireBubbleObjectList.get(i).AllInit(
							GameScreen.bubbleColorToTextureRegionMap
									.get(13), 13);
				} else {
					fireBubbleObjectList.get(i).InitWithOutTexture(13);
				}
			}
		}
		// Up entries reset under code 16.
		if (upBubbleObjectList != null) {
			for (int i = 0; i < upBubbleObjectList.size(); i++) {
				if (GameScreen.bubbleColorToTextureRegionMap
						.containsKey(16)) {
					upBubbleObjectList.get(i).AllInit(
							GameScreen.bubbleColorToTextureRegionMap
									.get(16), 16);
				} else {
					upBubbleObjectList.get(i).InitWithOutTexture(16);
				}
			}
		}
		// Down entries reset under code 17.
		if (downBubbleObjectList != null) {
			for (int i = 0; i < downBubbleObjectList.size(); i++) {
				if (GameScreen.bubbleColorToTextureRegionMap
						.containsKey(17)) {
					downBubbleObjectList.get(i).AllInit(
							GameScreen.bubbleColorToTextureRegionMap
									.get(17), 17);
				} else {
					downBubbleObjectList.get(i).InitWithOutTexture(17);
				}
			}
		}
	}

	/**
	 * Picks the pool by runtime type, not by the color field, so an object returns to its own
	 * class's pool even if its color changed while in use. The first matching instanceof test
	 * wins. Null input does nothing.
	 */
	public static void RecoveryAllBubbleObject(BubbleObject bubbleObject) {
		if (bubbleObject != null) {
			if (bubbleObject instanceof IceBubbleObject) {
				RecoveryIceObject((IceBubbleObject) bubbleObject);
			} else if (bubbleObject instanceof WaterBubbleObject) {
				RecoveryWaterObject((WaterBubbleObject) bubbleObject);
			} else if (bubbleObject instanceof IronBubbleObject) {
				RecoveryIronObject((IronBubbleObject) bubbleObject);
			} else if (bubbleObject instanceof WoodBubbleObject) {
				RecoveryWoodObject((WoodBubbleObject) bubbleObject);
			} else if (bubbleObject instanceof DyeingBubbleObject) {
				RecoveryDyeingObject((DyeingBubbleObject) bubbleObject);
			} else if (bubbleObject instanceof ExpansionBubbleObject) {
				RecoveryExpansionObject((ExpansionBubbleObject) bubbleObject);
			} else if (bubbleObject instanceof BombBubbleObject) {
				RecoveryBombObject((BombBubbleObject) bubbleObject);
			} else if (bubbleObject instanceof LightingBubbleObject) {
				RecoveryLightingObject((LightingBubbleObject) bubbleObject);
			} else if (bubbleObject instanceof FireBubbleObject) {
				RecoveryFireObject((FireBubbleObject) bubbleObject);
			} else if (bubbleObject instanceof UpBubbleObject) {
				RecoveryUpObject((UpBubbleObject) bubbleObject);
			} else if (bubbleObject instanceof DownBubbleObject) {
				RecoveryDownObject((DownBubbleObject) bubbleObject);
			} else if (bubbleObject instanceof LauncherBubbleObject) {
				bubbleObject.color = -1;
			} else {
				RecoveryNormalObject(bubbleObject);
			}
			
		}
	}

	/**
	 * Resets before appending so the next AllocNormalBubble gets a prepared object. With the pool
	 * null, the object is neither reset nor kept. addLast does no duplicate check: recovering the
	 * same object twice stores it twice, and two later Alloc calls would hand out the same
	 * instance.
	 */
	public static void RecoveryNormalObject(BubbleObject bubbleObject) {
		if (normalBubbleObjectList != null) {
			if (GameScreen.bubbleColorToTextureRegionMap.containsKey(-1)) {
				bubbleObject.Init(GameScreen.bubbleColorToTextureRegionMap.get(-1),-1);
			} else {
				bubbleObject.InitWithOutTexture(-1);
			}
			normalBubbleObjectList.addLast(bubbleObject);
		}
	}

	/**
	 * Same reset-then-append rule as RecoveryNormalObject, using code 7; a null pool drops the
	 * object unchanged.
	 */
	public static void RecoveryIceObject(IceBubbleObject iceBubbleObject) {
		if (iceBubbleObjectList != null) {
			if (GameScreen.bubbleColorToTextureRegionMap.containsKey(7)) {
				iceBubbleObject.Init(
						GameScreen.bubbleColorToTextureRegionMap.get(7), 7);
			} else {
				iceBubbleObject.InitWithOutTexture(7);
			}
			iceBubbleObjectList.addLast(iceBubbleObject);
		}
	}

	/**
	 * Reset-then-append with code 8; without a code 8 texture, only InitWithOutTexture runs.
	 */
	public static void RecoveryWaterObject(
			WaterBubbleObject waterBubbleObject) {
		if (waterBubbleObjectList != null) {
			if (GameScreen.bubbleColorToTextureRegionMap.containsKey(8)) {
				waterBubbleObject.Init(
						GameScreen.bubbleColorToTextureRegionMap.get(8), 8);
			} else {
				waterBubbleObject.InitWithOutTexture(8);
			}
			waterBubbleObjectList.addLast(waterBubbleObject);
		}
	}

	/**
	 * Reset-then-append with code 10.
	 */
	public static void RecoveryIronObject(IronBubbleObject ironBubbleObject) {
		if (ironBubbleObjectList != null) {
			if (GameScreen.bubbleColorToTextureRegionMap.containsKey(10)) {
				ironBubbleObject.Init(
						GameScreen.bubbleColorToTextureRegionMap.get(10),
						10);
			} else {
				ironBubbleObject.InitWithOutTexture(10);
			}
			ironBubbleObjectList.addLast(ironBubbleObject);
		}
	}

	/**
	 * Reset-then-append with code 11.
	 */
	public static void RecoveryWoodObject(WoodBubbleObject woodBubbleObject) {
		if (woodBubbleObjectList != null) {
			if (GameScreen.bubbleColorToTextureRegionMap.containsKey(11)) {
				woodBubbleObject.Init(
						GameScreen.bubbleColorToTextureRegionMap.get(11),
						11);
			} else {
				woodBubbleObject.InitWithOutTexture(11);
			}
			woodBubbleObjectList.addLast(woodBubbleObject);
		}
	}

	/**
	 * Reset-then-append with code 12.
	 */
	public static void RecoveryDyeingObject(
			DyeingBubbleObject dyeingBubbleObject) {
		if (dyeingBubbleObjectList != null) {
			if (GameScreen.bubbleColorToTextureRegionMap.containsKey(12)) {
				dyeingBubbleObject.Init(
						GameScreen.bubbleColorToTextureRegionMap.get(12),
						12);
			} else {
				dyeingBubbleObject.InitWithOutTexture(12);
			}
			dyeingBubbleObjectList.addLast(dyeingBubbleObject);
		}
	}

	/**
	 * Reset-then-append with code 15.
	 */
	public static void RecoveryExpansionObject(
			ExpansionBubbleObject expansionBubbleObject) {
		if (expansionBubbleObjectList != null) {
			if (GameScreen.bubbleColorToTextureRegionMap.containsKey(15)) {
				expansionBubbleObject.Init(
						GameScreen.bubbleColorToTextureRegionMap.get(15),
						15);
			} else {
				expansionBubbleObject.InitWithOutTexture(15);
			}
			expansionBubbleObjectList.addLast(expansionBubbleObject);
		}
	}

	/**
	 * Reset-then-append with code 14.
	 */
	public static void RecoveryBombObject(BombBubbleObject bombBubbleObject) {
		if (bombBubbleObjectList != null) {
			if (GameScreen.bubbleColorToTextureRegionMap.containsKey(14)) {
				bombBubbleObject.Init(
						GameScreen.bubbleColorToTextureRegionMap.get(14),
						14);
			} else {
				bombBubbleObject.InitWithOutTexture(14);
			}
			bombBubbleObjectList.addLast(bombBubbleObject);
		}
	}

	/**
	 * Reset-then-append with code 9.
	 */
	public static void RecoveryLightingObject(
			LightingBubbleObject lightingBubbleObject) {
		if (lightingBubbleObjectList != null) {
			if (GameScreen.bubbleColorToTextureRegionMap.containsKey(9)) {
				lightingBubbleObject.Init(
						GameScreen.bubbleColorToTextureRegionMap.get(9),
						9);
			} else {
				lightingBubbleObject.InitWithOutTexture(9);
			}
			lightingBubbleObjectList.addLast(lightingBubbleObject);
		}
	}

	/**
	 * Reset-then-append with code 13.
	 */
	public static void RecoveryFireObject(FireBubbleObject fireBubbleObject) {
		if (fireBubbleObjectList != null) {
			if (GameScreen.bubbleColorToTextureRegionMap.containsKey(13)) {
				fireBubbleObject.Init(
						GameScreen.bubbleColorToTextureRegionMap.get(13),
						13);
			} else {
				fireBubbleObject.InitWithOutTexture(13);
			}
			fireBubbleObjectList.addLast(fireBubbleObject);
		}
	}

	/**
	 * Reset-then-append with code 16.
	 */
	public static void RecoveryUpObject(UpBubbleObject upBubbleObject) {
		if (upBubbleObjectList != null) {
			if (GameScreen.bubbleColorToTextureRegionMap.containsKey(16)) {
				upBubbleObject.Init(
						GameScreen.bubbleColorToTextureRegionMap.get(16),
						16);
			} else {
				upBubbleObject.InitWithOutTexture(16);
			}
			upBubbleObjectList.addLast(upBubbleObject);
		}
	}

	/**
	 * Reset-then-append with code 17.
	 */
	public static void RecoveryDownObject(DownBubbleObject downBubbleObject) {
		if (downBubbleObjectList != null) {
			if (GameScreen.bubbleColorToTextureRegionMap.containsKey(17)) {
				downBubbleObject.Init(
						GameScreen.bubbleColorToTextureRegionMap.get(17),
						17);
			} else {
				downBubbleObject.InitWithOutTexture(17);
			}
			downBubbleObjectList.addLast(downBubbleObject);
		}
	}

	/**
	 * Returns null instead of throwing when the texture map is absent or has no code 7 entry.
	 * InitIceBubbleObjectDeque and AllocIceBubbleObject pass that null straight on.
	 */
	public static IceBubbleObject createIceBubbleObject() {
		return GameScreen.bubbleColorToTextureRegionMap != null
				&& GameScreen.bubbleColorToTextureRegionMap
						.containsKey(7) ? 
				new IceBubbleObject(GameScreen.bubbleColorToTextureRegionMap
						.get(7), 7)
				: null;
	}

	/**
	 * Same guard with code 8: a texture in the map yields a new water object, otherwise null.
	 */
	public static WaterBubbleObject createWaterBubbleObject() {
		return GameScreen.bubbleColorToTextureRegionMap != null
				&& GameScreen.bubbleColorToTextureRegionMap
						.containsKey(8) ? 
				new WaterBubbleObject(
						GameScreen.bubbleColorToTextureRegionMap.get(8),
						8) : null;
	}

	/**
	 * Same guard with code 10.
	 */
	public static IronBubbleObject createIronBubbleObject() {
		return GameScreen.bubbleColorToTextureRegionMap != null
				&& GameScreen.bubbleColorToTextureRegionMap
						.containsKey(10) ? 
				new IronBubbleObject(GameScreen.bubbleColorToTextureRegionMap
						.get(10), 10)
				: null;
	}

	/**
	 * Same guard with code 11.
	 */
	public static WoodBubbleObject createWoodBubbleObject() {
		return GameScreen.bubbleColorToTextureRegionMap != null
				&& GameScreen.bubbleColorToTextureRegionMap
						.containsKey(11) ? 
				new WoodBubbleObject(
						GameScreen.bubbleColorToTextureRegionMap.get(11),
						11) : null;
	}

	/**
	 * Same guard with code 12.
	 */
	public static DyeingBubbleObject createDyeingBubbleObject() {
		return GameScreen.bubbleColorToTextureRegionMap != null
				&& GameScreen.bubbleColorToTextureRegionMap
						.containsKey(12) ? 
				new DyeingBubbleObject(
						GameScreen.bubbleColorToTextureRegionMap.get(12),
						12) : null;
	}

	/**
	 * Same guard with code 15.
	 */
	public static ExpansionBubbleObject createExpansionBubbleObject() {
		return GameScreen.bubbleColorToTextureRegionMap != null
				&& GameScreen.bubbleColorToTextureRegionMap
						.containsKey(15) ? 
				new ExpansionBubbleObject(
						GameScreen.bubbleColorToTextureRegionMap.get(15),
						15) : null;
	}

	/**
	 * Same guard with code 14.
	 */
	public static BombBubbleObject createBombBubbleObject() {
		return GameScreen.bubbleColorToTextureRegionMap != null
				&& GameScreen.bubbleColorToTextureRegionMap
						.containsKey(14) ? 
				new BombBubbleObject(
						GameScreen.bubbleColorToTextureRegionMap.get(14),
						14) : null;
	}

	/**
	 * Same guard with code 9.
	 */
	public static LightingBubbleObject createLightingBubbleObject() {
		return GameScreen.bubbleColorToTextureRegionMap != null
				&& GameScreen.bubbleColorToTextureRegionMap
						.containsKey(9) ? 
				new LightingBubbleObject(
						GameScreen.bubbleColorToTextureRegionMap.get(9),
						9) : null;
	}

	/**
	 * Same guard with code 13.
	 */
	public static FireBubbleObject createFireBubbleObject() {
		return GameScreen.bubbleColorToTextureRegionMap != null
				&& GameScreen.bubbleColorToTextureRegionMap
						.containsKey(13) ? 
				new FireBubbleObject(GameScreen.bubbleColorToTextureRegionMap
						.get(13), 13)
				: null;
	}

	/**
	 * Same guard with code 16.
	 */
	public static UpBubbleObject createUpBubbleObject() {
		return GameScreen.bubbleColorToTextureRegionMap != null
				&& GameScreen.bubbleColorToTextureRegionMap
						.containsKey(16) ? 
				new UpBubbleObject(GameScreen.bubbleColorToTextureRegionMap
						.get(16), 16)
				: null;
	}

	/**
	 * Same guard with code 17, the highest special code handled here.
	 */
	public static DownBubbleObject createDownBubbleObject() {
		return GameScreen.bubbleColorToTextureRegionMap != null
				&& GameScreen.bubbleColorToTextureRegionMap
						.containsKey(17) ? 
				new DownBubbleObject(
						GameScreen.bubbleColorToTextureRegionMap.get(17),
						17) : null;
	}
}
