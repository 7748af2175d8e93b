/*
 * Saves and restores a player's Curios slot contents as one of the camera inventory types.
 * getInventoryFromPlayer copies every slot of each curio slot group into curiosItems, keyed by the
 * group identifier; giveItems writes the kept stacks back to the same group and slot index; and
 * onPlayerDead empties all curio slots. serialize and deserialize convert curiosItems to and from
 * a KeyData under "curiosData", and createDefaultInstance supplies an empty instance for loading
 * by ID. Each player method returns at once if the player has no Curios inventory.
 */
package net.evtetec.thecameraofthepast.integration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.evtetec.sdmcore.impl.utils.serializer.data.IData;
import net.evtetec.sdmcore.impl.utils.serializer.data.KeyData;
import net.evtetec.sdmcore.impl.utils.serializer.data.ListData;
import net.evtetec.sdmcore.impl.utils.serializer.data.MapData;
import net.evtetec.sdmcore.impl.utils.serializer.data.basic.StringData;
import net.evtetec.thecameraofthepast.api.ICameraSave;
import net.evtetec.thecameraofthepast.api.ICameraSavePlayer;
import net.evtetec.thecameraofthepast.api.IUnlockable;
import net.evtetec.thecameraofthepast.impl.inventories.InventoryItem;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public class CuriosContinuationInventory implements ICameraSavePlayer {

    /**
     * Maps a group identifier to one InventoryItem per slot, empty slots included, each holding
     * its stack and slot index.
     */
    public HashMap<String, List<InventoryItem>> curiosItems = new HashMap<>();

    @Override
    public void getInventoryFromPlayer(ServerPlayer player) {
        Optional<ICuriosItemHandler> curiosItemHandler = CuriosApi.getCuriosInventory(player);
        if(curiosItemHandler.isEmpty()) return;

        for (Map.Entry<String, ICurioStacksHandler> entry : curiosItemHandler.get().getCurios().entrySet()) {
            List<InventoryItem> items = new ArrayList<>();
            for (int i = 0; i < entry.getValue().getStacks().getSlots(); i++)
                items.add(new InventoryItem(entry.getValue().getStacks().getStackInSlot(i), i));
            // put replaces any list already stored for the same group, so capturing twice keeps
            // only the latest contents of each group.
            curiosItems.put(entry.getKey(), items);
        }
    }

    @Override
    public void giveItems(ServerPlayer player) {
        Optional<ICuriosItemHandler> curiosItemHandler = CuriosApi.getCuriosInventory(player);
        if(curiosItemHandler.isEmpty()) return;

        for (Map.Entry<String, List<InventoryItem>> entry : curiosItems.entrySet()) {
            ICurioStacksHandler stacksHandler = curiosItemHandler.get().getCurios().get(entry.getKey());
            // Groups the player no longer has are skipped, and their saved items are not given
            // back.
            if(stacksHandler == null) continue;
            // Empty saved stacks are skipped, so a slot that was empty at capture keeps what it
            // holds now; a saved stack overwrites the current one in its slot.
            for (InventoryItem item : entry.getValue())
                if(!item.itemStack.isEmpty())
                    stacksHandler.getStacks().setStackInSlot(item.slotIndex, item.itemStack);
        }
    }

    @Override
    public void onPlayerDead(ServerPlayer player) {
        Optional<ICuriosItemHandler> curiosItemHandler = CuriosApi.getCuriosInventory(player);
        if(curiosItemHandler.isEmpty()) return;

        for (ICurioStacksHandler stacksHandler : curiosItemHandler.get().getCurios().values())
            for (int i = 0; i < stacksHandler.getStacks().getSlots(); i++)
                stacksHandler.getStacks().setStackInSlot(i, ItemStack.EMPTY);
    }

    @Nullable
    @Override
    public IUnlockable getUnlockable() {
        return null;
    }

    @Override
    public String registerID() {
        return "curios_continuation";
    }

    @Override
    public ICameraSave createDefaultInstance() {
        return new CuriosContinuationInventory();
    }

    @Override
    public boolean isEmpty() {
        // True when no saved stack holds an item, including when no group was captured.
        for (List<InventoryItem> items : curiosItems.values())
            for (InventoryItem item : items)
                if(!item.itemStack.isEmpty()) return false;
        return true;
    }

    @Override
    public KeyData serialize() {
        KeyData data = new KeyData();

        MapData<StringData, IData> mapData = new MapData<>();
        for (Map.Entry<String, List<InventoryItem>> entry : curiosItems.entrySet()) {
            ListData<KeyData> items = new ListData<>();
            for (InventoryItem item : entry.getValue()) items.addValue(item.serialize());
            mapData.putValue(new StringData(entry.getKey()), items);
        }

        data.put("curiosData", mapData);

        return data;
    }

    @Override
    public void deserialize(KeyData keyData) {
        // Cleared first so that groups missing from the data do not carry over from an earlier
        // state.
        curiosItems.clear();
        MapData<IData, IData> mapData = keyData.getData("curiosData").asMap();
        for (Map.Entry<IData, IData> entry : mapData.dataMap.entrySet()) {
            List<InventoryItem> items = new ArrayList<>();
            for (IData datum : entry.getValue().asList().data) {
                // Each item is created with an empty stack and then filled from its serialized key
                // map.
                InventoryItem item = new InventoryItem(ItemStack.EMPTY, 1, 0);
                item.deserialize(datum.asKeyMap());
                items.add(item);
            }
            curiosItems.put(entry.getKey().asString(), items);
        }
    }
}
