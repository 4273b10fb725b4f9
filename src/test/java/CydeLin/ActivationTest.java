/*
 * Drives the MIDlet's network paths against the HTTP server in stubs/ActivationServer.java, which
 * this class starts once and reaches through the JVM's HTTP proxy settings, so the MIDlet's
 * requests to its fixed URL land on loopback. Each test sets http.proxyPort before it picks a
 * main-list entry through Phone, then waits for a form holding the expected text.
 */
package CydeLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The phone test and the activation against the activation server's stand-in in stubs/, started
 * on a free loopback port; the emulator's JVM reaches it through the http.proxyHost/http.proxyPort
 * setting.
 */
public class ActivationTest {
    static Process stub;
    static String stubPort;

    @BeforeClass
    public static void startStandIn() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Port argument 0 lets the server bind any free port; redirectErrorStream merges its error
        // output into the stream read below.
        stub = new ProcessBuilder(java, "stubs/ActivationServer.java", "0").redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine();
        // The server prints its port as the last word of its first line, so a line ending "on port
        // 51234" yields "51234".
        stubPort = line.substring(line.lastIndexOf(' ') + 1);
        System.setProperty("http.proxyHost", "127.0.0.1");
    }

    @AfterClass
    public static void stopStandIn() {
        stub.destroy();
    }

    @Test
    public void phoneTestPasses() throws Exception {
        // The port is set in each test because noConnectionIsReported points it at a closed port;
        // without this, test order would decide where requests go.
        System.setProperty("http.proxyPort", stubPort);
        Phone.mainList(1);
        Phone.waitText(null, "OK! Тест пройден.");
        assertEquals("Тестирование...", Phone.current().getTitle());
    }

    @Test
    public void activationShowsSmsInstructionsAndRefusesAnyCode() throws Exception {
        System.setProperty("http.proxyPort", stubPort);
        Phone.mainList(0);
        String first = Phone.waitText(null, "Код: =");
        assertTrue(first, first.contains("СМС с текстом BEAM101 на короткий номер 4446. Стоимость СМС 1USD."));
        assertTrue(first, first.contains("смотрите на localhost/pay"));

        // A nonempty code and an empty one must both be refused, since the server answers every
        // activation request with "1".
        for (String code : new String[] {"12345", ""}) {
            Form f = (Form) Phone.current();
            ((TextField) f.get(1)).setString(code);
            Phone.midlet.commandAction(Phone.command("Activate"), f);
            Phone.waitText(f, "Неверный код. Пожалуйста, введите активационный код.");
        }
    }

    @Test
    public void noConnectionIsReported() throws Exception {
        // Binding port 0 and closing at once leaves a loopback port with nothing listening, so the
        // proxied connection fails and the MIDlet reports that there is no connection.
        ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
        int port = closed.getLocalPort();
        closed.close();
        System.setProperty("http.proxyPort", String.valueOf(port));
        Phone.mainList(1);
        Phone.waitText(null, "Ошибка. Нет соединения с интернет.");
    }
}
