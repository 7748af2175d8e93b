// Stand-in for Minecraft's player Inventory: 36 main slots, 4 armor, 1 offhand, numbered 0-40 together.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
    public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY));
    public int selected = 0;

    public int getContainerSize() {
        return 41;
    }

    private List<ItemStack> compartment(int slot) {
        return slot < 36 ? items : slot < 40 ? armor : offhand;
    }

    private static int start(int slot) {
        return slot < 36 ? 0 : slot < 40 ? 36 : 40;
    }

    public ItemStack getItem(int slot) {
        return compartment(slot).get(slot - start(slot));
    }

    public void setItem(int slot, ItemStack stack) {
        compartment(slot).set(slot - start(slot), stack);
    }

    public ItemStack getArmor(int slot) {
        return armor.get(slot);
    }

    /**
     * Moves the stack's count into the slot (-1: the first empty main slot), onto a stack of the same item there, and
     * leaves the given stack empty. A damaged stack is put into the main list as it is.
     */
    public boolean add(int slot, ItemStack stack) {
        if (stack.isEmpty()) return false;
        for (int i = 0; slot == -1 && i < items.size(); i++)
            if (items.get(i).isEmpty()) slot = i;
        if (slot == -1) return false;
        if (stack.isDamaged()) {
            items.set(slot, stack);
            return true;
        }
        ItemStack present = getItem(slot);
        if (present.isEmpty()) setItem(slot, present = new ItemStack(stack.getItem(), 0));
        else if (present.getItem() != stack.getItem()) return false;
        present.setCount(present.getCount() + stack.getCount());
        stack.setCount(0);
        return true;
    }

    public void clearContent() {
        for (List<ItemStack> compartment : List.of(items, armor, offhand))
            Collections.fill(compartment, ItemStack.EMPTY);
    }
}
