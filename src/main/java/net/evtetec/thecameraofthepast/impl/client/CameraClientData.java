/*
 * Client copy of a list of snapshots, sent over the network as one KeyData tree. write serializes
 * every PlayerInventoryData into a list under playerInventoryData, and read rebuilds the list from
 * that tree.
 */
package net.evtetec.thecameraofthepast.impl.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.evtetec.sdmcore.impl.utils.serializer.DataNetworkHelper;
import net.evtetec.sdmcore.impl.utils.serializer.SDMSerializer;
import net.evtetec.sdmcore.impl.utils.serializer.data.IData;
import net.evtetec.sdmcore.impl.utils.serializer.data.KeyData;
import net.evtetec.sdmcore.impl.utils.serializer.data.ListData;
import net.evtetec.thecameraofthepast.impl.PlayerInventoryData;

public class CameraClientData implements SDMSerializer<KeyData> {

    public List<PlayerInventoryData> playerInventoryData = new ArrayList<>();

    @Override
    public KeyData serialize() {
        KeyData data = new KeyData();
        ListData<IData> listData = new ListData<>();
        for (PlayerInventoryData playerInventoryDatum : playerInventoryData) {
            listData.addValue(playerInventoryDatum.serialize());
        }
        data.put("playerInventoryData", listData);
        return data;
    }

    @Override
    public void deserialize(KeyData data) {
        // Clearing first makes each deserialize replace the list, so the client holds only the
        // latest set it received.
        playerInventoryData.clear();
        ListData<IData> listData = data.getData("playerInventoryData").asList();
        for (IData datum : listData.data) {
            // Entries are built with the no-argument constructor, so their player field stays null
            // on the client.
            PlayerInventoryData playerData = new PlayerInventoryData();
            playerData.deserialize(datum.asKeyMap());
            playerInventoryData.add(playerData);
        }
    }

    public void write(RegistryFriendlyByteBuf friendlyByteBuf) {
        DataNetworkHelper.writeData(friendlyByteBuf, this.serialize());
    }

    public void read(RegistryFriendlyByteBuf friendlyByteBuf) {
        IData data = DataNetworkHelper.readData(friendlyByteBuf);
        // When the helper returns null, deserialize is not called and the previous list stays as
        // it was.
        if(data != null) this.deserialize(data.asKeyMap());
    }
}
