package com.my.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Test helpers: wait for the repositories' worker threads, lay a screen out, follow a start.
 */
public class Screens {

    /** Idles the main looper until the condition holds, letting worker threads post meanwhile. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in 5 s");
    }

    /** Measures and lays out the activity's window, so RecyclerViews create their rows. */
    public static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
    }

    /** Waits until the list has rows, lays the screen out and returns the list. */
    public static RecyclerView rows(Activity activity, View root, int count) {
        RecyclerView list = root.findViewById(R.id._RecyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        layout(activity);
        return list;
    }

    /** Starts the activity that the given one asked for, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected a start of " + type.getSimpleName() + ", got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
