package CydeLin;

import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** "Выход" ends the MIDlet and hands the phone back to the host. */
public class ExitTest {

    @Test
    public void exitEndsTheMidlet() throws Exception {
        CydeLin_2 midlet = Phone.start();
        Phone.press("exitCommand");
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
