// Stand-in for SDMCore's ImGuiScreen: a Screen with a headless ImGui context, one ImGui frame per render.
package net.evtetec.sdmcore.impl.screen;

import imgui.ImGui;
import imgui.internal.ImGuiContext;
import net.evtetec.sdmcore.impl.imgui.RendableObject;
import net.minecraft.client.gui.screens.Screen;

public abstract class ImGuiScreen extends Screen implements RendableObject {
    private static ImGuiContext context;

    protected ImGuiScreen() {
        if (context != null) return;
        context = ImGui.createContext();
        ImGui.getIO().setIniFilename(null);
        ImGui.getIO().setDisplaySize(1920, 1080);
        ImGui.getIO().getFonts().build();
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        ImGui.getIO().setMouseDown(button, true);
        return true;
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        ImGui.getIO().setMouseDown(button, false);
        return true;
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTick) {
        ImGui.getIO().setMousePos(mouseX, mouseY);
        ImGui.newFrame();
        renderImGui(new RenderObject(mouseX, mouseY, partialTick));
        ImGui.render();
    }
}
