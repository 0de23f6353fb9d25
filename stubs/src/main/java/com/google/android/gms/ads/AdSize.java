// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry serves: a banner size in dp.
package com.google.android.gms.ads;

/** The width and height of a banner, in dp. */
public final class AdSize {
    /** The standard 320x50 banner. */
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
