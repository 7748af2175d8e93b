package net.evtetec.thecameraofthepast.integration;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.server.level.ServerPlayer;
import net.evtetec.sdmcore.impl.utils.serializer.data.IData;
import net.evtetec.sdmcore.impl.utils.serializer.data.KeyData;
import net.evtetec.sdmcore.impl.utils.serializer.data.MapData;
import net.evtetec.sdmcore.impl.utils.serializer.data.basic.StringData;
import net.evtetec.thecameraofthepast.api.ICameraSave;
import net.evtetec.thecameraofthepast.api.ICameraSavePlayer;
import net.evtetec.thecameraofthepast.api.IUnlockable;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public class CuriosContinuationInventory implements ICameraSavePlayer {

    public HashMap<String, ICurioStacksHandler> MAP = new HashMap<>();

    @Override
    public void getInventoryFromPlayer(ServerPlayer player) {
        Optional<ICuriosItemHandler> curiosItemHandler = CuriosApi.getCuriosInventory(player);
        if(curiosItemHandler.isEmpty()) return;

        MAP.putAll(curiosItemHandler.get().getCurios());
    }

    @Override
    public void giveItems(ServerPlayer player) {

    }

    @Override
    public void onPlayerDead(ServerPlayer player) {
        Optional<ICuriosItemHandler> curiosItemHandler = CuriosApi.getCuriosInventory(player);
        if(curiosItemHandler.isEmpty()) return;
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
        return MAP.isEmpty();
    }

    @Override
    public KeyData serialize() {
        KeyData data = new KeyData();

        MapData<StringData, IData> mapData = new MapData<>();
        for (Map.Entry<String, ICurioStacksHandler> entry : MAP.entrySet()) {
            mapData.putValue(new StringData(entry.getKey()), entry.getValue().serializeNBT());
        }

        data.put("curiosData", mapData);

        return data;
    }

    @Override
    public void deserialize(KeyData keyData) {
        keyData.getData("curiosData").asMap();
    }
}
