package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelBase;

/** Stand-in for Minecraft's armour layer base: its leggings and armour models, built by initArmor(). */
public abstract class LayerArmorBase<T extends ModelBase> {
    public T modelLeggings;
    public T modelArmor;

    /**
     * Takes no renderer, unlike Minecraft's constructor, which is given the entity renderer.
     */
    public LayerArmorBase() {
        initArmor();
    }

    protected abstract void initArmor();
}
