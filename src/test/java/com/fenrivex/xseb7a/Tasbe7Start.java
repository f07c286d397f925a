/*
 * Runs Tasbe7Activity headless with native graphics, so drawing the decor view yields real pixels
 * rather than a blank bitmap.
 */
package com.fenrivex.xseb7a;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: does the host's part on a round watch. It opens Tasbe7Activity for the
 * dhikr given as -Dtext, taps the count -Dtaps times, prints the name and the count that the screen
 * shows and saves the screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h240dp-round-watch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Tasbe7Start {

    @Test
    public void start() throws Exception {
        // Without -Dtext, getProperty returns null and the extra is put as null.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("text", System.getProperty("text"));
        Tasbe7Activity activity =
                Robolectric.buildActivity(Tasbe7Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView count = activity.findViewById(R.id.count);
        // Integer.getInteger gives the default 0 when -Dtaps is missing or not a number, and then
        // the loop does not run; a negative value skips it too.
        for (int i = Integer.getInteger("taps", 0); i > 0; i--) {
            count.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("name: " + ((TextView) activity.findViewById(R.id.name)).getText());
        System.out.println("count: " + count.getText());

        View screen = activity.getWindow().getDecorView();
        // setup() has laid out the decor view, so its size sets the bitmap size; a zero width or
        // height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws; PNG is lossless, so
        // the quality of 100 is ignored.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
