// Stand-in for Minecraft's in-game HUD: the shader colour calls of its vignette pass.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_329 {
    public void renderVignetteOverlay(float borderWarning) {
        if (borderWarning > 0) {
            RenderSystem.setShaderColor(0.0F, borderWarning, borderWarning, 1.0F);
        } else {
            RenderSystem.setShaderColor(0.5F, 0.5F, 0.5F, 1.0F);
        }
    }
}
