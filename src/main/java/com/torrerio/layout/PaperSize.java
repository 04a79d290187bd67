/*
 * Defines the fixed set of standard paper sizes as constants of the project's Enum base class.
 * Each constant is built through the private constructor and uses one number as both value and
 * ordinal. Because the constructor is private, code outside this class can only use the constants
 * declared here and cannot add new sizes. The numbered constants run from 1 to 129 without gaps,
 * and a user-defined constant sits at 256, so 0 and 130 through 255 match no constant. Several
 * names denote the same sheet in rotated, transverse or extra variants, and each variant has its
 * own number.
 */
package com.torrerio.layout;

/**
 * <p>
 * 枚举标准纸张类型。
 * </p>
 *
 */
public class PaperSize extends com.torrerio.data.Enum {

    /**
     * Numbering starts at 1, not 0, and value equals ordinal for every constant, so neither number
     * works as a zero-based index without subtracting one.
     */
    public static final PaperSize LETTER = new PaperSize(1, 1);
    public static final PaperSize LETTERSMALL = new PaperSize(2, 2);
    public static final PaperSize TABLOID = new PaperSize(3, 3);
    public static final PaperSize LEDGER = new PaperSize(4, 4);
    public static final PaperSize LEGAL = new PaperSize(5, 5);
    public static final PaperSize STATEMENT = new PaperSize(6, 6);
    public static final PaperSize EXECUTIVE = new PaperSize(7, 7);
    /**
     * A3, A4 and A5 sit at 8, 9 and 11, with A4SMALL at 10 between them, so numeric order does not
     * follow the sheet series.
     */
    public static final PaperSize A3 = new PaperSize(8, 8);
    public static final PaperSize A4 = new PaperSize(9, 9);
    public static final PaperSize A4SMALL = new PaperSize(10, 10);
    public static final PaperSize A5 = new PaperSize(11, 11);
    public static final PaperSize B4 = new PaperSize(12, 12);
    public static final PaperSize B5 = new PaperSize(13, 13);
    public static final PaperSize FOLIO = new PaperSize(14, 14);
    public static final PaperSize QUARTO = new PaperSize(15, 15);
    /**
     * Names that would begin with a digit take a SIZE prefix, because a Java identifier cannot
     * start with one; SIZE10x14 is number 16.
     */
    public static final PaperSize SIZE10x14 = new PaperSize(16, 16);
    public static final PaperSize SIZE11x17 = new PaperSize(17, 17);
    public static final PaperSize NOTE = new PaperSize(18, 18);
    /**
     * Envelopes 9, 10, 11, 12 and 14 map to 19 through 23, and there is no ENVELOPE_13, so the
     * suffix is not a fixed offset from the value.
     */
    public static final PaperSize ENVELOPE_9 = new PaperSize(19, 19);
    public static final PaperSize ENVELOPE_10 = new PaperSize(20, 20);
    public static final PaperSize ENVELOPE_11 = new PaperSize(21, 21);
    public static final PaperSize ENVELOPE_12 = new PaperSize(22, 22);
    public static final PaperSize ENVELOPE_14 = new PaperSize(23, 23);
    public static final PaperSize CSHEET = new PaperSize(24, 24);
    public static final PaperSize DSHEET = new PaperSize(25, 25);
    public static final PaperSize ESHEET = new PaperSize(26, 26);
    /**
     * The lettered envelopes from 27 to 38 are not in suffix order: C3 at 29 follows C5 at 28, and
     * C65 at 32 follows C6 at 31.
     */
    public static final PaperSize ENVELOPE_DL = new PaperSize(27, 27);
    public static final PaperSize ENVELOPE_C5 = new PaperSize(28, 28);
    public static final PaperSize ENVELOPE_C3 = new PaperSize(29, 29);
    public static final PaperSize ENVELOPE_C4 = new PaperSize(30, 30);
    public static final PaperSize ENVELOPE_C6 = new PaperSize(31, 31);
    public static final PaperSize ENVELOPE_C65 = new PaperSize(32, 32);
    public static final PaperSize ENVELOPE_B4 = new PaperSize(33, 33);
    public static final PaperSize ENVELOPE_B5 = new PaperSize(34, 34);
    public static final PaperSize ENVELOPE_B6 = new PaperSize(35, 35);
    public static final PaperSize ENVELOPE_ITALY = new PaperSize(36, 36);
    public static final PaperSize ENVELOPE_MONARCH = new PaperSize(37, 37);
    public static final PaperSize ENVELOPE_PERSONAL = new PaperSize(38, 38);
    public static final PaperSize FANFOLD_US = new PaperSize(39, 39);
    public static final PaperSize FANFOLD_STDGERMAN = new PaperSize(40, 40);
    public static final PaperSize FANFOLD_LEGAL_GERMAN = new PaperSize(41, 41);
    /**
     * ISO_B4 at 42 is distinct from B4 at 12, ISO_EUROPE_B4 at 122 and JIS_B4 at 126, so matching
     * on part of a name is unreliable.
     */
    public static final PaperSize ISO_B4 = new PaperSize(42, 42);
    public static final PaperSize JAPANESE_POSTCARD = new PaperSize(43, 43);
    public static final PaperSize SIZE9x11 = new PaperSize(44, 44);
    public static final PaperSize SIZE10x11 = new PaperSize(45, 45);
    public static final PaperSize SIZE15x11 = new PaperSize(46, 46);
    public static final PaperSize ENVELOPE_INVITE = new PaperSize(47, 47);
    /**
     * The RESERVED constants hold 48 and 49, which keeps the run from 1 to 129 free of gaps.
     */
    public static final PaperSize RESERVED_48 = new PaperSize(48, 48);
    public static final PaperSize RESERVED_49 = new PaperSize(49, 49);
    /**
     * The EXTRA constants from 50 to 53 are separate sizes: LETTER_EXTRA is 50 while LETTER stays
     * 1.
     */
    public static final PaperSize LETTER_EXTRA = new PaperSize(50, 50);
    public static final PaperSize LEGAL_EXTRA = new PaperSize(51, 51);
    public static final PaperSize TABLOID_EXTRA = new PaperSize(52, 52);
    public static final PaperSize A4_EXTRA = new PaperSize(53, 53);
    /**
     * Transverse forms have their own numbers. A4_TRANSVERSE is 55 and A4 is 9, so no arithmetic
     * links a base size to its transverse form.
     */
    public static final PaperSize LETTER_TRANSVERSE = new PaperSize(54, 54);
    public static final PaperSize A4_TRANSVERSE = new PaperSize(55, 55);
    public static final PaperSize LETTER_EXTRA_TRANSVERSE = new PaperSize(56, 56);
    public static final PaperSize A_PLUS = new PaperSize(57, 57);
    public static final PaperSize B_PLUS = new PaperSize(58, 58);
    public static final PaperSize LETTER_PLUS = new PaperSize(59, 59);
    public static final PaperSize A4_PLUS = new PaperSize(60, 60);
    public static final PaperSize A5_TRANSVERSE = new PaperSize(61, 61);
    public static final PaperSize B5_TRANSVERSE = new PaperSize(62, 62);
    public static final PaperSize A3_EXTRA = new PaperSize(63, 63);
    public static final PaperSize A5_EXTRA = new PaperSize(64, 64);
    public static final PaperSize B5_EXTRA = new PaperSize(65, 65);
    /**
     * A2 at 66 and ISO_A2 at 119 are distinct constants, so a check for one does not match the
     * other.
     */
    public static final PaperSize A2 = new PaperSize(66, 66);
    public static final PaperSize A3_TRANSVERSE = new PaperSize(67, 67);
    public static final PaperSize A3_EXTRA_TRANSVERSE = new PaperSize(68, 68);
    public static final PaperSize JAPANESE_DOUBLE_POSTCARD = new PaperSize(69, 69);
    /**
     * A6 is 70 and A6_ROTATED is 83, an offset of 13. The same offset links 69 to 82 and 71
     * through 74 to 84 through 87.
     */
    public static final PaperSize A6 = new PaperSize(70, 70);
    public static final PaperSize JAPANESE_ENVELOPE_KAKU2 = new PaperSize(71, 71);
    public static final PaperSize JAPANESE_ENVELOPE_KAKU3 = new PaperSize(72, 72);
    public static final PaperSize JAPANESE_ENVELOPE_CHOU3 = new PaperSize(73, 73);
    public static final PaperSize JAPANESE_ENVELOPE_CHOU4 = new PaperSize(74, 74);
    /**
     * The offset of 13 does not hold everywhere: LETTER_ROTATED is 75 while LETTER is 1, and
     * JAPANESE_POSTCARD_ROTATED is 81 while JAPANESE_POSTCARD is 43.
     */
    public static final PaperSize LETTER_ROTATED = new PaperSize(75, 75);
    public static final PaperSize A3_ROTATED = new PaperSize(76, 76);
    public static final PaperSize A4_ROTATED = new PaperSize(77, 77);
    public static final PaperSize A5_ROTATED = new PaperSize(78, 78);
    public static final PaperSize B4_JIS_ROTATED = new PaperSize(79, 79);
    public static final PaperSize B5_JIS_ROTATED = new PaperSize(80, 80);
    public static final PaperSize JAPANESE_POSTCARD_ROTATED = new PaperSize(81, 81);
    public static final PaperSize JAPANESE_DOUBLE_POSTCARD_ROTATED = new PaperSize(82, 82);
    public static final PaperSize A6_ROTATED = new PaperSize(83, 83);
    public static final PaperSize JAPANESE_ENVELOPE_KAKU2_ROTATED = new PaperSize(84, 84);
    public static final PaperSize JAPANESE_ENVELOPE_KAKU3_ROTATED = new PaperSize(85, 85);
    public static final PaperSize JAPANESE_ENVELOPE_CHOU3_ROTATED = new PaperSize(86, 86);
    public static final PaperSize JAPANESE_ENVELOPE_CHOU4_ROTATED = new PaperSize(87, 87);
    /**
     * B6_JIS_ROTATED directly follows B6_JIS, at 89 after 88, an offset of 1 rather than 13; YOU4
     * at 91 and 92 follows the same pattern.
     */
    public static final PaperSize B6_JIS = new PaperSize(88, 88);
    public static final PaperSize B6_JIS_ROTATED = new PaperSize(89, 89);
    public static final PaperSize SIZE12x11 = new PaperSize(90, 90);
    public static final PaperSize JAPANESE_ENVELOPE_YOU4 = new PaperSize(91, 91);
    public static final PaperSize JAPANESE_ENVELOPE_YOU4_ROTATED = new PaperSize(92, 92);
    /**
     * P16K, P32K and P32KBIG take a P prefix for the same identifier rule as the SIZE names.
     */
    public static final PaperSize P16K = new PaperSize(93, 93);
    public static final PaperSize P32K = new PaperSize(94, 94);
    public static final PaperSize P32KBIG = new PaperSize(95, 95);
    /**
     * PENVELOPE_1 through PENVELOPE_10 run from 96 to 105 in suffix order, so PENVELOPE_n has the
     * value 95 plus n.
     */
    public static final PaperSize PENVELOPE_1 = new PaperSize(96, 96);
    public static final PaperSize PENVELOPE_2 = new PaperSize(97, 97);
    public static final PaperSize PENVELOPE_3 = new PaperSize(98, 98);
    public static final PaperSize PENVELOPE_4 = new PaperSize(99, 99);
    public static final PaperSize PENVELOPE_5 = new PaperSize(100, 100);
    public static final PaperSize PENVELOPE_6 = new PaperSize(101, 101);
    public static final PaperSize PENVELOPE_7 = new PaperSize(102, 102);
    public static final PaperSize PENVELOPE_8 = new PaperSize(103, 103);
    public static final PaperSize PENVELOPE_9 = new PaperSize(104, 104);
    public static final PaperSize PENVELOPE_10 = new PaperSize(105, 105);
    /**
     * The rotated forms from 106 to 118 repeat the order of 93 to 105, each 13 higher; for
     * example, PENVELOPE_4 at 99 becomes 112.
     */
    public static final PaperSize P16K_ROTATED = new PaperSize(106, 106);
    public static final PaperSize P32K_ROTATED = new PaperSize(107, 107);
    public static final PaperSize P32KBIG_ROTATED = new PaperSize(108, 108);
    public static final PaperSize PENVELOPE_1_ROTATED = new PaperSize(109, 109);
    public static final PaperSize PENVELOPE_2_ROTATED = new PaperSize(110, 110);
    public static final PaperSize PENVELOPE_3_ROTATED = new PaperSize(111, 111);
    public static final PaperSize PENVELOPE_4_ROTATED = new PaperSize(112, 112);
    public static final PaperSize PENVELOPE_5_ROTATED = new PaperSize(113, 113);
    public static final PaperSize PENVELOPE_6_ROTATED = new PaperSize(114, 114);
    public static final PaperSize PENVELOPE_7_ROTATED = new PaperSize(115, 115);
    public static final PaperSize PENVELOPE_8_ROTATED = new PaperSize(116, 116);
    public static final PaperSize PENVELOPE_9_ROTATED = new PaperSize(117, 117);
    public static final PaperSize PENVELOPE_10_ROTATED = new PaperSize(118, 118);
    public static final PaperSize ISO_A2 = new PaperSize(119, 119);
    public static final PaperSize ISO_A1 = new PaperSize(120, 120);
    public static final PaperSize ISO_A0 = new PaperSize(121, 121);
    /**
     * ISO_EUROPE_B4 through B1 take 122 to 125, and JIS_B4 through B1 take 126 to 129, in the same
     * falling suffix order.
     */
    public static final PaperSize ISO_EUROPE_B4 = new PaperSize(122, 122);
    public static final PaperSize ISO_EUROPE_B3 = new PaperSize(123, 123);
    public static final PaperSize ISO_EUROPE_B2 = new PaperSize(124, 124);
    public static final PaperSize ISO_EUROPE_B1 = new PaperSize(125, 125);
    public static final PaperSize JIS_B4 = new PaperSize(126, 126);
    public static final PaperSize JIS_B3 = new PaperSize(127, 127);
    public static final PaperSize JIS_B2 = new PaperSize(128, 128);
    /**
     * JIS_B1 at 129 is the highest numbered standard size; USERDEFINED follows at 256, which
     * leaves 130 through 255 unused.
     */
    public static final PaperSize JIS_B1 = new PaperSize(129, 129);

    /**
     * 用户自定义。
     */
    public static final PaperSize USERDEFINED = new PaperSize(256, 256);
    
	
	/**
	 * <p> 初始化枚举值。 </p>
	 * @param value 枚举值。
	 * @param ordinal 枚举值的顺序。
	 */
    private  PaperSize (int value, int ordinal) {
		// Both numbers are passed through unchanged to com.torrerio.data.Enum.
		super(value, ordinal);
	}
}
