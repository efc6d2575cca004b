/*
 * Holds two sets of static data and nothing else: int constants with values from 0 to 66, and int
 * arrays of eight- and ten-digit ids. A caller reads one array entry by using a constant as the
 * index into an array. The class has no methods, constructors or instance state, and because it is
 * abstract it cannot be created with new, so every member is reached through the class name. The
 * constants are fixed when callers are compiled. The arrays are built once when the class is
 * initialized and are then shared by every caller.
 */
package app.resources;

/**
 * Attribute index constants and styleable attribute id arrays.
 */
public abstract class ResourceIds {
    /**
     * Each RES_ constant is a constant variable under the Java rules, so javac copies its number
     * into every class that reads it. Changing a value here has no effect on a caller until that
     * caller is recompiled. Reading one of these constants also does not trigger initialization of
     * this class, unlike touching any STYLEABLE_ array. As an index, 3 picks the fourth entry of
     * an array; for instance, STYLEABLE_e[3] is 2130903532.
     */
    public static final int RES_A = 3;
    /**
     * An index works only on an array with more entries than its value. Index 32 needs at least 33
     * entries, so on the 29-entry STYLEABLE_a it throws ArrayIndexOutOfBoundsException, while the
     * 127-entry STYLEABLE_r accepts it. Nothing in this class ties a constant to a particular
     * array, so the array the caller picks decides whether the access succeeds.
     */
    public static final int RES_A0 = 32;
    /**
     * Many constants share a value; RES_A1, RES_W1 and RES_L0 all hold 1. Equal values do not
     * clash, because each constant is only a position, and the entry it yields depends on the
     * array it is applied to. Applied to STYLEABLE_f, for example, index 1 yields 2130903575.
     */
    public static final int RES_A1 = 1;
    public static final int RES_A2 = 3;
    /**
     * Zero selects the first entry. It is in range for every array here except STYLEABLE_d, which
     * is empty, so even index 0 throws there.
     */
    public static final int RES_A4 = 0;
    /**
     * RES_a5 through RES_z5 hold 10 through 35, and RES_A5 through RES_U5 continue from 36 to 56.
     * After that, RES_V5 jumps to 59, with RES_W5 to RES_Z5 at 60 to 63 and RES_a6 to RES_c6 at 64
     * to 66. No constant in this class holds 57 or 58, so entries at those positions of any array
     * can be reached only with a literal index.
     */
    public static final int RES_A5 = 36;
    public static final int RES_B = 4;
    public static final int RES_B0 = 33;
    public static final int RES_B1 = 2;
    public static final int RES_B2 = 4;
    public static final int RES_B4 = 1;
    public static final int RES_B5 = 37;
    public static final int RES_C = 5;
    public static final int RES_C0 = 34;
    public static final int RES_C2 = 6;
    public static final int RES_C4 = 2;
    public static final int RES_C5 = 38;
    public static final int RES_D = 6;
    public static final int RES_D0 = 35;
    public static final int RES_D2 = 7;
    public static final int RES_D4 = 3;
    public static final int RES_D5 = 39;
    public static final int RES_E = 7;
    public static final int RES_E0 = 36;
    public static final int RES_E2 = 8;
    public static final int RES_E4 = 4;
    public static final int RES_E5 = 40;
    public static final int RES_F = 8;
    public static final int RES_F0 = 37;
    public static final int RES_F2 = 9;
    public static final int RES_F4 = 5;
    public static final int RES_F5 = 41;
    public static final int RES_G = 9;
    /**
     * RES_F0 holds 37 and RES_G0 holds 39, so the run RES_A0 (32) to RES_F0 is not continued by
     * one here. RES_G0 also has the same value as RES_D5, which again shows that a value is tied
     * to a position and not to a name.
     */
    public static final int RES_G0 = 39;
    public static final int RES_G4 = 6;
    public static final int RES_G5 = 42;
    public static final int RES_H = 10;
    public static final int RES_H0 = 40;
    /**
     * Values do not follow declaration order. RES_F2 holds 9, and the next constant ending in 2,
     * RES_H2, drops back to 0. A constant's value therefore cannot be worked out from its
     * neighbours and has to be read from its own line.
     */
    public static final int RES_H2 = 0;
    public static final int RES_H4 = 7;
    public static final int RES_H5 = 43;
    public static final int RES_I = 11;
    public static final int RES_I0 = 41;
    public static final int RES_I2 = 1;
    public static final int RES_I4 = 8;
    public static final int RES_I5 = 44;
    public static final int RES_J = 12;
    public static final int RES_J2 = 2;
    public static final int RES_J4 = 9;
    public static final int RES_J5 = 45;
    public static final int RES_K = 13;
    public static final int RES_K0 = 0;
    public static final int RES_K2 = 3;
    public static final int RES_K4 = 10;
    public static final int RES_K5 = 46;
    public static final int RES_L = 14;
    public static final int RES_L0 = 1;
    public static final int RES_L2 = 4;
    public static final int RES_L3 = 0;
    public static final int RES_L4 = 12;
    public static final int RES_L5 = 47;
    public static final int RES_M = 15;
    public static final int RES_M0 = 2;
    public static final int RES_M2 = 5;
    public static final int RES_M4 = 14;
    public static final int RES_M5 = 48;
    public static final int RES_N = 16;
    public static final int RES_N0 = 3;
    public static final int RES_N2 = 6;
    public static final int RES_N5 = 49;
    public static final int RES_O = 17;
    public static final int RES_O0 = 4;
    public static final int RES_O2 = 7;
    public static final int RES_O4 = 0;
    public static final int RES_O5 = 50;
    public static final int RES_P = 18;
    public static final int RES_P0 = 5;
    public static final int RES_P2 = 8;
    public static final int RES_P5 = 51;
    public static final int RES_Q = 19;
    public static final int RES_Q0 = 6;
    public static final int RES_Q2 = 9;
    public static final int RES_Q4 = 0;
    public static final int RES_Q5 = 52;
    /**
     * RES_A through RES_R run in steps of one from 3 to 20. With the 21-entry STYLEABLE_q, index
     * 20 reads the last entry, 2130904227; index 21 would throw.
     */
    public static final int RES_R = 20;
    public static final int RES_R3 = 0;
    public static final int RES_R4 = 1;
    public static final int RES_R5 = 53;
    public static final int RES_S4 = 2;
    public static final int RES_S5 = 54;
    public static final int RES_T0 = 0;
    public static final int RES_T2 = 0;
    public static final int RES_T4 = 3;
    public static final int RES_T5 = 55;
    public static final int RES_U0 = 1;
    public static final int RES_U2 = 1;
    public static final int RES_U3 = 0;
    public static final int RES_U4 = 4;
    public static final int RES_U5 = 56;
    /**
     * The single-letter constants restart here: RES_V is 0 and RES_W is 1, then RES_X skips to 3.
     * This run overlaps the 3 to 20 run above, so RES_V and RES_x give the same entry as RES_A4
     * from any array.
     */
    public static final int RES_V = 0;
    public static final int RES_V1 = 0;
    public static final int RES_V2 = 2;
    public static final int RES_V3 = 1;
    public static final int RES_V4 = 5;
    public static final int RES_V5 = 59;
    public static final int RES_W = 1;
    public static final int RES_W0 = 0;
    public static final int RES_W1 = 1;
    public static final int RES_W3 = 2;
    public static final int RES_W4 = 6;
    public static final int RES_W5 = 60;
    public static final int RES_X = 3;
    public static final int RES_X0 = 1;
    public static final int RES_X1 = 2;
    public static final int RES_X3 = 3;
    public static final int RES_X4 = 7;
    public static final int RES_X5 = 61;
    public static final int RES_Y = 4;
    public static final int RES_Y0 = 2;
    public static final int RES_Y1 = 3;
    public static final int RES_Y2 = 0;
    public static final int RES_Y3 = 4;
    public static final int RES_Y4 = 8;
    public static final int RES_Y5 = 62;
    public static final int RES_Z = 5;
    public static final int RES_Z2 = 1;
    public static final int RES_Z3 = 5;
    public static final int RES_Z4 = 9;
    public static final int RES_Z5 = 63;
    /**
     * RES_a0 through RES_z0 hold 6 through 31, and the values carry on into RES_A0 = 32 up to
     * RES_F0 = 37. Before RES_a0, the 0-ending constants RES_W0, RES_X0 and RES_Y0 hold 0 to 2.
     */
    public static final int RES_a0 = 6;
    public static final int RES_a2 = 0;
    public static final int RES_a4 = 6;
    public static final int RES_a5 = 10;
    public static final int RES_a6 = 64;
    public static final int RES_b0 = 7;
    public static final int RES_b2 = 1;
    public static final int RES_b3 = 0;
    public static final int RES_b4 = 7;
    public static final int RES_b5 = 11;
    public static final int RES_b6 = 65;
    public static final int RES_c0 = 8;
    public static final int RES_c2 = 2;
    public static final int RES_c3 = 1;
    public static final int RES_c4 = 8;
    public static final int RES_c5 = 12;
    /**
     * RES_c6 holds 66, the largest value in this class, so it needs an array of at least 67
     * entries. STYLEABLE_r, with 127 entries, qualifies; STYLEABLE_q, with 21, does not.
     */
    public static final int RES_c6 = 66;
    public static final int RES_d0 = 9;
    public static final int RES_d2 = 3;
    public static final int RES_d4 = 9;
    public static final int RES_d5 = 13;
    public static final int RES_e0 = 10;
    public static final int RES_e2 = 4;
    public static final int RES_e3 = 0;
    public static final int RES_e5 = 14;
    /**
     * RES_a6 to RES_c6 hold 64 to 66, while RES_e6, RES_f6 and RES_g6 hold 0, 1 and 2. A shared
     * name suffix says nothing about the size of a value.
     */
    public static final int RES_e6 = 0;
    public static final int RES_f0 = 11;
    public static final int RES_f2 = 5;
    public static final int RES_f3 = 1;
    public static final int RES_f5 = 15;
    public static final int RES_f6 = 1;
    public static final int RES_g0 = 12;
    public static final int RES_g2 = 6;
    public static final int RES_g3 = 2;
    public static final int RES_g5 = 16;
    public static final int RES_g6 = 2;
    public static final int RES_h0 = 13;
    public static final int RES_h2 = 7;
    public static final int RES_h5 = 17;
    public static final int RES_i0 = 14;
    public static final int RES_i2 = 8;
    public static final int RES_i3 = 0;
    public static final int RES_i4 = 0;
    public static final int RES_i5 = 18;
    public static final int RES_j0 = 15;
    public static final int RES_j2 = 9;
    public static final int RES_j3 = 1;
    public static final int RES_j4 = 1;
    public static final int RES_j5 = 19;
    public static final int RES_k0 = 16;
    public static final int RES_k2 = 10;
    public static final int RES_k3 = 2;
    public static final int RES_k4 = 2;
    public static final int RES_k5 = 20;
    public static final int RES_l0 = 17;
    public static final int RES_l2 = 11;
    public static final int RES_l4 = 3;
    public static final int RES_l5 = 21;
    public static final int RES_m0 = 18;
    public static final int RES_m2 = 12;
    public static final int RES_m4 = 4;
    public static final int RES_m5 = 22;
    public static final int RES_n0 = 19;
    public static final int RES_n2 = 13;
    public static final int RES_n3 = 0;
    public static final int RES_n4 = 5;
    public static final int RES_n5 = 23;
    public static final int RES_o0 = 20;
    public static final int RES_o1 = 0;
    public static final int RES_o2 = 14;
    public static final int RES_o3 = 1;
    public static final int RES_o4 = 6;
    public static final int RES_o5 = 24;
    public static final int RES_p0 = 21;
    public static final int RES_p1 = 1;
    public static final int RES_p2 = 15;
    public static final int RES_p3 = 2;
    public static final int RES_p4 = 7;
    public static final int RES_p5 = 25;
    public static final int RES_q0 = 22;
    public static final int RES_q2 = 16;
    public static final int RES_q3 = 3;
    public static final int RES_q5 = 26;
    public static final int RES_r0 = 23;
    public static final int RES_r2 = 19;
    public static final int RES_r3 = 4;
    public static final int RES_r5 = 27;
    public static final int RES_s0 = 24;
    public static final int RES_s1 = 0;
    public static final int RES_s2 = 20;
    public static final int RES_s5 = 28;
    public static final int RES_t0 = 25;
    public static final int RES_t5 = 29;
    public static final int RES_u0 = 26;
    public static final int RES_u1 = 0;
    public static final int RES_u2 = 0;
    public static final int RES_u5 = 30;
    public static final int RES_v0 = 27;
    public static final int RES_v1 = 1;
    public static final int RES_v2 = 1;
    public static final int RES_v5 = 31;
    public static final int RES_w0 = 28;
    public static final int RES_w2 = 2;
    public static final int RES_w5 = 32;
    public static final int RES_x = 0;
    public static final int RES_x0 = 29;
    public static final int RES_x5 = 33;
    public static final int RES_y = 1;
    public static final int RES_y0 = 30;
    public static final int RES_y2 = 1;
    public static final int RES_y5 = 34;
    public static final int RES_z = 2;
    public static final int RES_z0 = 31;
    public static final int RES_z1 = 0;
    public static final int RES_z2 = 2;
    public static final int RES_z5 = 35;
    /**
     * The index constants point at positions in these arrays. Inserting or removing an entry
     * shifts every later entry by one and changes what any constant at or past that point reads,
     * so an array and the constants used with it have to be edited together. This array has 29
     * entries, indices 0 to 28, in ascending order.
     */
    public static final int[] STYLEABLE_a = new int[]{2130903107, 2130903114, 2130903115, 2130903331, 2130903332, 2130903333, 2130903334, 2130903335,
            2130903336, 2130903374, 2130903394, 2130903395, 2130903426, 2130903532, 2130903539, 2130903545,
            2130903546, 2130903550, 2130903569, 2130903590, 2130903718, 2130903960, 2130904014, 2130904021,
            2130904022, 2130904126, 2130904130, 2130904257, 2130904270};
    /**
     * With a single entry, only index 0 is valid and any larger constant throws. The same value,
     * 16842931, also sits at index 0 of STYLEABLE_P1, STYLEABLE_i1 and STYLEABLE_E3, so index 0
     * reads the same number from all four.
     */
    public static final int[] STYLEABLE_b = new int[]{16842931};
    public static final int[] STYLEABLE_c = new int[]{16843071};
    /**
     * This array has length 0, so every index throws, including 0, and a loop over it runs zero
     * times. The field still refers to a real array object and is never null.
     */
    public static final int[] STYLEABLE_d = new int[0];
    /**
     * The final modifier fixes only which array object the field refers to. Any class can still
     * overwrite an element, and because the object is shared, a write such as STYLEABLE_e[0] = 1
     * would be seen by every later reader of this field.
     */
    public static final int[] STYLEABLE_e = new int[]{2130903107, 2130903114, 2130903254, 2130903532, 2130904130, 2130904270};
    public static final int[] STYLEABLE_f = new int[]{2130903449, 2130903575};
    public static final int[] STYLEABLE_g = new int[]{16842994, 2130903168, 2130903169, 2130903706, 2130903707, 2130903955, 2130904078, 2130904082};
    /**
     * STYLEABLE_s4 holds the same six values in the same order, but it is a separate array object.
     * Comparing the two with == gives false and Arrays.equals gives true, and writing into one
     * leaves the other unchanged.
     */
    public static final int[] STYLEABLE_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * The second value here, 16843161, is also the only entry of STYLEABLE_t4 and the first entry
     * of STYLEABLE_j. The same number therefore sits at index 1 in this array but at index 0 in
     * the other two.
     */
    public static final int[] STYLEABLE_i = new int[]{16842960, 16843161};
    public static final int[] STYLEABLE_j = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final int[] STYLEABLE_k = new int[]{16842964, 16843919, 16844096, 2130903426, 2130903450, 2130903696, 2130903697, 2130904116};
    public static final int[] STYLEABLE_l = new int[]{2130904110, 2130904111, 2130904113, 2130904114};
    public static final int[] STYLEABLE_m = new int[]{2130903692, 2130903693, 2130903694};
    public static final int[] STYLEABLE_n = new int[]{16843033, 2130904100, 2130904255, 2130904256};
    public static final int[] STYLEABLE_o = new int[]{16843074, 2130904251, 2130904252, 2130904253};
    public static final int[] STYLEABLE_p = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * The array has 21 entries, indices 0 to 20. Its first entry, 16842804, also opens
     * STYLEABLE_p, STYLEABLE_U, STYLEABLE_h3, STYLEABLE_d6 and STYLEABLE_i6, so index 0 reads the
     * same value from all six. The single eight-digit entry comes before the ten-digit ones, and
     * the list ascends.
     */
    public static final int[] STYLEABLE_q = new int[]{16842804, 2130903101, 2130903102, 2130903103, 2130903104, 2130903105, 2130903407, 2130903408,
            2130903409, 2130903410, 2130903412, 2130903413, 2130903414, 2130903415, 2130903479, 2130903510,
            2130903519, 2130903616, 2130903699, 2130904172, 2130904227};
    /**
     * The array has 127 entries, indices 0 to 126. Since no RES_ constant exceeds 66, every
     * constant in this class is in range for this array. Its two eight-digit values come first,
     * followed by ascending ten-digit values.
     */
    public static final int[] STYLEABLE_r = new int[]{16842839, 16842926, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048,
            2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903055, 2130903057,
            2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065,
            2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073,
            2130903074, 2130903075, 2130903079, 2130903080, 2130903081, 2130903082, 2130903083, 2130903100,
            2130903143, 2130903161, 2130903162, 2130903163, 2130903164, 2130903165, 2130903171, 2130903172,
            2130903202, 2130903212, 2130903267, 2130903268, 2130903269, 2130903271, 2130903272, 2130903273,
            2130903274, 2130903291, 2130903293, 2130903304, 2130903346, 2130903391, 2130903392, 2130903393,
            2130903397, 2130903402, 2130903419, 2130903420, 2130903423, 2130903424, 2130903425, 2130903545,
            2130903563, 2130903702, 2130903703, 2130903704, 2130903705, 2130903708, 2130903709, 2130903710,
            2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903986, 2130903987,
            2130903988, 2130904013, 2130904015, 2130904029, 2130904031, 2130904032, 2130904033, 2130904058,
            2130904059, 2130904060, 2130904061, 2130904092, 2130904093, 2130904137, 2130904195, 2130904197,
            2130904198, 2130904199, 2130904201, 2130904202, 2130904203, 2130904204, 2130904215, 2130904216,
            2130904272, 2130904273, 2130904275, 2130904276, 2130904318, 2130904332, 2130904333, 2130904334,
            2130904335, 2130904336, 2130904337, 2130904338, 2130904339, 2130904340, 2130904341};
    public static final int[] STYLEABLE_s = new int[]{2130903108, 2130903118, 2130903119, 2130903121, 2130903122, 2130903123, 2130903547, 2130903548,
            2130903887, 2130903967, 2130904316, 2130904317};
    public static final int[] STYLEABLE_t = new int[]{16843065, 2130903537, 2130903570, 2130903899, 2130904071, 2130904073, 2130904284, 2130904287,
            2130904289};
    public static final int[] STYLEABLE_u = new int[]{2130903116, 2130903426, 2130903467, 2130903468, 2130903469, 2130903470, 2130903471, 2130903540,
            2130903959, 2130903979, 2130903981, 2130903982};
    public static final int[] STYLEABLE_v = new int[]{16843072, 2130903584};
    public static final int[] STYLEABLE_w = new int[]{16843039, 16843040, 16843840, 2130903116, 2130903130, 2130903131, 2130903132, 2130903133,
            2130903134, 2130903136, 2130903137, 2130903138, 2130903525, 2130903844, 2130903845, 2130903846,
            2130903979, 2130903981, 2130903982, 2130903985, 2130904065, 2130904068};
    /**
     * The array has a single entry, so index 0 is the only valid position.
     */
    public static final int[] STYLEABLE_S = new int[]{2130903084};
    public static final int[] STYLEABLE_T = new int[]{16843071, 16843072, 2130903182, 2130903183, 2130903184, 2130903186, 2130903187, 2130903188,
            2130903337, 2130903338, 2130903340, 2130903341, 2130903343};
    public static final int[] STYLEABLE_U = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903205, 2130903206,
            2130903210, 2130903211, 2130903213, 2130903214, 2130903215, 2130903217, 2130903218, 2130903219,
            2130903220, 2130903221, 2130903222, 2130903223, 2130903228, 2130903229, 2130903230, 2130903232,
            2130903247, 2130903248, 2130903249, 2130903250, 2130903251, 2130903252, 2130903253, 2130903439,
            2130903538, 2130903551, 2130903555, 2130904045, 2130904065, 2130904068, 2130904075, 2130904217,
            2130904232};
    public static final int[] STYLEABLE_J0 = new int[]{2130903204, 2130903224, 2130903225, 2130903226, 2130904062, 2130904083, 2130904084};
    public static final int[] STYLEABLE_R0 = new int[]{2130903571, 2130903573, 2130903574};
    public static final int[] STYLEABLE_S0 = new int[]{2130903243, 2130903246};
    public static final int[] STYLEABLE_V0 = new int[]{2130903244, 2130903875, 2130904063};
    public static final int[] STYLEABLE_Z0 = new int[]{2130903258, 2130903259, 2130903260, 2130903344, 2130903452, 2130903453, 2130903454, 2130903455,
            2130903456, 2130903457, 2130903458, 2130903459, 2130903466, 2130903521, 2130903890, 2130904053,
            2130904055, 2130904117, 2130904257, 2130904259, 2130904260, 2130904267, 2130904271};
    public static final int[] STYLEABLE_a1 = new int[]{2130903630, 2130903631};
    public static final int[] STYLEABLE_b1 = new int[]{16843173, 16843551, 16844359, 2130903085, 2130903612};
    public static final int[] STYLEABLE_c1 = new int[]{16843015, 2130903166, 2130903173, 2130903174};
    public static final int[] STYLEABLE_d1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903089, 2130903090,
            2130903125, 2130903126, 2130903127, 2130903201, 2130903326, 2130903327, 2130903406, 2130903490,
            2130903491, 2130903492, 2130903493, 2130903494, 2130903495, 2130903496, 2130903497, 2130903498,
            2130903499, 2130903500, 2130903501, 2130903502, 2130903504, 2130903505, 2130903506, 2130903507,
            2130903508, 2130903528, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637,
            2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645,
            2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653,
            2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661,
            2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669,
            2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677,
            2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686,
            2130903687, 2130903690, 2130903695, 2130903949, 2130903950, 2130903994, 2130904001, 2130904006,
            2130904023, 2130904024, 2130904025, 2130904292, 2130904294, 2130904296, 2130904323};
    public static final int[] STYLEABLE_e1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903125, 2130903126, 2130903127,
            2130903201, 2130903236, 2130903237, 2130903238, 2130903239, 2130903240, 2130903323, 2130903326,
            2130903327, 2130903490, 2130903491, 2130903492, 2130903493, 2130903494, 2130903495, 2130903496,
            2130903497, 2130903498, 2130903499, 2130903500, 2130903501, 2130903502, 2130903504, 2130903505,
            2130903506, 2130903507, 2130903508, 2130903528, 2130903624, 2130903632, 2130903633, 2130903634,
            2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642,
            2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650,
            2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658,
            2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666,
            2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674,
            2130903675, 2130903676, 2130903677, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683,
            2130903684, 2130903685, 2130903686, 2130903687, 2130903690, 2130903691, 2130903695};
    public static final int[] STYLEABLE_f1 = new int[]{2130903329, 2130904005};
    /**
     * This array overlaps heavily with STYLEABLE_d1, but the membership differs. For example,
     * 2130903650 is in STYLEABLE_d1 but not here, so every later shared value sits one position
     * earlier in this array, and an index that fits one array does not fit the other.
     */
    public static final int[] STYLEABLE_g1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130903089, 2130903090, 2130903125, 2130903126, 2130903127, 2130903201, 2130903322, 2130903326,
            2130903327, 2130903389, 2130903406, 2130903490, 2130903491, 2130903492, 2130903493, 2130903494,
            2130903495, 2130903496, 2130903497, 2130903498, 2130903499, 2130903500, 2130903501, 2130903502,
            2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903528, 2130903632, 2130903633,
            2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641,
            2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649,
            2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658,
            2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666,
            2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903674, 2130903675,
            2130903676, 2130903677, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684,
            2130903685, 2130903686, 2130903687, 2130903690, 2130903695, 2130903949, 2130903950, 2130903994,
            2130904001, 2130904006, 2130904025, 2130904294, 2130904296};
    public static final int[] STYLEABLE_h1 = new int[]{2130903611, 2130904115};
    public static final int[] STYLEABLE_i1 = new int[]{16842931, 2130903627, 2130903628, 2130903629, 2130903678, 2130903688, 2130903689};
    public static final int[] STYLEABLE_j1 = new int[]{2130903098, 2130903368, 2130903369, 2130903370, 2130903371, 2130903372, 2130903373, 2130903375,
            2130903376, 2130903377, 2130903896};
    public static final int[] STYLEABLE_k1 = new int[]{2130903096, 2130903097, 2130903124, 2130903266, 2130903411, 2130903524, 2130904091, 2130904239};
    public static final int[] STYLEABLE_l1 = new int[]{2130903426};
    public static final int[] STYLEABLE_m1 = new int[]{2130903257, 2130903426, 2130903460, 2130903538, 2130904075, 2130904079};
    public static final int[] STYLEABLE_n1 = new int[]{2130903128, 2130903129};
    public static final int[] STYLEABLE_q1 = new int[]{16842766, 2130903116, 2130903117, 2130903142, 2130903426, 2130903439, 2130903472, 2130903473,
            2130903538, 2130903549, 2130903889, 2130904020, 2130904045, 2130904065, 2130904068, 2130904075,
            2130904312};
    /**
     * The single entry equals index 0 of STYLEABLE_n1. Index 0 reads the same value from both
     * arrays, while index 1 exists only in STYLEABLE_n1.
     */
    public static final int[] STYLEABLE_r1 = new int[]{2130903128};
    public static final int[] STYLEABLE_t1 = new int[]{2130903601, 2130903700};
    public static final int[] STYLEABLE_w1 = new int[]{2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517};
    public static final int[] STYLEABLE_x1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903509, 2130903518, 2130903519, 2130903520,
            2130904301};
    public static final int[] STYLEABLE_y1 = new int[]{16843017, 16843264, 2130903522};
    /**
     * STYLEABLE_D1 is this array without its middle entry. The value 16842961 is at index 2 here
     * but at index 1 there, so a position that fits one of them reads a different entry, or
     * throws, in the other.
     */
    public static final int[] STYLEABLE_C1 = new int[]{16842755, 16842960, 16842961};
    public static final int[] STYLEABLE_D1 = new int[]{16842755, 16842961};
    public static final int[] STYLEABLE_E1 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_F1 = new int[]{16843173, 16844052};
    public static final int[] STYLEABLE_G1 = new int[]{2130903087, 2130903139, 2130903160, 2130903345, 2130903365, 2130903564, 2130903565, 2130903566,
            2130903567, 2130903977, 2130904047, 2130904048, 2130904050, 2130904325};
    public static final int[] STYLEABLE_H1 = new int[]{2130903844, 2130903845, 2130903846, 2130903979, 2130903981, 2130903982, 2130903985};
    public static final int[] STYLEABLE_I1 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130903367, 2130903523, 2130903949, 2130903951, 2130904292, 2130904294,
            2130904296};
    public static final int[] STYLEABLE_J1 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130903367, 2130903523, 2130903949, 2130903951, 2130904294, 2130904296, 2130904327,
            2130904328, 2130904329, 2130904330, 2130904331};
    public static final int[] STYLEABLE_K1 = new int[]{2130903367, 2130903406, 2130903523, 2130903609, 2130903951, 2130903994, 2130903996, 2130903997,
            2130903998, 2130903999, 2130904085, 2130904294};
    public static final int[] STYLEABLE_L1 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130903367, 2130903523, 2130903949, 2130903951, 2130904294, 2130904296, 2130904326,
            2130904327, 2130904328, 2130904329, 2130904330};
    public static final int[] STYLEABLE_M1 = new int[]{2130903523, 2130903951, 2130903952, 2130903953, 2130903969, 2130903971, 2130903972, 2130904298,
            2130904299, 2130904300, 2130904320, 2130904321, 2130904322};
    public static final int[] STYLEABLE_N1 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130903125, 2130903126, 2130903127, 2130903201, 2130903326, 2130903327, 2130903528, 2130903632,
            2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640,
            2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648,
            2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656,
            2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664,
            2130903665, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673,
            2130903674, 2130903675, 2130903676, 2130903677, 2130903679, 2130903680, 2130903681, 2130903682,
            2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903690, 2130903695, 2130903888,
            2130903892, 2130903898, 2130903902};
    public static final int[] STYLEABLE_O1 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903395, 2130903400, 2130903893, 2130904074};
    public static final int[] STYLEABLE_P1 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_Q1 = new int[]{2130903568, 2130903572};
    public static final int[] STYLEABLE_R1 = new int[]{16843436, 16843437};
    public static final int[] STYLEABLE_S1 = new int[]{2130903109, 2130903110, 2130903111, 2130903112};
    public static final int[] STYLEABLE_T1 = new int[]{2130903847, 2130903848, 2130903849, 2130903850, 2130903851, 2130903852};
    public static final int[] STYLEABLE_U1 = new int[]{16843296, 16843916, 2130904080, 2130904081};
    public static final int[] STYLEABLE_Z1 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903116, 2130903117, 2130903353,
            2130903426, 2130903550, 2130903552, 2130903553, 2130903554, 2130903556, 2130903557, 2130904045,
            2130904065, 2130904068, 2130904118, 2130904119};
    public static final int[] STYLEABLE_t2 = new int[]{2130903203, 2130904062, 2130904084};
    /**
     * The last entry, 2130904344, is still below Integer.MAX_VALUE (2147483647) by 16579303. The
     * ten-digit literals therefore fit in an int and stay positive, with no overflow in the
     * initializer.
     */
    public static final int[] STYLEABLE_x2 = new int[]{16843277, 2130903380, 2130903381, 2130903382, 2130903383, 2130903965, 2130904030, 2130904342,
            2130904343, 2130904344};
    public static final int[] STYLEABLE_G2 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903582, 2130903594, 2130903595, 2130903602,
            2130903603, 2130903607};
    public static final int[] STYLEABLE_R2 = new int[]{16843237, 2130903185, 2130903205, 2130903207, 2130903208, 2130903209, 2130903210, 2130904045,
            2130904065, 2130904068, 2130904112, 2130904118, 2130904119};
    /**
     * STYLEABLE_X2 keeps the first and last values of this array and drops the middle one, so
     * 2130904313 is at index 2 here, index 1 there and index 0 in STYLEABLE_w4.
     */
    public static final int[] STYLEABLE_S2 = new int[]{2130903173, 2130903200, 2130904313};
    public static final int[] STYLEABLE_W2 = new int[]{2130903396, 2130903398, 2130903399, 2130903401, 2130903617};
    public static final int[] STYLEABLE_X2 = new int[]{2130903173, 2130904313};
    /**
     * This pair, 2130904065 followed by 2130904068, also appears inside STYLEABLE_U, STYLEABLE_q1,
     * STYLEABLE_R2 and STYLEABLE_P4, but at a different position in each. The indices 0 and 1 that
     * reach the pair here do not carry over to those arrays.
     */
    public static final int[] STYLEABLE_a3 = new int[]{2130904065, 2130904068};
    public static final int[] STYLEABLE_d3 = new int[]{16843958, 16844159, 2130903699};
    public static final int[] STYLEABLE_h3 = new int[]{16842804, 16844159, 2130903699};
    public static final int[] STYLEABLE_l3 = new int[]{2130903245, 2130903610};
    public static final int[] STYLEABLE_m3 = new int[]{2130903719, 2130903721, 2130903959, 2130904127, 2130904258};
    public static final int[] STYLEABLE_s3 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] STYLEABLE_t3 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130903056, 2130903076, 2130903078, 2130903086, 2130903330,
            2130903556, 2130903557, 2130903968, 2130904072, 2130904278};
    public static final int[] STYLEABLE_u3 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130904019, 2130904120};
    public static final int[] STYLEABLE_v3 = new int[]{2130903903, 2130903904, 2130903905, 2130903906, 2130903907, 2130903908};
    public static final int[] STYLEABLE_w3 = new int[]{2130903089, 2130903090, 2130903406, 2130903948, 2130903950, 2130903994, 2130904023, 2130904024,
            2130904025, 2130904294};
    public static final int[] STYLEABLE_x3 = new int[]{2130903970, 2130903973};
    public static final int[] STYLEABLE_y3 = new int[]{2130903093, 2130903366, 2130903624, 2130903909, 2130903949, 2130904076};
    public static final int[] STYLEABLE_z3 = new int[]{2130903384, 2130903625};
    public static final int[] STYLEABLE_A3 = new int[]{2130904169, 2130904170, 2130904171};
    public static final int[] STYLEABLE_B3 = new int[]{16843093, 16843097, 16843173, 2130903843, 2130904065};
    public static final int[] STYLEABLE_C3 = new int[]{2130903116, 2130903426, 2130903580, 2130903581, 2130903586, 2130903587, 2130903591, 2130903592,
            2130903593, 2130903605, 2130903606, 2130903607, 2130903615, 2130903894};
    public static final int[] STYLEABLE_D3 = new int[]{2130903531, 2130903589, 2130903895, 2130903979, 2130903985};
    public static final int[] STYLEABLE_E3 = new int[]{16842931, 16842964, 16842973, 16843039, 2130903145, 2130903398, 2130903399, 2130903417,
            2130903426, 2130903531, 2130903581, 2130903583, 2130903585, 2130903586, 2130903587, 2130903588,
            2130903593, 2130903594, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600,
            2130903604, 2130903607, 2130903608, 2130903894, 2130904065, 2130904068, 2130904121, 2130904122,
            2130904123, 2130904124, 2130904279};
    public static final int[] STYLEABLE_F3 = new int[]{2130903242, 2130904167};
    public static final int[] STYLEABLE_G3 = new int[]{2130903099, 2130903403, 2130903404, 2130903405, 2130903698, 2130903884, 2130903891, 2130903954,
            2130903963, 2130903975, 2130904046, 2130904095, 2130904096, 2130904097, 2130904098, 2130904099,
            2130904280, 2130904281, 2130904282};
    public static final int[] STYLEABLE_H3 = new int[]{16843126, 16843465, 2130903976};
    public static final int[] STYLEABLE_I3 = new int[]{2130904109};
    public static final int[] STYLEABLE_J3 = new int[]{16842972, 16843551, 2130903666, 2130903949, 2130904323};
    public static final int[] STYLEABLE_K3 = new int[]{2130903875};
    public static final int[] STYLEABLE_M3 = new int[]{2130903900, 2130904315};
    public static final int[] STYLEABLE_N3 = new int[]{2130903978, 2130903984};
    public static final int[] STYLEABLE_O3 = new int[]{16842948, 16842987, 16842993, 2130903474, 2130903475, 2130903476, 2130903477, 2130903478,
            2130903626, 2130904044, 2130904090, 2130904101};
    public static final int[] STYLEABLE_P3 = new int[]{2130903576};
    public static final int[] STYLEABLE_Q3 = new int[]{2130903135};
    public static final int[] STYLEABLE_S3 = new int[]{16842970, 16843039, 16843296, 16843364, 2130903247, 2130903321, 2130903385, 2130903526,
            2130903558, 2130903623, 2130904026, 2130904027, 2130904056, 2130904057, 2130904125, 2130904134,
            2130904324};
    /**
     * The 10 entries run from 2130903348 to 2130903358 without 2130903353, so values are
     * consecutive only up to index 4 (2130903352), and index 5 already holds 2130903354.
     */
    public static final int[] STYLEABLE_T3 = new int[]{2130903348, 2130903349, 2130903350, 2130903351, 2130903352, 2130903354, 2130903355, 2130903356,
            2130903357, 2130903358};
    public static final int[] STYLEABLE_e4 = new int[]{2130903337, 2130903338, 2130903339, 2130903340, 2130903341, 2130903342, 2130903343, 2130904065,
            2130904068, 2130904118, 2130904119};
    public static final int[] STYLEABLE_f4 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130903529, 2130903530, 2130903613, 2130903614,
            2130904240, 2130904241, 2130904242, 2130904243, 2130904244, 2130904248, 2130904249, 2130904250,
            2130904254, 2130904284, 2130904285, 2130904286, 2130904288};
    public static final int[] STYLEABLE_g4 = new int[]{2130904087, 2130904088, 2130904089};
    public static final int[] STYLEABLE_h4 = new int[]{16843039, 2130903077, 2130903091, 2130903113, 2130903116, 2130903117, 2130903426, 2130903885};
    public static final int[] STYLEABLE_q4 = new int[]{16842930, 16843126, 16843131, 16843362, 2130904014};
    public static final int[] STYLEABLE_r4 = new int[]{16842960, 2130903328};
    public static final int[] STYLEABLE_s4 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_t4 = new int[]{16843161};
    public static final int[] STYLEABLE_u4 = new int[]{2130903386};
    public static final int[] STYLEABLE_v4 = new int[]{16843044, 16843045, 16843074, 2130904077, 2130904094, 2130904135, 2130904136, 2130904138,
            2130904245, 2130904246, 2130904247, 2130904283, 2130904290, 2130904291};
    public static final int[] STYLEABLE_w4 = new int[]{2130904313};
    public static final int[] STYLEABLE_x4 = new int[]{16842754, 16842994, 16843087};
    /**
     * The array has 26 entries. For k from 0 to 21, entry k equals 2130904139 + k, so index 21
     * gives 2130904160. After that, the values skip, and index 22 holds 2130904162, not
     * 2130904161, so the formula cannot be used past index 21.
     */
    public static final int[] STYLEABLE_y4 = new int[]{2130904139, 2130904140, 2130904141, 2130904142, 2130904143, 2130904144, 2130904145, 2130904146,
            2130904147, 2130904148, 2130904149, 2130904150, 2130904151, 2130904152, 2130904153, 2130904154,
            2130904155, 2130904156, 2130904157, 2130904158, 2130904159, 2130904160, 2130904162, 2130904164,
            2130904165, 2130904166};
    public static final int[] STYLEABLE_z4 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130903510, 2130903519, 2130904172, 2130904227};
    public static final int[] STYLEABLE_N4 = new int[]{2130904222};
    /**
     * The first seven entries are eight-digit values and the rest are ten-digit values, so any
     * index from 7 on reaches the ten-digit part.
     */
    public static final int[] STYLEABLE_P4 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903149, 2130903150,
            2130903151, 2130903152, 2130903153, 2130903154, 2130903155, 2130903156, 2130903157, 2130903158,
            2130903159, 2130903359, 2130903360, 2130903361, 2130903362, 2130903363, 2130903364, 2130903431,
            2130903432, 2130903433, 2130903434, 2130903435, 2130903436, 2130903441, 2130903442, 2130903443,
            2130903444, 2130903445, 2130903446, 2130903447, 2130903451, 2130903533, 2130903534, 2130903535,
            2130903536, 2130903541, 2130903542, 2130903543, 2130903544, 2130903989, 2130903990, 2130903991,
            2130903992, 2130903993, 2130904002, 2130904003, 2130904004, 2130904016, 2130904017, 2130904018,
            2130904065, 2130904068, 2130904104, 2130904105, 2130904106, 2130904107, 2130904108, 2130904131,
            2130904132, 2130904133};
    public static final int[] STYLEABLE_d6 = new int[]{16842804, 2130903437, 2130903438};
    public static final int[] STYLEABLE_h6 = new int[]{16842927, 16843072, 2130903167, 2130903255, 2130903256, 2130903331, 2130903332, 2130903333,
            2130903334, 2130903335, 2130903336, 2130903718, 2130903720, 2130903886, 2130903894, 2130903957,
            2130903958, 2130904014, 2130904126, 2130904128, 2130904129, 2130904257, 2130904261, 2130904262,
            2130904263, 2130904264, 2130904265, 2130904266, 2130904268, 2130904269};
    public static final int[] STYLEABLE_i6 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903116};
    public static final int[] STYLEABLE_j6 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130904292};
    public static final int[] STYLEABLE_k6 = new int[]{16842960, 2130903106, 2130903324, 2130903325, 2130903421, 2130903625, 2130903946, 2130903994,
            2130904102, 2130904293, 2130904295};
    public static final int[] STYLEABLE_l6 = new int[]{2130903328, 2130904039, 2130904040, 2130904041, 2130904042};
    public static final int[] STYLEABLE_m6 = new int[]{16842752, 16842970, 2130903980, 2130903983, 2130904237};
    public static final int[] STYLEABLE_n6 = new int[]{16842964, 2130903116, 2130903117};
    /**
     * The array has a single entry, so index 0 is the only valid position.
     */
    public static final int[] STYLEABLE_o6 = new int[]{16842948};
    /**
     * The first value, 16842960, also opens STYLEABLE_k6 and STYLEABLE_r4, so index 0 reads the
     * same number from all three arrays, while indices 1 and 2 exist here and in STYLEABLE_k6 but
     * not in the two-entry STYLEABLE_r4.
     */
    public static final int[] STYLEABLE_p6 = new int[]{16842960, 16842994, 16842995};
}
