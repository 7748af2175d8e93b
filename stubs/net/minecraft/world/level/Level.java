// Stand-in for Minecraft's Level: the client's or the server's side of a world, with its game rules.
package net.minecraft.world.level;

public class Level {
    private final boolean clientSide;
    private final GameRules gameRules = new GameRules();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public GameRules getGameRules() {
        return gameRules;
    }
}
