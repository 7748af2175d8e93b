/*
 * Holds one snapshot of a player's inventories: a list of ICameraSave entries, the owner's UUID
 * and a timestamp. updateData fills the list by asking each registered inventory type for a fresh
 * instance and capturing the player into it. giveItems and onPlayerDead later walk that list and
 * dispatch by interface. serialize tags each entry with its register ID, and deserialize uses that
 * ID to rebuild the entry through CameraInventoryHelper.
 */
package net.evtetec.thecameraofthepast.impl;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.evtetec.sdmcore.impl.utils.serializer.SDMSerializer;
import net.evtetec.sdmcore.impl.utils.serializer.data.IData;
import net.evtetec.sdmcore.impl.utils.serializer.data.KeyData;
import net.evtetec.sdmcore.impl.utils.serializer.data.ListData;
import net.evtetec.thecameraofthepast.api.ICameraSave;
import net.evtetec.thecameraofthepast.api.ICameraSaveContainer;
import net.evtetec.thecameraofthepast.api.ICameraSavePlayer;
import net.evtetec.thecameraofthepast.impl.register.RegisterInventories;
import net.evtetec.thecameraofthepast.impl.utils.CameraInventoryHelper;

public class PlayerInventoryData implements SDMSerializer<KeyData> {

    /**
     * Set only by the player constructor. An instance built through deserialize has a UUID but no
     * player.
     */
    public ServerPlayer player;
    public UUID playerUUID;
    public List<ICameraSave> inventories = new ArrayList<>();
    /**
     * Epoch milliseconds. It stays -1 until the player constructor sets it or deserialize reads it
     * back.
     */
    public long deadTime = -1;

    public PlayerInventoryData() {

    }

    public PlayerInventoryData(ServerPlayer player) {
        this.playerUUID = player.getUUID();
        this.player = player;
        // Reads the local wall-clock time as if it were UTC. CameraUI converts back with the same
        // offset, so it shows the local time of the machine that made the snapshot.
        this.deadTime = LocalDateTime.now().toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    /**
     * Appends rather than replaces, so a second call adds a second set of entries. Types that
     * implement neither interface are still added, in their default state.
     */
    public void updateData() {
        for (ICameraSave value : RegisterInventories.INVENTORIES.values()) {
            ICameraSave cameraSaveInventory = value.createDefaultInstance();
            if(cameraSaveInventory instanceof ICameraSavePlayer cameraSavePlayer) {
                cameraSavePlayer.getInventoryFromPlayer(player);
            } else if(cameraSaveInventory instanceof ICameraSaveContainer cameraSaveContainer) {
                cameraSaveContainer.getInventoryFromContainer(player.getInventory());
            }
            inventories.add(cameraSaveInventory);
        }
    }

    public void giveItems(ServerPlayer player) {
        for (ICameraSave inventory : inventories) {
            if(inventory instanceof ICameraSavePlayer cameraSavePlayer) {
                cameraSavePlayer.giveItems(player);
            } else if(inventory instanceof ICameraSaveContainer container) {
                container.giveItems(player.getInventory());
            }
        }
    }

    public void onPlayerDead(ServerPlayer player) {
        for (ICameraSave inventory : inventories) {
            if(inventory instanceof ICameraSavePlayer cameraSavePlayer) {
                cameraSavePlayer.onPlayerDead(player);
            }
        }
    }

    /**
     * Also returns true for an empty list, because the loop then finds no non-empty entry.
     */
    public boolean isEmpty() {
        for (ICameraSave inventory : inventories) {
            if(!inventory.isEmpty()) return false;
        }
        return true;
    }

    @Override
    public KeyData serialize() {
        KeyData data = new KeyData();
        data.put("deadTime", deadTime);
        data.put("playerUUID", playerUUID.toString());

        ListData<IData> inventoriesData = new ListData<>();
        for (ICameraSave inventory : inventories) {
            KeyData nbt = new KeyData();
            nbt.put("camera_inventory_id", inventory.registerID());
            nbt.put("inventory", inventory.serialize());
            inventoriesData.addValue(nbt);
        }

        data.put("inventoriesData", inventoriesData);
        return data;
    }

    @Override
    public void deserialize(KeyData data) {
        this.playerUUID = UUID.fromString(data.getData("playerUUID").asString());
        this.deadTime = data.getData("deadTime").asLong();

        // Existing entries are dropped first. An entry for which CameraInventoryHelper returns
        // null is skipped, so the remaining entries still load.
        ListData<IData> inventoriesData = data.getData("inventoriesData").asList();
        this.inventories.clear();
        for (IData datum : inventoriesData.data) {
            KeyData nbt = datum.asKeyMap();
            ICameraSave cameraSaveInventory = CameraInventoryHelper.deserialize(nbt);
            if(cameraSaveInventory == null) continue;
            cameraSaveInventory.deserialize(nbt.getData("inventory").asKeyMap());
            inventories.add(cameraSaveInventory);
        }

    }
}
