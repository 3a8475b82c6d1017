package com.norvirex.zfightingarmorfix.client;

import net.minecraft.client.model.ModelBiped;

/** Armor model built by the patched armor layer; its legs come from the patched biped constructor. */
public final class FixedArmorModel extends ModelBiped {
    /**
     * The expansion is passed on unchanged, so leg width follows the patched biped constructor.
     */
    public FixedArmorModel(float expansion) {
        super(expansion);
    }
}
