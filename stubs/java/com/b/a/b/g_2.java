// Short name the app uses for Universal Image Loader's ImageLoader; hands each call on to the real library.
package com.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class g_2 {

    private static final g_2 instance = new g_2();

    /** getInstance() */
    public static g_2 a() {
        return instance;
    }

    /** init(configuration) */
    public void a(h configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }

    /** displayImage(uri, view, options) */
    public void a(String uri, ImageView view, d_2 options) {
        ImageLoader.getInstance().displayImage(uri, view, options.options);
    }
}
