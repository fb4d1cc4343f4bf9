/*
 * Runs SpriteSheet under a headless MicroEmulator host and checks its frame sizes, that a missing
 * image fails, and where one frame or the whole sheet lands for each anchor. Each drawing check
 * paints into a fresh 176x220 image and compares its pixels with the sheet's own.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

public final class SpriteSheetTest
{
    // anchor, then how far left and up it moves a 16x12 frame
    static final int[][] ANCHORS = {{20, 0, 0}, {40, 16, 12}, {3, 8, 6}, {43, 16, 12}};
    /**
     * Set in startHost once the emulator runs, then shared by every test.
     */
    static SpriteSheet sheet;

    @BeforeClass
    public static void startHost()
    {
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[] {"--appclassloader", "system", "SpriteSheetMIDlet"});
        sheet = new SpriteSheet("/sheet.png", 4, 2);
    }

    static int rgb(Image image, int x, int y)
    {
        int[] pixel = new int[1];
        image.getRGB(pixel, 0, 1, x, y, 1, 1);
        // Drops alpha, so opaque white 0xFFFFFFFF compares as 0xFFFFFF.
        return pixel[0] & 0xFFFFFF;
    }

    static void assertFrameAt(Image image, int x, int y, int frame)
    {
        // Frame 6 is column 6 % 4 = 2, row 6 / 4 = 1, so its sheet corner is 32, 12; both frame
        // corners must match that colour.
        int colour = rgb(sheet.image, frame % 4 * 16, frame / 4 * 12);
        assertEquals(colour, rgb(image, x, y));
        assertEquals(colour, rgb(image, x + 15, y + 11));
    }

    @Test
    public void loadsFrameSizesAndRejectsMissingImage()
    {
        assertEquals("16 12 8 6", sheet.frameWidth + " " + sheet.frameHeight + " "
            + sheet.halfWidth + " " + sheet.halfHeight);
        try
        {
            new SpriteSheet("/missing.png", 4, 2);
            fail();
        }
        catch (RuntimeException e) { }
    }

    @Test
    public void drawsOneFrameByAnchor()
    {
        for (int[] a : ANCHORS)
        {
            Image image = Image.createImage(176, 220);
            sheet.drawFrame(image.getGraphics(), 40, 40, 6, a[0]);
            int x = 40 - a[1], y = 40 - a[2];
            assertFrameAt(image, x, y, 6);
            // The AND is 0xFFFFFF only if all three pixels are white, so nothing was painted just
            // beside the frame.
            assertEquals(0xFFFFFF, rgb(image, x - 1, y) & rgb(image, x, y - 1) & rgb(image, x + 16, y + 11));
        }
    }

    @Test
    public void drawsWholeSheetByAnchorAfterFrameClip()
    {
        for (int[] a : ANCHORS)
        {
            Image image = Image.createImage(176, 220);
            Graphics g = image.getGraphics();
            // drawAnchored then runs on a Graphics already used for one frame and must still paint
            // all eight.
            sheet.drawFrame(g, 0, 0, 0, 20);
            sheet.drawAnchored(g, 40, 40, a[0]);
            for (int frame = 0; frame < 8; frame++)
                assertFrameAt(image, 40 - a[1] + frame % 4 * 16, 40 - a[2] + frame / 4 * 12, frame);
        }
    }
}
