/*
 * Loads one image as a grid of equal frames and draws either the whole image or one frame at an
 * anchored point. Frame and half sizes are set once at construction; drawing a frame clips to one
 * cell and shifts the whole sheet under it.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteSheet
{
    int columns            = 1;
    int rows               = 1;
    Image image            = null;

    int frameWidth         = 0;
    int frameHeight        = 0;

    int halfWidth          = 0;
    int halfHeight         = 0;
    String imagePath = null;

    public SpriteSheet(String imagePath, int columns, int rows)
    {
        this.imagePath = imagePath;
        this.columns   = columns;
        this.rows      = rows;
        loadImage();
    }

    final void loadImage()
    {
        try
        {
            image = Image.createImage(imagePath);
            // Integer division drops leftover pixels, so a 100-pixel-wide image in 3 columns gives
            // 33-pixel frames.
            frameWidth    = image.getWidth() / columns;
            frameHeight   = image.getHeight() / rows;
            halfWidth     = frameWidth  / 2;
            halfHeight    = frameHeight / 2;
        }

        catch (Exception e) { throw new RuntimeException(e.toString()); }
    }

    // Bit 1 centres vertically and bit 2 centres horizontally here.
    public final void drawAnchored(Graphics g, int x, int y, int anchor)
    {
        // A bottom or right flag wins over the matching centring bit.
        if ((anchor & Graphics.BOTTOM) != 0)
            y -= frameHeight;
        else if ((anchor & 1) != 0)
            y -= halfHeight;

        if ((anchor & Graphics.RIGHT) != 0)
            x -= frameWidth;
        else if ((anchor & 2) != 0)
            x -= halfWidth;

        g.setClip(0, 0, 176, 220);
        g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
    }

    final void drawFrame(Graphics g, int x, int y, int frame, int anchor)
    {
        if ((anchor & Graphics.BOTTOM) != 0)
            y -= frameHeight;
        else if ((anchor & 1) != 0)
            y -= halfHeight;

        if ((anchor & Graphics.RIGHT) != 0)
            x -= frameWidth;
        else if ((anchor & 2) != 0)
            x -= halfWidth;


        // Only the chosen cell shows through, and this clip stays set after return.
        g.setClip(x, y, frameWidth, frameHeight);

        int col = frame % columns;
        if (col < 0)
            col = -col;
        // With 4 columns, frame 6 is column 2, row 1, so the sheet is drawn two frame widths left
        // and one frame height up.
        int left = x - (col * frameWidth);
        int top = y - (frame / columns * frameHeight);
        g.drawImage(image, left, top, 0);
    }
}
