/*
 * Checks the rainbow Gradient's colour at several progress values, its two packed integer forms
 * and their unpacking, and the ends of a gradient built from a single colour.
 */
package net.norrelio.betterworldborder;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import org.junit.jupiter.api.Test;

class GradientTest {
    @Test
    void colourAtProgressAndItsPackings() {
        assertEquals(new Color(0, 255, 0), Gradient.RAINBOW.calculateValue(0.5));
        assertEquals(new Color(255, 127, 0), Gradient.RAINBOW.calculateValue(1 / 6.0));
        assertEquals(new Color(255, 63, 0), Gradient.RAINBOW.calculateValue(1 / 12.0));
        assertEquals(new Color(202, 0, 127), Gradient.RAINBOW.calculateValue(11 / 12.0));
        assertEquals(0xFF00FF00, Gradient.RAINBOW.calculateValueHex(0.5));
        assertEquals(0xFF7F00, Gradient.RAINBOW.calculateValueMinecraft(1 / 6.0));
    }

    @Test
    void unpacksMinecraftColour() {
        assertArrayEquals(new int[]{255, 127, 1}, Gradient.getRGB(0xFF7F01));
    }

    @Test
    void monoGradientRunsFromDarkEndToLightPeak() {
        Gradient mono = Gradient.monoGradient(new int[]{255, 0, 100});
        // The expected dark end is the base colour scaled by 0.6 (255*0.6=153, 100*0.6=60). At
        // 0.25 each channel has moved 40% toward 255 (0+102=102, 100+62=162).
        assertEquals(new Color(153, 0, 60), mono.calculateValue(0));
        assertEquals(new Color(255, 102, 162), mono.calculateValue(0.25));
    }
}
