/*
 * Plays races through the Phone harness, setting fields such as pajay, gaz1, myx and ellenfelek
 * directly to reach a case and then stepping ticks by hand to see how they change. fixRandom pins
 * every draw of the MIDlet's Random so opponent moves repeat from run to run. Tests cover the
 * keys, the road edges, the in-race menu, the end of the track, how often the track moves and how
 * opponents advance on each difficulty.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class RaceTest
{
    /**
     * The ellenfelek values that leaving or finishing a race restores; its last slot is -100 and
     * stays so.
     */
    private static final int[] START = {60, 53, 45, 35, 25, 15, 8, -100};

    @Test
    public void speedSteeringAndPlaceFollowTheKeys() throws Exception
    {
        Phone phone = Phone.inRace(1);
        phone.fixRandom(0);
        HBRMIDlet game = phone.midlet;
        // Holding UP raises gaz1 by one a tick: 4 after three ticks, then 10 rather than 14 after
        // ten more, so it stops at 10.
        phone.press(Canvas.UP);
        phone.ticks(3);
        assertEquals(4, game.gaz1);
        phone.ticks(10);
        assertEquals(10, game.gaz1);
        assertTrue(game.pajay > 0);
        assertTrue(game.ellenfelek[0] > START[0]);
        phone.release(Canvas.UP);

        int myx = game.myx;
        // One tick with LEFT held sets mymozog to 9 and moves myx by 11 - 5 = 6.
        phone.press(Canvas.LEFT);
        phone.tick();
        assertEquals(9, game.mymozog);
        assertEquals(myx + 11 - 5, game.myx);
        phone.release(Canvas.LEFT);
        phone.press(Canvas.RIGHT);
        phone.ticks(6);
        assertEquals(14, game.mymozog);
        phone.release(Canvas.RIGHT);

        // pos is 8 minus the count of opponents 0..6 at or behind pajay; slot 7 is left out of the
        // count. With all seven behind, pos is 1.
        game.pajay = 30;
        phone.tick();
        int behind = 0;
        for (int i = 0; i <= 6; i++)
        {
            if (game.ellenfelek[i] <= game.pajay)
            {
                behind++;
            }
        }
        assertTrue(behind > 0);
        assertEquals(8 - behind, game.pos);

        // Twelve ticks with DOWN held bring gaz1 down to 1 and no lower.
        phone.press(Canvas.DOWN);
        phone.ticks(12);
        assertEquals(1, game.gaz1);
    }

    @Test
    public void runningOffTheRoadSlowsTheBoatAndBeyond120PushesItBack() throws Exception
    {
        Phone phone = Phone.inRace(1);
        HBRMIDlet game = phone.midlet;
        // Each case is {myx set, gaz1 after one tick from 8, myx after}. At 105 gaz1 falls to 4;
        // past 120 either way myx is also pulled back to 100 or -100.
        int[][] cases = {{105, 4, 105}, {-115, 3, -115}, {125, 3, 100}, {-125, 3, -100}};
        for (int[] c : cases)
        {
            game.gaz1 = 8;
            game.myx = c[0];
            phone.tick();
            assertEquals("myx " + c[0], c[1], game.gaz1);
            assertEquals("myx " + c[0], c[2], game.myx);
        }
    }

    @Test
    public void theInRaceMenuResumesResetsOrLeavesTheRaceKept() throws Exception
    {
        Phone phone = Phone.inRace(2);
        HBRMIDlet game = phone.midlet;
        phone.press(Canvas.UP);
        phone.ticks(10);
        phone.release(Canvas.UP);
        int progress = game.pajay;

        // In a race the right soft key opens menu 11, and a second press returns to race menu 100.
        phone.key(Phone.RIGHT_SOFT);
        assertEquals(11, game.menu);
        phone.key(Phone.RIGHT_SOFT);
        assertEquals(100, game.menu);

        phone.key(Phone.RIGHT_SOFT);
        phone.press(Canvas.DOWN, 3);
        assertEquals(3, game.vmenu);
        // Leaving by the third entry keeps pajay, and while that race is kept the first main-menu
        // entry resumes it as menu 100 instead of opening level select.
        phone.key(Phone.RIGHT_SOFT);
        assertEquals(3, game.menu);
        assertEquals(progress, game.pajay);
        phone.press(Canvas.UP, 2);
        phone.key(Phone.RIGHT_SOFT);
        assertEquals(100, game.menu);
        assertEquals(progress, game.pajay);

        // This entry ends the race: the main menu follows with gameplay off and pajay, gaz1 and
        // ellenfelek at their start values, after which the first entry opens level select again.
        phone.key(Phone.RIGHT_SOFT);
        phone.press(Canvas.DOWN);
        phone.key(Phone.RIGHT_SOFT);
        assertEquals(3, game.menu);
        assertFalse(game.gameplay);
        assertEquals(1, game.pajay);
        assertEquals(1, game.gaz1);
        assertArrayEquals(START, game.ellenfelek);
        phone.press(Canvas.UP);
        phone.key(Phone.RIGHT_SOFT);
        assertEquals(10, game.menu);
    }

    @Test
    public void theEndOfTheTrackShowsThePodiumAndOkClearsTheRace() throws Exception
    {
        Phone phone = Phone.inRace(3);
        HBRMIDlet game = phone.midlet;
        game.gaz1 = 10;
        // From 885 at gaz1 10, ten ticks end the race on menu 30 with pajay at 892; every opponent
        // starts at 60 or less, so all seven are behind and pos is 8 - 7 = 1.
        game.pajay = 885;
        phone.ticks(10);
        assertEquals(30, game.menu);
        assertEquals(892, game.pajay);
        assertEquals(1, game.pos);

        phone.key(Phone.RIGHT_SOFT);
        assertEquals(3, game.menu);
        assertFalse(game.gameplay);
        assertEquals(1, game.pajay);
        assertArrayEquals(START, game.ellenfelek);
    }

    @Test
    public void theTrackMovesOnAllButOneTickOfEachSpeedCycle() throws Exception
    {
        Phone phone = Phone.inRace(1);
        HBRMIDlet game = phone.midlet;
        // At the starting gaz1 three ticks leave pajay unmoved; after two UP ticks gaz1 is 3 and
        // nine ticks add 6, one still tick in each three.
        game.pajay = 100;
        phone.ticks(3);
        assertEquals(100, game.pajay);

        phone.press(Canvas.UP);
        phone.ticks(2);
        phone.release(Canvas.UP);
        assertEquals(3, game.gaz1);
        int before = game.pajay;
        phone.ticks(9);
        assertEquals(before + 6, game.pajay);
    }

    @Test
    public void opponentsKeepTheirSpacingAndStopAtTheEnd() throws Exception
    {
        Phone phone = Phone.inRace(1);
        phone.fixRandom(0);
        HBRMIDlet game = phone.midlet;
        // With opponent 1 at 297, one tick places opponent 0 at 297 + 8 = 305 rather than moving
        // it on from 300.
        game.ellenfelek[0] = 300;
        game.ellenfelek[1] = 297;
        phone.tick();
        assertEquals(297 + 8, game.ellenfelek[0]);

        // At 925 opponent 0 no longer moves, and the -100 slot is untouched.
        game.ellenfelek[0] = 925;
        phone.tick();
        assertEquals(925, game.ellenfelek[0]);
        assertEquals(-100, game.ellenfelek[7]);
    }

    @Test
    public void opponentsStallMoreOftenOnEasierDifficulty() throws Exception
    {
        // A draw of 10 gives 5 after the shift: 5 % 3 == 2 stalls on easy, 5 % 5 does not on hard.
        Phone easy = Phone.inRace(1);
        easy.fixRandom(10);
        int[] start = easy.midlet.ellenfelek.clone();
        easy.ticks(10);
        // On easy the pinned draw stalls opponent 6 on all ten ticks.
        assertEquals(start[6], easy.midlet.ellenfelek[6]);

        Phone hard = Phone.inMenu();
        // DOWN and OK open menu 4, two DOWNs set nehez 3, OK returns, UP selects level select, and
        // OK twice plus two ticks start level 1 on hard.
        hard.press(Canvas.DOWN);
        hard.key(Phone.RIGHT_SOFT);
        hard.press(Canvas.DOWN, 2);
        hard.key(Phone.RIGHT_SOFT);
        hard.press(Canvas.UP);
        hard.key(Phone.RIGHT_SOFT);
        hard.key(Phone.RIGHT_SOFT);
        hard.ticks(2);
        assertEquals(3, hard.midlet.nehez);
        hard.fixRandom(10);
        start = hard.midlet.ellenfelek.clone();
        hard.ticks(10);
        // On hard opponent 6 gains 10 in ten ticks with the same draw.
        assertEquals(start[6] + 10, hard.midlet.ellenfelek[6]);
    }
}
