package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.entity.layers.LayerArmorBase;

/** Stand-in for Minecraft's living-entity renderer: holds its layers. */
public class RendererLivingEntity {
    /**
     * Holds armour layers only; Minecraft's list is protected and takes any layer renderer.
     */
    public final List<LayerArmorBase<?>> layerRenderers = new ArrayList<LayerArmorBase<?>>();
}
