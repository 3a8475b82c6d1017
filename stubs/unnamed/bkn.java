package unnamed;

import net.minecraft.client.model.ModelBase;

/** Stand-in for Minecraft's armour layer base (bkn): leggings model c and armour model d, built by a(). */
public abstract class bkn<T extends ModelBase> {
    public T c;
    public T d;

    public bkn(bjl renderer) {
        a();
    }

    protected abstract void a();
}
