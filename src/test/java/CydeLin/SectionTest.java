/*
 * Sizes sections for bending on a 2 m cantilever fixed at a with 10 kN at its free end, opening
 * each section kind through the extra-functions form and checking the minimum dimensions drawn.
 * The @Before method rebuilds that beam for every test, leaving the view current, which pick()
 * needs because it starts by pressing MoreFunc.
 */
package CydeLin;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;

/** Sections picked by bending strength, for a cantilever with Mx(max) = 20 kN*m. */
public class SectionTest {

    @Before
    public void cantilever() throws Exception {
        Phone.beam(new int[] {3, 0}, "2");
        Phone.load("SetForcesY", "0", "-10");
    }

    /** Opens hyperlink {@code index} of the extra functions, enters Sigma and presses its OK. */
    static void pick(String name, int index, String sigma) throws Exception {
        Phone.press("MoreFunc");
        Form f = Phone.follow(name, index);
        ((TextField) f.get(f.size() - 1)).setString(sigma);
        // Each finder's OK command is its name with "2" appended.
        Phone.press(name + "2");
    }

    @Test
    public void eachSectionKindIsPicked() throws Exception {
        pick("FindCirc", 1, "160");
        Phone.assertDrawn("Mx(max) = 20.0000 кН*м\nSigma(допуск.) = 160.0000 МПа");
        Phone.assertDrawn("d(min) = 108.38");
        Phone.press("View");
        pick("FindSq", 2, "160");
        Phone.assertDrawn("b(min) = 90.85");
        Phone.press("View");
        pick("FindRing", 4, "160");
        Phone.assertDrawn("D(min) = 154.70");
        Phone.assertDrawn("d(min) = 139.23");
        Phone.press("View");
        pick("FindDvut", 3, "160");
        // Required Wx = 20 kN*m / 160 MPa = 125 cm³; the profile listed is No. 18, with Wx = 143
        // cm³.
        Phone.assertDrawn("Wx(расч.) = 125.0000 см^3\nПодобранный двутавр: \n Двутавр №18\n h = 180 мм\n"
                + " Ix = 1290 см^4\n Wx = 143 см^3");
    }

    @Test
    public void largeMomentsAndLowSigmasKeepTheirQuotientAndCubeRoot() throws Exception {
        // A 1000 kN load 2 m out gives 2000 kN*m, a much larger moment-to-stress quotient for the
        // cube root.
        Phone.load("SetForcesY", "0", "-1000");
        pick("FindCirc", 1, "160");
        Phone.assertDrawn("Mx(max) = 2000.0000 кН*м");
        Phone.assertDrawn("d(min) = 503.0");
        Phone.press("View");
        Phone.load("SetForcesY", "0", "-100");
        // 100 kN gives 200 kN*m, and with Sigma .001 the quotient drives the diameter into five
        // digits.
        pick("FindCirc", 1, ".001");
        Phone.assertDrawn("d(min) = 12676.");
    }

    @Test
    public void iBeamSearchFailsWhenNoProfileIsStrongEnough() throws Exception {
        pick("FindDvut", 3, "1");
        // At Sigma 1 MPa the required 20000 cm³ exceeds every profile, so the form shows the error
        // text.
        Phone.assertDrawn("Wx(расч.) = 20000.0000 см^3\nПодобранный двутавр: \nОшибка расчета.");
    }
}
