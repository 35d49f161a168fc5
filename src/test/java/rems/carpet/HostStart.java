package rems.carpet;

import net.fabricmc.loader.Launcher;

import org.junit.platform.launcher.*;

// Starts the mod before JUnit loads any Minecraft class.
public class HostStart implements LauncherSessionListener {

    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Launcher.main(new String[0]);
        } catch (Exception e) {
            // launcherSessionOpened cannot throw checked exceptions, so failures are wrapped.
            throw new IllegalStateException(e);
        }
    }
}
