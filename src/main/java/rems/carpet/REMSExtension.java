/*
 * Registers itself with Carpet when the mod initializes, then hands REMSSettings to Carpet's
 * settings manager once the game starts.
 */
package rems.carpet;

import carpet.CarpetExtension;
import carpet.CarpetServer;

import net.fabricmc.api.ModInitializer;

public class REMSExtension implements ModInitializer, CarpetExtension {

    @Override
    public void onInitialize() {
        CarpetServer.manageExtension(this);
    }

    @Override
    public void onGameStarted() {
        CarpetServer.settingsManager.parseSettingsClass(REMSSettings.class);
    }
}
