package com.norvirex.zfightingarmorfix.client;

/** Invoked by bytecode patched into vanilla's biped model constructor. */
public final class ArmorGeometryHooks {
    private ArmorGeometryHooks() {}

    /**
     * Only expansions within 1e-5 of 0.5 or 1.0 shrink by 0.1, so 0.5 becomes 0.4; other values
     * pass through.
     */
    public static float adjustLegExpansion(float expansion) {
        if (Math.abs(expansion - 0.5F) < 1.0E-5F || Math.abs(expansion - 1.0F) < 1.0E-5F) {
            return expansion - 0.1F;
        }
        return expansion;
    }
}
