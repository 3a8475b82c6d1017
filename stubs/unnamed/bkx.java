package unnamed;

import net.minecraft.client.model.ModelBiped;

/** Stand-in for Minecraft's biped armour layer (bkx). */
public class bkx extends bkn<ModelBiped> {
    public bkx(bjl renderer) {
        super(renderer);
    }

    @Override
    protected void a() {
        c = new ModelBiped(0.5F);
        d = new ModelBiped(1.0F);
    }
}
