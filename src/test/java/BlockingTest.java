import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BlockingTest
{
    /**
     * Puts the nearest opponent ahead `distance` steps away with every other one behind, the
     * road rows around the player at `mapValue`, and the road shifted by `myx`; returns how far
     * one tick moves the player.
     */
    private static int step(int distance, int mapValue, int myx) throws Exception
    {
        Phone phone = Phone.inRace(1);
        // Draws of 10 stall every opponent on easy, so the distance stays as it is set.
        phone.fixRandom(10);
        HBRMIDlet game = phone.midlet;
        int at = 300;
        game.pajay = at;
        game.ellenfelek = new int[] {at + distance, at - 10, at - 20, at - 30, at - 40, at - 50, at - 60, -100};
        for (int i = at; i <= at + 20; i++)
        {
            game.track[i] = mapValue;
        }
        game.myx = myx;
        game.myxx = 0;
        game.pajax = myx;
        game.gaz1 = 10;
        game.sebes = 0;
        phone.frame();
        phone.tick();
        return game.pajay - at;
    }

    @Test
    public void anOpponentDeadAheadHoldsThePlayerAndOneFarToTheSideDoesNot() throws Exception
    {
        // On a bend of 20 the opponents of rows 1..3 sit 12..16 to the right of the player.
        int[] roads = {0, 20};
        for (int road : roads)
        {
            for (int distance = 1; distance <= 5; distance++)
            {
                String where = "distance " + distance + " on road " + road;
                assertEquals(where, 0, step(distance, road, 0));
                assertEquals(where + " far right", 1, step(distance, road, 90));
                assertEquals(where + " far left", 1, step(distance, road, -90));
            }
        }
    }
}
