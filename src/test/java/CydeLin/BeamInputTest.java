/*
 * Checks the beam input forms reached through Phone.beam: values typed into each loader form are
 * stored by the MIDlet, make the view redraw with matching labels, and come back when the form is
 * reopened. Forms are compared as text, where Phone.text writes a TextField as label, "=" and
 * value, so each expected row such as "L1(м) = =2" shows the label's own "=" followed by the one
 * added.
 */
package CydeLin;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;

import org.junit.Test;

/** The beam's input forms, behind the activation check, from SetPoints(). */
public class BeamInputTest {

    @Test
    public void eachFormStoresItsValuesRedrawsTheBeamAndShowsThemAgain() throws Exception {
        // Three nodes with supports 3, 1 and 0 and spans 2 and 3; the first two support choices
        // are read back through SetSupports at the end.
        View v = Phone.beam(new int[] {3, 1, 0}, "2", "3");
        Phone.assertDrawn("Вид балки:");
        assertEquals(3, v.Points);
        Phone.load("SetForcesY", "0", "-10", "0");
        Phone.assertDrawn("Py(b)");
        Phone.load("SetForcesX", "5", "0", "0");
        Phone.assertDrawn("Px(a)");
        Phone.load("SetMoments", "0", "0", "8");
        Phone.assertDrawn("Mc");
        Phone.load("SetMomentsZ", "0", "3", "0");
        Phone.assertDrawn("Mz(b)");
        Phone.load("SetQForces", "0", "-4");
        Phone.assertDrawn("q2");
        v = (View) Phone.load("Options", "2");
        assertEquals(110, v.VWidth);

        assertEquals("L1(м) = =2\nL2(м) = =3\n", after(Phone.press("SetLength")));
        Phone.press("BackCommand");
        assertEquals("Py(a) = =0\nPy(b) = =-10\nPy(c) = =0\n", after(Phone.press("SetForcesY")));
        Phone.press("BackCommand");
        assertEquals("Участок L1(кН/м) = =0\nУчасток L2(кН/м) = =-4\n", after(Phone.press("SetQForces")));
        Phone.press("BackCommand");
        // Items 1 and 2 of the supports form are the first two nodes' choice groups, so they must
        // still show 3 and 1 as beam() selected them.
        Form supports = (Form) Phone.press("SetSupports");
        assertEquals(3, ((ChoiceGroup) supports.get(1)).getSelectedIndex());
        assertEquals(1, ((ChoiceGroup) supports.get(2)).getSelectedIndex());
    }

    @Test
    public void formsOpenAgainAfterDecimalsAndReadBackTheSameValues() throws Exception {
        Phone.beam(new int[] {1, 0, 2}, "1.2", "2");
        Phone.load("SetForcesY", "0.3", "-12.5", "100");
        Phone.load("SetForcesX", "-.125", ".1234", "0");
        // Two rounds check that opening each form and leaving it with View keeps the entered text
        // unchanged, leading-point values such as ".1234" included.
        for (int round = 0; round < 2; round++) {
            assertEquals("L1(м) = =1.2\nL2(м) = =2\n", after(Phone.press("SetLength")));
            Phone.press("View");
            assertEquals("Py(a) = =0.3\nPy(b) = =-12.5\nPy(c) = =100\n", after(Phone.press("SetForcesY")));
            Phone.press("View");
            assertEquals("Px(a) = =-.125\nPx(b) = =.1234\nPx(c) = =0\n", after(Phone.press("SetForcesX")));
            Phone.press("View");
        }
        // Stored values are FixBin arrays; Ls and Fs are compared whole, while FXs is compared
        // through format(4), so only the first four decimals of -.125 and .1234 must agree.
        assertEquals(new FixBin("1.2"), ((FixBin[]) Phone.stored("Ls"))[0]);
        assertEquals(new FixBin("0.3"), ((FixBin[]) Phone.stored("Fs"))[0]);
        FixBin[] px = (FixBin[]) Phone.stored("FXs");
        assertEquals(new FixBin("-.125").format(4), px[0].format(4));
        assertEquals(new FixBin(".1234").format(4), px[1].format(4));
    }

    @Test
    public void aCountWithNoSpanOrAnEmptyScaleKeepsTheFormerValue() throws Exception {
        // An empty count and a count of 1, which leaves no span, must both leave the node-count
        // form as it was.
        for (String count : new String[] {"", "1"}) {
            String before = Phone.text(Phone.setPoints());
            assertEquals(before, Phone.text(Phone.enter(count)));
        }
        // The Metric that a valid beam produces must survive an empty scale entered in Options.
        int metric = Phone.beam(new int[] {1, 2}, "4").Metric;
        assertEquals(metric, ((View) Phone.load("Options", "")).Metric);
    }

    /** The form's text after its heading line. */
    static String after(Object form) {
        String t = Phone.text((Form) form);
        // With no newline indexOf returns -1, so the whole text is returned.
        return t.substring(t.indexOf('\n') + 1);
    }
}
