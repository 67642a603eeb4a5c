package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;

/**
 * The README's start command (mvn -B test -Dtest=AppStart): starts the backend replacement,
 * launches SplashScreenActivity from the launcher intent as Android would, and prints each screen
 * the app reaches with the texts it shows.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashScreenActivity.class.getName());
        System.out.println("backend replacement: " + server.getUrl());
        print(start(launcher));
        print(startNext());
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : visibleTexts(activity)) System.out.println("   " + text);
    }
}
