/*
 * Builds small beams through Phone, loads forces or moments, presses a diagram command and checks
 * the reaction and maximum lines the view draws. Drawn strings are joined by newlines before
 * matching, so the lines of one expected string must have been drawn one right after another. The
 * last test runs each support error through every diagram command and checks that the error form
 * leads back to the view.
 */
package CydeLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The Qy, Mx, N and Mz diagrams with their reactions, and the support checks. */
public class DiagramTest {

    @Test
    public void shearDiagramOfASimpleBeamWithAMidForce() throws Exception {
        // Nodes a and c carry supports and b none; 10 kN at b, midway along the 4 m, puts 5 kN on
        // each end.
        Phone.beam(new int[] {1, 0, 2}, "2", "2");
        Phone.load("SetForcesY", "0", "-10", "0");
        Phone.press("SoldQy");
        Phone.assertDrawn("Эпюра Qy:");
        Phone.assertDrawn("Ry(a) = 5.0000 кН\nRy(c) = 5.0000 кН");
        // Shear labels at two decimals: +5 along the first span and -5 along the second, each
        // span's value drawn at both its ends.
        Phone.assertDrawn("5.00\n5.00\n-5.00\n-5.00");
        // An upward load on a span that starts at -20 kN ends it at +20 kN, the largest |Q|.
        Phone.beam(new int[] {1, 2}, "4");
        Phone.load("SetQForces", "10");
        // Q_max() is read from the View that pressing SoldQy returns.
        assertEquals("20.0000", ((View) Phone.press("SoldQy")).Q_max().format(4));
    }

    @Test
    public void bendingDiagramOfASimpleBeamWithAMidForce() throws Exception {
        Phone.beam(new int[] {1, 0, 2}, "2", "2");
        Phone.load("SetForcesY", "0", "-10", "0");
        Phone.press("SoldMx");
        // Under the load, Mx(max) = 5 kN × 2 m = 10 kN*m.
        Phone.assertDrawn("Ry(a) = 5.0000 кН\nRy(c) = 5.0000 кН\nMx(max) = 10.0000 кН*м");
    }

    @Test
    public void cantileverTakesItsFixedEndMoment() throws Exception {
        // Support 3 at a and none at b: 10 kN at the free end 2 m away gives Ry(a) = 10 kN and Ma
        // = 10 × 2 = 20 kN*m.
        Phone.beam(new int[] {3, 0}, "2");
        Phone.load("SetForcesY", "0", "-10");
        Phone.press("SoldMx");
        Phone.assertDrawn("Ma = 20.0000 кН*м\nRy(a) = 10.0000 кН\nMx(max) = 20.0000 кН*м");
        // View returns to the canvas so the next diagram command is pressed from it.
        Phone.press("View");
        Phone.press("SoldQy");
        Phone.assertDrawn("Ma = 20.0000 кН*м\nRy(a) = 10.0000 кН");
    }

    @Test
    public void distributedLoadAndPointMoment() throws Exception {
        Phone.beam(new int[] {1, 2}, "4");
        Phone.load("SetQForces", "-10");
        Phone.press("SoldMx");
        // A uniform 10 kN/m over 4 m totals 40 kN, split 20 and 20, and the midspan moment is
        // qL²/8 = 10 × 16 / 8 = 20.
        Phone.assertDrawn("Ry(a) = 20.0000 кН\nRy(b) = 20.0000 кН\nMx(max) = 20.0000 кН*м");
        Phone.press("View");
        Phone.load("SetMoments", "0", "8");
        Phone.press("SoldMx");
        // An 8 kN*m moment at b shifts 8 / 4 = 2 kN between the supports, giving 22 and 18; M(x) =
        // 22x − 5x² peaks at x = 2.2 m with 24.2.
        Phone.assertDrawn("Ry(a) = 22.0000 кН\nRy(b) = 18.0000 кН\nMx(max) = 24.2000 кН*м");
    }

    @Test
    public void axialForceDiagram() throws Exception {
        Phone.beam(new int[] {3, 0}, "2");
        Phone.load("SetForcesX", "0", "5");
        Phone.press("SoldN");
        Phone.assertDrawn("Эпюра N:");
        // The fixed end answers the 5 kN axial force at b with Rx(a) = -5 kN.
        Phone.assertDrawn("Rx(a) = -5.0000 кН\nN(max) = 5.0000 кН");
    }

    @Test
    public void torqueDiagram() throws Exception {
        Phone.beam(new int[] {3, 0}, "2");
        Phone.load("SetMomentsZ", "0", "3");
        Phone.press("SoldMz");
        Phone.assertDrawn("Mкр(a) = -3.0000 кН*м\nMz(max) = 3.0000 кН*м");
    }

    @Test
    public void reactionAtTheLastNodeIsListed() throws Exception {
        // Here the support at b, the last node, takes the reaction, so the listed line must name b
        // rather than a.
        Phone.beam(new int[] {1, 2}, "2");
        Phone.load("SetForcesX", "5", "0");
        Phone.press("SoldN");
        Phone.assertDrawn("Реакции опор:\nRx(b) = -5.0000 кН\nN(max) = 5.0000 кН");
        Phone.press("View");

        Phone.beam(new int[] {0, 3}, "2");
        Phone.load("SetMomentsZ", "3", "0");
        Phone.press("SoldMz");
        Phone.assertDrawn("Реакции опор:\nMкр(b) = -3.0000 кН*м\nMz(max) = 3.0000 кН*м");
    }

    @Test
    public void wrongSupportsShowAnErrorFormThatLeadsBackToTheView() throws Exception {
        // Each row holds a command, the supports of three nodes and a fragment of the expected
        // error text; both spans are 1 m.
        String[][] cases = {
            {"SoldQy", "0,0,0", "неустойчива по оси Y"},
            {"SoldMx", "1,1,2", "неопределима по оси Y"},
            {"SoldN", "1,0,1", "неустойчива по оси X"},
            {"SoldN", "2,0,2", "неопределима по оси X"},
            {"SoldMz", "1,0,2", "балка (вал) может вращаеться вокруг своей оси"},
            {"SoldMz", "3,0,3", "неопределима по оси Z"},
        };
        for (String[] c : cases) {
            String[] s = c[1].split(",");
            Phone.beam(new int[] {Integer.parseInt(s[0]), Integer.parseInt(s[1]), Integer.parseInt(s[2])}, "1", "1");
            String shown = Phone.text(Phone.press(c[0]));
            assertTrue(c[0] + " " + c[1] + ": " + shown, shown.contains(c[2]));
            // The error form is titled "Ошибка!" and its View command must lead back to the
            // canvas.
            assertEquals("Ошибка!", Phone.current().getTitle());
            assertTrue(Phone.press("View") instanceof View);
        }
    }
}
