/*
 * Maps a progress value to a color interpolated along a fixed list of colors. The private
 * getRGB(double) picks the two neighbouring colors for a position and getRGB(Color, Color, double)
 * blends them linearly; the public calculate methods return that blend as a Color, a packed ARGB
 * int or a packed RGB int. The segment after the last color blends back to the first, so the
 * gradient forms a loop. A polar gradient runs start, end, start within each segment instead of
 * start to end.
 */
package net.norrelio.betterworldborder;

import java.awt.Color;

/**
 * Helper for color gradients
 */
public class Gradient {

    public static final Gradient RAINBOW = new Gradient(new Color[]{new Color(255, 0, 0), Color.decode("#FF7F00"), Color.decode("#FFFF00"), Color.decode("#00FF00"), Color.decode("#0000FF"), Color.decode("#9600ff")}, false);
    public static final Gradient DURABILITY = new Gradient(new Color[]{Color.decode("#ff0000"), Color.decode("#ffff00"), Color.decode("#00ff00")}, false);
    private Color[] colors;
    private boolean polar;

    public Gradient(Color[] colors, boolean polar) {
        this.colors = colors;
        this.polar = polar;
    }

    public Gradient(Color start, Color end, boolean polar) {
        this.colors = new Color[]{start, end};
        this.polar = polar;
    }

    /**
     * Calculate the rgb for a given position in the gradient
     *
     * @param progress in the range (0, 1) inclusive
     * @return medium rgb value
     */
    private int[] getRGB(double progress) {
        // Worked example with RAINBOW (6 colors) at progress 0.5: scaled to 3.0, index becomes 2,
        // the second index (int)(3.9999 % 6) becomes 3 and partial progress 1.0, giving colors[3]
        // exactly. At progress 1.0 the index is 5, the modulo wraps the second index to 0, and the
        // result is colors[0]. The small offsets keep exact boundaries inside the lower segment.
        progress *= colors.length;
        int index = (int) (progress - 0.00001);
        Color min = colors[index];
        Color max = colors[(int) ((progress - 0.0001 + 1.0) % colors.length)];
        double partialProgress = progress - index;
        return getRGB(min, max, partialProgress);
    }

    /**
     * Calculate rgb for a given position between two colors
     */
    private int[] getRGB(Color start, Color end, double progress) {
        // Polar mode folds the progress: 0.25 becomes 0.5, and 0.75 becomes 0.5 again, so the
        // blend peaks at end when progress is 0.5.
        if (polar) {
            if (progress < 0.5)
                progress *= 2;
            else
                progress = 1 - (progress - 0.5) * 2;
        }
        // Inputs in 0 to 1 with channels in 0 to 255 keep each result in 0 to 255, which the Color
        // constructor requires.
        int red = (int) (end.getRed() * progress + start.getRed() * (1 - progress));
        int green = (int) (end.getGreen() * progress + start.getGreen() * (1 - progress));
        int blue = (int) (end.getBlue() * progress + start.getBlue() * (1 - progress));
        return new int[]{red, green, blue};
    }

    public Color calculateValue(double progress) {
        int[] rgb = getRGB(progress);
        return new Color(rgb[0], rgb[1], rgb[2]);
    }

    public int calculateValueHex(double progress) {
        int[] rgb = getRGB(progress);
        int red = (rgb[0] << 16) & 0xff0000;
        int green = (rgb[1] << 8) & 0xff00;
        int blue = (rgb[2]) & 0xff;
        // Alpha is forced to 0xff, so the result is always fully opaque.
        return 0xff000000 | red | green | blue;
    }

    public int calculateValueMinecraft(double progress) {
        int[] rgb = getRGB(progress);
        // Example: RGB (10, 20, 30) packs to 30 + 5120 + 655360 = 660510, with no alpha byte.
        return rgb[2] + (rgb[1] * 256) + (rgb[0] * 256 * 256);
    }

    /**
     * Unpacks the format built by calculateValueMinecraft: 660510 gives blue 30, green 20 and red
     * 10.
     */
    public static int[] getRGB(int mcColor) {
        int blue = mcColor % 256;
        mcColor -= blue;
        int green = (mcColor % (256 * 256)) / 256;
        mcColor -= green * 256;
        int red = mcColor / (256 * 256);
        return new int[]{red, green, blue};
    }

    public static Gradient monoGradient(int[] rgb) {
        // The dark end is 60% of each channel and the light end adds 102 (40% of 255), so 255 maps
        // to 255 and no channel leaves range.
        int[] min = new int[]{(int) (rgb[0] * 0.6), (int) (rgb[1] * 0.6), (int) (rgb[2] * 0.6)};
        int[] max = new int[]{(int) (102 + rgb[0] * 0.6), (int) (102 + rgb[1] * 0.6), (int) (102 + rgb[2] * 0.6)};
        return new Gradient(new Color(min[0], min[1], min[2]), new Color(max[0], max[1], max[2]), true);
    }
}
