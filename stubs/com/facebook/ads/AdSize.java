// Stand-in for the Facebook Audience Network SDK's AdSize (outside code): the size of a banner,
// width -1 meaning the full width of its parent.
package com.facebook.ads;

public class AdSize {
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(-1, 250);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
