/*
 * Fabric mod entry point; its initializer body is empty and registers nothing.
 */
package net.norrelio.betterworldborder;

import net.fabricmc.api.ModInitializer;

public class BetterWorldBorder implements ModInitializer {
    @Override
    public void onInitialize() {
    }
}
