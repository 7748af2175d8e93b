/*
 * Captures a player's vanilla inventory as per-slot InventoryItems and can put those items back,
 * clear the player, and read or write them as KeyData. getInventoryFromPlayer fills the lists and
 * giveItems writes them back by slot index. serialize and deserialize store the main entries, the
 * armor entries and the offhand entry under separate keys. It registers as "vanilla_inventory" and
 * returns no unlockable.
 */
package net.evtetec.thecameraofthepast.impl.inventories;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.evtetec.sdmcore.impl.utils.serializer.data.IData;
import net.evtetec.sdmcore.impl.utils.serializer.data.KeyData;
import net.evtetec.sdmcore.impl.utils.serializer.data.ListData;
import net.evtetec.thecameraofthepast.api.ICameraSave;
import net.evtetec.thecameraofthepast.api.ICameraSavePlayer;
import net.evtetec.thecameraofthepast.api.IUnlockable;

import org.jetbrains.annotations.Nullable;

public class VanillaInventory implements ICameraSavePlayer {

    /**
     * One entry per container slot, with slotIndex equal to that container index.
     */
    public List<InventoryItem> inventoryItems = new ArrayList<>();
    /**
     * Armor entries with slotIndex 0 to 3, matching the player's armor list.
     */
    public List<InventoryItem> armorItems = new ArrayList<>();

    /**
     * Starts as the shared EMPTY item until captured or deserialized.
     */
    public InventoryItem secondHandItem = InventoryItem.EMPTY;

    public VanillaInventory() {}

    @Override
    public void getInventoryFromPlayer(ServerPlayer player) {
        Inventory playerInventory = player.getInventory();

        // Appends without clearing, so capturing twice into one instance doubles the entries. The
        // stacks are read from the player's inventory, and the armor loop below reads the same
        // inventory.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            var itemStack = playerInventory.getItem(i);
            var item = new InventoryItem(itemStack, i);
            inventoryItems.add(item);
        }

        for (int i = 0; i < 4; i++) {
            var itemStack = playerInventory.getArmor(i);
            var item = new InventoryItem(itemStack, i);
            armorItems.add(item);
        }

        // Offhand is recorded with slot index 40; giveItems does not use this field.
        secondHandItem = new InventoryItem(player.getOffhandItem(), 40);
    }

    @Override
    public void giveItems(ServerPlayer player) {
        Inventory playerInventory = player.getInventory();

        for (InventoryItem inventoryItem : inventoryItems) {
            // add() puts a damaged stack into the 36-slot main list and empties the stack it takes, which
            // armorItems may share; so armor and offhand stacks are set in their slots.
            if (inventoryItem.slotIndex < playerInventory.items.size())
                playerInventory.add(inventoryItem.slotIndex, inventoryItem.itemStack);
            else if (!inventoryItem.itemStack.isEmpty())
                playerInventory.setItem(inventoryItem.slotIndex, inventoryItem.itemStack);
        }

        // Overwrites each armor slot by index, including with empty stacks.
        for (InventoryItem inventoryItem : armorItems) {
            playerInventory.armor.set(inventoryItem.slotIndex, inventoryItem.itemStack);
        }
    }



    @Override
    public void onPlayerDead(ServerPlayer player) {
        // Empties every slot of the player's inventory.
        player.getInventory().clearContent();
    }

    @Override
    public @Nullable IUnlockable getUnlockable() {
        return null;
    }

    @Override
    public String registerID() {
        return "vanilla_inventory";
    }

    @Override
    public ICameraSave createDefaultInstance() {
        return new VanillaInventory();
    }

    /**
     * True only when every main entry and every armor entry is empty; a list with no entries
     * counts as empty, since 0 equals its size.
     */
    @Override
    public boolean isEmpty() {
        boolean inventoryItemsIsEmpty = false;
        boolean armorItemsIsEmpty = false;

        int empty = 0;
        for (InventoryItem inventoryItem : inventoryItems)
            if(inventoryItem.itemStack.isEmpty()) empty++;
        if(empty == inventoryItems.size()) inventoryItemsIsEmpty = true;

        empty = 0;
        for (InventoryItem armorItem : armorItems)
            if(armorItem.itemStack.isEmpty()) empty++;
        if(empty == armorItems.size()) armorItemsIsEmpty = true;

        return inventoryItemsIsEmpty && armorItemsIsEmpty;
    }

    @Override
    public KeyData serialize() {
        KeyData data = new KeyData();

        ListData<KeyData> inventoryItemsData = new ListData<>();
        for (InventoryItem inventoryItem : inventoryItems)
            inventoryItemsData.addValue(inventoryItem.serialize());

        ListData<KeyData> armorItemsData = new ListData<>();
        for (InventoryItem inventoryItem : armorItems)
            armorItemsData.addValue(inventoryItem.serialize());

        data.put("inventoryItemsData", inventoryItemsData);
        data.put("armorItemsData", armorItemsData);
        // The offhand entry is written as a single KeyData, not a list.
        data.put("secondHandItem", secondHandItem.serialize());

        return data;
    }

    @Override
    public void deserialize(KeyData data) {
        // Both lists are fetched before the fields are cleared.
        ListData<IData> inventoryItemsData = data.getData("inventoryItemsData").asList();
        ListData<IData> armorItemsData = data.getData("armorItemsData").asList();
        inventoryItems.clear();
        armorItems.clear();
        // Own instance, so deserializing does not overwrite the shared EMPTY item
        secondHandItem = new InventoryItem(ItemStack.EMPTY, 1, 0);
        for (IData datum : inventoryItemsData.data) {
            // Each entry gets its own placeholder, whose values deserialize then overwrites.
            InventoryItem inventoryItem = new InventoryItem(ItemStack.EMPTY,  1, 0);
            inventoryItem.deserialize(datum.asKeyMap());
            inventoryItems.add(inventoryItem);
        }

        for (IData datum : armorItemsData.data) {
            InventoryItem inventoryItem = new InventoryItem(ItemStack.EMPTY,  1, 0);
            inventoryItem.deserialize(datum.asKeyMap());
            armorItems.add(inventoryItem);
        }
        // Reads into the fresh instance created above, so the shared EMPTY is left untouched.
        secondHandItem.deserialize(data.getData("secondHandItem").asKeyMap());
    }

    @Override
    public String toString() {
        return "VanillaInventory{" +
                "inventoryItems=" + inventoryItems +
                ", armorItems=" + armorItems +
                ", secondHandItem=" + secondHandItem +
                '}';
    }
}
