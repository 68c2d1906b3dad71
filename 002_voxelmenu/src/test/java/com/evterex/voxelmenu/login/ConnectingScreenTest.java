/*
 * Tests the screen shown while connecting to a server, using local HTTP servers as the servers'
 * web hosts. start writes servers.txt with three such hosts and one address on port 1. It also
 * replaces mc.l with a bbu subclass that records every string passed to its a, so tests can check
 * which text appeared. connect steps frames until the awaited text has been seen in 30 frames,
 * because the server data arrives from a background fetch.
 */
package com.evterex.voxelmenu.login;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import unnamed.TitleScreen;
import unnamed.bao;
import unnamed.bbu;

class ConnectingScreenTest {
    static bao mc;
    static String alpha;
    static final Set<String> drawn = new HashSet<>();

    /** A server's web host: its data ("@" is its URL), the page at /v, else 404. */
    static String serve(String data, byte[] page) throws Exception {
        // Port 0 lets the system choose a free port, which is read back on the next line to build
        // the address.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String address = "127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/v", ex -> {
            // HttpServer matches context paths by prefix, so /voxelmenu.txt also lands here and
            // gets the data, with @ replaced by this host's URL. /v itself gets page, and a path
            // such as /none, outside the context, gets a 404.
            byte[] body = ex.getRequestURI().getPath().equals("/v") ? page : data.replace("@", "http://" + address).getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        http.start();
        return address;
    }

    @BeforeAll
    static void start() throws Exception {
        mc = bao.start("com.evterex.voxelmenu.VoxelMenuModCore");
        mc.l = new bbu() {
            @Override
            public int a(String s, int x, int y, int c) {
                drawn.add(s);
                return super.a(s, x, y, c);
            }
        };
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB), "png", png);
        // A transparent 300 by 200 PNG is served as Alpha's img, so its resize to 192 by 108 can
        // be checked.
        alpha = serve("msg=Hello\nimg=@/v", png.toByteArray());
        // Entries 0 to 3 are: Alpha with msg and img, Beta with msg and a motd URL, Gamma with msg
        // and a motd URL that 404s, and Delta on port 1, where nothing is expected to listen.
        Files.write(bao.dir.toPath().resolve("servers.txt"), Arrays.asList("Alpha=" + alpha,
                "Beta=" + serve("msg=Hello\nmotd=@/v", "News\n".getBytes()),
                "Gamma=" + serve("msg=Old\nmotd=@/none", null), "Delta=127.0.0.1:1"));
    }

    /** Connects to server n of the list; draws until 30 frames showed "until". */
    static void connect(int n, String until) {
        TitleScreen.P list = new TitleScreen.P("Play Multiplayer", null);
        mc.a(list);
        // For server n, the test takes control n + 1 of the list screen.
        list.a(list.n.get(n + 1));
        // At most 300 frames; the loop stops once the awaited string has appeared in 30 frames,
        // which need not be consecutive.
        for (int frame = 0, shown = 0; frame < 300 && shown < 30; frame++) {
            drawn.clear();
            mc.runFrame();
            shown += drawn.contains(until) ? 1 : 0;
        }
        assertTrue(mc.screen instanceof GuiConnectingScreen);
    }

    @Test
    void showsNameMessageAndRescaledImage() {
        connect(0, "Hello");
        assertTrue(drawn.containsAll(Arrays.asList("Connecting to", "Alpha", "Hello")));
        assertTrue(mc.P().bindDownload("http://" + alpha + "/v"));
        // The 300 by 200 image comes out as 192 by 108, a fixed size whatever its aspect ratio.
        assertEquals(192, GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_WIDTH));
        assertEquals(108, GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_HEIGHT));
    }

    @Test
    void motdUrlTextBecomesMessageOfTheDay() {
        connect(1, "News");
        assertTrue(drawn.contains("News"));
        // Beta's data has msg Hello, but only the motd text may be drawn.
        assertFalse(drawn.contains("Hello"));
    }

    @Test
    void unreachableOrHttpErrorLeavesBlank() {
        connect(0, "Hello");
        // Delta follows Alpha, so a message left over from the previous server would show up here.
        connect(3, "Delta");
        assertFalse(drawn.contains("Hello"), "not another server's");
        connect(2, "Old");
        assertTrue(drawn.contains("Old"), "motd 404 keeps msg");
    }

    @Test
    void rescaleScalesToFixedSize() {
        BufferedImage image = new BufferedImage(384, 54, BufferedImage.TYPE_INT_ARGB);
        // Only the corner pixel 383, 53 is set. Going to 192 by 108 halves the width and doubles
        // the height, so it lands at 191, 107, while 191, 49 stays clear.
        image.setRGB(383, 53, -1);
        BufferedImage scaled = new ImageBufferRescale(192, 108).a(image);
        assertEquals("192x108", scaled.getWidth() + "x" + scaled.getHeight());
        assertEquals(-1, scaled.getRGB(191, 107), "scaled, not cropped");
        assertEquals(0, scaled.getRGB(191, 49));
    }
}
