/*
 * Holds one saved inventory stack together with its count and slot index, and reads and writes it
 * as KeyData. VanillaInventory builds one per slot and serializes them in lists.
 */
package net.evtetec.thecameraofthepast.impl.inventories;

import net.minecraft.world.item.ItemStack;
import net.evtetec.sdmcore.impl.utils.serializer.SDMSerializer;
import net.evtetec.sdmcore.impl.utils.serializer.SDMSerializerHelper;
import net.evtetec.sdmcore.impl.utils.serializer.data.KeyData;

public class InventoryItem implements SDMSerializer<KeyData> {

    /**
     * Shared instance. deserialize mutates fields, so callers must read into their own
     * InventoryItem and never into this one.
     */
    public static InventoryItem EMPTY = new InventoryItem(ItemStack.EMPTY, 1, 0);

    public ItemStack itemStack;
    /**
     * Stored apart from the stack; the two-argument constructor takes it from
     * itemStack.getCount().
     */
    public int counts;
    public int slotIndex;

    public InventoryItem(ItemStack itemStack, int counts, int slotIndex) {
        this.itemStack = itemStack;
        this.counts = counts;
        this.slotIndex = slotIndex;
    }

    public InventoryItem(ItemStack itemStack, int slotIndex) {
        this.itemStack = itemStack;
        this.counts = itemStack.getCount();
        this.slotIndex = slotIndex;
    }

    /**
     * Copies the argument, not this, and the copy shares the same ItemStack object.
     */
    public InventoryItem copy(InventoryItem item) {
        return new InventoryItem(item.itemStack, item.counts, item.slotIndex);
    }

    @Override
    public KeyData serialize() {
        KeyData data = new KeyData();
        SDMSerializerHelper.serializeItemStack(data, "item", itemStack);
        data.put("counts", counts);
        data.put("slotIndex",slotIndex);
        return data;
    }

    @Override
    public void deserialize(KeyData data) {
        itemStack = SDMSerializerHelper.deserializeItemStack(data, "item");
        counts = data.getData("counts").asInt();
        // Reapplied after reading the stack, so the saved counts value decides the final stack
        // size.
        itemStack.setCount(counts);
        slotIndex = data.getData("slotIndex").asInt();
    }

    @Override
    public String toString() {
        return "InventoryItem{" +
                "slotIndex=" + slotIndex +
                ", itemStack=" + itemStack +
                '}';
    }
}
