/*
 * Checks the screen sequence from start to the main list, where Back leads from each kind of
 * screen, and how the view canvas scrolls under the arrow keys. Each step drives the MIDlet
 * through Phone's command presses.
 */
package CydeLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.List;

import org.junit.Test;

/** The start screens, Back and the canvas's arrow keys. */
public class NavigationTest {

    @Test
    public void startShowsSplashThenAboutScreenThenMainList() throws Exception {
        Phone.start();
        // Phone.first is the first screen seen after the MIDlet starts.
        assertTrue(Phone.first instanceof Logo);
        String about = Phone.text(Phone.press("StartMsg"));
        assertTrue(about, about.startsWith("Расчет балок."));
        List main = (List) Phone.press("SetPoints");
        assertEquals(2, main.size());
        assertEquals("Расчет балки", main.getString(0));
        assertEquals("Тест телефона", main.getString(1));
    }

    @Test
    public void backReturnsToSplashViewAndExtraFunctions() throws Exception {
        Phone.setPoints();
        assertTrue(Phone.press("BackCommand") instanceof Logo);

        Phone.beam(new int[] {1, 2}, "2");
        Phone.press("SetForcesY");
        assertTrue(Phone.press("BackCommand") instanceof View);

        Phone.press("MoreFunc");
        // Link 3 opens the I-beam section form; Back from it leads to the extra-functions form,
        // whose text offers "Подобрать сечение".
        Phone.follow("FindDvut", 3);
        assertTrue(Phone.text(Phone.press("BackCommand")).contains("Подобрать сечение"));
        assertTrue(Phone.press("BackCommand") instanceof View);
    }

    @Test
    public void arrowKeysScrollTheCanvasButNotPastItsOrigin() throws Exception {
        View v = Phone.beam(new int[] {1, 2}, "2");
        // Each arrow press moves an offset by 10, with DOWN and RIGHT making it negative.
        v.keyPressed(v.getKeyCode(Canvas.DOWN));
        v.keyPressed(v.getKeyCode(Canvas.RIGHT));
        assertEquals(-10, v.OffsetY);
        assertEquals(-10, v.OffsetX);
        // Two UP and two LEFT presses from -10 would reach +10 without a limit; the offsets stop
        // at 0.
        v.keyPressed(v.getKeyCode(Canvas.UP));
        v.keyPressed(v.getKeyCode(Canvas.UP));
        v.keyPressed(v.getKeyCode(Canvas.LEFT));
        v.keyPressed(v.getKeyCode(Canvas.LEFT));
        assertEquals(0, v.OffsetY);
        assertEquals(0, v.OffsetX);
    }
}
