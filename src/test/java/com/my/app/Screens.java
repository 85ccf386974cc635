package com.my.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: wait for the repositories' worker threads, lay a screen out, follow a start.
 */
public class Screens {

    /**
     * Runs the main looper's tasks one at a time until the condition holds, letting worker threads
     * post meanwhile. The condition is checked after each task, so it may also assert.
     */
    public static void waitFor(BooleanSupplier condition) {
        ShadowLooper looper = shadowMainLooper();
        for (int i = 0; i < 1000; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            if (!looper.isIdle()) {
                looper.runOneTask();
                continue;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met");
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
        ShadowLooper.idleMainLooper();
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

    /**
     * Builds the detail screen again from its intent and a saved state, with its static item
     * cleared, as when Android restores it in a new process.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T restored(T activity) throws ReflectiveOperationException {
        Field item = activity.getClass().getDeclaredField("mItem");
        item.setAccessible(true);
        item.set(null, null);
        return Robolectric.buildActivity((Class<T>) activity.getClass(), activity.getIntent()).setup(new Bundle()).get();
    }
}
