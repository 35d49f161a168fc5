// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.HashMap;

public final class CompoundTag extends HashMap<String, Object> {

    public void putString(String key, String value) { put(key, value); }

    public void putInt(String key, int value) { put(key, value); }

    public String getStringOr(String key, String defaultValue) { return get(key) instanceof String value ? value : defaultValue; }

    public int getIntOr(String key, int defaultValue) { return get(key) instanceof Integer value ? value : defaultValue; }
}
