/*
 * The start: a stand-in for the device that runs the app. It starts the backend stand-in on
 * 127.0.0.1, points RequestToServer's base address at it, launches MainActivity under Robolectric
 * through the manifest's launcher intent, waits for the feed and prints each row of the list, then
 * saves a picture of the screen to target/screen.png where Robolectric's native graphics works.
 *   mvn -q test -Dtest=StartApp
 */
package briredor.briredor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import briredor.backend.StoreBackend;
import briredor.briredor.RequestToServer.RequestToServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        StoreBackend backend = new StoreBackend(0);
        RequestToServer.baseUrl = backend.baseUrl();
        MainActivity activity = launch();
        waitFor(() -> rows(activity).size() > 1);
        for (String row : rows(activity)) {
            System.out.println(row);
        }
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("The screen: target/screen.png");
        } else {
            System.out.println("No picture: Robolectric's native graphics has no library for this machine.");
        }
        backend.stop();
    }

    /** Launches the activity that the manifest names for the launcher intent. */
    static MainActivity launch() throws ClassNotFoundException {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("briredor.briredor");
        Class<?> activity = Class.forName(launcher.getComponent().getClassName());
        return Robolectric.buildActivity(activity.asSubclass(MainActivity.class), launcher)
                .setup().get();
    }

    /** Runs the main thread, where the server's answers arrive, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int tries = 0; tries < 500 && !condition.getAsBoolean(); tries++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** What the list shows: each row's kind and the names in it. */
    static List<String> rows(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerviewMain);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            List<String> names = new ArrayList<>();
            if (row instanceof RecyclerView) {  // the category strip
                RecyclerView strip = (RecyclerView) row;
                for (int j = 0; j < strip.getChildCount(); j++) {
                    names.add(((TextView) strip.getChildAt(j)).getText().toString());
                }
            } else {
                TextView name = row.findViewById(R.id.namebot);
                names.add((name != null ? name : (TextView) row.findViewById(R.id.namePWA)).getText().toString());
            }
            String kind = list.getChildViewHolder(row).getClass().getSimpleName().replace("ViewHolder", "");
            rows.add(kind + ": " + String.join(", ", names));
        }
        return rows;
    }
}
