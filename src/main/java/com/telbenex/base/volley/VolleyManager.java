/*
 * Builds the single shared Volley request queue on the first init. Later calls keep that queue,
 * and the application context is used so no activity is held.
 */
package com.telbenex.base.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Keeps the app's one Volley request queue.
 */
public class VolleyManager {

    private static RequestQueue requestQueue;

    public static void init(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }
}
