/*
 * Starts the stub launcher with a border warning of 0.5. It passes if the vignette's shader colour
 * equals the inverted rainbow colour at some millisecond between two clock reads, with 0.5 as
 * alpha.
 */
package net.norrelio.betterworldborder.mixin;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;
import java.awt.Color;
import java.util.Arrays;
import net.fabricmc.loader.Knot;
import net.minecraft.class_156;
import net.norrelio.betterworldborder.Gradient;
import org.junit.jupiter.api.Test;

class InGameHudMixinTest {
    @Test
    void startTintsVignetteWithInvertedRainbowAndWarningAsAlpha() throws Exception {
        long before = class_156.method_658();
        Knot.main(new String[]{"0.5"});
        long after = class_156.method_658();
        float[] shown = RenderSystem.getShaderColor();
        boolean found = false;
        // Each millisecond in the window is tried, with progress time % 30000 / 30000, because the
        // exact moment the colour was picked is not known.
        for (long time = before; time <= after; time++) {
            Color c = Gradient.RAINBOW.calculateValue(time % 30000 / (float) 30000);
            found |= Arrays.equals(shown, new float[]{1 - c.getRed() / 255f, 1 - c.getGreen() / 255f, 1 - c.getBlue() / 255f, 0.5F});
        }
        assertTrue(found, Arrays.toString(shown));
    }
}
