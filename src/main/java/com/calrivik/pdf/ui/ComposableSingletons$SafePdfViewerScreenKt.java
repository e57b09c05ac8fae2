/*
 * Holds the screen's composable lambda wrappers as static final fields, each created once when the
 * class initializes and then shared by every reader. Each ComposableLambdaImpl gets an int key
 * equal to the number in its field name, where a leading underscore stands for a minus sign, and
 * false for its tracked argument. Thirty wrappers take the icon instances of the
 * lambda$_72742574$1 class and three take those of the lambda$293450134$1 class, with each
 * instance used exactly once. The other thirty-five take objects of two external lambda classes
 * built with a byte argument. Initializers run top to bottom, with the static block in between.
 */
package com.calrivik.pdf.ui;

import androidx.compose.material3.AppBarKt$$ExternalSyntheticLambda3;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.coroutines.CombinedContext$$ExternalSyntheticLambda0;

/**
 * The class is abstract and has only static members, so it cannot be instantiated directly and
 * callers just read its fields.
 */
public abstract class ComposableSingletons$SafePdfViewerScreenKt {
    /**
     * Key 1725229989 with INSTANCE$25: a call reaches id 25 of the thirty-way switch, which draws
     * IconHighlight_iJQMabo in the color passed in.
     */
    public static final ComposableLambdaImpl lambda$1725229989 = new ComposableLambdaImpl(1725229989, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$25);
    /**
     * INSTANCE$16 routes to IconFormatUnderlined_iJQMabo.
     */
    public static final ComposableLambdaImpl _lambda$_942563890 = new ComposableLambdaImpl(-942563890, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$16);
    /**
     * INSTANCE$10 routes to IconStrikethrough_iJQMabo.
     */
    public static final ComposableLambdaImpl _lambda$_1875918227 = new ComposableLambdaImpl(-1875918227, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$10);
    /**
     * INSTANCE$23 routes to IconSquiggly_iJQMabo.
     */
    public static final ComposableLambdaImpl lambda$1485694732 = new ComposableLambdaImpl(1485694732, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$23);
    public static final ComposableLambdaImpl lambda$1659020364 = new ComposableLambdaImpl(1659020364, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$24);
    public static final ComposableLambdaImpl _lambda$_505247485 = new ComposableLambdaImpl(-505247485, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$14);
    /**
     * This field takes id 2 of the three-way class, whose default branch draws the
     * rounded-rectangle outline.
     */
    public static final ComposableLambdaImpl lambda$988664964 = new ComposableLambdaImpl(988664964, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$293450134$1.INSTANCE$2);
    public static final ComposableLambdaImpl _lambda$_1812389883 = new ComposableLambdaImpl(-1812389883, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$9);
    public static final ComposableLambdaImpl _lambda$_318477434 = new ComposableLambdaImpl(-318477434, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$12);
    public static final ComposableLambdaImpl lambda$1175435015 = new ComposableLambdaImpl(1175435015, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$18);
    public static final ComposableLambdaImpl _lambda$_1625619832 = new ComposableLambdaImpl(-1625619832, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$6);
    /**
     * INSTANCE$1 routes to the filled triangle.
     */
    public static final ComposableLambdaImpl _lambda$_131707383 = new ComposableLambdaImpl(-131707383, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$1);
    public static final ComposableLambdaImpl lambda$1362205066 = new ComposableLambdaImpl(1362205066, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$21);
    public static final ComposableLambdaImpl _lambda$_1438849781 = new ComposableLambdaImpl(-1438849781, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$3);
    public static final ComposableLambdaImpl lambda$1047629773 = new ComposableLambdaImpl(1047629773, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$17);
    public static final ComposableLambdaImpl _lambda$_1753425074 = new ComposableLambdaImpl(-1753425074, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$8);
    public static final ComposableLambdaImpl _lambda$_259512625 = new ComposableLambdaImpl(-259512625, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$11);
    public static final ComposableLambdaImpl lambda$1234399824 = new ComposableLambdaImpl(1234399824, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$20);
    public static final ComposableLambdaImpl _lambda$_1566655023 = new ComposableLambdaImpl(-1566655023, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$5);
    /**
     * This field holds INSTANCE, the id 0 object, so a call draws the filled star.
     */
    public static final ComposableLambdaImpl _lambda$_72742574 = new ComposableLambdaImpl(-72742574, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE);
    public static final ComposableLambdaImpl lambda$1421169875 = new ComposableLambdaImpl(1421169875, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$22);
    public static final ComposableLambdaImpl _lambda$_1379884972 = new ComposableLambdaImpl(-1379884972, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$2);
    /**
     * Wraps an AppBarKt$$ExternalSyntheticLambda3 built with byte 19. Nine fields use that class,
     * with bytes 19 to 27 each used once.
     */
    public static final ComposableLambdaImpl _lambda$_1108940714 = new ComposableLambdaImpl(-1108940714, false, new AppBarKt$$ExternalSyntheticLambda3((byte) 19));
    public static final ComposableLambdaImpl _lambda$_1538599020 = new ComposableLambdaImpl(-1538599020, false, new AppBarKt$$ExternalSyntheticLambda3((byte) 21));
    /**
     * This is the first of twenty-six fields built on CombinedContext$$ExternalSyntheticLambda0,
     * whose bytes run from 2 to 27 with each used once.
     */
    public static final ComposableLambdaImpl lambda$626876556 = new ComposableLambdaImpl(626876556, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 8));
    public static final ComposableLambdaImpl lambda$539583258 = new ComposableLambdaImpl(539583258, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 13));
    public static final ComposableLambdaImpl lambda$698521888 = new ComposableLambdaImpl(698521888, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 15));
    public static final ComposableLambdaImpl _lambda$_37122155 = new ComposableLambdaImpl(-37122155, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 16));
    public static final ComposableLambdaImpl _lambda$_936157316 = new ComposableLambdaImpl(-936157316, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 17));
    public static final ComposableLambdaImpl _lambda$_1242720845 = new ComposableLambdaImpl(-1242720845, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 18));
    public static final ComposableLambdaImpl lambda$1896967941 = new ComposableLambdaImpl(1896967941, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 19));
    public static final ComposableLambdaImpl _lambda$_1182677252 = new ComposableLambdaImpl(-1182677252, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 20));
    public static final ComposableLambdaImpl _lambda$_340151044 = new ComposableLambdaImpl(-340151044, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 5));
    public static final ComposableLambdaImpl _lambda$_646714573 = new ComposableLambdaImpl(-646714573, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 14));
    public static final ComposableLambdaImpl lambda$1872264893 = new ComposableLambdaImpl(1872264893, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 21));
    public static final ComposableLambdaImpl lambda$1858191748 = new ComposableLambdaImpl(1858191748, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 22));
    public static final ComposableLambdaImpl _lambda$_79394520 = new ComposableLambdaImpl(-79394520, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 23));
    public static final ComposableLambdaImpl _lambda$_224278689 = new ComposableLambdaImpl(-224278689, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 24));
    public static final ComposableLambdaImpl lambda$12609031 = new ComposableLambdaImpl(12609031, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 25));
    public static final ComposableLambdaImpl _lambda$_1353669156 = new ComposableLambdaImpl(-1353669156, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 26));
    public static final ComposableLambdaImpl lambda$1734078645 = new ComposableLambdaImpl(1734078645, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 27));
    public static final ComposableLambdaImpl _lambda$_1930860389 = new ComposableLambdaImpl(-1930860389, false, new AppBarKt$$ExternalSyntheticLambda3((byte) 20));
    public static final ComposableLambdaImpl lambda$601281181 = new ComposableLambdaImpl(601281181, false, new AppBarKt$$ExternalSyntheticLambda3((byte) 22));
    public static final ComposableLambdaImpl _lambda$_1056297307 = new ComposableLambdaImpl(-1056297307, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 2));
    public static final ComposableLambdaImpl _lambda$_468358943 = new ComposableLambdaImpl(-468358943, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 3));
    public static final ComposableLambdaImpl lambda$905153430 = new ComposableLambdaImpl(905153430, false, new AppBarKt$$ExternalSyntheticLambda3((byte) 23));
    public static final ComposableLambdaImpl lambda$1681400984 = new ComposableLambdaImpl(1681400984, false, new AppBarKt$$ExternalSyntheticLambda3((byte) 24));
    public static final ComposableLambdaImpl lambda$1087257760 = new ComposableLambdaImpl(1087257760, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 4));
    public static final ComposableLambdaImpl _lambda$_177477922 = new ComposableLambdaImpl(-177477922, false, new AppBarKt$$ExternalSyntheticLambda3((byte) 25));
    public static final ComposableLambdaImpl _lambda$_2143464676 = new ComposableLambdaImpl(-2143464676, false, new AppBarKt$$ExternalSyntheticLambda3((byte) 26));
    public static final ComposableLambdaImpl _lambda$_76034028 = new ComposableLambdaImpl(-76034028, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 6));
    public static final ComposableLambdaImpl lambda$222130520 = new ComposableLambdaImpl(222130520, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 7));

    static {
        // Built but never stored in a field.
        new ComposableLambdaImpl(-591708964, false, new ComposableSingletons$SafePdfViewerScreenKt$$ExternalSyntheticLambda23());
    }

    /**
     * The static block above runs between the preceding initializers and this one, so this field
     * and those after it are set once that object has been built.
     */
    public static final ComposableLambdaImpl lambda$1867127469 = new ComposableLambdaImpl(1867127469, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$28);
    /**
     * INSTANCE$4 routes to IconTextTool_iJQMabo.
     */
    public static final ComposableLambdaImpl _lambda$_1492872618 = new ComposableLambdaImpl(-1492872618, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$4);
    public static final ComposableLambdaImpl lambda$184150709 = new ComposableLambdaImpl(184150709, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$26);
    public static final ComposableLambdaImpl lambda$1861174036 = new ComposableLambdaImpl(1861174036, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$27);
    public static final ComposableLambdaImpl _lambda$_756769933 = new ComposableLambdaImpl(-756769933, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$15);
    /**
     * This field takes id 1 of the three-way class, which draws IconRedact_iJQMabo.
     */
    public static final ComposableLambdaImpl lambda$920253394 = new ComposableLambdaImpl(920253394, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$293450134$1.INSTANCE$1);
    /**
     * INSTANCE$7 routes to IconImage_iJQMabo, one of the icon calls that takes an extra argument
     * of 1.
     */
    public static final ComposableLambdaImpl _lambda$_1697690575 = new ComposableLambdaImpl(-1697690575, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$7);
    public static final ComposableLambdaImpl _lambda$_585782213 = new ComposableLambdaImpl(-585782213, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 9));
    public static final ComposableLambdaImpl lambda$1339508416 = new ComposableLambdaImpl(1339508416, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 10));
    public static final ComposableLambdaImpl _lambda$_844811351 = new ComposableLambdaImpl(-844811351, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 11));
    /**
     * INSTANCE$29 reaches the default branch, which draws IconLine_iJQMabo just as INSTANCE$13
     * does in _lambda$_499456408.
     */
    public static final ComposableLambdaImpl lambda$2081319956 = new ComposableLambdaImpl(2081319956, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$29);
    /**
     * INSTANCE$19 routes to IconPolyline_iJQMabo.
     */
    public static final ComposableLambdaImpl lambda$1187385045 = new ComposableLambdaImpl(1187385045, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$19);
    /**
     * This field takes the three-way class's id 0 object, which draws IconBezier_iJQMabo.
     */
    public static final ComposableLambdaImpl lambda$293450134 = new ComposableLambdaImpl(293450134, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$293450134$1.INSTANCE);
    /**
     * INSTANCE$13 makes this the second field that draws the line icon.
     */
    public static final ComposableLambdaImpl _lambda$_499456408 = new ComposableLambdaImpl(-499456408, false, ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1.INSTANCE$13);
    public static final ComposableLambdaImpl lambda$1287278063 = new ComposableLambdaImpl(1287278063, false, new AppBarKt$$ExternalSyntheticLambda3((byte) 27));
    /**
     * This is the last field set during class initialization. Reading any of these static fields
     * triggers that initialization first, so all sixty-eight fields are ready together.
     */
    public static final ComposableLambdaImpl _lambda$_1012642139 = new ComposableLambdaImpl(-1012642139, false, new CombinedContext$$ExternalSyntheticLambda0((byte) 12));
}
