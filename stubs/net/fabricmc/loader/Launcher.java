// Stand-in for Fabric Loader and its Mixin service.
package net.fabricmc.loader;

import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.security.ProtectionDomain;
import java.util.*;

import com.google.gson.*;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import carpet.CarpetServer;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ModInitializer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class Launcher extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {

    private final Map<IPropertyKey, Object> properties = new HashMap<>();

    public static void main(String[] args) throws Exception {
        MixinBootstrap.init();
        Launcher service = (Launcher) MixinService.getService();
        IMixinTransformer transformer = service.getInternal(IMixinTransformerFactory.class).createTransformer();
        MixinExtrasBootstrap.init();
        JsonObject mod = new JsonParser().parse(new InputStreamReader(service.getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
        mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                return name.startsWith("net/minecraft/") ? transformer.transformClassBytes(name, name.replace('/', '.'), bytes) : null;
            }
        });
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        CarpetServer.onGameStarted();
        System.out.print(CarpetServer.settingsManager.listRules());
    }

    public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }

    public String getName() { return "Launcher"; }

    public boolean isValid() { return true; }

    public IClassProvider getClassProvider() { return null; }

    public Launcher getBytecodeProvider() { return this; }

    public ITransformerProvider getTransformerProvider() { return null; }

    public IClassTracker getClassTracker() { return null; }

    public IMixinAuditTrail getAuditTrail() { return null; }

    public List<String> getPlatformAgents() { return List.of(); }

    public ContainerHandleVirtual getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }

    public InputStream getResourceAsStream(String name) { return getClass().getClassLoader().getResourceAsStream(name); }

    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true); }

    public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }

    /**
     * runTransformers is ignored, so Mixin always gets untransformed bytes; Fabric's service runs
     * transformers when asked.
     */
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, readerFlags);
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }

    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }

    public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }

    public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }

    private record Key(String name) implements IPropertyKey {
    }
}
