/*
 * Keeps a per-player history of captured inventory snapshots (PlayerInventoryData) in memory and
 * persists the whole history to one file in the world folder. A capture call builds a snapshot
 * from the live player, skips it if empty, and appends it through putNewInventory, which holds
 * each player's list to limiteInventories entries. serialize and deserialize turn the UUID-keyed
 * map into KeyData, and load and save move that data to and from filePath. updateUUID and
 * connectPlayerToData keep stored snapshots linked to a player whose entity or UUID has changed.
 */
package net.evtetec.thecameraofthepast.impl.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelResource;
import net.evtetec.sdmcore.SDMCore;
import net.evtetec.sdmcore.impl.utils.serializer.DataIO;
import net.evtetec.sdmcore.impl.utils.serializer.SDMSerializer;
import net.evtetec.sdmcore.impl.utils.serializer.data.IData;
import net.evtetec.sdmcore.impl.utils.serializer.data.KeyData;
import net.evtetec.sdmcore.impl.utils.serializer.data.ListData;
import net.evtetec.sdmcore.impl.utils.serializer.data.MapData;
import net.evtetec.sdmcore.impl.utils.serializer.data.basic.StringData;
import net.evtetec.thecameraofthepast.impl.PlayerInventoryData;

public class CameraDataManager implements SDMSerializer<KeyData> {

    /**
     * Per-player cap on stored snapshots; putNewInventory drops the oldest entry when a list holds
     * exactly this many.
     */
    public static int limiteInventories = 5;

    public MinecraftServer server;
    public Path dataFolder = null;
    public Path filePath = null;

    public CameraDataManager(MinecraftServer server) {
        this.server= server;
        // Data lives in a "cameraData" folder under the world root. The constructor creates the
        // folder and an empty file so load and save always have a target.
        dataFolder = server.getWorldPath(LevelResource.ROOT).resolve("cameraData");
        filePath = dataFolder.resolve("playerData.sdm");
        createFolder();
    }

    /**
     * Creates only what is missing; a failure to create the file is logged, not thrown, so
     * construction still completes.
     */
    public void createFolder() {
        if(!dataFolder.toFile().exists()) dataFolder.toFile().mkdirs();
        if(!filePath.toFile().exists())
            try {
                filePath.toFile().createNewFile();
            } catch (IOException e) {
                SDMCore.SDMLOGGER.addError(e);
            }
    }

    /**
     * Player UUID to that player's snapshots, oldest first. The map is concurrent, but the lists
     * inside it are plain ArrayLists.
     */
    public ConcurrentHashMap<UUID, List<PlayerInventoryData>> INVENTORIES = new ConcurrentHashMap<>();

    /**
     * Captures the current inventory; an empty capture is discarded so it never takes one of the
     * limited history slots.
     */
    public void createPlayerInventory(ServerPlayer player) {
        PlayerInventoryData inventoryData = new PlayerInventoryData(player);
        inventoryData.updateData();
        if(inventoryData.isEmpty()) return;
        putNewInventory(player.getUUID(), inventoryData);
    }

    /**
     * Stores the snapshot before calling onPlayerDead on it, so the history holds what was
     * captured before that step runs.
     */
    public void createPlayerInventoryWithClear(ServerPlayer player) {
        PlayerInventoryData inventoryData = new PlayerInventoryData(player);
        inventoryData.updateData();
        if(inventoryData.isEmpty()) return;
        putNewInventory(player.getUUID(), inventoryData);
        inventoryData.onPlayerDead(player);
    }

    /**
     * Never returns null: an unknown player gets a new empty list, which is also added to the map
     * and therefore saved.
     */
    public List<PlayerInventoryData> getInventories(UUID playerUUID) {
        if(INVENTORIES.containsKey(playerUUID))
            return INVENTORIES.get(playerUUID);
        INVENTORIES.put(playerUUID, new ArrayList<>());
        return INVENTORIES.get(playerUUID);
    }

    /**
     * Evicts the oldest first. With a limit of 5 and five stored, the first is removed and the new
     * one added, leaving 5. The put stores the same list reference again.
     */
    public void putNewInventory(UUID playerUUID, PlayerInventoryData inventoryData) {
        List<PlayerInventoryData> data = getInventories(playerUUID);
        if(data.size() == limiteInventories) data.removeFirst();
        data.add(inventoryData);
        INVENTORIES.put(playerUUID, data);
    }

    /**
     * Rewrites the UUID held by each snapshot, but the list stays under the old map key.
     */
    public void updateUUID(UUID oldPlayerUUID, UUID newPlayerUUID) {
        for (PlayerInventoryData inventory : getInventories(oldPlayerUUID)) {
            inventory.playerUUID = newPlayerUUID;
        }
    }

    /**
     * Wraps one player's snapshots under "playerInventoryData"; a player with none yields an empty
     * list and gains a map entry.
     */
    public KeyData serializePlayerInventory(UUID playerUUID) {
        KeyData data = new KeyData();
        ListData<IData> listData = new ListData<>();
        for (PlayerInventoryData inventory : getInventories(playerUUID)) {
            listData.addValue(inventory.serialize());
        }
        data.put("playerInventoryData", listData);
        return data;
    }

    @Override
    public KeyData serialize() {
        KeyData data = new KeyData();
        MapData<StringData, IData> inventoryData = new MapData<>();

        for (Map.Entry<UUID, List<PlayerInventoryData>> listEntry : INVENTORIES.entrySet()) {
            ListData<IData> listData = new ListData<>();
            for (PlayerInventoryData playerInventoryData : listEntry.getValue()) {
                listData.addValue(playerInventoryData.serialize());
            }
            inventoryData.putValue(new StringData(listEntry.getKey().toString()), listData);
        }

        data.put("inventoryData", inventoryData);

        return data;
    }

    @Override
    public void deserialize(KeyData data) {
        // Cleared first so a load replaces the in-memory history instead of merging into it.
        INVENTORIES.clear();
        MapData<IData, IData> inventoryData = data.getData("inventoryData").asMap();
        for (Map.Entry<IData, IData> listEntry : inventoryData.dataMap.entrySet()) {
            List<PlayerInventoryData> inventoryDataList = new ArrayList<>();
            for (IData datum : listEntry.getValue().asList().data) {
                PlayerInventoryData playerInventoryData = new PlayerInventoryData();
                playerInventoryData.deserialize(datum.asKeyMap());
                inventoryDataList.add(playerInventoryData);
            }
            // Keys are parsed back with UUID.fromString, which throws on a malformed key.
            INVENTORIES.put(UUID.fromString(listEntry.getKey().asString()), inventoryDataList);
        }
    }

    /**
     * A null read leaves the current map unchanged.
     */
    public void load() {
        IData data = DataIO.read(filePath.toString());
        if(data != null) {
            deserialize(data.asKeyMap());
        }
    }

    public void save() {
        DataIO.write(serialize(), filePath.toString());
    }

    /**
     * Uses containsKey, not getInventories, so an unknown player gets no entry; only snapshots
     * with no player reference are filled in.
     */
    public void connectPlayerToData(ServerPlayer player) {
        if(INVENTORIES.containsKey(player.getUUID()))
            for (PlayerInventoryData playerInventoryData : INVENTORIES.get(player.getUUID())) {
                if(playerInventoryData.player == null)
                    playerInventoryData.player = player;
            }
    }
}
