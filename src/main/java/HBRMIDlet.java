/*
 * Runs a perspective boat race on one full-screen canvas. A timer task fires every 150 ms and
 * advances whichever screen the menu field selects, then asks for a repaint. Paint draws that
 * screen, and the key handlers move between screens and set the steering and throttle flags.
 * During the race the timer moves the player (pajay) and seven rivals (ellenfelek) along a track
 * array that loadmap reads from a resource, and paint turns the next cells of that array into road
 * edges, signs, buoys and rival sprites. Paint also writes ellenx, ellend, ellendj and pos, which
 * the next tick reads for collisions. All state lives in HBRMIDlet fields that the timer thread
 * and the event thread both use.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class HBRMIDlet extends MIDlet implements CommandListener
{
    boolean go = false;
    boolean elsog = false;
    boolean levelgo = false;
    boolean wcool = false;

    private Display theDisplay;
    private SpaceCanvas canvas;
    private Random random;

    /**
     * Three-phase counter (1, 2 or 3) that turns one step on every race tick not held back by the
     * speed stall. Paint uses it to pick which road rows get buoys, so the buoys seem to slide
     * toward the viewer as the boat moves. A value outside 1..3 matches no case in either rotation
     * in run, so it would stay put and every buoy would be hidden.
     */
    int szaggatas=1;
    /**
     * Level chosen on the level-select screen, kept in 1..8 by the left and right keys. Paint's
     * state 20 maps it to states 21..28, and state 20+n calls loadmap(n).
     */
    int lmenu=1;

    int l2_slide=0;
    int l1_slide=0;
    int key1;
    int x;
    /**
     * Player's steering offset. Steering left adds 11 - gaz1/2 per tick and steering right
     * subtracts it, relaxing the lean moves it by 2, and the edge rule in run pushes it 25 back
     * toward the centre once pajax passes ±120. Run adds it to myxx to form pajax.
     */
    int myx=0;
    /**
     * Running sum of curve drift: each race tick adds (track[pajay+1]/10)*2, so a stretch of cells
     * valued 30 carries the road 6 pixels per tick to one side until the player steers against it.
     * Both restart paths set it back to 0.
     */
    int myxx=0;
    int y=60;
    int myy;
    int width;
    /**
     * Half the canvas width, set by SpaceCanvas's constructor; the road rows, rival sprites,
     * banners and collision bands are all placed relative to it.
     */
    int width2;
    int height;
    int key;
    int merre=1;
    //Menu
    int[] ehcsatt;
    //Level1
    int[] blevel1;
    int[] bhlevel1;

    int elet=60;
    int upp;
    /**
     * Horizontal position of the levh1 backdrop. It moves by 1 on every race tick, by ±2 while
     * steering or relaxing and by ±6 on edge push-back. When it leaves -704..0, run sets it to
     * -702 or -2.
     */
    int fx=-440;
    /**
     * Position of the haz1 layer. It moves by ±3 while the lean changes and by ±10 on edge
     * push-back, but has no per-tick drift. Above 0 it is set to -525, and below -528 to -3.
     */
    int fx2=-352;
    /**
     * True from the moment a level is started on level select until a restart or the finish screen
     * is left. While it is true, the main menu's first entry returns to the running race and the
     * difficulty screen refuses changes.
     */
    boolean gameplay;
    /**
     * The race's soft-key handler opens the in-game menu only while this is false.
     */
    boolean game;
    /**
     * Selects the alternate player sprite set. GAME_A on level select sets it and GAME_B clears
     * it. The level-loading states then pick which files go into t_my0..t_my4, and paint uses a
     * different frame choice for it.
     */
    boolean bicikli = false;
    /**
     * Held-key flags for the race, set by keyPressed and cleared by keyReleased only while menu is
     * 100, and read by run on each tick; the restart paths clear all four.
     */
    boolean gup,gdown,gleft,gright;

    /**
     * Set once paint has drawn the darkened backdrop of the in-game menu; cleared when soft key 2
     * leaves that menu, so the backdrop is drawn again the next time it opens.
     */
    boolean belsomenu=false;
    //verseny palya
    int[] track = new int[1100];

    //Menuk
    Image logo;
    /**
     * kezd is the background of the main, difficulty, help and level-select screens, and
     * menu1..menu4 are the main-menu entry images; the timer task loads them in state 2.
     */
    Image kezd;
    Image menu1;
    Image menu1a;
    Image menu2;
    Image menu2a;
    Image menu3;
    Image menu3a;
    Image menu4;
    Image menu4a;

    //My
    Image t_my0;
    /**
     * Player frames, loaded by each level-loading state from one of two file sets chosen by
     * bicikli.
     */
    Image t_my1;
    Image t_my2;
    Image t_my3;
    Image t_my4;
    Image rt_my4;

    //Puska
    Image fa11;
    /**
     * levh1 and haz1 are the two scrolling scenery layers drawn at fx and fx2; each level-loading
     * state replaces them with its own files.
     */
    Image fa12;
    Image fa13;
    Image fa14;
    Image fa15;
    Image levh1;
    Image haz1;

    //Tabla
    Image t_8per;
    /**
     * The digit images t_1..t_8 serve both the HUD place display and level select; t_8per is drawn
     * at 5,0 just before the HUD digit.
     */
    Image t_8;
    Image t_7;
    Image t_6;
    Image t_5;
    Image t_4;
    Image t_3;
    Image t_2;
    Image t_1;
    Image t_nyil;
    Image t_hata;
    Image t_pos;
    Image t_km;

    //Ellenfelek
    Image bic;
    /**
     * Rival sprites by distance band: e10..e50 on straight rows and e11..e51 on curved rows,
     * mirrored for curves of the other sign. bic is the badge drawn on level select when bicikli
     * is set.
     */
    Image e10;
    Image e20;
    Image e30;
    Image e40;
    Image e50;

    Image e11;
    Image e21;
    Image e31;
    Image e41;
    Image e51;

    Image t_go;

    //Ellenfelek TablaMap1
    Image e110;
    /**
     * Second rival sprite set, drawn for the rivals whose ellenszin entry is true.
     */
    Image e120;
    Image e130;
    Image e140;
    Image e150;

    Image e111;
    Image e121;
    Image e131;
    Image e141;
    Image e151;

    //Tabla TablaMAp1
    Image t_table1;
    /**
     * Roadside signs, placed where a cell's remainder by 10 is ±3, with t_table1 on the nearest
     * sign row.
     */
    Image t_table2;
    Image t_table3;
    Image t_table4;
    Image t_table5;

    //Tablaválasztó
    Image tv_1;
    /**
     * Level-select images, one for each lmenu value.
     */
    Image tv_2;
    Image tv_3;
    Image tv_4;
    Image tv_5;
    Image tv_6;
    Image tv_7;
    Image tv_8;

    //Sérc
    Image l1;
    /**
     * Drawn on most menu screens at offsets -50 and 75; state 3 slides them there.
     */
    Image l2;

    //Keret
    Image keret;

    //Menus
    Image menukep;
    /**
     * tv_nyil is the level-select arrow, drawn mirrored for the left side; menukep is drawn at the
     * bottom right during the race.
     */
    Image tv_nyil;

    //Finish
    Image t_finish;
    /**
     * Images of the finish screen, state 30.
     */
    Image t_kupa;
    Image t_emelveny;

    //Logo 2
    Image logo2;

    //úszkálók
    Image t_uszo1;
    /**
     * Buoy images for the loaded level; paint draws t_uszo2 on the near rows, t_uszo3 on the
     * middle rows and t_uszo4 on the far rows.
     */
    Image t_uszo2;
    Image t_uszo3;
    Image t_uszo4;

    //MAIN MENU MÁS
    Image t_m2;



    int keyy;
    int logo2_time=0;
    /**
     * Lean of the player, kept in 6..14 with 10 upright. Steering left lowers it and steering
     * right raises it, and with neither key held it returns one step per tick toward 10. Paint
     * picks the player frame from it, and run shifts the waves by 10 - mymozog per tick.
     */
    int mymozog=10;
    /**
     * Road offset from the screen centre, computed by run as myxx + myx on each race tick; the
     * edge rules compare it with ±100, ±110 and ±120.
     */
    int pajax;
    /**
     * Written by run and again by paint, which stores the extra lean it gives each rival row here
     * before copying it into ellenx.
     */
    int pajax1;
    int valosx;
    /**
     * Difficulty 1..3, set on the difficulty screen; run turns it into stall odds for the rivals
     * of 1 in 3, 4 or 5.
     */
    int nehez=1;
    /**
     * Screen state shared by run, paint and the key handlers: 0 splash, 1 logo, 2 image loading, 3
     * main menu, 4 difficulty, 5 help, 10 level select, 11 in-game menu, 20 loading notice, 21..28
     * level loading, 30 finish, 100 race. Paint makes some moves (0 to 1 to 2, 20 to 21..28), run
     * makes others (2 to 3, 21..28 to 100, 100 to 30), and the soft keys make the rest.
     */
    int menu=0;
    /**
     * Highlighted entry, shared by the main menu (1..4), the help screen and the in-game menu
     * (1..3). Only main-menu entries 2 and 3 and the opening of the in-game menu set it outright,
     * so the entry highlighted on returning to a screen depends on where the player came from.
     */
    int vmenu=1;
    /**
     * Player progress in map steps. The race reads track from pajay up to pajay+20.
     */
    int pajay=0;
    /**
     * Scratch corners for paint's road rows: indexes 0 and 1 hold the lower ends of the current
     * segment and 2 and 3 its upper ends, which are then copied down to become the next segment's
     * lower ends.
     */
    int[] px = new int[5], py = new int[5];

    /**
     * Wave lines, of which run and paint use only indexes 0..3: hullamy is the base y, hullamx the
     * left end and hullamx1 the length.
     */
    int[] hullamy=new int[11];
    int[] hullamx=new int[11];
    int[] hullamx1=new int[11];
    /**
     * Ticks of life left for each wave; at 0 run respawns it. Paint also lifts the line by this
     * many pixels and adds the value to its colour.
     */
    int[] hullamkezd=new int[11];


    /**
     * Corners of the translucent strip behind the race-progress bar, x 80..169 and y 10..18,
     * filled with fillPolygon.
     */
    int[] posx={80,169,169,80};
    int[] posy={10,10,18,18};

    /**
     * Corners of a fixed 176 by 208 rectangle at the origin, filled to darken the screen for the
     * in-game menu and the loading notice.
     */
    int[] szurx={0,176,176,0};
    int[] szury={0,0,208,208};

    /**
     * Corners of the translucent box, x 5..52 and y 5..40, that sits behind the bic badge on level
     * select.
     */
    int[] bx={5,52,52,5};
    int[] by={5,5,40,40};

    /**
     * Horizontal offsets of rivals from width2, one per road row. Paint fills indexes 1..10 each
     * race frame and run reads rows 1..3 for collisions; the remaining indexes stay 0.
     */
    int[] ellenx=new int[15];
    int[] ellenxp=new int[15];
    /**
     * Stall period for each throttle level, indexed by gaz1-1: once every sebessegv[gaz1-1] ticks,
     * run takes back that tick's forward step. At gaz1 1 the period is 1, so pajay gains nothing.
     * At gaz1 2 it gains every second tick, at gaz1 9 on nine ticks in ten, and at gaz1 10 on 99
     * in 100.
     */
    int[] sebessegv={1,2,3,4,5,6,7,8,10,100,100};
    /**
     * Track positions of the seven rivals in the same cell units as pajay, starting from 60 down
     * to 8. Index 7 is a fixed -100 that run's spacing rule compares index 6 against, and nothing
     * moves it. Both restart paths reset indexes 0..6 to these starting values.
     */
    int[] ellenfelek={60,53,45,35,25,15,8,-100};

    /**
     * Ticks since the last speed stall; run compares it with sebessegv[gaz1-1] and resets it to 0
     * when the stall happens.
     */
    int sebes=0;
    /**
     * Chooses each rival's sprite set: false draws e10..e51 and true draws e110..e151. The
     * progress bar's fixed colours follow the same split, blue for false and yellow for true.
     */
    boolean[] ellenszin=new boolean[10];
    /**
     * Per row, true when the row's track cell gives 0 on /10, that is a value from -9 to 9; rivals
     * on such a row use the straight sprite and the narrower collision band.
     */
    boolean[] ellend=new boolean[15];
    /**
     * Per row, the side of the curve when ellend is false: true for a positive cell, which draws
     * the sprite unflipped. It is left unchanged on straight rows.
     */
    boolean[] ellendj=new boolean[15];

    /**
     * Turn-arrow state: upnyil shows the arrow and upnyiljobb picks the unflipped (true) or
     * mirrored image. Paint sets them when the cell 15 ahead passes ±10 and clears upnyil only
     * when that cell is exactly 0.
     */
    boolean upnyil,upnyiljobb;

    int gaz=1;
    /**
     * Throttle 1..10. Held up raises it by one per tick and held down lowers it, collisions set it
     * to 5, and the edge rules set it to 4 or 3. Steering needs it above 1, and paint draws the
     * gauge needle from it.
     */
    int gaz1=1;
    /**
     * Player's place, 1..8, recounted by every race paint as 8 minus the rivals at or behind
     * pajay. Run reads it to find the nearest rival ahead, and the finish screen shows it.
     */
    int pos=8;

    /**
     * Sets the rivals' sprite split and loads the five images the first screens need: l1, l2,
     * menukep, t_m2 and logo2. All five loads share one try block, so a failure leaves that image
     * and every later one null, and the exception is dropped.
     */
    public HBRMIDlet()
    {
        //elle benszinezése
        random = new Random();

        // Only indexes 0..6 are set, one per rival; 7..9 keep the default false.
        ellenszin[0]=false;
        ellenszin[1]=true;
        ellenszin[2]=false;
        ellenszin[3]=true;
        ellenszin[4]=false;
        ellenszin[5]=false;
        ellenszin[6]=true;

        try
            {
                //logo
                l1=Image.createImage("/boat/l1.png");
                l2=Image.createImage("/boat/l2.png");
                //menu
                menukep=Image.createImage("/boat/menu.png");
                //menu2
                t_m2=Image.createImage("/boat/t_m2.png");
                logo2=Image.createImage("/boat/kolkom_logo.png");
            } catch (Exception e)
            {

            }
    }

    
    /**
     * Full-screen canvas that owns the 150 ms timer and its task, draws every screen and handles
     * the keys. As a non-static inner class it reads and writes the enclosing MIDlet's fields
     * directly. startApp passes that same MIDlet in, so midlet and the enclosing instance are one
     * object, which the nested task reaches through canvas.midlet.
     */
    class SpaceCanvas extends FullCanvas
    {
        /**
         * Canvas size, read once at construction; these fields shadow the MIDlet's width and
         * height, so width and height inside paint mean these values.
         */
        private int width;
        private int height;
        HattMover mover;
        Timer timer;
        private final HBRMIDlet midlet;

        SpaceCanvas(HBRMIDlet midlet)
        {
            this.midlet = midlet;

            // The task is scheduled below with no delay, so it starts ticking on the Timer's own
            // thread before startApp has even made the canvas current.
            mover = new HattMover(this);
            timer = new Timer();

            width = getWidth();
            height = getHeight();
            // Only the canvas knows its width, so it publishes the half-width to the MIDlet for
            // run's collision bands and paint's road.
            midlet.width2 = width/2;


            timer.schedule(mover, 0, 150);
        }
        
        /**
         * Timer task that advances the state chosen by menu once per tick. Most states only
         * repaint. States 2 and 21..28 load images, and 21..28 also load a map, before moving to
         * the next state, and state 100 runs one step of the race.
         */
        class HattMover extends TimerTask
        {
            private final SpaceCanvas canvas;

            HattMover(SpaceCanvas canvas)
            {
                this.canvas = canvas;
            }

            /**
             * Runs on the Timer's thread while paint and the key handlers run on the event thread;
             * they share the MIDlet's fields, so a value written here reaches the screen on the
             * next paint.
             */
            public void run()
            {

                switch(canvas.midlet.menu)
                {
                    case 0: //Bevezetés
                        canvas.repaint();
                    break;

                    case 1: //Logó menu
                        canvas.repaint();
                    break;

                    // Loads the menu, HUD, level-select, rival and finish images in one try block.
                    // A failure stops the loading at that image and leaves it and the later ones
                    // null, yet the state still moves on to 3.
                    case 2: //képek betöltése
                    try
                    {
                        canvas.midlet.bic=Image.createImage("/boat/bicikli.png");
                        //Képek betöltése
                        canvas.midlet.kezd=Image.createImage("/boat/t_kezd.png");
                        canvas.midlet.menu1=Image.createImage("/boat/t_menu1.png");
                        canvas.midlet.menu2=Image.createImage("/boat/t_menu2.png");
                        canvas.midlet.menu3=Image.createImage("/boat/t_menu3.png");
                        canvas.midlet.menu4=Image.createImage("/boat/t_menu4.png");
                        canvas.midlet.t_8per=Image.createImage("/boat/t_8per.png");
                        canvas.midlet.t_8=Image.createImage("/boat/t_8.png");
                        canvas.midlet.t_7=Image.createImage("/boat/t_7.png");
                        canvas.midlet.t_6=Image.createImage("/boat/t_6.png");
                        canvas.midlet.t_5=Image.createImage("/boat/t_5.png");
                        canvas.midlet.t_4=Image.createImage("/boat/t_4.png");
                        canvas.midlet.t_3=Image.createImage("/boat/t_3.png");
                        canvas.midlet.t_2=Image.createImage("/boat/t_2.png");
                        canvas.midlet.t_1=Image.createImage("/boat/t_1.png");
                        canvas.midlet.t_pos=Image.createImage("/boat/t_pos.png");
                        canvas.midlet.t_km=Image.createImage("/boat/t_km.png");
                        canvas.midlet.tv_8=Image.createImage("/boat/tv_8.png");
                        canvas.midlet.tv_7=Image.createImage("/boat/tv_7.png");
                        canvas.midlet.tv_6=Image.createImage("/boat/tv_6.png");
                        canvas.midlet.tv_5=Image.createImage("/boat/tv_5.png");
                        canvas.midlet.tv_4=Image.createImage("/boat/tv_4.png");
                        canvas.midlet.tv_3=Image.createImage("/boat/tv_3.png");
                        canvas.midlet.tv_2=Image.createImage("/boat/tv_2.png");
                        canvas.midlet.tv_1=Image.createImage("/boat/tv_1.png");
                        canvas.midlet.e10=Image.createImage("/boat/t_e10.png");
                        canvas.midlet.e20=Image.createImage("/boat/t_e20.png");
                        canvas.midlet.e30=Image.createImage("/boat/t_e30.png");
                        canvas.midlet.e40=Image.createImage("/boat/t_e40.png");
                        canvas.midlet.e50=Image.createImage("/boat/t_e50.png");
                        canvas.midlet.e11=Image.createImage("/boat/t_e11.png");
                        canvas.midlet.e21=Image.createImage("/boat/t_e21.png");
                        canvas.midlet.e31=Image.createImage("/boat/t_e31.png");
                        canvas.midlet.e41=Image.createImage("/boat/t_e41.png");
                        canvas.midlet.e51=Image.createImage("/boat/t_e51.png");
                        canvas.midlet.e110=Image.createImage("/boat/t1_e10.png");
                        canvas.midlet.e120=Image.createImage("/boat/t1_e20.png");
                        canvas.midlet.e130=Image.createImage("/boat/t1_e30.png");
                        canvas.midlet.e140=Image.createImage("/boat/t1_e40.png");
                        canvas.midlet.e150=Image.createImage("/boat/t1_e50.png");
                        canvas.midlet.e111=Image.createImage("/boat/t1_e11.png");
                        canvas.midlet.e121=Image.createImage("/boat/t1_e21.png");
                        canvas.midlet.e131=Image.createImage("/boat/t1_e31.png");
                        canvas.midlet.e141=Image.createImage("/boat/t1_e41.png");
                        canvas.midlet.e151=Image.createImage("/boat/t1_e51.png");
                        canvas.midlet.keret=Image.createImage("/boat/keret.png");
                        canvas.midlet.tv_nyil=Image.createImage("/boat/tv_nyil.png");
                        canvas.midlet.t_finish=Image.createImage("/boat/t_finish.png");
                        canvas.midlet.t_kupa=Image.createImage("/boat/t_kupa.png");
                        canvas.midlet.t_emelveny=Image.createImage("/boat/t_emelveny.png");

                    }catch(Exception e)
                    {}

                    canvas.midlet.menu=3;
                    canvas.repaint();
                    break;

                    case 3: //Keret menu
                        // l2_slide and l1_slide grow by 5 per tick up to 75 and 50, which takes 15
                        // and 10 ticks, and paint slides l2 down and l1 up by them. They are never
                        // reset, so this opening plays only once.
                        canvas.midlet.l2_slide=canvas.midlet.l2_slide+5;
                        if(canvas.midlet.l2_slide>=75)
                        {
                            canvas.midlet.l2_slide=75;
                        }
                        canvas.midlet.l1_slide=canvas.midlet.l1_slide+5;
                        if(canvas.midlet.l1_slide>=50)
                        {
                            canvas.midlet.l1_slide=50;
                        }
                        canvas.repaint();
                    break;

                    // States 4, 5, 10, 11, 20 and 30 only repaint. Only state 100's step advances
                    // pajay and the rivals, so the race stays frozen while any other screen is
                    // showing.
                    case 4: //nehézség menu
                        canvas.repaint();
                    break;
                    case 5: //Help menu
                        canvas.repaint();
                    break;

                    case 10:
                        canvas.repaint();
                    break;
                    case 11:
                        canvas.repaint();
                    break;

                    // Paint's state 20 draws the loading notice and picks state 21..28 from lmenu
                    // in the same frame, so the loading itself happens on the next tick.
                    case 20:
                        canvas.repaint();
                    break;

                    // Loads the assets for map 1: t_nyil, t_go, the levh1 and haz1 layers, t_hata,
                    // the four buoys, the five signs and the player frames chosen by bicikli, and
                    // then the track. Image errors and map errors are caught in separate blocks,
                    // so the map still loads after an image failure, and the race state is entered
                    // either way.
                    case 21:
                        try
                        {
                            //nyilak
                            canvas.midlet.t_nyil=Image.createImage("/boat/t_nyil.png");
                            canvas.midlet.t_go=Image.createImage("/boat/t_go.png");
                            //levelhez szükséges képek
                            //levh1
                            canvas.midlet.levh1=Image.createImage("/boat/t_levh3.png");
                            canvas.midlet.haz1=Image.createImage("/boat/t_haz1.png");
                            canvas.midlet.t_hata=Image.createImage("/boat/t_hata.png");
                            canvas.midlet.t_uszo1=Image.createImage("/boat/t1_uszo1.png");
                            canvas.midlet.t_uszo2=Image.createImage("/boat/t1_uszo2.png");
                            canvas.midlet.t_uszo3=Image.createImage("/boat/t1_uszo3.png");
                            canvas.midlet.t_uszo4=Image.createImage("/boat/t1_uszo4.png");
                            canvas.midlet.t_table1=Image.createImage("/boat/t_table1.png");
                            canvas.midlet.t_table2=Image.createImage("/boat/t_table2.png");
                            canvas.midlet.t_table3=Image.createImage("/boat/t_table3.png");
                            canvas.midlet.t_table4=Image.createImage("/boat/t_table4.png");
                            canvas.midlet.t_table5=Image.createImage("/boat/t_table5.png");
                            // With bicikli set, t_my3 and t_my4 come from the same files as t_my0
                            // and t_my2, and paint's bicikli branch draws only t_my0, t_my1 and
                            // t_my2.
                            if(!canvas.midlet.bicikli)
                        {
                            canvas.midlet.t_my0=Image.createImage("/boat/t_my0.png");
                            canvas.midlet.t_my1=Image.createImage("/boat/t_my1.png");
                            canvas.midlet.t_my2=Image.createImage("/boat/t_my2.png");
                            canvas.midlet.t_my3=Image.createImage("/boat/t_my3.png");
                            canvas.midlet.t_my4=Image.createImage("/boat/t_my4.png");
                        }else{
                            canvas.midlet.t_my0=Image.createImage("/boat/t_vmy0.png");
                            canvas.midlet.t_my1=Image.createImage("/boat/t_vmy1.png");
                            canvas.midlet.t_my2=Image.createImage("/boat/t_vmy2.png");
                            canvas.midlet.t_my3=Image.createImage("/boat/t_vmy0.png");
                            canvas.midlet.t_my4=Image.createImage("/boat/t_vmy2.png");
                        }
                        }catch(Exception e)
                        {}

                        // loadmap writes the fixed start and end cells even when the map resource
                        // is missing, so the track always holds the end cell that run uses to stop
                        // the race.
                        try
                        {
                            //Palya betöltése
                            canvas.loadmap(1);
                        }catch(Exception e)
                            {}

                        // Set only after loadmap has returned, so the first race tick on this
                        // thread reads the new track.
                        canvas.midlet.menu=100;
                        canvas.repaint();
                    break;

                    // Same as state 21 except for the backdrop, the haz layer, the buoy set and
                    // the map number; states 23..28 follow the same pattern with their own
                    // combinations.
                    case 22:
                        try
                        {
                            //nyilak
                            canvas.midlet.t_nyil=Image.createImage("/boat/t_nyil.png");
                            canvas.midlet.t_go=Image.createImage("/boat/t_go.png");
                            //levelhez szükséges képek
                            //levh1
                            canvas.midlet.levh1=Image.createImage("/boat/t_levh2.png");
                            canvas.midlet.haz1=Image.createImage("/boat/t_haz2.png");
                            canvas.midlet.t_hata=Image.createImage("/boat/t_hata.png");
                            canvas.midlet.t_uszo1=Image.createImage("/boat/t2_uszo1.png");
                            canvas.midlet.t_uszo2=Image.createImage("/boat/t2_uszo2.png");
                            canvas.midlet.t_uszo3=Image.createImage("/boat/t2_uszo3.png");
                            canvas.midlet.t_uszo4=Image.createImage("/boat/t2_uszo4.png");
                            canvas.midlet.t_table1=Image.createImage("/boat/t_table1.png");
                            canvas.midlet.t_table2=Image.createImage("/boat/t_table2.png");
                            canvas.midlet.t_table3=Image.createImage("/boat/t_table3.png");
                            canvas.midlet.t_table4=Image.createImage("/boat/t_table4.png");
                            canvas.midlet.t_table5=Image.createImage("/boat/t_table5.png");
                            if(!canvas.midlet.bicikli)
                        {
                            canvas.midlet.t_my0=Image.createImage("/boat/t_my0.png");
                            canvas.midlet.t_my1=Image.createImage("/boat/t_my1.png");
                            canvas.midlet.t_my2=Image.createImage("/boat/t_my2.png");
                            canvas.midlet.t_my3=Image.createImage("/boat/t_my3.png");
                            canvas.midlet.t_my4=Image.createImage("/boat/t_my4.png");
                        }else{
                            canvas.midlet.t_my0=Image.createImage("/boat/t_vmy0.png");
                            canvas.midlet.t_my1=Image.createImage("/boat/t_vmy1.png");
                            canvas.midlet.t_my2=Image.createImage("/boat/t_vmy2.png");
                            canvas.midlet.t_my3=Image.createImage("/boat/t_vmy0.png");
                            canvas.midlet.t_my4=Image.createImage("/boat/t_vmy2.png");
                        }
                        }catch(Exception e)
                        {}

                        try
                        {
                            //Palya betöltése
                            canvas.loadmap(2);
                        }catch(Exception e)
                            {}

                        canvas.midlet.menu=100;
                        canvas.repaint();
                    break;

                    case 23:
                        try
                        {
                            //nyilak
                            canvas.midlet.t_nyil=Image.createImage("/boat/t_nyil.png");
                            canvas.midlet.t_go=Image.createImage("/boat/t_go.png");
                            //levelhez szükséges képek
                            //levh1
                            canvas.midlet.levh1=Image.createImage("/boat/t_levh1.png");
                            canvas.midlet.haz1=Image.createImage("/boat/t_haz3.png");
                            canvas.midlet.t_hata=Image.createImage("/boat/t_hata.png");
                            canvas.midlet.t_uszo1=Image.createImage("/boat/t3_uszo1.png");
                            canvas.midlet.t_uszo2=Image.createImage("/boat/t3_uszo2.png");
                            canvas.midlet.t_uszo3=Image.createImage("/boat/t3_uszo3.png");
                            canvas.midlet.t_uszo4=Image.createImage("/boat/t3_uszo4.png");
                            canvas.midlet.t_table1=Image.createImage("/boat/t_table1.png");
                            canvas.midlet.t_table2=Image.createImage("/boat/t_table2.png");
                            canvas.midlet.t_table3=Image.createImage("/boat/t_table3.png");
                            canvas.midlet.t_table4=Image.createImage("/boat/t_table4.png");
                            canvas.midlet.t_table5=Image.createImage("/boat/t_table5.png");
                            if(!canvas.midlet.bicikli)
                        {
                            canvas.midlet.t_my0=Image.createImage("/boat/t_my0.png");
                            canvas.midlet.t_my1=Image.createImage("/boat/t_my1.png");
                            canvas.midlet.t_my2=Image.createImage("/boat/t_my2.png");
                            canvas.midlet.t_my3=Image.createImage("/boat/t_my3.png");
                            canvas.midlet.t_my4=Image.createImage("/boat/t_my4.png");
                        }else{
                            canvas.midlet.t_my0=Image.createImage("/boat/t_vmy0.png");
                            canvas.midlet.t_my1=Image.createImage("/boat/t_vmy1.png");
                            canvas.midlet.t_my2=Image.createImage("/boat/t_vmy2.png");
                            canvas.midlet.t_my3=Image.createImage("/boat/t_vmy0.png");
                            canvas.midlet.t_my4=Image.createImage("/boat/t_vmy2.png");
                        }
                        }catch(Exception e)
                        {}

                        try
                        {
                            //Palya betöltése
                            canvas.loadmap(3);
                        }catch(Exception e)
                            {}

                        canvas.midlet.menu=100;
                        canvas.repaint();
                    break;

                    case 24:
                        try
                        {
                            //nyilak
                            canvas.midlet.t_nyil=Image.createImage("/boat/t_nyil.png");
                            canvas.midlet.t_go=Image.createImage("/boat/t_go.png");
                            //levelhez szükséges képek
                            //levh1
                            canvas.midlet.levh1=Image.createImage("/boat/t_levh4.png");
                            canvas.midlet.haz1=Image.createImage("/boat/t_haz4.png");
                            canvas.midlet.t_hata=Image.createImage("/boat/t_hata.png");
                            canvas.midlet.t_uszo1=Image.createImage("/boat/t4_uszo1.png");
                            canvas.midlet.t_uszo2=Image.createImage("/boat/t4_uszo2.png");
                            canvas.midlet.t_uszo3=Image.createImage("/boat/t4_uszo3.png");
                            canvas.midlet.t_uszo4=Image.createImage("/boat/t4_uszo4.png");
                            canvas.midlet.t_table1=Image.createImage("/boat/t_table1.png");
                            canvas.midlet.t_table2=Image.createImage("/boat/t_table2.png");
                            canvas.midlet.t_table3=Image.createImage("/boat/t_table3.png");
                            canvas.midlet.t_table4=Image.createImage("/boat/t_table4.png");
                            canvas.midlet.t_table5=Image.createImage("/boat/t_table5.png");
                            if(!canvas.midlet.bicikli)
                            {
                            canvas.midlet.t_my0=Image.createImage("/boat/t_my0.png");
                            canvas.midlet.t_my1=Image.createImage("/boat/t_my1.png");
                            canvas.midlet.t_my2=Image.createImage("/boat/t_my2.png");
                            canvas.midlet.t_my3=Image.createImage("/boat/t_my3.png");
                            canvas.midlet.t_my4=Image.createImage("/boat/t_my4.png");
                            }else{
                            canvas.midlet.t_my0=Image.createImage("/boat/t_vmy0.png");
                            canvas.midlet.t_my1=Image.createImage("/boat/t_vmy1.png");
                            canvas.midlet.t_my2=Image.createImage("/boat/t_vmy2.png");
                            canvas.midlet.t_my3=Image.createImage("/boat/t_vmy0.png");
                            canvas.midlet.t_my4=Image.createImage("/boat/t_vmy2.png");
                            }
                        }catch(Exception e)
                        {}

                        try
                        {
                            //Palya betöltése
                            canvas.loadmap(4);
                        }catch(Exception e)
                            {}

                        canvas.midlet.menu=100;
                        canvas.repaint();
                    break;

                    // Uses the same backdrop file as state 23 and the same buoy set as state 21;
                    // only its haz image is its own.
                    case 25:
                        try
                        {
                            //nyilak
                            canvas.midlet.t_nyil=Image.createImage("/boat/t_nyil.png");
                            canvas.midlet.t_go=Image.createImage("/boat/t_go.png");
                            //levelhez szükséges képek
                            //levh1
                            canvas.midlet.levh1=Image.createImage("/boat/t_levh1.png");
                            canvas.midlet.haz1=Image.createImage("/boat/t_haz5.png");
                            canvas.midlet.t_hata=Image.createImage("/boat/t_hata.png");
                            canvas.midlet.t_uszo1=Image.createImage("/boat/t1_uszo1.png");
                            canvas.midlet.t_uszo2=Image.createImage("/boat/t1_uszo2.png");
                            canvas.midlet.t_uszo3=Image.createImage("/boat/t1_uszo3.png");
                            canvas.midlet.t_uszo4=Image.createImage("/boat/t1_uszo4.png");
                            canvas.midlet.t_table1=Image.createImage("/boat/t_table1.png");
                            canvas.midlet.t_table2=Image.createImage("/boat/t_table2.png");
                            canvas.midlet.t_table3=Image.createImage("/boat/t_table3.png");
                            canvas.midlet.t_table4=Image.createImage("/boat/t_table4.png");
                            canvas.midlet.t_table5=Image.createImage("/boat/t_table5.png");
                            if(!canvas.midlet.bicikli)
                        {
                            canvas.midlet.t_my0=Image.createImage("/boat/t_my0.png");
                            canvas.midlet.t_my1=Image.createImage("/boat/t_my1.png");
                            canvas.midlet.t_my2=Image.createImage("/boat/t_my2.png");
                            canvas.midlet.t_my3=Image.createImage("/boat/t_my3.png");
                            canvas.midlet.t_my4=Image.createImage("/boat/t_my4.png");
                        }else{
                            canvas.midlet.t_my0=Image.createImage("/boat/t_vmy0.png");
                            canvas.midlet.t_my1=Image.createImage("/boat/t_vmy1.png");
                            canvas.midlet.t_my2=Image.createImage("/boat/t_vmy2.png");
                            canvas.midlet.t_my3=Image.createImage("/boat/t_vmy0.png");
                            canvas.midlet.t_my4=Image.createImage("/boat/t_vmy2.png");
                        }
                        }catch(Exception e)
                        {}

                        try
                        {
                            //Palya betöltése
                            canvas.loadmap(5);
                        }catch(Exception e)
                            {}

                        canvas.midlet.menu=100;
                        canvas.repaint();
                    break;

                    case 26:
                        try
                        {
                            //nyilak
                            canvas.midlet.t_nyil=Image.createImage("/boat/t_nyil.png");
                            canvas.midlet.t_go=Image.createImage("/boat/t_go.png");
                            //levelhez szükséges képek
                            //levh1
                            canvas.midlet.levh1=Image.createImage("/boat/t_levh2.png");
                            canvas.midlet.haz1=Image.createImage("/boat/t_haz6.png");
                            canvas.midlet.t_hata=Image.createImage("/boat/t_hata.png");
                            canvas.midlet.t_uszo1=Image.createImage("/boat/t2_uszo1.png");
                            canvas.midlet.t_uszo2=Image.createImage("/boat/t2_uszo2.png");
                            canvas.midlet.t_uszo3=Image.createImage("/boat/t2_uszo3.png");
                            canvas.midlet.t_uszo4=Image.createImage("/boat/t2_uszo4.png");
                            canvas.midlet.t_table1=Image.createImage("/boat/t_table1.png");
                            canvas.midlet.t_table2=Image.createImage("/boat/t_table2.png");
                            canvas.midlet.t_table3=Image.createImage("/boat/t_table3.png");
                            canvas.midlet.t_table4=Image.createImage("/boat/t_table4.png");
                            canvas.midlet.t_table5=Image.createImage("/boat/t_table5.png");
                            if(!canvas.midlet.bicikli)
                        {
                            canvas.midlet.t_my0=Image.createImage("/boat/t_my0.png");
                            canvas.midlet.t_my1=Image.createImage("/boat/t_my1.png");
                            canvas.midlet.t_my2=Image.createImage("/boat/t_my2.png");
                            canvas.midlet.t_my3=Image.createImage("/boat/t_my3.png");
                            canvas.midlet.t_my4=Image.createImage("/boat/t_my4.png");
                        }else{
                            canvas.midlet.t_my0=Image.createImage("/boat/t_vmy0.png");
                            canvas.midlet.t_my1=Image.createImage("/boat/t_vmy1.png");
                            canvas.midlet.t_my2=Image.createImage("/boat/t_vmy2.png");
                            canvas.midlet.t_my3=Image.createImage("/boat/t_vmy0.png");
                            canvas.midlet.t_my4=Image.createImage("/boat/t_vmy2.png");
                        }
                        }catch(Exception e)
                        {}

                        try
                        {
                            //Palya betöltése
                            canvas.loadmap(6);
                        }catch(Exception e)
                            {}

                        canvas.midlet.menu=100;
                        canvas.repaint();
                    break;

                    case 27:
                        try
                        {
                            //nyilak
                            canvas.midlet.t_nyil=Image.createImage("/boat/t_nyil.png");
                            canvas.midlet.t_go=Image.createImage("/boat/t_go.png");
                            //levelhez szükséges képek
                            //levh1
                            canvas.midlet.levh1=Image.createImage("/boat/t_levh4.png");
                            canvas.midlet.haz1=Image.createImage("/boat/t_haz7.png");
                            canvas.midlet.t_hata=Image.createImage("/boat/t_hata.png");
                            canvas.midlet.t_uszo1=Image.createImage("/boat/t3_uszo1.png");
                            canvas.midlet.t_uszo2=Image.createImage("/boat/t3_uszo2.png");
                            canvas.midlet.t_uszo3=Image.createImage("/boat/t3_uszo3.png");
                            canvas.midlet.t_uszo4=Image.createImage("/boat/t3_uszo4.png");
                            canvas.midlet.t_table1=Image.createImage("/boat/t_table1.png");
                            canvas.midlet.t_table2=Image.createImage("/boat/t_table2.png");
                            canvas.midlet.t_table3=Image.createImage("/boat/t_table3.png");
                            canvas.midlet.t_table4=Image.createImage("/boat/t_table4.png");
                            canvas.midlet.t_table5=Image.createImage("/boat/t_table5.png");
                            if(!canvas.midlet.bicikli)
                        {
                            canvas.midlet.t_my0=Image.createImage("/boat/t_my0.png");
                            canvas.midlet.t_my1=Image.createImage("/boat/t_my1.png");
                            canvas.midlet.t_my2=Image.createImage("/boat/t_my2.png");
                            canvas.midlet.t_my3=Image.createImage("/boat/t_my3.png");
                            canvas.midlet.t_my4=Image.createImage("/boat/t_my4.png");
                        }else{
                            canvas.midlet.t_my0=Image.createImage("/boat/t_vmy0.png");
                            canvas.midlet.t_my1=Image.createImage("/boat/t_vmy1.png");
                            canvas.midlet.t_my2=Image.createImage("/boat/t_vmy2.png");
                            canvas.midlet.t_my3=Image.createImage("/boat/t_vmy0.png");
                            canvas.midlet.t_my4=Image.createImage("/boat/t_vmy2.png");
                        }
                        }catch(Exception e)
                        {}

                        try
                        {
                            //Palya betöltése
                            canvas.loadmap(7);
                        }catch(Exception e)
                            {}

                        canvas.midlet.menu=100;
                        canvas.repaint();
                    break;

                    // Uses the backdrop and haz files of state 21 with the fourth buoy set, and
                    // loads map 8.
                    case 28:
                        try
                        {
                            //nyilak
                            canvas.midlet.t_nyil=Image.createImage("/boat/t_nyil.png");
                            canvas.midlet.t_go=Image.createImage("/boat/t_go.png");
                            //levelhez szükséges képek
                            //levh1
                            canvas.midlet.levh1=Image.createImage("/boat/t_levh3.png");
                            canvas.midlet.haz1=Image.createImage("/boat/t_haz1.png");
                            canvas.midlet.t_hata=Image.createImage("/boat/t_hata.png");
                            canvas.midlet.t_uszo1=Image.createImage("/boat/t4_uszo1.png");
                            canvas.midlet.t_uszo2=Image.createImage("/boat/t4_uszo2.png");
                            canvas.midlet.t_uszo3=Image.createImage("/boat/t4_uszo3.png");
                            canvas.midlet.t_uszo4=Image.createImage("/boat/t4_uszo4.png");
                            canvas.midlet.t_table1=Image.createImage("/boat/t_table1.png");
                            canvas.midlet.t_table2=Image.createImage("/boat/t_table2.png");
                            canvas.midlet.t_table3=Image.createImage("/boat/t_table3.png");
                            canvas.midlet.t_table4=Image.createImage("/boat/t_table4.png");
                            canvas.midlet.t_table5=Image.createImage("/boat/t_table5.png");
                            if(!canvas.midlet.bicikli)
                        {
                            canvas.midlet.t_my0=Image.createImage("/boat/t_my0.png");
                            canvas.midlet.t_my1=Image.createImage("/boat/t_my1.png");
                            canvas.midlet.t_my2=Image.createImage("/boat/t_my2.png");
                            canvas.midlet.t_my3=Image.createImage("/boat/t_my3.png");
                            canvas.midlet.t_my4=Image.createImage("/boat/t_my4.png");
                        }else{
                            canvas.midlet.t_my0=Image.createImage("/boat/t_vmy0.png");
                            canvas.midlet.t_my1=Image.createImage("/boat/t_vmy1.png");
                            canvas.midlet.t_my2=Image.createImage("/boat/t_vmy2.png");
                            canvas.midlet.t_my3=Image.createImage("/boat/t_vmy0.png");
                            canvas.midlet.t_my4=Image.createImage("/boat/t_vmy2.png");
                        }
                        }catch(Exception e)
                        {}

                        try
                        {
                            //Palya betöltése
                            canvas.loadmap(8);
                        }catch(Exception e)
                            {}

                        canvas.midlet.menu=100;
                        canvas.repaint();
                    break;

                    

                    // With the race step no longer running, pajay, the rivals and pos stay as they
                    // were on the tick that reached the end cell, and the finish screen draws from
                    // them.
                    case 30: //Level Finish
                        canvas.repaint();
                    break;

                    // One race step, in order: steering and lean, throttle, rival movement,
                    // collision with the nearest rival ahead, speed stall, forward step, end
                    // check, buoy phase, curve drift and road offset, layer wrap, edge penalties,
                    // waves, and then the repaint. The collision test reads pos, ellenx and ellend
                    // as paint left them in the previous frame.
                    case 100: //PLAYGAME
                        {
                        // Records whether a direction key acted this tick; only when none did does
                        // the lean relax toward 10.
                        boolean turning = false;
                        // Steering and relaxing both need a throttle above 1, so at gaz1 1 the
                        // direction keys do nothing and the lean stays where it is.
                        if(canvas.midlet.gaz1>1)
                        {
                            if(canvas.midlet.gleft)
                            {
                                turning = true;
                               canvas.midlet.mymozog--;
                               if(canvas.midlet.mymozog<=6)
                               {
                                   canvas.midlet.mymozog=6;
                               }
                               // The sideways step shrinks as the throttle rises: 10 at gaz1 2, 8
                               // at gaz1 6 and 6 at gaz1 10. The two scenery layers move the same
                               // way by 2 and 3 pixels.
                               canvas.midlet.myx=canvas.midlet.myx+11 - canvas.midlet.gaz1/2;
                               canvas.midlet.fx=canvas.midlet.fx+2;
                               canvas.midlet.fx2=canvas.midlet.fx2+3;
                            }
                            // With both keys held, both blocks run, so myx, fx and fx2 end where
                            // they started and the lean cancels except at its 6 and 14 clamps;
                            // turning is still true, so the lean does not relax.
                            if(canvas.midlet.gright)
                            {
                                turning = true;
                               canvas.midlet.mymozog++;
                               if(canvas.midlet.mymozog>=14)
                               {
                                   canvas.midlet.mymozog=14;
                               }
                               canvas.midlet.myx=canvas.midlet.myx-11 + canvas.midlet.gaz1/2;
                               canvas.midlet.fx=canvas.midlet.fx-2;
                               canvas.midlet.fx2=canvas.midlet.fx2-3;
                            }

                            // Relaxing moves the lean one step per tick back to 10 and also nudges
                            // myx by 2 and the layers by 2 and 3. Example: from a lean of 14 it
                            // takes four ticks and moves myx by 8 in total.
                            if(!turning)
                            {
                                if(canvas.midlet.mymozog>10)
                                {
                                    canvas.midlet.mymozog--;
                                    canvas.midlet.myx=canvas.midlet.myx-2;
                                    canvas.midlet.fx=canvas.midlet.fx-2;
                                    canvas.midlet.fx2=canvas.midlet.fx2-3;
                                }
                                if(canvas.midlet.mymozog<10)
                                {
                                    canvas.midlet.mymozog++;
                                    canvas.midlet.myx=canvas.midlet.myx+2;
                                    canvas.midlet.fx=canvas.midlet.fx+2;
                                    canvas.midlet.fx2=canvas.midlet.fx2+3;
                                }

                            }
                            
                        }
                        //GAS
                        if(canvas.midlet.gup)
                        {
                            // Held up raises the throttle by one per tick to at most 10, and held
                            // down lowers it to at least 1. With both held they cancel except at
                            // the limits, where the clamp on one side leaves the other's step.
                            canvas.midlet.gaz1++;
                            if(canvas.midlet.gaz1>=10)
                            {
                                canvas.midlet.gaz1=10;
                            }
                        }
                        if(canvas.midlet.gdown)
                        {
                            canvas.midlet.gaz1--;
                            if(canvas.midlet.gaz1<=1)
                            {
                                canvas.midlet.gaz1=1;
                            }
                        }

                    // Counts ticks toward the speed stall tested further down.
                    canvas.midlet.sebes=canvas.midlet.sebes+1;
                    //Random Ellenfelek

                    int stall_odds=3;
                    // Any nehez other than 1, 2 or 3 keeps the default odds of 3.
                    switch(canvas.midlet.nehez)
                    {
                        case 1:stall_odds=3;break;
                        case 2:stall_odds=4;break;
                        case 3:stall_odds=5;break;
                    }

                    // Each rival moves forward one cell per tick, minus the difficulty stall and
                    // plus a 1-in-40 bonus, so it gains 0, 1 or 2. The loop runs from index 0
                    // upward, so each rival is checked against the next index before that rival
                    // has moved this tick.
                    for(int i=0;i<=6;i++)
                    {
                        canvas.midlet.ellenfelek[i]=canvas.midlet.ellenfelek[i]+1;
                                // (nextInt()>>>1) clears the sign bit, so % gives 0..stall_odds-1.
                                // A result of 2 cancels this tick's step. The chance is 1/3 on
                                // easy, 1/4 on normal and 1/5 on hard, so opponents stall less
                                // often at higher difficulty.
                                int ellenrandom = (canvas.midlet.random.nextInt()>>>1) % stall_odds;
                                if (ellenrandom == 2) {
                                    canvas.midlet.ellenfelek[i] = canvas.midlet.ellenfelek[i] - 1;
                                }
                                // (nextInt()>>>1) % 40 gives 0..39, so on average one tick in 40
                                // adds a second step.
                                ellenrandom = (canvas.midlet.random.nextInt()>>>1) % 40;
                                if (ellenrandom == 2) {
                                    canvas.midlet.ellenfelek[i] = canvas.midlet.ellenfelek[i] + 1;
                                }

                                // Spacing rule: a rival within 7 of the next index is put 8 ahead
                                // of it. Example: ellenfelek[3]=40 and ellenfelek[4]=34 give
                                // 40-7=33 <= 34, so ellenfelek[3] becomes 42. This keeps the array
                                // in descending order, which the collision lookup below relies on.
                                // For index 6 the next entry is the fixed -100, and index 6 starts
                                // at 8 and never falls, so it never triggers there.
                                if(canvas.midlet.ellenfelek[i]-7<=canvas.midlet.ellenfelek[i+1])
                                {
                                    canvas.midlet.ellenfelek[i]=canvas.midlet.ellenfelek[i+1]+8;
                                }

                                // The cap runs after the spacing rule, so rivals that reach 925
                                // can end up sharing that value; 925 lies past the end cell at 912
                                // that stops the race.
                                if(canvas.midlet.ellenfelek[i]>=925)
                                {
                                    canvas.midlet.ellenfelek[i]=925;
                                }

                    }

                    // pos-2 indexes the nearest rival ahead: with ellenfelek in descending order
                    // and pos-1 rivals ahead of pajay, those rivals fill indexes 0..pos-2. At pos
                    // 1 nobody is ahead, and no collision is checked.
                    if(canvas.midlet.pos >=2)
                    {
                        // The distance to that rival picks which of paint's rows to test: 1 and 2
                        // test row 1, 3 and 4 test row 2, and 5 tests row 3, the rows paint drew
                        // the rival on. Distances outside 1..5 have no case, so a rival further
                        // ahead never blocks.
                        switch(canvas.midlet.ellenfelek[canvas.midlet.pos-2]- canvas.midlet.pajay)
                        {
                            // A hit cancels this tick's forward step. On a straight row the rival
                            // blocks when ellenx - 24 < 25 and ellenx + 24 > -25, that is ellenx
                            // from -48 to 48. Example: ellenx 30 blocks and 49 does not.
                            case 1:
                                if(canvas.midlet.ellend[1])
                                {
                                  if(canvas.midlet.width2 + canvas.midlet.ellenx[1]-24 < canvas.midlet.width2+25)
                                    {
                                        if(canvas.midlet.width2 + canvas.midlet.ellenx[1]+24 > canvas.midlet.width2-25)
                                        {
                                           canvas.midlet.pajay=canvas.midlet.pajay-1;
                                        }
                                    }
                                }else{
                                    // On a curved row the band is ellenx from -51 to 52, matching
                                    // the 28-pixel offset paint uses for curved sprites on this
                                    // row.
                                    if(canvas.midlet.width2 + canvas.midlet.ellenx[1]-28 < canvas.midlet.width2+25)
                                    {
                                        if(canvas.midlet.width2 + canvas.midlet.ellenx[1]+28 > canvas.midlet.width2-24)
                                        {
                                            canvas.midlet.pajay=canvas.midlet.pajay-1;
                                        }
                                    }
                                }

                            break;

                            case 2:
                                if(canvas.midlet.ellend[1])
                                {
                                    if(canvas.midlet.width2 + canvas.midlet.ellenx[1]-24 < canvas.midlet.width2+25)
                                    {
                                        if(canvas.midlet.width2 + canvas.midlet.ellenx[1]+24 > canvas.midlet.width2-25)
                                        {
                                         canvas.midlet.pajay=canvas.midlet.pajay-1;
                                        }
                                    }
                                }else{
                                    if(canvas.midlet.width2 + canvas.midlet.ellenx[1]-28 < canvas.midlet.width2+25)
                                    {
                                        if(canvas.midlet.width2 + canvas.midlet.ellenx[1]+28 > canvas.midlet.width2-24)
                                        {
                                         canvas.midlet.pajay=canvas.midlet.pajay-1;
                                         // Only this curved branch at distance 2 and the curved
                                         // branch at distance 3 also set the throttle to 5. The
                                         // value is set, not capped, so a throttle below 5 is
                                         // raised to it.
                                         canvas.midlet.gaz1=5;
                                        }
                                    }
                                }

                            break;

                            // The cases are listed out of numeric order, which does not matter to
                            // a switch; distances 3 and 4 both test row 2.
                            case 4:
                                if(canvas.midlet.ellend[2])
                                {
                                    if(canvas.midlet.width2 + canvas.midlet.ellenx[2]-24 < canvas.midlet.width2+25)
                                    {
                                        if(canvas.midlet.width2 + canvas.midlet.ellenx[2]+24 > canvas.midlet.width2-25)
                                        {
                                          canvas.midlet.pajay=canvas.midlet.pajay-1;
                                        }
                                    }
                                }else{
                                    if(canvas.midlet.width2 + canvas.midlet.ellenx[2]-28 < canvas.midlet.width2+25)
                                    {
                                        if(canvas.midlet.width2 + canvas.midlet.ellenx[2]+28 > canvas.midlet.width2-25)
                                        {
                                          canvas.midlet.pajay=canvas.midlet.pajay-1;
                                        }
                                    }
                                }
                                break;

                            case 3:
                                if(canvas.midlet.ellend[2])
                                {
                                    if(canvas.midlet.width2 + canvas.midlet.ellenx[2]-24 < canvas.midlet.width2+25)
                                    {
                                        if(canvas.midlet.width2 + canvas.midlet.ellenx[2]+24 > canvas.midlet.width2-25)
                                        {
                                          canvas.midlet.pajay=canvas.midlet.pajay-1;
                                        }
                                    }
                                }else{
                                    if(canvas.midlet.width2 + canvas.midlet.ellenx[2]-28 < canvas.midlet.width2+25)
                                    {
                                        if(canvas.midlet.width2 + canvas.midlet.ellenx[2]+28 > canvas.midlet.width2-25)
                                        {
                                          canvas.midlet.pajay=canvas.midlet.pajay-1;
                                          canvas.midlet.gaz1=5;
                                        }
                                    }
                                }

                            break;

                            // Distance 5 tests row 3 with narrower bands: ellenx from -44 to 44 on
                            // straight rows and from -44 to 47 on curved ones, matching paint's
                            // 20- and 23-pixel sprite offsets at this range.
                            case 5:
                                if(canvas.midlet.ellend[3])
                                {
                                    if(canvas.midlet.width2 + canvas.midlet.ellenx[3]-20 < canvas.midlet.width2+25)
                                    {
                                        if(canvas.midlet.width2 + canvas.midlet.ellenx[3]+20 > canvas.midlet.width2-25)
                                        {
                                          canvas.midlet.pajay=canvas.midlet.pajay-1;
                                        }
                                    }
                                }else{
                                    if(canvas.midlet.width2 + canvas.midlet.ellenx[3]-23 < canvas.midlet.width2+25)
                                    {
                                        if(canvas.midlet.width2 + canvas.midlet.ellenx[3]+20 > canvas.midlet.width2-25)
                                        {
                                          canvas.midlet.pajay=canvas.midlet.pajay-1;
                                        }
                                    }
                                }

                            break;

                         }
                    }

                    // Speed stall: when sebes reaches the period for the current throttle, this
                    // tick's forward step is taken back and sebes starts again. Example at gaz1 3,
                    // period 3: ticks 1 and 2 advance and tick 3 stalls, so pajay gains 2 in every
                    // 3 ticks.
                    if(canvas.midlet.sebes>=canvas.midlet.sebessegv[canvas.midlet.gaz1-1])
                    {
                        canvas.midlet.pajay=canvas.midlet.pajay-1;
                        // The stall turns szaggatas one step backward, and the forward turn below
                        // restores it, so the buoy phase does not move on a stalled tick.
                        switch(canvas.midlet.szaggatas)
                        {
                            case 1:canvas.midlet.szaggatas=3;break;
                            case 2:canvas.midlet.szaggatas=1;break;
                            case 3:canvas.midlet.szaggatas=2;break;
                        }
                        canvas.midlet.sebes=0;
                    }
                    // Every tick ends with one step forward, and the collision checks and the
                    // speed stall above subtract from it. The subtractions add up: a tick with
                    // both a blocking collision and a stall moves pajay back by one.
                    canvas.midlet.pajay=canvas.midlet.pajay+1;

                    //Game Over
                    if(canvas.midlet.track[canvas.midlet.pajay+20]==9)
                    {
                        // The end value 9 is looked for 20 cells ahead. pajay rises by at most one
                        // per tick, so it cannot skip the cell; any cell holding 9 ends the race
                        // when it comes 20 cells ahead.
                        canvas.midlet.menu=30;
                    }

                        // Forward turn of the buoy phase, 1 to 2 to 3 to 1, run on every race
                        // tick.
                        switch(canvas.midlet.szaggatas)
                        {
                            case 1:canvas.midlet.szaggatas=2;break;
                            case 2:canvas.midlet.szaggatas=3;break;
                            case 3:canvas.midlet.szaggatas=1;break;
                        }

                    // Drift reads the cell just ahead of the player with integer division.
                    // Example: a cell of 25 adds 4, -15 adds -2 because division truncates toward
                    // zero, and any cell from -9 to 9 adds nothing.
                    canvas.midlet.myxx=canvas.midlet.myxx+((canvas.midlet.track[canvas.midlet.pajay+1]/10)*2);
                    // pajax is the road's horizontal offset from the screen centre: curve drift
                    // plus the player's steering, set each tick before the edge checks below.
                    // paint adds its row offsets to a copy, so this value stays as set here.
                    canvas.midlet.pajax=canvas.midlet.myxx+canvas.midlet.myx;
                    canvas.midlet.pajax1=canvas.midlet.pajax;

                        // The backdrop drifts one pixel per tick whatever the speed. The wrap
                        // checks come after the steering moves but before the edge push-back
                        // below, so the layers can sit up to 6 and 10 pixels outside their ranges
                        // until the next tick's wrap.
                        canvas.midlet.fx=canvas.midlet.fx+1;
                        if(canvas.midlet.fx>0)
                        {
                            canvas.midlet.fx=-702;
                        }
                        if(canvas.midlet.fx<-704)
                        {
                            canvas.midlet.fx=-2;
                        }

                        // fx2 gets no per-tick step, so the haz layer moves only while the lean
                        // changes or the edge pushes back.
                        if(canvas.midlet.fx2>0)
                        {
                            canvas.midlet.fx2=-525;
                        }
                        if(canvas.midlet.fx2<-528)
                        {
                            canvas.midlet.fx2=-3;
                        }

                        // Edge penalties are tested from mildest to harshest, so the last match
                        // wins: past ±100 the throttle is set to 4, past ±110 to 3, and past ±120
                        // myx and the layers are also pushed back. Because gaz1 is set rather than
                        // capped, a throttle of 1 or 2 is raised. Example: pajax 115 gives gaz1 3
                        // with no push, and pajax 125 gives gaz1 3 and myx 25 lower, which takes
                        // effect in the next tick's pajax.
                        if(canvas.midlet.pajax>100)
                        {
                            canvas.midlet.gaz1=4;
                        }
                        if(canvas.midlet.pajax<-100)
                        {
                            canvas.midlet.gaz1=4;
                        }
                        if(canvas.midlet.pajax>110)
                        {
                            canvas.midlet.gaz1=3;
                        }
                        if(canvas.midlet.pajax<-110)
                        {
                            canvas.midlet.gaz1=3;
                        }
                        if(canvas.midlet.pajax>120)
                        {
                            canvas.midlet.gaz1=3;
                            canvas.midlet.myx=canvas.midlet.myx-25;
                            canvas.midlet.fx=canvas.midlet.fx-6;
                            canvas.midlet.fx2=canvas.midlet.fx2-10;
                        }
                        if(canvas.midlet.pajax<-120)
                        {
                            canvas.midlet.gaz1=3;
                            canvas.midlet.myx=canvas.midlet.myx+25;
                            canvas.midlet.fx=canvas.midlet.fx+6;
                            canvas.midlet.fx2=canvas.midlet.fx2+10;
                        }

                        // Four waves are kept going. A wave whose life has reached 0 gets a new y
                        // of 140..154, x of 0..149, length of 20..79 and life of 4..13 before this
                        // tick's decrement.
                        for(int i=0;i<=3;i++)
                        {
                            if(canvas.midlet.hullamkezd[i]==0)
                            {
                                canvas.midlet.hullamy[i] = (canvas.midlet.random.nextInt()>>>1) % 15+140;
                                // Java uses only the low five bits of an int shift distance, so
                                // >>> -30 shifts by 2; the result is non-negative and % 150 gives
                                // 0..149.
                                canvas.midlet.hullamx[i] = (canvas.midlet.random.nextInt()>>>-30) % 150;
                                canvas.midlet.hullamx1[i] = ((canvas.midlet.random.nextInt()>>>1) % 60)+20;
                                canvas.midlet.hullamkezd[i] = ((canvas.midlet.random.nextInt()>>>1) % 10)+4;
                            }
                                // The decrement also runs on the spawn tick, so a wave given life
                                // L is first drawn with L-1 and is respawned after L ticks.
                                canvas.midlet.hullamkezd[i]--;
                                // Waves slide against the lean by 10 - mymozog pixels per tick,
                                // from +4 at the lean of 6 to -4 at 14.
                                canvas.midlet.hullamx[i]=canvas.midlet.hullamx[i]+((canvas.midlet.mymozog-10)*-1);

                        }

                        canvas.repaint();
                        }
                    break;
                }
            }
        }

            /**
             * Draws the current state and also makes some state changes. It writes ellenx,
             * ellend, ellendj and pos, which run reads on its next tick.
             */
            public void paint(Graphics g)
            {
                // DirectGraphics provides the mirrored images and translucent ARGB polygons that
                // several screens use.
                DirectGraphics dg = DirectUtils.getDirectGraphics( g );
                switch(menu)
                {
                    // Counts paints, not timer ticks: the 18th paint moves the state to 1, so how
                    // long the logo stays depends on how often paint is called.
                    case 0: //logó menu
                        g.setColor(255, 255, 255);
                        g.fillRect(0, 0, width, height);
                        g.drawImage(logo2,width/2,height/2,Graphics.VCENTER | Graphics.HCENTER);
                        logo2_time++;
                        if(logo2_time>17)
                        {
                            menu=1;
                        }

                    break;

                    // Draws the two images and moves on to state 2 in the same paint. The next
                    // tick then loads images, and run does not repaint until that loading is done.
                    case 1: //logó menu2
                        g.drawImage(l2, 0,0, Graphics.TOP|Graphics.LEFT);
                        g.drawImage(l1, 0, 0, Graphics.TOP|Graphics.LEFT);
                        menu=2;
                    break;

                    // Main menu over kezd: the entry that vmenu selects gets two corner marks, and
                    // the entry images are drawn after the marks.
                    case 3: //keret
                        g.drawImage(kezd, 0, 0, Graphics.TOP|Graphics.LEFT);
                        g.setColor(0, 0, 80);

                            // Each selection is a pair of 10 by 5 pixel corners, a top-left one
                            // before the entry and a bottom-right one after it, with offsets that
                            // differ per entry.
                            if(vmenu==1)
                            {
                                g.drawLine(width/2-60,height/2-20,width/2-50,height/2-20);
                                g.drawLine(width/2-60,height/2-20,width/2-60,height/2-15);

                                g.drawLine(width/2+55,height/2-5,width/2+45,height/2-5);
                                g.drawLine(width/2+55,height/2-5,width/2+55,height/2-10);
                            }

                            g.drawImage(menu1, width/2-50, height/2-20, Graphics.TOP|Graphics.LEFT);

                            if(vmenu==2)
                            {
                                g.drawLine(width/2-40,height/2-5,width/2-30,height/2-5);
                                g.drawLine(width/2-40,height/2-5,width/2-40,height/2-0);

                                g.drawLine(width/2+40,height/2+10,width/2+30,height/2+10);
                                g.drawLine(width/2+40,height/2+10,width/2+40,height/2+5);
                            }

                            g.drawImage(menu2, width/2-50, height/2-5, Graphics.TOP|Graphics.LEFT);

                            if(vmenu==3)
                            {
                                g.drawLine(width/2-30,height/2+10,width/2-20,height/2+10);
                                g.drawLine(width/2-30,height/2+10,width/2-30,height/2+15);

                                g.drawLine(width/2+25,height/2+25,width/2+15,height/2+25);
                                g.drawLine(width/2+25,height/2+25,width/2+25,height/2+20);
                            }

                            g.drawImage(menu3, width/2-50, height/2+10, Graphics.TOP|Graphics.LEFT);

                            if(vmenu==4)
                            {
                                g.drawLine(width/2-30,height/2+25,width/2-20,height/2+25);
                                g.drawLine(width/2-30,height/2+25,width/2-30,height/2+30);

                                g.drawLine(width/2+22,height/2+40,width/2+12,height/2+40);
                                g.drawLine(width/2+22,height/2+40,width/2+22,height/2+35);
                            }

                            g.drawImage(menu4, width/2-53, height/2+25, Graphics.TOP|Graphics.LEFT);
                            // Offsets come from l1_slide and l2_slide, which run raises to 50 and
                            // 75. Other screens draw l1 and l2 at those final offsets.
                            g.drawImage(l1, 0, -l1_slide, Graphics.TOP|Graphics.LEFT);
                            g.drawImage(l2, 0, l2_slide, Graphics.TOP|Graphics.LEFT);

                            // The OK label sits at the fixed point 150,195 rather than at a spot
                            // worked out from the canvas size, as on the other screens.
                            g.setColor(255,0,0);
                            g.drawString(" OK", 150,195, 0);
                    break;

                    // While gameplay is true the difficulty is locked: this screen shows a message
                    // instead of the choices, and keyPressed ignores up and down here.
                    case 4: //nehézség
                    g.setColor(20,20,60);
                    g.fillRect(0, 0, width, height);
                    g.drawImage(kezd, 0, 0, Graphics.TOP|Graphics.LEFT);

                    if(gameplay)
                    {
                        g.setColor(10,10,200);
                        g.drawString("Sorry!", width/2-15,height/2-20, 0);
                        g.drawString("The game is running.", width/2-55,height/2-5, 0);
                        g.drawImage(l1, 0, -50, Graphics.TOP|Graphics.LEFT);
                        g.drawImage(l2, 0, 75, Graphics.TOP|Graphics.LEFT);

                        g.setColor(255,0,0);
                        g.drawString(" OK", 150,195, 0);
                    }else{
                        // Entries at height/2-20, height/2 and height/2+20, each with a corner
                        // pair drawn when nehez selects it.
                        g.setColor(0, 0, 80);
                        g.drawString("EASY", width/2-11,height/2-20, 0);
                        g.drawString("NORMAL", width/2-15,height/2, 0);
                        g.drawString("HARD", width/2-11,height/2+20, 0);

                         if(nehez==1)
                         {
                             g.setColor(0, 0, 80);
                             g.drawLine(width/2-37,height/2-25,width/2-27,height/2-25);
                             g.drawLine(width/2-37,height/2-25,width/2-37,height/2-20);

                             g.drawLine(width/2+40,height/2-5,width/2+30,height/2-5);
                             g.drawLine(width/2+40,height/2-5,width/2+40,height/2-10);
                         }
                         if(nehez==2)
                         {
                            g.setColor(0, 0, 80);
                            g.drawLine(width/2-37,height/2-5,width/2-27,height/2-5);
                            g.drawLine(width/2-37,height/2-5,width/2-37,height/2-0);

                            g.drawLine(width/2+40,height/2+15,width/2+30,height/2+15);
                            g.drawLine(width/2+40,height/2+15,width/2+40,height/2+10);
                         }
                         if(nehez==3)
                         {
                            g.setColor(0, 0, 80);
                            g.drawLine(width/2-37,height/2+15,width/2-27,height/2+15);
                            g.drawLine(width/2-37,height/2+15,width/2-37,height/2+20);

                            g.drawLine(width/2+40,height/2+35,width/2+30,height/2+35);
                            g.drawLine(width/2+40,height/2+35,width/2+40,height/2+30);
                         }
                    }

                        g.drawImage(l1, 0, -50, Graphics.TOP|Graphics.LEFT);
                        g.drawImage(l2, 0, 75, Graphics.TOP|Graphics.LEFT);

                        g.setColor(255,0,0);
                        g.drawString(" OK", 150,195, 0);
                    break;

                    // Help text only; up and down still move vmenu here (see keyPressed), but
                    // nothing on this screen shows it.
                    case 5: //Help
                    g.setColor(20,20,60);
                    g.fillRect(0, 0, width, height);
                    g.drawImage(kezd, 0, 0, Graphics.TOP|Graphics.LEFT);
                    g.setColor(0, 0, 0);
                    g.drawString("Play and Win....", width/2-80,height/2-40, 0);
                    g.drawString("Joystick Left  : Left", width/2-80,height/2-15, 0);
                    g.drawString("Joystick Right : Right", width/2-80,height/2+0, 0);
                    g.drawString("Joystick Up    : Accelerate", width/2-80,height/2+15, 0);
                    g.drawString("Joystick Down  : Brake", width/2-80,height/2+30, 0);
                    g.drawString("Created by Sample Studio", width/2-80,height/2+50, 0);
                    g.drawImage(l1, 0, -50, Graphics.TOP|Graphics.LEFT);
                    g.drawImage(l2, 0, 75, Graphics.TOP|Graphics.LEFT);

                        g.setColor(255,0,0);
                        g.drawString(" OK", 150,195, 0);
                    break;

                    // Level select: the tv image for lmenu with keret and the digit over it, a
                    // mirrored tv_nyil on the left when lmenu is 2..8 and a plain one on the right
                    // when it is 1..7.
                    case 10: //Levelválasztó
                        g.drawImage(kezd, 0, 0, Graphics.TOP|Graphics.LEFT);
                        switch(lmenu)
                        {
                            case 1:
                                g.drawImage(tv_nyil, width/2+40, height/2, Graphics.TOP|Graphics.LEFT);
                                g.drawImage(tv_1, width/2-30, height/2-10-5, Graphics.TOP|Graphics.LEFT);
                                g.drawImage(keret, width/2-33, height/2-28-5, Graphics.TOP|Graphics.LEFT);
                                g.drawImage(t_1, width/2-8, height/2-24-3, Graphics.TOP|Graphics.LEFT);
                            break;
                            case 2:
                                // Kép tükrözése
                                dg.drawImage(tv_nyil, width/2-50,height/2, Graphics.TOP|Graphics.LEFT,  DirectGraphics.FLIP_HORIZONTAL);
                                g.drawImage(tv_nyil, width/2+40, height/2, Graphics.TOP|Graphics.LEFT);
                                g.drawImage(tv_2, width/2-30, height/2-10-5, Graphics.TOP|Graphics.LEFT);
                                g.drawImage(keret, width/2-33, height/2-28-5, Graphics.TOP|Graphics.LEFT);
                                g.drawImage(t_2, width/2-8, height/2-24-3, Graphics.TOP|Graphics.LEFT);
                            break;
                            case 3:
                                // Kép tükrözése
                                dg.drawImage(tv_nyil, width/2-50,height/2, Graphics.TOP|Graphics.LEFT,  DirectGraphics.FLIP_HORIZONTAL);
                                g.drawImage(tv_nyil, width/2+40, height/2, Graphics.TOP|Graphics.LEFT);
                                g.drawImage(tv_3, width/2-30, height/2-10-5, Graphics.TOP|Graphics.LEFT);
                                g.drawImage(keret, width/2-33, height/2-28-5, Graphics.TOP|Graphics.LEFT);
                                g.drawImage(t_3, width/2-8, height/2-24-3, Graphics.TOP|Graphics.LEFT);
                            break;
                            case 4:
                                // Kép tükrözése
                                dg.drawImage(tv_nyil, width/2-50,height/2, Graphics.TOP|Graphics.LEFT,  DirectGraphics.FLIP_HORIZONTAL);
                                g.drawImage(tv_nyil, width/2+40, height/2, Graphics.TOP|Graphics.LEFT);
                                g.drawImage(tv_4, width/2-30, height/2-10-5, Graphics.TOP|Graphics.LEFT);
                                g.drawImage(keret, width/2-33, height/2-28-5, Graphics.TOP|Graphics.LEFT);
                                g.drawImage(t_4, width/2-8, height/2-24-3, Graphics.TOP|Graphics.LEFT);
                            break;
                            case 5:
                                // Kép tükrözése
                                dg.drawImage(tv_nyil, width/2-50,height/2, Graphics.TOP|Graphics.LEFT,  DirectGraphics.FLIP_HORIZONTAL);
                                g.drawImage(tv_nyil, width/2+40, height/2, Graphics.TOP|Graphics.LEFT);
                                g.drawImage(tv_5, width/2-30, height/2-10-5, Graphics.TOP|Graphics.LEFT);
                                g.drawImage(keret, width/2-33, height/2-28-5, Graphics.TOP|Graphics.LEFT);
                                g.drawImage(t_5, width/2-8, height/2-24-3, Graphics.TOP|Graphics.LEFT);
                            break;
                            case 6:
                                // Kép tükrözése
                                dg.drawImage(tv_nyil, width/2-50,height/2, Graphics.TOP|Graphics.LEFT,  DirectGraphics.FLIP_HORIZONTAL);
                                g.drawImage(tv_nyil, width/2+40, height/2, Graphics.TOP|Graphics.LEFT);
                                g.drawImage(tv_6, width/2-30, height/2-10-5, Graphics.TOP|Graphics.LEFT);
                                g.drawImage(keret, width/2-33, height/2-28-5, Graphics.TOP|Graphics.LEFT);
                                g.drawImage(t_6, width/2-8, height/2-24-3, Graphics.TOP|Graphics.LEFT);
                            break;
                            case 7:
                                // Kép tükrözése
                                 dg.drawImage(tv_nyil, width/2-50,height/2, Graphics.TOP|Graphics.LEFT,  DirectGraphics.FLIP_HORIZONTAL);
                                g.drawImage(tv_nyil, width/2+40, height/2, Graphics.TOP|Graphics.LEFT);
                                g.drawImage(tv_7, width/2-30, height/2-10-5, Graphics.TOP|Graphics.LEFT);
                                g.drawImage(keret, width/2-33, height/2-28-5, Graphics.TOP|Graphics.LEFT);
                                g.drawImage(t_7, width/2-8, height/2-24-3, Graphics.TOP|Graphics.LEFT);
                            break;
                            // Level 8 gets no right arrow because lmenu cannot go higher.
                            case 8:
                                // Kép tükrözése
                                dg.drawImage(tv_nyil, width/2-50,height/2, Graphics.TOP|Graphics.LEFT,  DirectGraphics.FLIP_HORIZONTAL);
                                g.drawImage(tv_8, width/2-30, height/2-10-5, Graphics.TOP|Graphics.LEFT);
                                g.drawImage(keret, width/2-33, height/2-28-5, Graphics.TOP|Graphics.LEFT);
                                g.drawImage(t_8, width/2-8, height/2-24-3, Graphics.TOP|Graphics.LEFT);
                            break;
                        }
                        g.drawImage(l1, 0, -50, Graphics.TOP|Graphics.LEFT);
                        g.drawImage(l2, 0, 75, Graphics.TOP|Graphics.LEFT);
                        g.setColor(255,0,0);
                        g.drawString(" OK", 150,195, 0);
                        g.drawString("BACK", 10,195, 0);

                        // The translucent white box (alpha aa in ARGB) and the bic badge mark that
                        // bicikli is set.
                        if(bicikli)
                        {
                            dg.fillPolygon(bx,0, by,0, 4, 0xaaffffff);
                            g.drawImage(bic,5,5, Graphics.TOP|Graphics.LEFT);
                        }
                    break;

                    case 11: //Belső menü
                    // The darkening (alpha dd black over 176 by 208) and t_m2 are drawn only on
                    // the first paint after the menu opens; belsomenu then blocks them, while the
                    // text and corners are drawn on every paint.
                    if(!belsomenu)
                    {
                        dg.fillPolygon(szurx,0, szury,0, 4, 0xdd000000);
                        g.drawImage(t_m2,30,30, Graphics.TOP|Graphics.LEFT);
                        belsomenu=true;
                    }
                        g.setColor(230, 230, 230);
                        g.drawString("Resume", width/2-15,height/2-20, 0);
                        g.drawString("Reset Game", width/2-26,height/2, 0);
                        g.drawString("Main Menu", width/2-22,height/2+20, 0);

                        // Each corner pair is drawn on every paint, green for the selected entry
                        // and black for the others, so moving the selection recolours the old
                        // corners.
                        g.setColor(0,0,0);
                        if(vmenu==1)
                        {
                            g.setColor(39,182,0);
                        }
                        g.drawLine(width/2-37,height/2-25,width/2-27,height/2-25);
                        g.drawLine(width/2-37,height/2-25,width/2-37,height/2-20);

                        g.drawLine(width/2+40,height/2-5,width/2+30,height/2-5);
                        g.drawLine(width/2+40,height/2-5,width/2+40,height/2-10);

                        g.setColor(0,0,0);
                        if(vmenu==2)
                        {
                            g.setColor(39,182,0);
                        }
                        g.drawLine(width/2-37,height/2-5,width/2-27,height/2-5);
                        g.drawLine(width/2-37,height/2-5,width/2-37,height/2-0);

                        g.drawLine(width/2+40,height/2+15,width/2+30,height/2+15);
                        g.drawLine(width/2+40,height/2+15,width/2+40,height/2+10);

                        g.setColor(0,0,0);
                        if(vmenu==3)
                        {
                            g.setColor(39,182,0);
                        }
                        g.drawLine(width/2-37,height/2+15,width/2-27,height/2+15);
                        g.drawLine(width/2-37,height/2+15,width/2-37,height/2+20);

                        g.drawLine(width/2+40,height/2+35,width/2+30,height/2+35);
                        g.drawLine(width/2+40,height/2+35,width/2+40,height/2+30);

                        g.setColor(255,0,0);
                            g.drawString(" OK", 150,195, 0);
                    break;



                    // Draws the notice with a one-pixel shadow and picks the loading state from
                    // lmenu in the same paint. An lmenu outside 1..8 matches no case, and the
                    // screen stays at 20.
                    case 20: //Loading
                        dg.fillPolygon(szurx,0, szury,0, 4, 0xC0000000);
                        g.setColor(0, 0, 0);
                        g.drawString("LOADING...", width/2-17+1,height/2+1, 0);
                        g.setColor(255, 255, 255);
                        g.drawString("LOADING...", width/2-17,height/2, 0);

                        switch(lmenu)
                        {
                            case 1:
                                menu=21;
                            break;

                            case 2:
                                menu=22;
                            break;

                            case 3:
                                menu=23;
                            break;

                            case 4:
                                menu=24;
                            break;

                            case 5:
                                menu=25;
                            break;

                            case 6:
                                menu=26;
                            break;

                            case 7:
                                menu=27;
                            break;

                            case 8:
                                menu=28;
                            break;
                        }
                    break;



                    // Finish screen over t_emelveny: t_kupa goes to one of three fixed spots for
                    // places 1..3, or at 132,90 beside the place digit for 4..8.
                    case 30: //LevelFinish

                        g.drawImage(t_emelveny,0, 0, Graphics.TOP|Graphics.LEFT);

                        g.drawImage(l1, 0, -50, Graphics.TOP|Graphics.LEFT);

                        switch(pos)
                        {
                            case 1:g.drawImage(t_kupa,46, 40, Graphics.TOP|Graphics.LEFT);

                            break;
                            case 2:g.drawImage(t_kupa,5, 57, Graphics.TOP|Graphics.LEFT);

                            break;
                            case 3:g.drawImage(t_kupa,85, 70, Graphics.TOP|Graphics.LEFT);

                            break;
                            case 4:g.drawImage(t_4,144, 85, Graphics.TOP|Graphics.LEFT);
                            g.drawImage(t_kupa,132, 90, Graphics.TOP|Graphics.LEFT);

                            break;
                            case 5:g.drawImage(t_5,144, 85, Graphics.TOP|Graphics.LEFT);
                            g.drawImage(t_kupa,132, 90, Graphics.TOP|Graphics.LEFT);

                            break;
                            case 6:g.drawImage(t_6,144, 85, Graphics.TOP|Graphics.LEFT);
                            g.drawImage(t_kupa,132, 90, Graphics.TOP|Graphics.LEFT);

                            break;
                            case 7:g.drawImage(t_7,144, 85, Graphics.TOP|Graphics.LEFT);
                            g.drawImage(t_kupa,132, 90, Graphics.TOP|Graphics.LEFT);

                            break;
                            case 8:g.drawImage(t_8,144, 85, Graphics.TOP|Graphics.LEFT);
                            g.drawImage(t_kupa,132, 90, Graphics.TOP|Graphics.LEFT);

                            break;
                        }

                        g.drawImage(l2, 0, 75, Graphics.TOP|Graphics.LEFT);


                        g.setColor(255,255,255);
                        g.drawString(" OK", 150,195, 0);
                    break;

                    // Race frame, back to front: scenery layers, t_hata, waves, road rows with
                    // buoys and signs, the t_go and t_finish banners, rivals, the player and the
                    // HUD. On the way it stores each row's rival offset and direction and the
                    // place pos, which the next run tick reads.
                    case 100:
                        //FAK
                        g.drawImage(levh1,fx,0,Graphics.TOP|Graphics.LEFT);
                        g.drawImage(haz1,fx2,90,Graphics.TOP|Graphics.LEFT);

                        // t_hata is drawn at a fixed spot, y 130, with no scroll offset.
                        g.drawImage(t_hata,0,130,Graphics.TOP|Graphics.LEFT);

                        //WALES
                        for(int i=0;i<=3;i++)
                        {
                            // Colour and height follow the wave's remaining life. Example: a wave
                            // with 9 ticks left is drawn 9 pixels above hullamy in colour
                            // (9,109,189), and it sinks one pixel per tick.
                            g.setColor(0+hullamkezd[i], 100+hullamkezd[i], 180+hullamkezd[i]);
                            g.drawLine(hullamx[i], hullamy[i]-hullamkezd[i], hullamx[i]+hullamx1[i], hullamy[i]-hullamkezd[i]);
                        }

                        //PÁLYA
                        g.setColor(100,100,250);
                        // A copy of run's road offset, which the rows below add to as they go.
                        int pajax=midlet.pajax;

                        // Road rows, bottom to top. Row edges sit at half-widths 150, 93, 85, 73,
                        // 65, 53, 45, 33, 25, 13 and 5 around width2 plus a centre offset that
                        // starts at run's pajax and grows by one track cell per row. Cells pajay+2
                        // to pajay+6 add cell/10 and later cells add cell*2/10, so the far end
                        // bends more. Example: with every cell at 30, the offset grows by 3 five
                        // times and 6 five times, so the far end lies 45 pixels right of the
                        // bottom.
                        px[0]=width2-150+pajax;
                        px[1]=width2+150+pajax;
                        py[0]=208;
                        py[1]=208;
                        pajax = pajax+(track[pajay+2]/10);
                        // Rivals on a row lean further into the curve than its edges: by cell/2 on
                        // rows 1..3, cell/3 on rows 4..6 and cell/4 on rows 7 and 8, while the top
                        // two rows store the centre offset itself. Example: a cell of 30 puts
                        // ellenx[1] 15 past the row's centre.
                        pajax1 = pajax+(track[pajay+2]/2);
                        ellenx[1]=pajax1;

                        if(track[pajay+2]/10==0)
                        {
                            ellend[1]=true;
                        }else{
                            ellend[1]=false;
                            if(track[pajay+2]/10<0)
                            {
                                ellendj[1]=false;
                            }else{
                                ellendj[1]=true;
                            }
                        }

                        px[2]=width2+93+pajax;
                        px[3]=width2-93+pajax;
                        py[2]=175;
                        py[3]=175;

                        // Each segment is two lines, the left edge from px[0] to px[3] and the
                        // right from px[1] to px[2]; the upper ends then move to the lower slots
                        // for the next row.
                        g.drawLine(px[0],py[0],px[3],py[3]);
                        g.drawLine(px[1],py[1],px[2],py[2]);

                        px[0]=px[3];
                        px[1]=px[2];
                        py[0]=py[3];
                        py[1]=py[2];
                        pajax = pajax+(track[pajay+3]/10);
                        pajax1 = pajax+(track[pajay+3]/2);
                        ellenx[2]=pajax1;

                        if(track[pajay+3]/10==0)
                        {
                            ellend[2]=true;
                        }else{
                            ellend[2]=false;
                            if(track[pajay+3]/10<0)
                            {
                                ellendj[2]=false;
                            }else{
                                ellendj[2]=true;
                            }
                        }

                        px[2]=width2+85+pajax;
                        px[3]=width2-85+pajax;
                        py[2]=170;
                        py[3]=170;

                        g.drawLine(px[0],py[0],px[3],py[3]);
                        g.drawLine(px[1],py[1],px[2],py[2]);

                        px[0]=px[3];
                        px[1]=px[2];
                        py[0]=py[3];
                        py[1]=py[2];
                        pajax = pajax+(track[pajay+4]/10);
                        pajax1 = pajax+(track[pajay+4]/2);
                        ellenx[3]=pajax1;

                        if(track[pajay+4]/10==0)
                        {
                            ellend[3]=true;
                        }else{
                            ellend[3]=false;
                            if(track[pajay+4]/10<0)
                            {
                                ellendj[3]=false;
                            }else{
                                ellendj[3]=true;
                            }
                        }

                        px[2]=width2+73+pajax;
                        px[3]=width2-73+pajax;
                        py[2]=165;
                        py[3]=165;

                        g.drawLine(px[0],py[0],px[3],py[3]);
                        g.drawLine(px[1],py[1],px[2],py[2]);
                    //TÁBLA
                    if(szaggatas==3)
                        {
                        // Buoys follow szaggatas: phase 3 puts them on rows 3, 6 and 9, phase 2 on
                        // rows 4, 7 and 10, and phase 1 on rows 5 and 8. As the phase turns 1 to 2
                        // to 3, each buoy steps one row nearer on every advancing tick.
                        g.drawImage(t_uszo2,px[2]+15,py[2],Graphics.TOP|Graphics.LEFT);
                        g.drawImage(t_uszo2,px[3]-25,py[3],Graphics.TOP|Graphics.LEFT);
                        }

                        px[0]=px[3];
                        px[1]=px[2];
                        py[0]=py[3];
                        py[1]=py[2];
                        pajax = pajax+(track[pajay+5]/10);
                        pajax1 = pajax+(track[pajay+5]/3);
                        ellenx[4]=pajax1;

                        if(track[pajay+5]/10==0)
                        {
                            ellend[4]=true;
                        }else{
                            ellend[4]=false;
                            if(track[pajay+5]/10<0)
                            {
                                ellendj[4]=false;
                            }else{
                                ellendj[4]=true;
                            }
                        }

                        px[2]=width2+65+pajax;
                        px[3]=width2-65+pajax;
                        py[2]=160;
                        py[3]=160;

                        g.drawLine(px[0],py[0],px[3],py[3]);
                        g.drawLine(px[1],py[1],px[2],py[2]);

                        //TÁBLA
                        if(szaggatas==2)
                        {
                        g.drawImage(t_uszo2,px[2]+15,py[2],Graphics.TOP|Graphics.LEFT);
                        g.drawImage(t_uszo2,px[3]-25,py[3],Graphics.TOP|Graphics.LEFT);
                        }
                    // Signs: a cell whose remainder by 10 is -3 puts a sign on the left, and 3
                    // puts a mirrored one on the right, for cells pajay+5 to pajay+10 with
                    // t_table1 nearest. Java's remainder keeps the cell's sign, so -23 gives -3
                    // and 23 gives 3, and those cells also bend the road by -2 or 2 through the
                    // /10 above.
                    switch((track[pajay+5])%10)
                        {
                        case -3:g.drawImage(t_table1,width2+pajax-99,120,Graphics.TOP|Graphics.LEFT); break;
                        case 3: dg.drawImage(t_table1,width2+pajax+73,120,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                        }

                        px[0]=px[3];
                        px[1]=px[2];
                        py[0]=py[3];
                        py[1]=py[2];
                        pajax = pajax+(track[pajay+6]/10);
                        pajax1 = pajax+(track[pajay+6]/3);
                        ellenx[5]=pajax1;

                        if(track[pajay+6]/10==0)
                        {
                            ellend[5]=true;
                        }else{
                            ellend[5]=false;
                            if(track[pajay+6]/10<0)
                            {
                                ellendj[5]=false;
                            }else{
                                ellendj[5]=true;
                            }
                        }

                        px[2]=width2+53+pajax;
                        px[3]=width2-53+pajax;
                        py[2]=155;
                        py[3]=155;

                        g.drawLine(px[0],py[0],px[3],py[3]);
                        g.drawLine(px[1],py[1],px[2],py[2]);
                        
                        //TÁBLA
                        if(szaggatas==1)
                        {
                        g.drawImage(t_uszo3,px[2]+10,py[2],Graphics.TOP|Graphics.LEFT);
                        g.drawImage(t_uszo3,px[3]-20,py[3],Graphics.TOP|Graphics.LEFT);
                        }
                        switch((track[pajay+6])%10)
                        {
                        case -3:
                            g.drawImage(t_table2,width2+pajax-88,120,Graphics.TOP|Graphics.LEFT); break;
                        case 3:
                             dg.drawImage(t_table2,width2+pajax+65,120,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                        }

                        px[0]=px[3];
                        px[1]=px[2];
                        py[0]=py[3];
                        py[1]=py[2];
                        pajax = pajax+((track[pajay+7]*2)/10);
                        pajax1 = pajax+(track[pajay+7]/3);
                        ellenx[6]=pajax1;

                        if(track[pajay+7]/10==0)
                        {
                            ellend[6]=true;
                        }else{
                            ellend[6]=false;
                            if(track[pajay+7]/10<0)
                            {
                                ellendj[6]=false;
                            }else{
                                ellendj[6]=true;
                            }
                        }

                        px[2]=width2+45+pajax;
                        px[3]=width2-45+pajax;
                        py[2]=150;
                        py[3]=150;

                        g.drawLine(px[0],py[0],px[3],py[3]);
                        g.drawLine(px[1],py[1],px[2],py[2]);

                        //TÁBLA
                        if(szaggatas==3)
                        {
                        g.drawImage(t_uszo3,px[2]+10,py[2],Graphics.TOP|Graphics.LEFT);
                        g.drawImage(t_uszo3,px[3]-20,py[3],Graphics.TOP|Graphics.LEFT);
                        }
                    switch((track[pajay+7])%10)
                        {
                        case -3:g.drawImage(t_table3,width2+pajax-73,120,Graphics.TOP|Graphics.LEFT); break;
                        case 3:dg.drawImage(t_table3,width2+pajax+53,120,Graphics.TOP|Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL); break;
                        }

                        px[0]=px[3];
                        px[1]=px[2];
                        py[0]=py[3];
                        py[1]=py[2];
                        pajax = pajax+((track[pajay+8]*2)/10);
                        pajax1 = pajax+(track[pajay+8]/4);
                        ellenx[7]=pajax1;

                        if(track[pajay+8]/10==0)
                        {
                            ellend[7]=true;
                        }else{
                            ellend[7]=false;
                            if(track[pajay+8]/10<0)
                            {
                                ellendj[7]=false;
                            }else{
                                ellendj[7]=true;
                            }
                        }

                        px[2]=width2+33+pajax;
                        px[3]=width2-33+pajax;
                        py[2]=145;
                        py[3]=145;

                        g.drawLine(px[0],py[0],px[3],py[3]);
                        g.drawLine(px[1],py[1],px[2],py[2]);

                        //TÁBLA
                        if(szaggatas==2)
                        {
                        g.drawImage(t_uszo3,px[2]+10,py[2],Graphics.TOP|Graphics.LEFT);
                        g.drawImage(t_uszo3,px[3]-20,py[3],Graphics.TOP|Graphics.LEFT);
                        }

                    switch((track[pajay+8])%10)
                        {
                        case -3: g.drawImage(t_table4,width2+pajax-62,120,Graphics.TOP|Graphics.LEFT); break;
                        case 3: dg.drawImage(t_table4,width2+pajax+45,120,Graphics.TOP|Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL); break;
                        }

                        px[0]=px[3];
                        px[1]=px[2];
                        py[0]=py[3];
                        py[1]=py[2];
                        pajax = pajax+((track[pajay+9]*2)/10);
                        pajax1 = pajax+(track[pajay+9]/4);
                        ellenx[8]=pajax1;

                        if(track[pajay+9]/10==0)
                        {
                            ellend[8]=true;
                        }else{
                            ellend[8]=false;
                            if(track[pajay+9]/10<0)
                            {
                                ellendj[8]=false;
                            }else{
                                ellendj[8]=true;
                            }
                        }

                        px[2]=width2+25+pajax;
                        px[3]=width2-25+pajax;
                        py[2]=140;
                        py[3]=140;

                        g.drawLine(px[0],py[0],px[3],py[3]);
                        g.drawLine(px[1],py[1],px[2],py[2]);
                        //TÁBLA
                        if(szaggatas==1)
                        {
                        g.drawImage(t_uszo4,px[2]+5,py[2],Graphics.TOP|Graphics.LEFT);
                        g.drawImage(t_uszo4,px[3]-5,py[3],Graphics.TOP|Graphics.LEFT);
                        }
                    switch((track[pajay+9])%10)
                        {
                        case -3:
                            g.drawImage(t_table5,width2+pajax-48,122,Graphics.TOP|Graphics.LEFT); break;
                        case 3: dg.drawImage(t_table5,width2+pajax+33,122,Graphics.TOP|Graphics.LEFT,  DirectGraphics.FLIP_HORIZONTAL);
                        }

                        px[0]=px[3];
                        px[1]=px[2];
                        py[0]=py[3];
                        py[1]=py[2];
                        pajax = pajax+((track[pajay+10]*2)/10);
                        ellenx[9]=pajax;

                        if(track[pajay+10]/10==0)
                        {
                            ellend[9]=true;
                        }else{
                            ellend[9]=false;
                            if(track[pajay+10]/10<0)
                            {
                                ellendj[9]=false;
                            }else{
                                ellendj[9]=true;
                            }
                        }

                        px[2]=width2+13+pajax;
                        px[3]=width2-13+pajax;
                        py[2]=135;
                        py[3]=135;

                        g.drawLine(px[0],py[0],px[3],py[3]);
                        g.drawLine(px[1],py[1],px[2],py[2]);

                        //TÁBLA
                        if(szaggatas==3)
                        {
                        g.drawImage(t_uszo4,px[2]+5,py[2],Graphics.TOP|Graphics.LEFT);
                        g.drawImage(t_uszo4,px[3]-5,py[3],Graphics.TOP|Graphics.LEFT);
                        }

                    switch((track[pajay+10])%10)
                        {
                        case -3:g.drawImage(t_table5,width2+pajax-40,120,Graphics.TOP|Graphics.LEFT); break;
                        case 3:dg.drawImage(t_table5,width2+pajax+25,120,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL); break;
                        }

                        px[0]=px[3];
                        px[1]=px[2];
                        py[0]=py[3];
                        py[1]=py[2];
                        pajax = pajax+((track[pajay+10]*2)/10);
                        ellenx[10]=pajax;

                        if(track[pajay+10]/10==0)
                        {
                            ellend[10]=true;
                        }else{
                            ellend[10]=false;
                            if(track[pajay+10]/10<0)
                            {
                                ellendj[10]=false;
                            }else{
                                ellendj[10]=true;
                            }
                        }

                        px[2]=width2+5+pajax;
                        px[3]=width2-5+pajax;
                        py[2]=130;
                        py[3]=130;

                        g.drawLine(px[0],py[0],px[3],py[3]);
                        g.drawLine(px[1],py[1],px[2],py[2]);

                        //TÁBLA
                        if(szaggatas==2)
                        {
                        g.drawImage(t_uszo4,px[2]+5,py[2],Graphics.TOP|Graphics.LEFT);
                        g.drawImage(t_uszo4,px[3]-5,py[3],Graphics.TOP|Graphics.LEFT);
                        }

                        //NYÍL KONTROLL
                        if(!upnyil)
                        {
                        // Lookahead of 15 cells, set only while no arrow is showing, so the side
                        // stays fixed through a turn. Cells from -10 to 10 other than 0 neither
                        // set nor clear it.
                        if(track[pajay+15]>10)
                        {
                            upnyil=true;
                            upnyiljobb=true;
                        }
                        if(track[pajay+15]<-10)
                        {
                            upnyil=true;
                            upnyiljobb=false;
                        }
                        }
                        if(track[pajay+15]==0)
                        {
                            upnyil=false;
                        }

                        //Go


                        if(track[pajay]%10==5)
                        {
                            // The t_go banner shows while the player's own cell ends in 5, as
                            // loadmap makes cells 0..4 at the start.
                            g.drawImage(t_go, width2-30, 40, Graphics.TOP|Graphics.LEFT);
                        }

                        //Finish

                        if(track[pajay+20]%10==8)
                        {
                            // Cells 901..911 hold 8, so the banner shows while pajay is 881..891;
                            // any cell ending in 8 shows it too.
                            g.drawImage(t_finish, width2-50, 45, Graphics.TOP|Graphics.LEFT);
                        }
                                 //Ellenfelek
                        pos=8;
                    // Draws each rival that is 1..17 cells ahead, with the row, size and y given
                    // by its distance, from e1x sprites for distances 1..4 down to e5x for 16 and
                    // 17; rivals further ahead or behind are not drawn. The same loop counts
                    // rivals at or behind the player into pos.
                    for(int i=0;i<=6;i++)
                        {
                        // ellenszin picks the sprite set; both branches use the same rows, offsets
                        // and y positions.
                        if(!ellenszin[i])
                        {
                        // Two distances share each row up to row 7, then 15 uses row 8 and 16..17
                        // use row 9. Example: a rival 6 cells ahead on a straight row is drawn as
                        // e20 at width2 + ellenx[3] - 20, y 151.
                        switch(ellenfelek[i]-pajay)
                        {
                            case 1:
                                if(ellend[1])
                                {
                                    g.drawImage(e10,width2+ellenx[1]-24,165,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[1])
                                    {
                                    g.drawImage(e11,width2+ellenx[1]-28,165,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e11,width2+ellenx[1]-28,165,Graphics.TOP|Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }

                            break;

                            case 2:
                                if(ellend[1])
                                {
                                    g.drawImage(e10,width2+ellenx[1]-24,162,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[1])
                                    {
                                    g.drawImage(e11,width2+ellenx[1]-28,162,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                         dg.drawImage(e11,width2+ellenx[1]-28,162,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }

                            break;

                            case 3:
                                if(ellend[2])
                                {
                                    g.drawImage(e10,width2+ellenx[2]-24,159,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[2])
                                    {
                                    g.drawImage(e11,width2+ellenx[2]-28,159,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e11,width2+ellenx[2]-28,159,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }

                            break;

                            case 4:
                                if(ellend[2])
                                {
                                    g.drawImage(e10,width2+ellenx[2]-24,156,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[2])
                                    {
                                    g.drawImage(e11,width2+ellenx[2]-28,156,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e11,width2+ellenx[2]-28,156,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }

                            break;

                            case 5:
                                if(ellend[3])
                                {
                                    g.drawImage(e20,width2+ellenx[3]-20,154,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[3])
                                    {
                                    g.drawImage(e21,width2+ellenx[3]-23,154,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e21,width2+ellenx[3]-23,154,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;

                            case 6:
                                if(ellend[3])
                                {
                                    g.drawImage(e20,width2+ellenx[3]-20,151,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[3])
                                    {
                                    g.drawImage(e21,width2+ellenx[3]-23,151,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e21,width2+ellenx[3]-23,151,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;

                            case 7:
                                if(ellend[4])
                                {
                                    g.drawImage(e20,width2+ellenx[4]-20,148,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[4])
                                    {
                                    g.drawImage(e21,width2+ellenx[4]-23,148,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e21,width2+ellenx[4]-23,148,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;

                            case 8:
                                if(ellend[4])
                                {
                                    g.drawImage(e20,width2+ellenx[4]-20,145,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[4])
                                    {
                                    g.drawImage(e21,width2+ellenx[4]-23,145,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e21,width2+ellenx[4]-23,145,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;

                            case 9:
                                if(ellend[5])
                                {
                                    g.drawImage(e30,width2+ellenx[5]-15,145,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[5])
                                    {
                                    g.drawImage(e31,width2+ellenx[5]-18,145,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e31,width2+ellenx[5]-18,145,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;

                            case 10:
                                if(ellend[5])
                                {
                                    g.drawImage(e30,width2+ellenx[5]-15,141,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[5])
                                    {
                                    g.drawImage(e31,width2+ellenx[5]-18,141,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e31,width2+ellenx[5]-18,141,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;

                            case 11:
                                if(ellend[6])
                                {
                                    g.drawImage(e30,width2+ellenx[6]-15,137,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[6])
                                    {
                                    g.drawImage(e31,width2+ellenx[6]-18,137,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e31,width2+ellenx[6]-18,137,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;

                            case 12:
                                if(ellend[6])
                                {
                                    g.drawImage(e30,width2+ellenx[6]-15,134,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[6])
                                    {
                                    g.drawImage(e31,width2+ellenx[6]-18,134,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e31,width2+ellenx[6]-18,134,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;

                            case 13:
                                if(ellend[7])
                                {
                                    g.drawImage(e40,width2+ellenx[7]-11,134,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[7])
                                    {
                                    g.drawImage(e41,width2+ellenx[7]-13,134,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e41,width2+ellenx[7]-13,134,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;

                            case 14:
                                if(ellend[7])
                                {
                                    g.drawImage(e40,width2+ellenx[7]-11,130,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[7])
                                    {
                                    g.drawImage(e41,width2+ellenx[7]-13,130,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e41,width2+ellenx[7]-13,130,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;

                            case 15:
                                if(ellend[8])
                                {
                                    g.drawImage(e40,width2+ellenx[8]-11,127,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[8])
                                    {
                                    g.drawImage(e41,width2+ellenx[8]-13,127,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e41,width2+ellenx[8]-13,127,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;

                            case 16:
                                if(ellend[9])
                                {
                                    g.drawImage(e50,width2+ellenx[9]-6,128,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[9])
                                    {
                                    g.drawImage(e51,width2+ellenx[9]-8,128,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e51,width2+ellenx[9]-8,128,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;

                            case 17:
                                if(ellend[9])
                                {
                                    g.drawImage(e50,width2+ellenx[9]-6,126,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[9])
                                    {
                                    g.drawImage(e51,width2+ellenx[9]-8,126,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e51,width2+ellenx[9]-8,126,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;
                        }
                        }else{
                        switch(ellenfelek[i]-pajay)
                        {
                            case 1:
                                if(ellend[1])
                                {
                                    g.drawImage(e110,width2+ellenx[1]-24,165,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[1])
                                    {
                                    g.drawImage(e111,width2+ellenx[1]-28,165,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e111,width2+ellenx[1]-28,165,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }

                            break;

                            case 2:
                                if(ellend[1])
                                {
                                    g.drawImage(e110,width2+ellenx[1]-24,162,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[1])
                                    {
                                    g.drawImage(e111,width2+ellenx[1]-28,162,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                         dg.drawImage(e111,width2+ellenx[1]-28,162,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }

                            break;

                            case 3:
                                if(ellend[2])
                                {
                                    g.drawImage(e110,width2+ellenx[2]-24,159,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[2])
                                    {
                                    g.drawImage(e111,width2+ellenx[2]-28,159,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e111,width2+ellenx[2]-28,159,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }

                            break;

                            case 4:
                                if(ellend[2])
                                {
                                    g.drawImage(e110,width2+ellenx[2]-24,156,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[2])
                                    {
                                    g.drawImage(e111,width2+ellenx[2]-28,156,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e111,width2+ellenx[2]-28,156,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }

                            break;

                            case 5:
                                if(ellend[3])
                                {
                                    g.drawImage(e120,width2+ellenx[3]-20,154,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[3])
                                    {
                                    g.drawImage(e121,width2+ellenx[3]-23,154,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e121,width2+ellenx[3]-23,154,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;

                            case 6:
                                if(ellend[3])
                                {
                                    g.drawImage(e120,width2+ellenx[3]-20,151,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[3])
                                    {
                                    g.drawImage(e121,width2+ellenx[3]-23,151,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e121,width2+ellenx[3]-23,151,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;

                            case 7:
                                if(ellend[4])
                                {
                                    g.drawImage(e120,width2+ellenx[4]-20,148,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[4])
                                    {
                                    g.drawImage(e121,width2+ellenx[4]-23,148,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e121,width2+ellenx[4]-23,148,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;

                            case 8:
                                if(ellend[4])
                                {
                                    g.drawImage(e120,width2+ellenx[4]-20,145,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[4])
                                    {
                                    g.drawImage(e121,width2+ellenx[4]-23,145,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e121,width2+ellenx[4]-23,145,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;

                            case 9:
                                if(ellend[5])
                                {
                                    g.drawImage(e130,width2+ellenx[5]-15,145,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[5])
                                    {
                                    g.drawImage(e131,width2+ellenx[5]-18,145,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e131,width2+ellenx[5]-18,145,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;

                            case 10:
                                if(ellend[5])
                                {
                                    g.drawImage(e130,width2+ellenx[5]-15,141,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[5])
                                    {
                                    g.drawImage(e131,width2+ellenx[5]-18,141,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e131,width2+ellenx[5]-18,141,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;

                            case 11:
                                if(ellend[6])
                                {
                                    g.drawImage(e130,width2+ellenx[6]-15,137,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[6])
                                    {
                                    g.drawImage(e131,width2+ellenx[6]-18,137,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e131,width2+ellenx[6]-18,137,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;

                            case 12:
                                if(ellend[6])
                                {
                                    g.drawImage(e130,width2+ellenx[6]-15,134,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[6])
                                    {
                                    g.drawImage(e131,width2+ellenx[6]-18,134,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e131,width2+ellenx[6]-18,134,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;

                            case 13:
                                if(ellend[7])
                                {
                                    g.drawImage(e140,width2+ellenx[7]-11,134,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[7])
                                    {
                                    g.drawImage(e141,width2+ellenx[7]-13,134,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e141,width2+ellenx[7]-13,134,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;

                            case 14:
                                if(ellend[7])
                                {
                                    g.drawImage(e140,width2+ellenx[7]-11,130,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[7])
                                    {
                                    g.drawImage(e141,width2+ellenx[7]-13,130,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e141,width2+ellenx[7]-13,130,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;

                            case 15:
                                if(ellend[8])
                                {
                                    g.drawImage(e140,width2+ellenx[8]-11,127,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[8])
                                    {
                                    g.drawImage(e141,width2+ellenx[8]-13,127,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e141,width2+ellenx[8]-13,127,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;

                            case 16:
                                if(ellend[9])
                                {
                                    g.drawImage(e150,width2+ellenx[9]-6,128,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[9])
                                    {
                                    g.drawImage(e151,width2+ellenx[9]-8,128,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e151,width2+ellenx[9]-8,128,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;

                            case 17:
                                if(ellend[9])
                                {
                                    g.drawImage(e150,width2+ellenx[9]-6,126,Graphics.TOP|Graphics.LEFT);
                                }else{
                                    if(ellendj[9])
                                    {
                                    g.drawImage(e151,width2+ellenx[9]-8,126,Graphics.TOP|Graphics.LEFT);
                                    }else{
                                        dg.drawImage(e151,width2+ellenx[9]-8,126,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                    }
                                }
                            break;
                        }
                        }
                                // pos starts at 8 and loses one for each rival at or behind pajay,
                                // so with all seven ahead it stays 8 and with none ahead it
                                // becomes 1; a rival on the same cell counts as passed.
                                if(ellenfelek[i]-pajay<=0)
                                {
                                    pos--;
                                }
                        }

                        // Mozgás
                        if(bicikli)
                        {
                            // In bicikli mode the frame alternates with the buoy phase: t_my0 on
                            // phase 2, otherwise t_my2, or t_my1 when upright. A lean of 11..14
                            // mirrors the image.
                            if(szaggatas==2)
                            {
                                switch(mymozog)
                            {
                                case 6:g.drawImage(t_my0,63, 160, Graphics.TOP|Graphics.LEFT);
                                break;
                                case 7:g.drawImage(t_my0,63, 160, Graphics.TOP|Graphics.LEFT);
                                break;
                                case 8:g.drawImage(t_my0,63, 160, Graphics.TOP|Graphics.LEFT);
                                break;
                                case 9:g.drawImage(t_my0,63, 160, Graphics.TOP|Graphics.LEFT);
                                break;
                                case 10:g.drawImage(t_my0,63, 160, Graphics.TOP|Graphics.LEFT);
                                break;
                                case 11: dg.drawImage(t_my0,63, 160, Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                break;
                                case 12: dg.drawImage(t_my0,63, 160, Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                break;
                                case 13: dg.drawImage(t_my0,63, 160, Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                break;
                                case 14: dg.drawImage(t_my0,63, 160, Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                break;
                            }
                            }else{
                                switch(mymozog)
                            {
                                case 6:g.drawImage(t_my2,63, 160, Graphics.TOP|Graphics.LEFT);
                                break;
                                case 7:g.drawImage(t_my2,63, 160, Graphics.TOP|Graphics.LEFT);
                                break;
                                case 8:g.drawImage(t_my2,63, 160, Graphics.TOP|Graphics.LEFT);
                                break;
                                case 9:g.drawImage(t_my2,63, 160, Graphics.TOP|Graphics.LEFT);
                                break;
                                case 10:g.drawImage(t_my1,63, 160, Graphics.TOP|Graphics.LEFT);
                                break;
                                case 11: dg.drawImage(t_my2,63, 160, Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                break;
                                case 12: dg.drawImage(t_my2,63, 160, Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                break;
                                case 13: dg.drawImage(t_my2,63, 160, Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                break;
                                case 14: dg.drawImage(t_my2,63, 160, Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                break;
                            }
                            }
                        }else{
                            // Otherwise the frame follows the lean: t_my0 upright, then
                            // t_my1..t_my4 for one to four steps from 10, mirrored below 10, with
                            // x moved a few pixels per frame.
                            switch(mymozog)
                            {
                                case 6:dg.drawImage(t_my4,62, 160, Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                break;
                                case 7:dg.drawImage(t_my3,63, 160, Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                break;
                                case 8:dg.drawImage(t_my2,65, 160, Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                break;
                                case 9:dg.drawImage(t_my1,65, 160, Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                break;
                                case 10:g.drawImage(t_my0,63, 160, Graphics.TOP|Graphics.LEFT);
                                break;
                                case 11:g.drawImage(t_my1,61, 160, Graphics.TOP|Graphics.LEFT);
                                break;
                                case 12:g.drawImage(t_my2,59, 160, Graphics.TOP|Graphics.LEFT);
                                break;
                                case 13:g.drawImage(t_my3,57, 160, Graphics.TOP|Graphics.LEFT);
                                break;
                                case 14:g.drawImage(t_my4,54, 160, Graphics.TOP|Graphics.LEFT);
                                break;
                            }
                        }

                                    //Tábla
                                   g.drawImage(t_8per, 5, 0, Graphics.TOP|Graphics.LEFT);
                                   // Place digit from pos; a pos outside 1..8 draws no digit.
                                   switch(pos)
                                   {
                                       case 1: g.drawImage(t_1, 45, 3, Graphics.TOP|Graphics.LEFT); break;
                                       case 2: g.drawImage(t_2, 45, 3, Graphics.TOP|Graphics.LEFT); break;
                                       case 3: g.drawImage(t_3, 45, 3, Graphics.TOP|Graphics.LEFT); break;
                                       case 4: g.drawImage(t_4, 45, 3, Graphics.TOP|Graphics.LEFT); break;
                                       case 5: g.drawImage(t_5, 45, 3, Graphics.TOP|Graphics.LEFT); break;
                                       case 6: g.drawImage(t_6, 45, 3, Graphics.TOP|Graphics.LEFT); break;
                                       case 7: g.drawImage(t_7, 45, 3, Graphics.TOP|Graphics.LEFT); break;
                                       case 8: g.drawImage(t_8, 45, 3, Graphics.TOP|Graphics.LEFT); break;
                                   }
                                   // Translucent strip (alpha 90) behind the progress bar, then
                                   // t_pos and t_km.
                                   dg.fillPolygon(posx,0, posy,0, 4, 0x90ffffff);
                                   g.drawImage(t_pos, 75, 7, Graphics.TOP|Graphics.LEFT);
                                   g.drawImage(t_km, 0, 157, Graphics.TOP|Graphics.LEFT);

                                   g.setColor(255,0,0);
                                   // (nextInt()>>>1) % 2 is 0 or 1, so mutrandom is -1 or 0 and
                                   // the needle tip shakes by a pixel from paint to paint.
                                   int mutrandom = (random.nextInt()>>>1) % 2 -1;
                                   // Needle from the pivot at 25,180 to a tip that sweeps from the
                                   // left at gaz1 1, over the top at 5 and 6, to the right at 10.
                                   switch(gaz1)
                                    {
                                    case 1:g.drawLine(25,180,10,180+mutrandom); break;
                                    case 2:g.drawLine(25,180,10,175+mutrandom); break;
                                    case 3:g.drawLine(25,180,12,172+mutrandom ); break;
                                    case 4:g.drawLine(25,180,19+mutrandom,168); break;
                                    case 5:g.drawLine(25,180,23+mutrandom,165); break;
                                    case 6:g.drawLine(25,180,28+mutrandom,165); break;
                                    case 7:g.drawLine(25,180,32+mutrandom,168); break;
                                    case 8:g.drawLine(25,180,36,172+mutrandom); break;
                                    case 9:g.drawLine(25,180,40,175+mutrandom); break;
                                    case 10:g.drawLine(25,180,40,180+mutrandom); break;
                                }
                                    g.setColor(0, 0, 255);
                                    // Progress bar: each rival is a line at 80 + position/10, and
                                    // the player a two-pixel red line. Example: pajay 500 puts the
                                    // player at x 130.
                                    g.drawLine(80+(ellenfelek[0]/10), 10, 80+(ellenfelek[0]/10), 18);
                                    g.setColor(200, 200, 0);
                                    g.drawLine(80+(ellenfelek[1]/10), 10, 80+(ellenfelek[1]/10), 18);
                                    g.setColor(0, 0, 255);
                                    g.drawLine(80+(ellenfelek[2]/10), 10, 80+(ellenfelek[2]/10), 18);
                                    g.setColor(200, 200, 0);
                                    g.drawLine(80+(ellenfelek[3]/10), 10, 80+(ellenfelek[3]/10), 18);
                                    g.setColor(0, 0, 255);
                                    g.drawLine(80+(ellenfelek[4]/10), 10, 80+(ellenfelek[4]/10), 18);
                                    g.setColor(0, 0, 255);
                                    g.drawLine(80+(ellenfelek[5]/10), 10, 80+(ellenfelek[5]/10), 18);
                                    g.setColor(200, 200, 0);
                                    g.drawLine(80+(ellenfelek[6]/10), 10, 80+(ellenfelek[6]/10), 18);
                                    g.setColor(255, 0, 0);
                                    g.drawLine(80+(pajay/10), 8, 80+(pajay/10), 20);
                                    g.drawLine(81+(pajay/10), 8, 81+(pajay/10), 20);

                                    //Kanyarok
                             if(upnyil)
                             {
                                 // The same turn arrow is drawn unflipped when upnyiljobb is set
                                 // and mirrored otherwise.
                                 if(upnyiljobb)
                                 {
                                  g.drawImage(t_nyil, width2-20, 45, Graphics.TOP|Graphics.LEFT);
                                 }
                                 if(!upnyiljobb)
                                 {
                                    dg.drawImage(t_nyil, width2-20,45, Graphics.TOP|Graphics.LEFT,  DirectGraphics.FLIP_HORIZONTAL);
                                 }
                             }

                            // menukep goes last, 63 and 17 pixels in from the right and bottom
                            // edges, over everything else.
                            g.drawImage(menukep, width-63, height-17, Graphics.TOP|Graphics.LEFT);
                    break;

                }
            }
            
            /**
             * The soft keys arrive as raw key codes, not game actions, and are handled after the
             * per-state switch.
             */
            public void keyPressed(int keyCode)
            {
                // Game actions are read per state; states with no case here, such as 0, 1, 2, 20,
                // 21..28 and 30, ignore them.
                switch(menu)
                {
                    // vmenu is clamped to the four main-menu entries; soft key 2 below acts on the
                    // choice.
                    case 3:
                            switch(getGameAction(keyCode))
                            {
                                case UP: //Fel
                                    vmenu--;
                                    if(vmenu<=1)
                                    {
                                        vmenu=1;
                                    }
                                    repaint();
                                break;
                                case DOWN: //Le
                                    vmenu++;
                                    if(vmenu>=4)
                                    {
                                        vmenu=4;
                                    }
                                    repaint();
                                break;
                            }
                            repaint();
                    break;

                    // nehez moves only while no race is running, clamped to 1..3.
                    case 4:
                        if(!gameplay)
                        {

                            switch(getGameAction(keyCode))
                            {
                                case UP: //Fel
                                    nehez--;
                                    if(nehez<=1)
                                    {
                                        nehez=1;
                                    }
                                    repaint();
                                break;
                                case DOWN: //Le
                                    nehez++;
                                    if(nehez>=3)
                                    {
                                        nehez=3;
                                    }
                                    repaint();
                                break;
                            }
                        }
                            repaint();
                    break;

                    // Up and down move vmenu over 1..4 here, and the moved value becomes the main
                    // menu's highlight after Back.
                    case 5: //Help
                                switch(getGameAction(keyCode))
                            {
                                case UP: //Fel
                                    vmenu--;
                                    if(vmenu<=1)
                                    {
                                        vmenu=1;
                                    }
                                    repaint();
                                break;
                                case DOWN: //Le
                                    vmenu++;
                                    if(vmenu>=4)
                                    {
                                        vmenu=4;
                                    }
                                    repaint();
                                break;
                            }
                            repaint();
                    break;

                    // Left and right clamp lmenu to 1..8. GAME_A and GAME_B switch the player
                    // sprite set, which is loaded later by the level-loading state. They do not
                    // repaint, so the badge changes with the next timer repaint.
                    case 10: //Levelválasztás
                        switch(getGameAction(keyCode))
                        {
                            case LEFT:
                                lmenu--;
                                if(lmenu<=1)
                                {
                                    lmenu=1;
                                }
                                    repaint();
                            break;

                            case RIGHT:
                                lmenu++;
                                if(lmenu>=8)
                                {
                                    lmenu=8;
                                }
                                    repaint();
                            break;

                            case GAME_A:
                                bicikli = true;
                            break;

                            case GAME_B:
                                bicikli = false;
                                wcool=false;
                            break;
                        }
                    break;

                    case 11:
                            switch(getGameAction(keyCode))
                            {
                                case UP: //Fel
                                    vmenu--;
                                    if(vmenu<=1)
                                    {
                                        vmenu=1;
                                    }
                                    repaint();
                                break;
                                case DOWN: //Le
                                    vmenu++;
                                    if(vmenu>=3)
                                    {
                                        vmenu=3;
                                    }
                                    repaint();
                                break;
                            }
                            repaint();
                    break;

                    // Only presses are recorded here; run applies the held keys on each tick, so a
                    // press released before the next tick is not seen by run.
                    case 100: //Play
                            switch(getGameAction(keyCode))
                            {
                                case UP:gup = true; break;
                                case LEFT:gleft = true; break;
                                case RIGHT:gright = true; break;
                                case DOWN:gdown = true; break;
                            }
                    break;
                    
                }

                // bal soft key
                if(keyCode==KEY_SOFTKEY1)
                {
                    // Soft key 1 acts only on level select, going back to the main menu without
                    // starting a race.
                    if(menu==10)
                    {
                        menu=3;
                    }
                }

                // jobb soft key
                if(keyCode==KEY_SOFTKEY2)
                {
                    // Soft key 2 confirms a choice or leaves the current screen, depending on
                    // menu.
                    switch(menu)
                    {
                        case 3:
                            switch(vmenu)
                            {
                                // Entry 1 resumes the running race when there is one, and
                                // otherwise opens level select.
                                case 1:
                                    if(gameplay)
                                    {
                                        menu=100;
                                    }else{
                                        menu=10;
                                    }

                                    break;
                                case 2:
                                    vmenu=2;
                                    menu=4;
                                break;
                                case 3:
                                    vmenu=3;
                                    menu=5;
                                break;
                                // destroyApp cancels the timer, then notifyDestroyed tells the
                                // platform that the MIDlet has ended.
                                case 4:
                                    destroyApp(false);
                                    notifyDestroyed();
                                break;

                            }
                        break;
                        case 4: //Back
                            menu=3;
                        break;
                        case 5: //Back
                            menu=3;
                        break;
                        // Starting a level sets gameplay and hands over to the loading notice. The
                        // race fields are not reset here, so they hold what the last restart left,
                        // or the field defaults on the first race.
                        case 10:
                            menu=20;
                            gameplay=true;
                        break;

                        // Leaving the in-game menu clears belsomenu, so its backdrop is drawn
                        // again the next time it opens.
                        case 11:
                            belsomenu=false;
                            switch(vmenu)
                            {
                                case 1:
                                    menu=100;
                                break;

                                // Restart clears the held-key flags, throttle, steering, lean,
                                // stall counter and place, puts pajay at 1 and the rivals back at
                                // their starting spread, and returns to the main menu with
                                // gameplay false, so the next race goes through level select. fx,
                                // fx2, szaggatas, the waves and the arrow state keep their values.
                                case 2:
                                    levelgo=false;
                                    pajay=1;
                                    gaz1=1;
                                    gameplay=false;
                                    gleft=false;
                                    gright=false;
                                    gup=false;
                                    gdown=false;
                                    myxx=0;
                                    myx=0;
                                    mymozog=10;
                                    menu=3;
                                    sebes=0;
                                    pos=8;

                                    ellenfelek[0]=60;
                                    ellenfelek[1]=53;
                                    ellenfelek[2]=45;
                                    ellenfelek[3]=35;
                                    ellenfelek[4]=25;
                                    ellenfelek[5]=15;
                                    ellenfelek[6]=8;
                                break;

                                // Main Menu leaves gameplay true, so the main menu's first entry
                                // returns to this race and the difficulty stays locked.
                                case 3:
                                    menu=3;
                                break;
                            }
                        break;

                        // Leaving the finish screen runs the same reset as Restart in the in-game
                        // menu.
                        case 30: //játék vége
                                pajay=1;
                                gaz1=1;
                                levelgo=false;
                                gameplay=false;
                                gleft=false;
                                gright=false;
                                gup=false;
                                gdown=false;
                                myxx=0;
                                myx=0;
                                mymozog=10;
                                menu=3;
                                sebes=0;
                                pos=8;

                                ellenfelek[0]=60;
                                ellenfelek[1]=53;
                                ellenfelek[2]=45;
                                ellenfelek[3]=35;
                                ellenfelek[4]=25;
                                ellenfelek[5]=15;
                                ellenfelek[6]=8;
                        break;

                        // Opens the in-game menu with its first entry selected. The held-key flags
                        // keep their values, and run's race step stops while menu is 11.
                        case 100:
                            if(!game)
                            {
                                vmenu=1;
                                menu=11;
                            }
                        break;
                    }
                }
            }

            /**
             * Releases are handled only during the race, so a key let go while another screen is
             * showing keeps its flag set until a later press and release during the race, or a
             * restart, clears it.
             */
            public void keyReleased(int keyCode)
            {
                if(menu==100)
                {
                switch (getGameAction(keyCode))
                {
                    case UP:gup = false;break;
                    case LEFT:gleft = false;break;
                    case RIGHT:gright = false;break;
                    case DOWN:gdown = false;break;
                }
                }
            }
            
             /**
              * Loads /boat/map<t> into track: 906 bytes, each minus 100, giving values -100..155.
              * Fixed cells then overwrite the start and the end. If the resource is missing,
              * track keeps its previous contents (zeros on the first load) apart from those fixed
              * cells. An I/O error during reading is caught, the remaining cells keep their old
              * values, and the stream is not closed.
              */
             public void loadmap(int t) throws IOException
            {
                  try
                  {
                      // The resource name is /boat/map followed by the level number.
                      InputStream is=getClass().getResourceAsStream("/boat/map" + t);
                  if(is!=null)
                  {
                      // Reads 906 bytes one at a time. At end of stream, read returns -1, which is
                      // stored as -101.
                      for(int i=0;i<=905;i++)
                      {
                          midlet.track[i]=is.read()-100;
                      }
                    is.close();
                  }
                  else{
                          System.out.println("Erros MAPS LOAD!");
                      }
                  } catch (IOException ex)
                {}

                // Start cells: 5 is straight (5/10 is 0) and ends in 5, which shows t_go while the
                // player is on them.
                midlet.track[0]=5;
                midlet.track[1]=5;
                midlet.track[2]=5;
                midlet.track[3]=5;
                midlet.track[4]=5;

                // End cells: 900 gets 7 and 901..911 get 8 for the finish banner. Cells 900..905
                // overwrite bytes read from the resource, and 906 onward lie past them.
                midlet.track[900]=7;
                midlet.track[901]=8;
                midlet.track[902]=8;
                midlet.track[903]=8;
                midlet.track[904]=8;
                midlet.track[905]=8;
                midlet.track[906]=8;
                midlet.track[907]=8;
                midlet.track[908]=8;
                midlet.track[909]=8;
                midlet.track[910]=8;
                midlet.track[911]=8;
                // The end cell: run moves to the finish screen when pajay+20 reaches it, which is
                // at pajay 892.
                midlet.track[912]=9;
                // Cells 913..925 are set to 0, a straight value.
                midlet.track[913]=0;
                midlet.track[914]=0;
                midlet.track[915]=0;
                midlet.track[916]=0;
                midlet.track[917]=0;
                midlet.track[918]=0;
                midlet.track[919]=0;
                midlet.track[920]=0;
                midlet.track[921]=0;
                midlet.track[922]=0;
                midlet.track[923]=0;
                midlet.track[924]=0;
                midlet.track[925]=0;

            }
        }
    /**
     * Creates the canvas, which starts its own timer, on the first start, and shows it; a resume
     * shows the same canvas again. Race progress is kept in the MIDlet's fields, not in the canvas.
     */
    protected void startApp() throws MIDletStateChangeException
    {
        
                if(canvas==null)
                {
                    canvas = new SpaceCanvas(this);
                }
                Display.getDisplay(this).setCurrent(canvas);
            
    }
    /**
     * Empty: the timer task goes on firing while the MIDlet is paused.
     */
    protected void pauseApp()
    {
    }
    
    public void destroyApp(boolean unconditional)
    {
        // The MIDlet may be destroyed before it was ever started.
        if(canvas!=null)
        {
            canvas.timer.cancel();
        }
    }

    /**
     * Required by CommandListener; the screens use raw soft-key codes in keyPressed instead, and
     * this method does nothing.
     */
    public void commandAction(Command c, Displayable d)
    {
    }

    
}
