/*
 * Drives the game's menus through the Phone harness, pressing soft keys by key code and game
 * actions through the canvas's key mapping, then reading menu, vmenu, nehez, lmenu, bicikli and
 * gameplay straight off the MIDlet. Each test but one starts from a fresh phone at main menu 3;
 * one also builds a phone mid-race to compare. The last test checks that choosing the fourth
 * main-menu entry ends the MIDlet and cancels the canvas's timer.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenusTest
{
    @Test
    public void theMainMenuMovesItsSelectionAndOpensLevelSelect() throws Exception
    {
        Phone phone = Phone.inMenu();
        HBRMIDlet game = phone.midlet;
        // Five DOWN presses from 1 end at 4, not at 2 as wrapping would give, so vmenu stops at
        // its last entry; three UPs bring it back to 1.
        phone.press(Canvas.UP);
        assertEquals(1, game.vmenu);
        phone.press(Canvas.DOWN, 5);
        assertEquals(4, game.vmenu);
        phone.press(Canvas.UP, 3);
        assertEquals(1, game.vmenu);

        // The right soft key opens the selected entry and the left one goes back to main menu 3.
        phone.key(Phone.RIGHT_SOFT);
        assertEquals(10, game.menu);
        phone.key(Phone.LEFT_SOFT);
        assertEquals(3, game.menu);
    }

    @Test
    public void difficultyIsChosenOnlyWhileNoRaceIsInProgress() throws Exception
    {
        Phone phone = Phone.inMenu();
        HBRMIDlet game = phone.midlet;
        phone.press(Canvas.DOWN);
        phone.key(Phone.RIGHT_SOFT);
        assertEquals(4, game.menu);
        // DOWN three times reaches nehez 3, and two UPs from 2 end at 1, so nehez stays at 1 or
        // above.
        phone.press(Canvas.DOWN, 3);
        assertEquals(3, game.nehez);
        phone.press(Canvas.UP);
        assertEquals(2, game.nehez);
        phone.press(Canvas.UP, 2);
        assertEquals(1, game.nehez);
        phone.key(Phone.RIGHT_SOFT);
        assertEquals(3, game.menu);

        // The same key path taken from a race reaches menu 4 too, but there DOWN leaves nehez at 1
        // where it raised it on the first phone.
        Phone racing = Phone.inRace(1);
        racing.key(Phone.RIGHT_SOFT);
        racing.press(Canvas.DOWN, 2);
        racing.key(Phone.RIGHT_SOFT);
        racing.press(Canvas.UP);
        racing.key(Phone.RIGHT_SOFT);
        assertEquals(4, racing.midlet.menu);
        racing.press(Canvas.DOWN);
        assertEquals(1, racing.midlet.nehez);
    }

    @Test
    public void helpOpensFromTheMainMenuAndOkGoesBack() throws Exception
    {
        Phone phone = Phone.inMenu();
        // Two DOWN presses select the third entry, which opens as menu 5; its OK returns to 3.
        phone.press(Canvas.DOWN, 2);
        phone.key(Phone.RIGHT_SOFT);
        assertEquals(5, phone.midlet.menu);
        phone.key(Phone.RIGHT_SOFT);
        assertEquals(3, phone.midlet.menu);
    }

    @Test
    public void levelSelectChoosesLevelAndRiderAndStartsLoading() throws Exception
    {
        Phone phone = Phone.inMenu();
        HBRMIDlet game = phone.midlet;
        // LEFT from the start leaves lmenu at 1 and eight RIGHTs from 1 stop at 8, so lmenu is
        // held in 1..8.
        phone.key(Phone.RIGHT_SOFT);
        phone.press(Canvas.LEFT);
        assertEquals(1, game.lmenu);
        phone.press(Canvas.RIGHT, 8);
        assertEquals(8, game.lmenu);
        phone.press(Canvas.LEFT, 5);
        assertEquals(3, game.lmenu);

        phone.press(Canvas.GAME_A);
        assertTrue(game.bicikli);
        phone.press(Canvas.GAME_B);
        assertFalse(game.bicikli);

        // After going back and reopening level select, the first right soft press leaves gameplay
        // off; the second starts it and sets menu 20.
        phone.key(Phone.LEFT_SOFT);
        assertEquals(3, game.menu);
        phone.key(Phone.RIGHT_SOFT);
        assertFalse(game.gameplay);
        phone.key(Phone.RIGHT_SOFT);
        assertEquals(20, game.menu);
        assertTrue(game.gameplay);
    }

    @Test
    public void theFourthEntryOfTheMainMenuEndsTheGame() throws Exception
    {
        Phone phone = Phone.inMenu();
        phone.press(Canvas.DOWN, 3);
        // A running timer in place of the one the test stopped; ending the game must stop it.
        phone.canvas.timer = new Timer();
        // Once the phone has ended the game there is no frame to wait for.
        phone.canvas.keyPressed(Phone.RIGHT_SOFT);
        // Once the game has ended, the bridge holds no context for this MIDlet and no longer
        // reports it as current.
        assertNull(MIDletBridge.getMIDletContext(phone.midlet));
        assertNotSame(phone.midlet, MIDletBridge.getCurrentMIDlet());
        // A cancelled Timer refuses new tasks with IllegalStateException, so a successful schedule
        // means the game left its timer running.
        try
        {
            phone.canvas.timer.schedule(new TimerTask()
            {
                public void run()
                {
                }
            }, 0);
            fail("the game's timer still runs after the game ended");
        }
        catch (IllegalStateException cancelled)
        {
        }
    }
}
