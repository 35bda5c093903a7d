/*
 * Starts the game through Phone and follows menu tick by tick from 0 to 3, checks the images and
 * the l2_slide and l1_slide values the main menu reaches, then pauses and resumes the MIDlet from
 * the phone's side and checks the same canvas is still shown.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class StartTest
{
    @Test
    public void theGameStartsOnThePhoneAndReachesTheMainMenu() throws Exception
    {
        Phone phone = new Phone();
        assertSame(phone.midlet, MIDletBridge.getCurrentMIDlet());
        assertSame(phone.canvas, Display.getDisplay(phone.midlet).getCurrent());

        List<Integer> states = new ArrayList<Integer>();
        states.add(phone.midlet.menu);
        // Only changes of menu are recorded, so the list holds each state once; the 100-entry
        // bound ends the loop if 3 never comes.
        while (phone.midlet.menu != 3 && states.size() < 100)
        {
            phone.tick();
            if (states.get(states.size() - 1) != phone.midlet.menu)
            {
                states.add(phone.midlet.menu);
            }
        }
        assertEquals(Arrays.asList(0, 1, 2, 3), states);
        assertNotNull(phone.midlet.kezd);
        assertNotNull(phone.midlet.t_emelveny);

        // Ten ticks take both slides to 50; ten more take l2_slide to 75 while l1_slide stays at
        // 50.
        phone.ticks(10);
        assertEquals(50, phone.midlet.l2_slide);
        assertEquals(50, phone.midlet.l1_slide);
        phone.ticks(10);
        assertEquals(75, phone.midlet.l2_slide);
        assertEquals(50, phone.midlet.l1_slide);

        // The phone pauses and resumes the game: the same canvas, with the one timer, goes on.
        MIDletAccess phoneSide = MIDletBridge.getMIDletAccess(phone.midlet);
        phoneSide.pauseApp();
        phoneSide.startApp();
        // callSerially runs the task after the display's pending work, so waiting on it lets the
        // resume take effect before the current screen is read.
        final CountDownLatch shown = new CountDownLatch(1);
        Display.getDisplay(phone.midlet).callSerially(new Runnable()
        {
            public void run()
            {
                shown.countDown();
            }
        });
        shown.await();
        assertSame(phone.canvas, Display.getDisplay(phone.midlet).getCurrent());
    }
}
