// Stand-in for SDMCore's ClientboundPacket: a payload that writes and reads itself and is handled on the client.
package net.evtetec.sdmcore.impl.network.interfaces;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;

public interface ClientboundPacket extends CustomPacketPayload {
    void handleOnClient(Player player);

    void serialize(RegistryFriendlyByteBuf serializer);

    void deserialize(RegistryFriendlyByteBuf deserializer);
}
