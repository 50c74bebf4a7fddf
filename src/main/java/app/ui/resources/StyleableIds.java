/*
 * Pairs int arrays with named positions into them, so a caller can pick one entry of an array
 * through a field rather than a bare number. Each xxxAttrs array is built by its own field
 * initializer, and each xxxIndexN field is a blank static final that the static block sets to N,
 * the position it names in the array sharing its prefix. Static initializers run once, in textual
 * order, on first use of the class, so every array exists before any index is assigned, though no
 * assignment reads an array. No code here checks that an index lies within its array. The pairing
 * holds only because the numbers written in the names, the assignments and the array lengths
 * agree.
 */
package app.ui.resources;

// Styleable attribute arrays and the position of each attribute within its array.
public final class StyleableIds {
    /**
     * These fields run down to materialIndex18 in an interleaved order, not grouped by prefix, and
     * the order has no effect on any value. Each is a blank final, so Java requires exactly one
     * assignment to it in the static block below. Removing a field without its assignment, or an
     * assignment without its field, fails to compile. The dialog indices, 0 to 11, cover all
     * twelve entries of dialogAttrs.
     */
    public static final int dialogIndex5;
    /**
     * recyclerView indices are positions in recyclerViewAttrs, whose 42 entries make 0 through 41
     * the valid range; recyclerViewIndex31, for example, selects 2130968762.
     */
    public static final int recyclerViewIndex31;
    public static final int fabIndex1;
    /**
     * compoundButtonAttrs has 23 entries, so any position from 0 to 22 is in range for a
     * compoundButton index.
     */
    public static final int compoundButtonIndex10;
    /**
     * fontFamily indices 0 through 25 cover all 26 entries of fontFamilyAttrs.
     */
    public static final int fontFamilyIndex10;
    public static final int materialIndex19;
    public static final int dialogIndex6;
    public static final int recyclerViewIndex32;
    public static final int chipIndex0;
    public static final int fabIndex2;
    public static final int compoundButtonIndex11;
    public static final int fontFamilyIndex11;
    public static final int materialIndex20;
    public static final int dialogIndex7;
    public static final int recyclerViewIndex33;
    public static final int chipIndex1;
    public static final int compoundButtonIndex12;
    public static final int fontFamilyIndex12;
    public static final int materialIndex21;
    public static final int dialogIndex8;
    public static final int recyclerViewIndex34;
    /**
     * snackbarAttrs holds ten entries, so snackbar positions stay within 0 to 9.
     */
    public static final int snackbarIndex1;
    public static final int compoundButtonIndex13;
    public static final int fontFamilyIndex13;
    public static final int materialIndex22;
    public static final int dialogIndex9;
    public static final int recyclerViewIndex35;
    /**
     * tabLayoutAttrs has 17 entries, giving tabLayout indices the range 0 to 16.
     */
    public static final int tabLayoutIndex0;
    public static final int snackbarIndex2;
    public static final int compoundButtonIndex14;
    public static final int fontFamilyIndex14;
    public static final int materialIndex23;
    public static final int dialogIndex10;
    public static final int recyclerViewIndex36;
    public static final int tabLayoutIndex1;
    public static final int snackbarIndex3;
    public static final int compoundButtonIndex15;
    public static final int fontFamilyIndex15;
    public static final int materialIndex24;
    public static final int dialogIndex11;
    public static final int recyclerViewIndex37;
    public static final int tabLayoutIndex2;
    public static final int snackbarIndex4;
    public static final int compoundButtonIndex16;
    public static final int fontFamilyIndex16;
    public static final int materialIndex25;
    public static final int recyclerViewIndex39;
    public static final int tabLayoutIndex3;
    public static final int snackbarIndex6;
    public static final int compoundButtonIndex17;
    public static final int fontFamilyIndex17;
    public static final int materialIndex26;
    /**
     * spinnerAttrs has 13 entries, so the spinner indices, 0 to 11, are all in range.
     */
    public static final int spinnerIndex0;
    public static final int recyclerViewIndex40;
    public static final int tabLayoutIndex4;
    public static final int snackbarIndex7;
    public static final int compoundButtonIndex18;
    public static final int fontFamilyIndex18;
    public static final int materialIndex27;
    public static final int spinnerIndex1;
    public static final int recyclerViewIndex41;
    public static final int tabLayoutIndex5;
    public static final int snackbarIndex8;
    public static final int compoundButtonIndex19;
    public static final int fontFamilyIndex19;
    public static final int materialIndex28;
    public static final int spinnerIndex2;
    public static final int tabLayoutIndex6;
    public static final int snackbarIndex9;
    public static final int compoundButtonIndex20;
    public static final int fontFamilyIndex20;
    public static final int materialIndex29;
    public static final int spinnerIndex3;
    public static final int checkBoxIndex0;
    public static final int tabLayoutIndex7;
    public static final int fontFamilyIndex21;
    public static final int materialIndex30;
    public static final int spinnerIndex4;
    public static final int checkBoxIndex1;
    public static final int tabLayoutIndex8;
    public static final int bottomSheetIndex0;
    /**
     * A one-entry array such as editTextAttrs admits only position 0.
     */
    public static final int editTextIndex0;
    public static final int fontFamilyIndex22;
    public static final int materialIndex31;
    public static final int spinnerIndex5;
    public static final int checkBoxIndex2;
    public static final int tabLayoutIndex9;
    public static final int bottomSheetIndex1;
    public static final int fontFamilyIndex23;
    public static final int materialIndex32;
    public static final int spinnerIndex6;
    public static final int checkBoxIndex3;
    public static final int tabLayoutIndex10;
    public static final int bottomSheetIndex2;
    public static final int autoCompleteIndex0;
    public static final int fontFamilyIndex24;
    public static final int materialIndex33;
    public static final int spinnerIndex7;
    public static final int checkBoxIndex4;
    public static final int tabLayoutIndex11;
    public static final int bottomSheetIndex3;
    public static final int fontFamilyIndex25;
    public static final int materialIndex34;
    public static final int spinnerIndex8;
    public static final int checkBoxIndex5;
    public static final int tabLayoutIndex12;
    public static final int bottomSheetIndex4;
    public static final int scrollViewIndex0;
    public static final int materialIndex35;
    public static final int spinnerIndex9;
    public static final int checkBoxIndex6;
    public static final int tabLayoutIndex15;
    public static final int bottomSheetIndex5;
    /**
     * themeAttrs has 16 entries, so theme indices must stay between 0 and 15.
     */
    public static final int themeIndex0;
    public static final int materialIndex36;
    public static final int spinnerIndex10;
    public static final int tabLayoutIndex16;
    public static final int bottomSheetIndex6;
    public static final int sliderIndex0;
    public static final int themeIndex1;
    public static final int materialIndex37;
    public static final int spinnerIndex11;
    public static final int switchIndex0;
    public static final int bottomSheetIndex7;
    public static final int sliderIndex1;
    public static final int themeIndex2;
    public static final int materialIndex38;
    public static final int switchIndex1;
    public static final int radioIndex0;
    public static final int bottomSheetIndex8;
    public static final int sliderIndex2;
    public static final int themeIndex3;
    public static final int materialIndex39;
    public static final int recyclerViewIndex0;
    public static final int bottomSheetIndex9;
    public static final int sliderIndex3;
    public static final int themeIndex4;
    public static final int materialIndex40;
    public static final int recyclerViewIndex1;
    public static final int seekBarIndex0;
    public static final int progressBarIndex0;
    public static final int sliderIndex4;
    public static final int themeIndex5;
    public static final int materialIndex41;
    public static final int recyclerViewIndex2;
    public static final int seekBarIndex1;
    public static final int progressBarIndex1;
    public static final int badgeIndex0;
    public static final int sliderIndex5;
    public static final int themeIndex6;
    public static final int materialIndex42;
    public static final int recyclerViewIndex3;
    public static final int seekBarIndex2;
    public static final int badgeIndex1;
    public static final int sliderIndex6;
    public static final int themeIndex7;
    public static final int materialIndex43;
    public static final int recyclerViewIndex4;
    public static final int imageViewIndex0;
    public static final int sliderIndex7;
    public static final int themeIndex8;
    public static final int materialIndex44;
    public static final int recyclerViewIndex5;
    /**
     * textInput indices 0 to 16 cover each of the 17 entries of textInputAttrs.
     */
    public static final int textInputIndex0;
    public static final int imageViewIndex1;
    public static final int menuItemIndex0;
    public static final int sliderIndex8;
    public static final int themeIndex9;
    public static final int materialIndex45;
    public static final int toolbarIndex0;
    public static final int recyclerViewIndex6;
    public static final int textInputIndex1;
    public static final int imageViewIndex2;
    public static final int menuItemIndex1;
    public static final int sliderIndex9;
    public static final int themeIndex10;
    public static final int materialIndex46;
    public static final int toolbarIndex1;
    public static final int recyclerViewIndex7;
    public static final int textInputIndex2;
    public static final int themeIndex12;
    public static final int materialIndex47;
    public static final int toolbarIndex2;
    public static final int recyclerViewIndex8;
    public static final int textInputIndex3;
    public static final int textAppearanceIndex0;
    public static final int toggleIndex0;
    public static final int textViewIndex0;
    public static final int themeIndex14;
    public static final int materialIndex48;
    public static final int toolbarIndex3;
    public static final int recyclerViewIndex9;
    public static final int textInputIndex4;
    public static final int toggleIndex1;
    public static final int textViewIndex1;
    public static final int materialIndex49;
    public static final int toolbarIndex4;
    public static final int recyclerViewIndex10;
    public static final int textInputIndex5;
    /**
     * viewAttrs has 21 entries, so view indices run from 0 to 20.
     */
    public static final int viewIndex0;
    public static final int textViewIndex2;
    public static final int searchViewIndex0;
    public static final int materialIndex50;
    public static final int toolbarIndex5;
    public static final int recyclerViewIndex11;
    public static final int textInputIndex6;
    public static final int viewIndex1;
    public static final int ratingBarIndex0;
    public static final int textViewIndex3;
    public static final int materialIndex51;
    public static final int toolbarIndex6;
    public static final int recyclerViewIndex12;
    public static final int textInputIndex7;
    public static final int viewIndex2;
    public static final int ratingBarIndex1;
    public static final int textViewIndex4;
    /**
     * Because these fields are given their values in the static block and not at declaration, none
     * is a compile-time constant. The compiler does not inline them, and none can serve as a
     * switch case label. The first read of any static field here initializes the class, which
     * builds every array and then runs the static block.
     */
    public static final int materialIndex0;
    public static final int materialIndex52;
    public static final int toolbarIndex7;
    public static final int recyclerViewIndex13;
    public static final int textInputIndex8;
    public static final int viewIndex3;
    public static final int ratingBarIndex2;
    public static final int textViewIndex5;
    public static final int materialIndex1;
    public static final int materialIndex55;
    public static final int recyclerViewIndex14;
    public static final int textInputIndex9;
    public static final int viewIndex4;
    public static final int textViewIndex6;
    public static final int materialIndex2;
    public static final int materialIndex56;
    public static final int buttonIndex0;
    public static final int recyclerViewIndex15;
    public static final int textInputIndex10;
    public static final int viewIndex5;
    public static final int listViewIndex0;
    public static final int textViewIndex7;
    public static final int materialIndex3;
    public static final int materialIndex57;
    public static final int buttonIndex1;
    public static final int recyclerViewIndex16;
    public static final int textInputIndex11;
    public static final int viewIndex6;
    public static final int listViewIndex1;
    public static final int materialIndex4;
    public static final int materialIndex58;
    public static final int recyclerViewIndex17;
    public static final int textInputIndex12;
    public static final int viewIndex7;
    public static final int listViewIndex2;
    public static final int gradientIndex0;
    public static final int materialIndex5;
    public static final int materialIndex59;
    public static final int cardViewIndex0;
    public static final int recyclerViewIndex18;
    public static final int textInputIndex13;
    public static final int viewIndex8;
    public static final int gradientIndex1;
    public static final int materialIndex6;
    public static final int materialIndex60;
    public static final int cardViewIndex1;
    public static final int recyclerViewIndex19;
    public static final int textInputIndex14;
    public static final int viewIndex9;
    public static final int expandableIndex0;
    public static final int gradientIndex2;
    public static final int materialIndex7;
    public static final int materialIndex61;
    public static final int cardViewIndex2;
    public static final int recyclerViewIndex20;
    public static final int textInputIndex15;
    public static final int viewIndex10;
    public static final int materialIndex8;
    public static final int materialIndex62;
    public static final int cardViewIndex3;
    public static final int recyclerViewIndex21;
    public static final int textInputIndex16;
    public static final int viewIndex11;
    public static final int compoundButtonIndex0;
    public static final int fontFamilyIndex0;
    public static final int materialIndex9;
    public static final int cardViewIndex4;
    public static final int recyclerViewIndex22;
    public static final int viewIndex12;
    public static final int compoundButtonIndex1;
    public static final int fontFamilyIndex1;
    public static final int materialIndex10;
    public static final int appBarIndex0;
    public static final int cardViewIndex5;
    public static final int recyclerViewIndex23;
    public static final int pagerIndex0;
    public static final int viewIndex13;
    public static final int compoundButtonIndex2;
    public static final int fontFamilyIndex2;
    public static final int materialIndex11;
    public static final int appBarIndex1;
    public static final int cardViewIndex6;
    public static final int recyclerViewIndex24;
    public static final int pagerIndex1;
    public static final int viewIndex14;
    public static final int compoundButtonIndex3;
    public static final int fontFamilyIndex3;
    public static final int materialIndex12;
    public static final int appBarIndex2;
    public static final int recyclerViewIndex25;
    public static final int viewIndex15;
    public static final int compoundButtonIndex4;
    public static final int fontFamilyIndex4;
    public static final int materialIndex13;
    public static final int dialogIndex0;
    public static final int recyclerViewIndex26;
    /**
     * navigationAttrs has six entries, so navigation positions 0 to 5 are all valid.
     */
    public static final int navigationIndex0;
    public static final int viewIndex16;
    public static final int compoundButtonIndex5;
    public static final int fontFamilyIndex5;
    public static final int materialIndex14;
    public static final int dialogIndex1;
    public static final int recyclerViewIndex27;
    public static final int navigationIndex2;
    public static final int viewIndex19;
    public static final int compoundButtonIndex6;
    public static final int fontFamilyIndex6;
    public static final int materialIndex15;
    public static final int dialogIndex2;
    public static final int recyclerViewIndex28;
    public static final int navigationIndex3;
    public static final int viewIndex20;
    public static final int compoundButtonIndex7;
    public static final int fontFamilyIndex7;
    public static final int materialIndex16;
    public static final int dialogIndex3;
    public static final int recyclerViewIndex29;
    public static final int navigationIndex4;
    public static final int compoundButtonIndex8;
    public static final int fontFamilyIndex8;
    public static final int materialIndex17;
    public static final int dialogIndex4;
    public static final int recyclerViewIndex30;
    public static final int navigationIndex5;
    public static final int fabIndex0;
    public static final int compoundButtonIndex9;
    public static final int fontFamilyIndex9;
    public static final int materialIndex18;
    /**
     * Every xxxAttrs array lists its values in strictly ascending order, and the index fields
     * record positions in exactly that order. Inserting a value into an array moves each later
     * entry up by one, after which every index past that point selects the entry that used to be
     * its neighbour. appBarAttrs has three entries, read through appBarIndex0 to appBarIndex2.
     */
    public static final int[] appBarAttrs = new int[]{16842804, 2130968908, 2130968909};
    /**
     * Only position 0 exists here, the value of autoCompleteIndex0.
     */
    public static final int[] autoCompleteAttrs = new int[]{2130969029};
    /**
     * badgeAttrs and menuItemAttrs hold the same two values in the same order, so badgeIndex1 and
     * menuItemIndex1 both select 2130969630. They are still two separate arrays, and an edit to
     * one leaves the other as it is.
     */
    public static final int[] badgeAttrs = new int[]{2130968699, 2130969630};
    /**
     * Ten entries, all reachable through bottomSheetIndex0 to bottomSheetIndex9;
     * bottomSheetIndex4, for example, selects 2130969033, the first value after the four smallest.
     */
    public static final int[] bottomSheetAttrs = new int[]{16843191, 16843192, 16843193, 16843194, 2130969033, 2130969042, 2130969043, 2130969050, 2130969051, 2130969055};
    public static final int[] buttonAttrs = new int[]{2130969145, 2130969146};
    /**
     * Seven entries, matched one for one by cardViewIndex0 to cardViewIndex6.
     */
    public static final int[] cardViewAttrs = new int[]{2130968641, 2130968651, 2130968653, 2130969005, 2130969298, 2130969344, 2130969633};
    public static final int[] checkBoxAttrs = new int[]{2130968719, 2130968738, 2130968739, 2130968740, 2130969426, 2130969443, 2130969444};
    public static final int[] chipAttrs = new int[]{2130968658, 2130968659};
    /**
     * The value 2130968898 sits at position 3 here, at position 1 in dialogAttrs and at position 4
     * in tabLayoutAttrs. A position is therefore meaningful only for the array whose prefix it
     * shares, and an index taken from another group would select an unrelated entry.
     */
    public static final int[] compoundButtonAttrs = new int[]{16842964, 16842973, 16843039, 2130968898, 2130968988, 2130969032, 2130969034, 2130969036, 2130969037, 2130969038, 2130969039, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969052, 2130969055, 2130969306, 2130969428, 2130969431};
    public static final int[] dialogAttrs = new int[]{2130968649, 2130968898, 2130969032, 2130969035, 2130969037, 2130969038, 2130969041, 2130969053, 2130969054, 2130969055, 2130969075, 2130969306};
    public static final int[] editTextAttrs = new int[]{2130969290};
    public static final int[] expandableAttrs = new int[]{2130969338};
    public static final int[] fabAttrs = new int[]{2130968718, 2130969426, 2130969444};
    /**
     * The values climb by one from 2130969497 but skip 2130969520. Up to position 22 the value is
     * 2130969497 plus the position, and from 23 onward it is one more than that: fontFamilyIndex22
     * selects 2130969519 and fontFamilyIndex23 selects 2130969521.
     */
    public static final int[] fontFamilyAttrs = new int[]{2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969521, 2130969522, 2130969523};
    public static final int[] gradientAttrs = new int[]{16842754, 16842994, 16843087};
    public static final int[] imageViewAttrs = new int[]{16843017, 16843264, 2130968977};
    public static final int[] listViewAttrs = new int[]{16842804, 16844159, 2130969150};
    /**
     * The largest array, with 63 entries, so materialIndex0 through materialIndex62 are all in
     * range. To trace materialIndex45: positions 0 to 2 hold the three smallest values and 3 to 13
     * run from 2130968675 to 2130968685. Later runs continue the same way until 42 to 46 cover
     * 2130969367 to 2130969371, which puts 2130969370 at position 45.
     */
    public static final int[] materialAttrs = new int[]{16842766, 16842906, 16843088, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968922, 2130968991, 2130968992, 2130968993, 2130968994, 2130968999, 2130969000, 2130969001, 2130969002, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969380, 2130969381, 2130969382, 2130969392, 2130969393, 2130969394, 2130969428, 2130969431, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969488, 2130969489, 2130969490};
    public static final int[] menuItemAttrs = new int[]{2130968699, 2130969630};
    /**
     * Six entries; navigationIndex5 selects the last, 2130969441.
     */
    public static final int[] navigationAttrs = new int[]{2130968766, 2130968898, 2130968930, 2130968996, 2130969437, 2130969441};
    public static final int[] pagerAttrs = new int[]{2130969089, 2130969090};
    public static final int[] progressBarAttrs = new int[]{2130969049, 2130969151};
    public static final int[] radioAttrs = new int[]{2130968658};
    public static final int[] ratingBarAttrs = new int[]{16843958, 16844159, 2130969150};
    /**
     * Positions 0 to 6 hold the seven values below 2130968000. The next 25 rise with gaps from
     * 2130968720 to 2130968762, so the last of them lands at position 31. The remaining ten take
     * the array to 42 entries, ending with 2130969558 at position 41.
     */
    public static final int[] recyclerViewAttrs = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968720, 2130968721, 2130968724, 2130968725, 2130968727, 2130968728, 2130968729, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968742, 2130968743, 2130968744, 2130968746, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968910, 2130968996, 2130969009, 2130969013, 2130969412, 2130969428, 2130969431, 2130969437, 2130969554, 2130969558};
    public static final int[] scrollViewAttrs = new int[]{2130968665};
    public static final int[] searchViewAttrs = new int[]{2130969555};
    public static final int[] seekBarAttrs = new int[]{2130968753, 2130969290, 2130969427};
    public static final int[] sliderAttrs = new int[]{2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829};
    public static final int[] snackbarAttrs = new int[]{16843277, 2130968853, 2130968854, 2130968855, 2130968856, 2130969342, 2130969402, 2130969653, 2130969654, 2130969655};
    /**
     * spinnerIndex11 selects 2130969428, the same value toggleIndex0 selects from toggleAttrs. One
     * value can sit at different positions in different arrays, so each index field pairs with its
     * own array only.
     */
    public static final int[] spinnerAttrs = new int[]{16843840, 2130968649, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968666, 2130968667, 2130968668, 2130968980, 2130969428, 2130969431};
    public static final int[] switchAttrs = new int[]{2130968752, 2130968755};
    /**
     * 17 entries. Positions 13 and 14 hold 2130969428 and 2130969431, and tabLayoutIndex15 selects
     * 2130969437, which is also what recyclerViewIndex39 selects from recyclerViewAttrs.
     */
    public static final int[] tabLayoutAttrs = new int[]{16842766, 2130968649, 2130968650, 2130968669, 2130968898, 2130968910, 2130968937, 2130968938, 2130968996, 2130969006, 2130969301, 2130969396, 2130969412, 2130969428, 2130969431, 2130969437, 2130969629};
    public static final int[] textAppearanceAttrs = new int[]{16843296};
    public static final int[] textInputAttrs = new int[]{2130968767, 2130968768, 2130968815, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130969302, 2130969417, 2130969419, 2130969479, 2130969579, 2130969580, 2130969590};
    public static final int[] textViewAttrs = new int[]{16843039, 2130968611, 2130968625, 2130968646, 2130968649, 2130968650, 2130968898, 2130969296};
    /**
     * The twelve smallest values fill positions 0 to 11, so themeIndex12 selects 2130968966 and
     * themeIndex14 selects 2130969529.
     */
    public static final int[] themeAttrs = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968966, 2130968975, 2130969529, 2130969557};
    public static final int[] toggleAttrs = new int[]{2130969428, 2130969431};
    public static final int[] toolbarAttrs = new int[]{16842964, 16843919, 16844096, 2130968898, 2130968921, 2130969147, 2130969148, 2130969478};
    /**
     * 21 entries; viewIndex20 selects the last and largest value, 2130969481.
     */
    public static final int[] viewAttrs = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968649, 2130968650, 2130968824, 2130968898, 2130969008, 2130969010, 2130969011, 2130969012, 2130969014, 2130969015, 2130969412, 2130969428, 2130969431, 2130969480, 2130969481};

    static {
        // Runs once, after every array initializer above, because static initializers execute in
        // textual order. Each statement gives a field the number its name ends with. The
        // statements start partway through the declaration order, at recyclerViewIndex5, and wrap
        // round to finish at materialIndex44. Statement order has no effect on the results,
        // because no assignment reads another field.
        recyclerViewIndex5 = 5;
        textInputIndex0 = 0;
        imageViewIndex1 = 1;
        menuItemIndex0 = 0;
        sliderIndex8 = 8;
        themeIndex9 = 9;
        materialIndex45 = 45;
        toolbarIndex0 = 0;
        recyclerViewIndex6 = 6;
        textInputIndex1 = 1;
        imageViewIndex2 = 2;
        menuItemIndex1 = 1;
        sliderIndex9 = 9;
        themeIndex10 = 10;
        materialIndex46 = 46;
        toolbarIndex1 = 1;
        recyclerViewIndex7 = 7;
        textInputIndex2 = 2;
        // themeAttrs[12] is 2130968966, the first theme value above the twelve smallest.
        themeIndex12 = 12;
        materialIndex47 = 47;
        toolbarIndex2 = 2;
        recyclerViewIndex8 = 8;
        textInputIndex3 = 3;
        textAppearanceIndex0 = 0;
        toggleIndex0 = 0;
        textViewIndex0 = 0;
        themeIndex14 = 14;
        materialIndex48 = 48;
        toolbarIndex3 = 3;
        recyclerViewIndex9 = 9;
        textInputIndex4 = 4;
        toggleIndex1 = 1;
        textViewIndex1 = 1;
        materialIndex49 = 49;
        toolbarIndex4 = 4;
        recyclerViewIndex10 = 10;
        textInputIndex5 = 5;
        viewIndex0 = 0;
        textViewIndex2 = 2;
        searchViewIndex0 = 0;
        materialIndex50 = 50;
        toolbarIndex5 = 5;
        recyclerViewIndex11 = 11;
        textInputIndex6 = 6;
        viewIndex1 = 1;
        ratingBarIndex0 = 0;
        textViewIndex3 = 3;
        materialIndex51 = 51;
        toolbarIndex6 = 6;
        recyclerViewIndex12 = 12;
        textInputIndex7 = 7;
        viewIndex2 = 2;
        ratingBarIndex1 = 1;
        textViewIndex4 = 4;
        // Position 0 of materialAttrs holds its smallest value, 16842766.
        materialIndex0 = 0;
        materialIndex52 = 52;
        toolbarIndex7 = 7;
        recyclerViewIndex13 = 13;
        textInputIndex8 = 8;
        viewIndex3 = 3;
        ratingBarIndex2 = 2;
        textViewIndex5 = 5;
        materialIndex1 = 1;
        materialIndex55 = 55;
        recyclerViewIndex14 = 14;
        textInputIndex9 = 9;
        viewIndex4 = 4;
        textViewIndex6 = 6;
        materialIndex2 = 2;
        materialIndex56 = 56;
        buttonIndex0 = 0;
        recyclerViewIndex15 = 15;
        textInputIndex10 = 10;
        viewIndex5 = 5;
        listViewIndex0 = 0;
        textViewIndex7 = 7;
        materialIndex3 = 3;
        materialIndex57 = 57;
        buttonIndex1 = 1;
        recyclerViewIndex16 = 16;
        textInputIndex11 = 11;
        viewIndex6 = 6;
        listViewIndex1 = 1;
        materialIndex4 = 4;
        materialIndex58 = 58;
        recyclerViewIndex17 = 17;
        textInputIndex12 = 12;
        viewIndex7 = 7;
        listViewIndex2 = 2;
        gradientIndex0 = 0;
        materialIndex5 = 5;
        materialIndex59 = 59;
        cardViewIndex0 = 0;
        recyclerViewIndex18 = 18;
        textInputIndex13 = 13;
        viewIndex8 = 8;
        gradientIndex1 = 1;
        materialIndex6 = 6;
        materialIndex60 = 60;
        cardViewIndex1 = 1;
        recyclerViewIndex19 = 19;
        textInputIndex14 = 14;
        viewIndex9 = 9;
        // expandableAttrs has a single entry, so 0 is the only position it allows.
        expandableIndex0 = 0;
        gradientIndex2 = 2;
        materialIndex7 = 7;
        materialIndex61 = 61;
        cardViewIndex2 = 2;
        recyclerViewIndex20 = 20;
        textInputIndex15 = 15;
        viewIndex10 = 10;
        materialIndex8 = 8;
        // 62 is the last valid position in materialAttrs; any larger index would make an array
        // read throw ArrayIndexOutOfBoundsException.
        materialIndex62 = 62;
        cardViewIndex3 = 3;
        recyclerViewIndex21 = 21;
        textInputIndex16 = 16;
        viewIndex11 = 11;
        compoundButtonIndex0 = 0;
        fontFamilyIndex0 = 0;
        materialIndex9 = 9;
        cardViewIndex4 = 4;
        recyclerViewIndex22 = 22;
        viewIndex12 = 12;
        compoundButtonIndex1 = 1;
        fontFamilyIndex1 = 1;
        materialIndex10 = 10;
        appBarIndex0 = 0;
        cardViewIndex5 = 5;
        recyclerViewIndex23 = 23;
        pagerIndex0 = 0;
        viewIndex13 = 13;
        compoundButtonIndex2 = 2;
        fontFamilyIndex2 = 2;
        materialIndex11 = 11;
        appBarIndex1 = 1;
        cardViewIndex6 = 6;
        recyclerViewIndex24 = 24;
        pagerIndex1 = 1;
        viewIndex14 = 14;
        compoundButtonIndex3 = 3;
        fontFamilyIndex3 = 3;
        materialIndex12 = 12;
        appBarIndex2 = 2;
        recyclerViewIndex25 = 25;
        viewIndex15 = 15;
        compoundButtonIndex4 = 4;
        fontFamilyIndex4 = 4;
        materialIndex13 = 13;
        dialogIndex0 = 0;
        recyclerViewIndex26 = 26;
        navigationIndex0 = 0;
        viewIndex16 = 16;
        compoundButtonIndex5 = 5;
        fontFamilyIndex5 = 5;
        materialIndex14 = 14;
        dialogIndex1 = 1;
        recyclerViewIndex27 = 27;
        navigationIndex2 = 2;
        viewIndex19 = 19;
        compoundButtonIndex6 = 6;
        fontFamilyIndex6 = 6;
        materialIndex15 = 15;
        dialogIndex2 = 2;
        recyclerViewIndex28 = 28;
        navigationIndex3 = 3;
        viewIndex20 = 20;
        compoundButtonIndex7 = 7;
        fontFamilyIndex7 = 7;
        materialIndex16 = 16;
        dialogIndex3 = 3;
        recyclerViewIndex29 = 29;
        navigationIndex4 = 4;
        compoundButtonIndex8 = 8;
        fontFamilyIndex8 = 8;
        materialIndex17 = 17;
        dialogIndex4 = 4;
        recyclerViewIndex30 = 30;
        navigationIndex5 = 5;
        fabIndex0 = 0;
        compoundButtonIndex9 = 9;
        fontFamilyIndex9 = 9;
        materialIndex18 = 18;
        // dialogAttrs[5] is 2130969038, the sixth of its twelve ascending values.
        dialogIndex5 = 5;
        recyclerViewIndex31 = 31;
        fabIndex1 = 1;
        compoundButtonIndex10 = 10;
        fontFamilyIndex10 = 10;
        materialIndex19 = 19;
        dialogIndex6 = 6;
        recyclerViewIndex32 = 32;
        chipIndex0 = 0;
        fabIndex2 = 2;
        compoundButtonIndex11 = 11;
        fontFamilyIndex11 = 11;
        materialIndex20 = 20;
        dialogIndex7 = 7;
        recyclerViewIndex33 = 33;
        chipIndex1 = 1;
        compoundButtonIndex12 = 12;
        fontFamilyIndex12 = 12;
        materialIndex21 = 21;
        dialogIndex8 = 8;
        recyclerViewIndex34 = 34;
        snackbarIndex1 = 1;
        compoundButtonIndex13 = 13;
        fontFamilyIndex13 = 13;
        materialIndex22 = 22;
        dialogIndex9 = 9;
        recyclerViewIndex35 = 35;
        tabLayoutIndex0 = 0;
        snackbarIndex2 = 2;
        compoundButtonIndex14 = 14;
        fontFamilyIndex14 = 14;
        materialIndex23 = 23;
        dialogIndex10 = 10;
        recyclerViewIndex36 = 36;
        tabLayoutIndex1 = 1;
        snackbarIndex3 = 3;
        compoundButtonIndex15 = 15;
        fontFamilyIndex15 = 15;
        materialIndex24 = 24;
        dialogIndex11 = 11;
        recyclerViewIndex37 = 37;
        tabLayoutIndex2 = 2;
        snackbarIndex4 = 4;
        compoundButtonIndex16 = 16;
        fontFamilyIndex16 = 16;
        materialIndex25 = 25;
        // Selects 2130969437, three places after the 2130969412 at recyclerViewAttrs position 36.
        recyclerViewIndex39 = 39;
        tabLayoutIndex3 = 3;
        snackbarIndex6 = 6;
        compoundButtonIndex17 = 17;
        fontFamilyIndex17 = 17;
        materialIndex26 = 26;
        spinnerIndex0 = 0;
        recyclerViewIndex40 = 40;
        tabLayoutIndex4 = 4;
        snackbarIndex7 = 7;
        compoundButtonIndex18 = 18;
        fontFamilyIndex18 = 18;
        materialIndex27 = 27;
        spinnerIndex1 = 1;
        // 41 is the last position of recyclerViewAttrs, which holds 2130969558.
        recyclerViewIndex41 = 41;
        tabLayoutIndex5 = 5;
        snackbarIndex8 = 8;
        compoundButtonIndex19 = 19;
        fontFamilyIndex19 = 19;
        materialIndex28 = 28;
        spinnerIndex2 = 2;
        tabLayoutIndex6 = 6;
        snackbarIndex9 = 9;
        compoundButtonIndex20 = 20;
        fontFamilyIndex20 = 20;
        materialIndex29 = 29;
        spinnerIndex3 = 3;
        checkBoxIndex0 = 0;
        tabLayoutIndex7 = 7;
        // With the skip in fontFamilyAttrs still ahead, position 21 holds 2130969497 plus 21, that
        // is 2130969518.
        fontFamilyIndex21 = 21;
        materialIndex30 = 30;
        spinnerIndex4 = 4;
        checkBoxIndex1 = 1;
        tabLayoutIndex8 = 8;
        bottomSheetIndex0 = 0;
        editTextIndex0 = 0;
        fontFamilyIndex22 = 22;
        materialIndex31 = 31;
        spinnerIndex5 = 5;
        checkBoxIndex2 = 2;
        tabLayoutIndex9 = 9;
        bottomSheetIndex1 = 1;
        fontFamilyIndex23 = 23;
        materialIndex32 = 32;
        spinnerIndex6 = 6;
        checkBoxIndex3 = 3;
        tabLayoutIndex10 = 10;
        bottomSheetIndex2 = 2;
        autoCompleteIndex0 = 0;
        fontFamilyIndex24 = 24;
        materialIndex33 = 33;
        spinnerIndex7 = 7;
        checkBoxIndex4 = 4;
        tabLayoutIndex11 = 11;
        bottomSheetIndex3 = 3;
        fontFamilyIndex25 = 25;
        materialIndex34 = 34;
        spinnerIndex8 = 8;
        checkBoxIndex5 = 5;
        tabLayoutIndex12 = 12;
        bottomSheetIndex4 = 4;
        scrollViewIndex0 = 0;
        materialIndex35 = 35;
        spinnerIndex9 = 9;
        checkBoxIndex6 = 6;
        tabLayoutIndex15 = 15;
        bottomSheetIndex5 = 5;
        themeIndex0 = 0;
        materialIndex36 = 36;
        spinnerIndex10 = 10;
        // 16 is the last position of tabLayoutAttrs, which holds 2130969629.
        tabLayoutIndex16 = 16;
        bottomSheetIndex6 = 6;
        sliderIndex0 = 0;
        themeIndex1 = 1;
        materialIndex37 = 37;
        spinnerIndex11 = 11;
        switchIndex0 = 0;
        bottomSheetIndex7 = 7;
        sliderIndex1 = 1;
        themeIndex2 = 2;
        materialIndex38 = 38;
        switchIndex1 = 1;
        radioIndex0 = 0;
        bottomSheetIndex8 = 8;
        sliderIndex2 = 2;
        themeIndex3 = 3;
        materialIndex39 = 39;
        recyclerViewIndex0 = 0;
        bottomSheetIndex9 = 9;
        sliderIndex3 = 3;
        themeIndex4 = 4;
        materialIndex40 = 40;
        recyclerViewIndex1 = 1;
        seekBarIndex0 = 0;
        progressBarIndex0 = 0;
        sliderIndex4 = 4;
        themeIndex5 = 5;
        materialIndex41 = 41;
        recyclerViewIndex2 = 2;
        seekBarIndex1 = 1;
        progressBarIndex1 = 1;
        badgeIndex0 = 0;
        sliderIndex5 = 5;
        themeIndex6 = 6;
        materialIndex42 = 42;
        recyclerViewIndex3 = 3;
        seekBarIndex2 = 2;
        badgeIndex1 = 1;
        sliderIndex6 = 6;
        themeIndex7 = 7;
        materialIndex43 = 43;
        recyclerViewIndex4 = 4;
        imageViewIndex0 = 0;
        sliderIndex7 = 7;
        themeIndex8 = 8;
        // The final statement. Once it completes, every index field holds its value, and
        // materialIndex44 selects 2130969369, one below the value found at position 45.
        materialIndex44 = 44;
    }
}
