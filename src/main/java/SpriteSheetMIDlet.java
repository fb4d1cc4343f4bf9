/*
 * Shows a sprite sheet on a white canvas: the whole sheet at the top-left, then its eight frames
 * in a row at y 40, each 20 pixels right of the last.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public final class SpriteSheetMIDlet extends MIDlet
{
    protected void startApp()
    {
        // Loaded once here and captured by the canvas, so every repaint reuses the same sheet.
        final SpriteSheet sheet = new SpriteSheet("/sheet.png", 4, 2);
        Display.getDisplay(this).setCurrent(new Canvas()
        {
            protected void paint(Graphics g)
            {
                g.setColor(0xFFFFFF);
                g.fillRect(0, 0, getWidth(), getHeight());
                sheet.drawAnchored(g, 0, 0, Graphics.TOP | Graphics.LEFT);
                for (int frame = 0; frame < 8; frame++)
                    sheet.drawFrame(g, frame * 20, 40, frame, Graphics.TOP | Graphics.LEFT);
            }
        });
    }

    protected void pauseApp() { }

    protected void destroyApp(boolean unconditional) { }
}
