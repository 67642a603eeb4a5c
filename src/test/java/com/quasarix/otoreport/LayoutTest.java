/*
 * Checks under Robolectric that every layout resource inflates, and gathers every failure before
 * asserting so that one run reports all the broken layouts. For each file in the layout folder it
 * builds the name of a generated binding class and calls that class's static
 * inflate(LayoutInflater). A layout with no binding class is inflated by its resource id instead.
 * A second test checks that the layoutManager attribute resolved in the app package has the
 * RecyclerView library's id, and that the item-touch-helper id exists.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Every layout inflates: through its binding class where it has one, which checks each view. */
@RunWith(RobolectricTestRunner.class)
public class LayoutTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        // The app theme is set before the inflater is taken, because theme-dependent widgets read
        // theme attributes while they inflate.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        // The path is relative to the test's working directory. The floor of 170 files stops an
        // empty or wrong folder from passing with nothing checked.
        String[] files = new File("src/main/res/layout").list();
        assertTrue(files.length > 170);
        for (String file : files) {
            String name = file.replace(".xml", "");
            StringBuilder binding = new StringBuilder("com.quasarix.otoreport.databinding.");
            // Each underscore-separated part gets its first letter upper-cased, so
            // item_banner_list.xml gives ItemBannerListBinding.
            for (String part : name.split("_")) {
                binding.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            try {
                Class<?> cls;
                try {
                    cls = Class.forName(binding + "Binding");
                } catch (ClassNotFoundException e) {
                    cls = null;
                }
                if (cls != null) {
                    cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } else {
                    View v = inflater.inflate(activity.getResources().getIdentifier(name, "layout", activity.getPackageName()), null);
                    assertTrue(v != null);
                }
            } catch (Exception e) {
                // Method.invoke wraps an exception thrown by inflate in InvocationTargetException,
                // so its cause is the useful message.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failed.add(name + ": " + cause);
            }
        }
        // The failure message lists each failing layout on its own line.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }

    @Test
    public void recyclerViewAttributesKeepTheProjectIds() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        int id = activity.getResources().getIdentifier("layoutManager", "attr", activity.getPackageName());
        assertEquals(androidx.recyclerview.R.attr.layoutManager, id);
        assertNotEquals(0, activity.getResources().getIdentifier("item_touch_helper_previous_elevation", "id",
                activity.getPackageName()));
    }
}
