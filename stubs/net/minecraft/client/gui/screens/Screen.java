// Stand-in for Minecraft's Screen: a client screen that gets mouse events and is rendered each frame.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;

public abstract class Screen {

    public void onClose() {
        Minecraft.getInstance().setScreen(null);
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        return false;
    }

    public void render(int mouseX, int mouseY, float partialTick) {
    }
}
