// Stand-in for Minecraft's Container: something that holds item stacks (the player's Inventory here).
package net.minecraft.world;

public interface Container {
}
