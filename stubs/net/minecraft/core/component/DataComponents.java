// Stand-in for Minecraft: components are keyed by class.
package net.minecraft.core.component;

import net.minecraft.world.item.component.CustomData;

public interface DataComponents {

    Class<CustomData> CUSTOM_DATA = CustomData.class;
}
