package CydeLin;

import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.lang.reflect.Field;
import java.util.ArrayList;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEMutableImage;

/**
 * Runs the MIDlet in MicroEmulator's headless host, as a phone does, and drives it through its
 * own commands. Every string the MIDlet draws onto an image is kept in {@link #drawn}, so tests
 * read the diagrams' text as a user sees it.
 */
class Phone {
    static final java.util.List<String> drawn = new ArrayList<String>();
    static CydeLin_2 midlet;
    static Displayable first;

    static synchronized CydeLin_2 start() throws Exception {
        if (midlet == null) {
            System.setProperty("java.awt.headless", "true");
            Headless.main(new String[] {"--appclassloader", "system", "CydeLin.CydeLin_2"});
            midlet = (CydeLin_2) MIDletBridge.getCurrentMIDlet();
            first = waitChange(null);
            recordDrawnText();
        }
        return midlet;
    }

    /** Puts a display in the host that keeps the strings drawn onto new images. */
    static void recordDrawnText() throws Exception {
        Object context = DeviceImpl.getEmulatorContext();
        Field f = context.getClass().getDeclaredField("deviceDisplay");
        f.setAccessible(true);
        J2SEDeviceDisplay real = (J2SEDeviceDisplay) f.get(context);
        J2SEDeviceDisplay rec = new J2SEDeviceDisplay(null) {
            public Image createImage(int width, int height) {
                return new J2SEMutableImage(width, height) {
                    public Graphics getGraphics() {
                        J2SEDisplayGraphics g = (J2SEDisplayGraphics) super.getGraphics();
                        Graphics2D awt = g.getGraphics();
                        J2SEDisplayGraphics r = new J2SEDisplayGraphics(awt, this) {
                            public void drawString(String s, int x, int y, int anchor) {
                                synchronized (drawn) {
                                    drawn.add(s);
                                }
                                super.drawString(s, x, y, anchor);
                            }
                        };
                        r.setFont(g.getFont());
                        return r;
                    }
                };
            }
        };
        for (Field d : J2SEDeviceDisplay.class.getDeclaredFields()) {
            if (!java.lang.reflect.Modifier.isStatic(d.getModifiers())) {
                d.setAccessible(true);
                d.set(rec, d.get(real));
            }
        }
        f.set(context, rec);
    }

    static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    /** Waits until the screen is no longer {@code before}, and returns the new one. */
    static Displayable waitChange(Displayable before) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            Displayable d = Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
            if (d != null && d != before) {
                return d;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the screen did not change from " + before);
    }

    static Command command(String name) throws Exception {
        return (Command) stored(name);
    }

    /** Presses the MIDlet's command {@code name} on the current screen; returns the next screen. */
    static Displayable press(String name) throws Exception {
        Displayable before = current();
        synchronized (drawn) {
            drawn.clear();
        }
        midlet.commandAction(command(name), before);
        return waitChange(before);
    }

    /** Opens the node-count form behind the activation check, as Authorization() does. */
    static Form setPoints() throws Exception {
        start();
        Displayable before = current();
        midlet.StartMsg();
        before = waitChange(before);
        midlet.SetPoints();
        return (Form) waitChange(before);
    }

    /** Enters a beam from the node-count form: nodes, span lengths and each node's support. */
    static View beam(int[] supports, String... lengths) throws Exception {
        setPoints();
        enter(String.valueOf(supports.length));
        press("SetLength");
        enter(lengths);
        Form f = (Form) press("SetSupports");
        int k = 0;
        for (int i = 0; i < f.size(); i++) {
            if (f.get(i) instanceof ChoiceGroup) {
                ((ChoiceGroup) f.get(i)).setSelectedIndex(supports[k++], true);
            }
        }
        return (View) press("View");
    }

    /** Opens the input form of command {@code name}, fills it and presses OK. */
    static Displayable load(String name, String... values) throws Exception {
        press(name);
        return enter(values);
    }

    /** Picks entry {@code index} of the main list, started from the splash as a user does. */
    static Displayable mainList(int index) throws Exception {
        start();
        press("StartMsg");
        List list = (List) press("SetPoints");
        list.setSelectedIndex(index, true);
        midlet.commandAction(List.SELECT_COMMAND, list);
        return waitChange(list);
    }

    /** Follows hyperlink {@code index} (1 to 4) of the extra-functions form, whose command is {@code name}. */
    static Form follow(String name, int index) throws Exception {
        Form f = (Form) current();
        midlet.commandAction(command(name), f.get(index));
        return (Form) waitChange(f);
    }

    /** Waits for a form other than {@code before} whose text holds {@code expected}. */
    static String waitText(Displayable before, String expected) throws InterruptedException {
        String seen = "";
        for (int i = 0; i < 1500; i++) {
            Displayable d = current();
            if (d != before && d instanceof Form) {
                seen = text(d);
                if (seen.contains(expected)) {
                    return seen;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no form with '" + expected + "'; last seen:\n" + seen);
    }

    /** A value that the MIDlet keeps in its private field {@code name}. */
    static Object stored(String name) throws Exception {
        Field f = CydeLin_2.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(midlet);
    }

    /** The text of a form: its strings, and each field as "label=value". */
    static String text(Displayable d) {
        StringBuilder sb = new StringBuilder();
        Form f = (Form) d;
        for (int i = 0; i < f.size(); i++) {
            Item item = f.get(i);
            if (item instanceof StringItem) {
                sb.append(((StringItem) item).getText());
            } else if (item instanceof TextField) {
                sb.append(item.getLabel()).append('=').append(((TextField) item).getString());
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    /** Fills the form's text fields in order, and presses OK ("View"). */
    static Displayable enter(String... values) throws Exception {
        Form f = (Form) current();
        int k = 0;
        for (int i = 0; i < f.size(); i++) {
            if (f.get(i) instanceof TextField) {
                ((TextField) f.get(i)).setString(values[k++]);
            }
        }
        return press("View");
    }

    static String drawnText() {
        synchronized (drawn) {
            return String.join("\n", drawn);
        }
    }

    static void assertDrawn(String expected) {
        String all = drawnText();
        assertTrue("'" + expected + "' not among the drawn strings:\n" + all, all.contains(expected));
    }
}
