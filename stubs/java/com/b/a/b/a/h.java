// Short name the app uses for Universal Image Loader's QueueProcessingType; j hands it on by name.
package com.b.a.b.a;

public enum h {
    LIFO
}
