// Stand-in for Minecraft.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS;

    public boolean consumesAction() { return this == SUCCESS; }
}
