/*
 * Replaces the first shader color call in renderVignetteOverlay so that the vignette is tinted
 * with an inverted, cycling RAINBOW color.
 */
package net.norrelio.betterworldborder.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.norrelio.betterworldborder.Gradient;
import net.minecraft.class_156;
import net.minecraft.class_329;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_329.class)
public class InGameHudMixin {


    @Redirect(method = "renderVignetteOverlay", at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/systems/RenderSystem;setShaderColor(FFFF)V", ordinal = 0))
    public void colorOverlay(float red, float green, float blue, float alpha) {
        // The value modulo 30000 is scaled into 0 up to but not including 1, so the color repeats
        // every 30000 units.
        float progress = class_156.method_658() % 30000 / (float)30000;
        Color c = Gradient.RAINBOW.calculateValue(progress);

        // Each channel is inverted. The incoming blue argument becomes alpha and the incoming
        // alpha is ignored.
        RenderSystem.setShaderColor(1 - c.getRed() / 255f, 1 - c.getGreen() / 255f, 1 - c.getBlue() / 255f, blue);
    }

}
