// Stand-in for NeoForge's PacketDistributor, in one process: a payload goes through its registered codec to its handler.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {

    /** The server side of the client's connection is the client's own player. */
    public static void sendToServer(CustomPacketPayload payload) {
        send(Minecraft.getInstance().player, payload);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        send(player, payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void send(Player player, T payload) {
        var registration = (PayloadRegistrar.Registration<T>) PayloadRegistrar.PAYLOADS.get(payload.type());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        registration.codec().encode(buffer, payload);
        registration.handler().accept(registration.codec().decode(buffer), () -> player);
    }
}
