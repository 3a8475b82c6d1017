package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelBiped;

/** Stand-in for Minecraft's biped armour layer. */
public class LayerBipedArmor extends LayerArmorBase<ModelBiped> {
    @Override
    protected void initArmor() {
        modelLeggings = new ModelBiped(0.5F);
        modelArmor = new ModelBiped(1.0F);
    }
}
