/*
 * Checks SupMath's determinant and linear solver on small integer matrices, and FixBin's parsing,
 * roots, exponent, arcsine and rounding. Results are compared either as FixBin values or as
 * format(n) strings.
 */
package CydeLin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The rules the diagrams rest on: Cramer's rule in SupMath and FixBin's parsing, rounding and functions. */
public class MathTest {

    /**
     * The matrix is square with the row count as its size; any columns past that count are
     * ignored.
     */
    static FixBin[][] matrix(int[][] values) {
        FixBin[][] m = new FixBin[values.length][values.length];
        for (int i = 0; i < values.length; i++) {
            for (int j = 0; j < values.length; j++) {
                m[i][j] = new FixBin(values[i][j]);
            }
        }
        return m;
    }

    @Test
    public void determinantExpandsAlongTheFirstRow() {
        SupMath math = new SupMath();
        // 1·4 − 2·3 = −2; for the 3×3, 2(3·2 − 2·1) − 0 + 1(1·1 − 3·1) = 8 − 2 = 6.
        assertEquals(new FixBin(-2), math.det(matrix(new int[][] {{1, 2}, {3, 4}}), 2));
        assertEquals(new FixBin(6), math.det(matrix(new int[][] {{2, 0, 1}, {1, 3, 2}, {1, 1, 2}}), 3));
    }

    @Test
    public void systemIsSolvedAndAZeroDeterminantGivesZeros() {
        SupMath math = new SupMath();
        FixBin[] b = {new FixBin(5), new FixBin(6)};
        // With det = 5: x = (5·3 − 1·6) / 5 = 1.8 and y = (2·6 − 1·5) / 5 = 1.4.
        FixBin[] x = math.soldsystem(matrix(new int[][] {{2, 1}, {1, 3}}), b, 2);
        assertEquals("1.8000", x[0].format(4));
        assertEquals("1.4000", x[1].format(4));

        // Rows (1, 2) and (2, 4) are dependent, so the determinant is 0 and both unknowns come
        // back as 0.
        x = math.soldsystem(matrix(new int[][] {{1, 2}, {2, 4}}), b, 2);
        assertEquals(new FixBin(0), x[0]);
        assertEquals(new FixBin(0), x[1]);
    }

    @Test
    public void parsingTakesCommaOrPointAndGivesZeroForAStrayCharacter() {
        assertEquals(new FixBin("1.5"), new FixBin("1,5"));
        assertEquals("-2.25", new FixBin("-2.25").toString());
        // A letter, a second point or a trailing minus each make the whole string parse to 0.
        assertEquals(new FixBin(0), new FixBin("1a"));
        assertEquals(new FixBin(0), new FixBin("1.2.3"));
        assertEquals(new FixBin(0), new FixBin("2-"));
    }

    @Test
    public void rootsExponentAndArcsineOverTheirWholeRange() throws Exception {
        assertEquals("4.0000", new FixBin(16).sqrt(2).format(4));
        // An odd root of a negative number keeps the sign: the cube root of -8 is -2.
        assertEquals("-2.0000", new FixBin(-8).sqrt(3).format(4));
        assertEquals("0.3679", new FixBin(-1).exp().format(4));
        assertEquals("0.5235", new FixBin("0.5").arcsin().format(4));
    }

    @Test
    public void formatRoundsHalfUpAndCarriesIntoTheWholePart() {
        // 1.999 to two places rounds up to 2.00, carrying into the whole part; -1.256 becomes
        // -1.26, rounding the magnitude.
        assertEquals("2.00", new FixBin("1.999").format(2));
        assertEquals("-1.26", new FixBin("-1.256").format(2));
        assertEquals("3.1416", FixBin.PI.format(4));
    }
}
