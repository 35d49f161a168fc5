// Stand-in for Carpet.
package carpet;

import java.util.*;

import carpet.api.settings.SettingsManager;

public final class CarpetServer {

    public static final SettingsManager settingsManager = new SettingsManager();
    private static final List<CarpetExtension> EXTENSIONS = new ArrayList<>();

    private CarpetServer() {
    }

    public static void manageExtension(CarpetExtension extension) { EXTENSIONS.add(extension); }

    public static void onGameStarted() { EXTENSIONS.forEach(CarpetExtension::onGameStarted); }
}
