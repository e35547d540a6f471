/*
 * Holds string constants as static fields: mostly camelCase keys, some file-style names ending in
 * .png, and a group of underscore-style names. The later part groups many of these fields into
 * indexed arrays, so a caller can pick a variant or animation frame by position; for example,
 * bubbleTexturePath[0] is "redBubble". Each array copies its fields' values when the class
 * initializes, so arrays must stay below the fields they read. Assigning a new value to a field
 * later does not change an array built earlier. Only the first block of fields is final; every
 * other field and every array is mutable shared state that any caller can change.
 */
package link.nubblebubbles.string;

/**
 * @ClassName TextureName
 * @Description纹理路径
 */
public class TextureName {

    /**
     * Only the fields from here through WALL_PARTICULAR are final. Java copies such constant
     * String values into any class that reads them at compile time, so changing one of these
     * literals also requires recompiling the callers.
     */
    public static final String ADD_RED = "addRed";
    public static final String AWESOME = "awesome";
    /**
     * This field and the next use wording in the name that differs from the literal. Code
     * elsewhere receives only the literal, so renaming the field leaves behaviour unchanged, while
     * editing the text changes which key is requested.
     */
    public static final String BUTTON_RIGHT_GRADE_BACKGROUND = "bottomRightGradeBackground";
    public static final String BUTTON_RIGHT_GRADE_STAR = "bottomRightGradeStar";
    public static final String CHANGE_BUBBLE = "changeBubble";
    public static final String CHANGE_BUBBLE_GRAY = "changeBubbleGray";
    public static final String COMBO = "combo";
    public static final String DRAGON_BODY = "dragonBody";
    public static final String DRAGON_BODY_LEFT = "dragonBodyLeft";
    public static final String DRAGON_BODY_MIDDLE = "dragonBodyMiddle";
    public static final String DRAGON_BODY_RIGHT = "dragonBodyRight";
    public static final String DRAGON_BODY_SECOND = "dragonBodySecond";
    public static final String DRAGON_EYE = "dragonEye";
    public static final String DRAGON_HAND = "dragonHand";
    public static final String DRAGON_HAND_SECOND = "dragonHandSecond";
    public static final String DRAGON_SHADER = "draganShader";
    public static final String DRAGON_TAIL = "dragonTail";
    public static final String EXCELLENT = "excellent";
    public static final String GOOD = "good";
    public static final String GREAT = "great";
    public static final String LEVELUP = "levelup";
    public static final String MULTIPLICATION = "multiplication";
    public static final String PAUSE_BUTTON = "pauseButton";
    public static final String TOP_STARS = "topStars";
    public static final String UNBELIEVABLE = "unbelievable";
    public static final String WALL_PARTICULAR = "wallParticular";

    /**
     * From here on, fields are static but not final, so any code can assign a new string at
     * runtime, and readers see the current value. The arrays at the bottom captured values during
     * class initialization, so a later assignment here never reaches them.
     */
    public static String SCENE_SELECT_STAR_GREY = "sceneSelectStarGray";

    public static String LOADING_SCREEN = "loadingBackground";

    public static String LOADING_DOT = "loadingDot";

    /**
     * Each MODEL_ key stands alone and no array in this class lists it, so every one is read
     * through its own field. Paired names such as MODEL_RATE and MODEL_RATE_SECOND are two
     * separate keys.
     */
    public static String MODEL_PACK = "modelPack";
    public static String MODEL_SELECT_BACKGROUND = "modelBackground";
    public static String MODEL_PUZZLE = "modelPuzzle";
    public static String MODEL_MOREGAME = "modelMoreGame";
    public static String MODEL_ARCADE = "modelArcade";
    public static String MODEL_RATE = "modelRate";
    public static String MODEL_RATE_SECOND = "modelRateSecond";
    public static String MODEL_MORE_SECOND = "modelMoreSecond";
    public static String MODEL_MORE_LIGHTING = "modelMoreLighting";
    public static String MODEL_MORE = "modelMore";
    public static String MODEL_SETTING = "modelSetting";
    public static String MODEL_HELP = "modelHelp";
    public static String MODEL_EXIT = "modelExit";
    public static String MODEL_LEADER = "modelLeader";
    public static String MODEL_ACHIEVE = "modelAchieve";

    public static String SWAP_BUBBLE = "swapBubble";

    /**
     * These hold the same text as SCENE and PASS further down. As separate non-final fields they
     * start out equal, but assigning to one leaves the other unchanged.
     */
    public static String SCENE_PACK = "scenePack";
    public static String PASS_PACK = "passPack";

    /**
     * There is one pack key for each of the three themes, forest, crystal and gobi, which recur in
     * the scene-select and per-theme groups below.
     */
    public static String FOREST_GAME_SCREEN_PACK = "forestGameScreenPack";
    public static String CRYSTAL_GAME_SCREEN_PACK = "crystalGameScreenPack";
    public static String GOBI_GAME_SCREEN_PACK = "gobiGameScreenPack";

    /**
     * There are two pack keys per theme, six in all. No array lists them, so each theme's first
     * and second pack are reached by field name.
     */
    public static String FOREST_PACK_FIRST = "firstForestPack";
    public static String FOREST_PACK_SECOND = "secondForestPack";
    public static String CRYSTAL_PACK_FIRST = "firstCrystalPack";
    public static String CRYSTAL_PACK_SECOND = "secondCrystalPack";
    public static String GOBI_PACK_FIRST = "firstGobiPack";
    public static String GOBI_PACK_SECOND = "secondGobiPack";

    public static String READYGO = "readygo";
    public static String HELP_SHADER = "helpShader";
    public static String VICTORY = "victoryPack";
    public static String DIALOG = "dialogPack";
    public static String PAUSE="pausePack";
    public static String FAILED_AND_GAMEOVER="failAndGameOverPack";
    /**
     * These have the same text as SCENE_PACK and PASS_PACK. Equal literals resolve to one interned
     * String, so both equals and == hold between the pairs until either field is reassigned.
     */
    public static String SCENE = "scenePack";
    public static String PASS = "passPack";

    public static String SCENE_SELECT_BACKGROUND = "sceneSelectBackground";

    public static String SCENE_SELECT_CRYSTAL = "sceneSelectCrystal";
    public static String SCENE_SELECT_CRYSTAL_LOCKED = "sceneSelectCrystalLocked";
    public static String SCENE_SELECT_FOREST = "sceneSelectForest";
    /**
     * This literal and the "lock" of SCENE_SELECT_LOCK drop the sceneSelect prefix. "lock" is also
     * the value of PASS_LOCK, so those two fields name a single key.
     */
    public static String SCENE_SELECT_COMINGSOON = "comingsoon";
    public static String SCENE_SELECT_GOBI = "sceneSelectGobi";
    public static String SCENE_SELECT_GOBI_LOCKED = "sceneSelectGobiLocked";
    public static String SCENE_SELECT_LOCK = "lock";
    public static String SCENE_SELECT_STAR = "sceneSelectStar";
    /**
     * This and SCENE_NUMBER carry a .png extension while their neighbours are bare keys, so
     * whatever consumes them receives a file-style name. Keep that form when editing.
     */
    public static String SCENE_SELECT_MENU = "button_menu.png";
    /**
     * This has the same text as BUTTON_PLAY, so both fields request the key "buttonPlay".
     */
    public static String SCENE_SELECT_PLAY = "buttonPlay";
    public static String SCENE_LEFT_DIRECTION = "sceneLeftDirection";
    public static String SCENE_RIGHT_DIRECTION = "sceneRightDirection";
    public static String SCENE_NUMBER = "scene_number.png";

    public static String SCENE_PLAY_FONT = "playFont";

    /**
     * PASS_SELECT_BACKGROUND and PASS_NUMBER_FONT are .png file-style names, unlike the other
     * PASS_SELECT keys, which are bare camelCase.
     */
    public static String PASS_SELECT_BACKGROUND = "pass_select_background.png";
    public static String PASS_SELECT_BACK = "passSelectBack";
    public static String PASS_SELECT_DOT = "passSelectDot";
    public static String PASS_SELECT_STAR = "passSelectStar";
    public static String PASS_NUMBER_FONT = "pass_number_font.png";

    public static String PASS_SELECT_BUBBLE = "passSelectBubble";
    public static String PASS_SELECT_GRAY_BUBBLE = "passSelectGrayBubble";

    public static String PASS_SELECT_TITLE = "passSelectTitle";

    /**
     * This holds "lock", the same value as SCENE_SELECT_LOCK; changing one does not change the
     * other.
     */
    public static String PASS_LOCK = "lock";

    /**
     * This is a .png file-style name, and no array lists it.
     */
    public static String GAME_SCREEN_SCORE = "game_screen_score.png";

    /**
     * These are numbered frames. fireInParticularTexturePath lists them first to third, so index 0
     * is the first frame and index 2 the last.
     */
    public static String FIRE_IN_PARTICULAR_FIRST = "fireInFirst";
    public static String FIRE_IN_PARTICULAR_SECOND = "fireInSecond";
    public static String FIRE_IN_PARTICULAR_THIRD = "fireInThird";

    /**
     * fireOutParticularTexturePath lists these four in order, indices 0 to 3.
     */
    public static String FIRE_OUT_PARTICULAR_FIRST = "fireOutFirst";
    public static String FIRE_OUT_PARTICULAR_SECOND = "fireOutSecond";
    public static String FIRE_OUT_PARTICULAR_THIRD = "fireOutThird";
    public static String FIRE_OUT_PARTICULAR_FOUTH = "fireOutFouth";


    /**
     * These four .png names are not gathered into any array in this class, so each must be read by
     * field name.
     */
    public static String FIRE_BUBBLE_FIRST = "fire_bubble_first.png";
    public static String FIRE_BUBBLE_SECOND = "fire_bubble_second.png";
    public static String FIRE_BUBBLE_THIRD = "fire_bubble_third.png";
    public static String FIRE_BUBBLE_FOUTH = "fire_bubble_fouth.png";

    /**
     * They are declared middle, top, bottom, but starProcessTexturePath orders them bottom,
     * middle, top. Index 0 there is STAR_PROCESS_BOTTOM, not the first field declared.
     */
    public static String STAR_PROCESS_MIDDLE = "starProcessMiddle";
    public static String STAR_PROCESS_TOP = "starProcessTop";
    public static String STAR_PROCESS_BOTTOM = "starProcessBottom";

    public static String ROW_SCORES="rowScores";

    /**
     * None of the shop keys appear in an array; each is read through its own field.
     */
    public static String SHOP_BACKGROUND="shopBackground";
    public static String SHOP_LEFT_DIRECTION="shopLeftDirection";
    public static String SHOP_RIGHT_DIRECTION="shopRightDirection";
    public static String SHOP_PRICE="shopPrice";
    public static String SHOP_MULTI="shopMulti";
    public static String SHOP_USE="shopUse";
    public static String SHOP_BUY="shopBuy";

    public static String SHOP_USE_USEBUTTON ="shopUseUseButton";
    public static String SHOP_USE_BACKGROUND ="shopUseBackground";

    public static String FIRE_BUBBLE_BACKGROUND="fireBubbleBackground";
    public static String FIRE_BUBBLE_BOTTOM="fireBubbleBottom";
    public static String FIRE_BUBBLE_TOUCHDOWN="fireBubbleTouchDown";
    public static String FIRE_BUBBLE_ADD="fireBubbleAdd";

    /**
     * fireExplosionParticularPath lists these eight in declaration order, so FIRST is index 0 and
     * EIGHT is index 7.
     */
    public static String  Fire_EXPLOSION_FIRST="fireExplosionFirst";
    public static String  Fire_EXPLOSION_SECOND="fireExplosionSecond";
    public static String  Fire_EXPLOSION_THIRD="fireExplosionThird";
    public static String  Fire_EXPLOSION_FOUTH="fireExplosionFouth";
    public static String  Fire_EXPLOSION_FIFTH="fireExplosionFifth";
    public static String  Fire_EXPLOSION_SIX="fireExplosionSix";
    public static String  Fire_EXPLOSION_SEVEN="fireExplosionSeven";
    public static String  Fire_EXPLOSION_EIGHT="fireExplosionEight";

    public static String SHOP_BUY_CANCEL_BUTTON="shopBuyCancelButton";
    public static String SHOP_BUY_FIRST_BUTTON="shopBuyFirstButton";
    public static String SHOP_BUY_BACKGROUND="shopBuyBackground";

    /**
     * The seven colour points follow the same colour order as the first seven bubble keys, with
     * FIRE_POINT added last. pointTexturePath keeps exactly this order.
     */
    public static String RED_POINT = "redPoint";
    public static String ORANGE_POINT = "orangePoint";
    public static String YELLOW_POINT = "yellowPoint";
    public static String GREEN_POINT = "greenPoint";
    public static String BLUE_POINT = "bluePoint";
    public static String QING_POINT = "qingPoint";
    public static String PURPLE_POINT = "purplePoint";
    public static String FIRE_POINT = "firePoint";

    /**
     * The three bomb frames feed bombTexturePath and the seven particle frames feed
     * bombParticularTexturePath. In both, the nth frame word sits at index n minus 1, so SEVEN is
     * index 6.
     */
    public static String BOMB_FIRST="bombFirst";
    public static String BOMB_SECOND="bombSecond";
    public static String BOMB_THIRD="bombThird";
    public static String BOMB_PARTICULAR_FIRST="bombParticularFirst";
    public static String BOMB_PARTICULAR_SECOND="bombParticularSecond";
    public static String BOMB_PARTICULAR_THIRD="bombParticularThird";
    public static String BOMB_PARTICULAR_FOUTH="bombParticularFouth";
    public static String BOMB_PARTICULAR_FIFTH="bombParticularFifth";
    public static String BOMB_PARTICULAR_SIX="bombParticularSix";
    public static String BOMB_PARTICULAR_SEVEN="bombParticularSeven";

    /**
     * This order is the order of bubbleTexturePath, eighteen keys in all: red is index 0, ice 7,
     * fire 13 and down 17. Inserting a field here does not change the array unless it is also
     * added there.
     */
    public static String RED_BUBBLE = "redBubble";
    public static String ORANGE_BUBBLE = "orangeBubble";
    public static String YELLOW_BUBBLE = "yellowBubble";
    public static String GREEN_BUBBLE = "greenBubble";
    public static String BLUE_BUBBLE = "blueBubble";
    public static String QING_BUBBLE = "qingBubble";
    public static String PURPLE_BUBBLE = "purpleBubble";
    public static String ICE_BUBBLE = "iceBubble";
    public static String WATER_BUBBLE = "waterBubble";
    public static String LIGHTING_BUBBLE = "lightingBubble";
    public static String IRON_BUBBLE = "ironBubble";
    public static String WOOD_BUBBLE = "woodBubble";
    public static String DYEING_BUBBLE = "dyeingBubble";
    public static String FIRE_BUBBLE = "fireBubble";
    public static String BOMB_BUBBLE = "bombBubble";
    public static String EXPANSION_BUBBLE = "expansionBubble";
    public static String UP_BUBBLE = "upBubble";
    public static String DOWN_BUBBLE = "downBubble";

    /**
     * Colour variants exist only for the seven plain colours. bubbleColorTexturePath falls back to
     * the plain keys from ICE_BUBBLE onward.
     */
    public static String RED_BUBBLE_COLOR = "redBubbleColor";
    public static String ORANGE_BUBBLE_COLOR = "orangeBubbleColor";
    public static String YELLOW_BUBBLE_COLOR= "yellowBubbleColor";
    public static String GREEN_BUBBLE_COLOR = "greenBubbleColor";
    public static String BLUE_BUBBLE_COLOR = "blueBubbleColor";
    public static String QING_BUBBLE_COLOR = "qingBubbleColor";
    public static String PURPLE_BUBBLE_COLOR = "purpleBubbleColor";

    /**
     * bubbleExplosionTexturePath lists these five in this order, colour at index 0 and THIRD at
     * index 4.
     */
    public static String BUBBLE_EXPLOSION_COLOR="normalBubbleExplosionColor";
    public static String BUBBLE_EXPLOSION_STAR="normalBubbleExplosionStar";
    public static String BUBBLE_EXPLOSION_FIRST="normalBubbleExplosionFirst";
    public static String BUBBLE_EXPLOSION_SECOND="normalBubbleExplosionSecond";
    public static String BUBBLE_EXPLOSION_THIRD="normalBubbleExplosionThird";

    /**
     * This field and the ice group below each hold four frames, and their arrays keep FIRST to
     * FOUTH at indices 0 to 3.
     */
    public static String WATER_BUBBLE_EXPLOSION_FIRST="waterExplosionFirst";
    public static String WATER_BUBBLE_EXPLOSION_SECOND="waterExplosionSecond";
    public static String WATER_BUBBLE_EXPLOSION_THIRD="waterExplosionThird";
    public static String WATER_BUBBLE_EXPLOSION_FOUTH="waterExplosionFouth";

    public static String ICE_BUBBLT_EXPLOSION_FIRST="iceExplosionFirst";
    public static String ICE_BUBBLT_EXPLOSION_SECOND="iceExplosionSecond";
    public static String ICE_BUBBLT_EXPLOSION_THIRD="iceExplosionThird";
    public static String ICE_BUBBLT_EXPLOSION_FOUTH="iceExplosionFouth";

    /**
     * lightingTexturePath holds these five frames at indices 0 to 4. The four particle keys below
     * form lightingParticularTexturePath.
     */
    public static String LIGHTING_FIRST="lightingFirst";
    public static String LIGHTING_SECOND="lightingSecond";
    public static String LIGHTING_THIRD="lightingThird";
    public static String LIGHTING_FOUTH="lightingFouth";
    public static String LIGHTING_FIFTH="lightingFifth";

    public static String LIGHTING_PARTICULAR_FIRST="lightingParticularFirst";
    public static String LIGHTING_PARTICULAR_SECOND="lightingParticularSecond";
    public static String LIGHTING_PARTICULAR_THIRD="lightingParticularThird";
    public static String LIGHTING_PARTICULAR_FOUTH="lightingParticularFouth";

    /**
     * securityLineTexturePath holds just these two keys. The nine particle keys below form
     * securityLineParticularTexturePath.
     */
    public static String SECURITY_LINE_FIRST="securityLineFirst";
    public static String SECURITY_LINE_SECOND="securityLineSecond";

    public static String SECURITY_LINE_PARTICULAR_FIRST="securityLineFirstParticular";
    public static String SECURITY_LINE_PARTICULAR_SECOND="securityLineSecondParticular";
    public static String SECURITY_LINE_PARTICULAR_THIRD="securityLineThirdParticular";
    public static String SECURITY_LINE_PARTICULAR_FOUTH="securityLineFouthParticular";
    public static String SECURITY_LINE_PARTICULAR_FIFTH="securityLineFifthParticular";
    public static String SECURITY_LINE_PARTICULAR_SIX="securityLineSixParticular";
    public static String SECURITY_LINE_PARTICULAR_SEVEN="securityLineSevenParticular";
    public static String SECURITY_LINE_PARTICULAR_EIGHT="securityLineEightParticular";
    public static String SECURITY_LINE_PARTICULAR_NINE="securityLineNineParticular";

    /**
     * victoryStarsParticularPath lists these five in order, indices 0 to 4.
     */
    public static String VICTORY_STARS_PARTICULAR_FIRST="victoryStarsFirst";
    public static String VICTORY_STARS_PARTICULAR_SECOND="victoryStarsSecond";
    public static String VICTORY_STARS_PARTICULAR_THIRD="victoryStarsThird";
    public static String VICTORY_STARS_PARTICULAR_FOUTH="victoryStarsFouth";
    public static String VICTORY_STARS_PARTICULAR_FIFTH="victoryStarsFifth";


    /**
     * dragonVictoryPath lists these five in order, indices 0 to 4.
     */
    public static String DRAGON_VICTORY_FIRST="dragonVictoryFirst";
    public static String DRAGON_VICTORY_SECOND="dragonVictorySecond";
    public static String DRAGON_VICTORY_THIRD="dragonVictoryThird";
    public static String DRAGON_VICTORY_FOUTH="dragonVictoryFouth";
    public static String DRAGON_VICTORY_FIFTH="dragonVictoryFifth";

    /**
     * These three .png names are not in any array. The two dragonBodySweat keys below form
     * dragonBodySweatPath instead.
     */
    public static String DRAGON_SWEAT_FIRST="dragon_sweat_first.png";
    public static String DRAGON_SWEAT_SECOND="dragon_sweat_second.png";
    public static String DRAGON_SWEAT_THIRD="dragon_sweat_third.png";

    public static String DRAGON_BODY_SWEAT_FIRST="dragonBodySweatFirst";
    public static String DRAGON_BODY_SWEAT_SECOND="dragonBodySweatSecond";

    /**
     * Only the forest theme has hint, hand and circle keys, and those three literals are short
     * words with no forest prefix.
     */
    public static String FOREST_BACKGROUND="forestBackground";
    public static String FOREST_LEFT_FENCE="forestLeftFence";
    public static String FOREST_RIGHT_FENCE="forestRightFence";
    public static String FOREST_BOTTOM_LEFT_LEAF="bottomLeftLeaf";
    public static String FOREST_BOTTOM_RIGHT_LEAF="bottomRightLeaf";
    public static String FOREST_LEAF="forestLeaf";
    public static String FOREST_LAUNCHER="forestLauncher";
    public static String FOREST_HINT="hint";
    public static String FOREST_HAND="hand";
    public static String FOREST_CIRCLE="circle";

    /**
     * The crystal and gobi groups each hold the same seven roles as the first seven forest keys:
     * background, two fences, two bottom leaves, launcher and leaf.
     */
    public static String CRYSTAL_BACKGROUND="crystalBackground";
    public static String CRYSTAL_LEFT_FENCE="crystalLeftFence";
    public static String CRYSTAL_RIGHT_FENCE="crystalRightFence";
    public static String CRYSTAL_BOTTOM_LEFT_LEAF="crystalBottomLeftLeaf";
    public static String CRYSTAL_BOTTOM_RIGHT_LEAF="crystalBottomRightLeaf";
    public static String CRYSTAL_LAUNCHER="crystalLauncher";
    public static String CRYSTAL_LEAF="crystalLeaf";

    public static String GOBI_BACKGROUND="gobiBackground";
    public static String GOBI_LEFT_FENCE="gobiLeftFence";
    public static String GOBI_RIGHT_FENCE="gobiRightFence";
    public static String GOBI_BOTTOM_LEFT_LEAF="gobiBottomLeftLeaf";
    public static String GOBI_BOTTOM_RIGHT_LEAF="gobiBottomRightLeaf";
    public static String GOBI_LAUNCHER="gobiLauncher";
    public static String GOBI_LEAF="gobiLeaf";

    /**
     * BUTTON_PLAY shares "buttonPlay" with SCENE_SELECT_PLAY. The other three button keys are
     * unique in this class.
     */
    public static String BUTTON_PLAY="buttonPlay";
    public static String BUTTON_MENU="buttonMenu";
    public static String BUTTON_RESTART="buttonRestart";
    public static String BUTTON_NEXT="buttonNext";


    /**
     * This group uses lowercase underscore-separated names instead of camelCase keys. Each field
     * holds a distinct string, and no array lists any of them.
     */
    public static String PUZZLE_SHAREPREFERENCE_FIRST_NAME = "shootbubble_first";
    public static String PUZZLE_SHAREPREFERENCE_SECOND_NAME = "shootbubble_second";
    public static String PUZZLE_SHAREPREFERENCE_THIRD_NAME = "shootbubble_third";
    public static String PUZZLE_LATER_FILE_NAME_FIRST = "shootbubble_later_clicked_first";
    public static String PUZZLE_LATER_FILE_NAME_SECOND = "shootbubble_later_clicked_second";
    public static String PUZZLE_RATE_FILE_NAME = "shootbubble_rate_clicked";
    public static String PUZZLE_SHAREPREFERENCE_SCENE_NAME = "shootbubble_name";//场景信息
    public static String PUZZLE_SCENE_STOP_INDEX = "shootbubble_stop_index";//关卡信息
    public static String PUZZLE_FIRST_CAN_USE_INDEX = "first_can_use_index";
    public static String PUZZLE_SECOND_CAN_USE_INDEX = "second_can_use_index";
    public static String PUZZLE_THIRD_CAN_USE_INDEX = "third_can_use_index";
    public static String PUZZLE_FIRST_STOP_INDEX = "first_stop_index";
    public static String PUZZLE_SECOND_STOP_INDEX = "second_stop_index";
    public static String PUZZLE_THIRD_STOP_INDEX = "third_stop_index";
    public static String PUZZLE_FIRST_CAN_USE = "first_can_use";//用来标记第一部分是否可用
    public static String PUZZLE_SECOND_CAN_USE = "second_can_use";//用来标记第二部分是否可用
    public static String PUZZLE_THIRD_CAN_USE = "third_can_use";//用来标记第三部分是否可用

    /**
     * This and LIGHTING_STAR_PARTICULAR stand alone and are not in any array.
     */
    public static String LIGHTING_SMALL_PARTICULAR="lightingSmallParticular";

    public static String LIGHTING_STAR_PARTICULAR="lightingStarsParticular";

    /**
     * There are eighteen entries, indexed by position. For example, index 7 gives "iceBubble" and
     * index 14 gives "bombBubble". Adding or reordering entries shifts every later index that
     * callers rely on.
     */
    public static String[] bubbleTexturePath = {RED_BUBBLE, ORANGE_BUBBLE, YELLOW_BUBBLE, GREEN_BUBBLE,
            BLUE_BUBBLE,QING_BUBBLE, PURPLE_BUBBLE,ICE_BUBBLE,WATER_BUBBLE,LIGHTING_BUBBLE,
            IRON_BUBBLE, WOOD_BUBBLE,DYEING_BUBBLE,FIRE_BUBBLE,BOMB_BUBBLE,EXPANSION_BUBBLE,
            UP_BUBBLE,DOWN_BUBBLE};
    /**
     * This has the same length as bubbleTexturePath, eighteen. Indices 0 to 6 hold the colour
     * variants, for example index 3 gives "greenBubbleColor" where the other array gives
     * "greenBubble". Indices 7 to 17 hold the same strings as bubbleTexturePath.
     */
    public static String[] bubbleColorTexturePath = {RED_BUBBLE_COLOR,ORANGE_BUBBLE_COLOR,YELLOW_BUBBLE_COLOR,GREEN_BUBBLE_COLOR,
            BLUE_BUBBLE_COLOR,QING_BUBBLE_COLOR,PURPLE_BUBBLE_COLOR,ICE_BUBBLE,WATER_BUBBLE,LIGHTING_BUBBLE,
            IRON_BUBBLE, WOOD_BUBBLE,DYEING_BUBBLE,FIRE_BUBBLE,BOMB_BUBBLE,EXPANSION_BUBBLE,
            UP_BUBBLE,DOWN_BUBBLE};

    /**
     * There are eight entries. Indices 0 to 6 match the first seven bubble colours, but index 7 is
     * the fire point, whereas index 7 of bubbleTexturePath is the ice bubble.
     */
    public static String[] pointTexturePath={RED_POINT,ORANGE_POINT,YELLOW_POINT,GREEN_POINT,
            BLUE_POINT,QING_POINT,PURPLE_POINT,FIRE_POINT};

    /**
     * This has five entries: the colour key at index 0, the star at 1, then the three numbered
     * frames at 2 to 4.
     */
    public static String[] bubbleExplosionTexturePath={BUBBLE_EXPLOSION_COLOR,BUBBLE_EXPLOSION_STAR,
            BUBBLE_EXPLOSION_FIRST,BUBBLE_EXPLOSION_SECOND,BUBBLE_EXPLOSION_THIRD};

    /**
     * This has two entries, so only indices 0 and 1 are valid.
     */
    public static String[] securityLineTexturePath={SECURITY_LINE_FIRST,SECURITY_LINE_SECOND};

    /**
     * The water and ice arrays below each have four frames, indices 0 to 3.
     */
    public static String[] waterBubbleExplosionTexturePath={WATER_BUBBLE_EXPLOSION_FIRST,
            WATER_BUBBLE_EXPLOSION_SECOND,WATER_BUBBLE_EXPLOSION_THIRD,WATER_BUBBLE_EXPLOSION_FOUTH};

    public static String[] iceBubbleExplosionTexturePath={ICE_BUBBLT_EXPLOSION_FIRST,
            ICE_BUBBLT_EXPLOSION_SECOND,ICE_BUBBLT_EXPLOSION_THIRD,ICE_BUBBLT_EXPLOSION_FOUTH};

    /**
     * The lightingTexturePath array has five frames and lightingParticularTexturePath below it has
     * four, so the two lengths differ.
     */
    public static String[] lightingTexturePath={LIGHTING_FIRST,LIGHTING_SECOND,LIGHTING_THIRD,LIGHTING_FOUTH,LIGHTING_FIFTH};

    public static String[] lightingParticularTexturePath={LIGHTING_PARTICULAR_FIRST,LIGHTING_PARTICULAR_SECOND,
                                                            LIGHTING_PARTICULAR_THIRD,LIGHTING_PARTICULAR_FOUTH};

    /**
     * This has nine entries, FIRST to NINE at indices 0 to 8.
     */
    public static String[] securityLineParticularTexturePath={SECURITY_LINE_PARTICULAR_FIRST,SECURITY_LINE_PARTICULAR_SECOND
            ,SECURITY_LINE_PARTICULAR_THIRD,SECURITY_LINE_PARTICULAR_FOUTH,SECURITY_LINE_PARTICULAR_FIFTH,
            SECURITY_LINE_PARTICULAR_SIX,SECURITY_LINE_PARTICULAR_SEVEN,SECURITY_LINE_PARTICULAR_EIGHT,
            SECURITY_LINE_PARTICULAR_NINE};

    /**
     * This has three frames, indices 0 to 2.
     */
    public static String[] bombTexturePath={BOMB_FIRST,BOMB_SECOND,BOMB_THIRD};

    /**
     * fireInParticularTexturePath has three entries and fireOutParticularTexturePath below it has
     * four, so the two cannot share a frame count.
     */
    public static String[] fireInParticularTexturePath={FIRE_IN_PARTICULAR_FIRST,FIRE_IN_PARTICULAR_SECOND,FIRE_IN_PARTICULAR_THIRD};

    public static String[] fireOutParticularTexturePath={FIRE_OUT_PARTICULAR_FIRST,FIRE_OUT_PARTICULAR_SECOND,
                                                        FIRE_OUT_PARTICULAR_THIRD,FIRE_OUT_PARTICULAR_FOUTH};

    /**
     * This has eight entries; the fields' mixed-case prefix does not affect the strings stored.
     */
    public static String[] fireExplosionParticularPath={Fire_EXPLOSION_FIRST,Fire_EXPLOSION_SECOND,
                                                        Fire_EXPLOSION_THIRD,Fire_EXPLOSION_FOUTH,
                                                        Fire_EXPLOSION_FIFTH,Fire_EXPLOSION_SIX,
                                                        Fire_EXPLOSION_SEVEN,Fire_EXPLOSION_EIGHT};

    /**
     * This has seven entries, FIRST to SEVEN at indices 0 to 6.
     */
    public static String[] bombParticularTexturePath={BOMB_PARTICULAR_FIRST,BOMB_PARTICULAR_SECOND,BOMB_PARTICULAR_THIRD,
                                                     BOMB_PARTICULAR_FOUTH,BOMB_PARTICULAR_FIFTH,BOMB_PARTICULAR_SIX,BOMB_PARTICULAR_SEVEN};

    /**
     * The order is bottom, middle, top, which is not the declaration order. Index 0 gives
     * "starProcessBottom" and index 2 gives "starProcessTop".
     */
    public static String[] starProcessTexturePath={STAR_PROCESS_BOTTOM,STAR_PROCESS_MIDDLE,STAR_PROCESS_TOP};

    /**
     * This has five frames. dragonBodySweatPath below has two, so the lengths differ.
     */
    public static String[] dragonVictoryPath={DRAGON_VICTORY_FIRST,DRAGON_VICTORY_SECOND,DRAGON_VICTORY_THIRD,DRAGON_VICTORY_FOUTH,DRAGON_VICTORY_FIFTH};

    public static String[] dragonBodySweatPath={DRAGON_BODY_SWEAT_FIRST,DRAGON_BODY_SWEAT_SECOND};

    /**
     * This has five entries in order, indices 0 to 4.
     */
    public static String[] victoryStarsParticularPath={VICTORY_STARS_PARTICULAR_FIRST,VICTORY_STARS_PARTICULAR_SECOND,
                                                      VICTORY_STARS_PARTICULAR_THIRD,VICTORY_STARS_PARTICULAR_FOUTH,
                                                      VICTORY_STARS_PARTICULAR_FIFTH};

    /**
     * This is built from inline literals rather than fields, eight entries in all. Indices 0 to 4
     * hold the five new-record strings, and indices 5, 6 and 7 all hold "victoryLittleStar".
     */
    public static String[] victoryStarPath={"victoryNewRecordFirst","victoryNewRecordSecond","victoryNewRecordThird","victoryNewRecordFouth","victoryNewRecordFifth","victoryLittleStar",
                                            "victoryLittleStar","victoryLittleStar"};

    /**
     * These are inline literals equal to the bubble constants above. Reassigning a field such as
     * RED_BUBBLE therefore leaves this array as it is. There are eleven entries.
     */
    public static String[] helpBubblePath={"redBubble","waterBubble","iceBubble","woodBubble","ironBubble","bombBubble",
                                           "lightingBubble","dyeingBubble","downBubble","expansionBubble","fireBubble"};

    /**
     * This also has eleven entries, and each position names the same bubble kind as
     * helpBubblePath. For example, index 2 holds "iceBubble" there and "iceDescription" here, so
     * the two arrays must be edited together.
     */
    public static String[] helpBubbleDescription={"normalDescription","waterDescription","iceDescription","woodDescription","ironDescription","bombDescription",
                                                  "lightingDescription","dyeingDescription","downDescription","expansionDescription","fireDescription"};
}
