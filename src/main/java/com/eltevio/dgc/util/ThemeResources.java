/*
 * Turns a resource name and type into an id with getIdentifier in the app's own package, then
 * reads the colour or drawable stored under that id.
 */
package com.eltevio.dgc.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.eltevio.dgc.MainApplication;

/**
 * The app's colours and drawables looked up by resource name.
 */
public class ThemeResources {

    /**
     * getIdentifier answers 0 when the package has no resource of that name and type, and callers
     * then pass 0 on to Resources.
     */
    private static int id(String name, String type) {
        Context context = MainApplication.getContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getColor(String name) {
        return MainApplication.getContext().getResources().getColor(id(name, "color"));
    }

    public static Drawable getDrawable(String name) {
        return MainApplication.getContext().getResources().getDrawable(id(name, "drawable"));
    }
}
