package net.minecraft.client.model;

/** Stand-in for Minecraft's model part: keeps its cube's width, expansion included, and its yaw. */
public class ModelRenderer {
    public float width;
    public float rotateAngleY;

    public void addBox(float x, float y, float z, int width, int height, int depth, float expansion) {
        // Only a width is kept; Minecraft's part builds a cube instead.
        this.width = width + 2 * expansion;
    }
}
