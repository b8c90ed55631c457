/*
 * Client-side Fabric entry point, limited to the client by @Environment; its initializer is empty.
 */
package net.norrelio.betterworldborder.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class BetterWorldBorderClient implements ClientModInitializer  {

    @Override
    public void onInitializeClient() {
    }
}
