// Stand-in for the Curios API: each player has one curios inventory, kept by UUID, with the slot types below.
package top.theillusivec4.curios.api;

import java.util.*;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class CuriosApi {
    /** Each slot type and its number of slots. */
    private static final Map<String, Integer> SLOT_TYPES = Map.of("ring", 2, "necklace", 1);
    private static final Map<UUID, ICuriosItemHandler> INVENTORIES = new HashMap<>();

    /**
     * Any entity gets an inventory here, made on first call, while Curios gives an empty Optional
     * for an entity without the curios capability.
     */
    public static Optional<ICuriosItemHandler> getCuriosInventory(Entity entity) {
        return Optional.of(INVENTORIES.computeIfAbsent(entity.getUUID(), uuid -> {
            Map<String, ICurioStacksHandler> curios = new HashMap<>();
            SLOT_TYPES.forEach((type, slots) -> {
                Stacks stacks = new Stacks(new ItemStack[slots]);
                Arrays.fill(stacks.stacks, ItemStack.EMPTY);
                curios.put(type, () -> stacks);
            });
            return () -> curios;
        }));
    }

    private record Stacks(ItemStack[] stacks) implements IDynamicStackHandler {
        public int getSlots() {
            return stacks.length;
        }

        public ItemStack getStackInSlot(int slot) {
            return stacks[slot];
        }

        public void setStackInSlot(int slot, ItemStack stack) {
            stacks[slot] = stack;
        }
    }
}
