// Stand-in for SDMCore's RendableObject: something drawn with ImGui, given the frame's render state.
package net.evtetec.sdmcore.impl.imgui;

public interface RendableObject {
    void renderImGui(RenderObject object);

    record RenderObject(int mouseX, int mouseY, float partialTick) {
    }
}
