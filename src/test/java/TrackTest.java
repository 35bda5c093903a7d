/*
 * Checks how tracks and images load: for each of levels 1 to 8 the track cells follow that level's
 * map resource, the cells at both ends hold fixed values, and the level's images are loaded. Other
 * tests check which rider images the choice made with GAME_A loads, and that a level with no map
 * is reported while its fixed cells are still written.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class TrackTest
{
    /**
     * The fixed cells: 0..4 hold 5, 900 holds 7, 901..911 hold 8, 912 holds 9 and 913..925 hold 0,
     * whether or not a map was read.
     */
    private static void assertFixedCells(int[] level)
    {
        for (int i = 0; i <= 4; i++)
        {
            assertEquals(5, level[i]);
        }
        assertEquals(7, level[900]);
        for (int i = 901; i <= 911; i++)
        {
            assertEquals(8, level[i]);
        }
        assertEquals(9, level[912]);
        for (int i = 913; i <= 925; i++)
        {
            assertEquals(0, level[i]);
        }
    }

    private static int[] pixels(Image image)
    {
        // Reads every pixel as ARGB, row after row with the width as scan length, so two images
        // compare cell by cell.
        int[] rgb = new int[image.getWidth() * image.getHeight()];
        image.getRGB(rgb, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        return rgb;
    }

    @Test
    public void eachLevelLoadsItsOwnTrackAndImages() throws Exception
    {
        for (int level = 1; level <= 8; level++)
        {
            Phone phone = Phone.loading(level);
            HBRMIDlet game = phone.midlet;
            // From loading, the first tick shows menu 20 + level and the second starts the race as
            // menu 100.
            phone.tick();
            assertEquals(20 + level, game.menu);
            phone.tick();
            assertEquals(100, game.menu);

            // readFully fails if the resource is shorter than 906 bytes; only cells 5..899 are
            // compared, each byte taken unsigned minus 100, so byte 100 gives 0 and 0xff gives
            // 155.
            byte[] map = new byte[906];
            new DataInputStream(getClass().getResourceAsStream("/boat/map" + level)).readFully(map);
            for (int i = 5; i < 900; i++)
            {
                assertEquals("level " + level + " cell " + i, (map[i] & 0xff) - 100, game.track[i]);
            }
            assertFixedCells(game.track);

            Image[] images = {game.t_nyil, game.t_go, game.levh1, game.haz1, game.t_hata, game.t_uszo1,
                game.t_uszo2, game.t_uszo3, game.t_uszo4, game.t_table1, game.t_table2, game.t_table3,
                game.t_table4, game.t_table5, game.t_my0, game.t_my1, game.t_my2, game.t_my3, game.t_my4};
            for (int i = 0; i < images.length; i++)
            {
                assertNotNull("level " + level + " image " + i, images[i]);
            }
            // Without GAME_A pressed, t_my1 holds the pixels of t_my1.png.
            assertArrayEquals(pixels(Image.createImage("/boat/t_my1.png")), pixels(game.t_my1));
        }
    }

    @Test
    public void theAlternativeRiderLoadsItsOwnImages() throws Exception
    {
        Phone phone = Phone.inMenu();
        phone.key(Phone.RIGHT_SOFT);
        // GAME_A sets bicikli, after which t_my1, t_my3 and t_my4 come from t_vmy1, t_vmy0 and
        // t_vmy2.
        phone.press(Canvas.GAME_A);
        phone.key(Phone.RIGHT_SOFT);
        phone.ticks(2);
        HBRMIDlet game = phone.midlet;
        assertArrayEquals(pixels(Image.createImage("/boat/t_vmy1.png")), pixels(game.t_my1));
        assertArrayEquals(pixels(Image.createImage("/boat/t_vmy0.png")), pixels(game.t_my3));
        assertArrayEquals(pixels(Image.createImage("/boat/t_vmy2.png")), pixels(game.t_my4));
    }

    @Test
    public void aMissingTrackIsReportedAndStillGetsItsStartAndEnd() throws Exception
    {
        Phone phone = new Phone();
        // A marked cell shows whether the failed load writes into the map cells.
        phone.midlet.track[100] = 42;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try
        {
            // Level 9 is past the eight maps tested above; the finally restores System.out even if
            // loadmap throws.
            phone.canvas.loadmap(9);
        }
        finally
        {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("Erros MAPS LOAD!"));
        // Cell 100 keeps 42, so nothing from a map was written, yet the fixed cells are set.
        assertEquals(42, phone.midlet.track[100]);
        assertFixedCells(phone.midlet.track);
    }
}
