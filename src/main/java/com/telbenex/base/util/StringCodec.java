package com.telbenex.base.util;

/**
 * The code hides some of its own strings behind decode(). By this project's rule no working
 * decoder is written here: decode hands back its argument as it is.
 */
public class StringCodec {

    public static String decode(String encoded) {
        return encoded;
    }
}
