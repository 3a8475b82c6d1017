package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's living-entity renderer (bjl): its layers are in h. */
public class bjl {
    public final List<bkn<?>> h = new ArrayList<bkn<?>>();
}
