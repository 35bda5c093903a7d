import java.lang.reflect.Field;
import java.util.Random;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game the way the phone does, in MicroEmulator without a window, then stops the
 * canvas's timer so that a test steps the game's own ticks and frames itself.
 */
class Phone
{
    static final int LEFT_SOFT = -6;
    static final int RIGHT_SOFT = -7;

    private static HBRMIDlet previous;

    final HBRMIDlet midlet;
    final HBRMIDlet.SpaceCanvas canvas;

    Phone() throws Exception
    {
        Headless.main(new String[] {"--appclassloader", "system", "HBRMIDlet"});
        HBRMIDlet started = null;
        Object shown = null;
        for (long end = System.currentTimeMillis() + 10000; !(shown instanceof HBRMIDlet.SpaceCanvas); Thread.sleep(10))
        {
            if (System.currentTimeMillis() > end)
            {
                throw new AssertionError("the game did not start");
            }
            Object current = MIDletBridge.getCurrentMIDlet();
            if (current instanceof HBRMIDlet && current != previous)
            {
                started = (HBRMIDlet) current;
                shown = Display.getDisplay(started).getCurrent();
            }
        }
        previous = started;
        midlet = started;
        canvas = (HBRMIDlet.SpaceCanvas) shown;
        // The timer runs its tasks one at a time, so once this task runs no tick is under way.
        final CountDownLatch stopped = new CountDownLatch(1);
        canvas.timer.schedule(new TimerTask()
        {
            public void run()
            {
                canvas.timer.cancel();
                stopped.countDown();
            }
        }, 0);
        stopped.await();
        canvas.serviceRepaints();
    }

    /** A phone showing the main menu. */
    static Phone inMenu() throws Exception
    {
        Phone phone = new Phone();
        while (phone.midlet.menu != 3)
        {
            phone.tick();
        }
        return phone;
    }

    /** A phone that has chosen the given level in level select and shows the loading frame next. */
    static Phone loading(int level) throws Exception
    {
        Phone phone = inMenu();
        phone.key(RIGHT_SOFT);
        phone.press(Canvas.RIGHT, level - 1);
        phone.key(RIGHT_SOFT);
        return phone;
    }

    /** A phone racing on the given level, chosen and loaded through level select. */
    static Phone inRace(int level) throws Exception
    {
        Phone phone = loading(level);
        phone.ticks(2);
        return phone;
    }

    /** One timer tick and the frame it asks for. */
    void tick()
    {
        canvas.mover.run();
        canvas.serviceRepaints();
    }

    void ticks(int n)
    {
        for (int i = 0; i < n; i++)
        {
            tick();
        }
    }

    /** A frame without a tick, as after a change the test made itself. */
    void frame()
    {
        canvas.repaint();
        canvas.serviceRepaints();
    }

    void press(int gameAction)
    {
        key(canvas.getKeyCode(gameAction));
    }

    void press(int gameAction, int times)
    {
        for (int i = 0; i < times; i++)
        {
            press(gameAction);
        }
    }

    void release(int gameAction)
    {
        canvas.keyReleased(canvas.getKeyCode(gameAction));
        canvas.serviceRepaints();
    }

    /** Presses a key by its code, as the soft keys come; a game action stays held until released. */
    void key(int keyCode)
    {
        canvas.keyPressed(keyCode);
        canvas.serviceRepaints();
    }

    /** Makes every draw of the MIDlet's Random the same value. */
    void fixRandom(final int draw) throws Exception
    {
        Field random = HBRMIDlet.class.getDeclaredField("random");
        random.setAccessible(true);
        random.set(midlet, new Random()
        {
            public int nextInt()
            {
                return draw;
            }
        });
    }
}
