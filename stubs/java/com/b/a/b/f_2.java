// Short name the app uses for Universal Image Loader's DisplayImageOptions.Builder; hands each call on to the real builder.
package com.b.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class f_2 {

    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    /** cacheInMemory(flag) */
    public f_2 a(boolean flag) {
        builder.cacheInMemory(flag);
        return this;
    }

    /** cacheOnDisk(flag) */
    public f_2 b(boolean flag) {
        builder.cacheOnDisk(flag);
        return this;
    }

    /** resetViewBeforeLoading(flag) */
    public f_2 c(boolean flag) {
        builder.resetViewBeforeLoading(flag);
        return this;
    }

    /** bitmapConfig(config) */
    public f_2 a(Bitmap.Config config) {
        builder.bitmapConfig(config);
        return this;
    }

    /** build() */
    public d_2 a() {
        return new d_2(builder.build());
    }
}
