/*
 * Robolectric checks of Tasbe7Activity, started with a dhikr in the "text" extra. They check that
 * it shows that text in a typeface other than the default, with count 0 and the list centred on
 * bead 0. Taps on the name, the main view, the count, the list's empty top and a bead each raise
 * the count, which stops at 999. Every step that changes the screen is followed by idling the main
 * looper, because the list centres its beads in a task posted there. Reading the screen before
 * idling would show the beads and counts from before the step.
 */
package com.fenrivex.xseb7a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.wearable.view.WearableListView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class Tasbe7ActivityTest {

    /**
     * setup() takes the activity through create, start, resume and visible; the idle then runs the
     * tasks posted meanwhile, such as the list's centring on bead 0, so assertions see the first
     * screen.
     */
    private static Tasbe7Activity start() {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("text", "سبحان الله");
        Tasbe7Activity activity =
                Robolectric.buildActivity(Tasbe7Activity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * performClick calls the click listener directly, with no touch events, and the idle lets any
     * scroll that the click posts take effect.
     */
    private static void tap(View view) {
        view.performClick();
        idle();
    }

    private static String count(Tasbe7Activity activity) {
        return ((TextView) activity.findViewById(R.id.count)).getText().toString();
    }

    private static WearableListView list(Tasbe7Activity activity) {
        return activity.findViewById(R.id.wearable_list);
    }

    private static void opensOnTheDhikr() {
        Tasbe7Activity activity = start();

        TextView name = activity.findViewById(R.id.name);
        assertEquals("سبحان الله", name.getText().toString());
        // assertNotSame only shows that some typeface object other than Typeface.DEFAULT was set,
        // not which one.
        assertNotSame(Typeface.DEFAULT, name.getTypeface());
        assertEquals("0", count(activity));
        // Centred on bead 0: no bead stands above the centre.
        WearableListView list = list(activity);
        // Child 0 is the slot above the centre; centred on bead 0 its position is -1, so the list
        // hides it, while child 1 holds bead 0.
        assertEquals(View.INVISIBLE, list.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).getVisibility());
    }

    /**
     * The round and notround qualifiers set Configuration.isScreenRound, so the same checks run
     * against whichever layout each screen shape gets.
     */
    @Test
    @Config(qualifiers = "notround")
    public void opensOnARectangularScreen() {
        opensOnTheDhikr();
    }

    @Test
    @Config(qualifiers = "round")
    public void opensOnARoundScreen() {
        opensOnTheDhikr();
    }

    @Test
    public void tapsCountOnAndStopAt999() {
        Tasbe7Activity activity = start();
        WearableListView list = list(activity);

        // Above bead 0 nothing stands: a tap there counts too.
        long now = SystemClock.uptimeMillis();
        // The hidden child 0 takes no touches, so this down/up pair at y=1 reaches the list's own
        // onTouchEvent, which sees it above the centred bead and reports a tap on the empty top.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 1, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 1, 0));
        idle();
        assertEquals("1", count(activity));

        // Each of the three views is expected to add one, taking the count from 1 to 4.
        tap(activity.findViewById(R.id.name));
        tap(activity.findViewById(R.id.main));
        tap(activity.findViewById(R.id.count));
        assertEquals("4", count(activity));

        // The bead below the centre is bead 5: the centre moves on from it, to 6.
        tap(list.getChildAt(2));
        assertEquals("6", count(activity));

        // goToNext is called directly rather than by tapping 993 times; the test expects 999 after
        // it, and a further tap must leave 999.
        activity.goToNext(998);
        idle();
        assertEquals("999", count(activity));
        tap(activity.findViewById(R.id.count));
        assertEquals("999", count(activity));
    }

    @Test
    public void theCentredBeadShowsTheButtonAndTheOthersTheBead() {
        Tasbe7Activity activity = start();
        WearableListView list = list(activity);
        assertEquals(R.drawable.button, imageOf(list, 1));
        assertEquals(R.drawable.sebha, imageOf(list, 2));

        tap(activity.findViewById(R.id.count));
        tap(activity.findViewById(R.id.count));

        // After two taps the list is centred on bead 2, so all three children are shown: beads
        // above and below, the button in the centre.
        assertEquals(R.drawable.sebha, imageOf(list, 0));
        assertEquals(R.drawable.button, imageOf(list, 1));
        assertEquals(R.drawable.sebha, imageOf(list, 2));
    }

    /**
     * Robolectric's shadow records which resource id the drawable was created from; the Drawable
     * itself does not expose that id.
     */
    private static int imageOf(WearableListView list, int child) {
        ImageView image = list.getChildAt(child).findViewById(R.id.image);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
